package com.ellarel.rapidwright.bitstream;

import com.ellarel.rapidwright.device.ClockRegion;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.SLR;
import com.ellarel.rapidwright.device.Series;
import com.ellarel.rapidwright.device.Tile;

/*
 * Class to model the Frame Address Register (FAR) when editing the FAR in a Ellarel format bitstream.
 */
public class FAR {
	
	public static final int TOP_HALF = 0;
	public static final int BOT_HALF = 1;
	
	private Device device;
	private Series series;
	private ConfigArray configArray;
	
	private int blockType;
	private int row;
	private int column;
	private int minor;
	
	private int topBotBit;
	
	
	public FAR(ConfigArray configArray){
		setConfigArray(configArray);
	}
	
	public int getBlockType() {
		return blockType;
	}
	public void setBlockType(int blockType) {
		this.blockType = blockType;
	}
	public int getRow() {
		return row;
	}
	public void setRow(int row) {
		this.row = row;
	}
	public int getColumn() {
		return column;
	}
	public void setColumn(int col) {
		this.column = col;
	}
	public int getMinor() {
		return minor;
	}
	public void setMinor(int minor) {
		this.minor = minor;
	}
	
	public Device getDevice() {
		return device;
	}
	
	public void setConfigArray(ConfigArray configArray) {
		this.configArray = configArray;
		this.device = configArray.getDevice();
		this.series = device.getSeries();
	}
	
	public ConfigArray getConfigArray() {
		return configArray;
	}
	
	public Series getSeries() {
		return series;
	}

	/**
	 * The top/bot field is only decoded for series that have it; otherwise it keeps its old value.
	 */
	public boolean setFAR(int farAddr){
		setBlockType(getBlockType(farAddr, series));
		if(series.hasTopBotBit()){
			setTopBotBit(getTopBotBit(farAddr, series));
		}
		setRow(getRowAddress(farAddr, series));
		setColumn(getColumnAddress(farAddr, series));
		setMinor(getMinorAddress(farAddr, series));
		
		return true;
		
	}
	
	/**
	 * Packs the fields back into a FAR word using the series bit positions. The fields are not
	 * masked, so a value too wide for its field spills into the neighbouring bits.
	 */
	public int getCurrentFAR(){
		int currentFAR = 0;
		currentFAR |= getBlockType() << series.getBlockTypeLSB();
		if(series.hasTopBotBit()){
			currentFAR |= getTopBotBit() << series.getTopBotBitLSB();
		}
		
		currentFAR |= getRow() << series.getRowLSB();
		currentFAR |= getColumn() << series.getColumnLSB();
		currentFAR |= getMinor() << series.getMinorAddrLSB();

		return currentFAR;
	}
	
	/**
	 * Steps to the next frame address. Minor rolls into column, column into row, row into top/bot
	 * half and block type. Returns the new FAR, or -1 with the old FAR restored once the last
	 * block type is used up.
	 */
	public int incrementFAR(){
		int currentFAR = getCurrentFAR();
		ConfigRow cr = getConfigArray().getConfigRow(getBlockType(), getTopBotBit(), getRow());
		Block b = cr.getBlock(getColumn());
		setMinor(getMinor() + 1);
		// The number of minors in a column comes from that block's own frame array, so it can
		// differ from column to column.
		if(getMinor() >= b.getFrames().length){
			setMinor(0);
			setColumn(getColumn() + 1);
			if(getColumn() >= cr.numOfBlocks()){
				setColumn(0);
				setRow(getRow() + 1);
				// This assumes every SLR has the same number of clock region rows. For example, 12
				// rows over 2 SLRs gives 6 rows per SLR.
				int slrRows = device.getNumOfClockRegionRows()/device.getNumOfSLRs();
				if(getSeries() == Series.Series7){
					boolean rowReset = false;
					int topRowIndex = ConfigRow.getTopRowCRIndex(device);
					// With a top row index of 0 the device has no BOT rows. The plain row limit
					// below then ends the row sweep, and the top/bot bit is never flipped.
					if(topRowIndex != 0){
						if(getTopBotBit() == FAR.TOP_HALF){
							// TOP rows only cover the clock regions above the BOT ones. With
							// slrRows 6 and top index 2, the TOP rows are 0 to 3, so reaching row
							// 4 wraps.
							if((topRowIndex + getRow()) >= slrRows){
								rowReset = true;
							}
						}else{
							// BOT rows are numbered from 0 up to the top row index minus 1.
							if(getRow() >= topRowIndex){
								rowReset = true;
							}
						} 
					}
					if(rowReset){
						setRow(0);
						// BOT is the second half to be walked. Leaving it moves on to the next
						// block type; leaving TOP only switches to BOT with the same block type.
						if(getTopBotBit() == BOT_HALF){
							setTopBotBit(TOP_HALF);
							Integer ret = advanceBlockType();
							if(ret != null && ret == -1){
								// Done, reset FAR to last value
								setFAR(currentFAR);
								return -1;
							}
						}else{
							setTopBotBit(BOT_HALF);
						}
						return getCurrentFAR();
					}
				}
				if(getRow() >= slrRows){
					setRow(0);
					Integer ret = advanceBlockType();
					if(ret != null && ret == -1){
						// Done, reset FAR to last value
						setFAR(currentFAR);
						return -1;
					}
				}
			}
		}
		return getCurrentFAR();
	}
	
	/**
	 * Returns -1 once the block type would go past BRAM_CONTENT, and null when it moved forward
	 * normally.
	 */
	private Integer advanceBlockType(){
		if(BlockType.values[getBlockType()] == BlockType.BRAM_CONTENT){
			// Done, reset FAR to last value
			return -1;
		}				
		setBlockType(getBlockType() + 1);
		if(getBlockType() > BlockType.BRAM_CONTENT.ordinal()){
			// Done, reset FAR to last value
			return -1;
		}
		return null;
	}
	
	public Block getConfigBlock(){
		return getConfigBlock(0);
	}
	
	public Block getConfigBlock(int slrCfgOrder){
		int topBotBit = getTopBotBit();
		int row = getRow();
		int blockType = getBlockType();
		ConfigRow cr = getConfigArray().getConfigRow(blockType, topBotBit, row, slrCfgOrder);
		if (cr != null)
			return cr.getBlock(getColumn());
		return null;
	}
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("BlockType=");
		sb.append(Integer.toString(getBlockType()));
		
		if(series == Series.Series7){
			sb.append(", TopBot=");
			sb.append(Integer.toString(getTopBotBit()));
		}
		sb.append(", Row=");
		sb.append(String.format("%02d", getRow()));
		sb.append(", Column=");
		sb.append(String.format("%03d", getColumn()));
		sb.append(", Minor=");
		sb.append(String.format("%03d", getMinor()));
		sb.append(String.format(" %08x ",getCurrentFAR()));
		Block b = getConfigBlock();
		if(b != null){
			sb.append(b.getBottomTile() + ":" + b.getTopTile());
		}		
		return sb.toString();
	}

	public boolean hasTopBotBit() {
		return series.hasTopBotBit();
	}

	public int getTopBotBit() {
		return topBotBit;
	}
	
	public void setTopBotBit(int tb) {
		topBotBit = tb;
	}
	
	public static int getMinorAddress(int farAddr, Series series){
		int minor;
		minor = farAddr & series.getMinorAddrMask();
		minor >>= series.getMinorAddrLSB();
		return minor;
	}
	
	public static int getColumnAddress(int farAddr, Series series){
		int column;
		column = farAddr & series.getColumnMask();
		column >>= series.getColumnLSB();
		return column;		
	}
	
	public static int getRowAddress(int farAddr, Series series){
		int row;
		row = farAddr & series.getRowMask();
		row >>= series.getRowLSB();
		return row;
	}

	public static int getTopBotBit(int farAddr, Series series) {
		int tb;
		if(series.hasTopBotBit()){ 
			// All bits of the top/bot mask must be set for BOT (1) to be returned.
			if((farAddr & series.getTopBotBitMask()) == series.getTopBotBitMask()){
				tb = 1;
			}else{
				tb = 0;
			}
		}else{
			tb = 0;
		}

		return tb;
	}
	
	public static int getBlockType(int farAddr, Series series){
		int blockType = 0;
		farAddr &= series.getBlockTypeMask();
		blockType = farAddr >> series.getBlockTypeLSB();
		return blockType;
	}
	
	public int getBlockAddress() {
		return getCurrentFAR() & ~getSeries().getMinorAddrMask();		
	}
	
	/**
	 * Clearing the minor bits leaves an address that names the whole block, the same for every
	 * frame in it.
	 */
	public static int getBlockAddress(int farAddr, Series series){
		return farAddr & ~series.getMinorAddrMask();
	}

	/**
	 * Returns the TOP or BOT half for a given Tile.
	 * @param t The Tile to return top or bot half of.
	 * @return TOP_HALF or BOT_HALF
	 */
	public static int getTopBot(Tile t) {
		if(t.getDevice().getSeries() != Series.Series7) return TOP_HALF;
		ClockRegion cr = t.getClockRegion();
		SLR slr = cr.getSLR();
		// The modulo turns a device-wide clock region row into a row inside its own SLR.
		int row = cr.getRow() % slr.getNumOfClockRegionRows();
		int topRowIndex = ConfigRow.getTopRowCRIndex(t.getDevice());
		if(row < topRowIndex){
			return BOT_HALF;
		}
		return TOP_HALF;
	}
	
	/**
	 * Get's a value that will line up correctly with a FAR's config row index
	 * @param t The tile to lookup
	 * @return A valid FAR index for the tile of interest
	 */
	public static int getFARConfigRowIndex(Tile t) {
		ClockRegion cr_ = t.getClockRegion();
		SLR slr = cr_.getSLR();
		int crRow = cr_.getRow() % slr.getNumOfClockRegionRows();
		if(t.getDevice().getSeries() != Series.Series7) return crRow;
		int topRowIndex = ConfigRow.getTopRowCRIndex(t.getDevice());
		// BOT row numbers count downward from the top row index. With top index 2, clock region
		// row 1 is BOT row 0 and row 0 is BOT row 1. TOP row 2 becomes 0.
		if(crRow < topRowIndex){
			// Handle BOT rows
			return topRowIndex-1-crRow;
		}else {
			// Handle TOP rows
			return crRow - topRowIndex;
		}
	}

	/**
	 * Indicates if the FAR is currently pointing to the last frame in the configuration row.
	 * @return True if this FAR is pointing to the last frame in a config row, otherwise false.
	 */
	public boolean isLastFrameInRow() {
		int m = getMinor();
		int b = getColumn();
		// SLR index 0 is used for the lookup
		ConfigRow cr = getConfigArray().getConfigRow(getBlockType(), getTopBotBit(), getRow(), 0);
		if(cr.getBlocks().size()-1 == b && cr.getBlock(b).getFrameCount()-1 == m) {
			return true;
		}
		return false;
	}

	/**
	 * Indicates if the FAR is currently pointing to the first frame in the configuration row.
	 * @return True if this FAR is pointing to the first frame in a config row, otherwise false.
	 */
	public boolean isFirstFrameInRow() {
		return (getMinor() == 0 && getColumn() == 0) ? true : false;
	}
	
}
