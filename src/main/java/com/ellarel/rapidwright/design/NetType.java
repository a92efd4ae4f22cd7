package com.ellarel.rapidwright.design;

/**
 * The kind of a physical net. The ordinal is stored in two bits of a net's
 * flags and written to module files, so the order of the constants matters.
 */
public enum NetType {
    WIRE,
    VCC,
    GND;

    private static final NetType[] values = values();

    /**
     * Gets the net type of the given ordinal.
     * @param ordinal The ordinal of the net type.
     * @return The net type.
     */
    public static NetType getNetType(int ordinal) {
        return values[ordinal];
    }

    /**
     * Derives the net type from a net name: the global static net names give
     * VCC and GND, every other name a plain wire.
     * @param name Name of the net.
     * @return The net type for that name.
     */
    public static NetType getNetTypeFromNetName(String name) {
        if (Net.VCC_NET.equals(name)) return VCC;
        if (Net.GND_NET.equals(name)) return GND;
        return WIRE;
    }

    /**
     * @return True for the static (VCC and GND) net types.
     */
    public boolean isStaticNetType() {
        return this == VCC || this == GND;
    }
}
