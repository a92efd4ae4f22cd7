package com.ellarel.rapidwright.design;

/**
 * The kind of a module port. The ordinal is written to module files.
 */
public enum PortType {
    UNKNOWN,
    DATA,
    CLOCK;
}
