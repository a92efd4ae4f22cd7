package com.ellarel.rapidwright.bitstream;

/**
 * The command codes that can be written to the CMD (command) register with a
 * type 1 write packet. The values come from the command register table of the
 * public configuration documentation.
 */
public enum CMDCode {
	/** Null command */
	NULL(0x0),
	/** Write configuration data */
	WCFG(0x1),
	/** Last frame: deasserts GHIGH_B (also LFRM) */
	DGHIGH(0x3),
	/** Begin the start-up sequence */
	START(0x5),
	/** Reset the CRC register */
	RCRC(0x7),
	/** Update the configuration clock frequency */
	SWITCH(0x9),
	/** Pulse the GRESTORE signal */
	GRESTORE(0xA),
	/** Begin the shutdown sequence */
	SHUTDOWN(0xB),
	/** Reset the DALIGN signal, end of the configuration */
	DESYNC(0xD),
	/**
	 * The reserved command written in UltraScale trailers between GRESTORE and
	 * DGHIGH. Its value is not given by the code; 0x0E is the code the command
	 * register table lists as reserved (undecided, see README).
	 */
	ULTRASCALE_RSVD(0xE),
	;

	/** The value written to the CMD register */
	private int code;

	private CMDCode(int code) {
		this.code = code;
	}

	/**
	 * Gets the value that is written to the CMD register for this command
	 * @return The command code
	 */
	public final int getCode() {
		return this.code;
	}
}
