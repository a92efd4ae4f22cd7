package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.Tile;

/**
 * Represents a module's pin to be connected to and interface with the top level design.
 * This can either be pins of a top level port or module hierarchical pins (e.g. an internal net).
 */
public class PartitionPin {

	/** The tile where the pin will attach to the partition module */
	private Tile tile;
	
	/**
	 * Breakdown of the wireWord:
	 * b31: is this pin location fixed?
	 * b30: is the wire fixed?
	 * b29 - b16: Unused
	 * b15 - b0: The wire index on the specified tile.
	 */
	private int wireWord;
    
    /**
     * The name of the defining terminal in the partition.
     */
    private String terminalName;
    
    /**
     * The library cell instance that defines this partition pin.
     */
    private String libCellName;
    
    /**
     * The instance in the partition associated with this pin.
     */
    private String instanceName;
    
	/**
	 * Each setter rewrites only its own bits of wireWord, so the order of these three calls does
	 * not change the result.
	 */
	public PartitionPin(Tile tile, int wireIndex, boolean isFixed, boolean isWireFixed) {
		this.tile = tile;
		setWireIndex(wireIndex);
		setIsFixed(isFixed);
		setIsWireFixed(isWireFixed);
	}

	public Tile getTile() {
		return tile;
	}

	public String getTileName() {
		// Returns the text "null" rather than a null reference.
		if(tile == null) return "null";
		return tile.getName();
	}

	public final void setTile(Tile tile) {
		this.tile = tile;
	}

	public final void setWireIndex(int wireIndex){
	    // Keeps the low 16 bits of wireIndex and preserves the two flag bits, so -1 is stored as
	    // 0xFFFF and 0x12345 as 0x2345.
	    wireWord = (0xFFFF & wireIndex) | (~0xFFFF & wireWord);
	}
	
	public void setNode(Node node){
		setTile(node.getTile());
		setWireIndex(node.getWireIndex());
	}
	
	public Node getNode(){
		return Node.getNode(getTile(), getWireIndex());
	}
	
	public int getWireIndex(){
		return 0xFFFF & wireWord;
	}
	
	public String getWireName(){
		// A stored index of 0xFFFF (for example -1 after masking) means no wire, so the tile is
		// not queried.
		if(getWireIndex() == 0xFFFF) return null;
		return getTile().getWireName(getWireIndex());
	}
	
	public void setIsFixed(boolean b){
		int bit = b ? 1 : 0;
		// Clears bit 31 and then sets it from b; the int turns negative when the flag is set,
		// which is harmless because only the bit pattern is read back.
		wireWord = (0x7FFFFFFF & wireWord) | (bit << 31);
	}
	
	public void setIsWireFixed(boolean b){
		int bit = b ? 1 : 0;
		wireWord = (0xBFFFFFFF & wireWord) | (bit << 30);
	}
	
	public boolean isFixed() { 
		// The shift is arithmetic, so a set bit 31 yields -1; masking with 1 reduces it to 1.
		if((wireWord>>31 & 1) == 1){
			return true;
		}
		return false;
	}
	
	public boolean isWireFixed(){
		if((wireWord>>30 & 1) == 1){
			return true;
		}
		return false;
	}

    public String getInstanceName() {
        return instanceName;
    }

    public final void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
    
    /**
     * Whether or not this pin is for a port (e.g. top level partition interface)
     * or a pin on an instance inside the partition.
     * @return True if it is a port, false otherwise.
     */
    public boolean isPort(){
        // Port status depends only on whether an instance name has been set.
        if(instanceName == null) return true;
        return false;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public final void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getLibCellName() {
        return libCellName;
    }

    public final void setLibCellName(String libCellName) {
        this.libCellName = libCellName;
    }
    
    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("InstTerm: ");
        sb.append(getInstanceName());
        sb.append("/");
        sb.append(getTerminalName());
        sb.append(" Lib(");
        sb.append(getLibCellName());
        sb.append(") Loc: (Tile: ");
        sb.append(getTileName());
        sb.append(") (Wire: ");
        sb.append((tile == null || getWireName()==null) ? "NULL" : getWireName());
        sb.append(") ");
        sb.append(isWireFixed() ? "Fixed" : "");
        return sb.toString();
    }


}
