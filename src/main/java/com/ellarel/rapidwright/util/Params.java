/*
 * Switches read once from environment variables when the class loads.
 */
package com.ellarel.rapidwright.util;

public class Params {

    /** Name of the environment variable that selects the 2024.1 DCP writer */
    public static final String RW_WRITE_DCP_2024_1_NAME = "RW_WRITE_DCP_2024_1";

    /**
     * Writes DCPs in the 2024.1 form (PhysDB entries) instead of the default EDIF + XDEF form.
     * Set by the environment variable of the same name; unset, "0" or "false" leave it off.
     */
    public static boolean RW_WRITE_DCP_2024_1 = isParamSet(RW_WRITE_DCP_2024_1_NAME);

    /**
     * True if the environment variable is set to anything other than "0" or "false".
     */
    public static boolean isParamSet(String name) {
        String value = System.getenv(name);
        return value != null && !value.equals("0") && !value.equalsIgnoreCase("false");
    }
}
