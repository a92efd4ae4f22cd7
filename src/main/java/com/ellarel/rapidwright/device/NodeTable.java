/*
 * Stores, per index, arrays of packed longs that locate a wire relative to a tile, plus sets of
 * GND-tied and VCC-tied node indexes; DeviceDataReader.readTileWireOffsets fills all of these. getWire reads an
 * entry's signed column and row offsets and flips their signs per SLR on devices with modular
 * SLRs. It then finds the target tile and takes the wire index from the low 32 bits. getSourceWire
 * runs the other way, subtracting an entry's offset to reach the tile whose entry 0 describes the
 * same wire.
 */
package com.ellarel.rapidwright.device;

import java.util.HashSet;

/**
 * Holds the packed tile offset and wire entries read by
 * {@link DeviceDataReader#readTileWireOffsets(com.esotericsoftware.kryo.io.Input)} and uses them
 * with a {@link Tile} to build a {@link Wire}. Each entry is a long:
 * 
 * High 32 bits: column offset (upper 16 bits) and signed row offset (lower 16 bits).
 * Low 32 bits: wire index.
 *
 */
public final class NodeTable {
 /** The packed offset and wire entries, one array per index */
    private long[][] wireOffsets;
 /** Sets of VCC-tied and GND-tied node indexes */    
    private HashSet<Integer> vccNodeIds;
    private HashSet<Integer> gndNodeIds;
    /**
     * Sign multipliers indexed by SLR index, so only SLR indices 0-3 work on modular devices. SLR
     * 0 keeps both offsets, 1 negates rows, 2 negates both and 3 negates columns.
     */
    private int[] rowSigns = new int[]{ 1, -1, -1, 1};
    private int[] colSigns = new int[]{ 1, 1, -1, -1};
    
    /**
     * Basic constructor to setup the index prototype with a given number of entry arrays.
     * @param tileCount The number of wire offset arrays.
     */
    public NodeTable(int tileCount) {
        wireOffsets = new long[tileCount][];
    }
    
    public final void addPip(int nodeIndex) {
        // Each set is created on its first add and stays null until then.
        if(vccNodeIds == null) vccNodeIds = new HashSet<>();
        vccNodeIds.add(nodeIndex);
    }
    
    public final void addSite(int nodeIndex) {
        if(gndNodeIds == null) gndNodeIds = new HashSet<>();
        gndNodeIds.add(nodeIndex);
    }
    
    public final boolean hasPip(int nodeIndex) {
        return vccNodeIds != null && vccNodeIds.contains(nodeIndex);
    }
    
    public final boolean hasSite(int nodeIndex) {
        return gndNodeIds != null && gndNodeIds.contains(nodeIndex);
    }
    
 /**
     * Gets the array of wire offsets for the index proto object.
     * @return The array of offsets
     */
    public final long[][] getWireOffsets() {
        return wireOffsets;
    }
    
    /**
     * Gets an array of wire/tile positional offset information for a particular array index.
     * @param arrayIndex The index of the tile offset array.
     * @return The array of tile/wires, null if the index is out of range
     */
    public final long[] getTileWires(int arrayIndex) {
        if(arrayIndex < 0 || arrayIndex >= wireOffsets.length) return null;
        return wireOffsets[arrayIndex];        
    }
    
    /**
     * Gets the tile that an entry refers to, relative to the given tile.
     * @param origin The tile the offsets are relative to
     * @param virtualArray The packed entry array
     * @param srcWire The index of the entry
     * @return The tile at the entry's offset from origin.
     */
    public final Tile getRelativeTile(Tile origin, long[] virtualArray, int srcWire) {
        int colOffset = getColumnOffset(virtualArray, srcWire);
        int rowOffset = getRowOffset(virtualArray, srcWire);
        if(origin.getDevice().hasModularSLRs()) {
            int slrIndex = origin.getSLRIndex();
            rowOffset *= rowSigns[slrIndex];
            colOffset *= colSigns[slrIndex];
        }        
        return origin.getDevice().getTile(origin.getRow() + rowOffset,
                origin.getColumn() + colOffset);
    }
    
    public static int getColumnOffset(long[] arrayRef, int srcWire){
        // The unsigned shift brings the high word down, and the arithmetic shift keeps its top 16
        // bits signed, so a high word of 0xFFFE0003 gives column -2.
        return (int)(arrayRef[srcWire] >>> 32) >> 16;
    }
    
    public static int getRowOffset(long[] arrayRef, int srcWire) {
        // Shifting left and then arithmetically right sign-extends the low 16 bits, so a high word
        // of 0x0002FFFF gives row -1.
        return (int)(arrayRef[srcWire] >>> 32) << 16 >> 16;
    }
    
    /**
     * Gets the wire of an entry, located relative to the given tile.
     * @param tile The tile the offsets are relative to 
     * @param virtualArray The packed entry array
     * @param wireIndex The index of the entry
     * @return The corresponding wire.
     */
    public final Wire getWire(Tile tile, long[] virtualArray, int wireIndex) {
        Tile relativeTile = getRelativeTile(tile, virtualArray, wireIndex);
        return new Wire(relativeTile, (int)virtualArray[wireIndex], PIPType.NONE);
    }
    
    /**
     * Reverses the offset of the given entry from the tile and returns the wire of entry 0
     * in the tile found that way.
     * @param tile A tile object
     * @param virtualArray The packed entry array 
     * @param wireIndex The starting wire index.
     * @return The wire of entry 0, or null if no matching tile is found.
     */
    public final Wire getSourceWire(Tile tile, long[] virtualArray, int wireIndex) {
        Tile relTile = tile;
        if(wireIndex != 0) {
            Device device = tile.getDevice();
            int colOffset = getColumnOffset(virtualArray, wireIndex);
            int rowOffset = getRowOffset(virtualArray, wireIndex);
            if(device.hasModularSLRs()) {
                int slrIndex = tile.getSLRIndex();
                int colShift = colOffset * colSigns[slrIndex];
                int rowShift = rowOffset * rowSigns[slrIndex];
                Tile candidate = device.getTile(relTile.getRow() - rowShift, relTile.getColumn() - colShift);
                int firstWireIndex = (int)virtualArray[0];
                // A match means reference identity: the candidate tile's entry array for the wire
                // in entry 0 must be this very array.
                long[] refArray = candidate != null ? candidate.getWireLongs(firstWireIndex) : null;
                int i = -1;
                // Try the sign orientations of the other SLRs until the entry array matches
                while(refArray != virtualArray) {
                    // i starts at -1 and steps through every SLR orientation, skipping the tile's
                    // own orientation, which was already tried; once all four are used up the
                    // method returns null.
                    if(slrIndex != ++i) {
                        if(i >= colSigns.length) return null;
                        colShift = colOffset * colSigns[i];
                        rowShift = rowOffset * rowSigns[i];
                        candidate = device.getTile(relTile.getRow() - rowShift, relTile.getColumn() - colShift);
                        refArray = candidate != null ? candidate.getWireLongs(firstWireIndex) : null;
                    }
                }
                return new Wire(candidate, firstWireIndex, PIPType.NONE);
            }
            // Without modular SLRs the offset is subtracted unchanged, and getWire then re-applies
            // entry 0's offset from the tile found.
            relTile = device.getTile(relTile.getRow() - rowOffset, relTile.getColumn() - colOffset);
        }
        if(relTile == null) return null;
        return getWire(relTile, virtualArray, 0);
    }
}
