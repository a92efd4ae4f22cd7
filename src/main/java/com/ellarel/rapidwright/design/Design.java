package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.design.noc.NOCClient;
import com.ellarel.rapidwright.design.noc.NOCDesign;
import com.ellarel.rapidwright.design.noc.NOCMaster;
import com.ellarel.rapidwright.design.noc.NOCSlave;
import com.ellarel.rapidwright.device.BEL;
import com.ellarel.rapidwright.device.BELPin;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.DeviceUnisimSets;
import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.PIP;
import com.ellarel.rapidwright.device.Part;
import com.ellarel.rapidwright.device.PartNameTools;
import com.ellarel.rapidwright.device.Series;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.edif.EDIFCell;
import com.ellarel.rapidwright.edif.EDIFCellInst;
import com.ellarel.rapidwright.edif.EDIFDirection;
import com.ellarel.rapidwright.edif.EDIFHierCellInst;
import com.ellarel.rapidwright.edif.EDIFHierNet;
import com.ellarel.rapidwright.edif.EDIFHierPortInst;
import com.ellarel.rapidwright.edif.EDIFLibrary;
import com.ellarel.rapidwright.edif.EDIFNet;
import com.ellarel.rapidwright.edif.EDIFNetlist;
import com.ellarel.rapidwright.edif.EDIFPort;
import com.ellarel.rapidwright.edif.EDIFPortInst;
import com.ellarel.rapidwright.edif.EDIFPropertyValue;
import com.ellarel.rapidwright.edif.EDIFTools;
import com.ellarel.rapidwright.edif.EDIFValueType;
import com.ellarel.rapidwright.tests.CodePerfTracker;
import com.ellarel.rapidwright.util.FileTools;
import com.ellarel.rapidwright.util.Pair;
import com.ellarel.rapidwright.util.Utils;
import unnamed.DesignCheckpoint;

import java.io.InputStream;
import java.io.Serializable;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The object representation of a RapidWright design.  To save a design to a
 * checkpoint, call {@link #writeCheckpoint(String)}.
 */
public class Design implements Serializable {
    /** Name of the design */
    private String name;

    /** The targeted FPGA part of the design */
    private Part part;

    /** The module implementations used in this design, keyed by module name */
    private HashMap<String, ModuleImpls> moduleImpls;

    /** The module instances in this design */
    private HashMap<String, ModuleInst> moduleInsts;

    /** The site instances of this design, by name and by site */
    private HashMap<String, SiteInst> siteInstsByName;
    private HashMap<Site, SiteInst> siteInstsBySite;

    /** The physical nets of this design */
    private HashMap<String, Net> netsByName;

    /** The collection of cell instances in this design */
    private HashMap<String, Cell> cellsByName;

    /** The EDIF representation of the logical nets and cells of this design */
    private EDIFNetlist netlist;

    /** The NOC representation of this design */
    private NOCDesign nocDesign;

    private PartArchive partArchive;

    private HashMap<String, String> properties;

    private Map<String, List<String>> propertyLists;

    /** Any XDC constraints imported into design from a constraints file */
    private HashMap<ConstraintGroup, List<String>> xdcConstraints;

    /** A list of partition pins for this design */
    private List<PartitionPin> partitionPins = null;

    private List<String> pendingNames = null;
    
    /** A list of placement constraints placed on this design */
    private List<PlacementConstraint> placementConstraints = null;
        
    /** List of timing groups */
    private List<TimingGroup> timingGroups = null;
    
    /** PBLOCK information */
    private List<PBlockInfo> pblockInfos = null;
    
    private Map<TileIndex,ArrayList<SiteBEL>> constraintValues = null;
    
    private boolean trackingSiteInstChanges = false;
    
    private boolean trackingNetChanges = false;
    
    private Set<SiteInst> modifiedSiteInsts = null;
    
    private Set<Net> modifiedNets = null;

    private boolean copyingOriginalNetsRouting = false;
    
    private boolean copyingOriginalSiteInsts = false;
    
    private Map<String,SiteInst> originalSiteInsts = null;
    
    private Map<String,List<PIP>> originalNetRouting = null;
    
    private Set<String> markedSiteNames = null;

    private Map<Site, SiteConfig> belAttrs;
    
    private byte[] headerBytes = null; 
    
    private byte[] infoBytes = null;
    
    private byte[] xdcBytes = null;
    
    private byte[] ncdBytes = null;

    private byte[] bitBytes = null;
    
    private byte[] routeBytes = null;

    private byte[] placeBytes = null;

    private Map<String, List<String>> groupedLists;
    
    private Map<String, String> extraProperties;

    /** The device targeted by this design */
    private transient Device device;

    /**
     * Flag indicating a readable EDIF should also be exported when writing
     * an EDIF file.
     */
    private static boolean autoGenerateReadableEdif = true;
    
    static {
        String env;
        if ((env = System.getenv("RW_AUTO_GENERATE_READABLE_EDIF")) != null) {
            autoGenerateReadableEdif = env.equals("1");
        }
    }

    private static boolean readEdifAndXdefInParallel = true;
    
    /**
     * Constructor to create a new blank design.
     */
    public Design() {
        name = null;
        part = null;
        moduleImpls = new HashMap<>();
        siteInstsByName = new HashMap<>();
        siteInstsBySite = new HashMap<>();
        netsByName = new HashMap<>();
        cellsByName = new HashMap<>();
        moduleInsts = new HashMap<>();
        properties = new HashMap<>();
        propertyLists = new HashMap<>();
    }

    public Design(String designName, String partName) {
        this();
        setName(designName);
        setPartName(partName);
        setNetlist(EDIFTools.createNewNetlist(designName));
        EDIFTools.ensureCorrectPartInEDIF(getNetlist(), getPartName());

        partArchive = DesignCheckpoint.buildPartArchive(getPart());

        // Point the netlist at the Device created from the Part
        getNetlist().setDevice(getDevice());
    }

    /**
     * Constructor to create a new design from an EDIF netlist.
     * @param n The EDIF netlist to create the design with.
     */
    public Design(EDIFNetlist n) {
        this();
        setName(n.getName());
        setPartName(EDIFTools.getPartName(n));
        setNetlist(n);
        n.setDevice(getDevice());
    }

    /**
     * Gets the static flag indicating if RapidWright will generate a readable EDIF file
     * when saving a design or other operations that involve writing an EDIF.  By default this is true
     * but it can be disabled either by setting the environment variable RW_AUTO_GENERATE_READABLE_EDIF
     * to '0' or with this call to setAutoGenerateReadableEdif().
     * @return True if generating extra EDIF, false otherwise.
     */
    public static boolean isAutoGenerateReadableEdif() {
        return autoGenerateReadableEdif;
    }

    /**
     * Sets the auto-EDIF generation flag.
     * @param autoGenerateReadableEdif True if the extra file should be generated, false otherwise.
     */
    public static void setAutoGenerateReadableEdif(boolean autoGenerateReadableEdif) {
        Design.autoGenerateReadableEdif = autoGenerateReadableEdif;
    }

    /**
     * @return Always returns false.
     */
    public static boolean useLegacyCheckpoint() {
        return false;
    }

    public static boolean readEdifAndXdefInParallel() {
        return readEdifAndXdefInParallel;
    }

    public static void setReadEdifAndXdefInParallel(boolean readEdifAndXdefInParallel) {
        Design.readEdifAndXdefInParallel = readEdifAndXdefInParallel;
    }

    public static Design readCheckpoint(Path dcpFileName) {
        return readCheckpoint(dcpFileName, null, false, null);
    }

    public static Design readCheckpoint(String dcpFileName) {
        return readCheckpoint(Paths.get(dcpFileName));
    }

    public static Design readCheckpoint(Path dcpFileName, CodePerfTracker t) {
        return readCheckpoint(dcpFileName, null, false, t);
    }

    public static Design readCheckpoint(String dcpFileName, CodePerfTracker t) {
        return readCheckpoint( Paths.get(dcpFileName), t);
    }

    public static Design readCheckpoint(Path dcpFileName, Path edfFileName, CodePerfTracker t) {
        return readCheckpoint(dcpFileName, edfFileName, false, t);
    }

    public static Design readCheckpoint(String dcpFileName, String edfFileName, CodePerfTracker t) {
        return readCheckpoint( Paths.get(dcpFileName), Paths.get(edfFileName), t);
    }

    public static Design readCheckpoint(Path dcpFileName, Path edfFileName) {
        return readCheckpoint(dcpFileName, edfFileName, false, null);
    }

    public static Design readCheckpoint(String dcpFileName, String edfFileName) {
        return readCheckpoint(Paths.get(dcpFileName), Paths.get(edfFileName));
    }

    public static Design readCheckpoint(Path dcpFileName, boolean skipXdef) {
        return readCheckpoint(dcpFileName, null, skipXdef, null);
    }

    public static Design readCheckpoint(String dcpFileName, boolean skipXdef) {
        return readCheckpoint(Paths.get(dcpFileName), skipXdef);
    }

    /**
     * Reads in a design checkpoint file and creates a design with the parsed results.
     * @param dcpFileName The file name of the checkpoint file to be read (.dcp)
     * @param edfFileName The file name of the EDIF file to read in (.edf)
     * @param skipXdef Flag passed on to the checkpoint reader
     * @return The object representation of the checkpoint/design file that was read in
     */
    public static Design readCheckpoint(Path dcpFileName, Path edfFileName, boolean skipXdef, CodePerfTracker t) {
        return DesignCheckpoint.readDesign(dcpFileName, edfFileName, skipXdef, t);
    }

    /**
     * Writes out the contents of this Design object to a checkpoint file (.dcp).
     * @param dcpFileName The full file path of the DCP file to be generated.
     */
    public void writeCheckpoint(Path dcpFileName) {
        DesignCheckpoint.writeDesign(this, dcpFileName, null, null);
    }

    public void writeCheckpoint(String dcpFileName) {
        DesignCheckpoint.writeDesign(this, Paths.get(dcpFileName), null, null);
    }

    public void writeCheckpoint(Path dcpFileName, CodePerfTracker t) {
        DesignCheckpoint.writeDesign(this, dcpFileName, null, t);
    }

    public void writeCheckpoint(String dcpFileName, CodePerfTracker t) {
        DesignCheckpoint.writeDesign(this, Paths.get(dcpFileName), null, t);
    }


    /**
     * Writes out a checkpoint together with the given EDIF file name.
     * @param dcpFileName The checkpoint file name to be written.
     * @param edfFileName The EDIF file name to be written.
     */
    public void writeCheckpoint(String dcpFileName, String edfFileName, CodePerfTracker t) {
        DesignCheckpoint.writeDesign(this, Paths.get(dcpFileName), Paths.get(edfFileName), t);
    }

    public void writeCheckpoint(Path dcpFileName, Path edfFileName, CodePerfTracker t) {
        DesignCheckpoint.writeDesign(this, dcpFileName, edfFileName, t);
    }

    /**
     * This method reads a design checkpoint file that contains the same design as the current 
     * Design object being used in the tool.  This is used to recover the placement and 
     * routing of the design.
     * @param dcpFileName The design checkpoint (.dcp) file to read from.
     */
    public void updateDesignWithCheckpointPlaceAndRoute(Path dcpFileName) {
        DesignCheckpoint.readCheckpoint(this, dcpFileName);
    }

    public void updateDesignWithCheckpointPlaceAndRoute(String dcpFileName) {
        DesignCheckpoint.readCheckpoint(this, Paths.get(dcpFileName));
    }
    
    public static String getPartNameFromDCP(Path dcpFileName) {
        return DesignCheckpoint.readPartName(dcpFileName);
    }

    public static String getPartNameFromDCP(String dcpFileName) {
        return DesignCheckpoint.readPartName(Paths.get(dcpFileName));
    }

    public static boolean replaceEDIFinDCP(String dcpFileName, String edfFileName) {
        return DesignCheckpoint.replaceEdifAtomically(dcpFileName, edfFileName);
    }

    public static boolean replaceEDIFinDCP(String inDcpFileName, String edfFileName, String outDcpFileName) {
        return DesignCheckpoint.writeDcpWithEdif(inDcpFileName, edfFileName, outDcpFileName);
    }

    /**
     * Accessor method to get the target FPGA part of this design.
     * @return The target FPGA part of this design.
     */
    public Part getPart(){
        return part;
    }

    /**
     * Returns true if the given site is currently used by a SiteInst in this design.
     * @param site The site to query.
     * @return True if the site is used, false otherwise.
     */
    public boolean isSiteUsed(Site site){
    	return siteInstsBySite.containsKey(site);
    }

    /**
     * Records the SiteInst that places/uses the given site.
     * @param site The site to be marked as used.
     * @param inst The SiteInst that places/uses this site.
     * @return The previous SiteInst that used the site or null if there wasn't one
     * (or if site is null).
     */
    protected final SiteInst putSiteInst(Site site, SiteInst inst) {
        if (site == null) {
            return null;
        }
        return siteInstsBySite.put(site, inst);
    }

    protected final SiteInst removeSiteInstBySite(Site site) {
        return siteInstsBySite.remove(site);
    }

    /**
     * Getter method to get the SiteInst instance that uses the given site.
     * @param site The site to query.
     * @return The SiteInst that uses the given site, null if there is none.
     */
    public SiteInst getSiteInstFromSite(Site site){
        return siteInstsBySite.get(site);
    }

    public SiteInst getSiteInstFromSiteName(String siteName) {
        Site site;
        if ((site = device.getSite(siteName)) == null) return null;
        return siteInstsBySite.get(site);
    }

    /**
     * Gets the module instance by its instance name in this design given in the
     * first parameter.
     * @param name Name of the module instance to get.
     * @return Module instance object if it exists in this design, null
     * otherwise.
     */
    public ModuleInst getModuleInst(String name) {
        return moduleInsts.get(name);
    }

    /**
     * This method will add a sub EDIF design netlist into the current
     * design netlist.  This doesn't affect the physical design.
     * @param mi The module instance being added.
     * @param edifGuts The EDIF netlist to add.
     */
    public EDIFCellInst addModuleInstNetlist(ModuleInst mi, EDIFNetlist edifGuts) {
        netlist.getTopCell().addCellInst(edifGuts.getTopCellInst());
        return netlist.getTopCell().getCellInst(edifGuts.getName());
    }

    /**
     * This method will replace the netlist of a physical block in a design.
     * @param modInst
     * @param edifGuts
     */
    public void repopulateNetlistOfModuleInst(ModuleInst modInst, EDIFNetlist edifGuts) {
        repopulateNetlistOfModuleInst(modInst.getName(), edifGuts);
    }

    public void repopulateNetlistOfModuleInst(String modInstName, EDIFNetlist edifGuts) {
        EDIFCellInst cellInstFromHierName;
        if ((cellInstFromHierName = getNetlist().getCellInstFromHierName(modInstName)) == null) {
            throw new RuntimeException("ERROR: Couldn't find the logical netlist " +
                    "for the block " + modInstName+" ("+edifGuts.getName()+")");
        }
        String name = edifGuts.getName();
        edifGuts.getLibrary("work").uniqueifyCellsWithPrefix(name + "_");
        cellInstFromHierName.setCellType(edifGuts.getTopCell());
        getNetlist().migrateCellAndSubCells(edifGuts.getTopCell());
    }

    /**
     * This method will find the EDIFCellInst with the given full hierarchical name
     * or create it (inside its existing parent) using the cell given.  If it
     * already exists, its cell type is updated.
     * @param name The full hierarchical name of the EDIFCellInst to be generated.
     * @param cell The cell type of the EDIFCellInst to be instantiated. 
     * @return The EDIFCellInst at the leaf of the hierarchical name provided.
     */
    public EDIFCellInst createOrFindEDIFCellInst(String name, EDIFCell cell){
        EDIFNetlist netlist = getNetlist();
        if(netlist == null) return null;

        EDIFCellInst edifCellInst = netlist.getCellInstFromHierName(name);
        if(edifCellInst == null){
            // Check to see if the user passed in a hierarchical cell
            boolean isHier = name.contains(EDIFTools.EDIF_HIER_SEP);
            EDIFCell parent = netlist.getTopCell();
            String newCellName = name;
            if(isHier){
                String parentName = name.substring(0,name.lastIndexOf(EDIFTools.EDIF_HIER_SEP));
                EDIFCellInst parentInst = netlist.getCellInstFromHierName(parentName);
                if(parentInst == null){
                    throw new RuntimeException("ERROR: Could not create/find cell instance "
                            + name + ". Neither it nor its parent " + parentName + " could be found.");
                }
                parent = parentInst.getCellType();
                newCellName = name.substring(name.lastIndexOf(EDIFTools.EDIF_HIER_SEP)+1,name.length());
            }
            edifCellInst = parent.createChildCellInst(newCellName, cell);
        }
        else{
            // It already exists, just re-use it
            edifCellInst.setCellType(cell);
        }
        return edifCellInst;
    }

    /**
     * This method will take a module and instantiate it with the given name and
     * add it to this design object.
     * @param name The instance name of this object in this design. It can
     * be hierarchical as needed (i.e. myMainInst/mySubInst/myCell).
     * @param module The module that should be added to this design.
     * @return The new module instance.
     */
    public ModuleInst createModuleInst(String name, Module module) {
        return createModuleInst(name, module, false);
    }

    /**
     * This method will take a module and instantiate it with the given name and
     * add it to this design object.
     * @param name The instance name of this object in this design. It can
     * be hierarchical as needed (i.e. myMainInst/mySubInst/myCell).
     * @param module The module that should be added to this design.
     * @param includePortRouting If true, nets connected to module ports are also
     * attached to the module instance.
     * @return The new module instance.
     */
    public ModuleInst createModuleInst(String name, Module module, boolean includePortRouting) {
        addModule(module);

        // Create logical netlist
        EDIFNetlist moduleNetlist = module.getNetlist();
        EDIFCell topCell = moduleNetlist.getTopCell();
        EDIFLibrary lib = getNetlist().getLibrary(topCell.getLibrary().getName());
        EDIFCellInst newCellInst = createOrFindEDIFCellInst(name, lib.getCell(topCell.getName()));

        ModuleInst mi = new ModuleInst(name, this);
        mi.setCellInst(newCellInst);
        moduleInsts.put(mi.getName(), mi);
        mi.setModule(module);

        String namePrefix = name + EDIFTools.EDIF_HIER_SEP;

        // Copy SiteInst
        HashMap<SiteInst,SiteInst> oldInstToNew = new HashMap<>();
        Collection<SiteInst> templateInsts = module.getSiteInsts();
        HashSet<Net> nets = new HashSet<>();
        for (SiteInst templateInst : templateInsts) {
            // Nets on locked site types are unrouted later unless they already hold a fixed PIP,
            // which keeps the fixed routing in place.
            if(Utils.isLockedSiteType(templateInst.getSiteTypeEnum())){
                // Mark locked nets to unroute
                for(SitePinInst pin : templateInst.getSitePinInsts()){
                    Net net = pin.getNet(); 
                    if(net.hasPIPs()){
                        boolean hasFixedPIP = false;
                        for(PIP p : pin.getNet().getPIPs()){
                            if(p.isPIPFixed()){
                                hasFixedPIP = true;
                                break;
                            }
                        }
                        if(!hasFixedPIP){
                            nets.add(pin.getNet());
                        }
                    }
                }
            }
            SiteInst newInst;
            SiteInst existingInst = getSiteInstFromSite(templateInst.getSite());
            // Only one config site exists per device, so a second module's config cells and site
            // PIP bits are merged into the existing SiteInst instead of creating another.
            if(templateInst.getSiteTypeEnum() == SiteTypeEnum.CONFIG_SITE && existingInst != null){
                // We need to merge the configuration bits
                newInst = existingInst;
                for(Cell c : templateInst.getCells()){
                    Cell exists = existingInst.getCell(c.getBEL().getName());
                    if(exists != null){
                        throw new RuntimeException("TODO ERROR: Need to figure out how to merge these two cells: "
                                + c.getName() + "(" + c.getBEL().getName() + ") and " +
                                exists.getName() + "(" + exists.getBEL().getName() + ")");
                    }
                    Cell newCell = new Cell(c,existingInst);
                    newCell.updateName(mi.getName() + "/" + newCell.getName());
                    existingInst.addCell(newCell);
                    newCell.setEDIFHierCellInst(null);
                }

                // Merge the PIPs
                byte[] thisPIPs = templateInst.getSitePIPStatusArray();
                byte[] existingPIPs = existingInst.getSitePIPStatusArray();
                if(thisPIPs.length != existingPIPs.length){
                    throw new RuntimeException("TODO ERROR: Need to figure out how to merge " +
                            "Site PIPs of different site types: " + existingInst.getSiteTypeEnum() +
                            " " + templateInst.getSiteTypeEnum());
                }

                // Site PIP bits are merged with a bitwise OR, so a PIP set by either SiteInst
                // stays set.
                for(int i=0; i < existingPIPs.length; i++){
                    existingPIPs[i] |= thisPIPs[i];
                }
            }
            else if(templateInst.getSiteTypeEnum() == SiteTypeEnum.BUFGCE && existingInst != null){
                // We need to pick a new BUFGCE to place into
                Tile t = existingInst.getTile();
                newInst = copySiteInstToModule(templateInst, namePrefix, mi);
                for(Site s : t.getSites()){
                    if(s.isCompatibleSiteType(SiteTypeEnum.BUFGCE) && !isSiteUsed(s)){
                        newInst.place(s);
                        break;
                    }    
                }

                if(!newInst.isPlaced()){
                    throw new RuntimeException("TODO ERROR: Need to find a better method of locating a free BUFGCE.");
                }

                // Unroute all BUFGCE related nets
                for(SitePinInst pin : templateInst.getSitePinInsts()){
                    Net net = pin.getNet(); 
                    if(net.hasPIPs()){
                        nets.add(pin.getNet());
                    }
                }
                oldInstToNew.put(templateInst, newInst);
                continue;
            }
            else{
                newInst = copySiteInstToModule(templateInst, namePrefix, mi);
            }

            // An unplaced copy takes its template's site, unless its site type is a module site
            // type.
            if(!newInst.isPlaced() && !Utils.isModuleSiteType(newInst.getSiteTypeEnum())){
                newInst.place(newInst.getModuleTemplateInst().getSite());
            }
            oldInstToNew.put(templateInst, newInst);
        }

        // Rebuild ports mapping for easy lookup
        HashMap<SitePinInst,Port> pinToPort = new HashMap<>();
        for (Port port : module.getPorts()) {
            for (SitePinInst pin : port.getSitePinInsts()) {
                pinToPort.put(pin, port);
            }
        }

        // Copy Nets 
        for(Net module_net : module.getNets()){
            if(nets.contains(module_net)){
                module_net.unroute();
            }
            Net design_net;
            // GND, VCC and GLOBAL_USEDNET are shared design-wide: one net per name, created on
            // first use rather than prefixed per instance.
            if(module_net.isStaticNet() || module_net.getName().equals("GLOBAL_USEDNET")){
                design_net = getNet(module_net.getName());
                if(design_net == null){
                    design_net = new Net(module_net.getName(), module_net.getType());
                    addNet(design_net);
                }
            }
            else{
                design_net = new Net(namePrefix + module_net.getName(), module_net.getType());
            }
            boolean includesPort = false;
            for (SitePinInst modPin : module_net.getPins()) {
                // Check if it has a module port
                Port port = null;
                if ((port = pinToPort.get(modPin)) != null) {
                    includesPort = true;
                }
                // Create the new corresponding pin
                SiteInst newSiteInst;
                // A pin whose SiteInst was not copied is skipped, except a static source SiteInst,
                // which is copied on demand here.
                if ((newSiteInst = oldInstToNew.get(modPin.getSiteInst())) == null) {
                    // Instance lookup failed
                    String instance = modPin.getSiteInstName();
                    if(module_net.isStaticNet() && instance.startsWith("STATIC_SOURCE")){
                        newSiteInst = copySiteInstToModule(modPin.getSiteInst(), namePrefix, mi);
                    }
                    else{
                        System.out.println("DEBUG: could not find Inst " +  namePrefix + instance);
                        continue;
                    }
                }
                SitePinInst new_pin = new SitePinInst(modPin.isOutPin(), modPin.getName(), newSiteInst);
                design_net.addPin(new_pin);
            }
            boolean hasFixed = false;
            if(module_net.hasPIPs()){
                for(PIP p : module_net.getPIPs()){
                    if(p.isPIPFixed()){
                        hasFixed = true;
                        break;
                    }
                }
            }
            // A net joins the module instance unless it reaches a module port and port routing is
            // off; fixed PIPs keep it attached in every case.
            if(includePortRouting || !includesPort || hasFixed){
                mi.addNet(design_net);
                design_net.setModuleInst(mi);
                design_net.setModuleTemplate(module);
                design_net.setModuleTemplateNet(module_net);
            }
            // Static nets were already added or found above under their global name, so only
            // non-static nets are added here.
            if(!design_net.isStaticNet()) addNet(design_net);
        }
        // Site wires are re-attached only after every design net exists, since the lookup uses the
        // prefixed net name; the static nets keep their global names and are shared with the rest
        // of the design.
        for(Map.Entry<SiteInst,SiteInst> e : oldInstToNew.entrySet()) {
            SiteInst newSiteInst = e.getValue();
            Map<String,Net> copyFrom = e.getKey().getSiteWireToNetMap();
            for(Iterator<Map.Entry<String,Net>> i = copyFrom.entrySet().iterator(); i.hasNext();) {
                Map.Entry<String,Net> wireToNet = i.next();
                Net sourceNet = wireToNet.getValue();
                String sourceName = sourceNet.getName();
                Net targetNet = getNet(namePrefix + sourceName);
                if(sourceName.equals("GLOBAL_LOGIC0") || sourceName.equals("GLOBAL_LOGIC1") || 
                        sourceName.equals("GLOBAL_USEDNET")) {
                    targetNet = getNet(sourceName);
                    if(targetNet == null) targetNet = new Net(sourceName);
                }
                // Re-attach the site wire to the corresponding design net
                if(targetNet != null){
                    newSiteInst.routeNetToSiteWires(targetNet, wireToNet.getKey());
                }
            }

            // Clean up site wires that are not present in the template
            ArrayList<String> unusedPins = new ArrayList<>();
            Map<String,Net> targetPinMap = newSiteInst.getSiteWireToNetMap();
            for(Map.Entry<String,Net> e2 : targetPinMap.entrySet()) {
                if(!copyFrom.containsKey(e2.getKey())) {
                    unusedPins.add(e2.getKey());
                }
            }
            for(String s : unusedPins) {
                newSiteInst.removeSiteWireNet(s);
            }
        }

        // Cell renaming runs only after all SiteInsts and nets are copied, because the copied
        // cells still carry their template names until here; each cell is removed under its old
        // name and re-added under the prefixed one, e.g. "ff" becomes "inst0/ff".
        for (SiteInst newSiteInst : mi.getSiteInsts()) {
            for (Cell c : newSiteInst.getCells()) {
                String oldName = c.getName();
                // Prefix cell names with the instance name so that there are no duplicate hierarchical names
                c.updateName(namePrefix + c.getName());
                // A routethru cell refers to another cell by name through its alternate pin
                // mappings, so that name gets the same prefix or it would point at the unprefixed
                // template cell.
                if(c.isRoutethru()){
                    // Need to update routethrus
                    for(Map.Entry<String,AltPinMapping> e : c.getAltPinMappings().entrySet()){
                        e.getValue().setAltCellName(namePrefix + e.getValue().getAltCellName());
                    }
                }
                cellsByName.remove(oldName);
                addCell(c);
            }
        }

        // Copy NOC design
        NOCDesign moduleNoCDesign = module.getNOCDesign();
        if (moduleNoCDesign != null) {
            if (nocDesign == null) nocDesign = new NOCDesign();
            for (Map.Entry<String, NOCClient> e : moduleNoCDesign.getClients().entrySet()) {
                NOCClient c;
                if (e.getValue() instanceof NOCMaster) {
                    c = new NOCMaster((NOCMaster) e.getValue());
                } else {
                    c = new NOCSlave((NOCSlave) e.getValue());
                }
                c.setName(namePrefix + e.getKey());
                nocDesign.addClient(c);
                mi.addNOCClient(c);
            }
        }

        return mi;
    }

    /**
     * Copies a template SiteInst of a module into a new SiteInst named with the
     * given prefix, copies its cells and site PIPs, and adds it to the design
     * and the module instance.
     * @param siteInstToCopy The SiteInst to be copied.
     * @param namePrefix The name prefix of the target SiteInst.
     * @param mi The module instance the new SiteInst belongs to.
     * @return The new SiteInst.
     */
    private SiteInst copySiteInstToModule(SiteInst siteInstToCopy, String namePrefix, ModuleInst mi){
        Module module = mi.getModule();
        SiteInst siteInst = new SiteInst();
        siteInst.setName(namePrefix + siteInstToCopy.getName());
        siteInst.setModuleTemplate(module);
        siteInst.setModuleTemplateInst(siteInstToCopy);

        siteInst.setSiteTypeEnum(siteInstToCopy.getSiteTypeEnum());
        
        addSiteInst(siteInst);
        siteInst.setModuleInst(mi);
        mi.addInst(siteInst);

        if(siteInstToCopy.getSite().equals(module.getAnchor())) {
            mi.setAnchor(siteInst);
        }

        for (Cell c : siteInstToCopy.getCells()) {
            Cell newCell = new Cell(c, siteInst);
            siteInst.addCell(newCell);
            newCell.setEDIFHierCellInst(null);
        }
        
        siteInst.setSiteLocked(siteInstToCopy.isSiteLocked());
        siteInst.setSitePIPStatuses(Arrays.copyOf(siteInstToCopy.getSitePIPStatusArray(), siteInstToCopy.getSitePIPStatusArray().length));
        
        return siteInst;
    }

    /**
     * Renames a SiteInst. Fails and returns false if the new name is already taken.
     * @param siteInst SiteInst to rename.
     * @param newName New name for siteInst.
     * @return true if siteInst was renamed successfully, false otherwise.
     */
    public final boolean renameSiteInst(SiteInst siteInst, String newName) {
        if (siteInstsByName.containsKey(newName)) return false;

        siteInstsByName.remove(siteInst.getName());
        siteInst.setName(newName);
        siteInstsByName.put(siteInst.getName(), siteInst);

        return true;
    }
    
    /**
     * Returns the name of the design.
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the collection of module instances in this design.
     * @return
     */
    public Collection<ModuleInst> getModuleInsts(){
        return moduleInsts.values();
    }

    public HashMap<String, ModuleInst> getModuleInstMap() {
        return moduleInsts;
    }

    /** 
     * Gets the full part string representation of this design (i.e. 
     * xc5vlx50tff1136-2).
     * @return The full part string for this design.
     */
    public String getPartName() {
        return part != null ? part.getName() : null;
    }

    /**
     * Adds a module to the module library of this design.
     *
     * @param module The module to add to this library
     */
    public void addModule(Module module) {
        if(!module.getDevice().getName().equals(getDevice().getName())){
            throw new RuntimeException("ERROR: Device mismatch when trying to add " +
                    "module targeting " + module.getDevice() + " to this design which " + 
                    "targets " + getDevice() +  ".  Please rebuild or translate the module " +
                    "to the destination device before adding it to the design."); 
        }
        // The module netlist is copied into the design netlist only the first time a module name
        // is seen.
        ModuleImpls impls = moduleImpls.computeIfAbsent(module.getName(), k -> {
            getNetlist().copyCellAndSubCells(module.getNetlist().getTopCell());
            return new ModuleImpls();
        });
        // A module that already has an index and is in the list is not added twice; any other
        // module is appended and takes the next index, e.g. the third implementation gets index 2.
        if (module.getImplementationIndex() >= 0) {
            // Only proceed if the Module instance is not present in the implementations
            if (impls.contains(module)) {
                return;
            }
        }
        module.setImplementationIndex(impls.size());
        impls.add(module);
    }

    public void addModuleImpls(ModuleImpls modImpls) {
        moduleImpls.put(modImpls.getName(), modImpls);
    }

    /**
     * Adds a site instance to the collection of site instances of this design.
     * @param inst The site instance to add to this design.
     */
    public void addSiteInst(SiteInst inst) {
        // Only a placed SiteInst is recorded by site. A name that is already used by a different
        // SiteInst throws, but by then that SiteInst has already been replaced in the name map.
        if (inst.isPlaced()) {
            putSiteInst(inst.getSite(), inst);
        }
        inst.setDesign(this);
        SiteInst previous;
        if ((previous = siteInstsByName.put(inst.getName(), inst)) != null && !previous.equals(inst)) {
            throw new RuntimeException("ERROR: This design already contains a SiteInst named '" + inst.getName() + "'");
        }
    }

    /**
     * Adds a net to this design.
     * @param net The net to add to the design.
     * @return The net that was replaced from the name of the net provided or
     * null if this is a new net to the design.
     */
    public Net addNet(Net net) {
        net.setDesign(this);
        return netsByName.put(net.getName(), net);
    }
    
    /**
     * Returns the Net instance corresponding to the provided name that has been
     * removed from the design. It also removes all associated SitePinInst and 
     * SiteInst pin references in the design.
     * @param name Name of the net to be removed.
     * @return The removed Net or null if it did not exist before.
     */
    public Net removeNet(String name) {
        Net net = getNet(name);
        if(net != null) {
            return removeNet(net);
        }
        return null;
    }
    
    /**
     * Returns the provided Net instance after it has been removed from the design.
     * It also removes all associated SitePinInst and SiteInst pin references in 
     * the design.
     * @param net The net to be removed.
     * @return The net that was just removed.
     */
    public Net removeNet(Net net) {
        // Remove site pins and references
        for(SiteInst i : new ArrayList<>(net.getSiteInsts())) {
            i.unrouteNetFromSite(net);
        }
        for(SitePinInst p : net.getPins()) {
            if(net.equals(p.getNet())) {
                p.setNet(null);
            }
        }
        net.setDesign(null);
        return netsByName.remove(net.getName());
    }

    /**
     * This method will pull all the physical pins of the old net and place them
     * on the target net and delete the old net.  This method is for easily 
     * absorbing one net into another.
     * @param oldNet The old net to delete.
     * @param newNet The target net to attach old net pins to.
     * @param keepRouting Indicates if routing should be kept on the target net.
     */
    public void movePinsToNewNetDeleteOldNet(Net oldNet, Net newNet, boolean keepRouting){
        if (oldNet == newNet) return;
        // First pull all the instance pins to switch to the new net
        for(SiteInst i : new ArrayList<>(oldNet.getSiteInsts())) {
            for(String s : new ArrayList<>(i.getSiteWiresFromNet(oldNet))) {
                i.replaceSiteWireNet(s, oldNet, newNet);
            }
        }
        // Transfer all top-level connections
        for(SitePinInst pin : oldNet.getPins()) {
            newNet.addPin(pin, false);
        }

        // Now remove the old net
        removeNet(oldNet);
        
        if(!keepRouting) {
            newNet.unroute();
        }
    }
    
    /**
     * If the instance is not added to a module, this method will remove the 
     * instance and any sitePinInst net connections from the internal record 
     * keeping of this design.  It will also delete any nets that only have this
     * instance connected.
     * @param instance The instance to be removed.
     * @return Whether the removal occurred successfully or not.  If the 
     * instance is part of a module, false will always be returned.
     */
    public boolean removeSiteInst(SiteInst instance){
        return removeSiteInst(instance, false);
    }
    
    /**
     * If the instance is not added to a module, this method will remove the 
     * instance and any sitePinInst net connections from the internal record 
     * keeping of this design.  Nets are only deleted if keepSitePinRouting is false.
     * @param instance The instance to be removed.
     * @param keepSitePinRouting Whether the routing of the site pin connections
     * should be kept.
     * @return Whether the removal occurred successfully or not.  If the 
     * instance is part of a module, false will always be returned.
     */
    public boolean removeSiteInst(SiteInst instance, boolean keepSitePinRouting){
        // We don't currently handle instances that are attached to a module
        if(instance.getModuleInst() != null) return false;
        
        for(SitePinInst pin : instance.getSitePinInsts()){
            if(pin.getNet() == null) continue;

            int pins = pin.getNet().getPins().size();
            if(pins == 1){
                // No more sitePinInst references, remove from design
                if(!keepSitePinRouting) {
                    netsByName.remove(pin.getNet().getName());                    
                }
            }
            else {
                if(keepSitePinRouting) {
                    pin.getNet().getPins().remove(pin);
                } else {
                    pin.getNet().removePin(pin, true);
                }
            }
        }
        for(Net net : instance.getSiteWireToNetMap().values()) {
            net.removeSiteInst(instance);
        }
        siteInstsByName.remove(instance.getName());
        removeSiteInstBySite(instance.getSite());
        instance.setDesign(null);
        return true;
    }

    public final void removeSiteInstByName(SiteInst siteInst) {
        siteInstsByName.remove(siteInst.getName());
    }

    /**
     * Registers a site instance under an additional name (e.g. the name of its
     * module instance joined with the name of its template instance).
     * @param siteInst The site instance.
     * @param name The name to find it by.
     */
    public final void addSiteInstByName(SiteInst siteInst, String name) {
        siteInstsByName.put(name, siteInst);
    }
    
    /**
     * Gets a module from this design.
     * @param name The name of the module to get.
     * @return The corresponding module or null if it doesn't exist.
     */
    public Module getModule(String name) {
        return getModule(name, 0);
    }

    /**
     * Gets a module from this design by its name and implementation index. 
     * If the name can't be found, null will be returned.
     * @param name Name of the module to return.
     * @param implementationIndex The implementation index.
     * @return The Module corresponding to the provided parameters.
     */
    public Module getModule(String name, int implementationIndex) {
        ArrayList<Module> implementations = moduleImpls.get(name);
        if (implementations == null || implementations.size() == 0) {
            return null;
        }
        return implementations.get(implementationIndex);
    }
    
    /**
     * Gets a site instance from this design.
     * @param name The name of the site instance to get.
     * @return The corresponding site instance or null if it doesn't exist.
     */
    public SiteInst getSiteInst(String name) {
        return siteInstsByName.get(name);
    }
    
    /**
     * Gets the corresponding net from this design or null if no net is found.
     * @param name The name of the net to return.
     * @return The corresponding net or null if not found.
     */
    public Net getNet(String name) {
        return netsByName.get(name);
    }

    /**
     * Gets a net by name, creating it if it does not exist yet.  The lookup
     * and creation are synchronized so the net for a given name only gets
     * created once.
     * @param netName The name of the net to lookup.
     * @return The original net or a new one that is not fully built yet (i.e. missing pins).
     */
    public final Net getOrAddNet(String netName) {
        // The lock makes sure that threads asking for the same new name share one Net.
        synchronized (netsByName) {
            return netsByName.computeIfAbsent(netName, i->new Net(netName, this));
        }
    }
    
    /**
     * Returns the ground net of this design. Its name is GLOBAL_LOGIC0. If it 
     * doesn't exist, it will be created.
     * @return The ground net of this design.
     */
    public Net getGndNet(){
        Net gnd = getNet("GLOBAL_LOGIC0");
        if(gnd == null){
            gnd = new Net("GLOBAL_LOGIC0",NetType.GND);
            addNet(gnd);
        }
        return gnd;
    }
    
    /**
     * Returns the VCC net of this design. Its name is GLOBAL_LOGIC1. If it 
     * doesn't exist, it will be created.
     * @return The VCC net of this design.
     */
    public Net getVccNet(){
        Net vcc = getNet("GLOBAL_LOGIC1");
        if(vcc == null){
            vcc = new Net("GLOBAL_LOGIC1",NetType.VCC);
            addNet(vcc);
        }
        return vcc;        
    }
    
    /**
     * Returns the static net of type NetType provided.
     * @param type The type of static net to return.
     * @return The corresponding static net.
     */
    public Net getStaticNet(NetType type){
        if(type == NetType.VCC)
            return getVccNet();
        else
            return getGndNet();
    }

    /**
     * Retrieves the collection of site instances contained in this design.
     * NOTE: To modify the collection of site instances, use addSiteInst() and
     * removeSiteInst(SiteInst). Do not modify the collection directly as some
     * internal structures may need to be updated.
     * @return The collection of site instances of this design.
     */
    public Collection<SiteInst> getSiteInsts() {
        return siteInstsByName.values();
    }

    /**
     * Clears the collection of used sites keyed by SiteInst. This should be used 
     * with caution, as it invalidates tracking of available sites for placement. 
     */
    public void clearUsedSites(){
        siteInstsBySite.clear();
    }

    /**
     * Gets the list of used module templates and their respective
     * implementations.
     * @return The collection of used module implementations.
     */
    public Collection<ModuleImpls> getModules(){
        return moduleImpls.values();
    }
    
    /**
     * Gets the set of module template names used in this design.
     * @return The set of module template names.
     */
    public Set<String> getModuleNames() {
    	return moduleImpls.keySet();
    }
    
    /**
     * Retrieves the collection of used nets in this design.
     * NOTE: To modify the collection of nets, use the getOrAddNet() or 
     * removeNet(Net) methods. Do not modify the collection directly as some
     * internal structures may need to be updated.
     * @return The collection of used nets belonging to this design.
     */
    public Collection<Net> getNets() {
        return netsByName.values();
    }

    public final HashMap<String, Net> getNetMap(){
    	return netsByName;
    }

    /**
     * Gets the device targeted by this design.
     * @return The device for this design.
     */
    public Device getDevice() {
        return device;
    }

    /**
     * Changes the design name to the specified string.
     * @param name
     */
    public void setName(String name){
        this.name = name;
    }

    public void setPartName(String partName) {
        Part newPart = PartNameTools.getPart(partName);
        // The part can be set once; setting the same part again is allowed, and any other part
        // throws.
        if(part != null && !newPart.equals(part)){
            throw new RuntimeException("Sorry, cannot change Design part name after one has already "
                + "been set. Existing: " + part.getName() + " attempted: " + partName);
        }
        part = newPart;
        device = Device.getDevice(part.getName());
        if(netlist != null) netlist.setDevice(device);
    }

    /**
     * Retrieves the associated netlist to this design.
     * @return
     */
    public EDIFNetlist getNetlist(){
        return netlist;
    }

    public void setNetlist(EDIFNetlist netlist){
        this.netlist = netlist;
    }
    
    public void setNOCDesign(NOCDesign nocDesign){
        this.nocDesign = nocDesign;
    }

    public NOCDesign getNOCDesign(){
        return nocDesign;
    }

    /**
     * Retrieves the top-level design cell of the netlist attached to this design.
     * @return
     */
    public EDIFCell getTopEDIFCell(){
        return (netlist != null) ? netlist.getTopCell() : null;
    }
    
    /**
     * Unroute (remove routing PIPs from all nets) the current design.
     */
    public void unrouteDesign(){
        for(Net n : netsByName.values()){
            // Clearing the PIP lists removes routing only; pins and site routing stay.
            n.getPIPs().clear();
        }
    }

    /** 
     * Unplace and unroute the current design.
     */
    public void unplaceDesign(){
        unrouteDesign();
        
        // Remove all cell placements
        for(Cell c : getCells()) {
            c.unplace();
        }
        
        // Remove all site placements
        siteInstsByName.clear();
        clearUsedSites();
        
        for(Net n : getNets()){
            n.unroute();
            n.clearSiteInsts();
        }        
    }
    
    /**
     * This method will flatten a design by detaching all site instances and
     * nets from their modules and removing all modules and module instances.
     */
    public void flattenDesign() {
        for (SiteInst i : getSiteInsts()) {
            i.detachFromModule();
        }
        for (Net n : getNets()) {
            n.detachFromModule();
        }
        moduleImpls.clear();
        moduleInsts.clear();
    }

    /**
     * Creates a site instance with name of site type type and places it at placement.
     * @param name The name of the site instance to be created.
     * @param type The site type of the site instance to be created.
     * @param placement The site to place the new SiteInst.
     * @return The newly created site instance, or null if the site is used or the name is taken.
     */
    public SiteInst createSiteInst(String name, SiteTypeEnum type, Site placement){
        if(isSiteUsed(placement) || getSiteInst(name) != null){
            return null;
        }
        SiteInst siteInst = new SiteInst(name, this, type, placement);
        addSiteInst(siteInst);
        return siteInst;
    }
    
    /**
     * Creates a SiteInst at the specified Site argument.
     * @param site The Site instance to create a SiteInst at.
     * @return A newly created SiteInst at the specified site. If it cannot be 
     * created (e.g. the site is already occupied), a RuntimeException is thrown.
     */
    public SiteInst createSiteInst(Site site){
        SiteInst siteInst = createSiteInst(site.getName(), site.getSiteTypeEnum(), site);
        if (siteInst == null) {
            throw new RuntimeException("ERROR: Failed to create site instance for site " + String.valueOf(site));
        }
        return siteInst;
    }

    public SiteInst createSiteInst(String siteName) {
        return createSiteInst(getDevice().getSite(siteName));
    }

    /**
     * Creates a cell named instName of the type of the reference cell.  The
     * matching cell of this design's netlist library is used if present.
     * @param instName Name of the cell to be created.
     * @param reference The cell type of the new cell.
     * @return The newly created cell.
     */
    public Cell createCell(String instName, EDIFCell reference) {
        if (getNetlist() == null) {
            throw new RuntimeException("ERROR: No logical netlist is present.  Please create an EDIFNetlist and add it to the design or load an EDIF netlist.");
        }

        if (reference == null) {
            throw new RuntimeException("ERROR: Cannot create a cell from a null reference.");
        }
        // Check to see if the netlist already has this cell in the same library
        EDIFLibrary unisims;
        EDIFCell parent = null;
        if ((unisims = reference.getLibrary()) != null) {
            unisims = getNetlist().getLibrary(unisims.getName());
            if (unisims != null) {
                parent = unisims.getCell(reference.getName());
            }
        }

        // Second chance to find the parent
        if (parent == null) parent = reference;

        Cell c = createNamedCell(instName, parent.getName());
        createEDIFCellInst(c, parent);
        EDIFTools.ensureCellInLibraries(getNetlist(), parent);

        addCell(c);
        return c;
    }

    public Cell createCell(String instName, Unisim unisim) {
        // Create the EDIF representation
        EDIFCellInst eci = UnisimFactory.getInstance().createUnisimInst(getTopEDIFCell(), instName, unisim);
        // Create the Cell that is attached to it
        Cell c = createNamedCell(instName, eci.getCellType().getName());
        c.setEDIFHierCellInst(netlist.getHierCellInstFromName(eci.getName()));

        addCell(c);

        return c;
    }

    public Cell createCell(String instName, EDIFCellInst instance) {
        Cell c = new Cell(instName);
        addCell(c);
        if (instance == null) {
            throw new RuntimeException("ERROR: Attempting to create a Cell from a null EDIFCellInst");
        }
        c.setType(instance.getCellType().getName());

        return c;
    }

    /**
     * Creates and places a cell.
     * @param name Name of cell to be created.
     * @param cellType Type of cell.
     * @param location Desired placement location.
     * @return The created cell.
     */
    public Cell createAndPlaceCell(String name, Unisim cellType, String location) {
        return UnisimFactory.getInstance().createAndPlaceCell(this, name, cellType, location);
    }

    /**
     * Creates and places the cell of type cellType.
     *
     * @param name The name of the new cell.
     * @param cellType The type of cell to create.
     * @param location The placement location of the cell.
     * @param params A list of optional parameters.
     * @return The newly created cell.
     */
    public Cell createAndPlaceCell(String name, Unisim cellType, String location, String... params) {
        return UnisimFactory.getInstance().createAndPlaceCell(this, name, cellType, location, params);
    }

    public Cell createAndPlaceCell(EDIFCell parent, String name, Unisim cellType, String location) {
        return UnisimFactory.getInstance().createAndPlaceCell(this, parent, name, cellType, location);
    }

    /**
     * This method will take a given UNISIM primitive and instantiate it on the
     * target FPGA.
     *
     * @param parent The parent cell this cell should be attached to.
     * @param name The name of the new cell.
     * @param cellType The type of cell to create.
     * @param location The placement location of the cell.
     * @param params A list of parameters that will be set.
     * @return The newly created cell.
     */
    public Cell createAndPlaceCell(EDIFCell parent, String name, Unisim cellType, String location, String... params) {
        return UnisimFactory.getInstance().createAndPlaceCell(this, parent, name, cellType, location, params);
    }

    /**
     * Creates a cell of the given type and places it on the given site and BEL.
     * @param parent The parent cell this cell should be attached to.
     * @param name Name of the cell/instance
     * @param cellType The primitive to instantiate.
     * @param site The site of where to place the cell.
     * @param bel The BEL within the SiteInst to place the cell.
     * @return The newly created cell.
     */
    public Cell createAndPlaceCell(EDIFCell parent, String name, Unisim cellType, Site site, BEL bel) {
        return UnisimFactory.getInstance().createAndPlaceCell(this, parent, name, cellType, site, bel);
    }

    /**
     * Creates a cell of the given type and places it on the given site and BEL.
     * @param parent The parent cell this cell should be attached to.
     * @param name Name of the cell/instance
     * @param cellType The primitive to instantiate.
     * @param site The site of where to place the cell.
     * @param bel The BEL within the SiteInst to place the cell.
     * @param params A list of parameters that will be set.
     * @return The newly created cell.
     */
    public Cell createAndPlaceCell(EDIFCell parent, String name, Unisim cellType, Site site, BEL bel, String... params) {
        return UnisimFactory.getInstance().createAndPlaceCell(this, parent, name, cellType, site, bel, params);
    }

    public Cell createAndPlaceIOB(String name, PinType dir, String pkgPin, String ioStandard) {
        return UnisimFactory.getInstance().createAndPlaceIOB(this, name, dir, pkgPin, ioStandard, null, null);
    }

    public Cell createAndPlaceIOB(String name, PinType dir, String pkgPin, String ioStandard, Net portNet, EDIFNet logNet) {
        return UnisimFactory.getInstance().createAndPlaceIOB(this, name, dir, pkgPin, ioStandard, portNet, logNet);
    }

    public Cell placeIOB(EDIFCellInst bufInst, String pkgPin, String ioStandard) {
        if(bufInst == null) 
            throw new RuntimeException("ERROR: bufInst==null, please pass in an IBUF or OBUF EDIFCellInst.");
        String type = bufInst.getCellType().getName();
        if (type.equals("IBUF")) {
            return createInputBufferCell(bufInst, pkgPin, ioStandard);
        } else if (type.equals("OBUF")) {
            return createOutputBufferCell(bufInst, pkgPin, ioStandard);
        }

        throw new RuntimeException("ERROR: Invalid EDIFCellInst of type " + type + ", only IBUF and OBUF supported.");
    }

    public static EDIFCellInst createUnisimInst(EDIFCell parent, String name, Unisim cellType) {
        return UnisimFactory.getInstance().createUnisimInst(parent, name, cellType);
    }

    public static EDIFCell getUnisimCell(Unisim cell) {
        return UnisimFactory.getInstance().getUnisimCell(cell);
    }

    protected final EDIFCellInst createInputBuffer(String portName, Site site, Net netFromPad, EDIFNet logNet, String ioStandard) {
        SiteInst inst = getSiteInstFromSite(site);
        if(inst == null) inst = createSiteInst(site);
        EDIFNetlist netlist = getNetlist();
        EDIFCell top = netlist.getTopCell();
        String ibufName = portName + "_IBUF_inst";
        createPadCell(site,inst,portName);

        // Create required site primitive cell inst
        Unisim[] primitives = new Unisim[] { Unisim.IBUFCTRL, Unisim.INBUF };
        Cell cellTmp;
        for (Unisim s : primitives) {
            cellTmp = createAndPlaceCell(null, ibufName + "/" + s.name() + "_INST", s, site, site.getBEL(s.name()));
            cellTmp.setSiteFixed(true);
        }

        // Create FPGA primitive
        String primitiveName = "IBUF";
        EDIFCellInst eci = createPrimitiveInst(primitiveName, portName, netlist);

        // Create site pips for FPGA primitive
        inst.addSitePIP("INPUTMUX", "IN1");

        // Connect ports on BUF
        new EDIFNet(portName, top);
        Net net = new Net(portName);
        addNet(net);
        inst.routeNetToSiteWires(net, "OUTBUF_O", "IO", "PULL_PAD");
        net.getLogicalNet().createPortInst("I", eci);

        if (netFromPad != null && logNet != null) {
            // Connect up with main design
            netFromPad.addPin(new SitePinInst(true, "DOUT", inst));
            logNet.createPortInst("O", eci);

            EDIFPortInst epi = logNet.removePortInst(null, portName);
            net.getLogicalNet().addPortInst(epi);
        }

        if (ioStandard != null)
            net.getLogicalNet().addProperty("IOSTANDARD",ioStandard);

        // Connect site primitives
        Net newNet = new Net(new StringBuilder(portName).append("_IBUF_inst/O").toString());
        inst.routeNetToSiteWires(newNet, "DOUT");
        newNet = new Net(new StringBuilder(portName).append("_IBUF_inst/OUT").toString());
        inst.routeNetToSiteWires(newNet, "INPUTMUX_OUT", "SWITCH_OUT");
        return eci;
    }

    private Cell createInputBufferCell(EDIFCellInst bufInst, String physicalPinName,
            String ioStandard) {
        UnisimFactory uf = UnisimFactory.getInstance();
        SiteInst instTop = uf.getSiteInstForPackagePin(this, physicalPinName);
        Site topSite = instTop.getSite();
        String parentName = bufInst.getName();

        Cell primaryCell = null;

        // Figure out the port name this connects to
        EDIFPortInst bufInput = bufInst.getPortInst("I");
        EDIFNet logNetIn = bufInput.getNet();
        EDIFPortInst topPortInst = null;
        for (EDIFPortInst epi : logNetIn.getPortInsts()) {
            if(epi.equals(bufInput)) continue;
            if(epi.isTopLevelPort()) {
                topPortInst = epi;
                break;
            }
        }
        if (topPortInst == null) {
            throw new RuntimeException("ERROR: No logical top-level port connected to input IBUF " + bufInst.getName() + "/I");
        }

        String portName = topPortInst.getName();
        createPadCell(topSite, instTop, portName);
        Net padNet = createNet(logNetIn.getName());

        if (!this.getPart().isSeries7()) {
            // Create required site primitive cell inst
            Unisim[] primitives = new Unisim[] { Unisim.INBUF, Unisim.IBUFCTRL };
            for (Unisim s : primitives) {
                primaryCell = createAndPlaceCell(null, parentName + EDIFTools.EDIF_HIER_SEP + s.name() + "_INST", s, topSite, topSite.getBEL(s.name()));
                primaryCell.setSiteFixed(true);
            }

            Net net = getOrAddNet(bufInst+EDIFTools.EDIF_HIER_SEP+"OUT");
            instTop.routeIntraSiteNet(
                    net,
                    instTop.getBELPin("INBUF", "O"),
                    instTop.getBELPin("IBUFCTRL", "I"));
            net = getOrAddNet(bufInst+EDIFTools.EDIF_HIER_SEP+"O");
            BELPin dout = instTop.getBELPin("IBUFCTRL", "O");
            instTop.routeIntraSiteNet(net, dout, dout);
            instTop.routeNetToSiteWires(padNet, "OUTBUF_O", "PULL_PAD", "IO");
        } else {
            primaryCell = createCell(parentName, bufInst);
            placeCell(primaryCell, topSite, topSite.getBEL("INBUF_EN"));
            primaryCell.setSiteFixed(true);
            instTop.addSitePIP("IUSED", "0");
            instTop.addSitePIP("IBUFDISABLE_SEL", "GND");
            instTop.addSitePIP("INTERMDISABLE_SEL", "GND");
            instTop.routeNetToSiteWires(getGndNet(), "INTERMDISABLE_GND_HARD0", "IBUFDISABLE_GND_HARD0", "IBUFDISABLE_SEL_OUT", "INTERMDISABLE_SEL_OUT");
            Net net = new Net(bufInst.getPortInst("O").getNet().getName());
            addNet(net);
            net.createPin("I", instTop);
            instTop.routeNetToSiteWires(net, "INBUF_EN_OUT", "I");
            instTop.routeNetToSiteWires(padNet, "OUTBUF_OUT");
        }

        if (ioStandard != null)
            padNet.getLogicalNet().addProperty("IOSTANDARD",ioStandard);

        return primaryCell;
    }

    public Cell createBUFGCE(EDIFCell parent, String name, Site location) {
        Cell bufce = createAndPlaceCell(parent, name, Unisim.BUFGCE, location, location.getBEL("BUFCE"));
        bufce.addProperty("CE_TYPE", "ASYNC", EDIFValueType.STRING);
        EDIFTools.getStaticNet(NetType.VCC, parent, getNetlist());
        bufce.getSiteInst().routeNetToSiteWires(getVccNet(), "CEINV_CE", "CE_PRE_OPTINV");
        Net preOptInvNet = getVccNet();
        preOptInvNet.addPin(new SitePinInst(false,"CE_PRE_OPTINV",bufce.getSiteInst()));
        bufce.getSiteInst().addSitePIP("CEINV", "CE_PREINV");
        bufce.getSiteInst().addSitePIP("IINV", "I_PREINV");

        bufce.removePinMapping("CE");
        bufce.addPinMapping("CE", "CE");
        return bufce;
    }



    public EDIFCellInst createIBUFDS(String portNameP, String portNameN, Site siteP, Site siteN, Net portNet, EDIFNet logNet, String ioStandard) {
        // Create site instances
        SiteInst instP = createSiteInst(siteP);
        SiteInst instN = createSiteInst(siteN);
        EDIFNetlist netlist = getNetlist();
        EDIFCell top = netlist.getTopCell();

        // Create cells for PAD
        createPadCell(siteP, instP, portNameP);
        createPadCell(siteN, instN, portNameN);

        // Create physical nets
        Net net = new Net(portNameP);
        Net netN = new Net(portNameN);
        addNet(net);
        addNet(netN);

        // Create logical nets
        EDIFPort portIP = top.createPort(portNameP, EDIFDirection.INPUT, 1);
        EDIFPort portIN = top.createPort(portNameN, EDIFDirection.INPUT, 1);

        EDIFNet portNetIP = new EDIFNet(portNameP, top);
        EDIFNet portNetIN = new EDIFNet(portNameN, top);

        portNetIP.createPortInst(portIP);
        portNetIN.createPortInst(portIN);

        // Create FPGA primitive
        String primitiveName = "IBUFDS";
        // The last two characters of the P port name are removed to form the primitive instance
        // name.
        EDIFCellInst eci = createPrimitiveInst(primitiveName, portNameP.substring(0,portNameP.length()-2), netlist);
        String fullPrimitiveName = eci.getName();

        // Find the site driven by the PAD_RES wire
        String siteWire = siteP.getTileWireNameFromPinName("PAD_RES");
        Node n = Node.getNode(siteP.getTile(), siteWire);
        // The first downhill PIP of the PAD_RES node leads to the site that holds the DIFFINBUF.
        PIP p2 = n.getAllDownhillPIPs().get(0);
        Site diffSite = p2.getEndNode().getSitePin().getSite();

        SiteInst instDiff = createSiteInst(diffSite);
        Cell diffCell = createAndPlaceCell(null, fullPrimitiveName + "/DIFFINBUF_INST", Unisim.DIFFINBUF, diffSite, diffSite.getBEL("DIFFINBUF"));
        diffCell.setSiteFixed(true);

        Cell cell = createAndPlaceCell(null, fullPrimitiveName + "/IBUFCTRL_INST", Unisim.IBUFCTRL, siteP, siteP.getBEL("IBUFCTRL"));
        cell.setSiteFixed(true);

        instP.addSitePIP("INPUTMUX", "IN2");

        instP.addSitePIP("PADOUT", "IN");
        instN.addSitePIP("PADOUT", "IN");

        Net internalDiffnet = new Net(fullPrimitiveName + "/OUT");
        instDiff.routeNetToSiteWires(internalDiffnet, "LVDS_TRUE");
        instDiff.routeNetToSiteWires(net, "PAD_RES_0");
        instDiff.routeNetToSiteWires(net, "PAD_RES_1");

        instP.routeNetToSiteWires(internalDiffnet, "DOUT", "LVDS_TRUE");
        instP.routeNetToSiteWires(net, "PAD_RES", "PULL_PAD", "IO");
        instP.routeNetToSiteWires(new Net(fullPrimitiveName + "/O"), "I");
        instN.routeNetToSiteWires(netN, "OUTBUF_O","PAD_RES", "PULL_PAD", "IO");

        // Connect ports on BUF
        portNetIP.createPortInst("I", eci);
        portNetIN.createPortInst("IB", eci);
        logNet.createPortInst("O", eci);
        portNet.addPin(new SitePinInst(true, "I", instP));

        if (ioStandard != null) {
            net.getLogicalNet().addProperty("IOSTANDARD",ioStandard);
            netN.getLogicalNet().addProperty("IOSTANDARD",ioStandard);
        }

        return eci;
    }

    private static EDIFCellInst createPrimitiveInst(String primitiveName, String currPortName, EDIFNetlist netlist) {
        EDIFCell cell;
        EDIFLibrary hdi = netlist.getHDIPrimitivesLibrary();
        if ((cell =hdi.getCell(primitiveName)) == null) {
            EDIFCell macroCell;
            if ((macroCell = getMacroPrimitives(netlist.getDevice().getSeries()).getCell(primitiveName)) != null) {
                cell = new EDIFCell(hdi, macroCell, macroCell.getName());
                for (EDIFCellInst eci : cell.getCellInsts()) {
                    EDIFCell c = eci.getCellType();
                    if (!hdi.containsCell(c)) {
                        c = hdi.addCell(new EDIFCell(hdi, c, c.getName()));
                    }
                    eci.setCellType(c);
                }
            } else {
                cell = getUnisimCell(Unisim.valueOf(primitiveName));
                hdi.addCell(cell);
            }
        }

        EDIFCellInst eci = new EDIFCellInst(currPortName + "_" + primitiveName + "_inst",cell, netlist.getTopCell());
        return eci;
    }

    private static Cell createPadCell(Site site, SiteInst instTop, String portName) {
        Cell padCell;
        BEL pad = site.getBEL("PAD");
        padCell = new Cell(portName, pad);
        padCell.setType("<PORT>");
        padCell.setSiteFixed(true);
        instTop.addCell(padCell);
        return padCell;
    }

    protected final Cell createOutputBuffer(String portName, Site site, Net netFromPad, EDIFNet logNet, String ioStandard) {
        SiteInst instTop = getSiteInstFromSite(site);
        if(instTop == null) instTop = createSiteInst(site);

        EDIFCell top = getNetlist().getTopCell();
        createPadCell(site,instTop,portName);

        // Create required macro cell instance
        Unisim type = Unisim.OBUF;
        Cell primaryCell = createAndPlaceCell(top, portName + "_" + type.name() + "_inst", type, site, site.getBEL("OUTBUF"));
        primaryCell.setSiteFixed(true);
        boolean series7 = getPart().isSeries7();
        if (netFromPad != null && logNet != null) {
            netFromPad.addPin(new SitePinInst(false, series7 ? "O" : "OP", instTop));
            if (series7) {
                instTop.addSitePIP("OUSED", "0");
                instTop.routeNetToSiteWires(netFromPad, "O", "OUSED_OUT");
            } else {
                instTop.addSitePIP("OUTMUX", "OP");
                instTop.routeNetToSiteWires(netFromPad, "OP", "O_B");
            }
        }

        EDIFNet portNet = top.createNet(portName);
        EDIFCellInst primaryEci = primaryCell.getEDIFCellInst();
        portNet.createPortInst("O", primaryEci);

        Net padNet = new Net(portName);
        if(series7) {
            instTop.routeNetToSiteWires(padNet, "OUTBUF_OUT");
        } else {
            instTop.routeNetToSiteWires(padNet, "OUTBUF_O", "PULL_PAD", "IO");
        }

        // Get or create top-level port and instance
        if (netFromPad != null && logNet != null) {
            EDIFPortInst portInst = logNet.getPortInst(null, portName);
            if (portInst == null) {
                portInst = new EDIFPortInst(top.getPort(portName), portNet);
            } else {
                logNet.removePortInst(portInst);
                portNet.addPortInst(portInst);
            }

            new EDIFPortInst(primaryEci.getPort("I"), logNet, primaryEci);
        }

        if (ioStandard != null) {
            portNet.addProperty("IOSTANDARD", ioStandard);
        }

        return primaryCell;
    }

    private Cell createOutputBufferCell(EDIFCellInst bufInst, String physicalPinName, String ioStandard) {
        UnisimFactory uf = UnisimFactory.getInstance();
        SiteInst instTop = uf.getSiteInstForPackagePin(this, physicalPinName);
        Site topSite = instTop.getSite();

        EDIFNetlist netlist = getNetlist();
        String parentName = bufInst.getName();

        // Find the top-level port connected to the output
        EDIFPortInst bufOutput = bufInst.getPortInst("O");
        EDIFNet logNetOut = bufOutput.getNet();
        EDIFPortInst topPortInst = null;
        for (EDIFPortInst epi : logNetOut.getPortInsts()) {
            if(epi.equals(bufOutput)) continue;
            if(epi.isTopLevelPort()) {
                topPortInst = epi;
                break;
            }
        }
        if (topPortInst == null) {
            throw new RuntimeException("ERROR: No logical top-level port connected to output OBUF " + bufInst.getName() + "/O");
        }

        String portName = topPortInst.getName();
        createPadCell(topSite, instTop, portName);

        Cell primaryCell = createCell(parentName, bufInst);
        placeCell(primaryCell, topSite, topSite.getBEL("OUTBUF"));
        primaryCell.setSiteFixed(true);

        boolean series7 = getPart().isSeries7();
        EDIFNet logNetIn = bufInst.getPortInst("I").getNet();
        Net netFromPad = netlist.getPhysicalNetFromPin("", bufInst.getPortInst("I"), this);
        if (netFromPad != null && logNetIn != null) {
            netFromPad.addPin(new SitePinInst(false, series7 ? "O" : "OP", instTop));
            if (series7) {
                instTop.addSitePIP("OUSED", "0");
                instTop.routeNetToSiteWires(netFromPad, "O", "OUSED_OUT");
            } else {
                instTop.addSitePIP("OUTMUX", "OP");
                instTop.routeNetToSiteWires(netFromPad, "OP", "O_B");
            }
        }

        Net padNet = new Net(logNetOut.getName());
        if (series7) {
            instTop.routeNetToSiteWires(padNet, "OUTBUF_OUT");
        } else {
            instTop.routeNetToSiteWires(padNet, "OUTBUF_O", "PULL_PAD", "IO");
        }

        if (ioStandard != null)
            logNetOut.addProperty("IOSTANDARD",ioStandard);

        return primaryCell;
    }

    public Net createNet(EDIFHierNet net) {
        Net physNet = new Net(net);
        addNet(physNet);
        return physNet;
    }

    public Net createNet(String netName) {
        EDIFHierNet hierNet = netlist.getHierNetFromName(netName);
        if (hierNet == null) {
            // We don't have an equivalent hierarchical net yet,
            // create it
            int removeIdx = netName.lastIndexOf(EDIFTools.EDIF_HIER_SEP);
            if (removeIdx > 0) {
                // Must be hierarchical
                EDIFHierCellInst cellInst = netlist.getHierCellInstFromName(netName.substring(0, removeIdx));
                if (cellInst == null) {
                    throw new RuntimeException("ERROR: Couldn't find cell instance " + netName.substring(0, removeIdx) + " " + "when attempting to create logical net " + netName);
                }
                assert(!cellInst.getCellType().getLibrary().isHDIPrimitivesLibrary());
                EDIFNet net = cellInst.getCellType().createNet(netName.substring(removeIdx+1));
                hierNet = new EDIFHierNet(cellInst,net);
            } else {
                hierNet = new EDIFHierNet(netlist.getTopHierCellInst(), new EDIFNet(netName, netlist.getTopCell()));
            }
        }
        return createNet(hierNet);
    }

    private EDIFCellInst createEDIFCellInst(Cell c, EDIFCell primitive) {
        EDIFCell top = netlist.getTopCell();
        EDIFCellInst eci = new EDIFCellInst(c.getName(),primitive, top);
        EDIFHierCellInst hci = netlist.getHierCellInstFromName(c.getName());
        c.setEDIFHierCellInst(hci);
        return eci;
    }


    private Cell createNamedCell(String name, String type) {
        Cell c = new Cell();

        if (getCell(name) != null) {
            throw new RuntimeException("ERROR: Cannot add cell, cell by the name of " + name + " already exists.");
        }

        c.updateName(name);
        c.setType(type);

        return c;
    }

    /**
     * Places a cell c at site/BEL combination.  If the cell is 
     * already placed/connected to a site, it will be first unplaced.  Note that
     * this does not enforce the pin maps to be legal placements for this site/BEL pair.
     * @param c Cell to be placed.
     * @param site Site to place the cell at.
     * @param bel BEL within the Site to place the cell at.
     * @return True if the operation was successful, false otherwise.
     */
    public boolean placeCell(Cell c, Site site, BEL bel) {
        if(c == null || site == null || bel == null) 
            return false;

        UnisimFactory uf = UnisimFactory.getInstance();
        String unisimStr = c.getType();
        Unisim unisim = Unisim.valueOf(unisimStr);
        SiteInst inst = getSiteInstFromSite(site);
        SiteTypeEnum stype = inst == null ? bel.getSiteTypeEnum() : inst.getSiteTypeEnum();

        ArrayList<String> pins = uf.getPinMappings(site, stype, bel, unisim);
        // Special case for BUFGCE CE defaults
        if(unisimStr.equals("BUFGCE") && pins.get(0).equals("CE:VCC")) {
            pins.set(0,"CE:CE");
        }
        c.setPinMappingList(pins);

        Map<String,String> bel2cell = new HashMap<>();
        for(String str : pins){
            // Each pin mapping is "belPin:cellPin", split at the first colon, e.g. "CE:CE" maps
            // key CE to value CE.
            int colonIdx = str.indexOf(':');
            String key = str.substring(0,colonIdx);
            String val = str.substring(colonIdx+1);
            bel2cell.put(key, val);
        }
        return placeCell(c, site, bel, bel2cell);
    }

    /**
     * Places a cell c at site/BEL combination.  If the cell is 
     * already placed/connected to a site, it will be first unplaced.  Note this
     * presumes expert knowledge in how the placement needs to be done.
     * @param c Cell to be placed.
     * @param site Site to place the cell at.
     * @param bel BEL within the Site to place the cell at.
     * @param pinMappings Map of pin mappings (key, value) to add to the cell.
     * @return True if the operation was successful, false otherwise.
     */
    public boolean placeCell(Cell c, Site site, BEL bel, Map<String,String> pinMappings) {
        if(site == null || bel == null) return false;
        
        SiteInst siteInst = getSiteInstFromSite(site);
        if(siteInst == null) {
            siteInst = createSiteInst(site.getName(), site.getSiteTypeEnum(), site);
        } else {
            Cell aliasingCell = siteInst.getCell(bel.getName());
            // Placement fails if the target BEL already holds a cell; the cell is unplaced only
            // after this check, so on failure it keeps its old placement.
            if (aliasingCell != null) {
                return false;
            }
        }
        c.unplace();

        c.assignBEL(bel);
        siteInst.addCell(c);
        c.setSiteFixed(true);
        c.setBELFixed(true);
        
        for(Map.Entry<String,String> e : pinMappings.entrySet()){
            c.addPinMapping(e.getKey(), e.getValue());
        }
        
        // A cell placed on a 5LUT BEL ties the matching 6-input site wire to VCC, e.g. A5LUT
        // routes VCC onto A6.
        if(bel.getName().endsWith("5LUT")) {
            String lut6 = bel.getName().replace("5LUT", "6");
            siteInst.routeNetToSiteWires(getVccNet(), lut6);
        }

        siteInst.markModified();
        return true;
    }

    /**
     * Copies the source cell to a new cell with name instName, adds it to the
     * design and places it at the same site/BEL as the source.
     * @param c Cell to be copied.
     * @param instName Name of the newly created cell.
     * @return The newly copied cell or null upon failure.
     */
    public Cell copyCell(Cell c, String instName) {
        if (netlist == null) {
            throw new RuntimeException("ERROR: No logical netlist is present.  Please create an EDIFNetlist and add it to the design or load an EDIF netlist.");
        }

        // EDIF cell
        EDIFCellInst eci = c.getEDIFCellInst();

        // Cell
        Cell newCell = createNamedCell(instName, eci.getCellType().getName());

        // EDIFCellInst
        EDIFCellInst eci2 = createEDIFCellInst(newCell, eci.getCellType());

        // properties
        for(Map.Entry<String, EDIFPropertyValue> p : eci.getPropertiesMap().entrySet()) {
            eci2.addProperty(p.getKey(), p.getValue());
        }

        EDIFTools.ensureCellInLibraries(getNetlist(), eci.getCellType());

        addCell(newCell);
        if (!placeCell(newCell, c.getSite(), c.getBEL())) return null;
        return newCell;
    }

    /**
     * Adds the cell c to the list of cells for the design.
     * @param c Cell to be added to the current design.
     * @return the Cell that was previously added under the same name as c.
     */
    public Cell addCell(Cell c){
        return cellsByName.put(c.getName(), c);
    }

    /**
     * Retrieves the Cell named name from the list of cells for this design.
     * @param name Name of the cell to retrieve.
     * @return The cell with the matching name, null if not present.
     */
    public Cell getCell(String name) {
        return cellsByName.get(name);
    }

    /**
     * Removes the Cell from this design with the specified name.
     * @param name The name of the cell to be removed.
     * @return The Cell that was removed or null if there was no cell by that name in the design.
     */
    public Cell removeCell(String name) {
        Cell c = cellsByName.get(name);
        if (c != null) {
            SiteInst siteInst = c.getSiteInst();
            if (siteInst != null) {
                siteInst.removeCell(c.getBEL());
            }
        }
        return cellsByName.remove(name);
    }

    /**
     * Removes the Cell from this design.
     * @param c Cell to be removed.
     * @return The Cell that was removed or null if there was no cell by that name in the design.
     */
    public Cell removeCell(Cell c) {
        if (c.getSiteInst() != null) {
            c.getSiteInst().removeCell(c.getBEL());
        }
        return removeCell(c.getName());
    }

    /**
     * Retrieves the complete collection of cells used in this design.
     * @return The collection of cells.
     */
    public Collection<Cell> getCells(){
        return cellsByName.values();
    }

    public static EDIFLibrary getMacroPrimitives(Series s) {
		return UnisimFactory.getInstance().getMacroPrimitives(s);
    }

    public static EDIFLibrary getPrimitivesLibrary() {
		return UnisimFactory.getInstance().getPrimitivesLibrary();
    }

    /**
     * Obtains package of primitives available for a given device
     * @param deviceName The device name to get primitive library for
     * @return A library of primitives available for the given device, or null if the device is unknown
     */
    public static EDIFLibrary getPrimitivesLibrary(String deviceName) {
        HashSet<Unisim> unisims = DeviceUnisimSets.unisimsByDevice.get(deviceName);
        if(unisims == null) return null;
        EDIFLibrary unisimsAll = getPrimitivesLibrary();
        EDIFLibrary lib = new EDIFLibrary("hdi_primitives");
        for (Unisim u : unisims) {
            EDIFCell cell = unisimsAll.getCell(u.name());
            if (cell == null) {
                throw new RuntimeException("ERROR: Missing cell " + u + " from master list of unisims.");
            }
            lib.addCell(cell);
        }

        return lib;
    }

    public static VivadoProp getDefaultProperty(Series series, String cellTypeName, String propName) {
        Map<String,VivadoProp> propMap = UnisimFactory.getInstance().getDefaultCellProperties(series, cellTypeName);
        if (propMap == null) return null;
        return propMap.get(propName);
    }

    public static Map<String,VivadoProp> getDefaultCellProperties(Series series, String cellTypeName) {
        return UnisimFactory.getInstance().getDefaultCellProperties(series, cellTypeName);
    }

    /** Exposes the internal map of cells by name. Modifying this structure
     * directly can introduce inconsistencies to the design; prefer the methods
     * above to add, remove and modify Cells.
     */
    public final Map<String,Cell> getCellMap() {
        return cellsByName;
    }

    /**
     * @return the partArchive, created from the part if not yet present
     */
    public final PartArchive getPartArchive() {
        if (partArchive == null) {
            partArchive = DesignCheckpoint.buildPartArchive(getPart());
        }
        return partArchive;
    }

    /**
     * @param partArchive the partArchive to set
     */
    public final void setPartArchive(PartArchive partArchive) {
        this.partArchive = partArchive;
    }

    public final String getProperty(String key) {
        return properties.get(key);
    }

    public final String setProperty(String key, String value) {
        return properties.put(key, value);
    }

    public final List<String> getPropertyList(String key) {
        return propertyLists.getOrDefault(key, Collections.emptyList());
    }

    public final boolean addPropertyValue(String key, String value) {
        return propertyLists.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    /**
     * Sets the XDC constraints of the given ConstraintGroup from a stream.
     * @param inputStream A stream of XDC constraints to bind to the design. 
     * @param cg The ConstraintGroup to set.
     */
    public final void loadXdcConstraints(InputStream inputStream, ConstraintGroup cg) {
        List<String> xdcList = FileTools.getLinesFromInputStream(inputStream);
        if (xdcConstraints == null) xdcConstraints = new HashMap<>();
        xdcConstraints.put(cg, xdcList);
    }

    /**
     * Returns the list of XDC constraints for the given ConstraintGroup. If
     * specific ConstraintGroups don't exist, this method returns an empty 
     * collection. Modifying this collection may result in unexpected behavior.
     * @param cg The specified ConstraintGroup to get constraints list for.
     * @return A list of XDC constraints.
     */
    public List<String> getXDCConstraints(ConstraintGroup cg) {
        if (xdcConstraints == null) return Collections.emptyList();
        List<String> list = xdcConstraints.get(cg);
        return list == null ? Collections.emptyList() : list;
    }
    
    /**
     * Sets the specified structure to contain all provided XDC constraint specified
     * in the list of strings. The return of this method corresponds to the 
     * previous value of the structure.
     * <br/><br/>E.g. <code>design.setXDCConstraints(xdcConstraints, ConstraintGroup.NORMAL)</code>
     * @param xdc List of XDC constraints to be set in the design
     * @param cg Target ConstraintGroup to contain list of XDC constraints.
     */
    public List<String> setXDCConstraints(List<String> xdc, ConstraintGroup cg) {
        if (xdcConstraints == null) {
            xdcConstraints = new HashMap<>();
        }
        return xdcConstraints.put(cg, xdc);
    }

    /**
     * Adds one or more XDC constraint strings to the current design
     * in {@link ConstraintGroup#NORMAL}.
     * @param xdc XDC constraints to be added.
     */
    public void addXDCConstraint(String... xdc) {
        for (String s : xdc) {
            addXDCConstraint(ConstraintGroup.NORMAL, s);
        }
    }

    /**
     * Adds one or more XDC constraint strings to the current design.
     * @param xdc XDC constraints to be added.
     * @param cg Target ConstraintGroup to contain list of XDC constraints.
     */
    public void addXDCConstraint(ConstraintGroup cg, String... xdc) {
        if (xdcConstraints == null) {
            xdcConstraints = new HashMap<>();
        }
        List<String> xdcList = xdcConstraints.get(cg);
        if (xdcList == null) {
            xdcList = new ArrayList<>();
            xdcConstraints.put(cg, xdcList);
        }
        for (String s : xdc) {
            xdcList.add(s);
        }
    }

    public boolean addPartitionPin(PartitionPin pin) {
        if (partitionPins == null) {
            partitionPins = new ArrayList<>();
        }
        return partitionPins.add(pin);
    }

    public boolean removePartitionPin(PartitionPin pin) {
        if (partitionPins == null) return false;
        return partitionPins.remove(pin);
    }

    /**
     * Retrieves the list of partition pins associated with this design. The 
     * underlying structure is exposed for efficiency but should not be 
     * modified.
     * @return The list of partition pins (collection should not be modified).
     */
    public List<PartitionPin> getPartitionPins() {
        if (partitionPins == null) {
            return Collections.emptyList();
        }
        return partitionPins;
    }
    
    public PartitionPin createPartitionPin(EDIFHierPortInst pin, Node node) {
        PartitionPin pp = new PartitionPin(node.getTile(), node.getWireIndex(), true, true);
        pp.setInstanceName(pin.getFullHierarchicalInstName());
        pp.setLibCellName(pin.getCellType().getName());
        pp.setTerminalName(pin.getPortInst().getName());
        addPartitionPin(pp);
        return pp;
    }

    public PartitionPin createPartitionPin(EDIFPort port, int index, Node node) {
        if (!getTopEDIFCell().equals(port.getParentCell())) {
            throw new RuntimeException("ERROR: Cannot create partition pin on port " + port + " as it doesn't exist on the top cell of the design");
        }

        PartitionPin pp = new PartitionPin(node.getTile(), node.getWireIndex(), true, true);
        pp.setTerminalName(port.getPortInstNameFromPort(index));
        addPartitionPin(pp);
        return pp;
    }

    public PartitionPin createPartitionPin(EDIFPort port, Node node) {
        return createPartitionPin(port, -1, node);
    }

    /**
     * Sets the list of partition pins for this design.
     * @param partitionPins List of partition pins for this design.
     */
    public final void setPartitionPins(List<PartitionPin> partitionPins) {
        this.partitionPins = partitionPins;
    }

    public void copyPartitionPins(Design source, ModuleInst dest, Map<EDIFPort,EDIFPort> portMap) {
        Site moduleAnchor = dest.getModule().getAnchor();
        SiteInst instAnchor = dest.getAnchor();

        int xDiff = instAnchor.getTile().getColumn() - moduleAnchor.getTile().getColumn();
        int yDiff = moduleAnchor.getTile().getRow() - instAnchor.getTile().getRow();

        Map<String, PartitionPin> nameToPin = new HashMap<>();
        for(PartitionPin pp : source.getPartitionPins()) {
            nameToPin.put(pp.getTerminalName(), pp);
        }

        for(Map.Entry<EDIFPort,EDIFPort> pe : portMap.entrySet()) {
            EDIFPort portOld = pe.getKey();
            EDIFPort portNew = pe.getValue();
            // Bus bits run from the low to the high index whatever the port's endianness; a scalar
            // port runs once with no suffix.
            int init = portOld.isBus() ? (portOld.isLittleEndian() ? portOld.getRight() : portOld.getLeft()) : 0;
            int end = portOld.isBus() ? (portOld.isLittleEndian() ? portOld.getLeft() : portOld.getRight()) : 0;
            for(int i=init; i <= end; i++) {
                String postFix = portOld.isBus() ? "[" + i + "]" : "";
                String oldPin = portOld.getBusName() + postFix;
                String newPin = portNew.getBusName() + postFix;
                PartitionPin pp = nameToPin.get(oldPin);
                if(pp == null) continue;
                // A partition pin moves by the tile offset between the module's anchor and this
                // instance's anchor.
                PartitionPin pp2 = new PartitionPin(
                        device.getTile(pp.getTile().getName()).getTileNeighbor(xDiff, yDiff),
                        pp.getWireIndex(), pp.isFixed(), pp.isWireFixed());
                pp2.setTerminalName(newPin);
                addPartitionPin(pp2);
            }
        }
    }

    public void trimPartitionPins(Pair<Tile,Tile> range) {
        for(PartitionPin pp : getPartitionPins()) {
            Net pNet = this.getNetForPartitionPin(pp);
            pNet.trimPartitionPin(range, pp);
        }
    }

    /**
     * Collects a list of partition pins for a specified net.  (There could 
     * potentially be more than one partition pin for a net.)
     * @param net
     * @return A list of partition pins for the specified net.
     */
    public final List<PartitionPin> getPartitionPinsForNet(Net net) {
        List<PartitionPin> partPins = new ArrayList<>();
        for(PartitionPin pp : getPartitionPins()){
            Net ppNet = getNetForPartitionPin(pp);
            if(net == ppNet){
                partPins.add(pp);
            }
        }
        return partPins;
    }

    private Net getNetForPartitionPin(PartitionPin pp) {
        String netName;
        // A pin without an instance name sits on a top-level port, so its net is found through the
        // top cell; otherwise the net is found through the hierarchical port.
        if (pp.getInstanceName() == null || pp.getInstanceName().length() == 0) {
            EDIFNet netFromCell = netlist.getTopCell().getInternalNet(pp.getTerminalName());
            netName = netlist.getParentNetName(netFromCell.getName());
        } else {
            EDIFHierPortInst hpi = netlist.getHierPortInstFromName(pp.getInstanceName() + "/" + pp.getTerminalName());
            EDIFHierNet ppNetLogical = hpi.getHierarchicalNet();
            EDIFHierNet toplevelNet = netlist.getParentNet(ppNetLogical);
            netName = toplevelNet.getHierarchicalNetName();
        }
        return getNet(netName);
    }

    /**
     * @return the placementConstraints
     */
    public final List<PlacementConstraint> getPlacementConstraints() {
        if (placementConstraints == null) {
            return Collections.emptyList();
        }
        return placementConstraints;
    }

    /**
     * @param placementConstraints the placementConstraints to set
     */
    public final void setPlacementConstraints(List<PlacementConstraint> placementConstraints) {
        this.placementConstraints = placementConstraints;
    }

    /**
     * @return the list of timingGroups
     */
    public final List<TimingGroup> getTimingGroups() {
        if (timingGroups == null) {
            return Collections.emptyList();
        }
        return timingGroups;
    }
    
    public final void setTimingGroups(ArrayList<TimingGroup> timingGroups) {
        this.timingGroups = timingGroups;
    }

    /**
     * @return the list of pblockInfos
     */
    public final List<PBlockInfo> getPblockInfos() {
        if (pblockInfos == null) {
            return Collections.emptyList();
        }
        return pblockInfos;
    }
    
    public final void setPblockInfos(List<PBlockInfo> pblockInfos) {
        this.pblockInfos = pblockInfos;
    }

    /**
     * @return the constraintValues
     */
    public final Map<TileIndex, ArrayList<SiteBEL>> getConstraintValues() {
        if (constraintValues == null) {
            return Collections.emptyMap();
        }
        return constraintValues;
    }

    /**
     * @param constraintValues the constraintValues to set
     */
    public final void setConstraintValues(Map<TileIndex, ArrayList<SiteBEL>> constraintValues) {
        this.constraintValues = constraintValues;
    }

    /**
     * @return the pendingNames
     */
    public final List<String> getPendingNames() {
        if (pendingNames == null) {
            return Collections.emptyList();
        }
        return pendingNames;
    }

    /**
     * @param pendingNames the pendingNames to set
     */
    public final void setPendingNames(List<String> pendingNames) {
        this.pendingNames = pendingNames;
    }

    @Override
    public String toString() {
        return getName();
    }

    public void setAutoIOBuffers(boolean val) {
        setProperty("DisableAutoIOBuffers Name",val ? "0" : "1");
    }

    public boolean isAutoIOBuffersSet() {
        return "0".equals(getProperty("DisableAutoIOBuffers Name"));
    }

    public boolean isDesignOutOfContext() {
        return "1".equals(getProperty("OutOfContext Name"));
    }

    public void setDesignOutOfContext(boolean val) {
        setProperty("OutOfContext Name",val ? "1" : "0");
    }

    public void routeSites() {
        for(SiteInst i : getSiteInsts()) {
            i.routeSite();
        }
    }

    public void unrouteSites() {
        for(SiteInst i : getSiteInsts()) {
            i.unrouteSite();
        }
    }

    /**
     * This method will set cell placements in the design without any other input.
     * It will also route the sites of the placed cells.
     * @param desiredCellPlacements The map indicating the cell names and where to place them 
     * e.g. (cell1,SLICE_X3Y4/C6LUT)
     * @return True if all placements were successful, false otherwise.
     */
    public boolean placeCells(Map<String, String> desiredCellPlacements) {
        Set<Site> sites = new HashSet<>();
        boolean b = true;
        for (Map.Entry<String,String> e : desiredCellPlacements.entrySet()) {
            Cell cell = getCell(e.getKey());
            if (cell == null) {
                cell = new Cell(e.getKey());
            }
            int slashIdx = e.getValue().indexOf('/');
            if (slashIdx == -1) {
                throw new RuntimeException("ERROR: Incorrect placement syntax in String '" + e.getValue() + "', missing '/' between site name and BEL name");
            }
            Site s = device.getSite(e.getValue().substring(0, slashIdx));
            sites.add(s);
            BEL bel = s.getBEL(e.getValue().substring(slashIdx+1));
            b &= placeCell(cell,s,bel);
        }

        // Before site routing, the IO net of each IO site is also routed onto its PULL_PAD site
        // wire.
        for (SiteInst i : getSiteInsts()) {
            // Extend the IO net of IO sites onto the PULL_PAD site wire
            if (SiteInst.ioSiteTypes.contains(i.getSiteTypeEnum())) {
                Net n = i.getNetFromSiteWire("IO");
                if (n != null) {
                    i.routeNetToSiteWires(n, "PULL_PAD");
                }
            }
        }

        // Only sites touched by this call are routed again.
        for (Site s : sites) {
            SiteInst i = getSiteInstFromSite(s);
            i.routeSite();
        }
        return b;
    }

    public void clearTrackedChanges() {
        getModifiedNets().clear();
        getModifiedSiteInsts().clear();
        getNetlist().getModifiedCells().clear();
    }

    public void setTrackingChanges(boolean trackChanges) {
        setTrackNetChanges(trackChanges);
        setTrackSiteInstChanges(trackChanges);
        if (netlist != null) {
            netlist.setTrackCellChanges(trackChanges);
        }
    }

    public boolean isTrackingSiteInstChanges() {
        return trackingSiteInstChanges;
    }

    public void setTrackSiteInstChanges(boolean trackSiteInstChanges) {
        this.trackingSiteInstChanges = trackSiteInstChanges;
    }

    public boolean isTrackingNetChanges() {
        return trackingNetChanges;
    }
    
    public boolean isCopyingOriginalNetsRouting() {
        return copyingOriginalNetsRouting;
    }

    /**
     * Enables or disables copying of the original routing of nets before they are changed.
     */
    public void setCopyingOriginalNetsRouting(boolean copyOrigNets) {
        this.copyingOriginalNetsRouting = copyOrigNets;
        if (copyOrigNets && originalNetRouting == null) {
            originalNetRouting = new HashMap<>();
        }
    }

    protected final void saveOriginalNetRouting(Net n) {
        // Only the routing before the first change to a net is kept; later calls do not overwrite
        // it.
        originalNetRouting.computeIfAbsent(n.getName(), x -> n.getCopyOfPIPs());
    }

    public Map<String,List<PIP>> getOriginalNetRouting() {
        return originalNetRouting;
    }

    public boolean isCopyingOriginalSiteInsts() {
        return copyingOriginalSiteInsts;
    }

    /**
     * Enables or disables recording of the original state of SiteInst objects
     * prior to the first time they are modified.
     */
    public void setCopyingOriginalSiteInsts(boolean copyOrigSiteInsts) {
        this.copyingOriginalSiteInsts = copyOrigSiteInsts;
        if (copyOrigSiteInsts && originalSiteInsts == null) {
            originalSiteInsts = new HashMap<>();
        }
    }

    protected final void saveOriginalSiteInst(SiteInst sourceSiteInst) {
        // Only the state before the first change to a SiteInst is kept.
        originalSiteInsts.computeIfAbsent(sourceSiteInst.getName(), x -> sourceSiteInst.getReferenceCopy());
    }

    /**
     * Gets the set of original SiteInsts which is a copy of the original SiteInst objects prior
     * to modifications by the user if {@link #setCopyingOriginalSiteInsts(boolean)} is true.
     * @return The set of original (reference) SiteInst objects.
     */
    public Map<String, SiteInst> getOriginalSiteInsts() {
        if (originalSiteInsts == null) {
            return Collections.emptyMap();
        }
        return originalSiteInsts;
    }

    public void setTrackNetChanges(boolean trackNetChanges) {
        this.trackingNetChanges = trackNetChanges;
    }

    public Set<SiteInst> getModifiedSiteInsts() {
        if (modifiedSiteInsts == null) return Collections.emptySet();
        return modifiedSiteInsts;
    }

    public Set<Net> getModifiedNets() {
        if (modifiedNets == null) return Collections.emptySet();
        return modifiedNets;
    }

    public boolean addModifiedNet(Net net) {
        if (modifiedNets == null) {
            modifiedNets = new HashSet<>();
        }
        return modifiedNets.add(net);
    }

    public boolean addModifiedSiteInst(SiteInst siteInst) {
        if (modifiedSiteInsts == null) {
            modifiedSiteInsts = new HashSet<>();
        }
        return modifiedSiteInsts.add(siteInst);
    }

    /**
     * @param siteName
     */
    public final void addMarkedSiteName(String siteName) {
        if (markedSiteNames == null) {
            markedSiteNames = new HashSet<>();
        }
        markedSiteNames.add(siteName);
    }

    /**
     * @return the markedSiteNames
     */
    public final Set<String> getMarkedSiteNames() {
        if (markedSiteNames == null) return Collections.emptySet();
        return markedSiteNames;
    }

    /**
     * @return the headerBytes
     */
    public final byte[] getHeaderBytes() {
        return headerBytes;
    }

    /**
     * @param headerBytes the headerBytes to set
     */
    public final void setHeaderBytes(byte[] headerBytes) {
        this.headerBytes = headerBytes;
    }

    /**
     * @return the infoBytes
     */
    public final byte[] getInfoBytes() {
        return infoBytes;
    }

    /**
     * @param infoBytes the infoBytes to set
     */
    public final void setInfoBytes(byte[] infoBytes) {
        this.infoBytes = infoBytes;
    }

    public void detachNetlist() {
        detachNetlist(null);
    }

    /**
     * Detaches the EDIF netlist from this design.  Cells of all site instances
     * (current, original and modified) and nets lose their logical references;
     * cells matching the predicate keep their properties.
     */
    public void detachNetlist(Predicate<Cell> preserveCellProperties) {
        // Release cached primitive library data
        UnisimFactory.clearCaches();

        detachCells(getSiteInsts(), preserveCellProperties);
        detachNets(getNets());
        detachCells(getOriginalSiteInsts().values(), preserveCellProperties);
        detachCells(getModifiedSiteInsts(), preserveCellProperties);
        detachNets(getModifiedNets());

        // Set this as the last item to detach as the detach operations above may use it
        netlist = null;
    }

    private static void detachCells (Collection<SiteInst> siteInsts, Predicate<Cell> cellPropertyFilter) {
        for (SiteInst si : siteInsts) {
            for (Cell cell : si.getCells()) {
                cell.prepareForNetlistDetach();
                if (cellPropertyFilter != null && cellPropertyFilter.test(cell)) {
                    cell.retainProperties();
                } else {
                    cell.setEDIFHierCellInst(null);
                }
            }
        }
    }

    private static void detachNets (Collection<Net> nets) {
        for (Net net : nets) {
            net.setLogicalHierNet(null);
        }
    }

    /**
     * @return the xdcBytes
     */
    public final byte[] getXdcBytes() {
        return xdcBytes;
    }

    /**
     * @return the ncdBytes
     */
    public final byte[] getNcdBytes() {
        return ncdBytes;
    }

    /**
     * @return the bitBytes
     */
    public final byte[] getBitBytes() {
        return bitBytes;
    }

    /**
     * @return the routeBytes
     */
    public final byte[] getRouteBytes() {
        return routeBytes;
    }

    /**
     * @param routeBytes the routeBytes to set
     */
    public final void setRouteBytes(byte[] routeBytes) {
        this.routeBytes = routeBytes;
    }

    /**
     * @return the placeBytes
     */
    public final byte[] getPlaceBytes() {
        return placeBytes;
    }

    /**
     * @param placeBytes the placeBytes to set
     */
    public final void setPlaceBytes(byte[] placeBytes) {
        this.placeBytes = placeBytes;
    }
    
    public Map<Site,SiteConfig> getBELAttrs() {
        return belAttrs;
    }

    public BELAttr addBELAttr(Net net, Site site, SiteTypeEnum type, BEL bel, String name, String value) {
        if (belAttrs == null) belAttrs = new HashMap<>();
        SiteConfig sc = belAttrs.computeIfAbsent(site, x -> SiteConfig.createSiteConfig(site, type));
        return sc.addBELAttribute(bel, name, value, net);
    }

    public final void setGroupedLists(Map<String, List<String>> groupedLists) {
        this.groupedLists = groupedLists;
    }

    public final Map<String, List<String>> getGroupedLists() {
        return groupedLists;
    }

    public final void setExtraProperties(Map<String,String> extraProperties) {
        this.extraProperties = extraProperties;
    }

    public final Map<String,String> getExtraProperties() {
        return extraProperties;
    }

}
