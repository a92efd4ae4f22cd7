/*
 * The three kinds of EDIF property values: (string "..."), (integer n) and (boolean (true)).
 */
package com.ellarel.rapidwright.edif;

/**
 * Type of an EDIF property value.
 */
public enum EDIFValueType {
    STRING,
    INTEGER,
    BOOLEAN;
}
