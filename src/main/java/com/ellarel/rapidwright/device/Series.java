/*
 * The device generations. Each FamilyType belongs to exactly one series (see
 * PartNameTools.getSeriesFromFamilyType).
 */
package com.ellarel.rapidwright.device;

/**
 * Enumerates the device series (architecture generations).
 */
public enum Series {
    Series7,
    UltraScale,
    UltraScalePlus,
    Versal;

    /*
     * Field masks and least significant bit positions of the frame address register (FAR), per
     * series in declaration order: block type, top/bottom bit (0 when the series has none), row,
     * column and minor address. Versal is not decoded (all zero).
     */
    private static final int[][] FAR_FIELDS = {
        {0x03800000, 23, 0x00400000, 22, 0x003E0000, 17, 0x0001FF80, 7, 0x0000007F, 0},
        {0x03800000, 23, 0,          0,  0x007E0000, 17, 0x0001FF80, 7, 0x0000007F, 0},
        {0x07000000, 24, 0,          0,  0x00FC0000, 18, 0x0003FF00, 8, 0x000000FF, 0},
        {0,          0,  0,          0,  0,          0,  0,          0, 0,          0},
    };

    public int getBlockTypeMask() { return FAR_FIELDS[ordinal()][0]; }

    public int getBlockTypeLSB() { return FAR_FIELDS[ordinal()][1]; }

    public boolean hasTopBotBit() { return FAR_FIELDS[ordinal()][2] != 0; }

    public int getTopBotBitMask() { return FAR_FIELDS[ordinal()][2]; }

    public int getTopBotBitLSB() { return FAR_FIELDS[ordinal()][3]; }

    public int getRowMask() { return FAR_FIELDS[ordinal()][4]; }

    public int getRowLSB() { return FAR_FIELDS[ordinal()][5]; }

    public int getColumnMask() { return FAR_FIELDS[ordinal()][6]; }

    public int getColumnLSB() { return FAR_FIELDS[ordinal()][7]; }

    public int getMinorAddrMask() { return FAR_FIELDS[ordinal()][8]; }

    public int getMinorAddrLSB() { return FAR_FIELDS[ordinal()][9]; }
}
