/*
 * IO standards a package or bank may support. The device file lists supported standards by these
 * constant names (Package.addSupportedIOStandard, IOBank.addIOStandard).
 */
package com.ellarel.rapidwright.device;

/**
 * Enumerates the IO standards.
 */
public enum IOStandard {
    LVCMOS12,
    LVCMOS15,
    LVCMOS18,
    LVCMOS25,
    LVCMOS33,
    LVTTL,
    LVDS,
    LVDS_25,
    SSTL12,
    SSTL135,
    SSTL15,
    SSTL18_I,
    HSTL_I,
    HSTL_I_18,
    POD12,
    DIFF_SSTL12,
    DIFF_SSTL15,
    DIFF_HSTL_I;
}
