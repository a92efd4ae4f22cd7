/*
 * One property value: the text and its EDIF type. Values are never changed after creation, so one
 * value may be shared by several objects (Design.copyCell copies the map entries).
 */
package com.ellarel.rapidwright.edif;

/**
 * The value of an EDIF property.
 */
public class EDIFPropertyValue {

    private final String value;

    private final EDIFValueType type;

    public EDIFPropertyValue(String value, EDIFValueType type) {
        this.value = value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public EDIFValueType getType() {
        return type;
    }

    /**
     * Reads the value as a number. Integers are plain decimal; booleans give 1 or 0; strings may be
     * Verilog-style sized literals ("64'hFFFF0000FFFF0000", "4'b1010", "8'd255"), "0x" hex or
     * decimal. Hex and binary literals of up to 64 bits are read unsigned.
     * @return The numeric value.
     * @throws NumberFormatException if the text is not a number.
     */
    public long getLongValue() {
        if (type == EDIFValueType.BOOLEAN) {
            return Boolean.parseBoolean(value) ? 1L : 0L;
        }
        String v = value.trim().replace("_", "");
        int tick = v.indexOf('\'');
        if (tick >= 0 && tick + 1 < v.length()) {
            char radix = Character.toLowerCase(v.charAt(tick + 1));
            String digits = v.substring(tick + 2);
            switch (radix) {
                case 'h': return Long.parseUnsignedLong(digits, 16);
                case 'b': return Long.parseUnsignedLong(digits, 2);
                case 'o': return Long.parseUnsignedLong(digits, 8);
                case 'd': return Long.parseLong(digits);
                default: throw new NumberFormatException("Unknown radix in property value " + value);
            }
        }
        if (v.startsWith("0x") || v.startsWith("0X")) {
            return Long.parseUnsignedLong(v.substring(2), 16);
        }
        return Long.parseLong(v);
    }

    @Override
    public String toString() {
        return value;
    }
}
