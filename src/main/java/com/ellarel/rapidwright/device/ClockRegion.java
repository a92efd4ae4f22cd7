/*
 * Describes one rectangular clock region by its row and column on the region grid, its name, its
 * upper-left and lower-right tiles and its SLR. The other corners and the center tile are computed
 * from the two stored corners and fetched from the device that owns them, and neighbor lookups go
 * back through the device using grid offsets. Identity rests on the row and column pair alone. As
 * a PBlockCorner it reports the column as instance X, the row as instance Y and always 0 as the
 * configuration row index.
 */
package com.ellarel.rapidwright.device;

import com.ellarel.rapidwright.design.PBlockCorner;

import java.io.Serializable;

/**
 * A clock region object representing a rectangular region of tiles in a device.
 * 
 */
public class ClockRegion implements PBlockCorner, Serializable
{
    /** Rectangular region position on clock region grid row */
    private int row;

    /** Rectangular region position on clock region grid column */
    private int column;

    /** Name of the clock region (e.g. X0Y1) */
    private String name;

    /** Upper left most tile of the clock region */
    private Tile upperLeft;

    /** Lower right most tile of the clock region */
    private Tile lowerRight;

    /**
     * SLR that contains this region; null until setSLR runs during device construction.
     */
    private SLR slr;

    /**
     * Row and column start at -1 and the corner tiles at null, which the corner helpers check
     * before using the tiles.
     */
    protected ClockRegion()
    {
        // Set defaults
        row = -1;
        column = -1;
        name = null;
        upperLeft = null;
        lowerRight = null;
    }

    /**
     * Gets the row index of the clock region.
     * @return The row index of the clock region.
     */
    @Override
    public int getRow()
    {
        return row;
    }

    /**
     * Gets the column index of the clock region.
     * @return The column index of the clock region.
     */
    @Override
    public int getColumn()
    {
        return column;
    }

    /**
     * The clock region name string (i.e. "X0Y1" for example).
     * @return The clock region name string (i.e. "X0Y1" for example).
     */
    @Override
    public String getName()
    {
        return name;
    }

    /**
     * The upper left tile in the clock region.
     * @return The upper left tile in the clock region.
     */
    @Override
    public Tile getUpperLeft()
    {
        return upperLeft;
    }

    /**
     * The lower right tile in the clock region.
     * @return The lower right tile in the clock region.
     */
    @Override
    public Tile getLowerRight()
    {
        return lowerRight;
    }

    /**
     * Gets the lower left tile in the clock region.
     * @return Gets the lower left tile in the clock region.
     */
    public Tile getLowerLeft(){
        if(lowerRight == null || upperLeft == null)
            return null;
        // Takes the row from the lower-right tile and the column from the upper-left tile.
        return lowerRight.getDevice().getTile(lowerRight.getRow(), upperLeft.getColumn());
    }

    /**
     * Gets the upper right tile in the clock region.
     * @return Gets the upper right tile in the clock region.
     */
    public Tile getUpperRight(){
        if(lowerRight == null || upperLeft == null)
            return null;
        // Takes the row from the upper-left tile and the column from the lower-right tile.
        return lowerRight.getDevice().getTile(upperLeft.getRow(), lowerRight.getColumn());
    }

    /**
     * Gets approximately the middle tile in the clock region.
     * Result may not be precise if the region contains odd number values for width or height.
     * @return The middle tile in the clock region
     */
    public Tile getApproximateCenter(){
        if(lowerRight == null || upperLeft == null)
            return null;
        // Integer division rounds the midpoint toward the upper-left corner: corners at row 10,
        // column 0 and row 69, column 45 give row 10 + 59/2 = 39 and column 0 + 45/2 = 22.
        int centerColumn = (lowerRight.getColumn() - upperLeft.getColumn())/2 + upperLeft.getColumn();
        int centerRow = (lowerRight.getRow() - upperLeft.getRow())/2 + upperLeft.getRow();
        return upperLeft.getDevice().getTile(centerRow, centerColumn);
    }

    /**
     * Gets the neighboring clock region relative this clock region using the distance in clock region rows
     * and column space of the clock region.
     * @param rowOffset The vertical distance from this clock region.
     * @param colOffset The horizontal distance from this clock region.
     * @return A reference to the clock region of the specified distance from this clock region.
     */
    public ClockRegion getNeighborClockRegion(int rowOffset, int colOffset){
        // Offsets are added to this region's grid position, and the device resolves the result;
        // the upper-left tile is needed to reach the device.
        return upperLeft.getDevice().getClockRegion(getRow()+rowOffset, getColumn()+colOffset);
    }

    /**
     * Gets the clock region manhattan distance in clock region rows and column space
     * from this clock region to the <i>crto</i> clock region.
     * @param crto The clock region to measure the distance to.
     * @return The clock region rectilinear distance to clock region 'to'.
     */
    public int getManhattanDistance(ClockRegion crto){
        // Uses instance X and Y, which are column and row, so regions at column 1, row 2 and
        // column 3, row 0 are 2 + 2 = 4 apart.
        return Math.abs(crto.getInstanceX()-getInstanceX()) +
                Math.abs(crto.getInstanceY()-getInstanceY()) ;
    }

    /**
     * Determines if this clock region contains the specified tile column index
     * @param candidateColumnIdx A column index of a tile to query if this clock region contains
     * @return True if the column index lies within this clock region's columns, false otherwise.
     */
    public boolean hasTileColumn(int candidateColumnIdx){
        int upperLeftColumn = upperLeft.getColumn();
        int lowerRightColumn = lowerRight.getColumn();
        // Both bounds are inclusive and come from the tile columns of the two stored corners.
        if(candidateColumnIdx >= upperLeftColumn && candidateColumnIdx <= lowerRightColumn){
            return true;
        }
        return false;
    }

    /**
     * Sets the row position of this rectilinear region.
     * Should not be invoked after creation of the clock region.
     * @param row The row index of this region.
     */
    protected final void setRow(int row)
    {
        this.row = row;
    }

    /**
     * Sets the column position of this rectilinear region.
     * Should not be invoked after creation of the clock region.
     * @param column The column index of this region.
     */
    protected final void setColumn(int column)
    {
        this.column = column;
    }

    /**
     * Sets the name of the clock region, should follow XxYy pattern (i.e. X0Y1).
     * Should not be invoked after creation of the clock region.
     * @param name The name of the clock region (X0Y1 for example).
     */
    protected final void setName(String name)
    {
        this.name = name;
    }

    /**
     * Sets a reference to the upper left tile in the clock region.
     * Should not be invoked after creation of the clock region.
     * @param upperLeft The upper left tile in the clock region.
     */
    protected final void setUpperLeft(Tile upperLeft)
    {
        this.upperLeft = upperLeft;
    }

    /**
     * Sets a reference to the lower right tile in the clock region.
     * Should not be invoked after creation of the clock region.
     * @param lowerRight The lower right tile in the clock region.
     */
    protected final void setLowerRight(Tile lowerRight)
    {
        this.lowerRight = lowerRight;
    }

    protected final void setSLR(SLR slr)
    {
        this.slr = slr;
    }

    /**
     * Hash code based on the row,column indexes of a clock region object.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Folds column and then row, the fields equals compares; the name and tiles play no part.
        result = prime * result + column;
        result = prime * result + row;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;

        if (obj == null) return false;

        if (getClass() != obj.getClass()) return false;

        // Regions at the same grid position are equal even if their names or tiles differ.
        ClockRegion other = (ClockRegion) obj;

        if (column != other.column) return false;

        if (row != other.row) return false;

        return true;
    }

    @Override
    public String toString()
    {
        // Returns the name, which stays null on a region whose name was never set.
        return name;
    }
    
    /**
     * Determines if this clock region contains a particular tile type.
     * @param t The tile type that is being sought.
     * @return True if such a tile type exists in this clock region, false otherwise.
     */
    public boolean hasTileType(TileTypeEnum t){
        // Only the bottom row is searched, including the last column
        int row = lowerRight.getRow();
        int startCol = upperLeft.getColumn();
        int endCol = lowerRight.getColumn();
        Device dev = upperLeft.getDevice();
        // Returns on the first match, and each looked-up tile is dereferenced, so the device must
        // have a tile at every scanned position.
        for(int col = startCol; col <= endCol; col++){
            Tile t2 = dev.getTile(row, col);
            if(t2.getTileTypeEnum() == t){
                return true;
            }
        }
        return false;
    }


    @Override
    /** {@inheritDoc} */
    public int getConfigRowIndex(){
        return 0;
    }

    @Override
    /** {@inheritDoc} */
    public int getInstanceX(){
        return getColumn();
    }

    @Override
    /** {@inheritDoc} */
    public int getInstanceY(){
        return getRow();
    }

    @Override
    /** {@inheritDoc} */
    public Device getDevice(){
        // Requires the upper-left tile, since the device is taken from it rather than from a
        // stored field.
        return upperLeft.getDevice();
    }

    public SLR getSLR() {
        return slr;
    }

    public boolean containsTile(Tile tile) {
        // Asks the device which region holds the tile and compares by grid position; a tile with
        // no region gives false.
        ClockRegion clockRegion =  getDevice().getClockRegionFromTile(tile);
        return clockRegion != null && clockRegion.equals(this);
    }
}
