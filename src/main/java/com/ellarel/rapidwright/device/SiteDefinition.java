/*
 * Holds one site type shared by every site of that type: its name and matching SiteTypeEnum, pin
 * names with index and alias maps, BELs and their pins, site wires, internal wires and site PIPs.
 * DeviceDataReader.readSiteTypes builds it through the protected setters and fills the
 * getter-returned maps in place, so lookups only work after that reader finishes. Names resolve to
 * enum constants through a lazily built static name map, and unknown names become null instead of
 * throwing. Pin queries accept site pin names or alias names, translating between them through the
 * alias maps.
 */
package com.ellarel.rapidwright.device;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains physical site type information such as the name and general attributes
 * that are common among all instances of a given site type.
 */
public final class SiteDefinition{
    /** Single block resource definition name */
    private String name;
    /** String name of the corresponding site type enum, null if not found. */
    private SiteTypeEnum siteType;
    /** The alternate site type enum, null if not found. */
    private SiteTypeEnum altSiteType;
    /** An array containing the list of alternate site types, if not null */ 
    private SiteTypeEnum[] altSiteTypes;
    /** The site pin (input/output) names in an array */
    private String[] pinNames;
    /**
     * Maps a BEL pin name to its site pin name; null when the site type has no aliases.
     */
    private Map<String,String> pinAliases;
    /**
     * Inverse of pinAliases, built on first use by getReversePinAlias.
     */
    private Map<String,String> reversePinAliases;
    /** The site pin (input/output) indices that allow mapping a site pin name to an index */
    private Map<String,Integer> pinIndices;
    /**
     * Pin indices up to and including this value count as inputs; higher ones count as outputs.
     */
    private int numInputs;
    private int siteIndex;
    private BEL[] bels;
    private Map<String,BEL> belMap;
    private String[] wireNames;
    private Map<String,Integer> wireIndices;
    private String[] internalWireNames;
    private Map<String,Integer> internalWireIndices;
    /**
     * For each site wire index, the BEL pins on that wire.
     */
    private BELPin[][] belPins;
    private SitePIP[] sitePIPs;
    private Map<SitePIP,Integer> sitePipIndices;
    private int belCount;
    private int outputCount = 0;
    /** Lookup of site type enums by name */
    private static HashMap<String,SiteTypeEnum> siteTypeByName;
    /** Returned when no alternate site types are set */
    private static SiteTypeEnum[] EMPTY_SITE_TYPES = new SiteTypeEnum[0];
    
    /**
     * Construct a SiteType object
     * @param name : String representation of this site type
     */
    protected SiteDefinition(String name) {
        // Checking the name map first keeps valueOf from throwing on names with no enum constant;
        // such site types get a null siteType.
        if (getSiteTypeMap().containsKey(name)) {
            this.siteType = SiteTypeEnum.valueOf(name);
        } else {
            this.siteType = null;
        }
        this.name = name;
        this.pinIndices = new HashMap<String,Integer>();
        this.belMap = new HashMap<String,BEL>();
        this.wireIndices = new HashMap<String,Integer>();
        this.internalWireIndices = new HashMap<String,Integer>();
    }
    
    private SiteDefinition(){}
    
    private static Map<String,SiteTypeEnum> getSiteTypeMap(){
        // Built on the first call and reused by every instance, with one entry per SiteTypeEnum
        // constant.
        if (siteTypeByName == null) {
            siteTypeByName = new HashMap<>();
            for (SiteTypeEnum ste : SiteTypeEnum.values()){
                siteTypeByName.put(ste.name(), ste);
            }
        }
        return siteTypeByName;
    }
    
    /**
     * Given a relative path to a BELPin within the respective site, this retrieves
     * the BELPin object for the path.
     * @param pinPath Slash separated BEL name and pin name
     * @return Reference to the indicated {@link BELPin} object within the site.
     */    
    public final BELPin getPinByPath(String pinPath) {
        // With a slash, the text before the first one is the BEL name and the rest is the pin
        // name, so "A/B/C" asks BEL "A" for pin "B/C". Without a slash, the whole path is used as
        // both the BEL name and the pin name.
        int slashIndex = pinPath.indexOf('/');
        if(slashIndex == -1) {
            BEL b = belMap.get(pinPath);
            if(b == null) return null;
            return b.getPin(pinPath);
        } 
        String belName = pinPath.substring(0,slashIndex);
        String pinName = pinPath.substring(slashIndex+1);
        return getPin(belName, pinName);
    }
    
    /**
     * Gets a BELPin for a given BEL and pin names.
     * @param belName The name of the BEL
     * @param pinName The name of the pin on the BEL
     * @return The BELPin, or null if the BEL is not found
     */
    public final BELPin getPin(String belName, String pinName){
        BEL b =  belMap.get(belName);
        if(b == null) return null;
        return b.getPin(pinName);
    }
    
    /**
     * Retrieves the name of this single site resource/primitive.  This is the unique
     * identifier of this site type.
     * @return The name of this site type.
     */
    public final String getName(){
        return name;
    }
    
    /**
     * Gets the corresponding {@link SiteTypeEnum} of this site (if known).
     * @return The site type enum (if known). Null if not.
     */
    public final SiteTypeEnum getSiteType() {
        return this.siteType;
    }

    /**
     * Gets the site's pin names in an array with indices corresponding to the pinIndices Map.
     * @return The array of pin names of this site
     */
    public final String[] getPinNames() {
        return pinNames;
    }

    /**
     * Gets the relative pin indices for this site. The indices correspond with the order they
     * are used in the array returned by {@link #getPinNames()}.
     * @return The mapping of site pin names to array index.
     */
    public final Map<String, Integer> getPinIndices() {
        return pinIndices;
    }

    /**
     * Gets all of the BEL objects for this site type definition.
     * @return The array of BEL objects
     */
    public final BEL[] getBELs() {
        return bels;
    }
    
    /**
     * Gets the map of {@link BEL} objects by their name.
     * @return The BEL objects keyed by name.
     */
    public final Map<String, BEL> getBELMap() {
        return belMap;
    }
    /**
     * Gets the wire names inside of this site type.
     * @return The array of wire names.
     */
    public final String[] getWireNames() {
        return wireNames;
    }

    /**
     * Gets the name of the wire at the specified index. If the index is -1, the method returns null.
     * @param index The index of the wire name to retrieve
     * @return The wire name of the corresponding index.
     */
    public final String getWireName(int index) {
        if(index == -1) return null;
        return wireNames[index];
    }


    /**
     * Gets the internal site wire's name of the index.
     * @param index The index to retrieve the name for.
     * @return The internal site wire's name.
     */
    public final String getInternalWireName(int index) {
        return internalWireNames[index];
    }
    
    /**
     * Gets an ordered array of the internal site wire names.
     * @return The array of internal wire names.
     */
    public final String[] getInternalWireNames() {
        return internalWireNames;
    }
    
    /**
     * Sets the internal wire names array.
     * @param internalWireNames The array of names
     */
    public final void setInternalWireNames(String[] internalWireNames) {
        this.internalWireNames = internalWireNames;
    }
    
    /**
     * Gets the mapping of internal wire names to their index within the array.  An index can be 
     * retrieved from an internal wire name in this map.
     * @return A map of wire names to index.
     */
    public final Map<String, Integer> getInternalWireIndices(){
        return internalWireIndices;
    }
    
    /**
     * Gets the list of switch matrix pips in this site type.
     * @return The list of pips
     */
    public final SitePIP[] getSitePIPs() {
        return sitePIPs;
    }
    
    /**
     * Gets the SitePIP at the specified index.
     * @param index The index to get the SitePIP for
     * @return The SitePIP at the specified index.
     */
    public final SitePIP getSitePIP(int index) {
        return sitePIPs[index];
    }
    
    public static SitePIP getFirstSitePIP(BELPin pin) {
        // Returns the first element in iteration order, or null when the pin has no site PIPs.
        for(SitePIP sitePip : pin.getSitePIPs()) {
            return sitePip;
        }
        return null;
    }
    
    /**
     * Gets the index of this site type definition.
     * @return The index of the site type definition
     */
    public final int getSiteIndex() {
        return siteIndex;
    }
    
    /**
     * @param index The index to set the site
     */
    protected final void setSiteIndex(int index){
        this.siteIndex = index;
    }
    
    /**
     * @param pinNames the pinNames to set
     */
    protected final void setPinNames(String[] pinNames) {
        this.pinNames = pinNames;
    }

    /**
     * @param bels the bels to set
     */
    protected final void setBELs(BEL[] bels) {
        this.bels = bels;
    }

    /**
     * @param wireNames The site wire names to set
     */
    protected final void setWireNames(String[] wireNames) {
        this.wireNames = wireNames;
        // Allocates one empty slot per wire so getBELPins can be indexed by wire; setBELPins later
        // replaces the whole array.
        belPins = new BELPin[this.wireNames.length][];
    }

    /**
     * @param sitePIPs the sitePIPs to set
     */
    protected final void setSitePIPs(SitePIP[] sitePIPs) {
        this.sitePIPs = sitePIPs;
    }

    /**
     * Gets the number of input pins for this site type.
     * @return The number of input pins
     */
    public final int getNumInputs() {
        return numInputs;
    }

    /**
     * Sets the number of inputs for this site type.
     * @param numInputs The number of input pins
     */
    protected final void setNumInputs(int numInputs) {
        this.numInputs = numInputs;
    }

    /**
     * Determines if a given pin name of this site type is a input site pin.
     * @param pinName The pin name to query
     * @return True if pin corresponds to an input site pin, false otherwise.
     */
    public final boolean isInputPin(String pinName){
        Integer index = pinIndices.get(pinName);
        if(index == null) {
            // Falls back to the reverse alias so that an alias name also resolves to a pin index.
            index = pinIndices.get(getReversePinAlias(pinName));
            if(index == null) return false;
        }
        return isInputIndex(index);
    }

    /**
     * Determines if the given index corresponds to an input pin index from this 
     * site type.
     * @param index The index to query.
     * @return True if input pin index, false otherwise.
     */
    public final boolean isInputIndex(int index) {
        // isInputIndex and isOutputIndex split at numInputs, so every index is exactly one of the
        // two.
        return index <= numInputs;
    }
    
    /**
     * Determines if a given pin name of this site type is a output site pin.
     * @param pinName The pin name to query
     * @return True if pin corresponds to an output site pin, false otherwise.
     */
    public final boolean isOutputPin(String pinName){
        Integer index = pinIndices.get(pinName);
        if(index == null){
            index = pinIndices.get(getReversePinAlias(pinName));
            // Unlike isInputPin, an unknown name here throws an exception that names both the pin
            // and the site type.
            if(index == null)
                throw new RuntimeException("ERROR: Couldn't find pin " + pinName + " on site type " + this);            
        }
        return isOutputIndex(index);
    }

    /**
     * Determines if the given index corresponds to an output pin index from this 
     * site type.
     * @param index The index to query.
     * @return True if output pin index, false otherwise.
     */
    public final boolean isOutputIndex(int index) {
        return index > numInputs;
    }
    
    public final Map<String,Integer> getWireIndices(){
        return this.wireIndices;
    }
    
    public final Integer getWireIndex(String wireName){
        return this.wireIndices.get(wireName);
    }
    
    /**
     * Gets the BEL object for a specified BEL name.
     * @param bel The name of the BEL to get the reference to.
     * @return The reference to the BEL object.
     */
    public final BEL getBEL(String bel) {
        return belMap.get(bel);
    }

    /**
     * Gets the index corresponding to a specified site pin.  If the pin is unrecognized 
     * (e.g. NULL) then -1 is returned.
     * @param siteWire The name of the site wire/BEL pin.
     * @return The index of the site pin or -1 if not found.
     */
    public final int getPinIndex(String siteWire) {
        Integer result = pinIndices.get(siteWire);
        if(result == null) return -1;
        // Keeps only the low 16 bits of the stored index.
        return 0xFFFF & result;
    }
    
    /**
     * Get the number of pins in this type of site.
     * @return The number of site pins
     */
    public final int getPinCount() {
        return pinNames.length;
    }
    
    private boolean hasPin(String pinName){
        return pinIndices.containsKey(pinName);
    }

    /**
     * @param belPins Set the BELPins array for this site type definition.
     */
    public final void setBELPins(BELPin[][] belPins) {
        this.belPins = belPins;
    }
    
    /**
     * Gets the corresponding BELPins located within this site that are associated with the specified wire index.
     * @param siteWireIndex The index of the wire in the site
     * @return The array of corresponding BELPins located within this site.
     */
    public final BELPin[] getBELPins(int siteWireIndex) {
        // Out-of-range indices, including -1, return the shared Site.EMPTY_PINS instead of
        // throwing.
        if(siteWireIndex < 0 || siteWireIndex >= belPins.length) return Site.EMPTY_PINS;
        return belPins[siteWireIndex];
    }
        
    /**
     * Gets the count of Basic Elements of Logic (BELs).  For example, LUTs, FFs, carry chains 
     * and muxes count as BELs.
     * @return The number of BELs in this site type definition.
     */
    public final int getBELCount() {
        return belCount;
    }

    public final void setBELCount(int belCount) {
        this.belCount = belCount;
    }
    
    public final int getOutputCount() {
        return outputCount;
    }
    
    protected final void setOutputCount(int outputCount) {
        this.outputCount = outputCount;
    }
    
    /**
     * Gets the corresponding alternate site type of this site if applicable.  
     * @return Alternate site type.
     */
    public final SiteTypeEnum getAltSiteType() {
        return altSiteType;
    }
    
    public final void setAltSiteType(String altName){
        // Same lookup as the constructor, so an unknown name leaves altSiteType null.
        if(getSiteTypeMap().containsKey(altName)){
            this.altSiteType = SiteTypeEnum.valueOf(altName);
        } else {
            this.altSiteType = null;
        }
    }
    
    /**
     * Gets all relevant alternate site types of this site.
     * @return The alternate site types, an empty array if none are set
     */
    public final SiteTypeEnum[] getAltSiteTypes() {
        // Returns the shared empty array when no alternate types were set.
        if(altSiteTypes == null) return EMPTY_SITE_TYPES;
        return altSiteTypes;
    }
    
    protected final void setAltSiteTypes(String[] altTypeNames) {
        SiteTypeEnum[] altTypes = new SiteTypeEnum[altTypeNames.length];
        for(int i=0; i < altTypeNames.length; i++) {
            // Unknown names become null slots, so the result keeps the input's length and order.
            if(getSiteTypeMap().containsKey(altTypeNames[i])){
                altTypes[i] = SiteTypeEnum.valueOf(altTypeNames[i]);
            } else {
                altTypes[i] = null;
            }
        }
        this.altSiteTypes = altTypes;
    }

    /**
     * @param pinAliases the pinAliases to set
     */
    protected final void setPinAliases(Map<String, String> pinAliases) {
        this.pinAliases = pinAliases;
    }
    
    /**
     * Given a pin name of a BEL on this site, it returns the name of it's site pin.
     * @param pinName The name of a BEL pin
     * @return The aliased name, the given name if it has no alias, or null if this site has
     * no aliases and no such pin.
     */
    public final String getPinAlias(String pinName) {
        if(pinAliases == null) {
            // With no alias map, a known pin name maps to itself and an unknown one to null. With
            // a map, an unmapped name passes through unchanged even if it is not a pin.
            return hasPin(pinName) ? pinName : null;
        }
        String name = pinAliases.get(pinName);
        if(name == null) return pinName;
        return name;
    }
    
    /**
     * Gets the reverse of pin alias, which is a BEL pin name given the site or
     * unique name of the pin.
     * @param pinName The name of the site or BEL pin
     * @return The name of the alias BEL pin name, the given name if it has no alias, or null if
     * this site has no aliases and no such pin.
     */
    public final String getReversePinAlias(String pinName) {
        if(pinAliases == null) return hasPin(pinName) ? pinName : null;
        // The reverse map is built only once, so pin aliases must be set before the first call. If
        // two keys share a value, whichever one HashMap iterates last wins.
        if(reversePinAliases == null) {
            reversePinAliases = new HashMap<>();
            for(Map.Entry<String,String> e : pinAliases.entrySet()) {
                reversePinAliases.put(e.getValue(), e.getKey());
            }
        }
        String name = reversePinAliases.get(pinName);
        if(name == null) return pinName;
        return name;
    }

    /**
     * Gets the index of a SitePIP. Null if not found.
     * @param sitePIP The SitePIP to get the index of
     * @return The index, null if not found
     */
    public final Integer getSitePipIndex(SitePIP sitePIP) {
        // Returns null for any SitePIP not in the map that readSiteTypes built.
        return sitePipIndices.get(sitePIP);
    }

    /**
     * @param sitePipIndices the sitePipIndices to set
     */
    protected final void setSitePipIndices(Map<SitePIP, Integer> sitePipIndices) {
        this.sitePipIndices = sitePipIndices;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the name feeds the hash, in line with equals, which compares nothing else.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SiteDefinition other = (SiteDefinition)obj;
        if (name == null ? other.name != null : !name.equals(other.name))
            return false;
        return true;
    }
    
    @Override
    public final String toString() {
        return name;
    }
}
