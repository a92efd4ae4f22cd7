package com.ellarel.rapidwright.device;

/**
 * Representation of a Site pin.
 * <p>
 * This class represents a SitePin within a Tile.
 */
public class SitePin {

    /**
     * Site the pin is part of
     */
    private Site site;

    /**
     * The name of the site pin
     */
    private String pinName;

    /**
     * Instantiates a new site pin.
     * @param site The site the pin is part of
     * @param pinName The name of the site pin
     */
    public SitePin(Site site, String pinName) {
        this.site = site;
        this.pinName = pinName;
    }

    /**
     * Gets the site this pin is part of.
     * @return The site
     */
    public Site getSite() {
        return site;
    }

    /**
     * Sets the site this pin is part of.
     * @param site The site to set
     */
    public void setSite(Site site) {
        this.site = site;
    }

    /**
     * Gets the pin name.
     * @return Name of the pin
     */
    public String getPinName() {
        return pinName;
    }

    /**
     * Sets the pin name.
     * @param pinName The pin name to set
     */
    public void setPinName(String pinName) {
        this.pinName = pinName;
    }

    /**
     * Indicates if this site pin is an input pin to the site.
     * @return True if this is a site input.  False if it is a site output.
     */
    public boolean isInput() {
        // The site definition is looked up on every call, so the answer follows any later setSite
        // call; a null site throws NullPointerException here.
        return getSite().lookupSiteDefinition().isInputPin(pinName);
    }

    /**
     * This method returns the {@link BELPin} for which this SitePin is a physical pin proxy.
     * @return The BELPin this SitePin is a proxy for.
     */
    public BELPin getBELPin() {
        // The BEL and then its BEL pin are both found by the site pin's own name, so this relies
        // on the proxy BEL and its pin sharing that name.
        return site.lookupSiteDefinition().getBEL(pinName).getPin(pinName);
    }

    /**
     * This method returns the {@link BELPin} for which this SitePin is a physical pin proxy given a SiteType.
     * @param type The specific site type to consider which may have different BEL name/pin name mappings.
     * @return The BELPin this SitePin is a proxy for.
     */
    public BELPin getBELPin(SiteTypeEnum type) {
        // Uses the same name rule, but reads the given site type from the device rather than the
        // site's current definition.
        return site.getTile().getDevice().getSiteTypeInfo(type).getBEL(pinName).getPin(pinName);
    }

    /**
     * Gets the tile this site pin is part of.
     * @return The tile
     */
    public Tile getTile() {
        return site.getTile();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, with null counting as 0; a setter call after
        // the pin is put in a hash set changes its hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((pinName == null) ? 0 : pinName.hashCode());
        result = prime * result + ((site == null) ? 0 : site.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so an instance of a subclass never equals a plain SitePin.
        if (getClass() != obj.getClass())
            return false;
        SitePin other = (SitePin) obj;
        if (pinName == null) {
            if (other.pinName != null)
                return false;
        } else if (!pinName.equals(other.pinName))
            return false;
        if (site == null) {
            if (other.site != null)
                return false;
        } else if (!site.equals(other.site))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return site.getName() + "/" + pinName;
    }

}
