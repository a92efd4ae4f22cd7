package com.ellarel.rapidwright.design;

/**
 * Direction of a site pin. The text form is the word used when a net is
 * printed (e.g. <code>output "SLICE_X0Y0" AQ</code>).
 */
public enum PinType {
    IN("input"),
    OUT("output");

    private final String text;

    PinType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
