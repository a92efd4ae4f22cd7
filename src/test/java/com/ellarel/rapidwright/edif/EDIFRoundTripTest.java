/*
 * Builds a netlist in code with bus ports in both directions, a net whose name does not match the
 * bit it carries, properties of several types and a leaf named with a slash, then writes it as
 * EDIF and parses it back to check names, bus ranges, connections, property types and library
 * order. writeAndRead does this round trip in memory. The other tests write the same netlist to a
 * file to check that an encrypted netlist lying beside it is found and that a Tcl script written
 * next to a checkpoint lists it again, and check that a fresh netlist given a part carries that
 * part through a write and read.
 */
package com.ellarel.rapidwright.edif;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A netlist built in code, written as EDIF and read back; and a new netlist for a part.
 */
public class EDIFRoundTripTest {

    /**
     * The part name written into every file here and expected back on reading.
     */
    static final String PART = "xcku3p-ffva676-1-e";

    /** top (din[7:0] in, q out) holds u0 of sub (a[0:1] in, y out), which holds the LUT2 "a/b". */
    static EDIFNetlist buildNetlist() {
        EDIFNetlist n = EDIFTools.createNewNetlist("top");
        EDIFLibrary hdi = n.getHDIPrimitivesLibrary();
        EDIFCell lut2 = new EDIFCell(hdi, "LUT2");
        lut2.createPort("I0", EDIFDirection.INPUT, 1);
        lut2.createPort("I1", EDIFDirection.INPUT, 1);
        lut2.createPort("O", EDIFDirection.OUTPUT, 1);

        EDIFCell sub = new EDIFCell(n.getWorkLibrary(), "sub");
        // Declared left 0 to right 1, an ascending bus; it is later looked up by its base name
        // "a".
        sub.createPort("a[0:1]", EDIFDirection.INPUT, 2);
        sub.createPort("y", EDIFDirection.OUTPUT, 1);
        // A slash inside a leaf's name must survive as part of a single instance name.
        EDIFCellInst lut = sub.createChildCellInst("a/b", lut2);
        lut.addProperty("INIT", "4'h8");
        EDIFNet a0 = sub.createNet("a[0]");
        // Index 0 of a[0:1] is bit a[0], matching this net's name.
        new EDIFPortInst(sub.getPort("a"), a0, 0);
        a0.createPortInst("I0", lut);
        EDIFNet a1 = sub.createNet("a_0_");
        // The net named a_0_ carries bit a[1], so the reader must take bits from the port
        // references, not from net names.
        a1.createPortInstFromPortInstName("a[1]", sub, null, true);
        a1.createPortInst("I1", lut);
        EDIFNet y = sub.createNet("y");
        y.createPortInst(sub.getPort("y"));
        y.createPortInst("O", lut);

        EDIFCell top = n.getTopCell();
        // Width 8 makes this din[7:0] when written, a descending bus.
        EDIFPort din = top.createPort("din", EDIFDirection.INPUT, 8);
        top.createPort("q", EDIFDirection.OUTPUT, 1).addProperty("IO_BUFFER", false);
        EDIFCellInst u0 = new EDIFCellInst("u0", sub, top);
        u0.addProperty("DEPTH", 3);
        EDIFNet d6 = new EDIFNet("din[6]", top);
        // Index 1 of din[7:0] counts down from 7, giving bit din[6], as the net's name says.
        new EDIFPortInst(din, d6, 1);
        d6.createPortInst("a[1]", u0);
        EDIFNet q = top.createNet("q");
        q.createPortInst("q", null);
        q.createPortInst("y", u0);
        // Quotes and a percent sign test that string values are escaped on writing and decoded on
        // reading.
        q.addProperty("IOSTANDARD", "LVCMOS18 \"x\" 50%");
        sub.addProperty("KEEP_HIERARCHY", "yes");
        n.addComment("built in code");
        return n;
    }

    static EDIFNetlist writeAndRead(EDIFNetlist n) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null checkpoint path writes only to the stream; PART is written as the design's part
        // property.
        EDIFTools.writeEDIFFile(out, null, n, PART);
        byte[] b = out.toByteArray();
        return EDIFTools.loadEDIFStream(new ByteArrayInputStream(b), b.length);
    }

    @Test
    public void netlistBuiltInCodeSurvivesWriteAndRead() throws Exception {
        EDIFNetlist back = writeAndRead(buildNetlist());

        assertEquals("top", back.getName());
        assertEquals(PART, EDIFTools.getPartName(back));
        assertEquals("[built in code]", back.getComments().toString());
        EDIFCell top = back.getTopCell();
        assertSame(back.getLibrary("work").getCell("top"), top);

        // port arrays and their ranges
        EDIFPort din = top.getPort("din");
        // The width-8 port comes back named with its range, and isLittleEndian is true for 7 down
        // to 0.
        assertEquals("din[7:0]", din.getName());
        assertTrue(din.isBus() && din.isLittleEndian());
        assertEquals(8, din.getWidth());
        EDIFPort a = back.getLibrary("work").getCell("sub").getPort("a[0:1]");
        assertEquals(0, a.getLeft());
        assertEquals(1, a.getRight());
        assertFalse(a.isLittleEndian());

        // hierarchy and connections, member indices mapped to the right bits
        EDIFCellInst u0 = top.getCellInst("u0");
        assertEquals("sub", u0.getCellType().getName());
        // getNet and getInternalNet both find the net under its bracketed name.
        assertSame(top.getNet("din[6]"), top.getInternalNet("din[6]"));
        assertSame(top.getNet("din[6]"), u0.getPortInst("a[1]").getNet());
        EDIFCellInst lut = u0.getCellType().getCellInst("a/b");
        assertEquals("a[0]", lut.getPortInst("I0").getNet().getName());
        assertEquals("a_0_", lut.getPortInst("I1").getNet().getName());
        // On reading, the boundary pin of net a_0_ is bit a[1] of port a, found with a null
        // instance.
        assertEquals("a[1]", u0.getCellType().getNet("a_0_").getPortInst(null, "a[1]").getName());
        assertSame(back.getHDIPrimitivesLibrary().getCell("LUT2"), lut.getCellType());

        // properties with their types
        assertEquals("4'h8", lut.getPropertiesMap().get("INIT").getValue());
        // 4'h8 is read as the hexadecimal value 8.
        assertEquals(8L, lut.getPropertiesMap().get("INIT").getLongValue());
        // The Integer 3 is written as an EDIF integer and the Boolean false as an EDIF boolean, so
        // their types come back.
        assertEquals(EDIFValueType.INTEGER, u0.getProperty("DEPTH").getType());
        assertEquals(3L, u0.getProperty("DEPTH").getLongValue());
        assertEquals(EDIFValueType.BOOLEAN, top.getPort("q").getProperty("IO_BUFFER").getType());
        assertEquals("false", top.getPort("q").getProperty("IO_BUFFER").getValue());
        assertEquals("LVCMOS18 \"x\" 50%", top.getNet("q").getProperty("IOSTANDARD").getValue());
        assertEquals("yes", u0.getCellType().getProperty("KEEP_HIERARCHY").getValue());

        // A library comes after the library its cells instantiate from, though its first cell is unused
        EDIFNetlist n = new EDIFNetlist("order");
        new EDIFCell(n.getWorkLibrary(), "unused");
        EDIFCell user = new EDIFCell(n.getWorkLibrary(), "user");
        // The library name holds a space, and work's cell user instantiates leaf from it, while
        // work's first cell, unused, instantiates nothing.
        new EDIFCellInst("i", new EDIFCell(n.addLibrary(new EDIFLibrary("lib 2")), "leaf"), user);
        n.getDesign().setTopCell(user);
        // lib 2 must be written ahead of work because a cell in work depends on it.
        assertEquals(List.of("lib 2", "work"), writeAndRead(n).getLibraries().stream().map(EDIFLibrary::getName).toList());
    }

    @Test
    public void fileReadBackFindsEncryptedCellsBesideIt(@TempDir Path dir) throws Exception {
        Path edf = dir.resolve("top.edf");
        // A small .edn file placed in the same directory as the netlist written next.
        Files.writeString(dir.resolve("ip.edn"), "(edif ip)");
        try (OutputStream out = Files.newOutputStream(edf)) {
            EDIFTools.writeEDIFFile(out, null, buildNetlist(), PART);
        }
        EDIFNetlist back = EDIFTools.readEdifFile(edf, 1);
        assertNotNull(back.getCellInstFromHierName("u0/a/b"));
        // Reading records exactly one encrypted cell, the path to the .edn beside top.edf.
        assertEquals(1, back.getEncryptedCells().size());
        assertTrue(back.getEncryptedCells().get(0).endsWith("ip.edn"));

        // Writing it beside a checkpoint leaves a Tcl script that names the encrypted cell again
        Path dcp = dir.resolve("out.dcp");
        // The stream's content is discarded; passing the checkpoint path leaves out_load.tcl
        // beside it, which the next lines read.
        EDIFTools.writeEDIFFile(new ByteArrayOutputStream(), dcp, back, PART);
        EDIFNetlist other = EDIFTools.createNewNetlist("x");
        other.addTclLoadEncryptedCells(dir.resolve("out_load.tcl"));
        // Loading that script into another netlist yields the same list of encrypted cells.
        assertEquals(back.getEncryptedCells(), other.getEncryptedCells());
    }

    @Test
    public void newNetlistForAPartCarriesThePart() throws Exception {
        EDIFNetlist n = EDIFTools.createNewNetlist("design_1");
        // This step puts the PART property on a netlist that has none.
        EDIFTools.ensureCorrectPartInEDIF(n, PART);
        assertEquals(PART, EDIFTools.getPartName(n));
        assertEquals("design_1", n.getTopCell().getName());
        assertNotNull(n.getLibrary("hdi_primitives"));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With a null part, the PART written comes from the netlist itself.
        EDIFTools.writeEDIFFile(out, null, n, null);
        String text = out.toString(StandardCharsets.UTF_8);
        assertTrue(text.contains("(property PART (string \"" + PART + "\"))"), text);
        // A length of 0 is passed here, and the text still parses with its part intact.
        EDIFNetlist back = EDIFTools.loadEDIFStream(new ByteArrayInputStream(out.toByteArray()), 0);
        assertEquals(PART, EDIFTools.getPartName(back));
    }
}
