package com.ellarel.rapidwright.bitstream;

/**
 * The different opcodes that can be used in a Packet instance.
 */
public enum OpCode {
	/** No operation, null */
	NOP(0),
	/** Read mode */
	READ(1),
	/** Write mode */
	WRITE(2),
	/** Reserved, do not use */
	RESERVED(3),
	/**
	 * Declaration order must match code values 0 to 3, since getOpCode indexes the values array
	 * directly by code.
	 */
	;
	
	/**
	 * Covers header bits 28 and 27, the two-bit opcode field.
	 */
	private static int OPCODE_MASK = 0x1<<28 | 0x1<<27;
	private static int OPCODE_MASK_LSB = 27;
	
	/** Container for the value of each OpCode */
	private int code;
	/** Container for accessing all OpCodes as an array */
	public static final OpCode[] values = values();
	
	/**
	 * Private constructor Creates a new instance of the given opcode
	 * @param value The integer value associated with this opcode
	 */
	private OpCode(int value) {
		this.code = value;
	}
	
	/**
	 * Converts a full header and returns an OpCode instance
	 * @param header the 32bit value for the header word
	 * @return A matching OpCode instance to the bit pattern 
	 */
	public static OpCode getOpCodeFromHeader(int header) {
		// Example: a header of 0x30008001 masks to 0x10000000, which shifts down to 2, giving
		// WRITE.
		return getOpCode((OPCODE_MASK & header) >>> OPCODE_MASK_LSB);
	}
	
	/**
	 * Gets the opcode from the given integer value
	 * @param value The value of the opcode to return
	 * @return An instance of the opcode with value value, null if value is not a valid opcode
	 */
	public static OpCode getOpCode(int value) {
		if(value >= NOP.getCode() && value <= RESERVED.getCode()) {
			// Safe to index only because ordinal equals code for every constant.
			return values[value];
		}
		return null;
	}
	
	/**
	 * Gets the binary code that identifies this opcode
	 * @return the sub-word value
	 */
	public final int getCode() {
		return this.code;
	}
	
	/**
	 * Returns the 32-bit value that represents this opcode when bit shifted within a header
	 * @return The shifted opcode value
	 */
	public final int getHeaderValue() {
		return this.code << OPCODE_MASK_LSB;
	}
}
