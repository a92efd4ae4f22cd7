/*
 * Describes one basic element of logic within a site type: its name, class, type string, pins and
 * the site definition it belongs to. Fields are filled through protected setters while the device
 * is built and are only read afterwards. Pins can be reached by position in an array or by name in
 * a map, and the inversion helpers combine pin order with the highest input index. Classification
 * queries test single bits of the flag word inherited from SiteElement, and equality and hashing
 * use only the name.
 */
package com.ellarel.rapidwright.device;

import java.util.HashMap;

/**
 * The BEL represents a Basic Element of Logic (BEL) in a Site.
 *
 */
public class BEL extends SiteElement
{
    /** Human readable name of the BEL */
    private String name;

    private BELClass belClass;

    /**
     * The string identifier of this BEL's type.
     */
    private String belType;

    /**
     * Pins in index order; getPin(int) reads this array directly, so an index outside it throws
     * ArrayIndexOutOfBoundsException.
     */
    private BELPin[] pins;
    
    /**
     * Index of the last input pin in the pins array; 0 means only pin 0 is an input, which the
     * inversion helpers use to pick a pin.
     */
    private int highestInputIndex;

    /**
     * Map of pin names to pin objects.
     */
    private HashMap<String,BELPin> pinMap;

    /** Definition of the site type this BEL belongs to */
    private SiteDefinition siteTypeInfo;

    /**
     * Creates an empty BEL whose fields stay null or 0 until the device-building setters run.
     */
    protected BEL()
    {

    }

    /**
     * The BEL's name.
     * @return The BEL's name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * The BEL's class.
     * @return The BEL's class.
     */
    public BELClass getBELClass()
    {
        return belClass;
    }

    /**
     * A list of the BEL's pins.
     * @return A list of the BEL's pins.
     */
    public BELPin[] getPins()
    {
        // Returns the stored array itself, so changes made by a caller are seen by this BEL.
        return pins;
    }

    /**
     * A map of the BEL's pins where the key is a pin's name, 
     * the value is the BELPin object. 
     * @return A map of the BEL's pins
     */
    public HashMap<String,BELPin> getPinMap()
    {
        // Returns the stored map itself, not a copy.
        return pinMap;
    }

    /**
     * The BEL's site type.
     * @return The BEL's site type.
     */
    public SiteTypeEnum getSiteTypeEnum()
    {
        // Requires setSiteTypeInfo to have run, since the type is read from the site definition
        // rather than stored here.
        return siteTypeInfo.getSiteType();
    }

    /**
     * A reference to the SiteDefinition object for this BEL's site type.
     * @return A reference to the SiteDefinition object for this BEL's site type.
     */
    protected final SiteDefinition getSiteTypeInfo()
    {
        return siteTypeInfo;
    }

    /**
     * Only to be called during construction of device.
     * @param name The name of the BEL.
     */
    protected final void setName(String name)
    {
        this.name = name;
    }

    /**
     * Only to be called during construction of device.
     * @param belClass The class of BEL. 
     */
    protected final void setBELClass(BELClass belClass)
    {
        this.belClass = belClass;
    }

    /**
     * Only to be called during construction of device.
     * @param pins The array of pins the BEL has.
     */
    protected final void setPins(BELPin[] pins)
    {
        this.pins = pins;
    }

    /**
     * A map of pin names to pin objects. Only to be called during construction of device.
     * @param pinMap A map of pin names to pin objects.
     */
    protected final void setPinMap(HashMap<String,BELPin> pinMap)
    {
        this.pinMap = pinMap;
    }

    /**
     * Gets the BEL pin with the given pin name. 
     * @param pinName Name of the desired BEL pin.
     * @return The pin with the given name of null if not found.
     */
    public BELPin getPin(String pinName)
    {
        return pinMap.get(pinName);
    }

    /**
     * Retrieves the BEL pin at the provided index in the BEL's pin list.
     * @param pinIndex The index of the desired BEL pin.
     * @return The pin at the provided site index.
     */
    public BELPin getPin(int pinIndex)
    {
        return pins[pinIndex];
    }

    /**
     * Gets the string identifier of this BEL's type.
     * @return The string identifier of the BEL's type.
     */
    public String getBELType()
    {
        return belType;
    }

    /**
     * A utility method to check if this BEL is a ground source.
     * @return True if this BEL is a ground source, false otherwise. 
     */
    public boolean isGndSource() {

        // Bit 0x40 of the flags marks a ground source; for example, flags 0x41 report both a LUT
        // and a ground source.
        if ((getFlags() & 0b1000000) != 0) return true;

        return false;
    }

    /**
     * A utility method to check if this BEL is a VCC source.
     * @return True if this BEL is a VCC source, false otherwise. 
     */
    public boolean isVccSource() {

        // Bit 0x20 of the flags marks a VCC source.
        if ((getFlags() & 0b0100000) != 0) return true;

        return false;
    }

    /**
     * Returns true if the BEL is one of the supported sources.
     * @return true if source
     */
    public boolean isStaticSource()
    {
        if(isGndSource() || isVccSource()){
            return true;
        }
        return false;
    }

    /**
     * Checks if this BEL can invert an input. Use {@link #getInvertingPin()}
     * @return True if this BEL can independently invert an input.
     */
    public boolean canInvert()
    {
        // Bit 0x80 marks a BEL that can invert an input; both pin helpers below return null while
        // it is clear.
        if ((getFlags() & 0b10000000) != 0) return true;

        return false;
    }

    /**
     * Returns the inversion pin for the BEL.
     *
     * @return {@link BELPin} for the inversion pin
     */
    public BELPin getInvertingPin()
    {
        if (!canInvert()) return null;
        BELPin pin;
        if (getHighestInputIndex() == 0)
        {
            pin = getPin(0);
        }
        else if (getPin(1).getName().endsWith("_B"))
        {
            pin = getPin(1);
        }else{
            pin = null;
        }
        return pin;
    }

    /**
     * Gets the non inverting pin on an instance of this BEL (ie what is connected to the signal input)
     * @return the {@link BELPin}, null if this BEL isn't complemented.
     */
    public BELPin getNonInvertingPin()
    {
        if (!canInvert()) return null;

        // For a highest input index of 0 or 1, pin 0 is the non-inverting pin, so a single-input
        // BEL returns the same pin here as from getInvertingPin; with three or more inputs no pin
        // is chosen.
        if (getHighestInputIndex() < 2)
        {
            return getPin(0);
        }
        else
        {
            return null;
        }
    }

    /**
     * Only to be called during construction of device.
     * @param siteTypeInfo Sets a reference to the site definition, which contains more details about the BELs
     */
    protected final void setSiteTypeInfo(SiteDefinition siteTypeInfo)
    {
        this.siteTypeInfo = siteTypeInfo;
    }

    /**
     * Only to be called during construction of device.
     * @param belType Sets the BEL type which identifies this element.
     */
    protected final void setBELType(String belType)
    {
        this.belType = belType;
    }

    /**
     * Get the index of the highest input pin on this BEL.
     * @return Index of the highest input pin.
     */
    public int getHighestInputIndex()
    {
        return highestInputIndex;
    }

    /**
     * Sets the highest input pin index for this BEL. Should only be called during construction of device.
     * @param highestInputIndex Index of the highest input pin.
     */
    protected final void setHighestInputIndex(int highestInputIndex)
    {
        this.highestInputIndex = highestInputIndex;
    }

    /**
     * Hash code based on name.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Only the name feeds the hash, consistent with equals; a null name gives 31.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BEL other = (BEL) obj;
        // BELs compare equal by name alone, so same-named BELs from different site types are
        // equal; the class check keeps subclasses apart.
        if (name == null)
        {
            if (other.name != null)
                return false;
        }
        else if (!name.equals(other.name))
            return false;
        return true;
    }

    @Override
    public String toString()
    {
        return name + "(" + belClass + ")";
    }

    /**
     * A convenience getter method for checking if this BEL is of "Sub-Site" type LUT.
     * @return True if it is a LUT BEL, false otherwise.
     */
    public boolean isLUT(){
        // The low five flag bits give the sub-site kind: 0x1 LUT, 0x2 FF, 0x4 carry, 0x8 SRIMR and
        // 0x10 slice FF clock module. Each test checks one bit, so several can hold at once.
        if((getFlags() & 0x1) != 0) return true;
        return false;
    }

    /**
     * A convenience getter method for checking if this BEL is of "Sub-Site" type FF.
     * @return True if it is a FF BEL, false otherwise.
     */
    public boolean isFF(){
        if((getFlags() & 0x2) != 0) return true;
        return false;
    }

    /**
     * A convenience getter method for checking if this BEL is of "Sub-Site" type Carry.
     * @return True if it is a Carry BEL, false otherwise.
     */
    public boolean isCarry(){
        if((getFlags() & 0x4) != 0) return true;
        return false;
    }


    /**
     * A convenience getter method for checking if this BEL is of "Sub-Site" type SRIMR.
     * @return True if it is a SRIMR, false otherwise.
     */
    public boolean isSRIMR(){
        if((getFlags() & 0x8) != 0) return true;
        return false;
    }

    /**
     * A convenience getter method for checking if this BEL is of "Sub-Site" type Slice FF Clock module.
     * @return True if it is a Slice FF Clock module, false otherwise.
     */
    public boolean isSliceFFClkMod(){
        if((getFlags() & 0x10) != 0) return true;
        return false;
    }

    /**
     * Get the BEL on the `device` at site type <i>siteType</i> with name <i>belName</i>
     * @param device A reference to the current device.
     * @param siteType The site type desired
     * @param belName The BEL name
     * @return A reference to the corresponding BEL.
     */
    public static BEL getBEL(Device device, SiteTypeEnum siteType, String belName){
        // The BEL is resolved through the device's definition for that site type, then by name
        // inside that definition.
        SiteDefinition def = device.getSiteTypeInfo(siteType);
        return def.getBEL(belName);
    }
}
