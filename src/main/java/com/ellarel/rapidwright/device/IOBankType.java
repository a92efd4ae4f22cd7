/*
 * IO bank types as named in the device file (IOBank.setBankType turns the file string into one of
 * these constants).
 */
package com.ellarel.rapidwright.device;

/**
 * Types of IO banks.
 */
public enum IOBankType {
    /** High performance */
    HP,
    /** High range */
    HR,
    /** High density */
    HD,
    /** Multiplexed IO of a processor system */
    MIO,
    /** Transceiver bank */
    GT,
    /** Configuration bank */
    CONFIG;
}
