/*
 * Direction of a port, as written in (direction INPUT|OUTPUT|INOUT).
 */
package com.ellarel.rapidwright.edif;

/**
 * Port direction.
 */
public enum EDIFDirection {
    INPUT,
    OUTPUT,
    INOUT;

    public boolean isInput() {
        return this == INPUT || this == INOUT;
    }

    public boolean isOutput() {
        return this == OUTPUT || this == INOUT;
    }
}
