package com.ellarel.rapidwright.device;

/**
 * Represents a one-way connection between two BEL pins found in a given site.
 */
public class SitePIP {

    /**
     * Both pins belong to the same BEL, which getBEL takes from the input pin.
     */
    private BELPin inputPin;
    private BELPin outputPin;

    /**
     * Constructor
     *
     * @param input  the input pin of this site pip
     * @param output the output pin of this site pip
     */
    protected SitePIP(BELPin input, BELPin output) {
        inputPin = input;
        outputPin = output;
    }

    /**
     * Leaves both pins null; getBEL and the name methods then throw, while equals and hashCode
     * handle null pins.
     */
    private SitePIP(){
        inputPin = null;
        outputPin = null;
    }

    public BELPin getInputPin(){
        return inputPin;
    }

    public BELPin getOutputPin(){
        return outputPin;
    }

    public String getName(Site s) {
        // Uses the input pin only, e.g. "SLICE_X0Y0/AFFMUX:D6", so PIPs differing just in output
        // pin get the same name.
        return s.getName() + "/" + this.getBELName() + ":" + this.getInputPinName();
    }

    @Override
    public String toString(){
        return getBELName() + "." + getInputPinName() + "->>" + getOutputPinName();
    }

    public BEL getBEL(){
        return inputPin.getBEL();
    }

    public String getBELName(){
        return inputPin.getBEL().getName();
    }

    public String getInputPinName(){
        return inputPin.getName();
    }

    public String getOutputPinName(){
        return outputPin.getName();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((inputPin == null) ? 0 : inputPin.hashCode());
        result = prime * result + ((outputPin == null) ? 0 : outputPin.hashCode());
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
        SitePIP other = (SitePIP) obj;
        if (inputPin == null) {
            if (other.inputPin != null)
                return false;
        } else if (!inputPin.equals(other.inputPin))
            return false;
        if (outputPin == null) {
            if (other.outputPin != null)
                return false;
        } else if (!outputPin.equals(other.outputPin))
            return false;
        return true;
    }

    /**
     * Gets the index of this site pip.
     * @return The index of the given site pip.
     */
    public int getIndex(){
        // Index within the site definition of the input pin's BEL, matching the index taken by
        // getSitePIP(Device, SiteTypeEnum, int).
        return this.getBEL().getSiteTypeInfo().getSitePipIndex(this);
    }

    /**
     * This method can directly get a site pip reference from a given site type
     * and given site pip index (e.g. 135).
     *
     * @param device       The device holding the site type definition.
     * @param siteTypeEnum The site type specified by enumerative type.
     * @param sitePIPIndex The site pip index within the site type definition
     * @return The site pip reference
     */
    public static SitePIP getSitePIP(Device device, SiteTypeEnum siteTypeEnum, int sitePIPIndex){
        return device.getSiteTypeInfo(siteTypeEnum).getSitePIP(sitePIPIndex);
    }

}
