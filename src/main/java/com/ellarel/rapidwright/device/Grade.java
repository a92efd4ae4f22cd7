/*
 * Holds a device and package name together with its speed grade and temperature grade, three plain
 * strings set once by the protected constructor. Two grades are equal only when all three strings
 * match, with null matching null, and hashCode folds the same three fields, so grades can serve as
 * map keys. toString prints only the name, so grades that differ only in speed or temperature
 * print the same.
 */
package com.ellarel.rapidwright.device;

/**
 * Simple class to capture a device package name together with its speed
 * grade and temperature grade.
 * 
 */
public class Grade
{
    /** The device name */
    private String name;

    /** The speed factor associated with device, -1, -1L, -2, -3 */
    private String speedGrade;

    /**
     * The temperature grade for this device, E for extended, I for
     * industrial, Q, M, H for automotive temperate grades
     */
    private String temperatureGrade;

    /**
     * A constructor for the Grade class.
     * @param name
     *            The device name / package string (ie XC7A100T-cpg236)
     * @param speedGrade
     *            The speed factor (ie -3, -2L, -1L...)
     * @param temperatureGrade
     *            Temperature grade (ie E, I) for Extended and Industrial
     *            respectively
     */
    protected Grade(String name, String speedGrade, String temperatureGrade)
    {
        this.name = name;
        this.speedGrade = speedGrade;
        this.temperatureGrade = temperatureGrade;
    }

    /**
     * Gets the name of this device package combination.
     * @return
     *              The name, i.e. "xc7a100t-csg324" for example.
     */
    public String getName()
    {
        return name;
    }

    /**
     * The speed factor of this grade / part
     * @return
     *          The speed factor, i.e. -3, -2L, -1L, -1M...
     */
    public String getSpeedGrade()
    {
        return speedGrade;
    }

    /**
     * The temperature grade associated with this device's speed factor
     * @return
     *          The temperature grade, i.e. E, I, Q, M...
     */
    public String getTemperatureGrade()
    {
        return temperatureGrade;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Each field is added after multiplying by 31: hash = ((31 + h(name)) * 31 + h(speed)) *
        // 31 + h(temp), with 0 for a null field; int overflow simply wraps.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((speedGrade == null) ? 0 : speedGrade.hashCode());
        result = prime * result + ((temperatureGrade == null) ? 0 : temperatureGrade.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        Grade other = (Grade) obj;
        // Compares each field in turn null-safely, and the first mismatch returns false.
        if (name == null)
        {
            if (other.name != null) return false;
        }
        else if (!name.equals(other.name)) return false;
        if (speedGrade == null)
        {
            if (other.speedGrade != null) return false;
        }
        else if (!speedGrade.equals(other.speedGrade)) return false;
        if (temperatureGrade == null)
        {
            if (other.temperatureGrade != null) return false;
        }
        else if (!temperatureGrade.equals(other.temperatureGrade)) return false;
        return true;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
