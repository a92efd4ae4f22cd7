/*
 * Builds .bit files byte by byte with makeBit (header fields, then padding, the sync word and
 * packet words) and checks what Bitstream.readBitstream makes of them. It checks the design name,
 * part, header and decoded packets, and that writeBitstream reproduces the input exactly. It also
 * checks that a truncated file or an unsupported part is refused, and that the sync word is still
 * found when the padding before it ends in an AA byte. PACKET_WORDS and PAD7 are shared by every
 * test; the one test that edits the padding clones PAD7 first.
 */
package com.ellarel.rapidwright.bitstream;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reads and writes hand-made .bit files (no device needed).
 */
public class BitstreamFileTest {

    /**
     * Parsed, this gives eight packets: each header word starts a packet and its data words follow
     * it. The bare leading header is packet 0 with no data, the IDCODE write is packet 2 and the
     * type 2 header is packet 5 with three data words.
     */
    static final int[] PACKET_WORDS = {
        0x20000000,
        0x30008001, 0x00000007,             // CMD RCRC
        0x30018001, 0x0362D093,             // IDCODE
        0x30002001, 0x00000000,             // FAR
        0x30004000,                         // FDRI, 0 words
        0x50000003, 1, 2, 3,                // type 2, 3 words
        0x30000001, 0x00000000,             // CRC
        0x30008001, 0x0000000D,             // CMD DESYNC
    };

    /**
     * Writes one header string with a two-byte, high-byte-first length that counts a trailing zero
     * byte, then the bytes, then that zero. For "top" it writes 00 04 't' 'o' 'p' 00; out.write
     * keeps only the low 8 bits, so the second write is the low length byte.
     */
    private static void field(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes();
        out.write((b.length + 1) >> 8);
        out.write(b.length + 1);
        out.write(b, 0, b.length);
        out.write(0);
    }

    /** A .bit file: header fields, pre-sync padding ending in preSync, sync word, then packets. */
    static byte[] makeBit(String part, int[] preSync, int[] packets) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {0x00, 0x09, 0x0F, (byte) 0xF0, 0x0F, (byte) 0xF0, 0x0F, (byte) 0xF0, 0x0F, (byte) 0xF0, 0x00});
        // 0x61 is 'a', the key of the design-name field; the fields after it use the keys 'b', 'c'
        // and 'd', and four fixed bytes follow 'e'.
        out.writeBytes(new byte[] {0x00, 0x01, 0x61});
        field(out, "top;UserID=0XFFFFFFFF");
        out.write('b');
        field(out, part);
        out.write('c');
        field(out, "2026/12/18");
        out.write('d');
        field(out, "11:45:00");
        out.write('e');
        out.writeBytes(new byte[] {0x00, 0x00, 0x00, 0x40});
        // One int slot for each padding word, for the sync word and for each packet word;
        // ByteBuffer is big-endian by default, so each word is written most significant byte
        // first.
        ByteBuffer bb = ByteBuffer.allocate(4 * (preSync.length + 1 + packets.length));
        for (int w : preSync) bb.putInt(w);
        bb.putInt(0xAA995566);
        for (int w : packets) bb.putInt(w);
        out.writeBytes(bb.array());
        return out.toByteArray();
    }

    /**
     * Pre-sync padding for every test here; syncWordAfterAnAAByte works on a copy and changes only
     * its last word.
     */
    static final int[] PAD7 = {-1, -1, -1, -1, -1, -1, -1, -1, 0x000000BB, 0x11220044, -1, -1};

    @Test
    public void readAndWriteBack(@TempDir Path dir) throws Exception {
        byte[] orig = makeBit("xc7a35tcpg236-1", PAD7, PACKET_WORDS);
        Path in = dir.resolve("in.bit");
        Files.write(in, orig);

        Bitstream b = Bitstream.readBitstream(in);
        assertEquals("top", b.getDesignName());
        assertEquals("xc7a35tcpg236-1", b.getPartName());
        assertEquals("2026/12/18", b.getHeader().getDate());
        List<Packet> ps = b.getPackets();
        // One packet per header word in PACKET_WORDS.
        assertEquals(8, ps.size());
        assertEquals(RegisterType.IDCODE, ps.get(2).getRegister());
        assertEquals(OpCode.WRITE, ps.get(2).getOpCode());
        assertEquals(0x0362D093, ps.get(2).getData()[0]);
        assertEquals(PacketType.TWO, ps.get(5).getPacketType());
        assertEquals(3, ps.get(5).getWordCount());
        assertEquals(0, ps.get(0).getWordCount());

        // written back byte for byte
        Path out = dir.resolve("out.bit");
        // Equality with the input means the header bytes, the padding and every packet word are
        // all kept as read.
        b.writeBitstream(out);
        assertArrayEquals(orig, Files.readAllBytes(out));

        // A file that ends inside a packet's data is refused
        Files.write(out, Arrays.copyOf(orig, orig.length - 2));
        assertThrows(UncheckedIOException.class, () -> Bitstream.readBitstream(out));
    }

    @Test
    public void syncWordAfterAnAAByte(@TempDir Path dir) throws Exception {
        // The bytes just before the sync word become FF FF FF AA AA 99 55 66, so the reader must
        // not lose the sync word after its first AA byte matches early; all eight packets must
        // still be read.
        int[] pad = PAD7.clone();
        pad[pad.length - 1] = 0xFFFFFFAA;
        Path in = dir.resolve("aa.bit");
        Files.write(in, makeBit("xc7a35tcpg236-1", pad, PACKET_WORDS));
        assertEquals(8, Bitstream.readBitstream(in).getPackets().size());
    }

    @Test
    public void unknownOrUnsupportedPartRefused(@TempDir Path dir) throws Exception {
        // p.bit is overwritten on each pass; only the fixed start and end of the message are
        // checked, not the middle.
        for (String part : new String[] {"xc9zz999", "xcku085-flva1517-1-c"}) {
            Path in = dir.resolve("p.bit");
            Files.write(in, makeBit(part, PAD7, PACKET_WORDS));
            RuntimeException e = assertThrows(RuntimeException.class, () -> Bitstream.readBitstream(in));
            assertTrue(e.getMessage().startsWith("ERROR: "));
            assertTrue(e.getMessage().endsWith(" does not support the device " + part + " for bitstream parsing."));
        }
    }
}
