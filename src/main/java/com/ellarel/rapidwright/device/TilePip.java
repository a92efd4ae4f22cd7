/*
 * Decodes one packed int describing a PIP inside a tile type, with no reference to a particular
 * tile. Each accessor shifts and masks its own bit field. getWire pairs the value with a Tile to
 * make a Wire. Equality and hashing use only the packed int, so two TilePip objects with the same
 * bits are interchangeable as map keys.
 */
package com.ellarel.rapidwright.device;

/**
 * Represents a PIP (Programmable Interconnect Point) contained within a {@link Tile}.  
 * It does not contain any information as to which tile the PIP resides in.
 * Bit positions from lsb to msb 0-17 are for the index within the tile to a wire, bits 18-20 
 * are for the {@link PIPType}, bit 21 is set for hidden PIPs, bit 22 is for the inversion, bit 23 
 * indicates whether the PIP is bidirectional, bit 24 is set for buffered PIPs, bit 25 is set for
 * skipped PIPs and bit 26 is set for local PIPs.   
 */
public class TilePip {

	/**
	 * The bits of the PIP
	 */
	private int bits;
	
	/**
	 * Creates a new PIP
	 * @param bits The raw bits of the PIP
	 */
	protected TilePip(int bits){
		this.bits = bits;
	}
	
	/**
	 * Empty constructor
	 */
	private TilePip(){}
	
	/**
	 * Gets the index of the wire of this PIP
	 * @return The index within the tile of the wire of this PIP
	 */
	public final int getIndex(){
		// The mask keeps the low 18 bits, so the index ranges from 0 to 262143. For example, bits
		// 21495813 (5 | 2<<18 | 1<<22 | 1<<24) give index 5.
		return bits & 0x0003FFFF;
	}
	
	/**
	 * Gets the PIP type, see {@link PIPType}
	 * @return The type of PIP
	 */
	public final PIPType getPIPType(){ 
		// Three bits select one of eight PIPType.values slots, and the mask discards any sign
		// extension from the arithmetic shift. For 21495813, bits >> 18 is 82 and 82 & 7 is 2.
		return PIPType.values[(bits >> 18) & 0x00000007];
	}
	
	/**
	 * Indicates whether this PIP is inverted
	 * @return True if inverted, false if not
	 */
	public final boolean isInverted(){
		return ((bits >> 22) & 1) == 1;
	}
	
	/**
	 * Indicates whether this PIP is hidden (not listed as a wire connection)
	 * @return True if the hidden bit (21) is set, false if not
	 */
	public final boolean isHidden(){
		return ((bits >> 21) & 1) == 1;
	}

	/**
	 * Indicates whether this PIP is skipped when counting a node's uphill PIPs
	 * @return True if the skipped bit (25) is set, false if not
	 */
	public final boolean isSkipped(){
		return ((bits >> 25) & 1) == 1;
	}

	/**
	 * Indicates whether this PIP is bidirectional
	 * @return True if bidirectional, false if not
	 */
	public final boolean isBidirectional(){
		return ((bits >> 23) & 1) == 1;
	}
	
	/**
	 * Determines if this PIP is buffered.
	 * @return True if the buffered bit (24) is set, false if not
	 */
	public final boolean isBuffered(){
		return ((bits >> 24) & 1) == 1;
	}
	
	/**
	 * This method indicates if this PIP is local.
	 * 
	 * @return True if the local bit (26) is set, false if not
	 */
	public final boolean isLocal(){
		return ((bits>>26) & 1) == 1;
	}
	
	/**
	 * Gets the unmodified raw bits that store all the data associated with this 
	 * PIP.
	 * @return The raw bits of this PIP
	 */
	protected final int getRawValue(){
		return bits;
	}
	
	/**
	 * Creates a {@link Wire} from this PIP in the context of a specific tile.
	 * @param tile The context tile where a new Wire will come from
	 * @return A new wire that is based on the information in the PIP 
	 * together with the tile where this PIP appears.
	 */
	public final Wire getWire(Tile tile){
		// Allocates a new Wire on every call; the tile supplies the location that the packed bits
		// lack.
		return new Wire(tile, this);
	}
	
	/**
	 * Determines if the provided object is equivalent to this one
	 * @param o The other object to compare
	 * @return True if they only if they are equivalent
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null || getClass() != o.getClass()) {
			return false;
		} else {
			TilePip other = (TilePip) o;
			// Only the packed bits decide equality, and hashCode returns that same int, so the two
			// stay consistent.
			return bits == other.bits;
		}
	}

	/**
	 * Computes the hash code of this object
	 * @return The hash code
	 */
	@Override
	public int hashCode() {
		return bits;
	}
}
