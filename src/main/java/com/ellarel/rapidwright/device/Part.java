/*
 * A resolved part name: the full name as given, the device it is built on, its package and speed
 * grade (null when the name held only a device), and its family. PartNameTools.getPart makes these.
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

    /** The speed grade and temperature suffix, e.g. "1-e", or null */
    private String speedGrade;

    /** The family of the device */
    private FamilyType family;

    protected Part(String name, String device, String pkg, String speedGrade, FamilyType family) {
        this.name = name;
        this.device = device;
        this.pkg = pkg;
        this.speedGrade = speedGrade;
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
     * @return The speed grade (with any temperature suffix), e.g. "1-e", or null
     */
    public String getSpeedGrade() {
        return speedGrade;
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

    public boolean isUltraScale() {
        return getSeries() == Series.UltraScale;
    }

    public boolean isUltraScalePlus() {
        return getSeries() == Series.UltraScalePlus;
    }

    public boolean isVersal() {
        return getSeries() == Series.Versal;
    }

    @Override
    public String toString() {
        return name;
    }
}
