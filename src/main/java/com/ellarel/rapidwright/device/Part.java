/*
 * A resolved part name: the full name as given, the device it is built on, its package (null when
 * the name held only a device), and its family. PartNameTools.getPart makes these.
 */
package com.ellarel.rapidwright.device;

/**
 * A part: a device in a particular package and speed grade.
 */
public class Part {

    /** The name as given, e.g. "xcku3p-ffva676-1-e" or "xcku3p" */
    private String name;

    /** The device name, e.g. "xcku3p" */
    private String device;

    /** The package name, e.g. "ffva676", or null */
    private String pkg;

    /** The family of the device */
    private FamilyType family;

    protected Part(String name, String device, String pkg, FamilyType family) {
        this.name = name;
        this.device = device;
        this.pkg = pkg;
        this.family = family;
    }

    /**
     * @return The part name as it was given
     */
    public String getName() {
        return name;
    }

    /**
     * @return The device name, e.g. "xcku3p"
     */
    public String getDevice() {
        return device;
    }

    /**
     * @return The package name, e.g. "ffva676", or null if the part name had none
     */
    public String getPkg() {
        return pkg;
    }

    /**
     * @return The family of the part
     */
    public FamilyType getFamily() {
        return family;
    }

    /**
     * The architecture of a part is its family; the site compatibility tables are indexed by it.
     * @return The architecture of the part
     */
    public FamilyType getArchitecture() {
        return family;
    }

    /**
     * @return The series of the part
     */
    public Series getSeries() {
        return PartNameTools.getSeriesFromFamilyType(family);
    }

    public boolean isSeries7() {
        return getSeries() == Series.Series7;
    }

    public boolean isVersal() {
        return getSeries() == Series.Versal;
    }

    @Override
    public String toString() {
        return name;
    }
}
