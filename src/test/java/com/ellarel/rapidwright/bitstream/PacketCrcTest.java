/*
 * Builds packets with the Bitstream and Packet factories, checks their header words, fills the CRC
 * packet with updateCRCPackets and checks the type 1 word limit. It also checks, for three series,
 * that Bitstream.getFrameOffset for a slave SLR equals the words of the header and trailer packets
 * built for it plus fixed padding.
 */
package com.ellarel.rapidwright.bitstream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.SLR;
import com.ellarel.rapidwright.device.Series;

/**
 * Packets built by hand and their CRC words.
 */
public class PacketCrcTest {

    @Test
    public void buildPacketsAndFillCrc() {
        List<Packet> ps = new ArrayList<>();
        // This write comes before the RCRC command, so it is left out of the CRC; the expected
        // value changes if it is moved later.
        ps.add(Bitstream.createPacket1(OpCode.WRITE, RegisterType.FAR, 0x1234)); // cleared by RCRC
        ps.add(Packet.NOOP);
        ps.add(new Packet(CMDCode.RCRC));
        ps.add(Bitstream.createPacket1(OpCode.WRITE, RegisterType.IDCODE, 0x0362D093));
        ps.add(Packet.newType1(OpCode.WRITE, RegisterType.FAR, new int[] {0}));
        // createPacketHeader gives a type 1 header with zero words (0x30004000); the type 2 packet
        // after it carries the FDRI data.
        ps.add(Bitstream.createPacketHeader(OpCode.WRITE, RegisterType.FDRI));
        ps.add(Packet.newType2(OpCode.WRITE, new int[] {1, 2, 3}));
        Packet crcPacket = Bitstream.createPacket1(OpCode.WRITE, RegisterType.CRC, 0);
        ps.add(crcPacket);

        assertEquals(0x30008001, ps.get(2).getHeader());
        assertEquals(7, ps.get(2).getData()[0]);
        assertEquals(0x30018001, ps.get(3).getHeader());
        assertEquals(0x30004000, ps.get(5).getHeader());
        assertEquals(0x50000003, ps.get(6).getHeader());

        Bitstream b = new Bitstream();
        b.setPackets(ps);
        // reflected CRC-32C over (register, data) of the writes since RCRC
        b.updateCRCPackets();
        assertEquals(0x6E6CAF10, crcPacket.getData()[0]);

        // A type 1 packet holds at most 2047 words, so 2048 is one over and the factory throws.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Packet.newType1(OpCode.WRITE, RegisterType.FDRI, 2048));
        assertEquals("ERROR: Attempting to add more words than capacity for a type 1 packet: 2048, packet type 1 limit: 2047", e.getMessage());
    }

    /**
     * The padding of a nested slave-SLR payload (its words besides frame data) equals what
     * ConfigArray writes for the last slave SLR: preamble, header and trailer packets, 4 NOOPs.
     */
    @Test
    public void slaveSlrPaddingMatchesItsPackets() {
        // Each case holds a part name, its series and a series-dependent word count that is added
        // to 5 and to 4 fixed words before the packet words are counted.
        Object[][] cases = {{"xc7v2000t", Series.Series7, 8}, {"xcku115", Series.UltraScale, 16},
                            {"xcvu9p", Series.UltraScalePlus, 16}};
        for (Object[] c : cases) {
            // Only getName and getSeries are overridden; anything else the packet builders call
            // keeps Device's own behaviour.
            Device d = new Device() {
                public String getName() { return (String) c[0]; }
                public Series getSeries() { return (Series) c[1]; }
            };
            // Config order index 1 makes this SLR the slave the header packets are built for.
            SLR slave = new SLR() {
                public int getConfigOrderIndex() { return 1; }
            };
            List<Packet> ps = Bitstream.createHeaderPackets(d, 0, slave);
            Bitstream.appendTrailerPackets(d, ps);
            int words = (Integer) c[2] + 5 + 4;
            // Each packet counts its header word plus its data words.
            for (Packet p : ps) words += 1 + p.getWordCount();
            // The part name is the failure message, so a failure names its case.
            assertEquals(Bitstream.getFrameOffset((Series) c[1], 1), words, c[0].toString());
        }
    }
}
