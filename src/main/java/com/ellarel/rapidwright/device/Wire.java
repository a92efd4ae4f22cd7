package com.ellarel.rapidwright.device;

import java.util.ArrayList;

/**
 * This class represents a Wire having a tile and its local index
 * within that tile.
 */
public class Wire implements WireInterface {
    
    /** Reference to the tile instance */
    private Tile tile;
    
    /**
     * Packed wire data: bits 0-17 hold the wire index in the tile, bits 18-20
     * the PIP type and bit 22 the route-thru flag.
     */
    private int wireData;
    
    /**
     * Constructs a wire with a tile, wire data and PIP type.
     * @param tile The tile the wire is located on
     * @param data The wire data
     * @param pipType The PIP type to store with the wire
     */
    protected Wire(Tile tile, int data, PIPType pipType){
        this.tile = tile; 
        this.wireData = data;
        // Clears bits 18-20 and stores the PIP type there, keeping the index and route-thru bits
        // of data. The ordinal must fit in 3 bits; for example data 5 and ordinal 2 give 524293.
        wireData = (wireData & ~0x1c0000) | (pipType.ordinal() << 18);
    }
    
    /**
     * Constructs a wire for a tile using a wire index.
     * @param tile The tile the wire is located on
     * @param wire The wire index in the tile
     */
    public Wire(Tile tile, int wire){
        // The PIP type and flag bits stay 0 here.
        setTile(tile);
        setWire(wire);
    }
    
    /**
     * Constructs a wire for a tile using a wire name.
     * @param tile The tile the wire is located on
     * @param wireName The name of the wire in the tile.  The wire name is converted to an index
     * within the constructor.
     * @see Tile#getWireIndex(String)
     */
    public Wire(Tile tile, String wireName){
        setTile(tile);
        setWire(tile.getWireIndex(wireName));
    }
    
    public Wire(Device dev, String tileName, String wireName) {
        this.tile = dev.getTile(tileName);
        setWire(tile.getWireIndex(wireName));
    }
    
    /**
     * This constructor takes a string format and parses the string into a Wire object.
     * @param dev The device this wire is a part of
     * @param wire A string to parse as a wire string.  The format should be tileName/wireName
     */
    public Wire(Device dev, String wire){
        int idx, start = 0, end = 0;
        // Splits at the first '/', so everything after it, including any further '/', is the wire
        // name.
        if((idx = wire.indexOf('/')) == -1){
            throw new RuntimeException("ERROR: Incorrect Wire syntax in String '" + 
                    wire + "', missing '/' between tile name and wire name");
        }        

        tile = dev.getTile(wire.substring(start,end=idx));
        setWire(tile.getWireIndex(wire.substring(end+1)));
    }
    
    /**
     * This constructor takes a TilePip and tile to compose a wire object
     * @param tile The tile the wire is located on
     * @param tilePIP The tile PIP providing the wire index
     */
    protected Wire(Tile tile, TilePip tilePIP) {
        setTile(tile);
        // The index becomes the whole packed value, so its upper bits are not masked.
        wireData = tilePIP.getIndex();
    }
    
    /**
     * Gets the tile currently containing this wire.
     * @return the tile
     */
    @Override
    public Tile getTile() {
        return tile;
    }
    
    /**
     * Gets the wire index of this wire in the tile.
     * @return The wire index
     */
    @Override
    public int getWireIndex() {
        // The low 18 bits allow indices up to 262143, the value Tile treats as no wire.
        return wireData & 0x3ffff;
    }

    public PIPType getPIPType() {
        return PIPType.values[(wireData >> 18) & 7];        
    }
    
    public boolean isEndPIPWire() {
        return getPIPType() != PIPType.NONE;
    }
    
    /**
     * Sets the tile containing this wire
     * @param tile The tile to set
     */
    public void setTile(Tile tile) {
        this.tile = tile;
    }
    
    /**
     * Sets the wire index of this wire in the tile.
     * @param wire The wire index to set
     */
    public void setWire(int wire) {
        // The index is truncated to 18 bits and the other bits are kept; 262144 is stored as 0.
        wireData = (wire & 0x3ffff) | (wireData & ~0x3ffff); 
    }
    
    
    public boolean isRouteThru() {
        return ((wireData >> 22) & 1) == 1;
    }
    
    @Override
    public String toString() {
        return tile.getName() + "/" + tile.getWireName(getWireIndex());
    }
    
    /**
     * Gets the {@link IntentCode} of this wire.
     * @return The IntentCode of this wire.
     */
    public IntentCode getIntentCode() {
        int ordinal = tile.getTileData().getIntentCodeOrdinal(getWireIndex());
        return IntentCode.values[ordinal];
    }
    
    public Wire getStartWire() {
        int nodeIdx = tile.getSourceWireAddress(getWireIndex());
        
        int wireSize = tile.getSourceIndex(getWireIndex());
        // A node position of 0 with a nonzero node index means this wire is its node's source.
        if (wireSize==0 && nodeIdx != 0) {
            return this;
        } else if (wireSize == -1 || nodeIdx == 0) {
            Device device = tile.getDevice();
            int[] wireData = device.getWireToNodeCache().get(tile);
            if(wireData == null) return this;
            int wireInfo = wireData[getWireIndex()];
            if(wireInfo == 0) return this;
            long[] wireLongs = device.getNodeWires(wireInfo >>> 11);
            return device.getNodeTable().getSourceWire(tile, wireLongs, wireInfo & 2047);
        } else {
            long[] wireLongs = tile.getWireLongs(getWireIndex());
            return tile.getDevice().getNodeTable().getSourceWire(tile, wireLongs, wireSize);
        }
    }
    
    public ArrayList<PIP> getBackwardPIPs() {
        return tile.getBackwardPIPs(getWireIndex());
    }

    public ArrayList<PIP> getForwardPIPs() {
        return tile.getPIPs(getWireIndex());
    }    
    
    public boolean matches(String tileName, String wireName) {
        return tile.getName().equals(tileName) && getWireName().equals(wireName);
    }
    
    protected final int getWireFlags() {
        return tile.getTilePattern().getWireFlags(getWireIndex());
    }
    
    protected final long[] getWireLongArray() {
        final TileWireInfo wi = tile.getTilePattern();
        final int idx = wi.getWireNode(getWireIndex());
        return tile.getDevice().getNodeWires(idx);
    }
    
    /**
     * Generates the hash code of wire objects.
     * The calculation is based on it's wire index and tile.
     * @return The computed hash code of this Wire
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the tile and the wire index are hashed, matching equals; the PIP type and
        // route-thru bits are ignored by both.
        result = prime * result + ((tile == null) ? 0 : tile.hashCode());
        result = prime * result + getWireIndex();
        return result;
    }
    
    /**
     * Compares this Wire against the specified wire object. The result is {@code true} if 
     * and only if the argument denotes the same location, (the tile and wire index).
     * @param w The wire to compare against
     * @return True if the wire objects both denote the same wire in the Device, false otherwise
     */
    public boolean equals(WireInterface w) {
        // This overload is only chosen when the argument's static type is WireInterface. Hash
        // collections call equals(Object), which also requires the exact Wire class.
        if (getWireIndex() != w.getWireIndex()) return false;
        if (getTile() == null) {
            if (w.getTile() != null)
                return false;
        } else if (!getTile().equals(w.getTile()))
            return false;
        return true;
    }
    
    /**
     * Compares this Wire against the specified object. The result is {@code true} if and only
     * if the argument is not {@code null} and is a {@code Wire} object that denotes the same 
     * location, (the tile and wire index).
     * @param obj The wire to compare against
     * @return True if the wire objects both denote the same wire in the Device, false otherwise
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Wire other = (Wire) obj;
        if (getWireIndex() != other.getWireIndex()) return false;
        if (tile == null) {
            if (other.tile != null)
                return false;
        } else if (!tile.equals(other.tile))
            return false;
        return true;
    }
    
    public SitePin getSitePin() {
        return tile.getSitePinFromWire(getWireIndex());
    }
    
    public Node getNode() {
        return Node.getNode(getTile(), getWireIndex());
    }

    public boolean isConnected() {
        return tile.getTileData().isWireFlagSet(getWireIndex());
    }

    public boolean isTiedToVCC() {
        return tile.getTileData().isWireKindTwo(getWireIndex());
    }

    public boolean isTiedToGND() {
        return tile.getTileData().isWireKindOne(getWireIndex());
    }
    
    public boolean isTied() {
        return tile.getTileData().hasWireKind(getWireIndex());
    }
}
