package com.ellarel.rapidwright.design.tools;

import com.ellarel.rapidwright.device.BEL;

/**
 * Names of the LUT BELs of a SLICE. Each letter (A-H) has a 6-input LUT
 * (e.g. A6LUT) and a 5-input LUT (A5LUT) that share the same inputs.
 */
public class LUTTools {

    private LUTTools() {}

    /**
     * Gets the names of the two LUT BELs of a slice letter, the 6-input one first.
     * @param letter The slice letter, 'A' to 'H'.
     * @return The LUT BEL names, e.g. {"A6LUT", "A5LUT"} for 'A'.
     */
    public static String[] getLUTBELNames(char letter) {
        return new String[] { letter + "6LUT", letter + "5LUT" };
    }

    /**
     * Gets the name of the other LUT BEL of the same letter: A5LUT for A6LUT and
     * A6LUT for A5LUT.
     * @param bel A LUT BEL.
     * @return The name of its companion LUT BEL.
     */
    public static String getCompanionLUTName(BEL bel) {
        String belName = bel.getName();
        char size = belName.charAt(1);
        return belName.charAt(0) + (size == '6' ? "5" : "6") + belName.substring(2);
    }
}
