package com.ellarel.rapidwright.bitstream;

/**
 * The different packet types, this values describe the size limitation of the packet within the bitstream
 */
public enum PacketType {
	/** Packet type 1, allows up to 11bit word count of a single register */
	ONE(0x1<<29),
	/** Packet type 2, allows up to 27bit word count, sets the previously written register as the register of this packet */
	TWO(0x1<<30),
	/** Dummy type, does not have a valid header */
	RESERVED(0x0);
	
	/**
	 * Top three bits 31 to 29; any pattern other than 001 or 010 counts as RESERVED.
	 */
	private static int HEADER_TYPE_MASK = 0x7<<29;
	/** The mask of the bits that are allocated for word count in a Type 1 packet */
	public static int TYPE1_WORD_COUNT_MASK = 0x7FF;
	/** The mask of the bits that are allocated for word count in a Type 2 packet */
	public static int TYPE2_WORD_COUNT_MASK = 0x7FFFFFF;
	
	/** Container for the top 3 bits of 32 for packet type */
	private int header;
	/** A lookup array of the values */
	public static final PacketType[] values = values();
	
	/**
	 * The internally used constructor for a PacketType
	 * @param v the header value of the type
	 */
	private PacketType(int v) {
		this.header = v;
	}
	
	/**
	 * Gets the max number of words that can be allocated to a packet of this type
	 * @return Max number of allocated words to this type of packet
	 */
	public final int getMaxNumWords() {
		// Example: type 1 mask 0x7FF gives 2047 words; RESERVED gives 0.
		return this.getWordCountMask();
	}
	
	/**
	 * Gets the word count mask for this packet type
	 * @return The flipped bits for the word count of the given packet type
	 */
	public final int getWordCountMask() {
		if(this == PacketType.ONE)
			return PacketType.TYPE1_WORD_COUNT_MASK;
		else if(this == PacketType.TWO)
			return PacketType.TYPE2_WORD_COUNT_MASK;
		else 
			return 0;
	}
	
	/**
	 * Extracts the header from a full packet.
	 * @param header The 32 bit header from a packet
	 * @return Matching packet type based on the header
	 */
	public static PacketType getPacketType(int header) {
		// Only the type bits are compared, so opcode, register and count bits do not affect the
		// result.
		int pt = HEADER_TYPE_MASK & header;
		if(ONE.header == pt) {
			return ONE;
		} else if(TWO.header == pt) {
			return TWO;
		} else {
			return RESERVED;
		}
	}
	
	/**
	 * Gets the overlapping data word which represents this packet type (only the top 3 bits are used)
	 * @return 32bit representation word for the class of this packet type to be used in a header (may not be complete header)
	 */
	public final int getHeaderValue() {
		return this.header;
	}
}
