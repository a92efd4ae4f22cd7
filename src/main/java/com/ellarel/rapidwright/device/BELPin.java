/*
 * Represents one pin of a BEL inside a site, with its direction, the site wire it sits on, its
 * owning BEL, the site PIPs touching it and the other BEL pins it connects to in the same site.
 * Fields are filled through protected setters while the device is built. The queries walk the site
 * connection list to find a driving pin, an input on a given BEL, or the site port the pin
 * reaches. That port name is then used to build a SitePin or to look up the node outside the site.
 * Signal-kind queries read bits of the inherited flag word, while static-source queries combine
 * output direction with the owning BEL's flags.
 */
package com.ellarel.rapidwright.device;

import java.util.ArrayList;

/**
 * Class to capture the connections within a single site. These pins can be part
 * of a BEL or a port interconnect of a site. Generally, this will map to a node
 * that connects a site pip (site port pin) to a bel pin and/or one or more bel
 * pins together.
 * 
 */
public class BELPin extends SiteElement
{
    /**
     * Pin object can be assigned a direction, which makes it easier for
     * traversing connections from outputs to inputs.
     */
    public enum Direction
    {
        INPUT, BIDIRECTIONAL, OUTPUT
    };

    /** The pin's name */
    private String name;

    /** The pin's direction */
    private Direction direction;

    /** An index into the siteTypeInfo to get the wire name within a site */
    private int siteWireIndex;

    /** A reference to the BEL this pin is a part of */
    private BEL bel;

    /** Site PIPs are the site port pins on the exterior of the site. If a site
     * PIP contains a connection to this pin, it will be in this list. */
    private ArrayList<SitePIP> sitePIPs;

    /** Site connections are connections that go to other BEL pins in the same
     * site. */
    private ArrayList<BELPin> siteConns;

    /** An index that can be assigned to the BEL pin. This helps in some data
     * structures mapping between BEL pins and ints. */
    private int index;

    /**
     * Starts with empty connection lists, so the getters return empty lists until setSitePIPs or
     * setSiteConns replace them.
     */
    protected BELPin()
    {
        sitePIPs = new ArrayList<>();
        siteConns = new ArrayList<>();
    }

    /**
     * The name of the BEL pin.
     * @return The name of the BEL pin.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Returns the pin's direction.
     * @return The pin's direction.
     */
    public Direction getDir()
    {
        return direction;
    }

    /**
     * A reference to the BEL object this pin belongs to.
     * @return The BEL this pin belongs to
     */
    public BEL getBEL()
    {
        return bel;
    }

    /**
     * Gets the BEL's name on which this BEL pin exists.
     * @return The name of the BEL associated with this BEL pin.
     */
    public String getBELName()
    {
        return bel.getName();
    }

    /**
     * Gets a list of site PIPs that connect to this pin.
     * @return The list of site PIPs that connect to this pin.
     */
    public ArrayList<SitePIP> getSitePIPs()
    {
        // Returns the stored list itself; additions made by a caller change this pin's
        // connections.
        return sitePIPs;
    }

    /**
     * Gets a list of site connections from this pin to other BEL pins in the same site.
     * @return The list of site connections from this pin to other BEL pins in the same site.
     */
    public ArrayList<BELPin> getSiteConns()
    {
        return siteConns;
    }

    /**
     * Gets the pin that drives this pin within the site: this pin if it is an output,
     * otherwise the first connected output pin, or else the last connected bidirectional pin.
     * @return The source pin, or null if none is found.
     */
    public BELPin getSourcePin()
    {
        // An output drives itself. Otherwise the first output in the connection list wins at once,
        // and a bidirectional pin is only a fallback, the last one seen: connections [bidir A,
        // input B, bidir C] give C, while [bidir A, output D] give D.
        if (isOutput()) return this;
        BELPin bidirSource = null;
        for (BELPin pin : getSiteConns())
        {
            if (pin.isOutput()) return pin;
            if (pin.isBidir()) bidirSource = pin;
        }
        return bidirSource;
    }

    /**
     * Gets the input pin on the given BEL that this pin is or connects to.
     * @param bel The BEL to look for an input pin on.
     * @return The connected input pin on the BEL, or null if none is found.
     */
    public BELPin getConnectedInputPinOnBEL(BEL bel)
    {
        // This pin counts when it is itself an input on that BEL; BEL.equals compares names only.
        if (isInput() && getBEL().equals(bel)) return this;
        for (BELPin pin : getSiteConns())
        {
            if (pin.isInput() && pin.getBEL().equals(bel)) return pin;
        }
        return null;
    }

    /**
     * Only to be called during construction of the device.
     * @param name The desired name of the pin.
     */
    protected final void setName(String name)
    {
        this.name = name;
    }

    /**
     * Only to be called during construction of the device.
     * @param direction The direction of the pin (INPUT, OUTPUT, or BIDIRECTIONAL).
     */
    protected final void setDirection(Direction direction)
    {
        this.direction = direction;
    }

    /**
     * Only to be called during construction of the device.
     * @param bel The BEL this pin belongs to.
     */
    protected final void setBEL(BEL bel)
    {
        this.bel = bel;
    }

    /**
     * Only to be called during construction of the device.
     * @param sitePIPs The reference to the list of SitePIPs */
    protected final void setSitePIPs(ArrayList<SitePIP> sitePIPs)
    {
        // Stores the caller's list by reference, replacing the one the constructor made.
        this.sitePIPs = sitePIPs;
    }

    /**
     * Only to be called during construction of the device.
     * @param siteConns The reference to the list of site connections */
    protected final void setSiteConns(ArrayList<BELPin> siteConns)
    {
        this.siteConns = siteConns;
    }

    /** For internal use only. Gets the index of the site wire to which this BEL pin connects */
    public int getSiteWireIndex()
    {
        return siteWireIndex;
    }

    /** Gets the site wire to which this pin connects */
    public String getSiteWireName()
    {
        // Turns the stored index into a name through the owning BEL's site definition, so the BEL
        // must have one set.
        return bel.getSiteTypeInfo().getWireName(siteWireIndex);
    }

    /**
     * Only to be called during construction of the device.
     * @param siteWireIdx The index of the site wire (for internal use). */
    protected final void setSiteWireIndex(int siteWireIdx)
    {
        this.siteWireIndex = siteWireIdx;
    }

    /** Gets the name of the pin on the SitePin that this BEL connects */
    public String getConnectedSitePinName()
    {
        // A pin on a PORT-class BEL is already a site port, so its own name is the site pin name.
        // Otherwise the first connected pin on a PORT-class BEL gives the name, and null means the
        // pin reaches no site port.
        if (getBEL().getBELClass() == BELClass.PORT) return getName();

        for (BELPin pin : siteConns)
        {
            if (pin.getBEL().getBELClass() == BELClass.PORT)
            {
                return pin.getName();
            }
        }
        return null;
    }

    /** Returns true if this BEL pin is a site port */
    public boolean isSitePort()
    {
        if (getBEL().getBELClass() == BELClass.PORT) return true;
        return false;
    }

    @Override
    public String toString()
    {
        // Formats as the BEL name, a dot, then the pin name.
        return bel.getName() + "." + getName();
    }

    /**
     * Returns true if the pin is an input pin. 
     * @return True if the pin is an input pin, false otherwise.
     */
    public boolean isInput()
    {
        if (direction == Direction.INPUT) return true;
        return false;
    }

    /**
     * Returns true if the pin is an output pin. 
     * @return True if the pin is an output pin, false otherwise.
     */
    public boolean isOutput()
    {
        if (direction == Direction.OUTPUT) return true;
        return false;
    }

    /**
     * Returns true if the pin is a bidirectional pin. 
     * @return True if the pin is a bidirectional pin, false otherwise.
     */
    public boolean isBidir()
    {
        if (direction == Direction.BIDIRECTIONAL) return true;
        return false;
    }

    /**
     * Hash code based on the direction, BEL, name and site wire index.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Folds direction, BEL, name and site wire index, the same fields equals compares; the BEL
        // adds only its name hash.
        result = prime * result + ((direction == null) ? 0 : direction.hashCode());
        result = prime * result + ((bel == null) ? 0 : bel.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + siteWireIndex;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        BELPin other = (BELPin) obj;
        // Directions are enum constants and are compared by identity, before the BEL and name are
        // compared null-safely and then the wire index.
        if (direction != other.direction) return false;
        if (bel == null)
        {
            if (other.bel != null) return false;
        }
        else if (!bel.equals(other.bel)) return false;
        if (name == null)
        {
            if (other.name != null) return false;
        }
        else if (!name.equals(other.name)) return false;
        if (siteWireIndex != other.siteWireIndex) return false;
        return true;
    }

    /**
     * Gets the index of the pin.
     */
    public int getIndex()
    {
        return index;
    }

    /**
     * Sets the index of the BEL pin. Should only be called in construction of Device
     * and SiteDefinition objects.
     * @param index the index of the BELPin.
     */
    protected final void setIndex(int index)
    {
        this.index = index;
    }

    /**
     * Determines if this pin is a pin that starts outside of the site.
     * @return true if the pin is one of the dedicated pins that originates outside of the site such as CIN, COUT
     */
    public boolean isDedicatedSitePin(){
        // Only PORT-class BELs named CIN or COUT qualify, and the test is on the BEL's name, not
        // the pin's.
        if(bel.getBELClass() == BELClass.PORT){
            if(bel.getName().equals("CIN") || bel.getName().equals("COUT")){
                return true;
            }
        }
        return false;
    }


    /**
     * Gets the SitePin object that this BEL pin connects to.
     * @param site The current site
     * @return the SitePin it connects to if it is connected and found, null otherwise.
     */
    public SitePin getSitePin(Site site){
        String pinName = getConnectedSitePinName();
        if(pinName == null)
            return null;
        // A new SitePin is built on each call from the site and the port name.
        return new SitePin(site, pinName);         
    }

    /**
     * Gets the external node that this pin is located on if it is part of a net located outside of the site.
     * @param site The current site.
     * @return The Node objec for the active node.
     */
    public Node getExternalNode(Site site){
        String pinName = getConnectedSitePinName();
        if (pinName == null) return null;
        // Uses the same port lookup as getSitePin and asks the site for the node on that pin; null
        // when the pin reaches no site port.
        return site.getConnectedNode(pinName);
    }

    /**
     * Returns true if this pin is a static source output, ie vcc or gnd.
     * @return True if this pin is a static source, false otherwise.
     */
    public boolean isStaticSource(){
        if(isGndSource() || isVccSource()){
            return true;
        }
        return false;
    }

    /**
     * Determines if this pin holds gnd.
     * @return True if this pin holds gnd, false otherwise.
     */
    public boolean isGndSource(){
        // Needs both output direction and the ground flag on the owning BEL, so input pins of a
        // ground-source BEL return false.
        if(isOutput() && bel.isGndSource()){
            return true;
        }
        return false;
    }

    /**
     * Determines if this pin holds vcc.
     * @return True if this pin holds vcc, false otherwise.
     */
    public boolean isVccSource(){
        if(isOutput() && bel.isVccSource()){
            return true;
        }
        return false;
    }


    /**
     * Returns true if this BELPin is belongs to a conglomerate logical bus.
     * @return True if this BEL Pin is part of a logical bus, false otherwise.
     */
    public boolean isPartOfBus(){

        // Pin flags use their own bit layout, separate from BEL flags: 1 bus, 2 data, 4 clock, 8
        // enable, 0x10 set, 0x20 reset. Flags of 6, for example, make both isData and isClock
        // true.
        if((getFlags() & 1) != 0 )return true;

        return false;
    }

    /**
     * Returns true if this is a data signal
     * @return True if data, false otherwise
     */
    public boolean isData(){

        if((getFlags() & 2) != 0 ) return true;

        return false;
    }

    /**
     * Returns true if this is a clock signal
     * @return True if clock, false otherwise
     */
    public boolean isClock(){
        if((getFlags() & 4) != 0 )return true;

        return false;
    }


    /**
     * Returns true if this is an enable signal
     * @return True if enable, false otherwise
     */
    public boolean isEnable(){
        if((getFlags() & 8) != 0 )return true;

        return false;
    }

    /**
     * Returns true if this is a set signal
     * @return True if set, false otherwise
     */
    public boolean isSet(){
        if((getFlags() & 0x10) != 0 )return true;

        return false;
    }


    /**
     * Returns true if this is a reset signal
     * @return True if reset, false otherwise
     */
    public boolean isReset(){
        if((getFlags() & 0x20) != 0 )return true;

        return false;
    }
}
