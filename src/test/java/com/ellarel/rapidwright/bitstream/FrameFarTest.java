/*
 * Checks lookups that need no loaded device: part name to IDCODE, FAR fields for each series,
 * words per frame, block height and frames per block subtype. It then checks single-frame bit
 * edits, the ECC word and frame diffs on a Series7 frame and an UltraScalePlus frame.
 */
package com.ellarel.rapidwright.bitstream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.ellarel.rapidwright.device.Series;
import com.ellarel.rapidwright.device.TileTypeEnum;

/**
 * IDCode, FAR decoding and frame geometry lookups, and frame bits with ECC (no device needed).
 */
public class FrameFarTest {

    @Test
    public void idCodeFarAndGeometry() {
        assertEquals(0x0362D093, IDCode.getIDCode("xc7a35tcpg236-1"));
        assertEquals(0x04A63093, IDCode.getIDCode("xcku3p-ffva676-1-e"));
        // The second argument lands in the top four bits: 0x03631093 | 1 << 28 = 0x13631093.
        assertEquals(0x13631093, IDCode.createIDCode(0x03631093, 1));

        // As Series7 fields, 0x00420A05 = 0x400000 (bottom half) + 1 << 17 (row 1) + 20 << 7 =
        // 0xA00 (column) + 5 (minor); the block address drops only the minor.
        int far = 0x00420A05;
        Series s7 = Series.Series7;
        assertEquals(0, FAR.getBlockType(far, s7));
        assertEquals(FAR.BOT_HALF, FAR.getTopBotBit(far, s7));
        assertEquals(1, FAR.getRowAddress(far, s7));
        assertEquals(20, FAR.getColumnAddress(far, s7));
        assertEquals(5, FAR.getMinorAddress(far, s7));
        assertEquals(0x00420A00, FAR.getBlockAddress(far, s7));
        // the trailer FAR words: block type 7, last row
        assertEquals(BlockType.RESERVED_7.getBlockTypeEncoding(), FAR.getBlockType(0x3BE0000, Series.UltraScale));
        // Worked sums: UltraScale 0x3BE0000 = 7 << 23 + 31 << 17, UltraScalePlus 0x7FC0000 = 7 <<
        // 24 + 63 << 18, and 0x010403AB holds row 1 << 18, column 3 << 8 and minor 0xAB.
        assertEquals(31, FAR.getRowAddress(0x3BE0000, Series.UltraScale));
        assertEquals(BlockType.RESERVED_7, BlockType.values[FAR.getBlockType(0x7FC0000, Series.UltraScalePlus)]);
        assertEquals(63, FAR.getRowAddress(0x7FC0000, Series.UltraScalePlus));
        assertEquals(0xAB, FAR.getMinorAddress(0x010403AB, Series.UltraScalePlus));
        assertEquals(3, FAR.getColumnAddress(0x010403AB, Series.UltraScalePlus));
        assertEquals(1, FAR.getRowAddress(0x010403AB, Series.UltraScalePlus));

        // A Series7 frame of 101 words has 3232 bits, with its ECC word at index 50, bits 1600 to
        // 1631.
        assertEquals(101, Frame.getWordsPerFrame(Series.Series7));
        assertEquals(123, Frame.getWordsPerFrame(Series.UltraScale));
        assertEquals(93, Frame.getWordsPerFrame(Series.UltraScalePlus));
        assertEquals(50, Block.getBlockHeight(Series.Series7));
        assertEquals(36, BlockSubType.getBlockSubType(Series.Series7, TileTypeEnum.CLBLL_L).getFramesPerBlock());
        assertEquals(256, BlockSubType.getBRAMContentSubType(Series.UltraScalePlus, TileTypeEnum.BRAM).getFramesPerBlock());
    }

    @Test
    public void frameBitsEccAndDiff() {
        Frame f = new Frame(Series.Series7, 0x00420A05);
        // setBit returns true only when the bit changes, so setting the same bit again returns
        // false.
        assertTrue(f.setBit(3, 1));
        assertFalse(f.setBit(3, 1));
        f.updateECCBits();
        // one data bit (word 0, bit 3): syndrome = bit position 3 | word code 25 << 5, overall parity 0
        assertEquals(3 | (25 << 5), f.getWords()[50] & 0x1FFF);
        f.toggleBit(3);
        f.updateECCBits();
        // With no data bits set, the recomputed ECC word is zero again.
        assertEquals(0, f.getWords()[50]);

        // ECC bits are 1600..1612; bit 1613 is a data bit that getDiff must report
        Frame g = new Frame(Series.Series7, 0x00420A05);
        // Against f, which is all zero again, 1605 is skipped as an ECC bit and only 1613 remains;
        // the location pairs the frame's minor address 5 with the bit index.
        g.setBit(1605, 1);
        g.setBit(1613, 1);
        List<BitLocation> diff = g.getDiff(f);
        assertEquals(1, diff.size());
        assertEquals(new BitLocation(5, 1613), diff.get(0));

        // extended ECC: the rest of word 50 on Series 7, the 48 bits after the ECC on UltraScale+
        assertTrue(f.isBitIndexInExtendedEcc(1631));
        assertFalse(f.isBitIndexInExtendedEcc(1632));
        // An UltraScalePlus frame of 93 words: the ECC ends at bit 1487 and the extended ECC runs
        // on to bit 1535.
        Frame u = new Frame(Series.UltraScalePlus, 0);
        assertTrue(u.isBitIndexECC(1487));
        assertFalse(u.isBitIndexECC(1488));
        assertTrue(u.isBitIndexInExtendedEcc(1535));
        assertFalse(u.isBitIndexInExtendedEcc(1536));
    }
}
