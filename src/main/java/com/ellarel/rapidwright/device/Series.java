/*
 * The device generations. Each FamilyType belongs to exactly one series (see
 * PartNameTools.getSeriesFromFamilyType).
 */
package com.ellarel.rapidwright.device;

/**
 * Enumerates the device series (architecture generations).
 */
public enum Series {
    Series7,
    UltraScale,
    UltraScalePlus,
    Versal;
}
