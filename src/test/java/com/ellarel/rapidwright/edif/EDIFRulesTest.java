/*
 * Checks netlist rules on small hand-built netlists: names that must be escaped survive a write
 * and read, bus bit names map to indices counted from the left end of the range, sized literal
 * strings read as longs, a macro primitive expands into its inner primitives and collapses back,
 * and a cell moves between netlists with the cells it instantiates. Each test builds its own
 * netlist, taking the write-and-read step from EDIFRoundTripTest and a hierarchy and design from
 * EDIFHierarchyTest.
 */
package com.ellarel.rapidwright.edif;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ellarel.rapidwright.design.Design;
import com.ellarel.rapidwright.device.Series;

/**
 * Identifier escaping, bus port bits, property numbers, macro expansion and collapse, and
 * copying cells between netlists.
 */
public class EDIFRulesTest {

    @Test
    public void namesAreEscapedToLegalIdentifiers() throws Exception {
        // names that escape to the same id, or that start with a digit or "_", stay apart
        // through a write and read
        String[] names = {"a[0]", "a_0_", "a.0.", "1a/b", "_x"};
        // Each name becomes a one-bit input port of the top cell, plus a net of the same name;
        // createPortInst(s, null) joins that net to the cell's own port s rather than to an
        // instance.
        EDIFNetlist n = EDIFTools.createNewNetlist("t");
        EDIFCell top = n.getTopCell();
        for (String s : names) {
            top.createPort(s, EDIFDirection.INPUT, 1);
            top.createNet(s).createPortInst(s, null);
        }
        EDIFCell back = EDIFRoundTripTest.writeAndRead(n).getTopCell();
        for (String s : names) {
            // The net found by name must be the same object as the one reached through the port of
            // that name, so port and net both came back under their original names and still
            // joined.
            assertSame(back.getNet(s), back.getInternalNet(s), s);
            assertEquals(s, back.getInternalNet(s).getName());
        }
    }

    @Test
    public void busBitsMapToPositionsFromTheLeft() {
        EDIFCell c = new EDIFCell(null, "c");
        EDIFPort down = c.createPort("d[7:0]", EDIFDirection.INPUT, 8);
        EDIFPort up = c.createPort("u", EDIFDirection.OUTPUT, 4);
        EDIFPort bit = c.createPort("s[3]", EDIFDirection.INPUT, 1);
        // A plain name with width 4 gets its range appended as [3:0].
        assertEquals("u[3:0]", up.getName());
        // In the descending range [7:0], index 0 is bit 7 and index 1 is bit 6.
        assertEquals("d[6]", down.getPortInstNameFromPort(1));
        // s[3] is a one-bit port whose name only contains brackets, so it is no bus and index -1
        // gives its name back unchanged.
        assertEquals("s[3]", bit.getPortInstNameFromPort(-1));
        assertFalse(bit.isBus());
        // A bus is found by its base name or its full name, but a different range such as d[6:0]
        // matches nothing.
        assertSame(down, c.getPort("d"));
        assertSame(down, c.getPort("d[7:0]"));
        assertNull(c.getPort("d[6:0]"));

        EDIFNet net = new EDIFNet("n", c);
        // Counting from the left of [7:0] (7→0, 6→1, 5→2), d[5] has index 2; the pin of the
        // one-bit port s[3] gets -1.
        assertEquals(2, net.createPortInstFromPortInstName("d[5]", c, null, true).getIndex());
        assertEquals(-1, net.createPortInstFromPortInstName("s[3]", c, null, true).getIndex());
        // d[8] lies outside [7:0]; the last argument chooses between null (false) and an exception
        // (true).
        assertNull(net.createPortInstFromPortInstName("d[8]", c, null, false));
        assertThrows(RuntimeException.class, () -> net.createPortInstFromPortInstName("d[8]", c, null, true));
        // A pin on the cell's own bit d[5] makes the net that bit's internal net, and removing the
        // pin with a null instance undoes this.
        assertSame(net, c.getInternalNet("d[5]"));
        assertEquals("d[5]", net.removePortInst(null, "d[5]").getName());
        assertNull(c.getInternalNet("d[5]"));
    }

    @Test
    public void propertyValuesReadAsNumbers() {
        // Sixty-four one bits fill the whole long, so the value reads as -1; 4'b1010 is binary for
        // 10 and 8'd255 decimal for 255.
        assertEquals(-1L, new EDIFPropertyValue("64'hFFFFFFFFFFFFFFFF", EDIFValueType.STRING).getLongValue());
        assertEquals(10L, new EDIFPropertyValue("4'b1010", EDIFValueType.STRING).getLongValue());
        assertEquals(255L, new EDIFPropertyValue("8'd255", EDIFValueType.STRING).getLongValue());
        // A boolean true reads as 1, while a word with no number in it throws
        // NumberFormatException.
        assertEquals(1L, new EDIFPropertyValue("true", EDIFValueType.BOOLEAN).getLongValue());
        assertThrows(NumberFormatException.class, () -> new EDIFPropertyValue("ASYNC", EDIFValueType.STRING).getLongValue());
    }

    @Test
    public void macroPrimitivesExpandAndCollapse() throws Exception {
        EDIFNetlist n = EDIFTools.createNewNetlist("top");
        EDIFCell ibuf = new EDIFCell(n.getHDIPrimitivesLibrary(), "IBUF");
        ibuf.createPort("I", EDIFDirection.INPUT, 1);
        ibuf.createPort("O", EDIFDirection.OUTPUT, 1);
        EDIFCell top = n.getTopCell();
        top.createPort("pad", EDIFDirection.INPUT, 1);
        EDIFCellInst b = top.createChildCellInst("b", ibuf);
        EDIFNet pad = top.createNet("pad");
        pad.createPortInst(top.getPort("pad"));
        pad.createPortInst("I", b);

        // the UltraScale+ IBUF macro: INBUF_INST (INBUF) and IBUFCTRL_INST (IBUFCTRL)
        n.expandMacroUnisims(Series.UltraScalePlus);
        // Expansion fills the IBUF cell itself with the macro's two inner instances; the instance
        // b stays as it was.
        assertEquals(2, ibuf.getCellInsts().size());
        EDIFCell inbuf = n.getHDIPrimitivesLibrary().getCell("INBUF");
        // The inner INBUF is a cell of this netlist's own primitives library, not the cell in the
        // macro library from Design.getMacroPrimitives, and b/INBUF_INST resolves to it.
        assertNotSame(Design.getMacroPrimitives(Series.UltraScalePlus).getCell("IBUF").getCellInst("INBUF_INST").getCellType(), inbuf);
        assertSame(inbuf, n.getCellInstFromHierName("b/INBUF_INST").getCellType());
        // The pin b/I now has connections inside the macro, but its parent net is still the top
        // net pad.
        assertEquals("pad", n.getParentNetName("b/I"));
        Design d = EDIFHierarchyTest.designWithNets(n, "pad");
        // The physical pin of net pad is reached by descending through the expanded macro to the
        // PAD pin of INBUF_INST.
        assertEquals("[b/INBUF_INST/PAD]", n.getPhysicalPins(d.getNet("pad")).toString());
        // Expanding an already expanded macro adds nothing, so there are still two instances.
        n.expandMacroUnisims(Series.UltraScalePlus);
        assertEquals(2, ibuf.getCellInsts().size());

        // Collapsing turns IBUF back into a leaf, drops INBUF and IBUFCTRL from the library and
        // keeps the same IBUF object.
        n.collapseMacroUnisims(Series.UltraScalePlus);
        assertTrue(ibuf.isLeafCellOrBlackBox());
        assertNull(n.getHDIPrimitivesLibrary().getCell("INBUF"));
        assertNull(n.getHDIPrimitivesLibrary().getCell("IBUFCTRL"));
        assertSame(ibuf, n.getHDIPrimitivesLibrary().getCell("IBUF"));
        // The Series 7 macro library has no IBUF, so the macro depends on the series that is
        // passed in.
        assertNull(Design.getMacroPrimitives(Series.Series7).getCell("IBUF"));
    }

    @Test
    public void cellsAreCopiedOrMovedWithTheirSubCells() {
        EDIFNetlist src = EDIFHierarchyTest.build();
        EDIFNetlist dst = EDIFTools.createNewNetlist("dst");
        // The destination already holds a LUT1 with the same port names, so the copy must bind to
        // it instead of bringing a LUT1 over from the source.
        EDIFCell lut1 = new EDIFCell(dst.getHDIPrimitivesLibrary(), "LUT1");
        lut1.createPort("I0", EDIFDirection.INPUT, 1);
        lut1.createPort("O", EDIFDirection.OUTPUT, 1);

        EDIFCell mid = src.getWorkLibrary().getCell("mid");
        EDIFCell copy = dst.copyCellAndSubCells(mid);
        assertNotSame(mid, copy);
        assertSame(copy, dst.getWorkLibrary().getCell("mid"));
        // the copy instantiates the destination's own LUT1, with its ports
        EDIFCellInst u2 = copy.getCellInst("u2");
        assertSame(lut1, u2.getCellType());
        // The copied pin refers to the destination LUT1's own port object, so ports are linked
        // again by name.
        assertSame(lut1.getPort("O"), u2.getPortInst("O").getPort());
        // Inside the copy, n_in is still the internal net of port I, so the links between ports
        // and nets carry over.
        assertSame(copy.getNet("n_in"), copy.getInternalNet("I"));

        // Each cell of the source work library gets the prefix m_, so top becomes m_top and mid
        // becomes m_mid, names the destination does not hold yet.
        src.getWorkLibrary().uniqueifyCellsWithPrefix("m_");
        EDIFCell moved = dst.migrateCellAndSubCells(src.getTopCell());
        // Migration moves the cell objects themselves: the returned cell is the source top, now in
        // the destination work library together with its sub-cell m_mid.
        assertSame(src.getTopCell(), moved);
        assertSame(moved, dst.getWorkLibrary().getCell("m_top"));
        assertSame(dst.getWorkLibrary(), dst.getWorkLibrary().getCell("m_mid").getLibrary());
        // The instance x/y binds to the destination's LUT1, just as u2 did in the copy.
        assertSame(lut1, moved.getCellInst("x/y").getCellType());
    }
}
