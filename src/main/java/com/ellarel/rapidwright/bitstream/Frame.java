package com.ellarel.rapidwright.bitstream;

import com.ellarel.rapidwright.device.Series;
import com.ellarel.rapidwright.device.Tile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Frame {
	private static int bitsPerWord = 32;

	private static Map<Series, Integer> wordsPerFrameBySeries = new HashMap<>();
	private static Map<Integer, Series> seriesByWordCount;
	private static Map<Series, Integer> framesPerTileRowBySeries = new HashMap<>(); 
	private int[] words;
	private int address;

	private static Map<Series, Integer> eccBitCountBySeries = new HashMap<>(); 
	private static Map<Series, Integer> eccStartBitBySeries = new HashMap<>();
	
	static {
		// Per-series frame geometry: words per frame, frames per tile row, and the ECC bit count
		// and starting bit inside the frame.
		wordsPerFrameBySeries.put(Series.Series7, 101);
		framesPerTileRowBySeries.put(Series.Series7, 8);
		eccBitCountBySeries.put(Series.Series7, 13);
		eccStartBitBySeries.put(Series.Series7, bitsPerWord*50);
		
		wordsPerFrameBySeries.put(Series.UltraScale, 123);
		framesPerTileRowBySeries.put(Series.UltraScale, 8);
		eccBitCountBySeries.put(Series.UltraScale, 48);
		eccStartBitBySeries.put(Series.UltraScale, bitsPerWord*60);
		
		wordsPerFrameBySeries.put(Series.UltraScalePlus, 93);
		framesPerTileRowBySeries.put(Series.UltraScalePlus, 6);
		eccBitCountBySeries.put(Series.UltraScalePlus, 48);
		eccStartBitBySeries.put(Series.UltraScalePlus, bitsPerWord*45);

		// Versal has no frame size. A Frame built for it fails, because the array size -1 is
		// negative.
		wordsPerFrameBySeries.put(Series.Versal, -1);
		
		// Reverse map
		seriesByWordCount = new HashMap<>();
		for(Map.Entry<Series, Integer> e : wordsPerFrameBySeries.entrySet()) {
			seriesByWordCount.put(e.getValue(), e.getKey());
		}
	}

	/**
	 * Unboxing throws a NullPointerException for a series that is not in the table.
	 */
	public static int getWordsPerFrame(Series series){
		return wordsPerFrameBySeries.get(series);
	}

	public Frame(Series series, int address){
		words = new int[getWordsPerFrame(series)];
		this.address = address;
	}
	
	public int[] getWords(){
		return words;
	}
	
	/**
	 * The array is stored without copying, and its length decides getSeries and which ECC routine
	 * runs.
	 */
	public void setWords(int[] words){
		this.words = words;
	}

	public boolean copyWords(Frame frame) {
		int[] frameWords = frame.getWords();
		int[] words = getWords();
		if(words.length != frameWords.length){
			return false;
		}
		
		for(int i=0; i < words.length; i++){
			words[i] = frameWords[i];
		}
		
		return true;
	}

	public int getAddress() {
		return address;
	}

	public void setAddress(int address) {
		this.address = address;
	}
	
	/**
	 * Returns true only when the bit actually changed.
	 */
	public boolean setBit(int bitIdx, int val){
		if(val == getBit(bitIdx)){
			// No change, do nothing and return false to notify this
			return false;
		}
		toggleBit(bitIdx);
		return true;
	}
	
	public void toggleBit(int bitIdx){
		int word = words[bitIdx/bitsPerWord];
		words[bitIdx/bitsPerWord] = word ^ (1 << (bitIdx % bitsPerWord));
	}
	
	public int getBit(int bitIdx){
		return (words[bitIdx/bitsPerWord] >> (bitIdx % bitsPerWord)) & 0x00000001;
	}
	
	public Series getSeries() {
		return seriesByWordCount.get(words.length);
	}
	
	@Override
	public String toString(){
		Series series = getSeries();

		BlockType bt = BlockType.values()[FAR.getBlockType(address, series)];
		int row = FAR.getRowAddress(address, series);
		int column = FAR.getColumnAddress(address, series);
		int minor = FAR.getMinorAddress(address, series);
		
		if(series == Series.Series7) {
			int tb = FAR.getTopBotBit(address, series);
			return  bt + "/" + ((tb == 0) ? "TOP" : "BOT") + "(r=" + row + ",c=" + column + ",m=" + minor + ")";
		}

		return bt + "(r=" + row + ",c=" + column + ",m=" + minor + ")";
	}

	public String toString(boolean printData){
		StringBuilder sb = new StringBuilder(this.toString() + "\n");
		int[] words = getWords();
		for(int i=0; i < words.length; i++){
			sb.append(String.format("%08x ",words[i]));
			if(i % 10 == 0){
				sb.append("\n");
			}
		}
		sb.append("\n");
		
		
		return sb.toString();
	}
	
	/**
	 * Convenience method for modifying an existing frame's ECC bits. 
	 * Should be called before writing a frame since modifying bits
	 * will change the ECC.
	 */
	public void updateECCBits(){
		computeEccFromFrame(null);
	}
	
	protected final void computeEccFromFrame(Frame valid){
		Frame.computeEcc(words, valid == null ? null : valid.words);
	}
	
	/**
	 * The layout is chosen by frame length: 101 words for Series 7, 123 for UltraScale, anything
	 * else is handled as UltraScale+.
	 */
	private static void computeEcc(int[] words, int[] valid){
		if(words.length == 101) {
			// Series 7
			computeEccSeries7(words, valid);
		}else if(words.length == 123) {
			// UltraScale
			computeEccGeneric(words, valid, 133, 60);
		}else {
			// UltraScale+
			computeEccGeneric(words, valid, 163, 45);
		}
	}
	
	private static void computeEccSeries7(int[] words, int[] valid){

		int[] syndromes = new int[13];

		int masks[] = new int[5];
		masks[0]=0xaaaaaaaa;
		masks[1]=0xcccccccc;
		masks[2]=0xf0f0f0f0;
		masks[3]=0xff00ff00;
		masks[4]=0xffff0000;

		int featureId = 25;

		int ecc_bits = 0;

		// The 13 ECC bits are held in the low bits of word 50; clear them before computing
		words[50] = words[50] & 0xffffe000;
		
		int w = 0;
		while(w < words.length){

			int word = words[w];
			// With a valid mask, only the masked bits count toward the ECC.
			if (valid != null) {
				word = word & valid[w];
			}

			for (int syn_bit=0; syn_bit<5; ++syn_bit) {
				syndromes[syn_bit] = syndromes[syn_bit] ^ (word & masks[syn_bit]);
			}

			for (int syn_bit=5; syn_bit<12; ++syn_bit) {
				if (1 == ((featureId >>> (syn_bit-5)) & 1)) {
					syndromes[syn_bit] = syndromes[syn_bit] ^ word;
				}
			}

			syndromes[12] = syndromes[12] ^ word;

			// The per-word index skips 32 and 64. It starts at 25, so the 101 words take indices
			// 25 through 127 with those two values left out.
			featureId += (featureId == 63 || featureId == 31 ? 2 : 1);

			w++;
		}

		for (int syn_bit=0; syn_bit<12; ++syn_bit) {
			// Each ECC bit is the parity of its syndrome. Bit 12 is the overall parity, taken
			// across the words and across the other 12 syndromes.
			ecc_bits |= (Integer.bitCount(syndromes[syn_bit]) & 1) << syn_bit;
			syndromes[12] = syndromes[12] ^ syndromes[syn_bit];
		}
		ecc_bits |= (Integer.bitCount(syndromes[12]) & 1) << 12;


		words[50] = words[50] | (ecc_bits & 0x00001fff);

	}
	
	private static void computeEccGeneric(int[] words, int[] valid, int featureId, int eccBitIdx){
		int[][] syndromes = new int[4][12];

		int[][] masks = new int[4][3];
		masks[0][0]=0x10101010;
		masks[0][1]=0x11001100;
		masks[0][2]=0x11110000;

		masks[1][0]=0x20202020;
		masks[1][1]=0x22002200;
		masks[1][2]=0x22220000;

		masks[2][0]=0x40404040;
		masks[2][1]=0x44004400;
		masks[2][2]=0x44440000;

		masks[3][0]=0x80808080;
		masks[3][1]=0x88008800;
		masks[3][2]=0x88880000;

		int[] pmasks = new int[4];
		pmasks[0] = 0x11111111;
		pmasks[1] = 0x22222222;
		pmasks[2] = 0x44444444;
		pmasks[3] = 0x88888888;

		// The ECC spans 48 bits: all 32 of word eccBitIdx and the low 16 bits of the word after
		// it, so both are cleared before computing.
		words[eccBitIdx] = 0; // lower ecc32
		words[eccBitIdx+1] = words[eccBitIdx+1] & 0xffff0000; // higher ecc32

		int w = 0;
		while(w < words.length){
			int word = words[w];
			if (valid != null) {
				word = word & valid[w];
			}

			for (int row=0; row<4; ++row) {
				for(int j=0; j < masks[row].length; j++){
					syndromes[row][j] = syndromes[row][j] ^ (word & masks[row][j]);
				}
				for (int syn_bit=masks[row].length; syn_bit<11; ++syn_bit) {
					if (1 == ((featureId >>> (syn_bit-masks[row].length)) & 1)) {
						syndromes[row][syn_bit] = syndromes[row][syn_bit] ^ (word & pmasks[row]);
					}
				}
				syndromes[row][11] = syndromes[row][11] ^ (word & pmasks[row]);
			}

			featureId++;

			w++;
		}
		long eccBits = 0L;
		for (int row=0; row<4; ++row) {
			for (int syn_bit=0; syn_bit<11; ++syn_bit) {

				long bit;
				// The layout interleaves the four nibble lanes: syndrome s of row r goes to bit
				// 4*s + r. For example, s=2 and r=1 gives bit 9, and overall parity lands at bits
				// 44 to 47.
				bit = (1L & Integer.bitCount(syndromes[row][syn_bit])) << (((long)syn_bit * 4L) + row);
				
				eccBits |= bit;
				syndromes[row][11] = syndromes[row][11] ^ syndromes[row][syn_bit];
			}
			eccBits |= (1L & Integer.bitCount(syndromes[row][11])) << (row+44L);
		}
		
		words[eccBitIdx] |= (int) eccBits;
		words[eccBitIdx+1] |= (int) ((eccBits >>> 32L) & 0xffff);
	}

	public static int getTileFrameOffset(Tile tile) {
		Series series = tile.getDevice().getSeries();
		boolean isSeries7 = (series == Series.Series7);
		int tileRowOffset = tile.getTileYCoordinate() % Block.getBlockHeight(series);
		// Past the middle of a block, frames shift by an extra 4 (Series 7) or 12 words. For a
		// Series 7 block of height 50, tile row 30 gives 30*8+4 = 244.
		return tileRowOffset * framesPerTileRowBySeries.get(series) + (tileRowOffset >= (Block.getBlockHeight(series)/2) ? (isSeries7 ? 4 : 12) : 0);
	}
	
	/**
	 * Passed in bit index is an ECC bit index.  Checks if the ECC bit field
	 * is inclusive of the in passed bit location.
	 * @param bitIdx The bit location too check if its in the ECC field
	 * @return true iff the bit index is within the original ECC bit field
	 */
	public boolean isBitIndexECC(int bitIdx) {
		Series series = getSeries();
		int start = eccStartBitBySeries.get(series);
		int end = start + eccBitCountBySeries.get(series);
		// For Series 7 that covers bits 1600 to 1612.
		if (bitIdx >= start && bitIdx < end) {
			return true;
		}
		return false;
	}
	
	/**
	 * Tells if the passed bit index is part of the extended ECC field, which
	 * follows the original ECC bit field.
	 * @param bitIdx The location to check if it's part of the extended ECC field.
	 * @return true iff bitIdx is within the extended ECC field.
	 */
	public final boolean isBitIndexInExtendedEcc(int bitIdx) {
		Series series = getSeries();
		int ecc_start = eccStartBitBySeries.get(series) + eccBitCountBySeries.get(series);
		// On Series 7 the extended range covers the rest of word 50 after the 13 ECC bits (1613 to
		// 1631).
		int ecc_end = ecc_start
				+ (series == Series.Series7 ? bitsPerWord-eccBitCountBySeries.get(series) : eccBitCountBySeries.get(series));
		if(bitIdx >= ecc_start && bitIdx < ecc_end){
			return true;
		}
		return false;
	}

	/**
	 * Check the CRAM bits between this frame and the passed in frame and return 
	 * the minor addresses and bit index of the differences.
	 * @param other The frame to compare to.
	 * @return A list of BitLocations where the frames differ, excluding ECC bits
	 */
	public List<BitLocation> getDiff(Frame other) {
		List<BitLocation> diffs = new ArrayList<>();
		// The other frame must have at least as many words, or the index runs past the end of its
		// array.
		for(int wi=0; wi < words.length; wi++) {
			if(words[wi] != other.words[wi]) {
				// this word is different, extract BitLocations
				for(int i=0; i < 32; i++) {
					int mask = 1 << i;
					int bit1 = (words[wi] & mask);
					int bit2 = (other.words[wi] & mask);
					// Word index times 32 plus the bit position gives the bit's index within the
					// frame.
					int bitIdx = (wi<<5) + i;
					if(isBitIndexECC(bitIdx)) continue;
					if(bit1 != bit2) {
						diffs.add(new BitLocation(FAR.getMinorAddress(getAddress(), getSeries()), bitIdx));
					}
				}
			}
		}
		return diffs;
	}
}
