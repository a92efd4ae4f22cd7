/*
 * Small classification helpers over device types.
 */
package com.ellarel.rapidwright.util;

import com.ellarel.rapidwright.design.SiteInst;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.device.TileTypeEnum;

import java.util.EnumSet;
import java.util.Set;

/**
 * Static helpers.
 */
public class Utils {

    /** Tile types of the interconnect switch boxes */
    private static final EnumSet<TileTypeEnum> switchBoxTypes =
            EnumSet.of(TileTypeEnum.INT, TileTypeEnum.INT_L, TileTypeEnum.INT_R);

    /**
     * Checks if a tile type is an interconnect switch box.
     * @param type The tile type
     * @return True if tiles of this type are switch boxes
     */
    public static boolean isSwitchBox(TileTypeEnum type) {
        return switchBoxTypes.contains(type);
    }

    /** Site types of the IO blocks */
    public static final Set<SiteTypeEnum> iobTypes = EnumSet.of(
            SiteTypeEnum.HDIOB_M, SiteTypeEnum.HDIOB_S, SiteTypeEnum.HPIOB, SiteTypeEnum.HPIOB_M,
            SiteTypeEnum.HPIOB_S, SiteTypeEnum.HPIOB_SNGL, SiteTypeEnum.HRIO, SiteTypeEnum.IOB18,
            SiteTypeEnum.IOB18M, SiteTypeEnum.IOB18S, SiteTypeEnum.IOB33, SiteTypeEnum.IOB33M,
            SiteTypeEnum.IOB33S);

    /** Site types of the clock buffers and clock managers, whose routing is locked to them */
    private static final Set<SiteTypeEnum> lockedSiteTypes = EnumSet.of(
            SiteTypeEnum.BUFCE_LEAF, SiteTypeEnum.BUFCE_ROW, SiteTypeEnum.BUFG, SiteTypeEnum.BUFGCE,
            SiteTypeEnum.BUFGCE_DIV, SiteTypeEnum.BUFGCTRL, SiteTypeEnum.BUFG_GT, SiteTypeEnum.MMCM,
            SiteTypeEnum.PLL);

    /**
     * @param type A site type
     * @return True for the SLICE site types (SLICEL, SLICEM)
     */
    public static boolean isSLICE(SiteTypeEnum type) {
        return type == SiteTypeEnum.SLICEL || type == SiteTypeEnum.SLICEM;
    }

    /**
     * @param si A site instance
     * @return True if the site instance's type is a SLICE site type (SLICEL, SLICEM)
     */
    public static boolean isSLICE(SiteInst si) {
        return isSLICE(si.getSiteTypeEnum());
    }

    /**
     * Checks for the clock buffer and clock manager site types, whose nets a module
     * instance only keeps routed through fixed PIPs.
     * @param type A site type
     * @return True for a locked site type
     */
    public static boolean isLockedSiteType(SiteTypeEnum type) {
        return lockedSiteTypes.contains(type);
    }

    /**
     * Checks for the site types whose site instances a module instance does not place
     * at its template's site: the IO blocks, whose pads belong to the top-level design.
     * @param type A site type
     * @return True for a module site type
     */
    public static boolean isModuleSiteType(SiteTypeEnum type) {
        return iobTypes.contains(type);
    }
}
