/*
 * The intent (routing role) of a wire. TileTypeInfo.getIntentCodeOrdinal gives the ordinal stored
 * for a wire, and callers index the static values array with it.
 */
package com.ellarel.rapidwright.device;

/**
 * The routing role of a wire or node.
 */
public enum IntentCode {
    /** No particular role */
    NONE,
    /** Drives into a site pin */
    INPUT,
    /** Driven by a site pin */
    OUTPUT,
    /** Connection inside a switch box */
    LOCAL,
    /** General routing between switch boxes */
    ROUTING,
    /** Clock network */
    CLOCK,
    /** Tied to ground */
    GND,
    /** Tied to power */
    VCC;

    /** Shared copy of values(), indexed by ordinal */
    public static final IntentCode[] values = values();
}
