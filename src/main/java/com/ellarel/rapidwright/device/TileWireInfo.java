/*
 * Stores one tile type's wire entries as a bare int array and splits each int on demand into a
 * 21-bit node entry and an 11-bit wire entry. The array is kept and returned exactly as given.
 * Equality and hashing combine the array contents with the tile type, so instances built from
 * equal arrays for the same type compare equal.
 */
package com.ellarel.rapidwright.device;

import com.ellarel.rapidwright.util.FileTools;

import java.util.Arrays;

/**
 * This class holds the wire connections of a tile type, each packed
 * as a node entry and a wire entry.
 */
public final class TileWireInfo {

	/**
	 * The packed wire connections in this tile
	 */
	private int[] wires;
	
	/**
	 * The type of tile these wires belong to
	 */
	private TileTypeEnum tileType;
	
	/**
	 * Constructor for creating new wire info
	 * @param tileType The type of tile these wires belong to
	 * @param wires The packed wire entries
	 */
	public TileWireInfo(TileTypeEnum tileType, int[] wires){
		this.tileType = tileType;
		this.wires = wires;
	}
	
	/**
	 * Empty constructor
	 */
	private TileWireInfo(){}
	
	/**
	 * Gets the packed wire entries.  Each integer contains two pieces of 
	 * information: bits 31-11 are the node entry, bits 10-0 are the wire entry.
	 * @return The wire entries, or an empty array if there are none
	 */
	public final int[] getWires(){
		// A null array is reported as the shared empty array, so callers iterating the result need
		// no null check.
		if(wires == null) return FileTools.emptyIntArray;
		return wires;
	}
	
	/**
	 * Gets the node entry (bits 31-11) of the given wire entry.
	 * @param pinIndex The index of the wire entry
	 * @return The node entry, or -1 if the index is out of range
	 */
	public final int getWireNode(int pinIndex){
		// An index past the end yields -1, which no masked entry can equal because the masks keep
		// results non-negative. Negative indices are not checked and reach the array access.
		if(pinIndex >= wires.length) return -1;
		// The arithmetic shift copies the sign bit and the 21-bit mask removes it. An entry of -1
		// gives 2097151, while (7 << 11) | 3 gives 7.
		return (wires[pinIndex] >> 11) & 0x001FFFFF;
	}
	
	/**
	 * Gets the wire entry (bits 10-0) of the given wire entry.
	 * @param pinIndex The index of the wire entry
	 * @return The wire entry, or -1 if the index is out of range
	 */
	public final int getWireFlags(int pinIndex){
		if(pinIndex >= wires.length) return -1;
		// Keeps the low 11 bits, 0 to 2047; for (7 << 11) | 3 this returns 3.
		return wires[pinIndex] & 0x000007FF;
	}
	
	/**
	 * Returns the number of wire entries.
	 * @return The number of wire entries
	 */
	public final int getWireCount(){
		return wires.length;
	}
	
	/**
	 * Gets the tile type for which this information applies.
	 * @return The tile type enumeration
	 */
	public final TileTypeEnum getTileType(){
		return tileType;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes array contents rather than identity, matching Arrays.equals in equals, so
		// separate but equal arrays hash alike.
		result = prime * result + Arrays.hashCode(wires);
		result = prime * result + ((tileType == null) ? 0 : tileType.hashCode());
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
		TileWireInfo other = (TileWireInfo) obj;
		if (!Arrays.equals(wires, other.wires))
			return false;
		// Enum constants are singletons, so reference comparison is enough for the tile type.
		if (tileType != other.tileType)
			return false;
		return true;
	}
}
