package com.ellarel.rapidwright.design;

import java.io.Serializable;

/**
 * A default property of a primitive cell type: its value type (e.g.
 * "STRING", "HEX", "BINARY", "DOUBLE", "INTEGER", "BOOLEAN") and its default
 * value as text.
 */
public class VivadoProp implements Serializable {

    private final String type;

    private final String value;

    public VivadoProp(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value + " (" + type + ")";
    }
}
