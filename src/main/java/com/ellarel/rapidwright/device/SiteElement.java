/*
 * Common base of the elements inside a site definition (BEL and BELPin): holds the flag bits the
 * device file stores for each element.
 */
package com.ellarel.rapidwright.device;

/**
 * An element of a site definition carrying flag bits.
 */
public abstract class SiteElement {

    /** The flag bits read from the device file */
    private int flags;

    /**
     * Gets the flag bits of this element.
     * @return The flags
     */
    public int getFlags() {
        return flags;
    }

    /**
     * Sets the flag bits of this element.
     * @param flags The flags to set
     */
    protected void setFlags(int flags) {
        this.flags = flags;
    }
}
