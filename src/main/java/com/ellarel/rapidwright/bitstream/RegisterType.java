package com.ellarel.rapidwright.bitstream;

/**
 * The different register types, bit strings that represent device configuration registers
 */
public enum RegisterType {
	/** CRC Register */
	CRC(true, true, 0x0, "CRC Register"),
	/** Frame Address Register */
	FAR(true, true, 0x1, "Frame Address Register"),
	/** Frame Data Register, Input Register (write configuration data) */
	FDRI(false, true, 0x2, "Frame Data Register, Input Register (write configuration data)"),
	/** Frame Data Register, Output Register (read configuration data) */
	FDRO(true, false, 0x3, "Frame Data Register, Output Register (read configuration data)"),
	/** Command Register */
	CMD(true, true, 0x4, "Command Register"),
	/** Control Register 0 */
	CTL0(true, true, 0x5, "Control Register 0"),
	/** Masking Register for CTL0 and CTL1 */
	MASK(true, true, 0x6, "Masking Register for CTL0 and CTL1"),
	/** Status Register */
	STAT(true, false, 0x7, "Status Register"),
	/** Legacy Output Register for daisy chain */
	LOUT(false, true, 0x8, "Legacy Output Register for daisy chain"),
	/** Configuration Option Register 0 */
	COR0(true, true, 0x9, "Configuration Option Register 0"),
	/** Multiple Frame Write Register */
	MFWR(false, true, 0xA, "Multiple Frame Write Register"),
	/** Initial CBC Value Register */
	CBC(false, true, 0xB, "Initial CBC Value Register"),
	/** Device ID Register */
	IDCODE(true, true, 0xC, "Device ID Register"),
	/**  User Access Register */
	AXSS(true, true, 0xD, "User Access Register"),
	/** Configuration Option Register 1 */
	COR1(true, true, 0xE, "Configuration Option Register 1"),
	/** Reserved 15 */
	RSVD15(true, true, 0xF, "Reserved 15"),
	/** Warm Boot Start Address Register */
	WBSTAR(true, true, 0x10, "Warm Boot Start Address Register"),
	/** Watchdog Timer Register */
	TIMER(true, true, 0x11, "Watchdog Timer Register"),
	/** Reserved 18 */
	RSVD18(true, true, 0x12, "Reserved 18"),
	/** Reserved 19 */
	RSVD19(true, true, 0x13, "Reserved 19"),
	/** Reserved 20 */
	RSVD20(true, true, 0x14, "Reserved 20"),
	/** Reserved 21 */
	RSVD21(true, true, 0x15, "Reserved 21"),
	/** Boot History Status Register */
	BOOTSTS(true, false, 0x16, "Boot History Status Register"),
	/** Reserved 23 */
	RSVD23(true, true, 0x17, "Reserved 23"),
	/** Control Register 1 */
	CTL1(true, true, 0x18, "Control Register 1"),
    /** Reserved 25 */
	RSVD25(true, true, 0x19, "Reserved 25"),
	/** Reserved 26 */
	RSVD26(true, true, 0x1A, "Reserved 26"),
    /** Reserved 27 */
	RSVD27(true, true, 0x1B, "Reserved 27"),
    /** Reserved 28 */
	RSVD28(true, true, 0x1C, "Reserved 28"),
    /** Reserved 29 */
	RSVD29(true, true, 0x1D, "Reserved 29"),
    /** Reserved 30 */
	RSVD30(true, true, 0x1E, "Reserved 30"),
	/** BPI/SPI Configuration Options Register */
	BSPI(true, true, 0x1F, "BPI/SPI Configuration Options Register"),
	;
	
	/**
	 * The mask is six bits wide (bits 13 to 18) while REG_ADDR_WIDTH is 5, so extracted values can
	 * reach 63.
	 */
	private static int REG_ADDR_MASK = 0x3F<<13;
	private static int REG_ADDR_MASK_LSB = 0xD;
	/**
	 * Five bits cover the 32 addresses 0x00 to 0x1F defined here.
	 */
	public static int REG_ADDR_WIDTH = 5;
	
	/** Semantic describing of the ability to read data from this register */
	private boolean canRead;
	/** Semantic describing of the ability to write data to this register */
	private boolean canWrite;
	/** The data word representation of this register */
	private int address;
	/** The semantic description of the register */
	private String description;
	
	/** Static list of values to avoid copying overhead */
	public static final RegisterType[] values = values();
	
	/**
	 * A basic constructor which creates a new register with the given values
	 * @param canRead semantic for ability to read from this register
	 * @param canWrite semantic for ability to write to this register
	 * @param address The data word representation of this register
	 * @param description A semantic description of the register
	 */
	private RegisterType(boolean canRead, boolean canWrite, int address, String description) {
		this.canRead = canRead;
		this.canWrite = canWrite;
		this.address = address;
		this.description = description;
	}
	
	/**
	 * Gets the semantic for ability to read from this register
	 * @return true if this register can be read from, false otherwise
	 */
	public final boolean canRead() {
		return this.canRead;
	}
	
	/**
	 * Gets the semantic for ability to write to this register
	 * @return true if this register can be written to, false otherwise
	 */
	public final boolean canWrite() {
		return this.canWrite;
	}
	
	/**
	 * Gets the data word representation of this register
	 * @return The address of this register
	 */
	public final int getAddress() {
		return this.address;
	}
	
	/**
	 * Gets the semantic description of this register
	 * @return The description for this register
	 */
	public final String getDescription() {
		return this.description;
	}
	
	/**
	 * Gets the register type for a 32-bit header
	 * @param header the header of the packet to get the register for
	 * @return the instance of the RegisterType with address from header, null if not a type 1 packet
	 */
	public static RegisterType getRegisterTypeFromHeader(int header) {
		if(PacketType.getPacketType(header) != PacketType.ONE) {
			return null;
		}
		// Example: header 0x30008001 masks to 0x8000, which shifts down to address 4, giving CMD.
		return getRegisterType((header & REG_ADDR_MASK)>>>REG_ADDR_MASK_LSB);
	}
	
	/**
	 * Gets the register from the given address for a register type
	 * @param registerTypeAddress The encoded address for the register
	 * @return The instance of the RegisterType, null if invalid address
	 */
	public static RegisterType getRegisterType(int registerTypeAddress) {
		// Addresses above 0x1F that the six-bit mask can yield give null, so callers of
		// getRegister must allow for it.
		if(registerTypeAddress >= CRC.getAddress() && registerTypeAddress <= BSPI.getAddress()) {
			// Indexing by address holds only because constants are declared in address order with
			// no gaps from 0 to 0x1F; reordering would break lookup.
			return values[registerTypeAddress];
		}
		return null;
	}
	
	/**
	 * Returns the 32-bit value that represents this register when bit shifted within a header
	 * @return The shifted register address
	 */
	public final int getHeaderValue() {
		// Example: FDRI address 0x2 shifts to 0x4000 in the header.
		return this.address << REG_ADDR_MASK_LSB;
	}
}
