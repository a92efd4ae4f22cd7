package com.ellarel.rapidwright.bitstream;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ellarel.rapidwright.TestDevice;
import com.ellarel.rapidwright.design.Cell;
import com.ellarel.rapidwright.design.Design;
import com.ellarel.rapidwright.design.Unisim;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.edif.EDIFValueType;

/**
 * Cell INIT values written into the configuration bits of the stand-in part.
 */
public class UserStateBitsTest {

    @Test
    public void flipFlopAndLutInitIntoConfigBits() {
        TestDevice.root();
        Design d = new Design("top", TestDevice.PART);
        Cell ff = d.createAndPlaceCell("ff", Unisim.FDRE, "SLICE_X0Y2/BFF");
        ff.addProperty("INIT", "1'b0", EDIFValueType.STRING);
        Cell srl = d.createAndPlaceCell("srl", Unisim.SRLC32E, "SLICE_X1Y2/C6LUT");
        srl.addProperty("INIT", "64'h8000000000000001", EDIFValueType.STRING);
        Cell ram = d.createAndPlaceCell("ram", Unisim.RAMB36E2, "RAMB36_X0Y0/RAMBFIFO36E2");
        ram.addProperty("INIT_00", "256'h" + "0".repeat(63) + "1", EDIFValueType.STRING);

        Bitstream b = new Bitstream("top", TestDevice.PART);
        ConfigArray ca = b.getConfigArray();
        ca.updateUserStateBits(ff, srl, ram);
        // Block RAM INIT_00 bit 0 in the block RAM content frames (frame 0, bit 0)
        assertEquals(1, ca.getConfigBlock(ram.getTile(), BlockType.BRAM_CONTENT).getBit(new BitLocation(0, 0), ram.getTile()));

        // FF INIT is stored inverted: INIT 0 sets the BFF bit (frame 12, bit 4)
        Tile clel = ff.getTile();
        Block ffBlock = ca.getConfigBlock(clel);
        assertEquals(1, ffBlock.getBit(new BitLocation(12, 4), clel));
        // ECC of the changed frame was updated
        int[] words = ffBlock.getFrame(12).getWords().clone();
        ffBlock.getFrame(12).updateECCBits();
        assertArrayEquals(words, ffBlock.getFrame(12).getWords());

        // LUT C: INIT bit 63 at frame 0 bit 0, INIT bit 0 at frame 3 bit 15; nothing else set
        Tile clem = srl.getTile();
        Block lutBlock = ca.getConfigBlock(clem);
        List<String> set = new ArrayList<>();
        for (int f = 0; f < 12; f++) {
            for (int bit = 0; bit < 48; bit++) {
                if (lutBlock.getBit(new BitLocation(f, bit), clem) == 1) set.add(f + "/" + bit);
            }
        }
        assertEquals(List.of("0/0", "3/15"), set);
    }
}
