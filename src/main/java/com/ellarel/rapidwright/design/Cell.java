package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.device.BEL;
import com.ellarel.rapidwright.device.BELClass;
import com.ellarel.rapidwright.device.BELPin;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.edif.EDIFCellInst;
import com.ellarel.rapidwright.edif.EDIFHierCellInst;
import com.ellarel.rapidwright.edif.EDIFPropertyValue;
import com.ellarel.rapidwright.edif.EDIFValueType;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A cell is a primitive of the logical netlist placed (or to be placed) on a
 * BEL of a site instance. It links the logical instance
 * ({@link EDIFHierCellInst}) with the physical placement and maps the pins of
 * the BEL (physical) to the pins of the cell (logical). Its name is the full
 * hierarchical instance name; routethru cells carry the name of the cell whose
 * signal they pass through.
 */
public class Cell implements Serializable {

    /** Type name of the pad cells of IO sites */
    public static final String PORT_CELL_TYPE = "<PORT>";

    private static final int SITE_FIXED = 0x1;
    private static final int BEL_FIXED  = 0x2;
    private static final int ROUTETHRU  = 0x4;
    private static final int NULL_BEL   = 0x8;
    private static final int LOCKED     = 0x10;

    /** Full hierarchical instance name */
    private String name;

    /** The primitive type name, e.g. FDRE */
    private String type;

    private SiteInst siteInst;

    private BEL bel;

    private transient EDIFHierCellInst ehci;

    /** Physical BEL pin name to logical cell pin name */
    private Map<String, String> pinMappingsP2L = new HashMap<>();

    private Set<String> fixedPins;

    private Map<String, AltPinMapping> altPinMappings;

    private SiteTypeEnum altBlockedSiteType;

    /** Properties kept when the netlist is detached */
    private Map<String, EDIFPropertyValue> retainedProperties;

    /** Flags, see {@link #getPackedFlags()} */
    private int flags;

    public Cell() {
    }

    public Cell(String name) {
        this.name = name;
    }

    public Cell(String name, BEL bel) {
        this.name = name;
        this.bel = bel;
    }

    /**
     * Creates a copy of a cell (name, type, BEL, flags and pin mappings) that
     * belongs to the given site instance. The copy shares the logical instance
     * of the original.
     * @param src The cell to copy.
     * @param dst The site instance of the copy.
     */
    public Cell(Cell src, SiteInst dst) {
        this.name = src.name;
        this.type = src.type;
        this.bel = src.bel;
        this.ehci = src.ehci;
        this.flags = src.flags;
        this.siteInst = dst;
        this.altBlockedSiteType = src.altBlockedSiteType;
        this.pinMappingsP2L = new HashMap<>(src.pinMappingsP2L);
        if (src.fixedPins != null) {
            this.fixedPins = new HashSet<>(src.fixedPins);
        }
        if (src.altPinMappings != null) {
            this.altPinMappings = new HashMap<>();
            for (Map.Entry<String, AltPinMapping> e : src.altPinMappings.entrySet()) {
                AltPinMapping a = e.getValue();
                this.altPinMappings.put(e.getKey(),
                        new AltPinMapping(a.getLogicalName(), a.getAltCellName(), a.getAltCellType()));
            }
        }
        if (src.retainedProperties != null) {
            this.retainedProperties = new HashMap<>(src.retainedProperties);
        }
    }

    /**
     * @return A copy of this cell in the same site instance.
     */
    public Cell getReferenceCopy() {
        return new Cell(this, siteInst);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Renames this cell. The design's cell map is keyed by name, so the caller
     * re-keys it.
     * @param newName The new full hierarchical name.
     */
    public void updateName(String newName) {
        this.name = newName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SiteInst getSiteInst() {
        return siteInst;
    }

    public void setSiteInst(SiteInst siteInst) {
        this.siteInst = siteInst;
    }

    public BEL getBEL() {
        return bel;
    }

    public void setBEL(BEL bel) {
        this.bel = bel;
    }

    /**
     * Assigns the BEL this cell is placed on.
     * @param bel The BEL.
     */
    public void assignBEL(BEL bel) {
        this.bel = bel;
        setNullBEL(false);
    }

    public String getBELName() {
        return bel == null ? null : bel.getName();
    }

    public Site getSite() {
        return siteInst == null ? null : siteInst.getSite();
    }

    public Tile getTile() {
        return siteInst == null ? null : siteInst.getTile();
    }

    /**
     * Removes this cell from its site instance and BEL and drops its pin
     * mappings. The design's map of cells is not changed.
     */
    public void unplace() {
        if (siteInst != null && bel != null && siteInst.getCell(bel) == this) {
            siteInst.removeCell(bel);
        }
        siteInst = null;
        bel = null;
        pinMappingsP2L.clear();
        fixedPins = null;
    }

    public void setEDIFHierCellInst(EDIFHierCellInst ehci) {
        this.ehci = ehci;
    }

    /**
     * @return The logical cell instance of this cell, or null if it has none.
     */
    public EDIFCellInst getEDIFCellInst() {
        // Looks the hierarchical instance up by this cell's name in its site instance's design
        // netlist on first use and keeps it; when the lookup finds nothing, it is retried later.
        Design design = siteInst != null ? siteInst.getDesign() : null;
        if (ehci == null && design != null && design.getNetlist() != null) {
            ehci = design.getNetlist().getHierCellInstFromName(name);
        }
        return ehci == null ? null : ehci.getInst();
    }

    /**
     * Gets the hierarchical name of the parent instance of this cell, i.e. the
     * name up to the last hierarchy separator; "" for a cell at the top level.
     * @return The parent's hierarchical instance name.
     */
    public String getParentHierarchicalInstName() {
        int idx = name == null ? -1 : name.lastIndexOf('/');
        return idx == -1 ? "" : name.substring(0, idx);
    }

    /**
     * @return The map of physical BEL pin names to logical cell pin names.
     */
    public Map<String, String> getPinMappingsP2L() {
        return pinMappingsP2L;
    }

    /**
     * Maps a physical BEL pin to a logical cell pin.
     * @param physicalPin The BEL pin name.
     * @param logicalPin The cell pin name.
     * @return The logical pin the physical pin was mapped to before, or null.
     */
    public String addPinMapping(String physicalPin, String logicalPin) {
        return pinMappingsP2L.put(physicalPin, logicalPin);
    }

    public String removePinMapping(String physicalPin) {
        if (fixedPins != null) {
            fixedPins.remove(physicalPin);
        }
        return pinMappingsP2L.remove(physicalPin);
    }

    public String getLogicalPinMapping(String physicalPin) {
        return pinMappingsP2L.get(physicalPin);
    }

    /**
     * Gets the physical BEL pin mapped to a logical pin.
     * @param logicalPin The cell pin name.
     * @return The BEL pin name, or null if the logical pin is not mapped.
     */
    public String getPhysicalPinMapping(String logicalPin) {
        for (Map.Entry<String, String> e : pinMappingsP2L.entrySet()) {
            if (e.getValue().equals(logicalPin)) {
                return e.getKey();
            }
        }
        return null;
    }

    /**
     * Replaces the pin mappings with a list of "belPin:cellPin" entries.
     * @param pinMappings The pin mappings.
     */
    public void setPinMappingList(List<String> pinMappings) {
        pinMappingsP2L.clear();
        for (String s : pinMappings) {
            int idx = s.indexOf(':');
            pinMappingsP2L.put(s.substring(0, idx), s.substring(idx + 1));
        }
    }

    public void fixPin(String physicalPin) {
        if (fixedPins == null) {
            fixedPins = new HashSet<>();
        }
        fixedPins.add(physicalPin);
    }

    public boolean isPinFixed(String physicalPin) {
        return fixedPins != null && fixedPins.contains(physicalPin);
    }

    public AltPinMapping addAltPinMapping(String physicalPin, AltPinMapping altPinMapping) {
        if (altPinMappings == null) {
            altPinMappings = new HashMap<>();
        }
        return altPinMappings.put(physicalPin, altPinMapping);
    }

    public AltPinMapping getAltPinMapping(String physicalPin) {
        return altPinMappings == null ? null : altPinMappings.get(physicalPin);
    }

    public Map<String, AltPinMapping> getAltPinMappings() {
        if (altPinMappings == null) {
            return Collections.emptyMap();
        }
        return altPinMappings;
    }

    public boolean hasAltPinMappings() {
        return altPinMappings != null && !altPinMappings.isEmpty();
    }

    /**
     * Gets the site pin that the BEL pin mapped to a logical pin connects to,
     * either directly or through the routing mux that feeds it.
     * @param logicalPin The cell pin name.
     * @return The site pin name, or null if there is none.
     */
    public String getCorrespondingSitePinName(String logicalPin) {
        String physicalPin = getPhysicalPinMapping(logicalPin);
        if (physicalPin == null || bel == null) return null;
        BELPin belPin = bel.getPin(physicalPin);
        if (belPin == null) return null;
        String sitePinName = belPin.getConnectedSitePinName();
        if (sitePinName != null || !belPin.isInput()) return sitePinName;
        BELPin source = belPin.getSourcePin();
        if (source == null || source.getBEL().getBELClass() != BELClass.RBEL) return null;
        for (int i = 0; i <= source.getBEL().getHighestInputIndex(); i++) {
            BELPin muxSource = source.getBEL().getPin(i).getSourcePin();
            if (muxSource != null && muxSource.isSitePort()) {
                return muxSource.getConnectedSitePinName();
            }
        }
        return null;
    }

    /**
     * Adds a property to the logical instance of this cell.
     * @param key Name of the property.
     * @param value Value of the property.
     * @param type Type of the value.
     * @return The new property value.
     */
    public EDIFPropertyValue addProperty(String key, String value, EDIFValueType type) {
        return getEDIFCellInst().addProperty(key, value, type);
    }

    /**
     * @return The properties of the logical instance, or the ones retained when
     * the netlist was detached, or an empty map.
     */
    public Map<String, EDIFPropertyValue> getProperties() {
        EDIFCellInst eci = getEDIFCellInst();
        if (eci != null) return eci.getPropertiesMap();
        if (retainedProperties != null) return retainedProperties;
        return Collections.emptyMap();
    }

    /**
     * Keeps what this cell needs from the netlist (its type) before the netlist
     * is detached from the design.
     */
    public void prepareForNetlistDetach() {
        EDIFCellInst eci = getEDIFCellInst();
        if (type == null && eci != null) {
            type = eci.getCellType().getName();
        }
    }

    /**
     * Keeps a private copy of the logical instance's properties and drops the
     * link to the logical instance.
     */
    public void retainProperties() {
        EDIFCellInst eci = getEDIFCellInst();
        if (eci != null) {
            retainedProperties = new HashMap<>(eci.getPropertiesMap());
        }
        ehci = null;
    }

    private boolean isFlag(int flag) {
        return (flags & flag) != 0;
    }

    private void setFlag(int flag, boolean value) {
        flags = value ? (flags | flag) : (flags & ~flag);
    }

    public boolean isSiteFixed() {
        return isFlag(SITE_FIXED);
    }

    public void setSiteFixed(boolean siteFixed) {
        setFlag(SITE_FIXED, siteFixed);
    }

    public boolean isBELFixed() {
        return isFlag(BEL_FIXED);
    }

    public void setBELFixed(boolean belFixed) {
        setFlag(BEL_FIXED, belFixed);
    }

    public boolean isRoutethru() {
        return isFlag(ROUTETHRU);
    }

    public void setRoutethru(boolean routethru) {
        setFlag(ROUTETHRU, routethru);
    }

    /**
     * @return True if this cell is placed on no particular BEL of its site.
     */
    public boolean isNullBEL() {
        return isFlag(NULL_BEL);
    }

    public void setNullBEL(boolean nullBEL) {
        setFlag(NULL_BEL, nullBEL);
    }

    public boolean isLocked() {
        return isFlag(LOCKED);
    }

    public void setLocked(boolean locked) {
        setFlag(LOCKED, locked);
    }

    /**
     * @return True for a "&lt;LOCKED&gt;" cell, which only marks a locked BEL (a checkpoint
     * creates one for each locked BEL that holds no cell).
     */
    public boolean isLockedPlaceholder() {
        return "<LOCKED>".equals(name);
    }

    /**
     * @return True for the pad cell of a top-level port.
     */
    public boolean isPortCell() {
        return PORT_CELL_TYPE.equals(type);
    }

    /**
     * @return True for a routethru cell on a flip-flop BEL.
     */
    public boolean isFFRoutethruCell() {
        return isRoutethru() && bel != null && bel.isFF();
    }

    public SiteTypeEnum getAltBlockedSiteType() {
        return altBlockedSiteType;
    }

    public void setAltBlockedSiteType(SiteTypeEnum altBlockedSiteType) {
        this.altBlockedSiteType = altBlockedSiteType;
    }

    /**
     * Gets the flags (site fixed, BEL fixed, routethru, null BEL and locked) in
     * one int, as stored in module files.
     * @return The packed flags.
     */
    public int getPackedFlags() {
        return flags;
    }

    public void setPackedFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "\"" + name + "\"(" + type + ") " + (siteInst == null ? "unplaced" : getSite() + "/" + getBELName());
    }
}
