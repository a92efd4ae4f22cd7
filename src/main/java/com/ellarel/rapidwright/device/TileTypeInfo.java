/*
 * Holds the routing tables of one tile type: wire names, a name-to-index map and packed wire
 * flags. For each wire index it also holds the uphill and downhill TilePip arrays, alongside site
 * definitions, a base address, a primitive index map and an optional extra int table. The wire
 * index is the shared key across wireNames, wireFlags, uphillPips and downhillPips. The
 * constructor sizes all of these to one count, and the setters later replace whole arrays. Wire
 * flags are decoded here into a kind, a single flag bit and a block id. Identity rests on the tile
 * type enum alone.
 */
package com.ellarel.rapidwright.device;

import java.util.HashMap;

/**
 * This class holds the wires, PIPs and site definitions 
 * of a tile type.
 */
public final class TileTypeInfo {

	/**
	 * The enumerated type of this tile
	 */
	private TileTypeEnum type;
	
	/**
	 * The base address of this tile type
	 */
	private int baseAddress;
	
	/**
	 * The site definitions of this tile type 
	 */
	private SiteDefinition[] nodes;
	
	/**
	 * The wire names of the tile 
	 */
	private String[] wireNames;
	
	/**
	 * A HashMap of wire enumeration values of this tile 
	 */
	private HashMap<String, Integer> wireIndexMap;
	
	/**
	 * The wire flags array 
	 */
	private int[] wireFlags;
	
	/**
	 * The uphill PIPs for each wire
	 */
	private TilePip[][] uphillPips;
	
	/**
	 * The downhill PIPs for each wire
	 */
	private TilePip[][] downhillPips;
	
	/**
	 * Map of primitive indices of this tile type
	 */
	private HashMap<Integer, Integer> primitiveIndexMap;
	
	/**
	 * This is used to store any additional data tile types need for special cases.
	 */
	private int[][] extraData;
	
	
	/**
	 * Allocates nodeLength site definition slots and fpl slots in each per-wire array. Every
	 * element, including each inner PIP array, starts null. Both maps start empty; this class
	 * never fills them, so they are filled through the maps the getters return.
	 */
	protected TileTypeInfo(TileTypeEnum type, int nodeLength, int fpl){
		this.type = type;
		nodes = new SiteDefinition[nodeLength];
		wireNames = new String[fpl];
		wireFlags = new int[fpl];
		uphillPips = new TilePip[fpl][];
		downhillPips = new TilePip[fpl][];
		wireIndexMap = new HashMap<String, Integer>();
		primitiveIndexMap = new HashMap<Integer, Integer>();
	}
	
	/**
	 * Leaves every field null, including type, so getName and toString throw a
	 * NullPointerException on such an instance.
	 */
	private TileTypeInfo(){}
	
	/**
	 * Gets the name of this tile type
	 * @return The name of this tile type
	 */
	public final String getName(){
		return type.toString();
	}
	
	/**
	 * Gets the enumerated type of this tile
	 * @return The enum representing this tile
	 */
	public final TileTypeEnum getType(){
		return type;
	}
	
	/**
	 * Gets the nodes within this type of tile
	 * @return The nodes
	 */
	public final SiteDefinition[] getNodes(){
		return nodes;
	}
	
	/**
	 * Gets the wire names within this tile
	 * @return The array of wire names within this tile
	 */
	public final String[] getWireNames(){
		return wireNames;
	}
	
	/**
	 * Gets the number of wires within this tile
	 * @return The number of wires on this tile
	 */
	public final int getWireCount(){
		// Counts wireNames only. Once the setters install arrays of different lengths, this count
		// can disagree with wireFlags and the PIP tables.
		return wireNames.length;
	}
	
	/**
	 * Retrieves an individual wire name from the list of wire names.
	 * @param i the index of the desired wire name
	 * @return the name of the wire at position i
	 */
	public final String getWireName(int i){
		// No range check: an index outside 0 to getWireCount()-1 throws
		// ArrayIndexOutOfBoundsException.
		return wireNames[i];
	}

	/**
	 * Gets the uphill PIPs for this tile type
	 * @return The uphill PIPs for this tile type
	 */
	public final TilePip[][] getUphillPips(){
		// Returns the internal outer array itself, indexed by wire index, so edits through it
		// change this tile type.
		return uphillPips;
	}
	
	/**
	 * Gets the downhill PIPs for this tile type
	 * @return The downhill PIPs for this tile type
	 */
	public final TilePip[][] getDownhillPips(){
		return downhillPips;
	}
	
	/**
	 * Sets the nodes for this tile type
	 * @param nodes The array of nodes
	 */
	protected final void setNodes(SiteDefinition[] nodes){
		this.nodes = nodes;
	}
	
	/**
	 * Sets the wire names for this tile type
	 * @param wireNames The array of wire names
	 */
	protected final void setWireNames(String[] wireNames){
		// None of the setters checks array lengths against the others. Keeping one slot per wire
		// index in every per-wire array is left to the caller.
		this.wireNames = wireNames;
	}
	
	/**
	 * Sets the wire flags for this tile type
	 * @param wireFlags An array of bit flags
	 */
	protected final void setWireFlags(int[] wireFlags){
		this.wireFlags = wireFlags;
	}

	/**
	 * Sets the uphill pips for this tile type
	 * @param uphillPips The uphill pips
	 */
	protected final void setUphillPips(TilePip[][] uphillPips){
		this.uphillPips = uphillPips;
	}

	/**
	 * Sets the downhill pips for this tile type
	 * @param downhillPips The downhill pips for this tile type
	 */
	protected final void setDownhillPips(TilePip[][] downhillPips){
		this.downhillPips = downhillPips;
	}
	
	/**
	 * Gets the block id of this wire (bits 19 and up of its flags).
	 * @param wireIndex The index to the wire
	 * @return The id of the block
	 */
	public final int getWireBlock(int wireIndex){
		// The unsigned shift leaves the top 13 bits as a non-negative id from 0 to 8191. Flags
		// 0x00A50000 give block 20.
		return wireFlags[wireIndex] >>> 19;
	}
	
	/**
	 * Gets the wire kind flags (bits 16-17 of the wire flags).
	 * @param wireIndex The index of the wire
	 * @return The wire kind flags
	 */
	private int getWireKind(int wireIndex){
		// Masks bits 16 and 17 and shifts them down, giving a kind from 0 to 3. For 0x00A50000 the
		// kind is 1.
		return (wireFlags[wireIndex] & 0x00030000) >>> 16;
	}
	
	/**
	 * Determines if this wire has a non-zero wire kind.
	 * @param wireIndex The index of the wire
	 * @return True if the wire kind is not 0, false if not
	 */
	public final boolean hasWireKind(int wireIndex){
		// Kind 3 counts as having a kind here but matches neither isWireKindOne nor isWireKindTwo.
		return (getWireKind(wireIndex) != 0);
	}
	
	/**
	 * Determines if this wire is of wire kind two.
	 * @param wireIndex The index of the wire
	 * @return True if the wire kind is 2, false if not
	 */
	public final boolean isWireKindTwo(int wireIndex){
		return (getWireKind(wireIndex) == 2);
	}
	
	/**
	 * Determines if this wire is of wire kind one.
	 * @param wireIndex The index of the wire
	 * @return True if the wire kind is 1, false if not
	 */
	public final boolean isWireKindOne(int wireIndex){
		return (getWireKind(wireIndex) == 1);
	}
	
	/**
	 * Gets the ordinal of the {@link IntentCode} of this wire (bits 0-15 of its flags).
	 * @param wireIndex The index of the wire
	 * @return The intent code ordinal
	 */
	public final int getIntentCodeOrdinal(int wireIndex){
		return wireFlags[wireIndex] & 0x0000FFFF;
	}

	/**
	 * Tests to see if the flag on this wire is set (bit 18).
	 * @param wireIndex The index of the wire
	 * @return True if the flag is set, false otherwise
	 */
	public final boolean isWireFlagSet(int wireIndex){
		// Tests bit 18 alone; 0x00A50000 has it set.
		return (wireFlags[wireIndex] & 0x00040000) == 0x00040000;
	}
	
	/**
	 * Gets the HashMap that maps wire names to their integer indices in the tile
	 * @return The wire index map
	 */
	public final HashMap<String, Integer> getWireIndexMap(){
		return wireIndexMap;
	}
	
	/**
	 * Gets the index from the tile type of the wire
	 * @param name Name of the wire
	 * @return The index to the wire in question within the tile
	 */
	public final Integer getWireIndex(String name){
		// Returns null for a name absent from the map, so unboxing the result into an int without
		// a check throws a NullPointerException.
		return wireIndexMap.get(name);
	}
	
	/**
	 * Gets the uphill PIPs of the wire at the specified index
	 * @param index The index of the wire of interest
	 * @return The array of uphill PIPs of the wire index
	 */
	public final TilePip[] getUphillPipsAt(int index){
		// An index at or past the end returns null, and so does an in-range wire whose inner array
		// was never assigned. Callers must therefore treat null as no PIPs; a negative index still
		// throws.
		if(index >= uphillPips.length) return null;
		return uphillPips[index];
	}
	
	/**
	 * Gets the downhill PIPs of the wire at the specified index
	 * @param index The index of the wire to get the PIPs
	 * @return The array of downhill PIPs
	 */
	public final TilePip[] getDownhillPipsAt(int index){
		if(index >= downhillPips.length) return null;
		return downhillPips[index];
	}

	/**
	 * Gets the base address of this tile type.
	 * @return The base address of this tile
	 */
	public final int getBaseAddress() {
		return baseAddress;
	}

	/**
	 * Sets the base address of this tile type.
	 * @param baseAddress The base address for this tile to set
	 */
	public final void setBaseAddress(int baseAddress) {
		this.baseAddress = baseAddress;
	}

	/**
	 * Gets the map of primitive indices of this tile type.
	 * @return The primitive index map
	 */
	public final HashMap<Integer, Integer> getPrimitiveIndexMap() {
		return primitiveIndexMap;
	}

	/**
	 * Extra slot for any additional data tile types may need.
	 * @return The extra data
	 */
	public final int[][] getExtraData() {
		return extraData;
	}

	/**
	 * Extra slot for any additional data tile types may need.
	 * @param extraData The data to extraData
	 */
	public final void setExtraData(int[][] extraData) {
		this.extraData = extraData;
	}

	@Override
	public final String toString() {
		return type.toString();
	}
	
	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes only the enum, consistent with equals. Wire data, PIPs and sites do not affect
		// identity, so two instances for the same tile type act as the same map key.
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TileTypeInfo other = (TileTypeInfo) obj;
		if (type != other.type)
			return false;
		return true;
	}
}
