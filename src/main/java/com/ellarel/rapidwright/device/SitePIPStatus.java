/*
 * Whether a site PIP of a placed site is used (ON) or not (OFF). OFF is ordinal 0, so a
 * zero-filled status array reads all OFF (design.SiteInst).
 */
package com.ellarel.rapidwright.device;

/**
 * Status of a site PIP.
 */
public enum SitePIPStatus {
    OFF,
    ON;

    /** Shared copy of values(), indexed by ordinal */
    public static final SitePIPStatus[] values = values();

    /**
     * @return True if the site PIP is used (ON)
     */
    public boolean isUsed() {
        return this == ON;
    }
}
