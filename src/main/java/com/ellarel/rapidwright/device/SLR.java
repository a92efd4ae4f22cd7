/*
 * One super logic region (SLR) of a device: the rectangle of tiles between its upper-left and
 * lower-right corner tiles, its clock regions, whether it is the master SLR and its index in the
 * configuration order. Device.loadDeviceFile fills it through the setters.
 */
package com.ellarel.rapidwright.device;

import java.util.ArrayList;
import java.util.List;

/**
 * A super logic region (SLR) of a device.
 */
public class SLR {

    /** Index of this SLR in the device */
    private int id;

    /** True if this is the master SLR */
    private boolean master;

    /** Upper left most tile of the SLR */
    private Tile upperLeft;

    /** Lower right most tile of the SLR */
    private Tile lowerRight;

    /** Position of this SLR in the configuration order */
    private int configOrderIndex;

    /** Number of clock region columns in this SLR */
    private int numOfClockRegionsColumns;

    /** Number of clock region rows in this SLR */
    private int numOfClockRegionRows;

    /** Clock regions of this SLR */
    private List<ClockRegion> clockRegions = new ArrayList<>();

    public SLR() {
    }

    public int getId() {
        return id;
    }

    protected void setId(int id) {
        this.id = id;
    }

    public boolean isMasterSLR() {
        return master;
    }

    protected void setMaster(boolean master) {
        this.master = master;
    }

    public Tile getUpperLeft() {
        return upperLeft;
    }

    protected void setUpperLeft(Tile upperLeft) {
        this.upperLeft = upperLeft;
    }

    public Tile getLowerRight() {
        return lowerRight;
    }

    protected void setLowerRight(Tile lowerRight) {
        this.lowerRight = lowerRight;
    }

    public int getConfigOrderIndex() {
        return configOrderIndex;
    }

    protected void setConfigOrderIndex(int configOrderIndex) {
        this.configOrderIndex = configOrderIndex;
    }

    public int getNumOfClockRegionsColumns() {
        return numOfClockRegionsColumns;
    }

    protected void setNumOfClockRegionsColumns(int numOfClockRegionsColumns) {
        this.numOfClockRegionsColumns = numOfClockRegionsColumns;
    }

    public int getNumOfClockRegionRows() {
        return numOfClockRegionRows;
    }

    protected void setNumOfClockRegionRows(int numOfClockRegionRows) {
        this.numOfClockRegionRows = numOfClockRegionRows;
    }

    /**
     * Gets the clock regions of this SLR, in the order they were added.
     * @return The clock regions of this SLR
     */
    public List<ClockRegion> getClockRegions() {
        return clockRegions;
    }

    protected void addClockRegion(ClockRegion cr) {
        clockRegions.add(cr);
    }

    /**
     * Checks if a tile lies in the rectangle between this SLR's corner tiles (inclusive).
     * @param tile The tile to check
     * @return True if the tile is inside this SLR, false otherwise
     */
    public boolean containsTile(Tile tile) {
        return tile.getRow() >= upperLeft.getRow() && tile.getRow() <= lowerRight.getRow()
                && tile.getColumn() >= upperLeft.getColumn() && tile.getColumn() <= lowerRight.getColumn();
    }

    /**
     * Gets the series of the device this SLR belongs to.
     * @return The series
     */
    public Series getSeries() {
        return upperLeft.getDevice().getSeries();
    }

    @Override
    public String toString() {
        return "SLR" + id;
    }
}
