/*
 * Small classification helpers over device types.
 */
package com.ellarel.rapidwright.util;

import com.ellarel.rapidwright.device.TileTypeEnum;

import java.util.EnumSet;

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
}
