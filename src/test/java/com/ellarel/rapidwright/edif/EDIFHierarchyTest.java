/*
 * Builds a two-level netlist and checks lookups by slash-separated hierarchical name, the climb
 * from a net to its top-most alias, the mapping of logical pins to physical nets of a Design,
 * constant nets, and change tracking with renaming. build() wires the hierarchy that every test
 * uses, and designWithNets wraps it in a Design holding empty physical nets of the given names.
 * The instance named "x/y" checks that a slash inside one instance name is not split into two
 * levels.
 */
package com.ellarel.rapidwright.edif;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.ellarel.rapidwright.design.Design;
import com.ellarel.rapidwright.design.Net;
import com.ellarel.rapidwright.design.NetType;
import com.ellarel.rapidwright.util.Pair;

/**
 * Hierarchical lookups of instances, nets and port instances, parent nets, and the netlist's
 * change tracking.
 */
public class EDIFHierarchyTest {

    /**
     * top: port din -> net top_in -> u1/I ; u1 (mid): net n_in from port I to u2/I, u2 (LUT1)
     * drives n_out to port O -> top net top_out -> instance "x/y" (a flattened name) of LUT1.
     */
    static EDIFNetlist build() {
        // The new netlist supplies the work library, its top cell and the hdi primitives library
        // used below.
        EDIFNetlist n = EDIFTools.createNewNetlist("top");
        EDIFCell lut1 = new EDIFCell(n.getHDIPrimitivesLibrary(), "LUT1");
        lut1.createPort("I0", EDIFDirection.INPUT, 1);
        lut1.createPort("O", EDIFDirection.OUTPUT, 1);
        EDIFCell mid = new EDIFCell(n.getWorkLibrary(), "mid");
        mid.createPort("I", EDIFDirection.INPUT, 1);
        mid.createPort("O", EDIFDirection.OUTPUT, 1);
        EDIFCellInst u2 = mid.createChildCellInst("u2", lut1);
        EDIFNet nIn = mid.createNet("n_in");
        // A null instance makes this a port instance on mid's own boundary port I, linking it to
        // u2's input.
        nIn.createPortInst("I", null);
        nIn.createPortInst("I0", u2);
        EDIFNet nOut = mid.createNet("n_out");
        nOut.createPortInst("O", u2);
        nOut.createPortInst("O", null);

        EDIFCell top = n.getTopCell();
        top.createPort("din", EDIFDirection.INPUT, 1);
        EDIFCellInst u1 = top.createChildCellInst("u1", mid);
        // This flattened name holds a slash, so a lookup of "x/y" must find this single top-level
        // instance.
        EDIFCellInst xy = top.createChildCellInst("x/y", lut1);
        EDIFNet topIn = top.createNet("top_in");
        topIn.createPortInst(top.getPort("din"));
        topIn.createPortInst("I", u1);
        EDIFNet topOut = top.createNet("top_out");
        topOut.createPortInst("O", u1);
        topOut.createPortInst("I0", xy);
        return n;
    }

    /** A design around the netlist with physical nets of the given names */
    static Design designWithNets(EDIFNetlist n, String... netNames) {
        Design d = new Design();
        d.setNetlist(n);
        for (String name : netNames) {
            // Each physical Net starts empty; getPhysicalNetFromPin later finds one by its parent
            // net name.
            d.addNet(new Net(name));
        }
        return d;
    }

    @Test
    public void lookupsByFullNameAndParentNets() {
        EDIFNetlist n = build();
        assertEquals("u2", n.getCellInstFromHierName("u1/u2").getName());
        // The empty name resolves to the top instance, whose full hierarchical name is empty.
        assertEquals("x/y", n.getHierCellInstFromName("x/y").getFullHierarchicalInstName());
        assertEquals("", n.getHierCellInstFromName("").getFullHierarchicalInstName());
        // A missing child gives null rather than an exception.
        assertNull(n.getCellInstFromHierName("u1/u3"));

        EDIFHierNet inner = n.getHierNetFromName("u1/n_in");
        assertEquals("u1", inner.getHierarchicalInstName());
        assertEquals("u1/n_in", inner.getHierarchicalNetName());

        EDIFHierPortInst pin = n.getHierPortInstFromName("u1/u2/I0");
        assertEquals("u1/u2", pin.getFullHierarchicalInstName());
        assertEquals("LUT1", pin.getCellType().getName());
        // The pin's net is n_in in u1's scope, equal to the net looked up by the name "u1/n_in".
        assertEquals(inner, pin.getHierarchicalNet());
        EDIFHierPortInst topPort = n.getHierPortInstFromName("din");
        assertTrue(topPort.getPortInst().isTopLevelPort());
        assertEquals("top_in", topPort.getHierarchicalNet().getHierarchicalNetName());

        // the parent net is the top-most alias; a top net is its own parent
        assertEquals("top_in", n.getParentNet(inner).getHierarchicalNetName());
        // u1/n_out leaves mid through port O and joins top_out at the top.
        assertEquals("top_out", n.getParentNetName("u1/n_out"));
        assertEquals("top_out", n.getParentNetName("top_out"));
        assertNull(n.getParentNetName("u1/none"));
        Design d = designWithNets(n, "top_out");
        Net topOut = d.getNet("top_out");
        // u2's O inside u1 lies on n_out, whose parent top_out names the physical net in d.
        assertSame(topOut, n.getPhysicalNetFromPin("u1", n.getCellInstFromHierName("u1/u2").getPortInst("O"), d));

        // the leaf pins of a net cover all its aliases
        List<EDIFHierPortInst> pins = n.getPhysicalPins(topOut);
        // The leaves are u2's O in u1 and x/y's I0; u1's own O port is not a leaf, and sorting
        // makes the check independent of order.
        assertEquals("[u1/u2/O, x/y/I0]", pins.stream().map(Object::toString).sorted().toList().toString());

        // partial resolution leaves the unresolved rest
        Pair<List<EDIFCellInst>, String> p = n.getHierObject("u1/zz/q");
        // "u1/zz/q" resolves two instances, the top instance at index 0 and u1 at index 1, leaving
        // "zz/q" unresolved.
        assertEquals(2, p.getFirst().size());
        assertSame(n.getCellInstFromHierName("u1"), p.getFirst().get(1));
        assertEquals("zz/q", p.getSecond());
        // A fully resolved path leaves no unresolved rest.
        assertNull(n.getHierObject("x/y").getSecond());
    }

    @Test
    public void constantNetsMapToTheStaticPhysicalNets() {
        EDIFNetlist n = build();
        EDIFCell mid = n.getWorkLibrary().getCell("mid");
        // The first call creates <const1> in mid and the second returns that same net.
        EDIFNet one = EDIFTools.getStaticNet(NetType.VCC, mid, n);
        assertSame(one, EDIFTools.getStaticNet(NetType.VCC, mid, n));
        assertEquals("<const1>", one.getName());
        EDIFPortInst i0 = one.createPortInst("I0", mid.createChildCellInst("u3", n.getHDIPrimitivesLibrary().getCell("LUT1")));
        Design d = designWithNets(n);
        // The design has no named nets, yet a pin on <const1> maps to its VCC net.
        assertSame(d.getVccNet(), n.getPhysicalNetFromPin("u1", i0, d));
        EDIFTools.getStaticNet(NetType.GND, n.getTopCell(), n);
        // Asking for GND in the top cell creates a top-level GND instance with output pin G.
        assertEquals("G", n.getCellInstFromHierName("GND").getPortInst("G").getName());
    }

    @Test
    public void changesAreTrackedAndRenamesReachTheTop() {
        EDIFNetlist n = build();
        EDIFCell mid = n.getWorkLibrary().getCell("mid");
        // With tracking still off, adding a net marks no cell as modified.
        mid.createNet("untracked");
        assertTrue(n.getModifiedCells().isEmpty());
        n.setTrackCellChanges(true);
        // u2's O pin lies on n_out; removing mid's boundary port O from that net changes mid, so
        // mid is recorded.
        n.getCellInstFromHierName("u1/u2").getPortInst("O").getNet().removePortInst(null, "O");
        assertEquals("[mid]", n.getModifiedCells().toString());

        // Renaming updates the top cell's key in the work library, the design name and the top
        // instance name.
        n.renameNetlistAndTopCell("renamed");
        assertSame(n.getTopCell(), n.getWorkLibrary().getCell("renamed"));
        assertEquals("renamed", n.getDesign().getName());
        assertEquals("renamed", n.getTopCellInst().getName());
    }
}
