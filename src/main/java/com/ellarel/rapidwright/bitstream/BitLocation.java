package com.ellarel.rapidwright.bitstream;

/**
 * This class is used to identify a single bit in the configuration.
 */
public class BitLocation {
	private int frameIdx;
	private int bitIdx;
	private boolean inverted = false;

	/**
	 * Constructor requiring non-null values for the most basic of bit locations
	 * @param frameIdx Frame location of the bit
	 * @param bitIdx Bit index of the bit
	 */
	public BitLocation(int frameIdx, int bitIdx) {
		this.frameIdx = frameIdx;
		this.bitIdx = bitIdx;
	}

	/**
	 * Constructor requiring non-null values for all field, used when inversion is needed.
	 * @param frameIdx Frame location of the bit
	 * @param bitIdx Bit index of the bit
	 * @param isInverted Tells whether or not the bit will be or is inverted
	 */
	public BitLocation(int frameIdx, int bitIdx, boolean isInverted) {
		this.frameIdx = frameIdx;
		this.bitIdx = bitIdx;
		this.inverted = isInverted;
	}

	/**
	 * Gets the frame index offset from the start of the tile's frame.
	 * @return Frame index offset from the start of the tile's frame
	 */
	public int getFrameIdx() {
		return frameIdx;
	}

	/**
	 * Gets the bit index of the bit's location with the frame.
	 * @return Index of the bit's location with the frame
	 */
	public int getBitIdx() {
		return bitIdx;
	}
	
	/**
	 * Tells whether or not the bit is or will be inverted.
	 * @return True if bit is or will be inverted, false otherwise.
	 */
	public boolean isInverted() {
		return inverted;
	}
	
	@Override
	public String toString() {
		return (inverted ? "!" : "") + // Default inverted to empty string
				"(" + 
				String.format("%3d", frameIdx) + 
				"," + 
				String.format("%4d", bitIdx) + 
				")";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + bitIdx;
		result = prime * result + frameIdx;
		result = prime * result + (inverted ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		BitLocation other = (BitLocation) obj;
		if (bitIdx != other.bitIdx) return false;
		if (frameIdx != other.frameIdx) return false;
		if (inverted != other.inverted) return false;
		return true;
	}
}
