/*
 * Represents one routing connection between two wires of a tile by packing the start wire index,
 * end wire index, PIP type and a set of flags into two ints next to a tile reference. Constructors
 * resolve the wires from names, from a parsed PIP name string, from indices, or from a TilePip
 * seen from one wire. In the bidirectional cases they may swap or mark the wires so that start and
 * end follow the tile data's direction. Private setters rewrite only their own bit fields through
 * masks, so index, type and flag updates can happen in any order. Nodes, wires and route nodes are
 * built on demand from the tile and the stored indices, and getArbitraryPIP searches two nodes'
 * wires for a PIP that connects them.
 */
package com.ellarel.rapidwright.device;

import com.ellarel.rapidwright.router.RouteNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class representing a programmable interconnect point in a tile on the FPGA.
 */
public class PIP implements Serializable, Comparable<Object> {

    /** Tile containing this PIP */
    private Tile tile;

    /**
     * Encodes the delay index (top 12 bits), two flags (bits 19 and 18) and the
     * start wire index (bottom 18 bits).
     */
    private int startWireData;

    /**
     * Encodes PIPType (top 3 bits), flags (bits 28 to 18) and the end wire index (bottom 18 bits).
     */
    private int endWireData;
    /**
     * This is the largest value the 18-bit index field can hold; getEndNode, getEndRouteNode and
     * isEndWireNull treat an end index equal to it as meaning there is no end wire.
     */
    public static final int NULL_END_WIRE_IDX = 0x0003FFFF;

    // Separators used when parsing and printing PIP names
    public static final char PIP_TILE_SEPARATOR = '/';
    /**
     * toString writes the tile name, '/', the tile type, '.', then the start wire, the arrow and
     * the end wire, and the String constructor splits names on the first '/' and the first '.'.
     */
    public static final char PIP_TILETYPE_SEPARATOR = '.';

    /**
     * Passing -1 sets every bit of both words, so both wire indices read as 0x3FFFF and the end
     * wire counts as null; the tile stays null, so any method that uses the tile needs it set
     * first.
     */
    public PIP() {
        tile = null;
        setStartWireData(-1);
        setEndWireData(-1);
    }

    /**
     * Create a copy of the given PIP at a different location.
     * @param prototype The PIP prototype to use.
     * @param newTile The tile of the new PIP.
     */
    public PIP(PIP prototype, Tile newTile){
        // Both raw words are copied whole, so the type, flags and delay index carry over and only
        // the tile changes; the wire indices are reused unchanged in the new tile.
        this.tile = newTile;
        setStartWireData(prototype.getStartWireData());
        setEndWireData(prototype.getEndWireData());
    }

    /**
     * Constructs a new PIP object that is a copy of the given PIP object.
     * @param p The PIP object to be copied.
     */
    public PIP(PIP p) {
        // Shares the same Tile reference and copies both packed words, so the copy is both equals
        // and deepEquals to p.
        tile = p.tile;
        setStartWireData(p.getStartWireData());
        setEndWireData(p.getEndWireData());
    }

    /**
     * setStartWireData stores the start index as the whole start word, so for any index below
     * 0x40000 the delay index and the start-word flags begin at zero; the type is then looked up
     * from the tile for the resolved wire pair.
     */
    public PIP(Device device, String tileName, String startWireName, String endWireName) {
        tile = device.getTile(tileName);
        setStartWireData(tile.getWireIndex(startWireName));
        setEndWireIndex(tile.getWireIndex(endWireName));
        setPIPType(tile.getPIPTypeBetween(getStartWireIndex(), getEndWireIndex()));
    }

    /**
     * endWireData starts at zero, so only the end index and the type looked up from the tile end
     * up set in it.
     */
    public PIP(Tile tile, int startWire, int endWire) {
        this.tile = tile;
        setStartWireData(startWire);
        setEndWireIndex(endWire);
        setPIPType(tile.getPIPTypeBetween(getStartWireIndex(), getEndWireIndex()));
    }

    /**
     * Constructs a new PIP object from the specified start and end wire names
     * in the given tile. The PIP type is looked up from the tile.
     * If you wish to specify a particular PIPType, you should use a different constructor.
     * @param tile The tile containing the PIP
     * @param startWireName The start wire name of the PIP
     * @param endWireName The end wire name of the PIP.
     */
    public PIP(Tile tile, String startWireName, String endWireName) {
        this.tile = tile;
        setStartWireData(tile.getWireIndex(startWireName));
        setEndWireIndex(tile.getWireIndex(endWireName));
        setPIPType(tile.getPIPTypeBetween(getStartWireIndex(), getEndWireIndex()));
    }

    /**
     * Parses names laid out as tile/type.start, arrow, end, which is the layout toString writes.
     * For example, "T/TT.A->>B" gives tile "T". The start wire text runs from just after the first
     * '.' up to the first '<', or the first '-' if there is no '<', which gives "A". The end wire
     * is everything after the last '>', which gives "B", and the arrow "->>" selects
     * DIRECTIONAL_BUFFERED21. A name with no '/' or no arrow makes substring throw.
     */
    public PIP(String pipName, Device dev) {
        String tileName = pipName.substring(0,pipName.indexOf(PIP.PIP_TILE_SEPARATOR));
        Tile tile = dev.getTile(tileName);
        int typeEndIdx = pipName.indexOf(PIP.PIP_TILETYPE_SEPARATOR)+1;
        int idx;
        if((idx = pipName.indexOf('<')) == -1){
            idx = pipName.indexOf('-');
        }
        int startWireIdx = tile.getWireIndex(pipName.substring(typeEndIdx, idx));
        int idx2 = pipName.lastIndexOf('>');
        int endWireIdx = tile.getWireIndex(pipName.substring(idx2+1));
        String arrow = pipName.substring(idx,idx2+1);
        PIPType pipType = PIPType.getTypeFromArrow(arrow);
        init(tile, startWireIdx, endWireIdx, pipType);
    }

    public PIP(Tile tile, int startWire, int endWire, PIPType type) {
        init(tile, startWire, endWire, type);
    }

    /**
     * A bidirectional type keeps the given order only when the tile data's TilePip list for the
     * start wire holds a non-local entry whose index is the end wire. Otherwise, including when
     * that list is null, the two indices are swapped. Directional types are stored as given. The
     * masked setters keep any bits already present in the words.
     */
    private void init(Tile tile, int startWireIdx, int endWireIdx, PIPType pipType) {
        // For bidirectional PIPs, swap the wires unless the end wire is found among the start wire's PIPs
        if (pipType.isBidirectional()) {
            boolean reverse = true;
            TilePip[] pips = tile.getTileData().getUphillPipsAt(startWireIdx);
            if (pips != null) {
                for (TilePip pip : pips) {
                    if (pip.getIndex() == endWireIdx && !pip.isLocal()) {
                        // Configuration is correct
                        reverse = false;
                        break;
                    }
                }
            }
            if (reverse) {
                // Swap the start and end wires
                int tmp = startWireIdx;
                startWireIdx = endWireIdx;
                endWireIdx = tmp;
            }
        }
        this.tile = tile;
        setStartWireIndex(startWireIdx);
        setEndWireIndex(endWireIdx);
        setPIPType(pipType);
    }

    public PIP(Wire wire, TilePip tilePIP, boolean isTilePIPDownhill) {
        // Delegates with the wire's tile and wire index.
        this(wire.getTile(), wire.getWireIndex(), tilePIP, isTilePIPDownhill);
    }

    /**
     * Start is wireIdx and end is the TilePip index when the TilePip is downhill and not both
     * bidirectional and local, or when it is uphill, bidirectional and not local. In the remaining
     * cases, which are downhill bidirectional local TilePips and uphill ones that are directional
     * or local, start is the TilePip index and end is wireIdx.
     */
    public PIP(Tile tile, int wireIdx, TilePip tilePIP, boolean isTilePIPDownhill) {
        setTile(tile);
        setPIPType(tilePIP.getPIPType());
        boolean isBidirectional = getPIPType().isBidirectional();
        boolean isLocal = tilePIP.isLocal();
        // The reversed flag marks exactly the uphill, bidirectional, non-local case, which is also
        // the only uphill case where wireIdx becomes the start.
        setIsReversed(isBidirectional && !isTilePIPDownhill && !isLocal);
        if(isTilePIPDownhill){
            if(!isBidirectional || !isLocal){
                setStartWireIndex(wireIdx);
                setEndWireIndex(tilePIP.getIndex());
                return;
            }
        }
        else{
            // This branch is empty so that these uphill cases reach the shared assignment at the
            // end, with the TilePip index as start.
            if(!isBidirectional || isLocal){
                // fall through to the assignment below
            }
            else{
                setStartWireIndex(wireIdx);
                setEndWireIndex(tilePIP.getIndex());
                return;
            }
        }

        // Reached by downhill bidirectional local TilePips and by uphill TilePips that are
        // directional or local.
        setStartWireIndex(tilePIP.getIndex());
        setEndWireIndex(wireIdx);
    }

    /**
     * Sets the tile of this PIP object.
     * @param tile The new tile of this PIP object.
     */
    public void setTile(Tile tile) {
        this.tile = tile;
    }

    /**
     * Returns the tile of this PIP object.
     * @return The tile in which this PIP is located.
     */
    public Tile getTile() {
        return tile;
    }

    /**
     * Returns the start wire of this PIP object.
     * @return The start wire of this PIP object.
     */
    public Wire getStartWire() {
        return new Wire(getTile(), getStartWireIndex(), getPIPType());
    }

    /**
     * Gets the wire index of the start wire of this PIP.
     * @return The wire index representing the start of the PIP object.
     */
    public int getStartWireIndex() {
        // Keeps only the low 18 bits, dropping the delay index and the two start-word flags; for
        // example, a word of 0x00500007 yields 7.
        return getStartWireData() & 0x0003FFFF;
    }

    /**
     * @return the startWireData
     */
    public final int getStartWireData() {
        return startWireData;
    }

    /**
     * @param startWireData the startWireData to set
     */
    public final void setStartWireData(int startWireData) {
        this.startWireData = startWireData;
    }

    /**
     * Returns the name of the start wire of this PIP.
     * @return The wire name representing the start of the PIP object.
     */
    public String getStartWireName() {
        return this.tile.getWireName(getStartWireIndex());
    }

    public Wire getEndWire() {
        return new Wire(getTile(), getEndWireIndex(), getPIPType());
    }

    public Node getStartNode() {
        return Node.getNode(getTile(), getStartWireIndex());
    }

    public Node getEndNode() {
        int endWireIdx = getEndWireIndex();
        // Returns null for the null end index instead of passing it to Node.
        if(NULL_END_WIRE_IDX == endWireIdx) return null;
        return Node.getNode(getTile(), endWireIdx);
    }

    public RouteNode getStartRouteNode() {
        return new RouteNode(getTile(), getStartWireIndex());
    }

    public RouteNode getEndRouteNode() {
        if(NULL_END_WIRE_IDX == getEndWireIndex()) return null;
        return new RouteNode(getTile(), getEndWireIndex());
    }

    public List<Wire> getAllPossibleEndWires(){
        // Lists the wires the tile reports as connected from the start wire, whichever of them
        // this PIP actually ends on.
        return tile.getWireConnections(getStartWireIndex());
    }

    /**
     * Returns the name of the end wire of this PIP.
     * @return The name of the end wire of this PIP object.
     */
    public String getEndWireName() {
        return this.tile.getWireName(getEndWireIndex());
    }

    /**
     * Checks the end wire index to see if it is the null index, which
     * means the end wire is null.
     * @return True if the end wire is null, false otherwise.
     */
    public boolean isEndWireNull(){
        if(NULL_END_WIRE_IDX == getEndWireIndex()){
            return true;
        }
        return false;
    }

    public boolean isRouteThru() {
        // Scans the tile data's TilePip list for the start wire and returns the inverted bit of
        // the first entry whose index is the end wire, or false when no entry matches.
        TilePip[] pips = tile.getTileData().getUphillPipsAt(getStartWireIndex());
        if (pips == null) return false;
        for (TilePip pip : pips) {
            if (pip.getIndex() == getEndWireIndex()) {
                return pip.isInverted();
            }
        }
        return false;
    }

    /**
     * Returns the wire index of the end wire of this PIP object.
     * @return The end wire index of this PIP object, or {@link #NULL_END_WIRE_IDX}
     * if the end wire is null.
     */
    public int getEndWireIndex() {
        // The type and flag bits above the low 18 bits are masked out.
        return getEndWireData() & 0x0003FFFF;
    }

    /**
     * @return the endWireData
     */
    public final int getEndWireData() {
        return endWireData;
    }

    /**
     * @param endWireData the endWireData to set
     */
    public final void setEndWireData(int endWireData) {
        this.endWireData = endWireData;
    }

    private void setPIPType(PIPType type) {
        // Clears bits 29 to 31 and ORs in the ordinal; ordinals 0 to 5 all fit in three bits.
        endWireData = (endWireData & ~(0b111 << 29)) | (type.ordinal() << 29);
    }

    /**
     * @return the pipType
     */
    public PIPType getPIPType() {
        // The shift is signed, so the bits above the type copy the sign, and the & 7 keeps just
        // the three type bits. For example, an ordinal-5 word 0xA0000000 shifts to -3, and -3 & 7
        // gives 5.
        return PIPType.values[(getEndWireData()>>29)&7];
    }

    private void setStartWireIndex(int startWireIndex) {
        // Keeps the upper 14 bits (delay index and flags) and stores only the low 18 bits of the
        // index, so an index of 0x40001 would be stored as 1.
        startWireData = (startWireData & ~0x0003FFFF) | (0x0003FFFF & startWireIndex);
    }
    
    private void setEndWireIndex(int endWireIndex) {
        endWireData = (endWireData & ~0x0003FFFF) | (0x0003FFFF & endWireIndex);
    }

    /**
     * Hashes both whole words, so the type, flags and delay index count, matching deepEquals; use
     * this pair when PIPs that differ only in those bits must be told apart.
     */
    public int deepHashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + getEndWireData();
        result = prime * result + getStartWireData();
        result = prime * result + ((tile == null) ? 0 : tile.hashCode());
        return result;
    }

    public boolean deepEquals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PIP other = (PIP) obj;
        if (getEndWireData() != other.getEndWireData())
            return false;
        if (getStartWireData() != other.getStartWireData())
            return false;
        if (tile == null) {
            if (other.tile != null)
                return false;
        } else if (!tile.equals(other.tile))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Only the tile and the two wire indices count, so PIPs that differ only in type, flags or
        // delay index hash alike, which keeps hashCode consistent with equals.
        final int prime = 31;
        int result = 1;
        result = prime * result + getEndWireIndex();
        result = prime * result + getStartWireIndex();
        result = prime * result + ((tile == null) ? 0 : tile.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PIP other = (PIP) obj;
        if (getEndWireIndex() != other.getEndWireIndex())
            return false;
        if (getStartWireIndex() != other.getStartWireIndex())
            return false;
        if (tile == null) {
            if (other.tile != null)
                return false;
        } else if (!tile.equals(other.tile))
            return false;
        return true;
    }

    @Override
    public int compareTo(Object o) throws ClassCastException {
        if(!(o instanceof PIP))
            throw new ClassCastException("This is not a PIP object, cannot compare properly.");
        final PIP p = (PIP) o;
        String thisStr = new StringBuilder(String.valueOf(tile.getName())).append(PIP_TILE_SEPARATOR).append(getStartWireIndex()).append(PIP_TILE_SEPARATOR).append(getEndWireIndex()).toString();
        String pStr = new StringBuilder(String.valueOf(p.tile.getName())).append(PIP_TILE_SEPARATOR).append(p.getStartWireIndex()).append(PIP_TILE_SEPARATOR).append(p.getEndWireIndex()).toString();
        return thisStr.compareTo(pStr);
    }

    @Override
    public String toString() {
        PIP p = this;
        StringBuilder sb = new StringBuilder(p.tile.getName());
        sb.append(PIP.PIP_TILE_SEPARATOR);
        sb.append(p.tile.getTileTypeEnum());
        sb.append(PIP.PIP_TILETYPE_SEPARATOR);
        sb.append(p.getStartWireName());
        sb.append(PIPType.getArrow(p.getPIPType()));
        sb.append(p.getEndWireName());
        p.isStub();
        return sb.toString();
    }
    

    // Flags & Other Store Items

    /**
     * @return True if the stub flag is set, false otherwise.
     */
    public boolean isStub() {
        // This is bit 28 of the end word; the other end-word flags sit at bits 27 down to 18, and
        // each setter masks out only its own bit.
        return (endWireData & 0x10000000) != 0;
    }
    
    public final boolean isDelayFlag() {
        return (endWireData & 0x08000000) != 0;
    }

    /**
     * Checks the logical driver flag of this PIP.
     * @return True if the logical driver flag is set, otherwise false.
     */
    public boolean isLogicalDriver() {
        return (endWireData & 0x04000000) != 0;
    }

    public final boolean isGapFlag() {
        return (endWireData & 0x02000000) != 0;
    }

    public final boolean isNullFlag() {
        return (endWireData & 0x01000000) != 0;
    }

    /**
     * Checks the bit in the flags indicating the arc of this PIP object is inverted.
     * @return True if the arc inverted flag is set, false otherwise.
     */
    public boolean isArcInverted() {
        return (endWireData & 0x00800000) != 0;
    }

    /**
     * Checks the flag indicating this PIP is fixed.
     * @return True if the fixed flag is set, otherwise false.
     */
    public boolean isPIPFixed() {
        return (endWireData & 0x00400000) != 0;
    }

    public boolean isStartStub() {
        return (endWireData & 0x00200000) != 0;
    }

    /**
     * Returns the index of the delay information for this PIP, stored in the top 12 bits
     * of the start wire data.
     * @return The index of the delay information.
     */
    public int getDelayIndex() {
        // The unsigned shift returns the top 12 bits as 0 to 4095 even when bit 31 makes the word
        // negative; a stored index of 4095 reads back as 0xFFF.
        return startWireData >>> 20;
    }

    /**
     * Sets the index of the delay information.
     * @param delayIndex The index (not bit position) of the delay information for this PIP, from 0 to 4095.
     */
    public final void setDelayIndex(int delayIndex) {
        // Values outside 0 to 4095 throw before any bit changes. The masking that follows keeps
        // only the low 18 bits, which also clears the special inverting flag and the start stub
        // flag at bits 19 and 18, so those flags must be set after the delay index.
        if(delayIndex < 0 || delayIndex > 0xFFF){
            throw new RuntimeException("ERROR: Unable to represent delay index " + delayIndex);
        }
        
        // Keep only the start wire index
        startWireData = startWireData & 0x0003FFFF;
        // Set the top 12 bits
        startWireData = startWireData | delayIndex << 20;
    }

    /**
     * Sets a flag to indicate this connection is a stub.
     * @param isStub Value to set the stub flag to.
     */
    public void setIsStub(boolean isStub) {
        // Clears bit 28 with 0xEFFFFFFF and then ORs in the new value, so passing false clears the
        // flag.
        endWireData = ((isStub ? 1 : 0) << 28) | (endWireData & 0xEFFFFFFF);
    }

    /**
     * Sets a flag to indicate this connection has a delay associated with it.
     */
    public final void setDelayFlag() {
        // Only sets bit 27; applyArcType with GENERAL is the only path here that clears it.
        endWireData = (endWireData & 0xF7FFFFFF) | 0x08000000;
    }

    /**
     * Sets the logical driver flag of this connection.
     * @param isLogicalDriver Value to set the logical driver flag to.
     */
    public void setIsLogicalDriver(boolean isLogicalDriver) {
        endWireData = ((isLogicalDriver ? 1 : 0) << 26) | (endWireData & 0xFBFFFFFF);
    }

    /**
     * Sets the flag indicating this connection is a gap.
     * @param gapFlag Value to set the gap flag to.
     */
    public final void setGapFlag(boolean gapFlag) {
        endWireData = ((gapFlag ? 1 : 0) << 25) | (endWireData & 0xFDFFFFFF);
    }

    /**
     * Sets the null flag of this connection.
     */
    public final void setNullFlag() {
        // Only sets bit 24; applyArcType with GENERAL is the only path here that clears it.
        endWireData = (endWireData & 0xFEFFFFFF) | 0x01000000;
    }

    /**
     * Sets/clears the flag on the PIP object indicating the arc is inverted.
     * @param arcInverted Value to set the arc inverted flag to.
     */
    public final void setArcInverted(boolean arcInverted) {
        endWireData = ((arcInverted ? 1 : 0) << 23) | (endWireData & 0xFF7FFFFF);
    }

    /**
     * Sets the flag indicating this PIP is fixed.
     * @param isFixed Value to set the fixed flag to.
     */
    public void setIsPIPFixed(boolean isFixed) {
        endWireData = ((isFixed ? 1 : 0) << 22) | (endWireData & 0xFFBFFFFF);
    }

    /**
     * Checks the PIP type, if it is one of the PIP types indicating a bidirectional arc,
     * this method will return true, false otherwise.
     * @return True if the arc is bidirectional, false otherwise.
     */
    public boolean isBidirectional() {
        return getPIPType().isBidirectional();
    }

    /**
     * Checks the bit indicating this bidirectional PIP object is reversed.
     * The start and end wires are not changed by this flag.
     * @return True if the reversed flag is set, false otherwise.
     */
    public boolean isReversed() {
        return (endWireData & 0x00100000) != 0;
    }

    /**
     * Sets the bit on the PIP object indicating this bidirectional PIP object is reversed.
     * @param isReversed Value to set the reversed flag to.
     */
    public void setIsReversed(boolean isReversed) {
        // Sets or clears bit 20 without touching the stored wire indices; the TilePip-based
        // constructor sets this bit.
        endWireData = ((isReversed ? 1 : 0) << 20) | (endWireData & 0xFFEFFFFF);
    }

    /**
     * Checks the inverted flag of this PIP.
     * @return The flag's value.
     */
    public final boolean isInvertedFlag() {
        return (endWireData & 0x00080000) != 0;
    }

    /**
     * Sets the inverted flag of this PIP.
     */
    public final void setInvertedFlag() {
        // Only sets bit 19 of the end word, which is separate from the special inverting flag at
        // bit 19 of the start word.
        endWireData = (endWireData & 0xFFF7FFFF) | 0x00080000;
    }

    /**
     * Checks the loopback flag of this PIP.
     * @return True if the loopback flag is set, otherwise false.
     */
    public final boolean isLoopbackFlag() {
        return (endWireData & 0x00040000) != 0;
    }

    /**
     * Sets the loopback flag of this PIP.
     */
    public final void setLoopbackFlag() {
        endWireData = (endWireData & 0xFFFBFFFF) | 0x00040000;
    }

    /**
     * Checks the special inverting flag, stored in the start wire data.
     * @return The value of this flag for this PIP object.
     */
    public final boolean isSpecialInvertingFlag() {
        return (startWireData & 0x00080000) != 0;
    }

    /**
     * Checks the start stub flag, stored in the start wire data.
     * @return The value of the start stub flag of this PIP object.
     */
    public final boolean isStartStubFlag() {
        return (startWireData & 0x00040000) != 0;
    }

    /**
     * Sets the special inverting flag, stored in the start wire data.
     * @param b Boolean value to set the flag to.
     */
    public final void setSpecialInvertingFlag(boolean b) {
        // Clears bit 19 of the start word and ORs in b, leaving the delay index and wire index
        // intact.
        startWireData = (startWireData & 0xFFF7FFFF) | ((b ? 1 : 0) << 19);
    }

    /**
     * GENERAL clears the stub, delay, logical driver, gap, null and start stub bits through mask
     * 0xE0DFFFFF. It keeps the type and the arc inverted, fixed, reversed, inverted and loopback
     * bits. Every other case only sets one bit, so repeated calls accumulate flags, and unlisted
     * NodeType values throw.
     */
    public final void applyArcType(NodeType arcType) {
        switch (arcType) {
            case GENERAL:
                endWireData &= 0xE0DFFFFF;
                break;
            case STUB:
                setIsStub(true);
                break;
            case DELAY:
                setDelayFlag();
                break;
            case LOGICAL_DRIVER:
                setIsLogicalDriver(true);
                break;
            case GAP:
                setGapFlag(true);
                break;
            case NULL:
                setNullFlag();
                break;
            case START_STUB:
                endWireData = (endWireData & 0xFFDFFFFF) | 0x00200000;
                break;
            case SPECIAL_INVERTING_ARC:
                startWireData = (startWireData & 0xFFF7FFFF) | 0x00080000;
                break;
            default:
                throw new RuntimeException("ERROR: Unhandled ArcType: " + arcType);
        }
    }

    /**
     * Gets an arbitrary PIP that has both the start Node and end Node as endpoints.
     * @param startNode The start node of the returned PIP.
     * @param endNode The end node of the returned PIP.
     * @return An arbitrary PIP object that has both startNode and endNode as its endpoints or
     * null if no such PIP exists.
     */
    public static PIP getArbitraryPIP(Node startNode, Node endNode){
        // Returns null if either node is null.
        if(startNode == null || endNode == null) return null;
        // The first pass asks the end node's tile, for each start-node wire located there, for a
        // PIP from that wire to the end node's own wire index, and returns the first one found.
        Wire[] ws = startNode.getAllWiresInNode();
        // First look for a PIP in the end node's tile
        for(Wire w : ws){
            if(w.getTile() == endNode.getTile()){
                PIP pip = endNode.getTile().getPIP(w.getWireIndex(), endNode.getWireIndex());
                if(pip != null) return pip;
            }
        }

        // Otherwise, group the start wires by tile and check each tile shared with the end node
        Map<Tile,List<Wire>> startWires = new HashMap<>();
        // Grouping the start wires by tile lets each end-node wire below find its candidates with
        // one map lookup.
        for(Wire w : ws){
            startWires.computeIfAbsent(w.getTile(), t -> new ArrayList<>()).add(w);
        }
        // Tries each pair of start and end wires that share a tile, in the order the node arrays
        // give, returns the first PIP either lookup finds, and returns null when none is found.
        for(Wire w : endNode.getAllWiresInNode()){
            List<Wire> wList = startWires.get(w.getTile());
            if(wList != null) {
                // Check to see if the PIPs exist
                for (Wire w0 : wList) {
                    if (w0 != null) {
                        PIP pip = w0.getTile().getPIP(w0.getWireIndex(), w.getWireIndex());
                        if (pip != null) return pip;
                        pip = w.getTile().getPIP(w0.getWireIndex(), w.getWireIndex());
                        if (pip != null) return pip;
                    }
                }
            }
        }
        return null;
    }
}
