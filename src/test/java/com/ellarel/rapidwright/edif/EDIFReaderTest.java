/*
 * Parses a hand-written EDIF text and checks that renamed names, escaped comments, typed
 * properties, array members and references to a library defined later come out as expected.
 * Variants of the same text with one fault each must raise IOException, and the tests check that
 * the message names the fault and, for a bad cell reference, gives the line. read() feeds the text
 * to loadEDIFStream as UTF-8 bytes together with its byte count.
 */
package com.ellarel.rapidwright.edif;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * A hand-written EDIF file, and the reader's error paths.
 */
public class EDIFReaderTest {

    /** Mixed-case keywords, "&" ids, renames, %n% escapes, a member portRef, a cell used before it is defined */
    static final String HAND_WRITTEN = String.join("\n",
            "(edif counter",
            "  (edifVersion 2 0 0) (edifLevel 0) (keywordMap (keywordLevel 0))",
            "  (status (written (timeStamp 2024 1 2 3 4 5) (comment \"hand %34%made%34%\")))",
            "  (library work (edifLevel 0) (technology (numberDefinition))",
            "    (cell counter (cellType GENERIC)",
            "      (view netlist (viewType NETLIST)",
            "        (interface",
            "          (port (array (rename cnt \"cnt[3:0]\") 4) (direction OUTPUT))",
            "          (port &1clk (direction INPUT)))",
            "        (contents",
            "          (instance (rename r_2_ \"r[2]\") (viewRef netlist (cellRef FDRE (libraryRef hdi_primitives)))",
            "            (property INIT (string \"1'b1\")) (property IS_C_INVERTED (boolean (false))))",
            "          (net &1clk (joined (portRef &1clk) (portRef C (instanceRef r_2_))))",
            "          (net (rename cnt_2_ \"cnt[2]\") (joined (portRef (member cnt 1)) (portRef Q (instanceRef r_2_)))",
            "            (property MARK (integer -4)))))))",
            "  (Library hdi_primitives (edifLevel 0) (technology (numberDefinition))",
            "    (cell FDRE (cellType GENERIC)",
            "      (view netlist (viewType NETLIST)",
            "        (interface (port Q (direction OUTPUT)) (port C (direction INPUT))))))",
            "  (design counter (cellRef counter (libraryRef work))",
            "    (property PART (string \"xcku3p-ffva676-1-e\"))))");

    static EDIFNetlist read(String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        // The second argument is the stream's length in bytes.
        return EDIFTools.loadEDIFStream(new ByteArrayInputStream(b), b.length);
    }

    @Test
    public void handWrittenFileIsRead() throws IOException {
        EDIFNetlist n = read(HAND_WRITTEN);
        // The %34% escapes in the comment string come back as double quotes.
        assertEquals("[hand \"made\"]", n.getComments().toString());
        // The part comes from the PART property on the design form.
        assertEquals("xcku3p-ffva676-1-e", EDIFTools.getPartName(n));
        EDIFCell top = n.getTopCell();
        assertEquals("counter", top.getName());
        // The instance is stored under its rename "r[2]", not the EDIF id r_2_.
        EDIFCellInst r = top.getCellInst("r[2]");
        // FDRE is referenced before the hdi_primitives library appears in the text, yet it
        // resolves to that library's cell.
        assertSame(n.getLibrary("hdi_primitives").getCell("FDRE"), r.getCellType());
        assertEquals("1'b1", r.getProperty("INIT").getValue());
        // A boolean (false) property is kept as the text "false".
        assertEquals("false", r.getProperty("IS_C_INVERTED").getValue());
        // &1clk names the port "1clk"; member 1 of cnt[3:0] is bit cnt[2]
        assertSame(top.getNet("1clk"), r.getPortInst("C").getNet());
        // The net's boundary port reference is found with a null instance.
        assertEquals("1clk", top.getNet("1clk").getPortInst(null, "1clk").getName());
        // Member 1 of cnt[3:0] counts from the left, 3, 2, ..., so it is bit cnt[2], matching the
        // net's rename.
        EDIFNet cnt2 = top.getNet("cnt[2]");
        assertSame(cnt2, top.getInternalNet("cnt[2]"));
        assertSame(cnt2, r.getPortInst("Q").getNet());
        // An integer property reads back as a long, with its sign.
        assertEquals(-4L, cnt2.getProperty("MARK").getLongValue());
    }

    @Test
    public void malformedFilesAreRejectedWithTheLine() {
        // unbalanced parenthesis
        IOException e = assertThrows(IOException.class, () -> read(HAND_WRITTEN.substring(0, HAND_WRITTEN.length() - 1)));
        assertTrue(e.getMessage().contains("unclosed"), e.getMessage());
        // A stray ')' after the end is rejected as well.
        assertThrows(IOException.class, () -> read(HAND_WRITTEN + ")"));
        // unknown cell, instance and port references, and a member outside the array
        e = assertThrows(IOException.class, () -> read(HAND_WRITTEN.replace("(cellRef FDRE", "(cellRef FDCE")));
        assertTrue(e.getMessage().startsWith("EDIF line 11:") && e.getMessage().contains("FDCE"), e.getMessage());
        // The replacement hits both instanceRef r_2_ references in the nets.
        e = assertThrows(IOException.class, () -> read(HAND_WRITTEN.replace("(instanceRef r_2_)))", "(instanceRef r_3_)))")));
        assertTrue(e.getMessage().contains("unknown instance r_3_"), e.getMessage());
        e = assertThrows(IOException.class, () -> read(HAND_WRITTEN.replace("(portRef Q", "(portRef D")));
        // FDRE declares only Q and C, so a reference to D fails.
        assertTrue(e.getMessage().contains("has no port D"), e.getMessage());
        e = assertThrows(IOException.class, () -> read(HAND_WRITTEN.replace("(member cnt 1)", "(member cnt 4)")));
        // cnt has four members, 0 to 3, so member 4 is out of range.
        assertTrue(e.getMessage().contains("out of range"), e.getMessage());
        // not EDIF at all
        assertThrows(IOException.class, () -> read("(design x)"));
        // A string with no closing quote cannot be tokenised.
        assertThrows(IOException.class, () -> read("\"unterminated"));
    }
}
