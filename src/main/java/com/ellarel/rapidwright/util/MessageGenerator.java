/*
 * Prints messages for the user.
 */
package com.ellarel.rapidwright.util;

public class MessageGenerator {

    /**
     * Prints a short error message on standard error and carries on.
     */
    public static void briefError(String msg) {
        System.err.println(msg);
    }
}
