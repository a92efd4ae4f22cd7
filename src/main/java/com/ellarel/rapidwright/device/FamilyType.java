/*
 * Device families. A family is also used as the architecture of a part: the site compatibility
 * tables in Site are indexed by its ordinal.
 */
package com.ellarel.rapidwright.device;

/**
 * Enumerates the device families.
 */
public enum FamilyType {
    ARTIX7,
    KINTEX7,
    VIRTEX7,
    SPARTAN7,
    ZYNQ,
    KINTEXU,
    VIRTEXU,
    ARTIXUPLUS,
    KINTEXUPLUS,
    VIRTEXUPLUS,
    ZYNQUPLUS,
    VERSAL;
}
