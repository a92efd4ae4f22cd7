package com.ellarel.rapidwright.device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class represents a tile in the FPGA device array.  A tile is a uniquely
 * named rectangular portion of the FPGA that belongs to a clock region, contains
 * FPGA sites, wires, pips, etc.
 */
public class Tile implements Serializable {
    
    /** Name of the tile */
    private String name;

    private TileTypeInfo tileData;
    
    /** Array of sites */
    private Site[] sites;
    
    /** Row number of the tile in the Device */
    private int row;
    
    /** Column number of the tile in the Device */
    private int column;

    /** Y coordinate of the tile */
    private int tileYCoordinate;
    
    /** Name of the tile without its coordinate suffix */
    private String rootName;
    
    /** X coordinate of the tile */
    private int tileXCoordinate;
    
    /** Reference to the TileWireInfo object ID for this tile */
    private int tilePatternIndex;
    
    /** If modular SLRs, this is a reference to which SLR this tile is part of */
    private int slrIndex = -1;
    
    /**
     * Shared zero-length array returned by getSites when no sites were set, so callers never see
     * null.
     */
    private static Site[] EMPTY_SITES = new Site[0];
    
    /**
     * Construct an empty tile.
     */
    protected Tile() {
    }

    /**
     * Returns null until setDevice has been called.
     */
    public Device getDevice() {
        return device;
    }
    
    /**
     * Gets the wires connected to the given wire: the end wires of its forward PIPs and,
     * where the wire drives its node or has bidirectional or hidden connections, the
     * other wires of its node.
     * @param wire The wire to find the connections of
     * @return A list of the connected wires
     */
    public List<Wire> getWireConnections(int wire) {
        TilePip[] pips = tileData.getUphillPipsAt(wire);
        // Empty when the tile has no tile pattern; the device's wire-to-node cache is then tried
        // instead.
        long[] wireLongs = getWireLongs(wire);
        Integer sourceIdx = null;
        if (wireLongs == null || wireLongs.length == 0) {
            int[] wireData = getDevice().getWireToNodeCache().get(this);
            if (wireData != null && wireData.length > 0) {                
                // Each cache entry packs the node index above bit 11 and the wire's position in
                // its node in the low 11 bits; for example 10243 gives node 5, position 3. The
                // wire index must be within the cache array.
                int wireInfo = wireData[wire];
                int nodeIdx = wireInfo >>> 11;
                wireLongs = getDevice().getNodeWires(nodeIdx);
                sourceIdx = wireInfo & 2047;
            }
        }
        
        // With no forward PIPs and no node wires, the result is an immutable empty list.
        if ((pips == null || pips.length == 0) && (wireLongs == null || wireLongs.length == 0)) {
            return Collections.emptyList();
        }

        // Fall back to the tile pattern, then to a search of the node's wires
        if (sourceIdx == null) {
            sourceIdx = getSourceIndex(wire);
            if (sourceIdx == -1) {
                // If the pattern gives no position either, the node's wires are searched for this
                // wire index; sourceIdx stays -1 when nothing matches.
                for (int i = 0; i < wireLongs.length; i++) {
                    if (wireLongs[i] == wire) {
                        sourceIdx = i;
                        break;
                    }
                }
            }
        }
        
        // Determine if there are bidirectional PIPs or possibilities for hidden connections
        boolean mightHaveHiddenConnections = false;
        for (TilePip tpip : pips) {
            if (tpip.getPIPType().isBidirectional()) {
                mightHaveHiddenConnections = true;
                break;
            }
        }
        
        // For a wire that is not its node's source, backward PIPs on both this wire and the source
        // wire also count as possible hidden connections. A position of -1 skips this check.
        if (sourceIdx > 0 && !mightHaveHiddenConnections) {            
            TilePip[] bwdPips = tileData.getDownhillPipsAt(wire);
                    
            Wire sourceWire = device.getNodeTable().getSourceWire(this, wireLongs, sourceIdx);
            TilePip[] backwardTilePIPs = sourceWire.getTile().getBackwardTilePIPs(sourceWire.getWireIndex());
    
            if (bwdPips.length > 0 && backwardTilePIPs.length > 0) {
                mightHaveHiddenConnections = true;
            }
        }
        
        // Forward PIPs, plus the node's other wires when this wire drives the node or may have
        // hidden connections. For example, 3 PIPs and a 5-wire node give 7. An empty node gives
        // -1, hence the clamp to 0.
        int expectedSize = pips.length + 
                ((sourceIdx != 0 && !mightHaveHiddenConnections) ? 0 : wireLongs.length - 1); 
        ArrayList<Wire> wires = new ArrayList<>((expectedSize < 0) ? 0 : expectedSize);
        
        for (TilePip tpip : pips) {
            // Hidden PIPs are left out, so the list can end up smaller than the capacity.
            if(!tpip.isHidden()) {
                wires.add(new Wire(this, tpip.getIndex(), tpip.getPIPType()));
            }
        }   
        
        // A wire that does not drive its node only connects to the other node wires
        // through bidirectional PIPs or hidden connections
        if (sourceIdx != 0 && !mightHaveHiddenConnections) {
            return wires;
        }
        
        // Node table offsets are relative to the node's source tile, so subtracting this wire's
        // offsets from its own row and column finds that tile. If the result is off the grid, only
        // the PIP wires are returned.
        Tile sourceTile = this;
        if (sourceIdx != 0) {
            int colOffset = device.getNodeTable().getColumnOffset(wireLongs, sourceIdx);
            int rowOffset = device.getNodeTable().getRowOffset(wireLongs, sourceIdx);
            
            sourceTile = device.getTile(sourceTile.getRow() - rowOffset, sourceTile.getColumn() - colOffset);
            if (sourceTile == null) {
                return wires;
            }
        }
        
        for (int i = 0; i < wireLongs.length; i++) {
            // The wire itself is not listed as its own connection.
            if (i != sourceIdx) {
                Tile nodeTile = device.getNodeTable().getRelativeTile(sourceTile, wireLongs, i);
                // The cast keeps the low 32 bits of the entry; the Wire constructor then
                // overwrites the PIP type bits with NONE.
                int nodeWireIdx = (int) wireLongs[i];
                wires.add(new Wire(nodeTile, nodeWireIdx, PIPType.NONE));
            }
        }
        
        return wires;
    }
    
    /**
     * Get the forward PIPs directly from the database for the given tile, not
     * considering any node connections.
     * @param wireIndex Wire index in this tile
     * @return The properly ordered forward TilePIPs specified in the database.
     */
    public TilePip[] getForwardTilePIPs(int wireIndex) {
        // The wire index is used directly as an array index; an index out of range throws.
        return tileData.getUphillPips()[wireIndex];
    }
    
    public TilePip[] getBackwardTilePIPs(int wireIndex) {
        return tileData.getDownhillPips()[wireIndex];
    }
    
    public List<Wire> getWireConnections(String wireName) {
        return getWireConnections(getWireIndex(wireName));
    }
    
    /** The device this tile exists in */
    private Device device = null;
    
    /**
     * Sets the internal reference to the device it is part of. 
     * @param device The device to set
     */
    protected final void setDevice(Device device) {
        this.device = device;
    }
    
    /**
     * Sets an array containing all the sites in this tile.
     * @param sites The site array to set
     * @see Site
     */
    protected final void setSites(Site[] sites) {
        this.sites = sites;
    }

    /**
     * Gets the array of sites in this tile.  This method 
     * might return an empty array if the tile has no Sites.
     * @return The site array in the tile
     */
    public Site[] getSites() {
        if(sites == null) return EMPTY_SITES;
        return sites;
    }

    /**
     * Get the index of a Site.  See 
     * {@link #getSites()} to understand how the index maps to specific site instances.
     * @param site The site instance to retrieve the index of
     * @return The index of the site if it actually exists in this tile, otherwise {@code -1}.
     */
    public int getSiteIndex(Site site) {
        // Linear scan using site.equals, so the site argument must not be null.
        for(int i=0; i < getSites().length; i++) {
            if(site.equals(getSites()[i])) return i;
        }
        return -1;
    }
    
    /**
     * Sets the name of the tile and computes and sets the X and Y coordinates (and the SLR
     * index if present).  This will also generate the root name.
     * @param inTileName Name of the tile to set
     * @param rootTileName Root name to set, or null to derive it from the tile name
     */
    protected final void parseName(String inTileName, String rootTileName) {
        name = inTileName;
        // Names ending in X<n>Y<n> after "_X", or S<n>X<n>Y<n> after "_S", are parsed. Any other
        // name keeps coordinates 0 and a null root name.
        boolean hasXCoord = name.contains("_X");
        boolean hasSLRCoord = name.contains("_S") && !hasXCoord;
        
        if (hasXCoord || hasSLRCoord) {
            int curr = inTileName.length();
            int end = curr;
            while(name.charAt(curr-1) != 'Y') curr--;
            tileYCoordinate = Integer.parseInt(name.substring(curr, end));
            end = curr-1; 
            while(name.charAt(curr-1) != 'X') curr--;
            // For "CLEL_R_X10Y20" this gives Y 20, X 10 and root name "CLEL_R"; curr - 2 drops the
            // "_X".
            tileXCoordinate = Integer.parseInt(name.substring(curr, end));
            
            if (hasSLRCoord) {
                end = curr-1;
                while(curr > 0 && name.charAt(curr-1) != 'S') curr--;
                // For "T_S1X2Y3" this gives SLR 1 and root "T". The index is -1 if no 'S' precedes
                // the X.
                slrIndex = curr == 0 ? -1 : Integer.parseInt(name.substring(curr, end));
            }
            
            if (rootTileName == null) {
                rootName = inTileName.substring(0, curr - 2);
            } else {
                rootName = rootTileName;
            }
        
        }
    }

    /**
     * Gets the name of the tile.  
     * @return Name of the tile
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the link to the TileTypeInfo data for this tile instance.  The link
     * is not bidirectional.
     * @param tileData Reference to the TileTypeInfo object
     */
    protected final void setTileData(TileTypeInfo tileData) {
        this.tileData = tileData;
    }
    
    /**
     * Gets the tile type.
     * @return The tile type
     */
    public TileTypeEnum getTileTypeEnum() {
        return tileData.getType();
    }

    /**
     * Sets the row (Y coordinate) of the tile.
     * @param row The row to set
     */
    protected final void setRow(int row) {
        this.row = row;
    }

    /**
     * Gets the row (Y coordinate) of the tile.
     * @return The row of the tile
     */
    public int getRow() {
        return row;
    }

    /**
     * Sets the column (X coordinate) of the tile.
     * @param column The column to set
     */
    protected final void setColumn(int column) {
        this.column = column;
    }

    /**
     * Gets the column (X coordinate) of the tile.
     * @return The column of the tile
     */
    public int getColumn() {
        return column;
    }
    
    /**
     * Gets the unique ID for this tile within the device.  If the device doesn't have modular SLRs,
     * it simply does a multiply and add of the {@link #row} and {@link #column}; otherwise the
     * address is computed relative to the SLR of the tile.
     * @return A unique position ID of this tile in the entire FPGA
     */
    public int getUniqueAddress() {
        if (!device.hasModularSLRs()) {
            // For example, 100 columns, row 3 and column 7 give 307.
            return device.getColumns() * row + column;            
        } else {            
            int rowMidpoint = device.getRows() / 2;
            int colMidPoint = device.getColumns() / 2;
            int slrRowMultiplier = colMidPoint * rowMidpoint;
            int SLRidx = this.slrIndex;
            // Each SLR gets a block of rowMidpoint * colMidPoint addresses, with the highest SLR
            // index first. Indices 2 and 3 mirror the columns, 1 and 2 count rows down from the
            // midpoint, and any other index leaves the local row and column at 0.
            int tileSLRIndex = (device.getNumOfSLRs() - 1 - SLRidx)*slrRowMultiplier;
            
            int localRow = 0;
            int localCol = 0;
            if (SLRidx == 3) {
                localRow = getRow() - rowMidpoint;
                localCol = device.getColumns() - 1 - getColumn();
            } else if (SLRidx == 2) {
                localRow = rowMidpoint - 1 - getRow();
                localCol = device.getColumns() - 1 - getColumn();
            } else if (SLRidx == 1) {
                localRow = rowMidpoint - 1 - getRow();
                localCol = getColumn();
            } else if (SLRidx == 0) {
                localRow = getRow() - rowMidpoint;
                localCol = getColumn();
            }
            
            // For example, 200 rows, 100 columns and 4 SLRs give blocks of 5000; SLR 0, row 150,
            // column 10 gives 15000 + 50*50 + 10 = 17510.
            return tileSLRIndex + colMidPoint*localRow + localCol;
        }        
    }

    /**
     * Gets the Y coordinate of the tile
     * @return The yCoordinate of the tile
     */
    public int getTileYCoordinate() {
        return tileYCoordinate;
    }
    
    /**
     * Gets the X coordinate of the tile
     * @return The xCoordinate of the tile
     */
    public int getTileXCoordinate() {
        return tileXCoordinate;
    }
    
    /**
     * Get the nearby tile offset by the column and row passed in.
     * @param columnOffset Relative offset of the tile column
     * @param rowOffset Relative offset of the tile row
     * @return The nearby tile if it exists on the device grid
     */
    public Tile getTileNeighbor(int columnOffset, int rowOffset) {
        // The row offset is subtracted and the column offset is added, so a positive row offset
        // moves to a smaller row number.
        return device.getTile(getRow() - rowOffset, getColumn() + columnOffset);
    }
    
    /**
     * Gets a nearby tile taking an offset of the tile's XY coordinates rather than it's row and column.
     * @param xOffset The relative offset of the tile's X coordinate
     * @param yOffset The relative offset of the tile's Y coordinate
     * @return The tile instance if it exists at this relative XY position
     */
    public Tile getTileXYNeighbor(int xOffset, int yOffset) {
        int xCoord = getTileXCoordinate() + xOffset;
        int yCoord = getTileYCoordinate() + yOffset;
        // The neighbour must share this tile's root name: CLEL_R_X10Y20 with offsets (1, -1) looks
        // up CLEL_R_X11Y19. An SLR part of the name is not rebuilt.
        String neighborTileName = getRootName() + "_X" + xCoord + "Y" + yCoord;
        return device.getTile(neighborTileName);
    }

    /**
     * Gets the shortened version of the tile name (tile name without _XaaYbbb suffix)
     * @return Short version of the tile name
     */
    public String getRootName() {
        return rootName;
    }

    /**
     * Gets the full list of PIPs for this tile.  Each PIP represents
     * a single connection between two wires with a potential non-routing
     * element in between.
     * @return The full list of PIPs
     * @see PIP
     */
    public ArrayList<PIP> getPIPs() {
        ArrayList<PIP> pips = new ArrayList<>();
        TilePip[][] allTilePIPs = tileData.getUphillPips();
        for (int i = 0; i < allTilePIPs.length; i++) {
            for (int j = 0; j < allTilePIPs[i].length; j++) {
                TilePip tpip = allTilePIPs[i][j];
                PIP pip = new PIP(this, i, tpip.getIndex(), tpip.getPIPType());
                // For bidirectional PIPs, only the entry whose other wire matches the PIP's start
                // wire index is kept.
                if (pip.isBidirectional() && tpip.getIndex() != pip.getStartWireIndex()) 
                    continue;
                pips.add(pip);                
            }
        }
        return pips;
    }
    
    /**
     * Gets the full list of PIPs connected to a start wire of this tile.  Each PIP represents
     * a single connection between two wires with a potential non-routing element represented 
     * by the {@link PIPType} in between.
     * @param wireName Name of the starting wire in this tile
     * @return The list of PIPs connected to this wire in this tile.
     * @see PIP
     */
    public ArrayList<PIP> getPIPs(String wireName) {
        return getPIPs(getWireIndex(wireName));       
    }
    
    public ArrayList<PIP> getPIPs(int wire) {
        ArrayList<PIP> pips;
        TilePip[] tpips = tileData.getUphillPipsAt(wire);
        pips = new ArrayList<>(tpips.length);
        for(TilePip tpip : tpips) {
            // Unlike getWireConnections, hidden PIPs are included.
            pips.add(new PIP(this, wire, tpip.getIndex(), tpip.getPIPType()));
        }
        return pips;
    }
    
    public ArrayList<PIP> getBackwardPIPs(String wireName) {
        return getBackwardPIPs(getWireIndex(wireName));       
    }
    
    public ArrayList<PIP> getBackwardPIPs(int wire) {
        ArrayList<PIP> pips;
        TilePip[] tpips = tileData.getDownhillPipsAt(wire);
        pips = new ArrayList<>(tpips.length);
        for(TilePip tpip : tpips) {
            // The other wire is the start and the given wire is the end.
            pips.add(new PIP(this, tpip.getIndex(), wire, tpip.getPIPType()));
        }
        return pips;
    }
    
    /**
     * Gets the wire data of the node containing the given wire.
     * @param sourceWireID The wire index in this tile
     * @return The node's wire data, or an empty array if the tile has no tile pattern
     */
    protected final long[] getWireLongs(int sourceWireID) {
        TileWireInfo twi = getTilePattern();
        if (twi == null) {
            return DeviceDataReader.emptyLongs;
        }
        
        int nodeIdx = twi.getWireNode(sourceWireID);
        long[] wireLongs = device.getNodeWires(nodeIdx);
        return wireLongs;
    }
    
    protected final int getSourceWireAddress(int sourceWireID) {
        TileWireInfo twi = getTilePattern();
        if (twi == null || twi.getWires().length == 0) {
            int[] wireData = getDevice().getWireToNodeCache().get(this);
            if (wireData != null && sourceWireID < wireData.length) {
                // Same packing as the cache entries read in getWireConnections; the 21-bit mask
                // leaves only the node index.
                return (wireData[sourceWireID] >> 11) & 0x1FFFFF;
            }            
            return -1;
        }
        return (twi == null) ? -1 : twi.getWireNode(sourceWireID);
    }
    
    /**
     * Gets the index of the wire within the wires of its node as given by
     * {@link #getWireLongs(int)}; 0 denotes the source wire of the node.
     * @param sourceWireID The wireIdx to get the source index of
     * @return The index of the wire in its node, or -1 if the tile has no tile pattern
     */
    protected final int getSourceIndex(int sourceWireID) {
        TileWireInfo twr = getTilePattern();
        return (twr == null) ? -1 : twr.getWireFlags(sourceWireID);
    }
    
    /**
     * Gets the number of tile steps between this tile and another tile.
     * @param tile The tile to get distance to
     * @return The manhattan distance between the tiles
     */
    public int getManhattanDistance(Tile tile) {
        // Uses the X and Y coordinates parsed from the names; for example, X10Y20 to X12Y17 gives
        // 2 + 3 = 5. getTileManhattanDistance uses grid rows and columns instead, and the two can
        // differ.
        return Math.abs(tile.tileXCoordinate - tileXCoordinate) + 
                Math.abs(tile.tileYCoordinate - tileYCoordinate);
    }
    
    /**
     * Gets the number of tile steps between this tile and another tile.
     * @param tile The tile to get distance to
     * @return The manhattan distance between the tiles
     */
    public int getTileManhattanDistance(Tile tile) {
        return Math.abs(tile.getColumn() - getColumn()) + 
                Math.abs(tile.getRow() - getRow());
    }
    
    @Override
    public String toString() {
        return getName();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || obj.getClass() != getClass())
            return false;
        Tile other = (Tile) obj;
        // Only row and column are compared, so tiles of different devices at the same grid
        // position are equal. hashCode also depends on slrIndex when SLRs are modular.
        return row == other.row && column == other.column;
    }
    
    @Override
    public int hashCode() {
        return getUniqueAddress();
    }
    
    /**
     * Gets the index of the {@link TileWireInfo} used by this tile.
     * @return The tile pattern index
     */
    public int getTilePatternIndex() {
        return tilePatternIndex;
    }
    
    /**
     * Sets the index to the {@link TileWireInfo} for this tile.
     * @param tilePatternIndex The tilePattern to set
     */
    protected final void setTilePatternIndex(int tilePatternIndex) {
        // A negative index is clamped to 0, so getTilePattern never indexes below 0.
        if(tilePatternIndex < 0) tilePatternIndex = 0;
        this.tilePatternIndex = tilePatternIndex;
    }
    
    /**
     * Gets the TileWireInfo object for this tile from the device.
     * @return The TileWireInfo object for this tile.
     * @see TileWireInfo
     */
    protected final TileWireInfo getTilePattern() {
        return device.getWireInfos()[tilePatternIndex];
    }
    
    /**
     * Gets the TileTypeInfo object for this tile.
     * @return The TileTypeInfo object for this tile.
     * @see TileTypeInfo
     */
    protected final TileTypeInfo getTileData() {
        return tileData;
    }
    
    /**
     * Gets the wire name as a String given a wire index.
     * @param wireIndex The wire index to look up the name of
     * @return The wire name of the wire at that index in the tile.
     */
    public String getWireName(int wireIndex) {
        // Out-of-range indices return null rather than throwing.
        if(wireIndex < 0) return null;
        String[] wireNames = tileData.getWireNames();
        if(wireIndex >= wireNames.length) return null;
        return wireNames[wireIndex];
    }
    
    /**
     * This method takes a wire name as a {@link String} and performs 
     * a lookup in the cached wire array and returns the corresponding
     * wire index.
     * @param wireName Name of the wire in the tile
     * @return The wire index of the wire within the tile
     */
    public Integer getWireIndex(String wireName) {
        return tileData.getWireIndex(wireName);
    }
    
    /**
     * Gets the number of wires in this tile.
     * @return The wire count
     */
    public int getWireCount() {
        return tileData.getWireCount();
    }
    
    protected final PIPType getPIPTypeBetween(int wireIndex1, int wireIndex2) {
        // An index with all wire index bits set denotes no wire
        if (wireIndex2 == PIP.NULL_END_WIRE_IDX) {
            return PIPType.NONE;
        }
                
        for (TilePip spip : tileData.getUphillPipsAt(wireIndex1)) {
            if (spip.getIndex() == wireIndex2) {
                return spip.getPIPType();
            }
        }
        
        // Null means there is no forward PIP between the wires, which is distinct from NONE for
        // the no-wire marker.
        return null;
    }
    
    public PIP getPIP(int wire0, int wire1) {
        for (TilePip spip : tileData.getUphillPipsAt(wire0)) {
            if (spip.getIndex() == wire1) {
                // Only forward PIPs of wire0 are searched; a PIP listed only in the reverse
                // direction gives null.
                return new PIP(this, wire0, spip, true);
            }
        }
        
        return null;
    }
    
    /**
     * Gets the wires that connect to the given wire in the backward direction: the start
     * wires of its backward PIPs and, if the wire is not the source of its node, the
     * source wire of the node.
     * @param wireID The wire in this tile
     * @return The list of backward connecting wires
     */
    public ArrayList<Wire> getBackwardConnections(int wireID) {
        TilePip[] backwardPips = tileData.getDownhillPipsAt(wireID); 
        long[] wireLongs = getWireLongs(wireID);        
        // The empty result is returned only when there are neither backward PIPs nor node wires.
        boolean hasBackwardPips = backwardPips != null && backwardPips.length > 0;
        if (!hasBackwardPips && (wireLongs == null || wireLongs.length == 0)) {
            return new ArrayList<Wire>(0);
        }

        int idx = getSourceIndex(wireID);
        ArrayList<Wire> wires = new ArrayList<>(backwardPips.length + ((idx == 0) ? wireLongs.length - 1 : 0));
        
        for (TilePip spip : backwardPips) {
            if (!spip.isHidden()) {
                wires.add(new Wire(this, spip.getIndex(), spip.getPIPType()));
            }
        }
        
        // Only a wire that is not its node's source gets the source wire, at node position 0,
        // appended. A source wire, or one with no pattern (-1), gets just its PIP wires.
        if (idx > 0 && wireLongs.length != 0) {
            int colOffset = device.getNodeTable().getColumnOffset(wireLongs, idx);
            int rowOffset = device.getNodeTable().getRowOffset(wireLongs, idx);
            Tile currTile = device.getTile(getRow() - rowOffset, getColumn() - colOffset);
            if (currTile == null) {
                return wires;
            }
            Tile nodeTile = device.getNodeTable().getRelativeTile(currTile, wireLongs, 0);
            int nodeWireIdx = (int) wireLongs[0];
            Wire nodeWire = new Wire(nodeTile, nodeWireIdx, PIPType.NONE);
            wires.add(nodeWire);
        }
        
        return wires;
    }
    
    /**
     * Gets the site pin from the given tile by wire index.
     * @param wireID Index of the tile wire
     * @return The site pin of the tile, or null if the wire has no site pin
     */
    public SitePin getSitePinFromWire(int wireID) {
        Integer data = tileData.getPrimitiveIndexMap().get(wireID);
        if(data == null) return null;
        // The map value packs the site index in the upper 16 bits and the pin index in the lower
        // 16; for example 131077 gives site 2, pin 5.
        Site site = getSites()[data >>> 16];
        String pinName = site.lookupSiteDefinition().getPinNames()[data & 65535];
        SitePin sitePin = new SitePin(site, pinName);
        return sitePin; 
    }
    
    /**
     * Gets the tile wire index for a given site pin on a tile. This method assumes
     * the site pin belongs to one of the sites in this tile instance.
     * @param sitePin The site pin to find the wire for
     * @return The wire at this site pin in the tile (must belong to this tile)
     */
    public Integer getWireFromSitePin(SitePin sitePin) {
        int siteIdx = sitePin.getSite().getSiteIndexInTile();
        int pinIdx = sitePin.getSite().lookupSiteDefinition().getPinIndex(sitePin.getPinName());
        // The site must belong to this tile, because its index in the tile selects the row of this
        // tile type's table.
        return tileData.getExtraData()[siteIdx][pinIdx];
    }
    
    /**
     * Gets the clock region in which this tile is part of.
     * @return The clock region
     */
    public ClockRegion getClockRegion() {
        return device.getClockRegionFromTile(this);
    }
    
    /**
     * Gets the SLR in which this tile is part of.
     * @return The SLR
     */
    public SLR getSLR() {
        ClockRegion cr = getClockRegion();
        // Tiles outside every clock region fall back to scanning the device's SLRs; null if none
        // contains the tile.
        if(cr != null) return cr.getSLR();
        
        for(SLR s : getDevice().getSLRs()) {
            if(s.containsTile(this)) return s;
        }
        
        return null;
    }

    /**
     * Gets all the wire names found on this tile as an array of {@link String} objects.
     * @return The list of all wire names
     */
    public String[] getWireNames() {
        return tileData.getWireNames(); 
    }
    
    /**
     * Gets the tile type index for this tile.
     * @return The index of the tile type
     */
    public int getTileTypeIndex() {
        return tileData.getBaseAddress();
    }
    
    public IntentCode getWireIntentCode(int wireID) {
        return IntentCode.values[tileData.getIntentCodeOrdinal(wireID)]; 
    }
    
    /**
     * Gets the index used to look up whether the node of a wire is tied to GND or VCC: the index
     * of the node containing the wire.
     * @param wireID The wire in this tile
     * @return The node index, or -1 if the wire's node is not known
     */
    protected final int getTieIndex(int wireID) {
        return getSourceWireAddress(wireID);
    }

    protected final int getSLRIndex() {
        return slrIndex;
    }
    
    protected final void setSLRIndex(int slrIndex) {
        // Normally set by parseName from an "_S" name; getUniqueAddress reads it when SLRs are
        // modular.
        this.slrIndex = slrIndex;
    }

}
