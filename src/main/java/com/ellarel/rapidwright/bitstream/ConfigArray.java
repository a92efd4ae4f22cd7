package com.ellarel.rapidwright.bitstream;

import com.ellarel.rapidwright.design.Cell;
import com.ellarel.rapidwright.device.ClockRegion;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.FamilyType;
import com.ellarel.rapidwright.device.SLR;
import com.ellarel.rapidwright.device.Series;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.device.TileTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigArray {
	public static final int FRAME_OVERHEAD_COUNT_PER_ROW = 2;

	private ArrayList<ConfigRow> rows = new ArrayList<>();

	private Device device;
	private int wordSize;

	// Devices whose configuration array is built from another device
	private static HashMap<String,String> deviceSubstitutions;
	
	static {
		deviceSubstitutions = new HashMap<>();
		
		deviceSubstitutions.put("xcku025","xcku035");
    deviceSubstitutions.put("xcvu160","xcvu190");
    deviceSubstitutions.put("xczu25dr","xczu27dr");
	}
	
	protected ConfigArray() {
	}

	
	public ConfigArray(Device device) {
		this.device = device;
		createConfigArray();
	}	
	

	public Device getDevice() {
		return device;
	}
	
	/**
	 * Gets the clock region row indices of one SLR in configuration row order.
	 * @param device The current device type.
	 * @return Array of clock region indices in config row order.
	 */
	public static int[] getCRIndicesInConfigRowOrder(Device device){		
		int crRows = device.getNumOfClockRegionRows() / device.getNumOfSLRs();
		// This device gets one extra configuration row beyond the evenly divided clock-region rows
		// per SLR.
		if (device.getName().equals("xcku085")) {
			crRows += 1;
		}

		int[] crs = new int[crRows];
		int top = ConfigRow.getTopRowCRIndex(device);
		int crCount = top;
		int dir = 0;
		for (int i = 0; i < crs.length; i++) {
			// Walks clock-region rows upward from the top-row index, wrapping modulo the row
			// count, then turns back and walks downward from top - 1. Example with 4 rows and top
			// 2: 2, 3, 1, 0.
			crs[i] = crCount % crs.length;			
			crCount += dir == 0 ? 1 : -1;	
			// Once the upward walk passes the last row, switch to counting down from just below
			// the starting index so each row appears exactly once.
			if (crCount >= crs.length) {
				dir = 1;
				crCount = top - 1;
			}
		}
		
		return crs;		
	}
		
	private static Block createBlock(ClockRegion clockRegion, Tile tile, int row, BlockSubType blockSubType, boolean top, ConfigRow clbRow, ConfigRow bramRow){
		Series series = tile.getDevice().getSeries();
		Block b = new Block(tile.getClockRegion());
		
		// Set row
		b.setRow(row, series);
		
		// Set column
		int col = clbRow.numOfBlocks();
		b.setColumn(col, series);
		
		// BlockType CLB
		b.setBlockType(BlockType.CLB.getBlockTypeEncoding(), series);
		
		// Set sub type
		b.setSubType(blockSubType);			
						
		// Set top/bottom bit		
		b.setTopBotBit(top ? 1 : 0, series);					
		
		// Set tile column
		b.setTileColumn(tile.getColumn());
		
		// Set clock region
		b.setClockRegion(clockRegion);
		
		clbRow.add(b);
		b.initFrames();	
		
		BlockSubType bramBlockSubType = BlockSubType.getBRAMContentSubType(series, blockSubType.getTileTypeEnum());
		if(bramBlockSubType != null){			
			Block bramBlock = b.relocate(bramBlockSubType, bramRow.numOfBlocks());
			bramRow.add(bramBlock);
		}

		return b;
	}
	
	/**
	 * Generates the list of packets that write the configuration to the device. Type two
	 * packets are filled with the {@link Frame} data of the {@link Block} objects in this
	 * {@link ConfigArray}.
	 * 
	 * @return The list of {@link Packet}s.
	 */
	public List<Packet> getPackets(){
		List<Packet> packets = Bitstream.createPacketList(device, wordSize);

		CRC crc = new CRC();
		for(Packet p : packets){
			if(p.isTypeTwoPacket()){
				int[] frameWords = p.getData();				
				writeSlrPackets(frameWords, device.getMasterSLR());				
			}
			crc.updateCRC(p);
		}
		
		if(device.getNumOfSLRs() > 1){
		    ArrayList<SLR> slrs = new ArrayList<>();
		    for(int i=1; i < device.getNumOfSLRs(); i++){
		        slrs.add(device.getSLRByConfigOrderIndex(i));
		    }
		    
			ArrayList<Packet> slaveSLRPackets = createSlrPackets(slrs);
			packets.addAll(slaveSLRPackets);
			// Trailing NOOPs after the slave SLR packets; the count depends on the series.
			int dummyWords = device.getSeries() == Series.Series7 ? 96 : 396;
			for(int i=0; i < dummyWords; i++){
				packets.add(Packet.NOOP);
			}
		}		
		
		return packets;
	}
	
	private ArrayList<Packet> createSlrPackets(ArrayList<SLR> slrs){
		ArrayList<Packet> packets = new ArrayList<Packet>();
		Series series = device.getSeries();
		int numOfSLRs = slrs.size();
		// Removes the head SLR from the list, so the recursive call receives only the SLRs that
		// follow and the recursion ends when one SLR is left.
		SLR currSLR = slrs.remove(0);
		int deviceReg = Bitstream.getFrameOffset(device.getSeries(), numOfSLRs);
		
		packets.add(Packet.SYNC);//Pkt 1
		
		packets.add(Packet.NOOP);//Pkt 2
				
		packets.add(Bitstream.createWrCmdPacket1(CMDCode.SHUTDOWN));//Pkt 3
		
		if(series != Series.Series7) {
			packets.add(Packet.NOOP);
		}
		
		packets.add(Bitstream.createWrCmdPacket1(CMDCode.RCRC));//Pkt 4
		
		packets.add(Packet.NOOP);//Pkt 5
		
		packets.add(Packet.NOOP);//Pkt 6
		
		
		packets.add(Bitstream.createPacketHeader(OpCode.WRITE, RegisterType.RSVD30));// Pkt 7
				
		// The payload holds the frames of every remaining SLR plus padding, because later SLRs are
		// nested inside this packet through the recursive call below.
		int totalWordCount = numOfSLRs * wordSize + deviceReg; 
		
		packets.add(Packet.newType2(OpCode.WRITE,totalWordCount)); // Pkt 8
		
		// Now write the contents of this SLR
		int[] payloadArray = packets.get(packets.size()-1).getData();
		int arrayIndex = writeSlrPackets(payloadArray, currSLR);
		
		if(numOfSLRs > 1){
			// Recursive call to pick up the rest of the SLR packets
			ArrayList<Packet> stubPackets = createSlrPackets(slrs);
			writePacketWords(stubPackets, payloadArray, arrayIndex);			
		}
		
		packets.add(Packet.NOOP);//Pkt 9
		
		packets.add(Packet.NOOP);//Pkt 10
					
		packets.add(Bitstream.createWrCmdPacket1(CMDCode.START));//Pkt 11
		
		if(series != Series.Series7) {
			packets.add(Packet.NOOP);
		}
		
		packets.add(Bitstream.createWrCmdPacket1(CMDCode.DESYNC));//Pkt 12
		
		for(int i=0; i < 8; i++){
			packets.add(Packet.NOOP);			
		}

		return packets;
	}
	
	
	private int copyFrameWords(int[] arr, int arrayIndex, int slrIndex){
		// Each SLR owns slrRows * FRAME_OVERHEAD_COUNT_PER_ROW consecutive rows, one CLB row and
		// one BRAM content row per clock-region row, so this index range selects exactly that
		// SLR's rows.
		int slrRows = device.getNumOfClockRegionRows() / device.getSLRs().length;
		int rowsPerSLR = slrRows * FRAME_OVERHEAD_COUNT_PER_ROW;
		int startingRow = rowsPerSLR * slrIndex;
		int endingRow = rowsPerSLR * (slrIndex + 1);
		int frameWordSize = Frame.getWordsPerFrame(getDevice().getSeries());
		for (int i = startingRow; i < endingRow; i++) {		
			ConfigRow afc = rows.get(i);		
			for (int j = 0; j < afc.numOfBlocks(); j++) {								
				Frame[] frames = afc.getBlock(j).getFrames();
				for (int k = 0; k < frames.length; k++) {
					Frame f = frames[k];
					// Frames never written stay zero in the output, but the index still advances
					// so every block keeps its fixed position.
					if (f != null && f.getWords() != null) {
						System.arraycopy(f.getWords(), 0, arr, arrayIndex, frameWordSize);
					}
					arrayIndex += frameWordSize;
				}
			}
			// Leave room for the two overhead frames that end each configuration row, matching the
			// wordSize computed in createConfigArray.
			arrayIndex += frameWordSize * 2;
		}
		return arrayIndex;
	}
	
	private int writeSlrPackets(int[] arr, SLR slr){
		int arrayIndex = 0;
		if(!slr.isMasterSLR()){
			// Slave SLRs need this preamble in addition to the packet in packet preamble
			ArrayList<Packet> slrPackets = createSlrPreamble(slr);			
			// Frame data goes into the final packet of the preamble, which the header packets are
			// expected to size for the whole SLR.
			copyFrameWords(slrPackets.get(slrPackets.size()-1).getData(),0,slr.getConfigOrderIndex());
			
			Bitstream.appendTrailerPackets(device, slrPackets);
			
			// Only the last SLR in config order gets trailing NOOPs.
			if(slr.getConfigOrderIndex() == device.getNumOfSLRs()-1){
				slrPackets.add(Packet.NOOP);
				slrPackets.add(Packet.NOOP);
				slrPackets.add(Packet.NOOP);
				slrPackets.add(Packet.NOOP);
			}
			
			CRC crc = new CRC();
			for(Packet p : slrPackets) crc.updateCRC(p);
						
			arrayIndex = writePacketWords(slrPackets, arr, arrayIndex);
		}else {
			arrayIndex = copyFrameWords(arr,arrayIndex,slr.getConfigOrderIndex());
		}
		return arrayIndex;
	}
	
	private ArrayList<Packet> createSlrPreamble(SLR slr){
		ArrayList<Packet> slrPackets = new ArrayList<Packet>();
 					
		int dummySize = slr.getSeries() == Series.Series7 ? 8 : 16;
		
		for(int i=0; i <dummySize; i++){
			slrPackets.add(Packet.DUMMY);
		}		

		// Bus width detection and sync
		slrPackets.add(Packet.BUS_WIDTH_AUTO_DETECT1);
		slrPackets.add(Packet.BUS_WIDTH_AUTO_DETECT2);
		slrPackets.add(Packet.DUMMY);				
		slrPackets.add(Packet.DUMMY);		
		slrPackets.add(Packet.SYNC);

		
		List<Packet> stubPackets = Bitstream.createHeaderPackets(device,getWordSize(),slr);
		slrPackets.addAll(stubPackets);
		
		return slrPackets;
	}
	
	private static int writePacketWords(ArrayList<Packet> packets, int[] arr, int arrayIndex){
		for(int i=0; i < packets.size(); i++){
			Packet p = packets.get(i);			
			// Each packet is flattened as its header word followed by getWordCount data words; the
			// caller's array must be large enough or this throws an
			// ArrayIndexOutOfBoundsException.
			arr[arrayIndex++] = p.getHeader();
			for(int j=0; j < p.getWordCount(); j++){
				arr[arrayIndex++] = p.getData()[j];				
			}
		}
		return arrayIndex;
	}
	
	
	
	public void createConfigArray(){
		String currDeviceName = null;
		// Some devices share another device's configuration layout; the array is built from the
		// substitute device and the original device is restored at the end.
		if(deviceSubstitutions.containsKey(device.getName())) {
			currDeviceName = device.getName();
			device = Device.getDevice(deviceSubstitutions.get(device.getName()));			
		}
		ArrayList<ConfigRow> foldRows = new ArrayList<>();
		int row = 0;
		boolean top = false;
		
		int[] crOrder = getCRIndicesInConfigRowOrder(device);			
		
		// Loop over each clock region row in config row order and create its configuration rows
		for (int c : crOrder) {
			// Rows/Tiles/Frames for each configuration row are added to the list	
			ConfigRow clbConfigRow = new ConfigRow(row);
			addConfigRow(clbConfigRow);
						
			ConfigRow bramConfigRow = new ConfigRow(row);
			foldRows.add(bramConfigRow);										
			
			ClockRegion clockRegion = device.getClockRegion(c,0);
			populateRow(clockRegion, row, top, clbConfigRow, bramConfigRow);
			
			row++;
			// Reaching the highest clock-region index ends the bottom belt; rows after it form the
			// top belt and restart numbering at 0.
			if (c == crOrder.length-1) {
				top = true;
				row = 0;
			}
		}		
	
		// Fold the secondary configuration rows into the existing configuration rows (maps to the Memory Primitive RAM Frames)
		getConfigRows().addAll(foldRows);
		
		// Calculate the wordSize of the configuration array		
		wordSize = 0;
		int frameWordSize = Frame.getWordsPerFrame(getDevice().getSeries());
		for (ConfigRow beltRow : getConfigRows()) {
			for (Block b : beltRow.getBlocks()) {
				int frameCount = b.getSubType().getFramesPerBlock();
				wordSize += frameCount * frameWordSize;				
			}					
		}	
		// Each configuration row carries FRAME_OVERHEAD_COUNT_PER_ROW extra frames of padding;
		// copyFrameWords skips the same two frames after each row.
		wordSize += getNumOfConfigRows() * frameWordSize * FRAME_OVERHEAD_COUNT_PER_ROW;
		
		// If the device has multiple SLRs to configure...
		if(device.getSLRs().length > 1){
			// Make clones of ConfigRows to represent an equal set per SLR			
			ArrayList<ConfigRow> rows = new ArrayList<>(getConfigRows());
			
			for (int s = 1; s < device.getNumOfSLRs(); s++) {
				for (ConfigRow cr : rows) {
					ConfigRow clone = cloneRowForSlr(cr, s);
					addConfigRow(clone);
				}
			}
			
			// Rows are now ordered by SLR, then block type, then config row order; rowIdx walks
			// that same order to point each block at its own SLR's clock region.
			int rowIdx = 0;			
			for(int s = 0; s < device.getNumOfSLRs(); s++) {
				SLR slr = device.getSLRByConfigOrderIndex(s);
				BlockType[] types = new BlockType[]{BlockType.CLB, BlockType.BRAM_CONTENT};
				for (BlockType t : types) {
					for (int r = 0; r < crOrder.length; r++) {
						int c = crOrder[r];
						int numOfRows = slr.getNumOfClockRegionRows();
						// Clock-region row in the whole device: SLR id times that SLR's row count
						// plus the local row. Example: 4 rows per SLR, SLR id 2, local row 1 gives
						// row 9.
						int connRow = numOfRows * slr.getId() + c;	
						ConfigRow cr = getConfigRows().get(rowIdx);
						for (Block b : cr.getBlocks()) {
							int clkRegColumn = b.getClockRegion().getInstanceX();
							ClockRegion cr2 = device.getClockRegion(connRow, clkRegColumn);
							b.setClockRegion(cr2);
						}
						rowIdx++;
					}
				}
			}
		}
	
		// Put the requested device back so callers of getDevice see the device they passed in,
		// while the row layout stays the substitute's.
		if(currDeviceName != null){
			device = Device.getDevice(currDeviceName);
		}
		
	}
	
	/**
	 * Creates a copy of the cr passed for the passed SLR
	 * @param cr The config row to clone
	 * @param s The config order index of the SLR that the cloned rows will belong to
	 * @return The cloned config row
	 */
	private ConfigRow cloneRowForSlr(ConfigRow cr, int s){
		ConfigRow newCr = new ConfigRow(cr.getRowIndex());
		newCr.setTop(cr.isTop());
		int rowsPerSlr = device.getNumOfClockRegionRows()/device.getSLRs().length;
		SLR dstSLR = device.getSLRByConfigOrderIndex(s);
		SLR bramSLR = cr.getBlocks().get(0).getClockRegion().getSLR();
		// Shift clock regions by whole SLRs. Example: 5 rows per SLR, source SLR id 0, destination
		// SLR id 2 gives an offset of 10 rows.
		int offset = (dstSLR.getId() - bramSLR.getId()) * rowsPerSlr;
		for(Block b : cr.getBlocks()){		
			Block block = new Block(b);
			block.initFrames();
			block.setClockRegion(b.getClockRegion().getNeighborClockRegion(offset, 0));
			newCr.add(block);
		}
		return newCr;
	}
	
	/**
	 * Populates the configuration rows with the blocks corresponding to the tile columns
	 * of the given clock region row in the physical device.
	 * @param clockRegion The clock region whose tile row is scanned
	 * @param row The configuration row index
	 * @param top Whether this is the top or bottom belt.
	 * @param clbConfigRow The CLB configuration row to populate
	 * @param bramConfigRow The BRAM content configuration row to populate
	 */
	private void populateRow(ClockRegion clockRegion, int row, boolean top, ConfigRow clbConfigRow, ConfigRow bramConfigRow) {
		Series series = clockRegion.getDevice().getSeries();
		
		int clkReg = clockRegion.getLowerRight().getRow();
		// Step up one tile row past a GTY terminator in column 0 so the scan reads the tile row
		// that carries the block columns.
		if(device.getTile(clkReg, 0).getTileTypeEnum() == TileTypeEnum.GTY_QUAD_LEFT_TERM_H_FT){
		    clkReg--;
		}
		
		// Loop over each tile column across the row
		for (int major = 0; major < device.getTiles()[0].length; major++) {
			Tile tile = device.getTile(clkReg, major);
			TileTypeEnum tileType = tile.getTileTypeEnum();
		
		    // Move two tile rows down past the PS terminator feed-through
		    if(tileType == TileTypeEnum.INT_INTF_LEFT_TERM_PSS_TERM_V_FT) {
		        clkReg -= 2;
		        tile = device.getTile(clkReg, major);
		        tileType = tile.getTileTypeEnum();
		    }
		    
		    if(tileType == TileTypeEnum.INT_INTF_LEFT_TERM_PSS && major == 160) {
            // Add a PS8 here
            addFullPS8(tile, row, major, top, clockRegion, clbConfigRow, bramConfigRow);
		    } else if (tileType == TileTypeEnum.GTH_QUAD_RIGHT && (major == 350 || major == 404)) {
		        Series tileSeries = tile.getDevice().getSeries();
		        clkReg = device.getClockRegion(3, 0).getLowerRight().getRow();
		        for(int i = major+1; i < device.getTiles()[0].length; i++) {
		            BlockSubType subType = BlockSubType.getBlockSubType(tileSeries, device.getTile(clkReg, i).getTileTypeEnum());
		            if(subType != null) {
		                createBlock(clockRegion, tile, row, subType, top, clbConfigRow, bramConfigRow);
		            }
		        }		        
		        return;
		    }
		
			BlockSubType subType = BlockSubType.getBlockSubType(series, tileType);
			// A DSP column with an RCLK_DSP_CLKBUF_L tile 30 rows up uses sub type 6 in place of
			// the standard DSP sub type.
			if(tileType == TileTypeEnum.DSP && device.getTile(clkReg-30, major).getTileTypeEnum() == TileTypeEnum.RCLK_DSP_CLKBUF_L){
				subType = new BlockSubType(series, 6);
			}
			boolean addBlock = true;
			if(tileType == TileTypeEnum.L_TERM_INT){
				if(major > 0){
					// A left terminator next to a LIOI3_SING column adds no block of its own.
					if(device.getTile(clkReg, major-1).getTileTypeEnum() == TileTypeEnum.LIOI3_SING){
						addBlock = false;
					}
				}
			} else if (tileType == TileTypeEnum.INT_INT_INTERFACE_GT_LEFT_FT && major > 50) {
			    if(device.getTile(clkReg, major-51).getTileTypeEnum() == TileTypeEnum.GTY_QUAD_LEFT_FT) {
			        addBlock = false;
			    }
			}
				
			// Resolve block types for Series7 tiles that have no direct block type
			if(addBlock && subType == null && series == Series.Series7){
				if(tileType == TileTypeEnum.PCIE_NULL || tileType == TileTypeEnum.PCIE_INT_INTERFACE_R || tileType == TileTypeEnum.PSS2 || tileType == TileTypeEnum.INT_INTERFACE_PSS_L) {
				    // These tiles take their block type from the tile 26 rows up
				    int ty = clkReg-26;
				    tile = device.getTile(ty, major);
				    if(tile != null) {
				        subType = BlockSubType.getBlockSubType(series, tile.getTileTypeEnum());
				    }
		
					boolean isZynq = device.getArchitecture() == FamilyType.ZYNQ;
					if(subType == null && isZynq && major < BlockSubType.zynqPSTypes.length){
						subType = BlockSubType.getBlockSubType(series, BlockSubType.zynqPSTypes[major]);
						 
						// The block configuration depends on the part.
						boolean is010 = device.getName().contains("010");
						boolean is007 = device.getName().contains("007");
						// For these parts, all remaining PS block types are added at once.
						boolean populateAllRemainingPeripherals = is010 || is007;
						
						if(populateAllRemainingPeripherals && tileType == TileTypeEnum.INT_INTERFACE_PSS_L){
						    for (int i = major; i < BlockSubType.zynqPSTypes.length; i++) {
							    BlockSubType newType = BlockSubType.getBlockSubType(series, BlockSubType.zynqPSTypes[i]);
							    if (newType != null) {
							    	createBlock(clockRegion, tile, row, newType, top, clbConfigRow, bramConfigRow);
							    }
						    }
						    // The PS blocks have been added for the rest of this column set, so
						    // skip the generic add below for this tile.
						    continue;
						}	
					}
				} else if(major > 0 && (tileType == TileTypeEnum.NULL || tileType == TileTypeEnum.CFG_SECURITY_BOT_PELE1)) {
				    BlockSubType newSubType = subType;
				    
				    Series series1 = device.getSeries();
				    if(device.getTile(clkReg, major-1).getTileTypeEnum() == TileTypeEnum.INT_FEEDTHRU_2) {
				        newSubType = BlockSubType.getBlockSubType(series1, TileTypeEnum.INT_FEEDTHRU_1);
				    }else {
				        // Look 6 rows down for the tile type first; if that tile does not exist,
				        // look 52 rows up.
				        int ty = clkReg+6;
				        Tile newTile = device.getTile(ty, major);
				        if(newTile != null) {
		                    newSubType = BlockSubType.getBlockSubType(series1, newTile.getTileTypeEnum());
		                }else {
		                    ty = clkReg-52;
                            newTile = device.getTile(ty, major);
                            if(newTile != null) {
                                newSubType = BlockSubType.getBlockSubType(series1, newTile.getTileTypeEnum());
                            }
		                }
				    }
				    
				    subType = newSubType;
				}
			}
			
			if(addBlock && subType != null) {
				Block aBlock = createBlock(clockRegion, tile, row, subType, top, clbConfigRow, bramConfigRow);
				
				// Skip the remainder of the row after a GTX termination column
				if(aBlock.getSubType().getTileTypeEnum() == TileTypeEnum.R_TERM_INT_GTX){
					// Sets major past the end as well as breaking, so no later tile in this row
					// adds a block after a GTX terminator.
					major = device.getTiles()[0].length; // Break loop
					break;
				}
			}
		}
	}
	
    private void addFullPS8(Tile tile, int row, int major, boolean top, ClockRegion clockRegion, ConfigRow clbConfigRow, ConfigRow bramConfigRow) {
        Series series = tile.getDevice().getSeries();
        int finalClkRegRow = device.getClockRegion(4, 0).getLowerRight().getRow();
        // PS8 blocks cover every column left of major, with types read from clock-region row 4's
        // tile row but placed in the current row.
        for(int i = 0; i < major; i++) {
            Tile tmpTile = device.getTile(finalClkRegRow, i);
            BlockSubType bst = BlockSubType.getBlockSubType(series, tmpTile.getTileTypeEnum());
            if(bst != null) {
                createBlock(clockRegion, tile, row, bst, top, clbConfigRow, bramConfigRow);
            }
        }
	}
	
	public int getWordSize() {
		return wordSize;
	}
	
	public Frame getFrame(FAR far){
		return getFrame(far,0);
	}
	
	public Frame getFrame(FAR far, int slrIndex){
		ConfigRow cr = getConfigRow(far.getBlockType(), far.getTopBotBit(), far.getRow(),slrIndex);
		Block block = cr.getBlock(far.getColumn());
		Frame frame = block.getFrame(far.getMinor());
		// Frames are created on first access, so reading an unset address allocates and stores an
		// empty frame.
		if(frame == null){
			frame = new Frame(far.getSeries(), far.getCurrentFAR());
			block.setFrame(far.getMinor(), frame);
		}
		return frame;
	}
	
	public ConfigRow getConfigRow(int blockType, int topBot, int row){
		return getConfigRow(blockType,topBot,row,0);
	}
	
	public ConfigRow getConfigRow(int blockType, int topBot, int farRow, int slrIndex){		
		int row = farRow;
		
		int offset = 0;
		if (BlockType.values[blockType] == BlockType.BRAM_CONTENT) {
			// BRAM content rows start after the CLB rows, half of one SLR's row count; this
			// assumes every SLR has the same number of rows.
			offset += getNumOfConfigRows()/2 / device.getNumOfSLRs(); 
		}
		if(topBot == 1){
			int topRowCRIndex = ConfigRow.getTopRowCRIndex(device);
			// Top-belt rows come after the bottom-belt rows, whose count is the clock-region rows
			// per SLR minus the top-row index.
			offset += (device.getNumOfClockRegionRows() / device.getNumOfSLRs()) - topRowCRIndex;
		}
		row += offset + (device.getNumOfClockRegionRows() / device.getNumOfSLRs()) * 2 * slrIndex;
		
		// Returns null for a row past the end; callers that then call getBlock on it throw a
		// NullPointerException.
		return row < getNumOfConfigRows() ? rows.get(row) : null;
	}
	
	public Block getConfigBlock(Tile tile){
		return getConfigBlock(tile, BlockType.CLB);
	}

	public Block getConfigBlock(Tile tile, BlockType blockType){
		SLR slr = tile.getClockRegion().getSLR();
		int topBot = FAR.getTopBot(tile);		
		int row = FAR.getFARConfigRowIndex(tile);
		ConfigRow cr = getConfigRow(blockType.getBlockTypeEncoding(), topBot, row, slr.getConfigOrderIndex());
		Block block = cr.getBlockFromTileColumn(tile.getColumn());
		// RCLK_DSP tiles have no block of their own column and fall back to the block of the next
		// column.
		if(block == null && tile.getTileTypeEnum().toString().contains("RCLK_DSP")){
			block = cr.getBlockFromTileColumn(tile.getColumn()+1);
		}
		return block;
	}
		
	/**
	 * Gets the number of {@link ConfigRow}s in the device
	 * @return The number of {@link ConfigRow}s in the device
	 */
	public int getNumOfConfigRows() {
		return rows.size();
	}
	
	public List<ConfigRow> getConfigRows() {
		return rows;
	}
	
	public boolean addConfigRow(ConfigRow row)  {
		return rows.add(row);
	}
	
	public void updateUserStateBits(Cell...cells) {
		BitLocationMap.configureCells(this, null, cells);
	}
}
