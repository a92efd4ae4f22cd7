/*
 * Holds one block of configuration memory: a packed frame address and an array of Frame objects
 * whose size is set by the block's sub type. The address packs block type, top/bottom bit, row and
 * column fields, with masks and shifts taken from Series. Each field setter clears its mask before
 * ORing in the new value. The frames array exists only after setSubType runs, so getFrames,
 * getFrameCount, initFrames and relocate all need a sub type first. relocate copies a block,
 * rewrites its address fields and builds fresh frames from the new address.
 */
package com.ellarel.rapidwright.bitstream;

import com.ellarel.rapidwright.device.ClockRegion;
import com.ellarel.rapidwright.device.Series;
import com.ellarel.rapidwright.device.Tile;

import java.util.HashMap;

public class Block {
   
    private int address;
    
    private BlockSubType subType;
    
    private ClockRegion clockRegion;
    
    private int tileColumn;
    
    private Frame[] frames;

    /**
     * Block height per series, read through getBlockHeight. Versal maps to -1, and a series absent
     * from the map yields null.
     */
    private static HashMap<Series, Integer> blockHeights = new HashMap<Series, Integer>();
    
    static {
        blockHeights.put(Series.Series7, 50);
        blockHeights.put(Series.UltraScale, 60);
        blockHeights.put(Series.UltraScalePlus, 60);
        blockHeights.put(Series.Versal, -1);
    }
    
    public static Integer getBlockHeight(Series series) {
        return blockHeights.get(series);
    }
    
    /**
     * Leaves the address at 0 and the sub type null, so no frames exist until setSubType is
     * called.
     */
    protected Block(ClockRegion clkReg) {
        this.clockRegion = clkReg;
    }
    
    public Block(int far) {
        setAddress(far);
    }

    /**
     * Copying the sub type through setSubType allocates a new, empty frame array rather than
     * sharing the original's frames. It also throws if the original has no sub type.
     */
    public Block(Block orig) {
        setAddress(orig.address);
        setSubType(orig.subType);
        clockRegion = orig.clockRegion;
        tileColumn = orig.tileColumn;
    }
    
    public int getAddress() {
        return address;
    }
    
    public void setAddress(int arg) {
        address = arg;
    }
    
    public BlockSubType getSubType() {
        return subType;
    }
    
    /**
     * Every call replaces frames with a new array of nulls sized by getFramesPerBlock, discarding
     * any frames held before.
     */
    public void setSubType(BlockSubType arg) {
        if (arg == null) {
            throw new RuntimeException("ERROR: Block cannot have a null sub type.");
        }
        subType = arg;
        frames = new Frame[subType.getFramesPerBlock()];
    }
    
    public int getColumn(Series series) {
        return FAR.getColumnAddress(address,series);
    }
    
    public int getRow(Series series) {
        return FAR.getRowAddress(address,series);
    }

    public int getTopBotBit(Series series) {
        return FAR.getTopBotBit(address,series);
    }

    public int getBlockType(Series series) {
        return FAR.getBlockType(address,series);
    }

    public ClockRegion getClockRegion() {
        return clockRegion;
    }
    
    protected final void setClockRegion(ClockRegion clockRegion) {
        this.clockRegion = clockRegion;
    }

    public int getTileColumn() {
        return tileColumn;
    }

    protected final void setTileColumn(int tileColumn) {
        this.tileColumn = tileColumn;
    }

    /**
     * Clearing the field first and masking the shifted value keeps an over-wide argument from
     * spilling into neighbouring fields. Its high bits are simply dropped.
     */
    protected final void setRow(int arg, Series series) {
        address &= ~series.getRowMask();
        address |= (arg << series.getRowLSB()) & series.getRowMask();
    }

    protected final void setTopBotBit(int arg, Series series) {
        // For a series without a top/bottom bit the address is left unchanged.
        if(series.hasTopBotBit()) {
            address &= ~series.getTopBotBitMask();
            address |= (arg << series.getTopBotBitLSB()) & series.getTopBotBitMask();        
        }
    }
    
    protected final void setColumn(int arg, Series series) {
        int mask = series.getColumnMask();
        int lsb = series.getColumnLSB();
        address &= ~mask;
        address |= (arg << lsb) & mask;
    }
    
    protected final void setBlockType(int arg, Series series) {
        int mask = series.getBlockTypeMask();
        int shift = series.getBlockTypeLSB();
        address &= ~mask;
        address |= (arg << shift) & mask;
    }
    
    public Series getSeries() {
        return getSubType().getSeries();
    }
    
    public Tile getBottomTile() {
        if(clockRegion == null) return null;
        int row = clockRegion.getLowerRight().getRow();
        return clockRegion.getDevice().getTile(row, getTileColumn()); 
    }

    public Tile getTopTile() {
        if(clockRegion == null) return null;
        int row = clockRegion.getUpperLeft().getRow();
        return clockRegion.getDevice().getTile(row, getTileColumn()); 
    }
    
    /**
     * Order matters here. setSubType must run before initFrames because it allocates the array.
     * The address fields must be final before initFrames because each frame's address is derived
     * from them. The block type is always forced to the BRAM content encoding, while row and
     * top/bottom bit are carried over from this block.
     */
    protected final Block relocate(BlockSubType newSubType, int newColumn) {
        Block newBlock = new Block(this);
        Series series = newBlock.getSeries();
        newBlock.setBlockType(BlockType.BRAM_CONTENT.getBlockTypeEncoding(), series);
        newBlock.setSubType(newSubType);
        newBlock.setColumn(newColumn, series);
        newBlock.setRow(this.getRow(series), series);
        newBlock.setTopBotBit(this.getTopBotBit(series), series);
        newBlock.initFrames();
        return newBlock;
    }
    
    protected final void initFrames() {
        int addr = this.getAddress();
        Series series = this.getSeries();
        for(int i = 0; i < this.getFrameCount(); i++) {
            // Frame i gets the block address ORed with i. With those low bits zero, frame 3 of a
            // block at address A gets A+3.
            this.setFrame(i, new Frame(series, addr | i));
        }
    }
    
    public Frame[] getFrames() {
        if (subType == null) {
            throw new RuntimeException("ERROR: Cannot get frames from block at address 0x" +
                Integer.toHexString(address) + ", block sub type is unknown.");
        }
        return frames;
    }

    public Frame getFrame(int frame) {
        return getFrames()[frame];
    }
    
    public int getFrameCount() {
        return frames.length;
    }

    public Frame setFrame(int i, Frame frame) {
        Frame old = getFrames()[i];
        getFrames()[i] = frame;
        return old;
    }

    /**
     * Copies the frame data words between the frames of this instance and the
     * parameter Block.
     * Only copies the frames if the size matches, otherwise returns false.
     * @return true when the frame counts match, otherwise false.
     */
    public boolean copyFrameData(Block b) {
        Frame[] framesSrc = getFrames();
        Frame[] framesDest = b.getFrames();
        if(framesSrc == null || framesDest == null || framesSrc.length != framesDest.length) {
            return false;
        }
        // Starting at true makes the result true whenever the frame counts match, whatever
        // copyWords reports.
        boolean somethingChanged = true;
        for (int i = 0; i < framesSrc.length; i++) {
            somethingChanged |= framesSrc[i].copyWords(framesDest[i]);
        }
        return somethingChanged;
    }

    public int getBit(BitLocation bugBit, Tile tile) {
        Frame f = getFrame(bugBit.getFrameIdx());
        int frameOffset = Frame.getTileFrameOffset(tile);
        // The tile offset is in bytes, so it is shifted left by 3 to count bits. An offset of 2
        // with bit index 5 reads bit 21.
        return f.getBit(bugBit.getBitIdx() + (frameOffset<<3));
    }

    public boolean updateBit(BitLocation bugBit, Tile tile, int val) {
        return updateBit(bugBit, tile, val, null);
    }

    public boolean updateBit(BitLocation bugBit, Tile tile, int val, Block b) {
        Frame f = getFrame(bugBit.getFrameIdx());
        int frameOffset = Frame.getTileFrameOffset(tile);
        int bitIdx = bugBit.getBitIdx() + (frameOffset << 3);
        // Bits in the extended ECC area ignore the tile offset and use the raw index.
        if (f.isBitIndexInExtendedEcc(bugBit.getBitIdx()) ) {
            bitIdx = bugBit.getBitIdx();
        }
        // Inverted bits store the complement, so val 1 is written as 0.
        int bitVal = bugBit.isInverted() ? ~val & 1 : val;
        // A mismatch against reference block b is only printed to stderr. The write below still
        // happens.
        if(b != null) {
            Frame f2 = b.getFrame(bugBit.getFrameIdx());
            int curval = f2.getBit(bitIdx);
            if (curval != bitVal)
                System.err.println("Bit Mismatch: "+tile+" "+bugBit+", reference="+ f2.getBit(bitIdx) + ", set value="+bitVal);
        }
        return f.setBit(bitIdx,bitVal);
    }
    
    @Override
    public String toString() {
        // Requires a clock region. The TOP/BOT label is appended only for Series7.
        Series series = clockRegion.getDevice().getSeries();
        String topOrBot = FAR.getTopBotBit(address,series) == 0 ? "TOP" : "BOT";
        return BlockType.values[FAR.getBlockType(address,series)] + "/" + 
                subType.getTileTypeEnum() + (series == Series.Series7 ? topOrBot : "") + "(r=" + FAR.getRowAddress(address,series) +",c=" + FAR.getColumnAddress(address,series)+")";
    }
}
