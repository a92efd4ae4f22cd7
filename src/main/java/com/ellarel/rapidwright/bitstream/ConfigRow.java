/*
 * Holds the blocks of one configuration row in the order they were added and indexes them by tile
 * column, so a block can be fetched either by position or by the tile column it covers. FAR uses
 * numOfBlocks and getBlock to step through columns, and getBlockFromTileColumn serves lookups that
 * start from a tile. A static table, filled once at class load, maps a device name to a count that
 * getTopRowCRIndex returns, or 0 when the name is absent. The row index and top flag are plain
 * values that the caller sets.
 */
package com.ellarel.rapidwright.bitstream;

import com.ellarel.rapidwright.device.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigRow{

	/**
	 * Position in this list is the column number that FAR passes to getBlock, so blocks must be
	 * added in column order.
	 */
	private ArrayList<Block> blocks;
	private int rowIndex;
	private boolean top = false;
	/**
	 * Maps a tile column to a position in blocks. If two blocks share a tile column, the later one
	 * replaces the earlier entry, and null blocks are never indexed.
	 */
	private Map<Integer,Integer> columnToBlockIndex;
	
	// For 7 series devices: number of clock region rows (counted from the bottom of the SLR)
	// that are addressed as BOT rows by the FAR, keyed by device name.
	private static HashMap<String, Integer> topRowCRIndexByDevice = new HashMap<>();
	/**
	 * An unknown name yields 0, which FAR reads as having no BOT rows. incrementFAR then skips the
	 * top/bottom switch, and getTopBot always returns TOP_HALF because no row is below 0. With a
	 * value of 2, getFARConfigRowIndex maps clock region rows 0,1,2,3 to 1,0,0,1, the first two as
	 * BOT rows counted downward.
	 */
	public static int getTopRowCRIndex(Device d){		
		// The name must match a key exactly, because no prefix or suffix matching is done.
		Integer val = topRowCRIndexByDevice.get(d.getName());
		if (val == null)
			return 0;
		return val;
	}
	
	static {
		// Suffixed names such as the -i and -l variants need their own entries, since lookup is by
		// the whole name.
		topRowCRIndexByDevice.put("xa7a100t", 2);
		topRowCRIndexByDevice.put("xa7a12t", 1);
		topRowCRIndexByDevice.put("xa7a15t", 1);
		topRowCRIndexByDevice.put("xa7a25t", 1);
		topRowCRIndexByDevice.put("xa7a35t", 1);
		topRowCRIndexByDevice.put("xa7a50t", 1);
		topRowCRIndexByDevice.put("xa7a75t", 2);
		topRowCRIndexByDevice.put("xa7k160t", 3);
		topRowCRIndexByDevice.put("xa7s100", 2);
		topRowCRIndexByDevice.put("xa7s15", 0);
		topRowCRIndexByDevice.put("xa7s25", 1);
		topRowCRIndexByDevice.put("xa7s50", 1);
		topRowCRIndexByDevice.put("xa7s6", 0);
		topRowCRIndexByDevice.put("xa7s75", 2);
		topRowCRIndexByDevice.put("xa7z010", 1);
		topRowCRIndexByDevice.put("xa7z020", 2);
		topRowCRIndexByDevice.put("xa7z030", 3);
		topRowCRIndexByDevice.put("xc7a100t", 2);
		topRowCRIndexByDevice.put("xc7a100ti", 2);
		topRowCRIndexByDevice.put("xc7a100tl", 2);
		topRowCRIndexByDevice.put("xc7a12t", 1);
		topRowCRIndexByDevice.put("xc7a12ti", 1);
		topRowCRIndexByDevice.put("xc7a12tl", 1);
		topRowCRIndexByDevice.put("xc7a15t", 1);
		topRowCRIndexByDevice.put("xc7a15ti", 1);
		topRowCRIndexByDevice.put("xc7a15tl", 1);
		topRowCRIndexByDevice.put("xc7a200t", 3);
		topRowCRIndexByDevice.put("xc7a200ti", 3);
		topRowCRIndexByDevice.put("xc7a200tl", 3);
		topRowCRIndexByDevice.put("xc7a25t", 1);
		topRowCRIndexByDevice.put("xc7a25ti", 1);
		topRowCRIndexByDevice.put("xc7a25tl", 1);
		topRowCRIndexByDevice.put("xc7a35t", 1);
		topRowCRIndexByDevice.put("xc7a35ti", 1);
		topRowCRIndexByDevice.put("xc7a35tl", 1);
		topRowCRIndexByDevice.put("xc7a50t", 1);
		topRowCRIndexByDevice.put("xc7a50ti", 1);
		topRowCRIndexByDevice.put("xc7a50tl", 1);
		topRowCRIndexByDevice.put("xc7a75t", 2);
		topRowCRIndexByDevice.put("xc7a75ti", 2);
		topRowCRIndexByDevice.put("xc7a75tl", 2);
		topRowCRIndexByDevice.put("xc7k160t", 3);
		topRowCRIndexByDevice.put("xc7k160ti", 3);
		topRowCRIndexByDevice.put("xc7k160tl", 3);
		topRowCRIndexByDevice.put("xc7k325t", 3);
		topRowCRIndexByDevice.put("xc7k325ti", 3);
		topRowCRIndexByDevice.put("xc7k325tl", 3);
		topRowCRIndexByDevice.put("xc7k355t", 3);
		topRowCRIndexByDevice.put("xc7k355ti", 3);
		topRowCRIndexByDevice.put("xc7k355tl", 3);
		topRowCRIndexByDevice.put("xc7k410t", 3);
		topRowCRIndexByDevice.put("xc7k410ti", 3);
		topRowCRIndexByDevice.put("xc7k410tl", 3);
		topRowCRIndexByDevice.put("xc7k420t", 4);
		topRowCRIndexByDevice.put("xc7k420ti", 4);
		topRowCRIndexByDevice.put("xc7k420tl", 4);
		topRowCRIndexByDevice.put("xc7k480t", 4);
		topRowCRIndexByDevice.put("xc7k480ti", 4);
		topRowCRIndexByDevice.put("xc7k480tl", 4);
		topRowCRIndexByDevice.put("xc7k70t", 2);
		topRowCRIndexByDevice.put("xc7k70tl", 2);
		topRowCRIndexByDevice.put("xc7s100", 2);
		topRowCRIndexByDevice.put("xc7s15", 0);
		topRowCRIndexByDevice.put("xc7s25", 1);
		topRowCRIndexByDevice.put("xc7s50", 1);
		topRowCRIndexByDevice.put("xc7s6", 0);
		topRowCRIndexByDevice.put("xc7s75", 2);
		topRowCRIndexByDevice.put("xc7v2000t", 1);
		topRowCRIndexByDevice.put("xc7v585t", 4);
		topRowCRIndexByDevice.put("xc7vh580t", 2);
		topRowCRIndexByDevice.put("xc7vh870t", 2);
		topRowCRIndexByDevice.put("xc7vx1140t", 2);
		topRowCRIndexByDevice.put("xc7vx330t", 2);
		topRowCRIndexByDevice.put("xc7vx415t", 1);
		topRowCRIndexByDevice.put("xc7vx485t", 2);
		topRowCRIndexByDevice.put("xc7vx550t", 5);
		topRowCRIndexByDevice.put("xc7vx690t", 5);
		topRowCRIndexByDevice.put("xc7vx980t", 5);
		topRowCRIndexByDevice.put("xc7z007s", 1);
		topRowCRIndexByDevice.put("xc7z010", 1);
		topRowCRIndexByDevice.put("xc7z010i", 1);
		topRowCRIndexByDevice.put("xc7z012s", 2);
		topRowCRIndexByDevice.put("xc7z014s", 2);
		topRowCRIndexByDevice.put("xc7z015", 2);
		topRowCRIndexByDevice.put("xc7z015i", 2);
		topRowCRIndexByDevice.put("xc7z020", 2);
		topRowCRIndexByDevice.put("xc7z020i", 2);
		topRowCRIndexByDevice.put("xc7z030", 3);
		topRowCRIndexByDevice.put("xc7z030i", 3);
		topRowCRIndexByDevice.put("xc7z035", 6);
		topRowCRIndexByDevice.put("xc7z035i", 6);
		topRowCRIndexByDevice.put("xc7z045", 6);
		topRowCRIndexByDevice.put("xc7z045i", 6);
		topRowCRIndexByDevice.put("xc7z100", 6);
		topRowCRIndexByDevice.put("xc7z100i", 6);
		topRowCRIndexByDevice.put("xq7a100t", 2);
		topRowCRIndexByDevice.put("xq7a200t", 3);
		topRowCRIndexByDevice.put("xq7a50t", 1);
		topRowCRIndexByDevice.put("xq7k325t", 3);
		topRowCRIndexByDevice.put("xq7k325tl", 3);
		topRowCRIndexByDevice.put("xq7k410t", 3);
		topRowCRIndexByDevice.put("xq7k410tl", 3);
		topRowCRIndexByDevice.put("xq7v585t", 4);
		topRowCRIndexByDevice.put("xq7vx330t", 2);
		topRowCRIndexByDevice.put("xq7vx485t", 2);
		topRowCRIndexByDevice.put("xq7vx690t", 5);
		topRowCRIndexByDevice.put("xq7vx980t", 5);
		topRowCRIndexByDevice.put("xq7z020", 2);
		topRowCRIndexByDevice.put("xq7z030", 3);
		topRowCRIndexByDevice.put("xq7z045", 6);
		topRowCRIndexByDevice.put("xq7z100", 6);
	}
	
	public ConfigRow(int configRowIdx) {
		blocks = new ArrayList<>();
		columnToBlockIndex = new HashMap<>();
		// Only stores the value and does not touch any blocks already held.
		setRowIndex(configRowIdx);
	}

	public int getRowIndex() { return rowIndex; }
	
	public void setRowIndex(int index) {
		this.rowIndex = index;
	}
	
	public boolean isTop() { return top; }
	
	public void setTop(boolean isTop) {
		// Only stored here and read back through isTop; nothing in this class uses it.
		top = isTop;
	}
	
	/**
	 * The current size is read before the add, so the map holds the new block's position. For
	 * example, with two blocks already held, a block at tile column 7 maps 7 to 2. A null block
	 * still takes a position in the list.
	 */
	public boolean add(Block block) {
		if(block != null) {
			int column = block.getTileColumn();
			int size = blocks.size();
			columnToBlockIndex.put(column, size);
		}		
		// ArrayList.add returns true, so this method always returns true.
		return this.blocks.add(block);
	}
	
	public Block getBlock(int index){
		// An index outside 0 to numOfBlocks()-1 throws IndexOutOfBoundsException instead of
		// returning null.
		return blocks.get(index);
	}
	
	public int numOfBlocks(){
		return blocks.size();
	}
	
	public List<Block> getBlocks(){
		// Returns the live list, and blocks added through it are not entered in the column map.
		return blocks;
	}
	
	public Block getBlockFromTileColumn(int tileColumnIdx) {
		Integer blkIdx = columnToBlockIndex.get(tileColumnIdx);
		// Columns that were never added, or that only held null blocks, return null here.
		if(blkIdx == null) return null;
		return blocks.get(blkIdx);
	}

}
