/*
 * Represents a design's use of one physical site: the cells placed on its BELs, its site pin
 * instances, an on/off status per site PIP, and which net owns each site wire. Two maps describe
 * the site routing, site wire to net and net to site wires, and every mutator keeps them in step.
 * A net is registered with this instance (addSiteInst) when it gains its first wire here and
 * unregistered when it loses its last. routeSite walks each cell's pin mappings and drives the
 * private helpers, routeBetweenPins, routeToSiteConn, findRoutingPath, routeThroughCell and
 * routeSitePinNet, which claim wires, switch on PIPs, add routethru cells and create site pins.
 * Lookups in the site definition go through getSiteTypeInfo, which needs a tile. Changes are
 * reported through markModified.
 */
package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.design.tools.LUTTools;
import com.ellarel.rapidwright.device.BEL;
import com.ellarel.rapidwright.device.BELClass;
import com.ellarel.rapidwright.device.BELPin;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SiteDefinition;
import com.ellarel.rapidwright.device.SitePIP;
import com.ellarel.rapidwright.device.SitePIPStatus;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.edif.EDIFHierCellInst;
import com.ellarel.rapidwright.edif.EDIFHierPortInst;
import com.ellarel.rapidwright.edif.EDIFNetlist;
import com.ellarel.rapidwright.edif.EDIFPortInst;
import com.ellarel.rapidwright.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class represents an instance of a site currently being used in the current design.
 *
 */
public class SiteInst implements Serializable, Comparable{

	// Site Instance name
	private String name = null;

	// Reference to current design (transient)
	private transient Design design = null;

	// The type of the site (this type is the type on the container part (e.g. not primary or alternate type)
	private SiteTypeEnum siteTypeEnum = null;

	// Reference to the physical site
	private Site site = null;
	
	/**
	 * Keyed by site pin name. addPin drops a pin whose name is null, and a later pin with the same
	 * name replaces the earlier one.
	 */
	private HashMap<String, SitePinInst> sitePinInsts = new HashMap<String, SitePinInst>();
	
	/**
	 * Set only through setModuleInst. It is compared by equals in isMemberOfSameModuleInst and
	 * cleared by detachFromModule.
	 */
	private ModuleInst moduleInst;
	
	/**
	 * addCell adds cells here instead of to a design when this instance has no design. isAnchor
	 * compares against this template's anchor.
	 */
	private Module moduleTemplate;
	
	/**
	 * When this instance has no site type of its own, getSiteTypeInfo follows this link (and the
	 * link's own link) to find a site type and tile.
	 */
	private SiteInst moduleTemplateInst;
	
	/**
	 * Keyed by BEL name. A cell whose isNullBEL is true is stored under the null key. Routethru
	 * cells made during site routing go straight into this map.
	 */
	private HashMap<String, Cell> cells = new HashMap<String, Cell>();

	/**
	 * Only read and written through its accessors and copied by getReferenceCopy.
	 */
	private boolean siteLocked;
	
	/** Stores the routing of the site.  Indexed by the site PIP index of the site 
	 * definition of this instance */
	private byte[] sitePIPStatuses;
	
	/**
	 * Inverse of siteWireToNet. A net is a key only while it owns at least one wire here. Each
	 * list starts with capacity 2 and never holds the same wire twice.
	 */
	private HashMap<Net, List<String>> netToSiteWires = new HashMap<Net,List<String>>();
	
	/**
	 * Each site wire belongs to at most one net; routing a wire to a new net takes it from the old
	 * one.
	 */
	private HashMap<String, Net> siteWireToNet = new HashMap<String, Net>();

	public static final String STATIC_SOURCE = "STATIC_SOURCE";
	
	/**
	 * For these IO site types, routing the IO wire in routeIntraSiteNet also claims the OUTBUF_O
	 * and PULL_PAD wires for the same net.
	 */
	protected static final Set<SiteTypeEnum> ioSiteTypes = EnumSet.of(
					SiteTypeEnum.HRIO, SiteTypeEnum.HPIOB, SiteTypeEnum.HDIOB_M, SiteTypeEnum.HDIOB_S,
					SiteTypeEnum.HPIOB_M, SiteTypeEnum.HPIOB_S, SiteTypeEnum.HPIOB_SNGL);
	
	/**
	 * Filled by the static initializer at the end of the class and consulted by resolveSitePIPNets
	 * when the nets on both sides of a PIP differ.
	 */
	private static HashSet<String> inverterBelTypes;
	
	/**
	 * Default constructor.
	 */
	public SiteInst(){
		// The PIP status array stays unallocated until a status is written or the array is
		// requested, so an unrouted instance costs no array.
		sitePIPStatuses = null;
		moduleInst = null;
		moduleTemplate = null;
		moduleTemplateInst = null;
	}
	
	/**
	 * Constructor that creates a site instance. 
	 * @param name Instance name
	 * @param type Site type
	 */
	public SiteInst(String name, SiteTypeEnum type){
		this();
		this.name = name;
		this.siteTypeEnum = type;
	}
	
	/**
	 * Creates and places a site instance with a given design.
	 * @param name Instance name of the site
	 * @param design Design to associate the site instance to.
	 * @param type Site type of the instance 
	 * @param site Placed site of the instance (required)
	 */
	public SiteInst(String name, Design design, SiteTypeEnum type, Site site){
		// The design is registered first because place only records the site as occupied when this
		// instance already has a design set.
		this(name, type);
		design.addSiteInst(this);
		place(site);
	}
	
	public SiteInst(String name, Module module, SiteTypeEnum type, Site site){
		// Same as the design constructor, but the instance is added to a module. place marks the
		// site occupied only if a design has been set by other means.
		this(name, type);
		module.addInst(this);
		place(site);
	}
	
	/**
	 * Creates a copy of this site instance with copies of its cells, site wire nets and site pins.
	 * @return The copy of this site instance.
	 */
	public SiteInst getReferenceCopy(){
		// Builds a detached copy. The Site object is shared, the PIP status array is duplicated,
		// and cells are replaced by their reference copies. Module links and the design are not
		// carried over.
		SiteInst sinst = new SiteInst();
		sinst.name = name;
		sinst.siteTypeEnum = siteTypeEnum;
		sinst.site = site;
		sinst.siteLocked = siteLocked;
		if(sitePIPStatuses != null){
			sinst.sitePIPStatuses = Arrays.copyOf(sitePIPStatuses, sitePIPStatuses.length);
		}
		for(Map.Entry<String, Cell> e : getCellMap().entrySet()){
			sinst.cells.put(e.getKey(), e.getValue().getReferenceCopy());
		}
		for(Map.Entry<Net, List<String>> e : netToSiteWires.entrySet()){
			// Each net is recreated from its name alone, so the copy's keys are new Net objects
			// rather than the design's nets; the wire list is a fresh list.
			Net copyNet = new Net(e.getKey().getName());
			sinst.netToSiteWires.put(copyNet, new ArrayList<String>(e.getValue()));
			for(String siteWire : e.getValue()){
				sinst.siteWireToNet.put(siteWire, copyNet);
			}
			//strings are immutable in java, no need to copy
		}
		for (Map.Entry<String, SitePinInst> e : sitePinInsts.entrySet()){
			SitePinInst spi = e.getValue();
			// Pins keep their type and name but point at the copy and start without a net.
			sinst.sitePinInsts.put(e.getKey(), new SitePinInst(spi.getPinType(), spi.getName(), sinst));
		}
		return sinst;
	}
	
	public String getModuleInstName(){
		if(moduleInst != null)
			return(moduleInst.getName());
		else
			return null;
	}
	
	public ModuleInst getModuleInst(){
		return(moduleInst);
	}
	
	/**
	 * With a template instance, the test is whether that instance's site is the template's anchor;
	 * otherwise the template's anchor is compared with this instance's own site.
	 */
	public boolean isAnchor(){
		//True if the site is the anchor site for the design's templates.
		if (moduleTemplateInst != null){
			if (moduleTemplateInst.getSite().equals(moduleTemplate.getAnchor())){
				return(true);
			}
		} else if (moduleTemplate != null){
			if (moduleTemplate.getAnchor().equals(getSite())){
				return(true);
			}
		}
		return(false);
	}
	
	public void setModuleInst(ModuleInst instanceModule){
		this.moduleInst = instanceModule;
	}
	
	public boolean isMemberOfSameModuleInst(SiteInst compare){
		// Two unassigned instances are not treated as members of the same module instance; both
		// must have one, and they must be equal.
		if(moduleInst == null || compare.moduleInst == null){
			return(false);
		} else {
			if(moduleInst.equals(compare.moduleInst)){
				return(true);
			} else {
				return(false);
			}
		}
	}
	
	public Module getModuleTemplate(){
		return(moduleTemplate);
	}
	
	public void setModuleTemplate(Module instanceModuleTemplate){
		this.moduleTemplate = instanceModuleTemplate;
	}
	
	public void setModuleTemplateInst(SiteInst moduleTemplateInstance){
		this.moduleTemplateInst = moduleTemplateInstance;
	}
	
	public SiteInst getModuleTemplateInst(){
		return(this.moduleTemplateInst);
	}
	
	public void detachFromModule(){
		// The module instance drops this member first. The template is asked to drop the template
		// site instance (not this one), and then all three links are cleared whether or not they
		// were set.
		if (moduleInst != null){
			moduleInst.removeInst(this);
		}
		
		moduleInst = null;
		
		if (moduleTemplate != null && moduleTemplateInst != null){
			moduleTemplate.removeSiteInst(moduleTemplateInst);
		}
		
		moduleTemplate = null;
		moduleTemplateInst = null;
	}
	
	/**
	 * Gets the name of the instance.
	 * @return Name of the site instance.
	 */
	public String getName(){
		return name;
	}
	
	/**
	 * Gets the site type enum of the instance.
	 * @return The site type of the instance, or the type of its site if none is set.
	 */
	public SiteTypeEnum getSiteTypeEnum(){
		// An explicitly set type takes precedence. For example, an instance built with a null type
		// and placed on a site reports that site's type, and an unplaced one reports null.
		if (siteTypeEnum == null){
			if(site == null)
				return null;
			return site.getSiteTypeEnum();
		}
		return siteTypeEnum;
	}
	
	/**
	 * Returns the primary site type this instance is using. Use
	 * {@link #getSiteTypeEnum()} to get the site type being used 
	 * in the current device.
	 * @return The primary site type of at the site type on the original part.
	 */
	public SiteTypeEnum getPrimarySiteTypeEnum() {
		// Needs a resolvable site definition, so the instance (or its template chain) must be
		// placed on a tile.
		return getSiteTypeInfo().getAltSiteType();
	}
		
	/**
	 * Retrieves a list of all alternate site types for the site type of this instance.
	 * @return The alternate site types for the primary site type on the part.
	 */
	public SiteTypeEnum[] getAlternateSiteTypeEnums() {
		return getSiteTypeInfo().getAltSiteTypes();
	}
	
	/**
	 * Returns true if this site is instantiated in the design currently and has been successfully
	 * place on a valid site.
	 * @return True if the site is valid and is placed in the device.
	 */
	public Boolean isPlaced(){
		// Placement means only that a site is set; the boxed result is true exactly when getSite
		// is non-null.
		if(getSite() != null){
			return true;
		}
		else{
			return false;
		}
	}
	
	public Tile getTile(){
		// Null for an unplaced instance, matching getSiteName and getSite.
		if(site == null)
			return null;
		return site.getTile();
	}
	
	/**
	 * Gets the name of the site (e.g. DSP48_X3Y4) that is currently being used by the design.
	 * @return The site name, or null if the instance is unplaced.
	 */
	public String getSiteName(){
		if(site == null)
			return null;
		return site.getName();
	}
	
	/**
	 * Retrieves the physical site of this instance.  This can be null
	 * if the instance is unplaced. 
	 * @return Reference to the physical site.
	 */
	public Site getSite(){
		return site;
	}
	
	public BEL getBEL(String belName) {
		// The lookup is by name in the site definition, so it describes the BEL type-wide,
		// regardless of whether any cell sits on it.
		return getSiteTypeInfo().getBEL(belName);
	}
	
	/**
	 * Retrieves an array of all BELs of the site type of this instance.  
	 * @return The BELs of the site type.
	 */
	public BEL[] getBELs(){
		return getSiteTypeInfo().getBELs();
	}
	
	/**
	 * Given a string, attempt to find a matching BELPin on the Bel
	 * @param belName Name of the BEL
	 * @param pinName Name of the pin on the BEL
	 * @return The matching BEL pin, or null if the BEL was not found.
	 */
	public BELPin getBELPin(String belName, String pinName) {
		// A missing BEL gives null here, and a missing pin on an existing BEL is whatever
		// BEL.getPin returns.
		BEL b = getBEL(belName);
		if (b == null)
			return null;
		return b.getPin(pinName);
	}
	
	/**
	 * Translates an alternate site pin name to the primary site pin name.
	 * @param alternateSitePinName
	 * @return The primary site pin name for the given alternate site pin name.
	 */
	public String getPrimarySitePinName(String alternateSitePinName) {
		// Both pin name translations rely on the alias tables of the current site definition, so
		// they need a placed instance.
		return getSiteTypeInfo().getPinAlias(alternateSitePinName);
	}
	
	/**
	 * Translates a primary site pin name to the alternate site pin name for
	 * the site instance's current site type.
	 * @param primarySitePinName
	 * @return The alternate site pin name for the given primary site pin name.
	 */
	public String getAlternateSitePinName(String primarySitePinName) {
		return getSiteTypeInfo().getReversePinAlias(primarySitePinName);
	}
	
	/**
	 * Sets the design this site instance belongs to.
	 * @param design
	 */
	public void setDesign(Design design){
		this.design = design;
	}
	
	public Design getDesign(){
		return design;
	}
	
	/**
	 * Sets the name of the instance.
	 * Warning: This function changes the name of the instance
	 * but does not modify the design or anything referencing this instance.
	 * @param name
	 */
	public void setName(String name){
		this.name = name;
	}
	
	/**
	 * Sets the site type enum of the instance.
	 * @param siteTypeEnum
	 */
	public final void setSiteTypeEnum(SiteTypeEnum siteTypeEnum){
		this.siteTypeEnum = siteTypeEnum;
	}
	
	/**
	 * Places the SiteInst and any of its connected nets on a given site.  The nets will still be in the 
	 * design and their state is not changed by the placement.
	 * @param site
	 */
	public void place(Site site){
		// The previous site is handed back to the design before the new one is occupied. With no
		// design set, only the field changes.
		if(this.site != null){
			if(design != null){
				design.removeSiteInstBySite(this.site);
			}	
		}
		setPlacedSite(site);
	}
	
	/**
	 * Unplaces the site instance, freeing up its currently occupied site. 
	 */
	public void unPlace(){
		// Clears the site field through setPlacedSite with null, so nothing new is occupied.
		if(design != null){
			design.removeSiteInstBySite(site);
		}
		setPlacedSite(null);
	}
	
	private void setPlacedSite(Site site){
		// The field is written even with no design; only the occupancy record in the design
		// depends on one.
		this.site = site;
		if(site != null) {
			if (design != null) {
				design.putSiteInst(site, this);
			}
		}
	}
	
	public Set<Net> getConnectedNets() {
		// A live key view of netToSiteWires: it grows and shrinks as wires are routed and unrouted
		// here.
		return netToSiteWires.keySet();
	}
	
	public int getInstanceX(){
		// -1 marks an unplaced instance for both coordinates.
		if(site == null)
			return -1;
		return site.getInstanceX();
	}
	
	public int getInstanceY(){
		if(site == null)
			return -1;
		return site.getInstanceY();
	}
	
	/**
	 * Adds a site port (either input or output) to the site.
	 * @param sitePinInst
	 */
	public void addPin(SitePinInst sitePinInst){	
		// A pin without a name cannot be keyed, so it is silently dropped.
		if(sitePinInst.getName() == null)
			return;
		
		// A pin that already carries a net claims the site wire named after the pin for that net,
		// before the pin is stored.
		if (sitePinInst.getNet() != null){
			updateOutputPinState(sitePinInst);
			routeNetToSiteWire(sitePinInst.getNet(),sitePinInst.getName());
		}
		
		sitePinInsts.put(sitePinInst.getName(),sitePinInst);
	}


	/** If copying original site instances and we are associating/dissociating a site pin that ends in
	 * "MUX" or "_O", then to preserve original site pin encodings, we have to mark the site
	 * instance as modified.
	 * @param sitePinInst The site pin instance that is being associated/dissociated to a site instance.
	 */
	private void updateOutputPinState(SitePinInst sitePinInst) {
		// Reads getDesign without a null check, so the instance must belong to a design. Only
		// SLICE output pins whose names end in MUX or _O trigger the mark, and only while the
		// design copies original site instances.
		if (getDesign().isCopyingOriginalSiteInsts() &&
				sitePinInst.isOutPin() && 
				Utils.isSLICE(this) && 
				(sitePinInst.getName().endsWith("MUX") || sitePinInst.getName().endsWith("_O"))) {
			markModified();
		}
	}
	
	/**
	 * Removes a pin from the site instance.  Note: this does not modify nets (i.e. remove)
	 * @param sitePinInst The pin to remove
	 * @return True if a matching pin was found and removed.
	 */
	public boolean removePin(SitePinInst sitePinInst) {
		// The site wire named after the pin loses its net here. The pin's own net field and the
		// net's pin list are left for the caller.
		updateOutputPinState(sitePinInst);
		
		removeSiteWireNet(sitePinInst.getName());
		if(sitePinInsts.remove(sitePinInst.getName()) != null){
			return true;
		}
		return false;
	}
	
	/**
	 * Gets a site port instance of the given pin name.
	 * @param pinName The name of the site port to search for. 
	 * @return The site port instance or <code>null</code> if not found.
	 */
	public SitePinInst getSitePinInst(String pinName){
		return sitePinInsts.get(pinName);
	}
	
	/**
	 * Gets the site pin instance map.
	 * @return The site pin instance map. 
	 */
	public Map<String,SitePinInst> getSitePinInstMap(){
		// These three accessors expose the live map and its views, so changes through them bypass
		// addPin and removePin.
		return sitePinInsts;
	}
	
	/**
	 * Gets a set of all site pin instance names.
	 * @return The keys of the map associating site pin names with instances of site pins.
	 */
	public Set<String> getSitePinInstNames(){
		return sitePinInsts.keySet();
	}
	
	/**
	 * A collection of all site pin instances associated with the site. 
	 * @return The values collection of the map associateing site pin names with site pin instances.
	 */
	public Collection<SitePinInst> getSitePinInsts(){
		return sitePinInsts.values();
	}		
	
	@Override
	public int hashCode() {
		// Hashes the name only, matching equals; renaming an instance held in a hash set or map
		// key breaks lookups.
		final int prime = 31;
		int result = 1;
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
		SiteInst other = (SiteInst) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
	
	@Override
	public String toString(){
		// Produces text of the form SiteInst(name="n", type="T", site="S"); an unplaced instance
		// shows null for the site.
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getSimpleName());
		sb.append("(");
		sb.append("name=\"");
		sb.append(getName());
		sb.append("\", ");
		sb.append("type=\"");
		sb.append(getSiteTypeEnum());
		sb.append("\", ");
		sb.append("site=\"");
		sb.append(getSiteName());
		sb.append("\")");
		return sb.toString();
	}
	
	/**
	 * Adds a cell c to the site instance.  If the design is not null, this will also
	 * be added to the design.
	 * @param c Cell to be added to the site instance
	 * @return The cell that was previously associated with the given cell's BEL.
	 */
	public Cell addCell(Cell c){
		// Make sure we remove any old cells associated with this BEL
		if(c.getSiteInst() != null && !this.equals(c.getSiteInst())){
			//Site instance to move cell from
			SiteInst originalSiteInst = c.getSiteInst(); 
			
			// The old site instance drops whatever cell is mapped at this cell's BEL name, so
			// moving a cell leaves no stale entry behind.
			originalSiteInst.removeCell(c.getBEL());
		}
		
		c.setSiteInst(this);
		
		
		// With no design, the cell goes to the module template, which must then be set.
		if (design != null) {
			design.addCell(c);
			markModified();
		} else {
			moduleTemplate.addCell(c);
		}
		
		// Null-BEL cells share the single null key, so adding another replaces the previous one
		// and returns it.
		if (c.isNullBEL())
			return cells.put(null, c);
		
		// A cell without a BEL is linked to this instance and its design or template but is not
		// stored in the cell map.
		if (c.getBEL() == null) {
			return null;
		}
		
		// put returns the cell previously on that BEL, for example an older cell on the same LUT,
		// which the caller receives.
		return cells.put(c.getBEL().getName(), c);
	}
	

	/**
	 * Creates a cell for the given hierarchical cell instance and places it on the given BEL
	 * of this site instance.
	 * @param inst The hierarchical cell instance
	 * @param bel The BEL to place the cell on
	 * @return The new cell, or null if the cell could not be placed.
	 */
	public Cell createCell(EDIFHierCellInst inst, BEL bel){		
		// The cell is named by its full hierarchical instance name. Needs a design and a placed
		// site.
		String name = inst.getFullHierarchicalInstName();
		Design design = getDesign();
		Cell currCell = design.createCell(name, inst.getInst());
		
		currCell.setEDIFHierCellInst(inst);
				
		// If the design cannot place the cell on the BEL, the cell just created is removed from
		// the design again so no half-made cell remains.
		if (!design.placeCell(currCell, getSite(), bel)){
			design.removeCell(currCell);
			return null;
		}
		
		return currCell;
	}
	
	/**
	 * Gets a map containing BELs to cells associated to the site instance.
	 * @return The map of cells associated with the site instance.
	 */
	public Map<String, Cell> getCellMap(){
		// The null check returns an immutable empty map; otherwise the live map is returned.
		if(cells == null){
			return Collections.emptyMap();
		}
		return cells;
	}
	
	/**
	 * Gets the cell associated to a specific BEL by name. 
	 * @param belName The BEL name to search for
	 * @return The cell found at the specified BEL, <code>null</code> if there is no cell 
	 * instance currently placed there.
	 */
	public Cell getCell(String belName){
		return cells.get(belName);
	}
	
	public Cell getCell(BEL bel){
		// A null BEL yields null instead of a lookup under the null key, so null-BEL cells are
		// reachable only through getCell(String) with null.
		if(bel == null)
			return null;
		return cells.get(bel.getName());
	}

	/**
	 * Checks whether the site instance is locked.
	 * @return True if the site instance is locked.
	 */
	public boolean isSiteLocked() {
		return siteLocked;
	}

	public void setSiteLocked(boolean isSiteLocked) {
		this.siteLocked = isSiteLocked;
	}
	
	/**
	 * Requesting the array allocates it, so even a read through this method gives an unrouted
	 * instance a status array.
	 */
	public final byte[] getSitePIPStatusArray(){
		if(sitePIPStatuses == null){
			allocateSitePIPStatuses();
		}
		return sitePIPStatuses;
	}
	
	private void allocateSitePIPStatuses(){
		// One byte per site PIP in the site definition. Java zero-fills it, so every entry starts
		// at ordinal 0 of SitePIPStatus.
		sitePIPStatuses = new byte[getSiteTypeInfo().getSitePIPs().length];
	}
	
	public Map<Net, List<String>> getNetToSiteWiresMap(){ 
		return netToSiteWires;
	}
	
	public SitePIP[] getSitePIPs(){
		return getSiteTypeInfo().getSitePIPs();
	}
	
	/**
	 * Walks the PIPs that drive this BEL pin in the order the pin lists them and returns the first
	 * whose status reports used.
	 */
	public SitePIP getUsedSitePIP(BELPin pin){
		// Make sure a pip is used that sources the pin
		for(SitePIP p : pin.getSitePIPs()){
			if(getSitePIPStatus(p).isUsed()){
				return p;
			}
		}
		return null;
	}
	
	/**
	 * Gets the first occurring used sitePIP on the pins of the given BEL.
	 * @param belName Name of the BEL
	 * @return The first occurring used pip or <code>null</code> if no used pips were found.
	 */
	public SitePIP getUsedSitePIP(String belName){
		// The BEL name must exist in the site definition. Pins are scanned in order, so the result
		// belongs to the lowest listed pin that has a used PIP.
		BELPin[] pins = getSiteTypeInfo().getBEL(belName).getPins();
		for(BELPin p : pins){
			// Make sure a pip is used that sources the pin
			for(SitePIP pip : p.getSitePIPs()){
				if(getSitePIPStatus(pip).isUsed()){
					return pip;
				}
			}
		}
		return null;
	}
	
	public List<SitePIP> getUsedSitePIPs(){
		// Scans every index. The loop uses getSitePIPStatusArray, so the status array is allocated
		// if it was still null.
		List<SitePIP> usedSitePIPs = new ArrayList<SitePIP>();
		for(int i=0; i < getSitePIPStatusArray().length; i++){
			if(getSitePIPStatus(i).isUsed()){
				usedSitePIPs.add(getSitePIPByIndex(i));
			}
		}
		return usedSitePIPs; 
	}
	
	/**
	 * Returns whether or not the site has routing in it or not.
	 * @return <code>true</code> if the site uses any of its internal routing, 
	 * <code>false</code> otherwise.
	 */
	public boolean hasUsedSitePIPs(){
		// Checks the field directly so that an instance never routed answers false without
		// allocating an array.
		if(sitePIPStatuses == null){
			return false;
		}
		for(int i=0; i < getSitePIPStatusArray().length; i++){
			if(getSitePIPStatus(i).isUsed()){
				return true;
			}
		}
		return false;
	}
	
	public void addSitePIP(SitePIP sitePIP) {
		// Switching the PIP on comes first so that resolveSitePIPNets works on the new state; it
		// then spreads a net from one side of the PIP to the other.
		this.setSitePIPStatus(SitePIPStatus.ON, sitePIP);
		resolveSitePIPNets(sitePIP);
	}
	
	public void addSitePIP(String belName, String inputPin){
		// getSitePIP throws if the BEL pin is unknown, so the null test only covers a pin with no
		// site PIP.
		SitePIP pip = getSitePIP(belName, inputPin);
		if(pip == null){
			throw new RuntimeException("ERROR: Couldn't find site PIP " + belName + " " + inputPin + " on site type " + this.getSiteTypeEnum());
		}
		addSitePIP(pip);
		resolveSitePIPNets(pip);
	}
	
	/**
	 * Checks the internal nets of a new SitePIP assertion and corrects any issues.
	 * @param pip The pip to resolve new net inconsistencies.
	 */
	private void resolveSitePIPNets(SitePIP pip){
		// Compares the nets on the PIP's input and output wires. Example: input wire on net X and
		// output wire free gives the output X; output on Y and input free gives the input Y. When
		// both sides are set and differ, only the inverter rule applies.
		Net srcNet = getSiteWireNet(pip.getInputPin().getSiteWireName());
		Net destNet = getSiteWireNet(pip.getOutputPin().getSiteWireName());
		if(srcNet == null && destNet == null){
			return;
		} else if(srcNet != null && destNet != null){
			if(srcNet.equals(destNet))
				return;
			// An inverter BEL driving a static net needs the opposite static net on its input
			String belType = getBEL(pip.getBELName()).getBELType();
			// Needs a design for the static nets. A BEL whose type is not in inverterBelTypes
			// leaves two different nets in place.
			if(destNet.getName().equals("GLOBAL_LOGIC0") && inverterBelTypes.contains(belType)){
				routeNetToSiteWire(getDesign().getVccNet(), pip.getInputPin().getSiteWireName());
			} else if(destNet.getName().equals("GLOBAL_LOGIC1") && inverterBelTypes.contains(belType)){
				routeNetToSiteWire(getDesign().getGndNet(), pip.getInputPin().getSiteWireName());
			}
		} else if (destNet != null){
			// The output already has a net, so the input wire is claimed for it.
			routeNetToSiteWire(destNet, pip.getInputPin().getSiteWireName());
		} else if (srcNet != null){
			// Interesting situation here if we are inverting GND to VCC or vice-versa
			if(pip.getBEL().getBELType().contains("INV")){
				if(srcNet.getName().equals("GLOBAL_LOGIC1")){
					routeNetToSiteWire(getDesign().getGndNet(), pip.getOutputPin().getSiteWireName());
					return;
				}
			}
			routeNetToSiteWire(srcNet, pip.getOutputPin().getSiteWireName());
		}
	}
	
	public SitePIP getSitePIP(String belName, String inputPin){
		// Throws with the site definition in the message when the BEL or pin name is unknown.
		// Otherwise it returns the first PIP that drives that pin.
		SiteDefinition sd = getSiteTypeInfo();
		BELPin bp = sd.getPin(belName, inputPin);
		if(bp == null)
			throw new RuntimeException("ERROR: Couldn't find pin " + belName + "/" + inputPin + " on site type " + sd);
		return SiteDefinition.getFirstSitePIP(bp);
	}
	
	/**
	 * Attempts to retrieve the corresponding site pip from a bel pin.
	 * @param inputPin The bel pin to find the site pip for.
	 * @return The site pip that sinks to that bel pin, or <code>null</code> if 
	 * there is no pip in the site that sinks to that pin.
	 */
	public SitePIP getSitePIP(BELPin inputPin){
		// The null test needs a resolved site definition. The answer itself depends only on the
		// BEL pin.
		if(getSiteTypeInfo() == null)
			return null;
		return SiteDefinition.getFirstSitePIP(inputPin);
	}
	
	public final boolean routeNetToSiteWires(Net n, String... siteWireNames){
		// Every name is tried, because the compound assignment always evaluates the call. The
		// result is true if at least one wire changed owner.
		boolean routed = false;
		for(String s : siteWireNames){
			routed |= routeNetToSiteWire(n, s);
		}
		return routed;
	}
	
	/**
	 * This method is used internally for associating a given wire with a given net within a site instance.
	 * This tool should be used with a conjunction of setting the corresponding physical SitePIP's.
	 * @param n The net to be tied to the site wire name
	 * @param siteWireName The site wire name
	 */
	public final boolean routeNetToSiteWire(Net n, String siteWireName){
		// Claims one site wire for net n and returns false when n already owned it. Example: wire
		// W on net A, then routing W to B removes W from A's list. If A has no wires left, A
		// forgets this instance and leaves the map. B then gets W, gaining this instance if it is
		// new here.
		assert(n != null);

	    // Writing the wire map first gives the previous owner in the same step, and the identity
	    // test relies on the same Net object being passed.
	    Net oldNet = siteWireToNet.put(siteWireName, n);
	    if (n == oldNet)
	    	return false;

		if (oldNet != null) {
			// computeIfPresent removes the key when the lambda returns null, which is how an
			// emptied net disappears from this instance.
			netToSiteWires.computeIfPresent(oldNet, (k, v) -> {
				v.remove(siteWireName);
				if (v.isEmpty()) {
					oldNet.removeSiteInst(this);
					return null;
				}
				return v;
			});
	    }

	    // The creator lambda runs only when n is new to this instance, so addSiteInst is called
	    // once per net.
	    List<String> newSiteWires = netToSiteWires.computeIfAbsent(n, (k) -> {
	    	n.addSiteInst(this);
	    	return new ArrayList<>(2);
	    });
    	// The wire map said the wire belonged elsewhere, so the net's list must not already hold
    	// it; a failure means the two maps have drifted.
    	assert (!newSiteWires.contains(siteWireName));

	    newSiteWires.add(siteWireName);

	    markModified();

	    return true;
	}

	public final List<String> getSiteWiresOfNet(Net currNet) {
		// Returns null for a net with no wires here, while getSiteWiresFromNet returns an empty
		// list instead.
		return netToSiteWires.get(currNet);
	}

	/**
	 * The same live map as getSiteWireToNetMap; changing it directly leaves netToSiteWires and the
	 * net registrations stale.
	 */
	public final HashMap<String, Net> getSiteWireNetMap() {
		return siteWireToNet;
	}

	public final Net getSiteWireNet(String siteWireName){
		return siteWireToNet.get(siteWireName);
	}
	
	@SuppressWarnings("unchecked")
	public List<String> getSiteWiresFromNet(Net n){
		List<String> siteWires = netToSiteWires.get(n);
		// An unchecked cast of the shared immutable empty list, so callers must not add to the
		// result when the net is absent.
		if(siteWires == null)
			return (List<String>) Collections.EMPTY_LIST;
		return siteWires;
	}
	
	public Net getNetFromSiteWire(String siteWireName){
		return siteWireToNet.get(siteWireName);
	}
	
	public Map<String, Net> getSiteWireToNetMap(){
		return siteWireToNet;
	}
	
	public Collection<Cell> getCells(){
		return cells.values();
	}
	
	/**
	 * Removes the site wire tie to net association for all site wires and then activates
	 * each corresponding SitePIP to OFF mode. 
	 * @param net The net currently tied to the site instance.
	 */
	public final void unrouteNetFromSite(Net net){
		// Removing the net's key first gives the whole wire list at once. A net not routed here is
		// ignored.
		List<String> siteWires = netToSiteWires.remove(net);
		if (siteWires == null)
			return;
		net.removeSiteInst(this);
		for(String siteWire : siteWires){
			// markModified runs only for wires that still had a mapping.
			if (siteWireToNet.remove(siteWire) != null) {
				markModified();
			}
			// Wire names without an underscore are unmapped but their PIPs are left alone.
			if(siteWire.lastIndexOf('_') == -1)
				continue;
			// A wire name that the site definition does not know, or a wire with no BEL pins, is
			// skipped.
			Integer wire = getSiteTypeInfo().getWireIndex(siteWire);
			if (wire == null) continue;
			BELPin belPins[] = getSiteTypeInfo().getBELPins(wire);
			if (belPins == null) continue;
			for(int i=0; i < belPins.length; i++){
				BELPin bp = belPins[i];
				// Every PIP driving any BEL pin on the freed wire is switched OFF, which may
				// include PIPs that were already off.
				for(SitePIP pip : bp.getSitePIPs()){
					setSitePIPStatus(SitePIPStatus.OFF, pip);
				}
			}
		}
	}
	
	public final boolean replaceSiteWireNet(String siteWire, Net currNet, Net newNet){
		// The wire must currently belong to currNet, or an exception is thrown. The put itself
		// stores newNet before the comparison.
		if(!currNet.equals(siteWireToNet.put(siteWire, newNet))){
			throw new RuntimeException("ERROR: Inconsistent state with CTAGS and nets in site instance: " + getName());
		}

		// Same bookkeeping as routeNetToSiteWire: an emptied old net leaves the map and forgets
		// this instance, and a new net is registered on its first wire.
		netToSiteWires.computeIfPresent(currNet, (k, v) -> {
			v.remove(siteWire);
			if (v.isEmpty()) {
				currNet.removeSiteInst(this);
				return null;
			}
			return v;
		});

		List<String> newSiteWires = netToSiteWires.computeIfAbsent(newNet, (k) -> {
			newNet.addSiteInst(this);
			return new ArrayList<>(2);
		});

		assert(!newSiteWires.contains(siteWire));
		newSiteWires.add(siteWire);

		markModified();
		return true;
	}
	
	public final boolean mergeNets(Net currNet, Net newNet) {
		// Moves every wire of currNet to newNet, returning false if currNet has no wires here.
		// Example: currNet [w1,w2] and newNet [w3] end with newNet [w3,w1,w2], and w1 and w2 map
		// to newNet.
		List<String> currNetSiteWires = netToSiteWires.remove(currNet);
		if (currNetSiteWires == null) return false;

		currNet.removeSiteInst(this);
		// merge stores the passed list when newNet had none and otherwise appends to newNet's
		// existing list.
		List<String> netSiteWiresNew = netToSiteWires.merge(newNet, currNetSiteWires, (v1, v2) -> {
			v1.addAll(v2);
			return v1;
		});
		// The identity test detects the first case, where newNet is new to this instance and must
		// register it.
		if (netSiteWiresNew == currNetSiteWires) {
			newNet.addSiteInst(this);
		}

		for (String siteWire : currNetSiteWires) {
			siteWireToNet.put(siteWire, newNet);
		}

		markModified();
		return true;
	}

	public final Net removeSiteWireNet(String siteWire){
		// Returns the net that owned the wire, or null if it was free; only a real removal marks
		// the instance modified.
		Net net = siteWireToNet.remove(siteWire);
		if (net != null) {
			netToSiteWires.computeIfPresent(net, (k, v) -> {
				v.remove(siteWire);
				if (v.isEmpty()) {
					net.removeSiteInst(this);
					return null;
				}
				return v;
			});

			markModified();
		}
		return net;
	}
		
	public Cell removeCell(BEL bel) {
		// Only this instance's map changes; the cell's own links and the design are left as they
		// are.
		Cell c = cells.remove(bel.getName());
		if(c != null){
			markModified();
		}
		return c;
	}
	
	protected final SitePIP getSitePIPByIndex(int idx){
		// Maps a status-array index back to the site definition's PIP, as used by getUsedSitePIPs.
		return getSiteTypeInfo().getSitePIP(idx);
	}
	
	public SitePIPStatus getSitePIPStatus(SitePIP sitePIP){
		// Index lookup goes through the site definition, so the PIP must belong to this instance's
		// site type.
		return getSitePIPStatus(this.getSiteTypeInfo().getSitePipIndex(sitePIP));
	}
	
	public SitePIPStatus getSitePIPStatus(int index){
		// With no array allocated every PIP reads OFF. Otherwise the stored byte is an ordinal
		// into SitePIPStatus.values.
		if(sitePIPStatuses == null)
			return SitePIPStatus.OFF;
		return SitePIPStatus.values[sitePIPStatuses[index]];
	}
	
	public final void setSitePIPStatus(SitePIPStatus status, SitePIP sitePIP){
		// Writing a status allocates the array on first use.
		if(sitePIPStatuses == null){
			allocateSitePIPStatuses();
		}
		int index = this.getSiteTypeInfo().getSitePipIndex(sitePIP);
		// markModified fires only when the stored byte changes, so repeating a status costs
		// nothing.
		if (sitePIPStatuses[index] != (byte)status.ordinal()) {
			markModified();
		}
		sitePIPStatuses[index] = (byte)status.ordinal();
	}
	
	
	private void setSiblingPIPStatus(SitePIPStatus status, SitePIP sitePIP){
		// Every PIP driving the same output BEL pin is visited: the given one gets the status and
		// the rest are forced OFF, leaving one active input on that output.
		for(SitePIP pip : sitePIP.getOutputPin().getSitePIPs()){
			if(pip == sitePIP){
				setSitePIPStatus(status, pip);
			} else {
				setSitePIPStatus(SitePIPStatus.OFF, pip);
			}
		}
	}
	
	public final void setSitePIPStatuses(byte[] sitePIPStatuses) {
		// The array is stored without copying, so the caller's array becomes this instance's
		// state. Its length must match the site definition's PIP count for index lookups.
		this.sitePIPStatuses = sitePIPStatuses;
		markModified();
	}

	public final SiteDefinition getSiteTypeInfo(){
		// Starts at this instance and follows moduleTemplateInst links until an instance has a
		// site type. That instance's tile supplies the device, so an unplaced instance with an
		// explicit type still gives null.
		SiteInst si = this;
		for(;;) {
			SiteTypeEnum ste = si.getSiteTypeEnum();
			if (ste != null) {
				if(si.getTile() == null)
					return null;
				return si.getTile().getDevice().getSiteTypeInfo(ste);
			}
			
			if (si.moduleTemplateInst == null)
				break;
			
			si = si.moduleTemplateInst;
		}

		return null;
	}
	
	public void unrouteSite(){
		// Clears all site routing: both maps, the nets' registrations of this instance, and every
		// PIP status. The status array itself and all site pins stay in place.
		siteWireToNet.clear();
		for(Net net : netToSiteWires.keySet()){
			net.removeSiteInst(this);
		}
		netToSiteWires.clear();
		if(sitePIPStatuses != null){
			for(int i=0; i < sitePIPStatuses.length; i++){
				sitePIPStatuses[i] = (byte)(SitePIPStatus.OFF.ordinal());
			}
		}

		markModified();
	}

	/**
	 * Takes a two BEL pins (source-sink) and severs the connection by setting the appropriate value
	 * intra-site pips to false.  If a cell is used as a passthrough for this connection, the cell is also
	 * removed from the SiteInst.  This method only deals with severing the connections within a site.
	 * 
	 * @param src The source pin of the intra-site connection to be removed.
	 * @param snk The sink pin of the intra-site connection to be removed.
	 * @return True if the connection was severed, false otherwise.
	 */
	public boolean unrouteIntraSiteNet(BELPin src, BELPin snk){
		// Both arguments are required. The method returns true when a connection was turned off.
		if(src == null || snk == null){
			throw new RuntimeException("ERROR: unrouteIntraSiteNet() received parameter that is null: src==" + src + " snk==" + snk );
		}
		
		String srcName = src.getSiteWireName();
		String snkName = snk.getSiteWireName();
		
		// Both wires lose their nets before any other check, so they are freed even when the
		// method later returns false.
		removeSiteWireNet(srcName);
		removeSiteWireNet(snkName);
		
		// Short circuited, no intra-site PIPs to turn off
		if(srcName.equals(snkName))
			return true;
		
		// The sink's driving pin decides which BEL the connection passes through; with no driver
		// there is nothing to turn off.
		BELPin source = snk.getSourcePin();
		if(source == null)
			return false;	
				
		if(src.isSitePort() && src.isOutput()){
			// For a site output port, the name's first letter selects the slice letter and the
			// second character, when a digit, the LUT input. Example: a port named A3 looks for a
			// LUT BEL starting with A that has a pin named A3.
			char commonSliceLetter = src.getName().charAt(0);
			char commonSliceNum = src.getName().charAt(1);
			BELPin lutInputPin = null;
			if(Character.isDigit(commonSliceNum)){
				for(BELPin conn : src.getSiteConns()){
					BEL bel = conn.getBEL();
					if(!bel.isLUT() || bel.getName().charAt(0) != commonSliceLetter)
						continue;
					if(conn.getName().equals("A" + commonSliceNum)){
						lutInputPin = conn; 
						break;	
					}
				}
			}
			
			if(lutInputPin != null){
				// A routethru LUT of that letter that maps this input is removed only when the
				// companion LUT has no cell there or maps nothing onto the same input.
				for(String lutName : LUTTools.getLUTBELNames(commonSliceLetter)){
					Cell dsLut = getCell(lutName);
					if(dsLut != null && dsLut.isRoutethru() &&
							dsLut.getLogicalPinMapping(lutInputPin.getName()) != null){
						BELPin corresponding5LUTInput = lutInputPin;
						boolean relatedLUT6Free = getBEL(LUTTools.getCompanionLUTName(corresponding5LUTInput.getBEL())) == null || 
								getCell(getBEL(LUTTools.getCompanionLUTName(corresponding5LUTInput.getBEL()))) == null ||
								getCell(getBEL(LUTTools.getCompanionLUTName(corresponding5LUTInput.getBEL()))).getPhysicalPinMapping(corresponding5LUTInput.getName()) == null;
						if(relatedLUT6Free){
							BEL bel = dsLut.getBEL(); 
							removeCell(bel);
							// The removed LUT's output pin, O plus the second character of the BEL
							// name, becomes the new source of the path being severed.
							src = bel.getPin("O" + bel.getName().charAt(1));
							if(source.getBEL().equals(bel)){
								return true;
							}
						}
					}
				}
				
				// source might be a routing mux source
				if(source.getBEL().getBELClass() == BELClass.RBEL){
					SitePIP pip = getUsedSitePIP(source);
					if(pip != null){
						// Turn off the used routing mux pip and free its input site wire
						setSitePIPStatus(SitePIPStatus.OFF, pip);
						removeSiteWireNet(pip.getInputPin().getSiteWireName());
						return true;
					}
				}
			}
		}
		
		// Otherwise the connection is the source BEL's input that src feeds; its PIP is turned
		// off.
		BELPin conn = src.getConnectedInputPinOnBEL(source.getBEL());
		if(conn != null){
			SitePIP p = getSitePIP(source.getBEL().getName(), conn.getName());
			if(p != null){
				setSitePIPStatus(SitePIPStatus.OFF, p);					
			}else{
				// With no PIP, an F7MUX routethru is undone. Its S0 select is expected on a static
				// net, read from the site wire or the site pin, and that pin is taken off the net
				// and off this instance.
				BEL connBEL = conn.getBEL();
				Cell mux = getCell(connBEL);
				if(connBEL.getBELType().equals("F7MUX") && mux != null && mux.isRoutethru()){
					BELPin selPin = connBEL.getPin("S0");
					Net selNet = getNetFromSiteWire(selPin.getSiteWireName());
					SitePinInst selPinInst = getSitePinInst(selPin.getConnectedSitePinName());
					if(selNet == null)
						selNet = selPinInst.getNet();
					assert(selNet.isStaticNet());
					selNet.removePin(selPinInst, true);
					selPinInst.setNet(null);
					removePin(selPinInst);
					
					// Cleanup routethru
					removeSiteWireNet(conn.getSiteWireName());
					removeCell(connBEL);
				}
			}
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Attempts to route a net from a source pin to a destination BEL pin, modifying and routing cells as needed
	 * to get from the source to the sink.
	 * 
	 * If the source is an output site port feeding a LUT, a routethru LUT is used to reach the sink.
	 * 
	 * This is a simpler routing method that does not handle path/port collisions.
	 * @param net The net to route
	 * @param src The source pin
	 * @param snk The sink pin
	 * @return True if the connection was routed, false otherwise.
	 */
	public boolean routeIntraSiteNet(Net net, BELPin src, BELPin snk){		
		// Returns true once the path from src to snk is claimed for net.
		if(net == null || src == null || snk == null){
			throw new RuntimeException("ERROR: routeIntraSiteNet() received parameter that is null: net==" + net + " src==" + src + " snk==" + snk);
		}
		
		String srcName = src.getSiteWireName();
		// Pins on the same site wire need no PIP; claiming the wire is the whole route.
		if(src == snk || src.getSiteWireIndex() == snk.getSiteWireIndex()){
			routeNetToSiteWire(net, srcName);
			if(ioSiteTypes.contains(this.getSiteTypeEnum()) && 
					srcName.equals("IO")){
				routeNetToSiteWires(net, "OUTBUF_O", "PULL_PAD");
			}
			return true;
		}
		
		// A site output port whose first connection is a LUT and whose name has a digit second
		// (for example A3) may be routed through one of the LUTs of that letter.
		if(src.isSitePort() && src.isOutput()){
			// Are we trying to route to a LUT?
			BELPin firstSnk = src.getSiteConns().get(0);
			char sliceNum = src.getName().charAt(1);
			if(firstSnk.getBEL().isLUT() && Character.isDigit(sliceNum)){
				boolean lutrouted = false;
				// LUTs whose output wire already belongs to another net are skipped.
				for(String lutname : LUTTools.getLUTBELNames(src.getName().charAt(0))){
					BEL bel = getBEL(lutname);
					BELPin lutin = bel.getPin("A" + sliceNum);
					BELPin lutout = bel.getPin("O" + lutname.charAt(1)); 
					Net outNet = getSiteWireNet(lutout.getSiteWireName());
					if(outNet != null && !outNet.equals(net))
						continue;
					
					// Are we trying to route to a CARRY4/8 BEL input?
					if(snk.getBELName().startsWith("CARRY")){
						// A CARRY8 sink must be the input that the LUT output drives directly on
						// that BEL.
						if(snk.getBELName().endsWith("8")){
							// The LUT output must connect directly to the sink on the carry BEL
							if(!snk.equals(lutout.getConnectedInputPinOnBEL(snk.getBEL()))){
								continue;
							}
						}else if(snk.getBELName().endsWith("4")){
							// The sink may be reached directly or through a routing mux feeding the carry
							boolean isCarryInput = false;
							for(BELPin lutoutConn : lutout.getSiteConns()){
								if(lutoutConn.equals(snk)){
									isCarryInput = true;
								}
								if(lutoutConn.getBEL().getBELClass() == BELClass.RBEL){
									// Check the pins driven by the output of the routing mux
									BEL routingMux = lutoutConn.getBEL();
									// The routing mux's pin just past its highest input index is
									// checked for connections to the sink.
									BELPin nextIn = routingMux.getPin(routingMux.getHighestInputIndex()+1);
									for(BELPin carryPin : nextIn.getSiteConns()){
										if(carryPin.equals(snk)){
											isCarryInput = true;
										}
									}
								}
							}
							if(!isCarryInput)
								continue;
						}
					} 
					// A routethru cell is made or reused on the LUT. On success the LUT output
					// becomes the source for the rest of this method.
					BELPin routedPin = routeThroughCell(net, snk, lutout, lutin);
					if(routedPin != null){
						lutrouted = true;
						src = lutout;					
						srcName = src.getSiteWireName();
						
						// Found a valid LUT to route through
						break;
					}
				}
				
				// No LUT of that letter could carry the net, so the route fails without touching a
				// sink wire.
				if(!lutrouted){
					return false;
				}
			}
		}
		
		// The sink's driver must be reachable from src: either src is that driver, or src feeds
		// one of the driver BEL's inputs.
		BELPin source = snk.getSourcePin();
		if(source == null)
			return false;
		String snkName = snk.getSiteWireName();
		if(src.equals(source)){
			return routeNetToSiteWire(net, snkName);
		}
		
		BELPin conn = src.getConnectedInputPinOnBEL(source.getBEL());
		if(conn == null){
			return false;
		}else{
			// Set the intra-site connection between source/conn
			routeNetToSiteWire(net, srcName);
			routeNetToSiteWire(net, snkName);

			SitePIP p = getSitePIP(source.getBEL().getName(), conn.getName());
			if(p != null){
				// This is necessary to make sure no other output candidates connected by this pip remain active
				setSiblingPIPStatus(SitePIPStatus.ON, p);
			}else{
				BEL carry = conn.getBEL();
				if(carry.getBELType().equals("F7MUX") && getCell(carry) == null){
					// Create a routethru cell on the F7MUX and tie its select pin to the matching static net
					Cell snkCell = getCell(snk.getBEL());
					
					// A routethru cell with the sink cell's name and type maps the used F7MUX
					// input to the sink's logical pin. It is placed only in this instance's map,
					// not registered with the design.
					Cell c = new Cell(snkCell.getName(), carry);
					
					c.setType(snkCell.getType());
					c.setRoutethru(true);
					c.addPinMapping(conn.getName(), snkCell.getLogicalPinMapping(snk.getName()));
					c.setSiteInst(this);
					cells.put(carry.getName(), c);
					
					BELPin selPin = carry.getPin("S0");
					// Input 0 of the F7MUX is selected by ground and any other input by VCC. A
					// select wire already on the other static net makes the route fail.
					Net selectNet = conn.getName().equals("0") ? getDesign().getGndNet() : getDesign().getVccNet();
					Net s0Net = getNetFromSiteWire(selPin.getSiteWireName());
					if(s0Net != null && !s0Net.equals(selectNet)){
						return false;
					}
					// The static net gets a site pin named after the pin that drives S0.
					selectNet.createPin(selPin.getSourcePin().getName(), this);
				}
			}
		}
		
		return true;
	}
	
	public void routeSite() {
		// Needs a design with a netlist. Cells without a logical cell instance are skipped.
		EDIFNetlist netlist = getDesign().getNetlist();

		// Use copy of cells to keep concurrent modifications from occurring during routing
		List<Cell> cellCopy = new ArrayList<Cell>(this.getCells());
		for(Cell cell : cellCopy){
			if(cell.getEDIFCellInst() == null)
				continue;
			Set<String> pinsToRemove = new HashSet<String>();
			// Go through each pin mapping and make sure its routed
			for(Map.Entry<String,String> e : cell.getPinMappingsP2L().entrySet()){
				EDIFPortInst p = cell.getEDIFCellInst().getPortInst(e.getValue());
				
				// A mapped logical pin with no port instance on the cell: CARRY8 pins with X as
				// second character and mappings to VCC are dropped, and all others are kept but
				// not routed.
				if(cell.getEDIFCellInst().getPortInst(e.getValue()) == null){
					// Taking care of a few situations with non-existent nets (e.g. unused carry port)
					if(cell.getType().equals("CARRY8") && e.getKey().charAt(1) == 'X'){
						pinsToRemove.add(e.getKey());
					}else if(e.getValue().equals("VCC")){
						// Take out any of the dummies
						pinsToRemove.add(e.getKey());
					}
					continue;
				}
				
				// Resolves the physical net that the cell's logical port belongs to, given the
				// cell's parent hierarchy.
				Net currNet = netlist.getPhysicalNetFromPin(cell.getParentHierarchicalInstName(), p, getDesign());
				
				if(currNet.isStaticNet() && !cell.getBEL().isLUT()){
					// More special cases with carry chain
					if(cell.getType().equals("CARRY8") && e.getKey().charAt(1) == 'X'){
						char letter = e.getKey().charAt(0);
						Cell a6LUT = cell.getSiteInst().getCell(letter + "6LUT");
						if(a6LUT != null){
							String carryDi = "DI[" + (letter-'A') + "]";
							String currKey = cell.getPhysicalPinMapping(carryDi);
							if(currKey != null && !currKey.equals(e.getKey())){
								pinsToRemove.add(currKey);
							}
							cell.addPinMapping(e.getKey(), carryDi);	
						}else{
							pinsToRemove.add(e.getKey());
						}
					}else if(cell.getBEL().isFF() && !e.getKey().equals("D")){
						// Static connections to register pins other than D are not kept as pin mappings
						pinsToRemove.add(e.getKey());
					}
					BEL currBEL = cell.getBEL();
					BELPin currBELPin = cell.getSiteInst().getSiteTypeInfo().getPin(currBEL.getName(), e.getKey());
					// If no site pin could carry the static net into an input, the source mux of
					// that input is routed by hand in two known layouts.
					if(!routeSitePinNet(currBELPin, currNet)){
						if(currBELPin.isInput()){
							// Sometimes there will be instances of LUTs/carry pins sharing the same mux, route appropriately.
							BEL mux = currBELPin.getSourcePin().getBEL();
							BELPin secondAltOut = mux.getPin("F7F8");
							// An AFF input tied to GLOBAL_LOGIC0 whose source mux has an F7F8 pin:
							// every mux input PIP is turned off, the F7F8 PIP is turned on, and
							// both wires join the net.
							if(currBELPin.getBEL().getName().startsWith("AFF") && currNet.getName().equals("GLOBAL_LOGIC0") && secondAltOut != null){
								for(int i=0; i <= mux.getHighestInputIndex(); i++){
									SitePIP pip = getSitePIP(mux.getPin(i));
									setSitePIPStatus(SitePIPStatus.OFF, pip);
								}
								setSitePIPStatus(SitePIPStatus.ON, getSitePIP(secondAltOut));
								
								routeNetToSiteWires(currNet, secondAltOut.getSiteWireName(), currBELPin.getSiteWireName());
							} else if(mux.getBELClass() == BELClass.RBEL && (mux.getHighestInputIndex() < 2)){
								// Else handle 5LUT case
								BELPin altIn = mux.getPin(0);
								routeNetToSiteWires(currNet, currBELPin.getSiteWireName());
								// A mux with at most two inputs: a GLOBAL_LOGIC0 input routes VCC
								// to the alternate input, choosing input 1 when its name ends in
								// _B. Other static nets route as they are, then that input's PIP
								// is turned on.
								if(currNet.getName().equals("GLOBAL_LOGIC0")){
									if(mux.getPin(1).getName().endsWith("_B")){
										altIn = mux.getPin(1);
									}
									routeSitePinNet(altIn.getSourcePin(), design.getVccNet());
								}else{
									routeSitePinNet(altIn.getSourcePin(), currNet);
								}
								
								setSitePIPStatus(SitePIPStatus.ON, getSitePIP(altIn));
							}
						}
					}
				}else{
					// Non-static nets, and static nets on LUTs, claim the BEL pin's wire and try
					// to attach a site pin. Static nets stop there.
					BEL currBEL = cell.getBEL();
					BELPin currBELPin = cell.getSiteInst().getSiteTypeInfo().getPin(currBEL.getName(), e.getKey());
					routeNetToSiteWire(currNet, currBELPin.getSiteWireName());
					routeSitePinNet(currBELPin, currNet);
					
					if(currNet.isStaticNet())
						continue;
					String pinName = currBELPin.getName();
					
					// Clock and SR inputs are routed back to input 0 of their source mux, stepping
					// past SR_IMR to the pin driving its D input.
					if(currBELPin.isInput() && (pinName.startsWith("CLK") || pinName.equals("SR"))){
						BELPin source = currBELPin.getSourcePin();
						if(source != null){
							// We sometimes encounter that the pip is pointing to the SR_IMR mux
							if(source.getBEL().getName().equals("SR_IMR")){
								BELPin dIn = source.getBEL().getPin("D");
								source = dIn.getSourcePin();
								routeNetToSiteWire(currNet, source.getSiteWireName());
							}
							// An already used PIP on the mux means another net shares the latch
							// group's control input, so nothing more is routed.
							if(cell.getSiteInst().getUsedSitePIP(source) != null){
								// There is already a site pip going into this pin, meaning multiple clock signals 
								// into the same slice latch group
								continue;
							}
							BELPin mux0 = source.getBEL().getPin(0);
							// Uses the placed Site's PIP lookup, so the instance must be placed.
							// SLICE_FF_CLK_MOD muxes get their wires claimed but no PIP.
							SitePIP pip = site.getSitePIP(mux0);
							if(pip != null && !source.getBEL().getBELType().equals("SLICE_FF_CLK_MOD")){
								addSitePIP(pip);
							}
							routeNetToSiteWire(currNet, mux0.getSiteWireName());
							routeSitePinNet(mux0, currNet);
							
						}
						continue;
					}
					// Make sure all connections within the site are made if not already
					List<EDIFHierPortInst> pins = design.getNetlist().getPhysicalPins(currNet);
					if (pins == null) 
						throw new NullPointerException(("did not find physical pins for " + currNet));
					for(EDIFHierPortInst ehpi : pins){
						if(ehpi.getPortInst().equals(p))
							continue;
						if(ehpi.getPortInst().isInput() && p.isInput())
							continue;
						
						String fullPinName = ehpi.getFullHierarchicalInstName();
						Cell physPinCell = design.getCell(fullPinName); 
						// Without a cell for the other pin, only an FDCE, FDPE or FDRE output
						// feeding this register's D input is kept, and then with no BEL pin, so
						// only one end is routed.
						if(physPinCell == null){
							// Without a cell, only a register output driving a register D input is handled
							if(!currBELPin.getName().equals("D") || !currBELPin.getBEL().getName().endsWith("FF") ||
									!ehpi.isOutput()){
								continue;
							}
							String typeName = ehpi.getPortInst().getCellInst().getCellType().getName();
							if(!typeName.equals("FDCE") && !typeName.equals("FDPE") && !typeName.equals("FDRE")){
								continue;
							}
						}
						
						BELPin physBELPin = null;
						if(physPinCell != null && physPinCell.getSite().equals(cell.getSite())){
							String belPinName = physPinCell.getPhysicalPinMapping(ehpi.getPortInst().getName());
							
							// The mapping may be missing on this cell, look for the cell placed on the site wire
							if(belPinName == null){
								physPinCell = findCellForPort(ehpi, currBELPin.getSiteWireIndex());
								if(physPinCell == null){
									Unisim type = Unisim.valueOf(ehpi.getPortInst().getCellInst().getCellType().getName());
									
									if(!CellPlacementRules.getInstance().isCompatible(getSite(), currBELPin.getBEL(), type)){
										continue;
									}
								}
								belPinName = physPinCell.getPhysicalPinMapping(ehpi.getPortInst().getName());
							}
							
							physBELPin = physPinCell.getBEL().getPin(belPinName);	
							if(physBELPin == null){
								throw new RuntimeException("ERROR: TODO - This shouldn't happen");
							}
						}
	
						// Whichever pin is an output is the source. physBELPin stays null when the
						// other pin is off this site, giving one-ended routing.
						BELPin source = currBELPin.isOutput() ? currBELPin : physBELPin; 
						BELPin sink = currBELPin.isInput() ? currBELPin : physBELPin;
						
						// A failed paired route is retried as two one-ended routes from the source
						// and into the sink; any failure aborts site routing with an exception.
						if(routeBetweenPins(source, sink, currNet) == null){
							if(source != null && sink != null){
								// Try to route the source and the sink independently
								if(routeBetweenPins(source, null, currNet) == null){
									throw new RuntimeException("ERROR: Unable to route " + currNet.getName() + " in site " + getSiteName());
								}else if(routeBetweenPins(null, sink, currNet) == null){
									throw new RuntimeException("ERROR: Unable to route " + currNet.getName() + " in site " + getSiteName());
								}
							}else{
								throw new RuntimeException("ERROR: Unable to route " + currNet.getName() + " in site " + getSiteName());
							}
						}
					}
				}
			}
			// Handle any left over extra pins
			for(String key : pinsToRemove){
				cell.removePinMapping(key);
			}
		}
	}
	
	/**
	 * Attempts to find a cell that has been mapped to a BEL for
	 * the EDIF port instance <code>ehpi</code> at integer index
	 * <code>siteWireIndex</code> on the current site instance.
	 * @param ehpi Logical hierarchical port instance to search cells for
	 * @param siteWireIndex index of the site wire the hierarchical port is 
	 * connected to. 
	 * @return Cell that logically maps to the hierarchical port and physically 
	 * to a BEL on that site wire.
	 */
	private Cell findCellForPort(EDIFHierPortInst ehpi, int siteWireIndex){
		// The first BEL on the site wire where the port's unisim type may be placed supplies the
		// cell, which is null if that BEL is empty.
		Unisim type = Unisim.valueOf(ehpi.getPortInst().getCellInst().getCellType().getName());
		for(BELPin corr : getSiteTypeInfo().getBELPins(siteWireIndex)){						
			if(CellPlacementRules.getInstance().isCompatible(getSite(), corr.getBEL(), type)){
				return getCell(corr.getBEL().getName());
			}
		}
		
		return null;	
	}
	
	/**
	 * Attempts to route a net through a source to sink pin, modifying and routing cells as needed
	 * to get from the source to the sink.
	 * 
	 * In the case where source is null, the sink is used as the starting pin.
	 * 
	 * @param source The source pin
	 * @param sink The sink pin
	 * @param currNet The net to route
	 * @return The pin the routing ended on, or <code>null</code> if no path was found.
	 */
	private BELPin routeBetweenPins(BELPin source, BELPin sink, Net currNet){
		if(source == null && sink == null){
			throw new RuntimeException("ERROR: Both pins are null, cannot route site net.");
		}
		// With no source the sink is the start and there is no end, so routing from the sink looks
		// outward for any site exit.
		BELPin start = source == null ? sink : source;
		BELPin end = source == null ? null : sink;
		boolean isDriver = start.isOutput();
		
		// Fails hard when the start wire belongs to another net that does not resolve to this one.
		if(!routeNetToPin(start, currNet)){
			throw new RuntimeException("ERROR: Couldn't route net " + currNet.getName() + " in site " + getSiteName());
		}
		
		SitePinInst spi = currNet.getSource();
		// When the net is sourced by a site pin, a MUX pin redirects a source-only route toward
		// that pin's BEL pin, while Q and Q2 pins go straight to path search.
		if(isDriver && spi != null){
			String spiName = spi.getName(); 
			if(source != null && sink == null && spi != null && spiName.endsWith("MUX")){
				// handle mux case
				return findRoutingPath(currNet, start, spi.getBELPin(), isDriver);
			}else if(spiName.endsWith("Q") || spiName.endsWith("Q2")){
				return findRoutingPath(currNet, start, sink, isDriver);
			}
		}
		
		// A direct site connection is tried first; path search through PIPs is the fallback.
		BELPin belPin = routeToSiteConn(currNet, start, end);
		if(belPin != null){
			return belPin;
		}else{
			return findRoutingPath(currNet, start, end, isDriver);
		}
	}
	
	/**
	 * Routes the net to the first site conn of the source that is the sink, or a site port
	 * if no sink is given.
	 * 
	 * @param currNet The net to route
	 * @param source The source on routing
	 * @param sink The sink of routing
	 * @return The routed pin on success, <code>null</code> if no matching pin was found
	 */
	private BELPin routeToSiteConn(Net currNet, BELPin source, BELPin sink){
		// With a sink, only a connection equal to it qualifies; without one, any site port does.
		// The first qualifying pin is claimed, and a wire held by another net throws.
		for(BELPin currPin : source.getSiteConns()){
			if(source.equals(currPin))
				continue;
		
			if(sink != null || !currPin.isSitePort()){
				if(sink == null || !currPin.equals(sink)){
					continue;
				}
			}
			if(routeNetToPin(currPin, currNet)){
				routeSitePinNet(currPin, currNet);
				return currPin;
			}else{
				throw new RuntimeException("ERROR: Couldn't route net " + currNet.getName() + " in site " + getSiteName());
			}
		}
		return null;
	}
	
	/**
	 * Using well known site exit points of a cell, walks through all site conns in order trying to make routethrus
	 * and connecting the destination sink.
	 * 
	 * @param currNet net to route
	 * @param source source pin for the location of the net tie
	 * @param sink sink pin to end the connection
	 * @param isDriver whether the source pin is a driver of the net
	 * @return extended port used in the site to take path from source.  May be the sink.
	 */
	private BELPin findRoutingPath(Net currNet, BELPin source, BELPin sink, boolean isDriver){
		// Scans src's wire connections for a route end. The first match wins and claims wires,
		// turns on PIPs and may create routethru cells. Returns null when nothing matches.
		for(BELPin currPin : source.getSiteConns()){
			if(source.equals(currPin))
				continue;
			// If we have no sink and the BEL pin is a site input, we can assume it is the valid sink target
			if(sink == null && currPin.isSitePort() && currPin.isInput()){
				return currPin;
			}
			// For a sink-side start, a LUT O5 or O6 output on the wire is reached by routing
			// through that LUT.
			if(sink == null && !isDriver && currPin.isOutput() && !currPin.isSitePort() &&
					(currPin.getName().equals("O5") || currPin.getName().equals("O6"))){
				return routeThroughCell(currNet, source, currPin, null);
			}
			
			// Use the site PIPs of the pin to create connections
			for(SitePIP p : currPin.getSitePIPs()){
				// A driver goes out through each PIP's output pin; a sink-side start goes back
				// through its input pin.
				BELPin targetPin = isDriver?p.getOutputPin():p.getInputPin();
				if(canRouteNetToPin(targetPin, currNet)){
					for(BELPin testPin : targetPin.getSiteConns()){
						// With no sink, a register input mux is taken: its D wire is claimed and
						// the D pin's first site connection is returned after a site pin is
						// attached.
						if(sink == null && testPin.getBEL().getBELType().startsWith("SLICE_IMI_FF")){
							if(routeNetToPin(testPin, currNet)){
								addSitePIP(p);
							}
							BELPin dPin = testPin.getBEL().getPin("D");
							routeNetToSiteWire(currNet, dPin.getSiteWireName());
							BELPin conn = dPin.getSiteConns().get(0);
							routeSitePinNet(conn, currNet);
							return conn;
						}
						// Same pattern for an OUTMUX: the OUT wire is claimed and its first site
						// connection becomes the exit.
						if(sink == null && testPin.getBEL().getBELType().equals("OUTMUX")){
							if(routeNetToPin(testPin, currNet)){
								addSitePIP(p);
							}
							BELPin out = testPin.getBEL().getPin("OUT");
							routeNetToSiteWire(currNet, out.getSiteWireName());
							BELPin conn = out.getSiteConns().get(0);
							routeSitePinNet(conn, currNet);
							return conn;
						}
						// A site port (no sink given) or the exact sink ends the search; its wire
						// being held by another net throws.
						if((sink == null && testPin.isSitePort()) || (sink != null && testPin.equals(sink))){
							if(routeNetToPin(testPin, currNet)){
								addSitePIP(p);
								routeSitePinNet(testPin, currNet);
								return testPin;
							}else{
								throw new RuntimeException("ERROR: Couldn't route net " + currNet.getName() + " in site " + getSiteName());
							}
						}
						if(testPin.getName().equals("D") && testPin.getBEL().getBELType().contains("FF")){
							// Route through an unused register to a site port on its output
							BELPin qPin = testPin.getBEL().getPin("Q");
							// Only a register whose Q is a dedicated site pin is usable.
							if(qPin != null && !qPin.isDedicatedSitePin())
								continue;
							Net qNet = getSiteWireNet(qPin.getSiteWireName());
							// The register BEL must be empty and its Q wire free or already on
							// this net; the exit is the first site port on Q, or null if none.
							if(getCell(testPin.getBEL().getName()) == null && (qNet == null || qNet.equals(currNet))){
								addSitePIP(p);
								routeNetToSiteWire(currNet, qPin.getSiteWireName());
								for(BELPin qConn : qPin.getSiteConns()){
									if(qConn.isSitePort())
										return qConn;
								}
								return null;
							}
							continue;
						}
						if(testPin.getName().equals("O5") || testPin.getName().equals("O6")){
							return routeThroughCell(currNet, source, testPin, null);
						}
						// A D1 pin is used when one of its PIPs drives a site pin; both PIPs turn
						// on and that site pin's BEL pin is returned.
						if(testPin.getName().equals("D1")){
							for(SitePIP d1Pip : testPin.getSitePIPs()){
								String sitePinName = d1Pip.getOutputPin().getConnectedSitePinName();
								if(sitePinName != null){
									addSitePIP(p);
									addSitePIP(d1Pip);
									return getBEL(sitePinName).getPin(sitePinName);
								}
							}
						}
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Carries the net out through the cell for a logical connection between a BEL series
	 * @return The extended path connection pin if it was a valid step, <b>null</b> if one was 
	 * needed but not created.
	 */
	private BELPin routeThroughCell(Net n, BELPin srcPin, BELPin extSrcPin, BELPin extSinkPin){
		// First see if there is a cell using the extended output or if
		// one needs to be created.
		Cell c = getCell(extSrcPin.getBEL());
		// An existing cell on the output BEL is reused only if it is a routethru whose output wire
		// is already on this net and, when a sink pin is named, maps that same pin.
		if(c != null){
			if(c.isRoutethru() && getNetFromSiteWire(extSrcPin.getSiteWireName()).equals(n) ){
				Set<String> s = c.getPinMappingsP2L().keySet();
				assert(s.size() == 1);
				String currSnkPin = s.iterator().next();
				
				if(extSinkPin != null && !extSinkPin.getName().equals(currSnkPin))
					return null;
				
				return extSinkPin;
			}else{
				return null;
			}
		}else{
			// we got to be flexible here and find a cell to put the net through
			Cell currCell = getCell(srcPin.getBEL());
			// The new routethru cell takes the name and type of the cell on srcPin's BEL, which
			// must exist, and carries its logical pin for srcPin.
			c = new Cell(currCell.getName(), extSrcPin.getBEL());
			c.setSiteInst(this);
			cells.put(extSrcPin.getBEL().getName(),c);

			c.setRoutethru(true);
			c.setType(currCell.getType());
			// Use the input pin matching the BEL output
			String inPin = extSrcPin.getName().replace("O", "A");
			String logPin = currCell.getLogicalPinMapping(srcPin.getName());
			String testPin = inPin; 
			BELPin extendedPin = extSinkPin != null ? extSinkPin : extSrcPin.getBEL().getPin(inPin);
			
			if(extSinkPin == null){
				for(;;){
					boolean res = routeNetToPin(extendedPin, n);
					
					if(res){
						c.addPinMapping(testPin, logPin);
						return extendedPin;
					}else{
						// Try the next lower input pin
						testPin = new StringBuilder(Character.toString(testPin.charAt(0))).append(Character.toString((char)(testPin.charAt(1)-1))).toString(); 
						extendedPin = extSrcPin.getBEL().getPin(testPin);
						if(extendedPin == null)
							return null;
					}
				}
			}else{
				// With a sink pin given, only that pin is tried.
				if(!routeNetToPin(extendedPin, n))
					return null;
				testPin = extSinkPin.getName();
				c.addPinMapping(testPin, logPin);
				return extendedPin;
			}
		}
	}
	
	private boolean routeSitePinNet(BELPin currPin, Net currNet){
		String currWireName = currPin.getSiteWireName();
		// A BEL pin with neither a site port nor a connected site pin can reach a site pin only
		// when it is an input fed by a routing mux.
		if(!currPin.isSitePort() && currPin.getConnectedSitePinName() == null){
			// The pin may be fed through a routing mux from a site port
			BELPin source = currPin.getSourcePin();
			if(currPin.isInput() && source.getBEL().getBELClass() == BELClass.RBEL){
				SitePIP pip = getUsedSitePIP(source);
				// With no used PIP, a single-input mux has its only PIP turned on, and any wider
				// mux gives up.
				if(pip == null){
					if(source.getBEL().getHighestInputIndex() != 0){
						return false;
					}
					pip = getSitePIP(source.getBEL().getPin(0));
					setSitePIPStatus(SitePIPStatus.ON, pip);
				}
				BELPin muxSource = pip.getInputPin().getSourcePin();
				// If the mux input is fed by a site port, its wire is claimed and a site pin is
				// found or created for the net. A pin already on another net throws.
				if(muxSource.isSitePort()){
					routeNetToSiteWire(currNet, muxSource.getSiteWireName());
					String sitePinName = muxSource.getConnectedSitePinName();
					SitePinInst spi = getSitePinInst(sitePinName);
					if(spi == null){
						currNet.createPin(sitePinName, this);
					}else{
						Net spiNet = spi.getNet();
						if(spiNet == null){
							currNet.addPin(spi);
						}else if(!spiNet.equals(currNet)){
							throw new RuntimeException("ERROR: Trying to add site pin to existing pin with a different net.");
						}
					}
					return true;
				}
			}
			return false;
		}
		
		// Not perfect test, but if there is already a site pin inst tie it automatically
		// to the site wire name
		if(getSitePinInst(currWireName) != null){
			return true;
		}

		// A site port BEL pin faces the inside of the site, so its direction is flipped. An output
		// port pin feeds the site, so it is a site input pin.
		boolean isOutputPin = currPin.isOutput();
		if(currPin.isSitePort()){
			isOutputPin = !isOutputPin;
		}
		SitePinInst newSitePinInst = null;

		if((newSitePinInst = getSitePinInst(currWireName)) != null){
			// Sites may have extra site wires mapped to site pins, the error check here is to make
			// sure we are not using two nets to the same sitePinInst/anchor site wire
			if(newSitePinInst.getNet().equals(currNet)){
				return false;
			}else{
				throw new RuntimeException("ERROR: Trying to add site pin to existing pin with a different net.");
			}
		}
		
		newSitePinInst = new SitePinInst(isOutputPin, currWireName, this);
		// addPin with true is asked to add the new pin. A refusal for a SLICE output, where both
		// pins end in Q, Q2, _O or MUX (or the new one is COUT), sets the pin as alternate source
		// if none exists and returns false.
		if(!currNet.addPin(newSitePinInst, true)) {
			// There is an odd case where a net is already connected on a site pin
			// and another cell from elsewhere drives it as well. Handle this for
			// SLICE cases
			if(newSitePinInst.isOutPin()){
				if(currNet.getSource() != null){
					String sourcePinName = currNet.getSource().getName(); 
					String currPinName = newSitePinInst.getName();
					if(Utils.isSLICE(newSitePinInst.getSiteInst()) &&
							(sourcePinName.endsWith("Q") || sourcePinName.endsWith("Q2") || sourcePinName.endsWith("_O") || sourcePinName.endsWith("MUX")) &&
							(currPinName.endsWith("Q") || currPinName.endsWith("Q2") || currPinName.endsWith("_O") || currPinName.endsWith("MUX") || currPinName.equals("COUT"))){
						if(currNet.getAlternateSource() == null){
							currNet.setAlternateSource(newSitePinInst);
						}
						return false;
					}
				}
			}
			// Any other refusal is an error naming the pin and net.
			throw new RuntimeException("ERROR: Couldn't add pin " + 
					newSitePinInst.toString() + " to net " + currNet);
		}
		return true;
	}
	
	/**
	 * Verifies that a pin can be routed to a pin if it is not currently used
	 * or if it is used then is it used on the net we are trying to use to route.
	 * @return <code>true</code> -- If the pin is free or already being used on
	 * <b>n</b>, <code>false</code> otherwise.
	 */
	private boolean canRouteNetToPin(BELPin currPin, Net n){
		// A wire is usable when it is free, already on n, or belongs to a net that DesignTools
		// resolves to the name of n.
		Net currWireNet = getSiteWireNet(currPin.getSiteWireName()); 
		if(currWireNet != null){
			if(!currWireNet.equals(n)){
				String s = DesignTools.resolveNetNameFromSiteWire(this, currPin.getSiteWireIndex());
				if(s == null || !n.getName().equals(s)){
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Verifies that a pin can be routed to it if it is not currently used
	 * or if it is used then it is used on the net we are trying to use to
	 * route.  If the pin is available, it will be set to be part of the 
	 * net <b>n</b>.
	 * @return <code>true</code> -- If the pin is free or already being used on
	 * <b>n</b>, otherwise <code>false</code>.
	 */
	private boolean routeNetToPin(BELPin currPin, Net n){
		// Claims the wire for n only when canRouteNetToPin allows it, so a true result always
		// means n now owns the wire.
		if(canRouteNetToPin(currPin, n)){
			String wire = currPin.getSiteWireName(); 
			routeNetToSiteWire(n, wire);
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Shared result for unknown wire names, so callers can iterate without a null check.
	 */
	private static final BELPin[] EMPTY_BEL_PINS = new BELPin[0]; 
	
	/**
	 * Retrieves a list of all bel pins connected to the site wire name.
	 * @param siteWireName Name of the site wire
	 * @return An array of BELPins that are associated with the site wire.
	 */
	public BELPin[] getSiteWirePins(String siteWireName) {
		// An unknown name gives the empty array, while the index overload passes through whatever
		// the site definition returns.
		Integer wireIdx = getSiteTypeInfo().getWireIndex(siteWireName);
		if(wireIdx == null)
			return EMPTY_BEL_PINS;
		return getSiteTypeInfo().getBELPins(wireIdx);
	}
	
    /**
     * Retrieves a list of all bel pins connected to the site wire index.
     * @param siteWireIdx Site wire index
     * @return An array of BELPins that are associated with the site wire.
     */
    public BELPin[] getSiteWirePins(int siteWireIdx) {
        return getSiteTypeInfo().getBELPins(siteWireIdx);
    }
	
	/**
	 * Gets the site wire names of the site wires in the site.
	 * @return An array of the site wire names in the site.
	 */
	public String[] getSiteWires(){
		// These lookups describe the site type, not this instance's usage, and need a placed
		// instance.
		return getSiteTypeInfo().getWireNames();
	}
	
	/**
	 * Gets the site pin names of the site pins in the site.
	 * @return An array of the site pin names in the site.
	 */
	public String[] getSitePinNames(){
		return getSiteTypeInfo().getPinNames();
	}
	
	/**
	 * Gets the index of the highest input pin on a site.
	 * @return The index of the highest input pin.
	 */
	public int getHighestSitePinInputIndex(){
		return getSiteTypeInfo().getNumInputs();
	}
	
	/**
	 * Determines if the specified pin is a site input pin.
	 * @param pinName The pin name to check
	 * @return <code>true</code> if the name is a valid site port pin name and is an input, 
	 * <code>false</code> otherwise. 
	 */
	public boolean isSitePinInput(String pinName){
		return getSiteTypeInfo().isInputPin(pinName);
	}
	
	/**
	 * Determines if the specified pin is a site output pin.
	 * @param pinName The pin name to check
	 * @return <code>true</code> if the name is a valid site port pin name and is an output, 
	 * <code>false</code> otherwise. 
	 */
	public boolean isSitePinOutput(String pinName){
		return getSiteTypeInfo().isOutputPin(pinName);
	}

	/** If modifying site instances when copying from the original site instance, after changing
	 * any attribute of the site instances (routing info, cells, site pins, etc.), a caller needs to 
	 * call markModified() to ensure certain associated information for serialization is preserved.
	 */
	public final void markModified() {
		// Does nothing without a design or while the design is not tracking changes. Otherwise the
		// instance is added to the modified set and, when copying originals, also recorded as an
		// original.
		Design design = getDesign();
		if (design != null && design.isTrackingSiteInstChanges()) {
			design.addModifiedSiteInst(this);
			if (design.isCopyingOriginalSiteInsts())
				design.saveOriginalSiteInst(this);
		}
	}


	@Override
	public int compareTo(Object arg0) {
		// Orders by name, matching equals. A non-SiteInst argument throws ClassCastException, and
		// a null name throws NullPointerException.
		SiteInst si = (SiteInst) arg0;
		return this.getName().compareTo(si.getName());
	}
	
	static {
		// BEL types that resolveSitePIPNets treats as inverting a static net from input to output.
		inverterBelTypes = new HashSet<String>();
		inverterBelTypes.add("CLB_RSTINV");
		inverterBelTypes.add("BRAM_OPTINV");
		inverterBelTypes.add("URAM_OPTINV"); 
		inverterBelTypes.add("DSP_OPTINV_P");
		inverterBelTypes.add("LAGUNA_OPTINV_SR");
		inverterBelTypes.add("BUFCE_CEINV");
	}
	
}
