package com.ellarel.rapidwright.bitstream;

/**
 * The block types of the frame address register (FAR). The ordinal of each
 * constant is its encoding in the FAR block type field, so {@link #values} can
 * be indexed directly by a decoded block type.
 */
public enum BlockType {
	/** Interconnect and block configuration (CLB, I/O, CLK) */
	CLB,
	/** Block RAM content */
	BRAM_CONTENT,
	/** CFG_CLB, not written by a normal bitstream */
	CFG_CLB,
	/** Reserved 3 */
	RESERVED_3,
	/** Reserved 4 */
	RESERVED_4,
	/** Reserved 5 */
	RESERVED_5,
	/** Reserved 6 */
	RESERVED_6,
	/** Reserved 7, written by the trailer FAR to end the configuration */
	RESERVED_7,
	;

	/** Container for accessing all BlockTypes as an array, indexed by encoding */
	public static final BlockType[] values = values();

	/**
	 * Gets the value of this block type in the FAR block type field
	 * @return The block type encoding
	 */
	public final int getBlockTypeEncoding() {
		return ordinal();
	}
}
