package com.ellarel.rapidwright.bitstream;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ellarel.rapidwright.TestDevice;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.device.TileTypeEnum;
import com.ellarel.rapidwright.stubs.StandInDevice;

/**
 * A new bitstream for the stand-in part: its packets, frames, bits and regenerated packets.
 */
public class BitstreamDeviceTest {

    @Test
    public void newBitstreamFramesAndPackets(@TempDir Path dir) throws Exception {
        TestDevice.root();
        Bitstream b = new Bitstream("top", TestDevice.PART);
        List<Packet> ps = b.getPackets();
        ConfigArray ca = b.getConfigArray();
        // frames per block: INT 76, CLEL_R 16, CLEM 16, INT 76, BRAM 6, BRAM content 256; 2 pad frames per row
        assertEquals((76 + 16 + 16 + 76 + 6 + 256 + 4) * 93, ca.getWordSize());
        assertEquals(0x04A63093, ps.stream().filter(p -> p.getRegister() == RegisterType.IDCODE).findFirst().get().getData()[0]);
        assertEquals(ca.getWordSize(), ps.stream().filter(Packet::isTypeTwoPacket).findFirst().get().getWordCount());

        // written and read back
        Path f = dir.resolve("new.bit");
        assertTrue(b.writeBitstream(f));
        Bitstream r = Bitstream.readBitstream(f);
        assertEquals("top", r.getDesignName());
        assertEquals(TestDevice.PART, r.getPartName());
        assertEquals(ps.size(), r.getPackets().size());
        Path again = dir.resolve("again.bit");
        assertTrue(r.writeBitstream(again));
        assertArrayEquals(Files.readAllBytes(f), Files.readAllBytes(again));

        // geometry and FAR of a CLEM tile, then one of its bits set with the ECC updated
        ca = r.configureArray();
        Device d = r.getDevice();
        Tile clem = d.getTile(2, 3);
        assertEquals(TileTypeEnum.CLEM, clem.getTileTypeEnum());
        assertEquals(12, Frame.getTileFrameOffset(clem));
        assertEquals(FAR.TOP_HALF, FAR.getTopBot(clem));
        assertEquals(0, FAR.getFARConfigRowIndex(clem));
        Block blk = ca.getConfigBlock(clem);
        assertEquals(0x200, blk.getAddress());
        BitLocation loc = new BitLocation(12, 2);
        assertEquals(0, blk.getBit(loc, clem));
        assertTrue(blk.updateBit(loc, clem, 1));
        assertEquals(1, blk.getBit(loc, clem));
        Frame frame = blk.getFrame(12);
        frame.updateECCBits();
        FAR far = new FAR(ca);
        far.setFAR(0x20C);
        assertSame(frame, ca.getFrame(far));

        // the FAR walks every frame of the array once: (190 + 256) frames
        far.setFAR(0);
        int frames = 1;
        while (far.incrementFAR() != -1) frames++;
        assertEquals(190 + 256, frames);

        // packets regenerated from the array carry the frame (and a CRC)
        r.updatePacketsFromConfigArray();
        assertEquals(ps.size(), r.getPackets().size());
        Path f2 = dir.resolve("edited.bit");
        assertTrue(r.writeBitstream(f2));
        Bitstream r2 = Bitstream.readBitstream(f2);
        ConfigArray ca2 = r2.configureArray();
        FAR far2 = new FAR(ca2);
        far2.setFAR(0x20C);
        assertArrayEquals(frame.getWords(), ca2.getFrame(far2).getWords());
        assertEquals(1, ca2.getConfigBlock(clem).getBit(loc, clem));
    }

    @Test
    public void series7TopAndBottomHalves(@TempDir Path dir) throws Exception {
        TestDevice.root();
        Bitstream b = new Bitstream("top", StandInDevice.SERIES7_PART);
        ConfigArray ca = b.getConfigArray();
        // two clock region rows: CLBLL_L 36, CLBLM_R 36, BRAM_L 28 and BRAM content 128 frames each
        assertEquals((2 * (36 + 36 + 28) + 2 * 128 + 4 * 2) * 101, ca.getWordSize());

        // the FAR walks the TOP half, then the BOT half, of each block type
        FAR far = new FAR(ca);
        far.setFAR(0);
        List<Integer> rowStarts = new ArrayList<>();
        int frames = 1;
        while (far.incrementFAR() != -1) {
            frames++;
            if (far.isFirstFrameInRow()) rowStarts.add(far.getCurrentFAR());
        }
        assertEquals(2 * (100 + 128), frames);
        assertEquals(List.of(0x00400000, 0x00800000, 0x00C00000), rowStarts);

        // a bit of a tile in the lower clock region row (BOT half) survives regenerate, write, read
        Tile t = b.getDevice().getTile(4, 1);
        assertEquals(FAR.BOT_HALF, FAR.getTopBot(t));
        Block blk = ca.getConfigBlock(t);
        assertEquals(0x00400000, blk.getAddress());
        BitLocation loc = new BitLocation(31, 3);
        blk.updateBit(loc, t, 1);
        blk.getFrame(31).updateECCBits();
        b.updatePacketsFromConfigArray();
        Path f = dir.resolve("s7.bit");
        assertTrue(b.writeBitstream(f));
        Bitstream r = Bitstream.readBitstream(f);
        Block read = r.configureArray().getConfigBlock(t);
        assertEquals(1, read.getBit(loc, t));
        assertArrayEquals(blk.getFrame(31).getWords(), read.getFrame(31).getWords());
    }
}
