package com.ellarel.rapidwright.bitstream;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * This is a database item for storing the configuration commands along with
 * their data to be passed to the FPGA via the bitstream configuration port
 */
public class Packet {
	
	/** The 32 bit header for the packet */
	private int header;
	
	/** The data in the packet (can be null) */
	private int[] data;
	
	/**
	 * A type 1 header with opcode 0, register 0 and a word count of 0, so it writes a single word.
	 */
	public static Packet NOOP = new Packet(PacketType.ONE.getHeaderValue());
	/**
	 * All 32 bits set; writeTo emits 0xFFFFFFFF.
	 */
	public static Packet DUMMY = new Packet(-1);
	/**
	 * Packs the four sync bytes big-endian into one word; the 0xFF masks stop sign extension of
	 * negative bytes.
	 */
	public static Packet SYNC = new Packet((0xFF & BitstreamHeader.SYNC_WORD[0])<<24 |
			                               (0xFF & BitstreamHeader.SYNC_WORD[1])<<16 |
			                               (0xFF & BitstreamHeader.SYNC_WORD[2])<<8 |
			                               (0xFF & BitstreamHeader.SYNC_WORD[3]));
	/**
	 * Packed the same way as SYNC, and written as a header-only word.
	 */
	public static Packet BUS_WIDTH_AUTO_DETECT1 = new Packet((0xFF & BitstreamHeader.BUS_WIDTH_AUTO_DETECT1[0])<<24 |
			                                                 (0xFF & BitstreamHeader.BUS_WIDTH_AUTO_DETECT1[1])<<16 |
					                                         (0xFF & BitstreamHeader.BUS_WIDTH_AUTO_DETECT1[2])<<8 |
					                                         (0xFF & BitstreamHeader.BUS_WIDTH_AUTO_DETECT1[3]));

	public static Packet BUS_WIDTH_AUTO_DETECT2 = new Packet((0xFF & BitstreamHeader.BUS_WIDTH_AUTO_DETECT2[0])<<24 |
                                                             (0xFF & BitstreamHeader.BUS_WIDTH_AUTO_DETECT2[1])<<16 |
                                                             (0xFF & BitstreamHeader.BUS_WIDTH_AUTO_DETECT2[2])<<8 |
                                                             (0xFF & BitstreamHeader.BUS_WIDTH_AUTO_DETECT2[3]));
	/**
	 * Dummy constructor for an empty data packet with a given header value
	 * @param header The 32bit value for the header of this packet
	 */
	public Packet(int header) {
		this.header = header;
	}
	
	/**
	 * Creates a new data packet with a single word of data
	 * @param header The 32bit header value of the packet
	 * @param data An integer containing the data to be sent to the device in this particular packet
	 */
	public Packet(int header, int data) {
		this.header = header;
		this.data = new int[] { data };
	}
	
	/**
	 * Creates a new command packet given the CMDCode of the command
	 * to be executed
	 * @param command CMD control register command to be made as a Packet
	 */
	public Packet(CMDCode command) {
	    header = PacketType.ONE.getHeaderValue() | OpCode.WRITE.getHeaderValue() | RegisterType.CMD.getHeaderValue() | 1;
	    data = new int[]{command.getCode()};
	}
	
	/**
	 * Creates a full packet instance with given header and data
	 * @param header The 32bit header of the packet
	 * @param data The data words to be sent directly to the device
	 */
	public Packet(int header, int[] data) {
		this.header = header;
		// The array is held without copying, so later changes by the caller show up in the packet,
		// in equals and in hashCode.
		this.data = data;
	}
	
	/**
	 * Accesses the data words of this packet
	 * @return The data words of this packet
	 */
	public int[] getData() {
		return this.data;
	}
	
	/**
	 * Accesses the data words of this packet
	 * @param data data to set to the packet
	 */
	public void setData(int[] data) {
		this.data = data;
	}
	
	/**
	 * Accesses the full packet header.
	 * @return The 32bit value of the header word
	 */
	public int getHeader() {
		return this.header;
	}
	
	/**
	 * Gets the number of words that will follow this header.
	 * @return The number of data words to follow this header
	 */
	public int getWordCount() {
		// The count comes from the header, not from data.length, and the two can differ; a
		// RESERVED type masks to 0.
		return this.header & PacketType.getPacketType(this.header).getWordCountMask();
	}
	
	/**
	 * Gets the register for this packet (null for Type2 packets)
	 * @return The register for this packet; null if Type2 packet
	 */
	public RegisterType getRegister() {
		// Type 2 headers carry no register field; they apply to the register from the preceding
		// type 1 packet.
		if(PacketType.getPacketType(this.header) == PacketType.ONE) {
			return RegisterType.getRegisterTypeFromHeader(this.header);
		}
		return null;
	}
	
	/**
	 * Gets the opcode for this packet
	 * @return The opcode of the packet
	 */
	public OpCode getOpCode() {
		return OpCode.getOpCodeFromHeader(this.header);
	}
	
	public boolean isTypeOnePacket() {
	    if (getPacketType() == PacketType.ONE){
            return true;
        }
        return  false;
    }

    public boolean isTypeTwoPacket() {
        if (getPacketType() == PacketType.TWO){
            return true;
        }
        return  false;
    }

    public PacketType getPacketType() {
        return PacketType.getPacketType(this.header);
    }

	/**
	 * Describes the packet type, register, opcode, word count and header of this packet
	 * @return A readable description of the packet
	 */
	@Override
	public String toString() {
		PacketType t = getPacketType();
		// The register is shown only for type 1, since getRegister is null otherwise.
		String regStr = (t == PacketType.ONE) ? (", Reg=" + getRegister()) : "";
		String str = "PacketType=" + t + regStr + ", OpCode=" + getOpCode() + ", WordCount=" + getWordCount() + " 0x" + Integer.toHexString(this.header);
		// Relies on data holding at least one word whenever the header count is above zero; a null
		// or empty data array then throws.
		if(getWordCount() > 0) {
			str += "\n\t0x" + Integer.toHexString(this.data[0]);
		}
		if(getWordCount() > 1) {
			str += "\n\t...";
		}
		return str;
	}

    private static void writeWord(OutputStream out, int intVal) throws IOException {
        // Big-endian byte order; OutputStream.write keeps only the low 8 bits, so the first byte
        // needs no mask.
        out.write(intVal >>> 24);
        out.write(intVal >>> 16 & 0xFF);
        out.write(intVal >>> 8 & 0xFF);
        out.write(intVal & 0xFF);
    }

	/**
	 * Writes the header and data directly to the output stream
	 * @param out an open output stream to write to
	 * @throws IOException exception thrown on write error
	 */
	protected final void writeTo(OutputStream out) throws IOException {
	    writeWord(out, this.header);
		// A null data array writes the header alone, matching the single-word constructor.
		if(this.data != null) {
			for (int d : this.data) {
				writeWord(out, d);
			}
		}
	}
	
	/**
	 * Creates a new Type 1 packet
	 * @param opCode The opcode for the operation of this packet
	 * @param registerType The register for the packet
	 * @param wordCount The number of words to allocate for data
	 * @return A new Type 1 data-null packet
	 */
	public static Packet newType1(OpCode opCode, RegisterType registerType, int wordCount) {
		return newType1(opCode, registerType, new int[wordCount]);
	}
	
	/**
	 * Creates a new Type 1 packet
	 * @param opCode The opcode for the operation of this packet
	 * @param registerType The register for the packet
	 * @param data The data words in the packet
	 * @return A new Type 1 packet with the provided data
	 */
	public static Packet newType1(OpCode opCode, RegisterType registerType, int[] data) {
		int len = data.length;
		// An array length is never negative, so only the upper limit check can fire.
		if(len < 0) {
			throw new RuntimeException("ERROR: Cannot have a negative (" + len + ") word count when creating a new type 1 packet.");
		} else if (len > PacketType.TYPE1_WORD_COUNT_MASK){
			throw new RuntimeException("ERROR: Attempting to add more words than capacity for a type 1 packet: " + 
		                               len + ", packet type 1 limit: " + PacketType.TYPE1_WORD_COUNT_MASK);
		}
		// Type, opcode, register and count sit in separate bit fields, so OR builds the header
		// without overlap as long as len fits the mask.
		return new Packet(PacketType.ONE.getHeaderValue() | opCode.getHeaderValue() | registerType.getHeaderValue() | len, data);
	}
	
	/**
	 * Creates a new Type 2 packet
	 * @param opCode The opcode for the operation of this packet
	 * @param wordCount The number of data words to be in the packet
	 * @return A new Type 2 data-null packet
	 */
	public static Packet newType2(OpCode opCode, int wordCount) {
		return newType2(opCode, new int[wordCount]);
	}
	
	/**
	 * Creates a new Type 2 packet
	 * @param opCode The opcode for the operation of this packet
	 * @param data The data words to be in the packet
	 * @return A new Type 2 packet filled with the data from data 
	 */
	public static Packet newType2(OpCode opCode, int[] data) {
		int len = data.length;
		if(len < 0) {
			throw new RuntimeException("ERROR: Cannot have a negative (" + len + ") word count when creating a new type 2 packet.");
		} else if (len > PacketType.TYPE2_WORD_COUNT_MASK){
			throw new RuntimeException("ERROR: Attempting to add more words than capacity for a type 2 packet: " + 
		                               len + ", packet type 2 limit: " + PacketType.TYPE2_WORD_COUNT_MASK);
		}
		// No register bits are set; the device uses the register of the preceding type 1 packet.
		return new Packet(PacketType.TWO.getHeaderValue() | opCode.getHeaderValue() | len, data);
	}

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses array contents rather than identity, matching equals, so equal packets hash alike.
        result = prime * result + Arrays.hashCode(data);
        result = prime * result + header;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals a plain Packet.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Packet other = (Packet) obj;
        if (!Arrays.equals(data, other.data)) {
            return false;
        }
        if (header != other.header) {
            return false;
        }
        return true;
    }
}
