/*
 * The class of a BEL. The device file stores the ordinal in the low 3 bits of each BEL's class
 * word (DeviceDataReader.readSiteTypes), so the order of the constants is part of the file format.
 */
package com.ellarel.rapidwright.device;

/**
 * Kind of a site element: a logic BEL, a site port or a routing BEL.
 */
public enum BELClass {
    /** A logic element */
    BEL,
    /** A site pin represented as a BEL */
    PORT,
    /** A routing element (site multiplexer) */
    RBEL;
}
