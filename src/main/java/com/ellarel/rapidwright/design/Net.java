/*
 * Models one physical net: its site pins, its routing PIPs, one primary source and an optional
 * alternate source, and its links to a design, a module instance or template, and a logical EDIF
 * net. Pin changes go through addPin, removePin and setPins, which keep the source, the alternate
 * source and the fanout stored in flags consistent, and which clear or trim routing when a pin
 * leaves. Every change to the PIP list first calls markModified, so a design that tracks net
 * changes can record the net. Equality and hashing use only the name, so renames must re-key the
 * design's net map, its modified-net set and the site wire maps. The remaining methods trim
 * partition-pin routing to a pblock and set delays on clock buffer PIPs.
 */
package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.device.ClockRegion;
import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.PIP;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.device.TileTypeEnum;
import com.ellarel.rapidwright.device.Wire;
import com.ellarel.rapidwright.edif.EDIFCellInst;
import com.ellarel.rapidwright.edif.EDIFHierNet;
import com.ellarel.rapidwright.edif.EDIFNet;
import com.ellarel.rapidwright.edif.EDIFNetlist;
import com.ellarel.rapidwright.edif.EDIFPortInst;
import com.ellarel.rapidwright.edif.EDIFTools;
import com.ellarel.rapidwright.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Represents a net in a design with its source, sinks and an associated PIPs.
 */
public class Net implements Serializable, Comparable<Net> {

	/** Used for routing to the VCC net */
	public static final String VCC_NET     = "GLOBAL_LOGIC1";
	
	/** Used for routing to the GND net */
	public static final String GND_NET     = "GLOBAL_LOGIC0";
	
    /**
     * Name tested by isUsedNet; unlike isVCCNet and isGNDNet, that test compares the name itself
     * rather than the type bits in flags.
     */
    public static final String USED_NET    = "GLOBAL_USEDNET";
    
    public static final String Z_NET       = "GLOBAL_DUMMY_ROUTE";
    
	/**
	 * Name of the VCC wire in site instances
	 */
	public static final String VCC_WIRE_NAME = "VCC_WIRE";

	/**
	 * Name of the GND wire in site instances
	 */
	public static final String GND_WIRE_NAME = "GND_WIRE";
    
    /** Name of this net in the design */
    private String name;
    
    /** List of source and sink pins of this net in the placed design */
    private List<SitePinInst> pins;
    
    /** Collection of routing resources used to connect the source with the sinks */
    private List<PIP> pips;
    
    /** The main source of this net, there can only be one */
    private SitePinInst source;
    
    /** A second source of this net, if any. The main one is stored in source. */
    private SitePinInst alternateSource;

    /** 
     * Module instance associated with the net in its placement and routing within its module.
     * This value is null if not in a module instance. */
    private ModuleInst moduleInst;
    
    /** The module where the net belongs when it is part of a module */ 
    private Module moduleTemplate;
    
    /** Each net within a module instance relates back to a template net from which it came from */
    private Net moduleTemplateNet;

    /** The logical hierarchical net associated with this net */
    private EDIFHierNet logicalHierNet;
    
    /** All site instance(s) this net belongs to */
    private Set<SiteInst> siteInsts;
    
    /** The design this net resides in */
    private Design design;

    /**
     * Holds multiple pieces of metadata for the Net: bits 0-28 hold the fanout,
     * bits 29-30 the type of the net (see {@link #getType()} and {@link #setType(NetType)})
     * and bit 31 the gap routing flag.
     */
    private int flags;

	/**
	 * Site wire names that findDualOutputPin accepts when it looks for an extra output pin on one
	 * of this net's site instances.
	 */
	private static HashSet<String> dualOutputPinNames;

	static {
		dualOutputPinNames = new HashSet<>();
		dualOutputPinNames.add("A_O");
		dualOutputPinNames.add("B_O");
		dualOutputPinNames.add("C_O");
		dualOutputPinNames.add("D_O");
		dualOutputPinNames.add("E_O");
		dualOutputPinNames.add("F_O");
		dualOutputPinNames.add("G_O");
		dualOutputPinNames.add("H_O");
	}
    
    /**
     * Default constructor with no parameters
     */
    public Net() {
        // flags starts at zero, so this sets only the two type bits; setFanOut below then clears
        // the fanout bits and leaves the type intact. The name stays null here, which is why
        // hashCode and equals tolerate a null name.
        setType(NetType.WIRE);
        pins = new ArrayList<>();
        pips = new ArrayList<>();
        source = null;
        setFanOut(0);
        moduleInst = null;
        moduleTemplate = null;
        moduleTemplateNet = null;
        siteInsts = new HashSet<>(2);
    }
    
    /**
     * Convenience constructor to create a Net with a name. The type is
     * derived from the name.
     * @param name The name of the net.
     */
    public Net(String name){
        this();
        setName(name);
        // The type is derived from the name, so passing VCC_NET or GND_NET can give a static net
        // type, and setPins and addPin then skip source and fanout tracking.
        setType(NetType.getNetTypeFromNetName(name));
    }
    
    /**
     * Sets the design only after the name, so markModified and getLogicalHierNet can reach the
     * design from then on.
     */
    protected Net(String name, Design design){
        this(name);
        setDesign(design);
    }
    
    /**
     * Convenience constructor to create a Net from a name used in the EDIF design file.
     * @param name Name of the EDIFHierNet.
     * @param hierNet The EDIFHierNet this Net represents.
     */
    public Net(String name, EDIFHierNet hierNet) {
        this(name);
        // Setting the hierarchical net directly means getLogicalHierNet never needs to look it up
        // by name in the netlist.
        setLogicalHierNet(hierNet);
    }
    
    public Net(String name, NetType type) {
        this();
        setName(name);
        setType(type);
    }

    /**
     * Creates a net from an EDIFHierNet with the use of the hierarchical name. 
     * @param hierNet The net from which this net should be created.
     */
    public Net(final EDIFHierNet hierNet) {
    	// The physical name is the full hierarchical name of the logical net, so a later lazy
    	// lookup by name in getLogicalHierNet would find the same net.
    	this(hierNet.getHierarchicalNetName());
    	setLogicalHierNet(hierNet);
    }
    
    public String getName(){
        return name;
    }
    
    public NetType getType() {
        // Bits 29 and 30 hold the NetType ordinal; for example flags 0x80000005 with ordinal 2
        // stored reads (0xC0000005 & 0x60000000) >>> 29 = 2, whatever the fanout or gap-routing
        // bits hold.
        return NetType.getNetType((flags & 0x60000000) >>> 29);
    }
    
    public List<SitePinInst> getPins(){
        // Returns the live list, so changes made by callers bypass the source and fanout
        // bookkeeping done in addPin and removePin.
        return pins;
    }
    
    public List<PIP> getPIPs() {
        return pips;
    }
    
    public int getFanOut(){
        // The low 29 bits hold the fanout, which limits it to 0..0x1fffffff; the gap-routing and
        // type bits are masked away.
        return flags & 0x1fffffff;
    }
    
    private void setFanOut(int fanOut){
        // Keeps bits 29 to 31 (type and gap-routing flag) and replaces only the fanout; a value
        // wider than 29 bits is cut to its low 29 bits.
        flags = (flags & 0xE0000000) | (fanOut & 0x1fffffff);
    }
    
    public boolean hasPIPs(){
    	if(pips.size() > 0)  return true;
    	return false;
    }
    
    /**
     * Sets the name of this net.
     * @param name String to use for name of this net.
     */
    public void setName(String name){
    	// Rejects null because hashCode and equals key the net by name in the design's maps.
    	if(name == null){
    		throw new RuntimeException("ERROR: Creating a Net with name == null "
    				+ "is not valid.");
    	}
    	this.name = name;
    }

    /**
     * Updates the name of this Net. 
     * @param newName The desired new name of the Net.
     * @return True if the name was updated successfully, false otherwise.
     */
    public boolean updateName(String newName) { 
	    // Returns false before changing anything when the design already has a net under newName;
	    // this also happens when newName equals the current name and the net is registered in the
	    // design.
	    Design design = getDesign();
	    if (design != null) {
	        if (design.getNet(newName) != null) {
	            return false;
	        }
	    }

	    // Backup the existing data
	    String oldNetName = getName();
	    // The site instances' net-to-wires maps key on this Net, whose hash comes from the name;
	    // the lists are removed under the old name here so they can be put back under the new hash.
	    Map<SiteInst,List<String>> wiresInSiteInst = new HashMap<>();
	    for (SitePinInst p : getPins()) {
	        SiteInst si = p.getSiteInst();
	        if (si != null) {
	            if(!wiresInSiteInst.containsKey(si)) {
	                wiresInSiteInst.put(si, si.getNetToSiteWiresMap().remove(this));
	            }
	        }
	    }

	    // Modify name
	    boolean wasModified = design != null && design.getModifiedNets().remove(this);
	    setName(newName);

	    // Restore any backed up data we may have lost
	    for (SiteInst si : wiresInSiteInst.keySet()) {
	        List<String> wires = wiresInSiteInst.get(si);
	        // Re-inserting under the new name makes the wire list reachable again by lookups that
	        // use this Net after the rename.
	        si.getNetToSiteWiresMap().put(this, wires);
	    }

	    // Update Design
	    if (design != null) {
	        // The design's net map is re-keyed from the old name to the new one, so
	        // design.getNet(newName) returns this net afterwards.
	        design.getNetMap().remove(oldNetName);
	        design.getNetMap().put(newName, this);
	        if (wasModified) {
	            design.getModifiedNets().add(this);
	        }
	    }
	    return true;
	}
    
    /**
     * Gets the design this net is associated with.
     * @return The design of this net.
     */
    public Design getDesign(){
    	return design;
    }
    
    /**
     * Sets the design that this Net resides in.
     * @param d The design of which this Net belongs.
     */
    public void setDesign(Design d){
    	design = d;
    }
    
    public void setType(NetType type) {
        // Clears bits 29 and 30 with 0x9fffffff and writes the ordinal there; for example ordinal
        // 2 gives 2 << 29 = 0x40000000, and the fanout and gap-routing bits stay unchanged.
        flags = (flags & 0x9fffffff) | ((type.ordinal() << 29) & 0x60000000);
    }
    
    /**
     * Sets the list of SitePinInst objects that represent the source(s) and
     * sink pins for this net.  Will automatically detect the net's source.
     * @param pins The source and sink pins of this net.
     * @return false if this was called with more than two sources, true if successful.
     */
    public boolean setPins(List<SitePinInst> pins) {
        // Works in locals first, so a list with three or more output pins returns false before
        // this.pins, the source or the fanout are replaced.
        int fanOut = 0;
        SitePinInst source = null;
        SitePinInst altSource = null;
        boolean isStaticNet = isStaticNet();
        for(SitePinInst pin : pins){
            if (pin.isOutPin()){
                if(source != null){
                    // The third output pin found makes the whole call fail.
                    if(altSource != null){
                        return false;
                    }else{
                        altSource = pin;
                    }
                }else if (!isStaticNet) {
                	// On a static net an output pin is never made the source, so source and
                	// alternate source both end up null.
                	source = pin;
                }
            } else{
            	fanOut++;
            }
            pin.setNet(this);
        }
        this.pins = pins;
        // The alternate source is cleared first because setSource throws when its pin equals the
        // current alternate source, which could be a pin carried over from an earlier call.
        setAlternateSource(null);
        setSource(source);
        setAlternateSource(altSource);
        // Fanout counts every non-output pin, including those on static nets, unlike addPin, which
        // counts only on WIRE nets.
        setFanOut(fanOut);
        return true;
    }
    
    public void setPIPs(Set<PIP> pips) {
        // Called before the change so a tracking design sees the net before its new routing is in
        // place.
        markModified();
        if (this.pips == null) {
            // An existing list is emptied and refilled so its identity is kept; the order follows
            // the set's iteration order.
            this.pips = new ArrayList<>(pips);
        } else {
            this.pips.clear();
            this.pips.addAll(pips);
        }
    }

    /**
     * If a design is available, this marks the modification in the design 
     * to ensure it can be tracked.
     */
    private void markModified() {
        // Does nothing when the net has no design or the design is not tracking net changes; only
        // then is original routing recorded, and only if the design asks for it.
        Design design = getDesign();
        if (design != null && design.isTrackingNetChanges()) {
            design.addModifiedNet(this);
            if (design.isCopyingOriginalNetsRouting()) {
                design.saveOriginalNetRouting(this);
            }
        }
    }
    
    /**
     * Returns a copy of this Net's PIP routing primitives.
     * @return A deep copy of this Net's routing.
     */
    public List<PIP> getCopyOfPIPs() {
        // Returns null when the PIP list was set to null through setPIPs(List).
        if (getPIPs() == null)
            return null;
        List<PIP> copies = new ArrayList<>(getPIPs().size());
        for (PIP p : getPIPs()) {
            // PIP copy constructor
            copies.add(new PIP(p));
        }
        return copies;
    }
    
    public void setPIPs(List<PIP> pips) {
        markModified();
        // Stores the caller's list itself, so later changes to that list also change this net's
        // routing.
        this.pips = pips;
    }
    
    /**
     * This can be used to create a {@link SitePinInst} on a site instance and attach it to this 
     * net.
     * @param sitePinName The name of the SitePinInst to make the connection
     * @param siteInst The site instance to create the pin on
     * @return The new pin, or null if it could not be added to this net.
     */
    public SitePinInst createPin(String sitePinName, SiteInst siteInst){
    	// Throws rather than reusing an existing pin of the same name on the site instance;
    	// connect is the method that reuses existing pins.
    	if(siteInst.getSitePinInst(sitePinName) != null){
    		throw new RuntimeException("ERROR: SiteInst placed at " 
    					+ siteInst.getSiteName() + " already has a pin named " + sitePinName);
    	}
    	SitePinInst pin = new SitePinInst(sitePinName, siteInst);
    	// Returns null when addPin refuses the pin, for example when it is a third output on a
    	// WIRE net; the pin object was still created for the site instance.
    	if(addPin(pin)){
    		return pin;
    	}
    	return null;
    }
    
    /**
     * This method will connect a {@link Cell} pin to this net.  If {@code cellPinName} 
     * does not have a corresponding {@link EDIFPortInst}, it will create 
     * one here on this net's logical net.  The site pin corresponding to the
     * cell pin is created on the cell's site instance if necessary and attached
     * to this net.
     * @param cell The cell whose pin is connected.
     * @param cellPinName The logical pin name on the cell.
     * @return The connected site pin, or null if the cell pin has no corresponding site pin.
     */
    public SitePinInst connect(Cell cell, String cellPinName){
        // Get the physically mapped name from the logical cell pin name
    	String cellBELName = cell.getBELName();
    	EDIFPortInst portInst = null;
    	// Input buffer cells that are primitives are connected through the top-level cell instance
    	// named by the part of the cell name before the first hierarchy separator; the cell name
    	// must contain that separator, since otherwise substring(0, -1) throws.
    	if((cellBELName.equals("INBUF") || cellBELName.equals("IBUFCTRL"))
    			&& cell.getEDIFCellInst().getCellType().isPrimitive()){
    		// Check if IBUF is connected to top
    		SiteInst si = cell.getSiteInst();
    		EDIFNetlist e = si.getDesign().getNetlist();
    		String topName = cell.getName().substring(0, cell.getName().indexOf(EDIFTools.EDIF_HIER_SEP));
    		EDIFCellInst topCellInst = e.getCellInstFromHierName(topName);
    		portInst = topCellInst.getPortInst(cellPinName);
    		// When the top-level instance has no port for this pin, one is created on this net's
    		// logical net.
    		if(portInst == null){
    			// Create a connection to the top-level
    			portInst = getLogicalNet().createPortInst(cellPinName, topCellInst);
    		}
    	}else{
    		portInst = cell.getEDIFCellInst().getPortInst(cellPinName);
    	}
    	
    	if(portInst == null){
    		// Creates the missing logical port on the cell's own instance so the logical and
    		// physical netlists agree before the site pin is handled.
    		getLogicalNet().createPortInst(cellPinName, cell.getEDIFCellInst());
    	}
    	
		String physicalName = cell.getPhysicalPinMapping(cellPinName);
		cell.getBEL().getPin(physicalName);
		String sitePinName = cell.getCorrespondingSitePinName(cellPinName);
		// Returns null when the cell pin has no matching site pin.
		if(sitePinName == null) return null;
        SitePinInst pin = cell.getSiteInst().getSitePinInst(sitePinName);
        // There are three cases: a missing pin is created and added through createPin and addPin,
        // a free pin takes this net, and a pin already on another net causes an exception; a pin
        // already on this net is returned unchanged.
        if(pin == null){
        	pin =createPin(sitePinName, cell.getSiteInst());
        }else if (pin.getNet() == null){
        	if(!addPin(pin)) return null;
        } else if (pin.getNet() != this) {
        	throw new RuntimeException("ERROR: SitePinInst '" + pin + "' is already connected to net '" 
        			+ pin.getNet() + "'.  Disconnect it first from that net " +
        			"before calling Net.connect()");
        }
        return pin;
    }
    
    /**
     * Adds a connection (pin) to the net in the form of a site instance pin.
     * This routine will mostly be used to complete a pin for a site instance
     * you may have just added that needs to be added to the net to complete the
     * routing.
     * @param pin The pin/connection to add to the net.
     * @return true if successfully added, false otherwise.
     */
    public boolean addPin(SitePinInst pin) {
       // Always routes the net to the pin's site wire inside the site instance.
       return addPin(pin, true);
    }

    public SitePinInst getAlternateSource() {
	return alternateSource;
    }

    public void setAlternateSource(SitePinInst p) {
	// The primary and alternate sources must be different pins; setSource enforces the same rule
	// from the other side.
	if (p != null && p.equals(source)) { 
	    throw new RuntimeException("ERROR: Net '" + getName() +
				       "' to have an alternate source " +
				       "the same as the primary source: " +
				       p.getSitePinName());
	}
	alternateSource = p;
    }

    /**
     *
     * Adds a connection (pin) to the net in the form of a site instance pin.
     * This routine will mostly be used to complete a pin for a site instance
     * you may have just added that needs to be added to the net to complete the
     * routing.
     * @param pin The pin/connection to add to the net.
     * @param siteInstRouteNet If true, the method will create the site routing accordingly, if false, will not.
     * @return true if successfully added, false otherwise.
     */

    public boolean addPin(SitePinInst pin, boolean siteInstRouteNet){
        // Only WIRE nets track sources. On static nets output pins are appended with no source
        // change and no fanout count.
        if(pin.isOutPin() && getType() == NetType.WIRE) {
            if (source == null) {
                setSource(pin);
            } else {
                // Multi-sourced
                if (alternateSource == null && !source.equals(pin)) {
                    setAlternateSource(pin);
                } else {
                	return false;
                }
            }
        } else {
        	// Account for fanout on non power/gnd nets
	        if(getType() == NetType.WIRE) setFanOut(getFanOut()+1);
        }
        pins.add(pin);
        pin.setNet(this);
        // The site routing uses the pin name as the site wire, and is skipped for pins with no
        // site instance.
        if(siteInstRouteNet && pin.getSiteInst() != null){
            pin.getSiteInst().routeNetToSiteWire(this, pin.getName());
        }
        
        return true;
    }
    
    /**
     * Adds multiple pins to this net (calls {@link Net#addPin(SitePinInst)} for
     * each in the list.
     * @param pins The pins to add.
     * @return true if all pins were added, false otherwise.
     */
    public boolean addPins(List<SitePinInst> pins){
        boolean success = true;
        for(SitePinInst pin : pins){
            // Keeps adding the remaining pins after a failure, so a false result can still leave
            // some pins added.
            if(!addPin(pin)) success = false;
        }
        return success;
    }

    /**
     * Removes a pin from the list of nets.  Will update state if pin is source.  Note that this
     * will likely result in the net disconnected.  If the pin has not been disconnected from its
     * site instance within the physical netlist it will be. If source, the alternate source, if any,
     * is promoted to source.
     * @param pin The pin to remove from the net. 
     * @return true if the pin was removed from the pin list, false if not.
     */
    public boolean removePin(SitePinInst pin){
    	// Passes false, so any existing routing is cleared entirely rather than trimmed for this
    	// pin.
    	return removePin(pin, false);
    }
    
    /**
     * Order matters: the source fields are updated first so that the unroutePin choice below sees
     * the new source.
     */
    public boolean removePin(SitePinInst pin, boolean updateRouting){
    	if (pin.isOutPin()){
    	    if(pin.equals(source)){
    	    	if(alternateSource == null) this.source = null;
    	    	else{
    	    		// The alternate is cleared before promotion because setSource throws when its
    	    		// pin equals the alternate source.
    	    		SitePinInst newSource = alternateSource;
    	    		alternateSource = null;
    	    		setSource(newSource);
    	    	}
    	    } else if (pin.equals(alternateSource)){
    	    	alternateSource = null;
    	    }
    	} else {
    	    // Any non-output pin lowers a nonzero fanout, whatever the net type.
    	    if (getFanOut() > 0) setFanOut(getFanOut()-1);
    	}
	if (pips.size() > 0) {
	    // Trims only this pin's routing when asked and the net still has a source or is static;
	    // otherwise, including when the removed pin was the only source, all PIPs are removed.
	    if (updateRouting && (getSource() != null || isStaticNet())) {
		unroutePin(pin);
	    } else {
		unroute();
	    }
	}
        pin.setNet(null);
        // disconnect the pin from its site instance as well if it is not already
        if(pin.getSiteInst() != null){
        	// Removes the site wire mapping under the pin name so the site instance no longer
        	// routes this net to the pin.
        	pin.getSiteInst().removeSiteWireNet(pin.getName());
        }
        // Returns false when the pin was not in the list, although the net, site wire and source
        // fields have already been updated.
        return pins.remove(pin);
    }

    public void unroutePin(SitePinInst p) {
        markModified();
	// The partial unroute is done by DesignTools.unroutePins for this one pin.
	DesignTools.unroutePins(this, Arrays.asList(p));
    }

    public void trimPartitionPins(Pair<Tile, Tile> newPblockRange) {
	// Needs a module instance with a design, since the partition pins are looked up through it.
	List<PartitionPin> partitionPins = moduleInst.getDesign().getPartitionPinsForNet(this);
	for (PartitionPin partitionPin : partitionPins) {
	    trimPartitionPin(newPblockRange, partitionPin);
	}
    }

    /**
     * Trims the routing of a partition pin outside of the specified pblock range.  
     * This should be used when subsitituting ModuleInsts back into a larger design, to allow the pblock
     * range of an instance to be reduced.
     * @param pblockRange
     * @param pin
     */
    protected final void trimPartitionPin(Pair<Tile, Tile> pblockRange, PartitionPin pin) {
    	// Rows and columns are sorted so the two tiles may be given as any pair of opposite
    	// corners.
    	int[] row = {pblockRange.getFirst().getRow(),pblockRange.getSecond().getRow()};
    	int[] col = {pblockRange.getFirst().getColumn(),pblockRange.getSecond().getColumn()};
    	Arrays.sort(row);
    	Arrays.sort(col);
    	Node startNode;
    	boolean fromSink = false;
    	// With no source the search starts at the first pin and runs backwards from sinks, which
    	// changes how PIP wires are read below.
    	if(source != null){
    		startNode = source.getConnectedNode();
    	}else{
    		startNode = pins.get(0).getConnectedNode();
    		fromSink = true;
    	}
    	
    	Stack<Node> nodes = new Stack<>();
    	nodes.push(startNode);
    	// Builds in nodes a path of nodes from the start node to the partition pin's wire; when no
    	// such path exists the routing is left unchanged.
    	boolean path = findPathToWire(nodes, new Wire(pin.getTile(), pin.getWireIndex()), !fromSink);
    	if(!path) return;
    	Node pinNode = new Wire(pin.getTile(), pin.getWireIndex()).getNode();
    	
    	Map<Node, Integer> nodeCounter = new HashMap<>();
    	
    	// Counts how many PIPs leave each node; a count above one marks a branch whose routing
    	// other pins still need.
    	for(PIP pip : pips){
    		Node n = pip.getStartNode();
    		Integer i = nodeCounter.get(n);
    		if(i == null){
    			nodeCounter.put(n, 1);
    		}else{
    			nodeCounter.put(n, i+1);
    		}
    		
    		// Nothing is trimmed if a PIP touches the pin's node directly
    		Wire other = fromSink ? pip.getEndWire() : pip.getStartWire();
    		if(other.getNode().equals(pinNode)){
    			return;
    		}
    	}
    	
    	// Walks from the node at the partition pin back down the stack toward the start node,
    	// stopping at the first branch; while the current node's tile lies inside the pblock
    	// range, the prune point moves to the next node down.
    	Node curNode = nodes.peek();
    	Node prunePt = curNode;
    	// The loop stops before the bottom entry, so the start node itself is never a prune point.
    	int size = nodes.size()-2;
    	for(int i=size; i > 0; i--){
    		Integer j = nodeCounter.get(curNode);
    		if(j != null && j > 1) break;
    		Node nextNode = nodes.get(i);
    		Tile t = curNode.getTile();
    		if(t.getColumn() >= col[0] && t.getColumn() <= col[1] 
    		&& t.getRow() >= row[0] && t.getRow() <= row[1]){
    			prunePt = nextNode;
    		}
    		curNode = nextNode;
    	}
    	Wire lastWire = null;
    	Set<PIP> removePIPs = new HashSet<>();
    	// Pops the nodes between the pin end and the prune point; each node's wire bits, set
    	// during the search, hold the start wire index used to rebuild the PIP that reached it.
    	Node n = nodes.pop();
    	if(fromSink && !n.equals(prunePt)) n = nodes.pop(); 
    	while(!n.equals(prunePt)){
    		removePIPs.add(new PIP(n.getTile(), n.getWireBits(), n.getWireIndex()));
    		// lastWire ends as the wire nearest the prune point; the partition pin is moved onto
    		// it below.
    		lastWire = new Wire(n.getTile(), fromSink ? n.getWireIndex() : n.getWireBits());
    		n = nodes.pop();
    	}
    	// Nothing is changed when the prune point was already at the top of the stack.
    	if(removePIPs.isEmpty()) return;

    	List<PIP> newPIPs = new ArrayList<>();
    	for(PIP p : pips){
    		if(!removePIPs.contains(p)){
    			// The kept PIP that meets the new pin location gets its null flag set, marking the
    			// point where the trimmed routing now ends.
    			if((!fromSink && p.getEndWire().equals(lastWire.getStartWire()))
    			|| (fromSink && p.getStartWire().getStartWire().equals(lastWire))){
    				p.setNullFlag();
    			}
    			newPIPs.add(p);
    		}
    	}
        markModified();
    	// The PIP list is replaced by a new list without the removed PIPs, after markModified has
    	// recorded the change.
    	pips = newPIPs;
    	if(lastWire != null){
	    	pin.setWireIndex(lastWire.getWireIndex());
	    	pin.setTile(lastWire.getTile());
    	}
    }
    
    private boolean findPathToWire(Stack<Node> stack, Wire lookFor, boolean fromSource){
        // Depth-first search from the node on top of the stack; the stack holds the current path
        // and is left holding the full path when true is returned.
        Node lastNode = stack.peek();

        for(Wire w : lastNode.getAllWiresInNode()){
            if(lookFor.equals(w)) return true;
        }
        List<Node> possNodes = new ArrayList<>();
        for(PIP p : pips){
            if(fromSource && lastNode.equals(p.getStartNode())){
                Node n = p.getEndNode();
                // Stores the PIP's start wire index in the next node's wire bits so
                // trimPartitionPin can rebuild the PIP from that node.
                n.setWireBits(p.getStartWireIndex());
                possNodes.add(n);
            }
            if(!fromSource && lastNode.equals(p.getEndNode())){
                Node n = p.getStartNode();
                possNodes.add(n);
                // When searching backwards, the start wire index is stored on the current node
                // instead, since that node is the PIP's end.
                lastNode.setWireBits(p.getStartWireIndex());
            }
        }
        
        for(Node n : possNodes){
            stack.push(n);
	    if(findPathToWire(stack, lookFor, fromSource)){
                return true;
            }
            // Backtracks when the branch does not reach the wire, so the stack again ends at
            // lastNode.
            stack.pop();
        }
        return false;
    }
    
    public void addPIP(PIP pip){
        markModified();
        pips.add(pip);
    }

    /**
     * Removes a PIP from this net.  Does not do routing checks.
     * @param pip Removes the PIP primitive from this Net.
     * @return true, if the PIP is successfully removed, false if not.
     */
    public boolean removePIP(PIP pip) {
        // Records the modification only when the PIP is present, so removing an absent PIP leaves
        // the design's tracking unchanged.
        if (pips.contains(pip))
            markModified();
        return pips.remove(pip);
    }
    
    public boolean isStaticNet(){
    	return getType().isStaticNetType();
    }
    
    /**
     * Determines if this is a VCC net in the design.
     * @return True if this is a VCC net in the design.
     */
    public boolean isVCCNet() {
        if(getType() == NetType.VCC) return true;
        return false;
    }

    /**
     * Determines if this is a GND net in the design.
     * @return True if this is a GND net in the design.
     */
    public boolean isGNDNet(){
        if(getType() == NetType.GND) return true;
        return false;
    }
    
    /**
     * Determines if this is a USED net in the design.
     * @return True if this is a USED net in the design.
     */
    public boolean isUsedNet() {
        // Compares by name, so only a net named exactly USED_NET qualifies, whatever its type.
        return getName().equals(USED_NET);
    }
    
    /**
     * Determines if this clock net needs to be routed on the clock network.
     * @return True if the net is a clock net that needs clock network resources.
     */
    public boolean needsClockNetworkResources(){
        // Only nets whose source name marks a clock output, as isClockNet defines it, are
        // considered; nets with fewer than two pins return false.
        if (isClockNet()) {        
            // Count number of clock pins
            if (pins.size() >= 3) {
                int cnt = 0;
                for (SitePinInst pin : pins) {
                    if (pin.getName().contains("CLK"))
                        cnt++;
                }
                // Integer division makes the threshold half the pin count rounded down: with 4
                // pins, 2 CLK pins are enough (2 >= 2); with 3 pins, 1 is enough (1 >= 1).
                if (cnt >= pins.size() / 2) {
                    /*
                     * If 50% or more pins are clock related it needs to be routed on clock network.
                     * Note: This heuristic may identify certain nets incorrectly.
                     */
                    return true;
                }
            } else if (pins.size() == 2) {
                // For two pins, a BUFG feeding an MMCM or an MMCM feeding a BUFG is not sent to
                // the clock network; any other pair is.
                boolean sourceBUFGOut = false;
                boolean sinkBUFGIn = false;
                boolean sourceMMCMOut = false;
                boolean sinkMMCMIn = false;
                for (SitePinInst pin : pins) {
                    String siteTypeName = pin.getSiteTypeEnum().toString();
                    if (pin.isOutPin()) {
                        sourceBUFGOut = siteTypeName.contains("BUFG");
                        sourceMMCMOut = siteTypeName.contains("MMCM");
                    } else {
                        sinkBUFGIn = siteTypeName.contains("BUFG");
                        sinkMMCMIn = siteTypeName.contains("MMCM");
                    }
                }
                
                if (sourceBUFGOut && sinkMMCMIn) {
                    return false;
                }
                
                if (sourceMMCMOut && sinkBUFGIn) {
                    return false;
                }
                
                return true;
            }
        }
        
        return false;
    }

    /**
     * Removes the source/driver from this net.  Ensure to replace it, otherwise it is 
     * possible to leave disconnected pins within the netlist.
     */
    public void removeSource() {
        if(source != null){
            // Goes through removePin, so an alternate source is promoted and any routing is
            // cleared entirely.
            removePin(source);
        }
    }
    
    /**
     * Sets the source for this net.
     * @param pin The pin to set the new source with.
     */
    public void setSource(SitePinInst pin){
	if (pin != null && pin.equals(alternateSource)) {
	    throw new RuntimeException("ERROR: Net '" + getName() +
				       "' to have a primary source " +
				       "the same as the alternate source: " +
				       pin.getSitePinName());
	}
        // Does not add the pin to the pin list or change the fanout; addPin and setPins do that.
        this.source = pin;
    }
    
    /**
     * Sets the source for this net.  Removes the old source and returns that.
     * @param source The pin to be used as the new source.
     * @return The source that was replaced.
     */
    public SitePinInst replaceSource(SitePinInst source){
        // An input pin is rejected with null and the net is not changed.
        if(!source.isOutPin()) return null;
        SitePinInst oldSource = this.source;

        if (this.source != null) {
            // removePin clears all existing PIPs, so replacing a source on a routed net leaves it
            // unrouted.
            removePin(this.source);
        }

        setSource(source);

        // For the ArrayList built by the constructor add always returns true, so the old source,
        // or null if there was none, is returned.
        if (pins.add(source)) {
            return oldSource;
        } else {
            return null;
        }
    }
    
    /**
     * Get the source of this net.
     * @return This net's source.
     */
    public SitePinInst getSource(){
        return source;
    }
    
    /**
     * Gets the tile of the source of this net.
     * @return Tile that is the source of this net.
     */
    public Tile getSourceTile(){
        if(source != null) return source.getTile();
        return null;
    }

    /**
     * Clears the net routing.  This includes all PIPs and flags within the pins.
     * to indicate they are no longer routed.
     */
    public void unroute() {
        // Marks the net modified only when there is routing to clear, so unrouting an unrouted net
        // is not tracked.
        if(getPIPs().size() > 0){
            markModified();
        }
        getPIPs().clear();
        for(SitePinInst pin : getPins()){
            // Each pin's routed flag is cleared even when the net had no PIPs.
            pin.setRouted(false);
        }
    }
    
    /**
     * Retrieves the module template this net belongs to or comes from.
     * @return The module template of this net.
     */
    public Module getModuleTemplate() {
        return moduleTemplate;
    }

    /**
     * Sets the module template this net belongs to.
     * @param moduleTemplate The module template this net belongs to or where it came from.
     */
    public void setModuleTemplate(Module moduleTemplate) {
        this.moduleTemplate = moduleTemplate;
    }
    
    /**
     * Optionally sets a Net object that represents the source
     * of this net object when it belongs to a {@link ModuleInst}. 
     * @param moduleTemplateNet A Net object that represents the source
     * of this net object when it belongs to a {@link ModuleInst}.
     */
    public void setModuleTemplateNet(Net moduleTemplateNet) {
        this.moduleTemplateNet = moduleTemplateNet;
    }
      
    /**
     * If this net belongs to a ModuleInst context, this returns a Net
     * object that represents the source of this net object.
     * @return The module template net, or null if none.
     */
    public Net getModuleTemplateNet() {
        return moduleTemplateNet;
    }

    /**
     * Sets the module instance this net belongs to.  Null if none associated.
     * @param moduleInst The new module instance context.
     */
    public void setModuleInst(ModuleInst moduleInst) {
        this.moduleInst = moduleInst;
    }
    
    /**
     * Gets the module instance this net belongs to.  Null if none associated.
     * @return The module instance context.
     */
    public ModuleInst getModuleInst(){
        return moduleInst;
    }
    
    /**
     * Allows this net to be dissassociated from any module instance
     * and module it has been associated with.  Mostly used for converting
     * a net to one that lies outside a module instance (e.g. top level net)
     */
    public void detachFromModule(){
        // Clears all three module links together so no stale template net or module remains after
        // detaching.
        moduleInst = null;
        moduleTemplate = null;
        moduleTemplateNet = null;
    }
    
    /**
     * Sets all the PIPs in this net to 'fixed'
     */
    public void lockRouting(){
    	// Guards against a PIP list set to null through setPIPs(List).
    	if(pips == null) return;
        markModified();
    	for(PIP p : getPIPs()) p.setIsPIPFixed(true);
    }
    
    /**
     * Unsets the PIP fixed flag for each PIP in the net.
     */
    public void unlockRouting(){
    	if(pips == null) return;
        markModified();
    	for(PIP p : getPIPs()) p.setIsPIPFixed(false);
    }
    
    /**
     * Retrieves the logical counterpart from the EDIF netlist for this physical net.
     * @return The logical net from the EDIF netlist.
     */
    public EDIFNet getLogicalNet(){
    	EDIFHierNet hierNet = getLogicalHierNet();
    	if(hierNet != null){
    		// Returns the single EDIFNet held by the hierarchical net, or null when no
    		// hierarchical net can be found.
    		return hierNet.getNet();
    	}
    	return null;
    }
    
    /**
     * Sets the EDIFHierNet associated to this physical net.
     * @param net The EDIFHierNet to associate.
     */
    public void setLogicalHierNet(EDIFHierNet net) {
        this.logicalHierNet = net;
    }
    
    /**
     * Gets the EDIFHierNet associated to this physical net.
     * @return The hierarchical net associated to this net.
     */
    public EDIFHierNet getLogicalHierNet(){
    	// Looks the hierarchical net up by this net's name in the design's netlist on first use
    	// and caches it; when the lookup finds nothing, it is retried on the next call.
    	if(logicalHierNet == null){
    		Design design = getDesign();
    		EDIFNetlist netlist = design != null ? design.getNetlist() : null;
    		if(netlist != null){
    			setLogicalHierNet(netlist.getHierNetFromName(getName()));
    		}
    	}
    	return logicalHierNet;
    }
   
    /**
     * Provides ordering on descending fanout.
     * @return Integer comparator for a sorting mechanism.
     */
    @Override
    public int compareTo(Net other) {
        // Sorts higher fanout first; both fanouts lie in 0..0x1fffffff, so the subtraction cannot
        // overflow.
        return other.getFanOut() - this.getFanOut();
    }
    
    @Override
    public String toString(){
    	return getName();
    }
    
    /**
     * Gets a string representation of the net in the style of DCP pprinting
     * FORMAT:
     *      net "<NET_NAME>" <NET_TYPE>,
     *      <PIN_TYPE> "<SITE>" <SITE_PIN>,
     *      ...
     *      pip <TILE> <START_WIRE> -> <END_WIRE> ,
     *      .
     *      .
     *      .
     * @return A string pprint representation of this net
     */
    public String toStringFull(){
        // Uses the platform line separator; for a GND net with one output pin, the first two lines
        // read net "<name>" gnd, then output "<site>" <pin>, and WIRE nets omit the type word.
        String nl = System.getProperty("line.separator");
        StringBuilder sb = new StringBuilder();
        sb.append("net \"");
        sb.append(name);
        sb.append("\" ");
        if(getType() != NetType.WIRE) sb.append(getType().toString().toLowerCase());
        sb.append(", ");
        sb.append(nl);
        for(SitePinInst p : pins){
            sb.append("  ");
            sb.append(p.getPinType().toString().toLowerCase() + " \"");
            sb.append(p.getSiteInstName());
            sb.append("\" ");
            sb.append(p.getName());
            sb.append(", ");
            sb.append(nl);
        }
        
        for(PIP p : pips){
            sb.append("  pip ");
            sb.append(p.getTile());
            sb.append(" ");
            sb.append(p.getStartWireName());
            sb.append(" -> ");
            sb.append(p.getEndWireName());
            sb.append(" ," + nl);
        }
        
        // The output ends with a line containing only a semicolon.
        sb.append("  ;" + nl);
        return sb.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the name feeds the hash, matching equals; a rename changes the hash, which is why
        // updateName and rename re-key the maps that hold nets.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Net other = (Net) obj;
        // Two nets with the same name are equal even when their pins, PIPs or designs differ.
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        return true;
    }

    public Set<SiteInst> getSiteInsts() {
        return siteInsts;
    }
    
    protected final void clearSiteInsts() {
        siteInsts.clear();
    }

    protected final boolean addSiteInst(SiteInst siteInst) {
    	// Returns false when the site instance is already recorded, since the field is a set.
    	return siteInsts.add(siteInst);
    }
    
    protected final SitePinInst findDualOutputPin() {
    	// Keys take the form siteInstName.pinName so pins are matched per site instance, not only
    	// by pin name.
    	HashSet<String> existingPins = new HashSet<>();
		for (SitePinInst pin : getPins()){
			existingPins.add(pin.getSiteInstName()+"."+pin.getName());
		}
		SitePinInst pinToAdd = null;
		outerloop:
		for (SiteInst si : getSiteInsts()) {
			for (String wire : si.getSiteWiresOfNet(this)) {
				if (existingPins.contains(si.getName()+"."+wire)) continue;
				if (dualOutputPinNames.contains(wire)) {
					pinToAdd = new SitePinInst(true, wire, si);
					break outerloop;
				}
			}
		}
		if (pinToAdd == null) {
			// Throws instead of returning null when no site wire of this net qualifies.
			throw new RuntimeException("ERROR: Couldn't identify dual output pin for net: " + this.toString());
		}
		// Goes through addPin, so on a WIRE net the new pin becomes the source or the alternate
		// source, and site routing is added for it.
		addPin(pinToAdd);
		return pinToAdd;
    }
    
    protected final void removeAllPins() {
    	for (SitePinInst pin : pins) {
    		// Each pin is removed from its site instance as well as from this net; every pin must
    		// have a site instance here.
    		pin.getSiteInst().removePin(pin);
    		pin.setNet(null);
    	}
    	pins.clear();
    	// The primary source, the alternate source and the fanout stored in flags are reset.
    	source = null;
    	alternateSource = null;
    	setFanOut(0);
    }
    
    protected final boolean removeSiteInst(SiteInst siteInst) {
    	return siteInsts.remove(siteInst);
    }

    public boolean isClockNet() {
        SitePinInst src = getSource();
        if (src == null) return false;
        // Detection uses only substrings of the source pin's name; a net without a source is never
        // a clock net.
        if (src.getName().contains("CLK_OUT")
             || src.getName().contains("CLKOUT")
             || src.getName().contains("CLKFBOUT")) {
            return true;
        }
        
        return false;
    }

	public List<SitePinInst> getSinkPins() {
		// Builds a new list on each call, so changes to it do not affect the net.
		List<SitePinInst> sinks = new ArrayList<>();
		for (SitePinInst spi : getPins()) {
			if (!spi.isOutPin()) {
				sinks.add(spi);
			}
		}
		return sinks;
	}
	
	/**
	 * Sets the associated net with a given buffer site to the desired delay.
	 * The value delay is expected to be either 0,1,2,4,8 for BUFCE_LEAF or 0-7 otherwise.
	 * @param bufceSite The site to use to find the resources to change.
	 * @param delay The delay to use.
	 * @return false if the function is unable to set the delay, true otherwise.
	 */
	public boolean setBufferDelay(Site bufceSite, int delay) {
		// An unrouted net has no clock buffer PIP to hold a delay, so it returns false.
		if (this.getPIPs().size() == 0) {
			return false;
		}
		// Check acceptable delay ranges
		if (bufceSite.getSiteTypeEnum() == SiteTypeEnum.BUFCE_LEAF) {
			// BUFCE_LEAF sites accept only 0, 1, 2, 4 or 8; every other site type accepts 0 to 7.
			if (!(delay == 0 || delay == 1 || delay == 2 || delay == 4 || delay == 8)) {
				return false;
			}
		} else {
			if (delay < 0 || delay > 7) {
				return false;
			}
		}
		
		// A PIP qualifies when it is in the site's tile, is a clock buffer PIP, and its end node's
		// site pin belongs to the given site; only the first match gets the delay.
		for (PIP pip : getPIPs()) {
			// Ensure we are in the same tile
			if (!pip.getTile().equals(bufceSite.getTile())) continue;
			// CLK_IN pin is the input
			if (!isClockBufferPIP(pip)) {
				continue;
			}
			if (!pip.getEndNode().getSitePin().getSite().equals(bufceSite)) {
				continue;
			}
			// The modification is recorded only once a matching PIP is found.
			this.markModified();
			// Sets the delay flag together with the index, so the stored index is read as an
			// active delay setting.
			pip.setDelayFlag();
			pip.setDelayIndex(delay);
			return true;
		}
		return false;
	}
	
	/**
	 * Gets the current delay setting for given buffer site.
	 * @param bufceSite The buffer site to look for.
	 * @return The current delay index, -1 if unknown.
	 */
	public int getBufferDelay(Site bufceSite) {
		// Returns -1 both for an unrouted net and, below, when no clock buffer PIP of the site is
		// found.
		if (this.getPIPs().size() == 0) {
			return -1;
		}
		for (PIP pip : getPIPs()) {
			// Ensure we are in the same tile
			if (!pip.getTile().equals(bufceSite.getTile())) continue;
			// CLK_IN pin is the input
			if (!isClockBufferPIP(pip)) {
				continue;
			}
			
			// CLK_LEAF or CLK_BUFCE_ROW is the output
			if (!Node.getNode(pip.getTile(), pip.getEndWireIndex())
				.getSitePin().getSite().equals(bufceSite)) {
				continue;
			}

			return pip.getDelayIndex();
		}
		return -1;
	}
	
	private static boolean isClockBufferPIP(PIP pip) {
		// Accepts PIPs from a wire ending in _CLK_IN to a wire ending in _CLK_LEAF or starting
		// with CLK_BUFCE_ROW_.
		if (pip.getStartWireName().endsWith("_CLK_IN")
				&& (pip.getEndWireName().endsWith("_CLK_LEAF")
					|| pip.getEndWireName().startsWith("CLK_BUFCE_ROW_"))) {
			return true;
		}
		return false;
	}
	
	public void improveSLRClockingDelay(String txBUFCEWire, String rxBUFCEWire) {
		// The set drops duplicate PIPs; the same PIP objects are changed below and stored back
		// through setPIPs.
		Set<PIP> pipSet = new HashSet<>(this.getPIPs());
		for (PIP pip : pipSet) {
			// Every PIP is fixed, including those skipped below as not being CLK_IN to CLK_LEAF
			// PIPs.
			pip.setIsPIPFixed(true);
			if (!(pip.getStartWireName().endsWith("_CLK_IN") &&
					pip.getEndWireName().endsWith("_CLK_LEAF"))) continue;
			boolean netRightVN = false;
			ClockRegion cr = pip.getTile().getClockRegion();
			// Checks whether the neighbouring clock region at offset (1, 0) contains a LAG_LAG
			// tile, which selects the delay pair used below.
			ClockRegion adj = cr.getNeighborClockRegion(1, 0);
			if (adj != null && adj.hasTileType(TileTypeEnum.LAG_LAG)) {
				netRightVN = true;
			}
			Node endNode = pip.getEndNode();
			for (Wire w : endNode.getAllWiresInNode()) {
				if (w.getWireName().equals(txBUFCEWire)) {
					// A delay of 8 is accepted only when the end site is a BUFCE_LEAF; otherwise
					// setBufferDelay returns false and that PIP keeps its delay.
					setBufferDelay(endNode.getSitePin().getSite(), netRightVN ? 8 : 0);
					break;
				} else if (w.getWireName().equals(rxBUFCEWire)){ 
					setBufferDelay(endNode.getSitePin().getSite(), netRightVN ? 1 : 4);
					break;
				}
			}
		}
		// Replaces the PIP list with the set's contents, so duplicates are removed and the order
		// follows the set's iteration.
		this.setPIPs(pipSet);
	}

	/**
	 * Renames a Net. One should be aware that the EDIFNetlist is not updated
	 * as a result of the net renaming.
	 * @param newName The new name of the net.
	 * @return true if successfully renamed, false otherwise.
	 */
	public boolean rename(String newName) {
		// Nets tied to a module instance, template or template net are never renamed.
		if (moduleInst != null || moduleTemplate != null || moduleTemplateNet != null) {
			// Prevent this operation if Net has module attributes	
			return false;
		}
		
	    Map<SiteInst,List<String>> wiresInSiteInst = new HashMap<>();
	    for (SiteInst si : getSiteInsts()) {
	        // Takes the design from a site instance when the net has none of its own; the design
	        // is then used below for re-keying.
	        if(design == null) design = si.getDesign();
	        // Each wire list is removed while the old name still gives the old hash, then put back
	        // after the name changes.
	        wiresInSiteInst.put(si, si.getNetToSiteWiresMap().remove(this));
	    }
        design.getNetMap().remove(getName());
        // The modified-net set is also hash-based, so the net is taken out under the old name and
        // re-added under the new one.
        boolean wasModified = design.getModifiedNets().remove(this);
        this.name = newName;
        // Clears the cached logical net so getLogicalHierNet looks it up again under the new name;
        // the EDIF netlist itself is not renamed.
        setLogicalHierNet(null);
	    for (Map.Entry<SiteInst,List<String>> e : wiresInSiteInst.entrySet()) {
	        e.getKey().getNetToSiteWiresMap().put(this, e.getValue());
	    }
        design.getNetMap().put(newName,this);
        if (wasModified) {
            design.getModifiedNets().add(this);
        } else {
            // A net not already marked modified is marked through markModified, which also applies
            // the design's tracking rules.
            markModified();
        }
        return true;
	}

	public boolean hasGapRouting() {
		// Bit 31 holds the gap-routing flag; it is also the int sign bit, which is why the test
		// compares against zero.
		if ((flags & 0x80000000) != 0) {
			return true;
		} else {
			return false;
		}
	}

	public void setHasGapRouting(boolean hasGapRouting) {
		// Setting ORs in bit 31 and clearing masks with 0x7fffffff; the fanout and type bits are
		// untouched either way.
		flags = hasGapRouting ? flags | 0x80000000 : flags & 0x7fffffff;
	}
}
