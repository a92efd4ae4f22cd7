/*
 * Models a configuration bitstream as a header plus a list of packets, and fills a ConfigArray of
 * frames from those packets. A new bitstream is built from a part name by generating a header
 * packet sequence, a frame-data packet and a trailer sequence. An existing one is read from a file
 * as big-endian words split into packets. configureArray walks the packets, tracking the frame
 * address from FAR writes and copying FDRI or type-two payloads frame by frame into the array,
 * recursing into nested payloads for later SLRs. The header must be set before getConfigArray,
 * configureArray or the device getters are used, since all of them derive the device from its part
 * name.
 */
package com.ellarel.rapidwright.bitstream;

import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Part;
import com.ellarel.rapidwright.device.PartNameTools;
import com.ellarel.rapidwright.device.SLR;
import com.ellarel.rapidwright.device.Series;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * This class represents an FPGA bitstream,
 * both contains the header, packet elements as well as a parsed 
 * version of the configuration, which allows for the design to be accessed conveniently.
 */
public class Bitstream {	
	/** Bitstream header */
	private BitstreamHeader header;
	/** List of packets from the bitstream file */
	private List<Packet> packets;
	/**
	 * Created lazily by getConfigArray from the header's part name and stays null until then;
	 * configureArray and assignFrameData read the field directly.
	 */
	private ConfigArray configArray;
	
	/** Set of parts that are excluded from bitstream parsing */
	private static HashSet<String> unsupportedDevices;
	
	/** Words of a nested slave-SLR payload besides its frame data, by the number of SLRs it holds */
	private static HashMap<Series,int[]> rowOffsetsBySeries;
	
	/** set of parts that need to override the default cor0 register */
	private static HashSet<String> cor0OverrideDevices;
	
	static {
		// Matched against the part's device name in checkIfDeviceSupported; any listed device is
		// rejected.
		unsupportedDevices = new HashSet<>();
		unsupportedDevices.add("xc7vh580t");
		unsupportedDevices.add("xc7vh870t");
		unsupportedDevices.add("xczu25dr");
		unsupportedDevices.add("xcvu160");
		unsupportedDevices.add("xcku085");
		unsupportedDevices.add("xcku025");
		rowOffsetsBySeries = new HashMap<>();
		// Indexed by the number of SLRs, so Series7 and UltraScalePlus accept indices 0 to 3 and
		// UltraScale only 0 to 2; for example getFrameOffset(Series.UltraScale, 2) returns 1104.
		rowOffsetsBySeries.put(Series.Series7, new int[]{0,587,1194,1801});
		rowOffsetsBySeries.put(Series.UltraScale, new int[]{0,541,1104});
		rowOffsetsBySeries.put(Series.UltraScalePlus, new int[]{0,519,1060,1601});
		
		// Matched against the device name in createHeaderPackets, where membership replaces the
		// series default COR0 value.
		cor0OverrideDevices = new HashSet<>();
		cor0OverrideDevices.add("xc7v2000t");
		cor0OverrideDevices.add("xc7vx1140t");
		cor0OverrideDevices.add("xc7vx980t");
		cor0OverrideDevices.add("xc7vx690t");
		cor0OverrideDevices.add("xc7vx550t");
		cor0OverrideDevices.add("xc7v585t");
		cor0OverrideDevices.add("xc7vx415t");
		cor0OverrideDevices.add("xc7vx485t");
		cor0OverrideDevices.add("xq7v585t");
		cor0OverrideDevices.add("xq7vx485t");
		cor0OverrideDevices.add("xq7vx690t");
		cor0OverrideDevices.add("xq7vx980t");
	}
	
	/**
	 * Constructor that takes string arguments for the design name and 
	 * part name to create a brand new bitstream.
	 * @param designName The new design name
	 * @param partName The part name
	 */
	public Bitstream(String designName, String partName) {
		// The check runs before the header is built, so a rejected part throws a RuntimeException
		// before any device or config array lookup.
		checkIfDeviceSupported(partName);				
		header = new BitstreamHeader(designName, partName);
		// getConfigArray reads the part name from the header, so the header must be assigned
		// first; the array's word size becomes the word count of the generated type-two frame-data
		// packet.
		int wordsPerFrame = getConfigArray().getWordSize();
		packets = createPacketList(getDevice(), wordsPerFrame);	
		// Copies frame data from the freshly generated packets into the config array, starting at
		// the master SLR.
		configureArray();
	}
	
	/**
	 * Creates a new empty bitstream.
	 */
	protected Bitstream() {
		
	}
	
	/**
	 * Gets the words of a nested slave-SLR payload besides its frame data: the preamble, header and
	 * trailer packets of each of its SLRs and the packets that nest them.
	 * @param s The series of the device
	 * @param idx The number of SLRs in the payload
	 * @return The padding word count
	 */
	protected static int getFrameOffset(Series s, int idx) {
		// There is no check here: a series absent from the map gives a NullPointerException, and
		// an index past the array gives an ArrayIndexOutOfBoundsException.
		return rowOffsetsBySeries.get(s)[idx];
	}
	
	/**
	 * Builds the prologue for one SLR, ending with an FDRI header and a type-two packet that
	 * announces numFrameDataWords; the caller must supply the frame data and append the trailer.
	 * Series 7 omits the second leading NOOP and the FAR write before RSVD19, and uses different
	 * COR0, COR1, MASK and CTL0 values.
	 */
	protected static List<Packet> createHeaderPackets(Device d, int numFrameDataWords, SLR slr) {
		boolean is7Series = d.getSeries() == Series.Series7;
		
		int idCode;
		if(slr.isMasterSLR()) {
			// The master SLR uses the device-wide ID code, while every other SLR looks its code up
			// by its configuration order index.
			idCode = IDCode.getIDCode(d);
		}else {
			idCode = IDCode.getIDCode(d, slr.getConfigOrderIndex());
		}
		
		List<Packet> packets = new ArrayList<>();
		
		packets.add(Packet.NOOP);
		if(!is7Series) {
			packets.add(Packet.NOOP);
		}
		packets.add(createPacket1(OpCode.WRITE, RegisterType.TIMER, 0));
		packets.add(createPacket1(OpCode.WRITE, RegisterType.WBSTAR, 0));
		packets.add(createWrCmdPacket1(CMDCode.NULL));
		packets.add(Packet.NOOP);
		packets.add(createWrCmdPacket1(CMDCode.RCRC));
		packets.add(Packet.NOOP);
		packets.add(Packet.NOOP);
		if(!is7Series) {
			packets.add(createPacket1(OpCode.WRITE, RegisterType.FAR, 0));
		}
		packets.add(createPacket1(OpCode.WRITE, RegisterType.RSVD19, 0));
		// Only the device name is checked for the override, so a listed name replaces the default
		// whatever its series.
		int cor0Val = is7Series ? 0x02003FE5 : 0x38003FE5;
		if(Bitstream.cor0OverrideDevices.contains(d.getName())) {
			cor0Val = 0x020035E5;
		}
		packets.add(createPacket1(OpCode.WRITE, RegisterType.COR0, cor0Val));
		packets.add(createPacket1(OpCode.WRITE, RegisterType.COR1, is7Series ? 0 : 0x00400000));
		packets.add(createPacket1(OpCode.WRITE, RegisterType.IDCODE, idCode));
		packets.add(createWrCmdPacket1(CMDCode.SWITCH));
		packets.add(Packet.NOOP);
		
		// Each CTL write is preceded by a MASK write, and the mask is cleared to 0 before CTL1 is
		// written.
		packets.add(createPacket1(OpCode.WRITE, RegisterType.MASK, is7Series ? 1025 : 1));
		packets.add(createPacket1(OpCode.WRITE, RegisterType.CTL0, is7Series ? 1281 : 257));
		packets.add(createPacket1(OpCode.WRITE, RegisterType.MASK, 0));
		packets.add(createPacket1(OpCode.WRITE, RegisterType.CTL1, 0));
		for(int i=0; i < 8; i++) {
			packets.add(Packet.NOOP);
		}
		packets.add(createPacket1(OpCode.WRITE, RegisterType.FAR, 0));
		packets.add(createWrCmdPacket1(CMDCode.WCFG));
		packets.add(Packet.NOOP);
		// createPacketHeader sets no word count, so this FDRI header carries no data and the
		// following type-two packet holds the frame word count.
		packets.add(createPacketHeader(OpCode.WRITE, RegisterType.FDRI));
		packets.add(Packet.newType2(OpCode.WRITE, numFrameDataWords));
		
		return packets;
	}
	
	/**
	 * Appends the epilogue in place. UltraScale, meaning neither Series 7 nor UltraScalePlus, gets
	 * an extra NOOP, the ULTRASCALE_RSVD command and 20 NOOPs, while UltraScalePlus gets one extra
	 * NOOP. DGHIGH is followed by 100 NOOPs on Series 7 and 20 otherwise, and the list always ends
	 * with DESYNC and 400 NOOPs.
	 */
	protected static void appendTrailerPackets(Device d, List<Packet> packets) {
		boolean is7Series = d.getSeries() == Series.Series7;
		boolean isUltraScalePlus = d.getSeries() == Series.UltraScalePlus;
		
		packets.add(createPacket1(OpCode.WRITE, RegisterType.CRC, 0));// Will be updated later
		packets.add(Packet.NOOP);
		packets.add(Packet.NOOP);
		packets.add(createWrCmdPacket1(CMDCode.GRESTORE));
		packets.add(Packet.NOOP);
		
		if(isUltraScalePlus) {
			packets.add(Packet.NOOP);
		}
		
		if(!is7Series && !isUltraScalePlus) {
			packets.add(Packet.NOOP);
			packets.add(createWrCmdPacket1(CMDCode.ULTRASCALE_RSVD));
			for(int i=0; i < 20; i++) {
				packets.add(Packet.NOOP);
			}
		}
		
		packets.add(createWrCmdPacket1(CMDCode.DGHIGH));
		
		int noops = is7Series ? 100 : 20;
		for(int i=0; i < noops; i++) {
			packets.add(Packet.NOOP);
		}
		
		packets.add(createWrCmdPacket1(CMDCode.START));
		packets.add(Packet.NOOP);
		int far = isUltraScalePlus ? 0x7FC0000 : 0x3BE0000;
		packets.add(createPacket1(OpCode.WRITE, RegisterType.FAR, far));
		packets.add(createPacket1(OpCode.WRITE, RegisterType.MASK, is7Series ? 1281 : 257));
		packets.add(createPacket1(OpCode.WRITE, RegisterType.CTL0, is7Series ? 1281 : 257));
		packets.add(createPacket1(OpCode.WRITE, RegisterType.CRC, 0));
		packets.add(Packet.NOOP);
		packets.add(Packet.NOOP);
		packets.add(createWrCmdPacket1(CMDCode.DESYNC));
		for(int i=0; i < 400; i++) {
			packets.add(Packet.NOOP);
		}
	}
	
	/**
	 * Header and trailer go into the same list, with the header built for the master SLR only.
	 */
	public static List<Packet> createPacketList(Device d, int numFrameDataWords) {
		List<Packet> packets = createHeaderPackets(d, numFrameDataWords, d.getMasterSLR());
		appendTrailerPackets(d, packets);
		return packets;
	}
	
	public static Packet createWrCmdPacket1(CMDCode cmd) {
		return createPacket1(OpCode.WRITE, RegisterType.CMD, cmd.getCode());
	}
	
	/**
	 * The trailing 1 is the word count, so the packet carries exactly the single data word given.
	 */
	public static Packet createPacket1(OpCode op, RegisterType reg, int data) {
		return new Packet(PacketType.ONE.getHeaderValue() | op.getHeaderValue() | reg.getHeaderValue() | 1, data);
	}

	protected static Packet createPacketHeader(OpCode op, RegisterType reg) {
		return new Packet(PacketType.ONE.getHeaderValue() | op.getHeaderValue() | reg.getHeaderValue());
	}
	
	/**
	 * Passes only when an ID code exists for the part name, its device is not in the excluded set
	 * and the part is not Versal; otherwise it throws a RuntimeException.
	 */
	public static void checkIfDeviceSupported(String partName) {
		Part p = PartNameTools.getPart(partName);
		if(IDCode.getIDCode(partName) != null && !unsupportedDevices.contains(p.getDevice()) && !p.isVersal()) {
			return;
		}
		throw new RuntimeException("ERROR: RapidWright does not support the device " + partName + " for bitstream parsing.");
	}
	
	/**
	 * Loads an existing bitstream from file.
	 * @param fileName Name of the bitstream file.
	 * @return The resulting Bitstream from file.
	 */
	public static Bitstream readBitstream(Path fileName) {
		
		Bitstream bitstream = new Bitstream();
		// The header is read first so that it consumes its bytes and readPackets starts at the
		// first packet word; the support check sits between them so a rejected part stops before
		// packet parsing.
		try(BufferedInputStream is = new BufferedInputStream(new FileInputStream(fileName.toFile()))) {
			bitstream.setHeader(BitstreamHeader.readHeader(is));
			checkIfDeviceSupported(bitstream.getPartName());
			bitstream.setPackets(readPackets(is));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return bitstream;
	}
	
	public static Bitstream readBitstream(String fileName) {
		return readBitstream(Paths.get(fileName));
	}
	
	/**
	 * Reads the next 32 bit word from the input stream, assumes big endian byte ordering.
	 * @param is Input stream of the bitstream.
	 * @return The next 32 bit word, or null if the stream ends first.
	 * @throws IOException 
	 */
	private static Integer readWord(InputStream is) throws IOException {
		int b0, b1, b2, b3;
		// A stream ending anywhere within the four bytes yields null, so a trailing partial word
		// is dropped; bytes 0x12, 0x34, 0x56, 0x78 combine to 0x12345678.
		if((b0 = is.read()) == -1) return null;
		if((b1 = is.read()) == -1) return null;
		if((b2 = is.read()) == -1) return null;
		if((b3 = is.read()) == -1) return null;
		return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
	}
	
	/**
	 * Each header word becomes a Packet whose word count decides how many data words follow. The
	 * end of the stream between packets ends the list, but an end inside a packet's data throws.
	 * Unlike parsePackets, there is no SYNC or DUMMY handling, so every word read is treated as
	 * packet content.
	 */
	private static List<Packet> readPackets(InputStream is) {
		List<Packet> packets = new ArrayList<>();		
		try {
			Integer packetHeader;
			while( (packetHeader = readWord(is)) != null) {
				Packet p = new Packet(packetHeader);
				int[] data = new int[p.getWordCount()];
				for(int i=0; i < data.length; i++) {
					Integer word = readWord(is);
					if(word == null) throw new IOException("Unexpected end of bitstream while reading packet data");
					data[i] = word;
				}
				p.setData(data);
				packets.add(p);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return packets;
	}
	
	public boolean writeBitstream(Path path) {
		return writeBitstream(path.toString());
	}

	/**
	 * Writes the header, then every packet in order; IO errors are printed and reported as false
	 * instead of being thrown.
	 */
	public boolean writeBitstream(String fileName) {
		try(BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(fileName))) {
			getHeader().write(os);
			for(Packet p : getPackets()) {
				p.writeTo(os);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public BitstreamHeader getHeader() {
		return header;
	}

	public void setHeader(BitstreamHeader header) {
		this.header = header;
	}

	public List<Packet> getPackets() {
		return packets;
	}

	public void setPackets(List<Packet> packets) {
		this.packets = packets;
	}
	
	/**
	 * Collects the data word of each single-word LOUT write except the first; writes of 5, 7 and 9
	 * give [7, 9].
	 */
	public static List<Integer> getDebugBitstreamFARWrites(Bitstream b) {
		List<Integer> fars = new ArrayList<>();
		boolean firstPad = true;
		for(Packet p : b.getPackets()) {
			if(!(p.getRegister() == RegisterType.LOUT && p.getWordCount() == 1)) {
				continue;
			}
			if(firstPad) {
				firstPad = false;
				continue;
			}
			fars.add(p.getData()[0]);
		}
		return fars;
	}
	
	/**
	 * Takes single-word FAR writes, skips the first, collapses consecutive repeats and drops the
	 * last entry: writes 0, 4, 4, 8, 12 give [4, 8]. At least one address must remain after
	 * skipping, since remove(size-1) on an empty list throws.
	 */
	public static List<Integer> getPerFrameCRCFARWrites(Bitstream b) {
		List<Integer> fars = new ArrayList<>();
		boolean firstPad = true;
		for(Packet p : b.getPackets()) {
			if(!(p.getRegister() == RegisterType.FAR && p.getWordCount() == 1)) {
				continue;
			}
			if(firstPad) {
				firstPad = false;
				continue;
			}
			int far = p.getData()[0];
			int farCount = fars.size();
			if(farCount > 0 && fars.get(farCount-1) == far) continue;
			fars.add(far);
		}
		fars.remove(fars.size()-1); // Remove the last FAR write
		return fars;
	}

	public String getDesignName() {
		return getHeader().getDesignName();
	}

	public Part getPart() {
		return PartNameTools.getPart(getHeader().getPartName());
	}
	
	public String getPartName() {
		return getHeader().getPartName();
	}
	
	public Device getDevice() {
		return Device.getDevice(getPart());
	}
	
	public Series getSeries() {
		return getDevice().getSeries();
	}
	
	/**
	 * Resolves the device from the part name string here, while getDevice goes through getPart.
	 */
	public ConfigArray getConfigArray() {
		if(configArray == null) {
			configArray = new ConfigArray(Device.getDevice(getPartName())); 
		}
		return configArray;
	}
	
	/**
	 * Ignores words until a SYNC word, then reads packets until a DUMMY word, after which it waits
	 * for the next SYNC. Each packet's data words are consumed by advancing i, so [x, SYNC, header
	 * with count 2, a, b, DUMMY] yields one packet with data [a, b].
	 */
	private static List<Packet> parsePackets(int[] bitstreamWords) {
		List<Packet> packets = new ArrayList<>();
		boolean parsingPackets = false;
		for(int i=0; i < bitstreamWords.length; i++) {
			if(!parsingPackets) {
				parsingPackets = bitstreamWords[i] == Packet.SYNC.getHeader();
				continue;
			}else {
				if(bitstreamWords[i] == Packet.DUMMY.getHeader()) {
					parsingPackets = false;
					continue;
				}				
			}
			
			Packet p = new Packet(bitstreamWords[i]);
			int[] data = new int[p.getWordCount()];
			for(int j=0; j < data.length; j++) {
				data[j] = bitstreamWords[++i];
			}
			p.setData(data);
			packets.add(p);
		}
		return packets;
	}

	
	/**
	 * A new FAR over the array starts the walk at the master SLR, and the lazily built field is
	 * returned.
	 */
	public ConfigArray configureArray() {
		FAR farAddress = new FAR(getConfigArray());
		assignFrameData(getPackets(), farAddress, getDevice().getMasterSLR());
		return configArray;
	}
	
	/**
	 * Replaces the packet list with the one the config array generates, leaving the header as is.
	 */
	public void updatePacketsFromConfigArray() {
		setPackets(getConfigArray().getPackets());
	}
	
	/**
	 * A FAR write sets the current address from its last data word. A type-two packet directly
	 * after an RSVD30 packet holds the next SLR's words, which are parsed and walked for the SLR
	 * one configuration order index higher with the same FAR object. Other FDRI or type-two
	 * packets are split into wordCount / wordsPerFrame frames, and any remainder is ignored.
	 */
	private void assignFrameData(List<Packet> packets, FAR far, SLR slr) {
		int wordsPerFrame = Frame.getWordsPerFrame(getSeries());
		boolean lastIsRsvd30 = false;
		for(Packet p : packets) {
			if(p.getRegister() == RegisterType.FAR) {
				far.setFAR(p.getData()[p.getWordCount()-1]);
			}else if(lastIsRsvd30 && p.isTypeTwoPacket()){
				SLR nextSLR = getDevice().getSLRByConfigOrderIndex(slr.getConfigOrderIndex() + 1);
				assignFrameData(parsePackets(p.getData()), far, nextSLR);
			}else if(p.getRegister() == RegisterType.FDRI || p.isTypeTwoPacket()) {
				int frames = p.getWordCount() / wordsPerFrame;
				int idx = 0;
				for(int i=0; i < frames; i++) {
					// Frames whose address is in a RESERVED_7 block are not copied.
					if(far.getBlockType() == BlockType.RESERVED_7.getBlockTypeEncoding()) {
						continue;
					}
					Frame f = configArray.getFrame(far, slr.getConfigOrderIndex());
					System.arraycopy(p.getData(), idx, f.getWords(), 0, wordsPerFrame);
					idx += wordsPerFrame;
					// At a row's last frame, two more frames of words are skipped and i advances
					// by 2 to stay aligned; with 10 words per frame, a copy from idx 0 leaves idx
					// at 10 + 20 = 30.
					if(far.isLastFrameInRow()) {
						idx += (wordsPerFrame << 1);
						i += 2;
					}
					far.incrementFAR();
				}
			}
			/*
			 * Multiple SLR bitstreams are treated as concatenations of the
			 * different SLRs. To detect the places between SLR bitstreams the
			 * register is recorded and compared to RSVD30.
			 */
			lastIsRsvd30 = p.getRegister() == RegisterType.RSVD30;
		}		
	}
	
	/**
	 * A single fresh CRC instance is given every packet in list order.
	 */
	public void updateCRCPackets() {
		CRC crc = new CRC();
		for(Packet p : getPackets()) {
			crc.updateCRC(p);
		}
	}
}
