package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.design.noc.NOCDesign;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.edif.EDIFNetlist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A module: a placed and routed implementation that can be instanced in a
 * design any number of times (see {@link Design#createModuleInst(String, Module)}).
 * It holds its own netlist (whose top cell is the module cell), site instances,
 * nets, ports and cells, the anchor site that instances are placed relative to,
 * the anchor sites it may be placed at, its clocks and pblock.
 */
public class Module implements Serializable {

    private String name;

    private transient Device device;

    private EDIFNetlist netlist;

    private ArrayList<Port> ports = new ArrayList<>();

    private HashMap<String, Net> nets = new HashMap<>();

    private List<SiteInst> siteInsts = new ArrayList<>();

    /** Site instances by name; the static source instances are left out */
    private HashMap<String, SiteInst> instMap = new HashMap<>();

    private HashMap<String, Cell> cells = new HashMap<>();

    private Site anchor;

    private Map<String, Float> clocks = new LinkedHashMap<>();

    private float minClkPeriod = Float.MAX_VALUE;

    private String pblock;

    private List<Site> validPlacements = new ArrayList<>();

    private int numSLRs = 1;

    /** Index in the module's implementations, -1 until it is added to one */
    private int implementationIndex = -1;

    private NOCDesign nocDesign;

    public Module() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public EDIFNetlist getNetlist() {
        return netlist;
    }

    public void setNetlist(EDIFNetlist netlist) {
        this.netlist = netlist;
    }

    public List<Port> getPorts() {
        return ports;
    }

    public void setPorts(ArrayList<Port> ports) {
        this.ports = ports;
    }

    public Collection<Net> getNets() {
        return nets.values();
    }

    public Map<String, Net> getNetMap() {
        return nets;
    }

    public Net getNet(String name) {
        return nets.get(name);
    }

    public Collection<SiteInst> getSiteInsts() {
        return siteInsts;
    }

    /**
     * The site instances of this module by name. {@link #addInst(SiteInst)} does not
     * fill it; whoever builds the module adds the names that should be found.
     * @return The map of site instance names to site instances.
     */
    public Map<String, SiteInst> getInstMap() {
        return instMap;
    }

    public SiteInst getSiteInst(String name) {
        return instMap.get(name);
    }

    /**
     * Adds a site instance to this module, which becomes its module template.
     * @param si The site instance to add.
     */
    public void addInst(SiteInst si) {
        si.setModuleTemplate(this);
        siteInsts.add(si);
    }

    public void removeSiteInst(SiteInst si) {
        siteInsts.remove(si);
        instMap.remove(si.getName());
    }

    /**
     * Records a cell of one of this module's site instances.
     * @param c The cell.
     * @return The cell previously recorded under the same name, or null.
     */
    public Cell addCell(Cell c) {
        return cells.put(c.getName(), c);
    }

    public Site getAnchor() {
        return anchor;
    }

    public void setAnchor(Site anchor) {
        this.anchor = anchor;
    }

    /**
     * @param site A site.
     * @return The site instance of this module placed at the site, or null.
     */
    public SiteInst getSiteInstAtSite(Site site) {
        for (SiteInst si : siteInsts) {
            if (site.equals(si.getSite())) {
                return si;
            }
        }
        return null;
    }

    public Map<String, Float> getClocks() {
        return clocks;
    }

    /**
     * Adds a clock with its period; the smallest period becomes the minimum clock period.
     * @param clockName Name of the clock net.
     * @param period The period in ns.
     */
    public void addClock(String clockName, float period) {
        clocks.put(clockName, period);
        if (period < minClkPeriod) {
            minClkPeriod = period;
        }
    }

    public float getMinClkPeriod() {
        return minClkPeriod;
    }

    public void setMinClkPeriod(float minClkPeriod) {
        this.minClkPeriod = minClkPeriod;
    }

    public String getPBlockString() {
        return pblock;
    }

    public void setPBlock(String pblock) {
        this.pblock = pblock;
    }

    public List<Site> getAllValidPlacements() {
        return validPlacements;
    }

    public boolean addValidPlacement(Site anchorSite) {
        return validPlacements.add(anchorSite);
    }

    public void setNumSLRs(int numSLRs) {
        this.numSLRs = numSLRs;
    }

    public int getImplementationIndex() {
        return implementationIndex;
    }

    public void setImplementationIndex(int implementationIndex) {
        this.implementationIndex = implementationIndex;
    }

    public NOCDesign getNOCDesign() {
        return nocDesign;
    }

    public void setNOCDesign(NOCDesign nocDesign) {
        this.nocDesign = nocDesign;
    }

    @Override
    public String toString() {
        return name;
    }
}
