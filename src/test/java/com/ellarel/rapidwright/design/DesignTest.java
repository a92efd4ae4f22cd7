/*
 * Exercises Design against the device that TestDevice loads once. Each test builds a fresh Design
 * named "top" through newDesign, so tests share only the static Device. Tests create site
 * instances, cells and nets through the Design API, then check each link from both ends, such as a
 * cell found from its SiteInst and BEL, or a net found from a site wire. findRoute supplies real
 * interconnect PIPs between two nodes, so routing can be added to a net and then trimmed when a
 * sink is removed. Later tests cover IO buffer helpers, XDC constraint groups, design properties,
 * change tracking and BEL attribute storage.
 */
package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.TestDevice;
import com.ellarel.rapidwright.device.BEL;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.PIP;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SitePIPStatus;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.edif.EDIFNet;
import com.ellarel.rapidwright.edif.EDIFPortInst;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The design jobs on the stand-in device: design, site instances, cells, nets, IO helpers,
 * constraints, properties, change tracking and BEL attributes.
 */
public class DesignTest {

    /**
     * Loaded once before any test by load and shared by all of them; tests compare it by identity
     * with the device a Design resolves from its part name.
     */
    static Device device;

    @BeforeAll
    static void load() {
        device = TestDevice.load();
    }

    /**
     * Each call returns a new, independent Design for the test part with a top cell named "top",
     * so no design state carries over between tests.
     */
    static Design newDesign() {
        return new Design("top", TestDevice.PART);
    }

    /** Finds PIPs from one node to another by a breadth-first search over downhill PIPs */
    static List<PIP> findRoute(Node from, Node to) {
        // Maps every node seen to the PIP that first reached it. The start node maps to null, and
        // that null is what ends the walk back along the path.
        Map<Node, PIP> reachedBy = new HashMap<>();
        ArrayDeque<Node> queue = new ArrayDeque<>();
        queue.add(from);
        reachedBy.put(from, null);
        // Nodes leave the queue in order of PIP count from the start, so the first time the target
        // is polled its recorded chain is a shortest one; if the queue empties first, the target
        // is unreachable and null is returned.
        while (!queue.isEmpty()) {
            Node n = queue.poll();
            if (n.equals(to)) {
                List<PIP> path = new ArrayList<>();
                // Walks back from the target: each PIP's start node leads to the PIP that reached
                // it, until the start node's null entry ends the loop. When from equals to, the
                // body never runs and an empty list is returned.
                for (PIP p = reachedBy.get(n); p != null; p = reachedBy.get(p.getStartNode())) {
                    path.add(p);
                }
                // The walk back collects PIPs target first, so reversing puts them in
                // source-to-sink order.
                Collections.reverse(path);
                return path;
            }
            for (PIP p : n.getAllDownhillPIPs()) {
                Node next = p.getEndNode();
                // containsKey is needed rather than a null check on get, because the start node is
                // stored with a null value; a node is queued at most once.
                if (!reachedBy.containsKey(next)) {
                    reachedBy.put(next, p);
                    queue.add(next);
                }
            }
        }
        return null;
    }

    @Test
    void createDesignForPart() {
        Design d = newDesign();
        assertEquals(TestDevice.PART, d.getPartName());
        assertSame(device, d.getDevice());
        assertSame(device, d.getNetlist().getDevice());
        assertEquals("top", d.getTopEDIFCell().getName());
        d.setPartName(TestDevice.PART);
        // Setting the same part again is accepted, but switching an existing Design to a different
        // part throws.
        assertThrows(RuntimeException.class, () -> d.setPartName("xc7a35tcpg236-1"));
    }

    @Test
    void siteInstances() {
        Design d = newDesign();
        Site s0 = device.getSite("SLICE_X0Y0");
        Site s1 = device.getSite("SLICE_X0Y1");
        SiteInst si = d.createSiteInst(s0);
        assertSame(si, d.getSiteInstFromSite(s0));
        // A second instance on an occupied site comes back as null, and the first stays in place;
        // the by-name overload throws instead for the same occupied site.
        assertNull(d.createSiteInst("other", SiteTypeEnum.SLICEL, s0));
        assertThrows(RuntimeException.class, () -> d.createSiteInst("SLICE_X0Y0"));

        // Renaming rekeys the name lookup: the new name finds the instance and the old
        // site-derived name no longer does.
        assertTrue(d.renameSiteInst(si, "si"));
        assertSame(si, d.getSiteInst("si"));
        assertNull(d.getSiteInst("SLICE_X0Y0"));

        // Moving the instance frees the old site and registers it under the new site's name, so
        // the site lookup follows placement.
        si.place(s1);
        assertFalse(d.isSiteUsed(s0));
        assertSame(si, d.getSiteInstFromSiteName("SLICE_X0Y1"));

        // Removal clears both the name lookup and the site's used state.
        assertTrue(d.removeSiteInst(si));
        assertNull(d.getSiteInst("si"));
        assertFalse(d.isSiteUsed(s1));
    }

    @Test
    void createPlaceCopyAndRemoveCells() {
        Design d = newDesign();
        // The last argument is a name=value property string, read back as INIT 1'b1. FDRE's
        // logical R pin lands on the SR BEL pin, while D maps to D.
        Cell ff = d.createAndPlaceCell("ff", Unisim.FDRE, "SLICE_X0Y0/AFF", "INIT=1'b1");
        SiteInst si = d.getSiteInstFromSiteName("SLICE_X0Y0");
        assertSame(ff, si.getCell("AFF"));
        assertEquals("D", ff.getLogicalPinMapping("D"));
        assertEquals("SR", ff.getPhysicalPinMapping("R"));
        assertEquals("1'b1", ff.getProperties().get("INIT").getValue());

        // An existing cell placed with the pin mappings of its type; a taken BEL is refused
        Cell lut = d.createCell("lut", Unisim.LUT1);
        // Placement applies the LUT1 pin map, so physical A1 carries logical I0.
        assertTrue(d.placeCell(lut, device.getSite("SLICE_X0Y0"), si.getBEL("A6LUT")));
        assertEquals("I0", lut.getLogicalPinMapping("A1"));
        assertFalse(d.placeCell(d.createCell("lut2", Unisim.LUT1), si.getSite(), si.getBEL("A6LUT")));

        // Remove the cell, then copy it back into its place under a new name
        assertSame(ff, d.removeCell("ff"));
        assertNull(si.getCell("AFF"));
        Cell copy = d.copyCell(ff, "ff_copy");
        assertSame(copy, si.getCell("AFF"));
        assertEquals("1'b1", copy.getProperties().get("INIT").getValue());
        // The copy also gets a logical cell instance of type FDRE under its new name in the
        // netlist.
        assertEquals("FDRE", d.getNetlist().getCellInstFromHierName("ff_copy").getCellType().getName());
    }

    @Test
    void netsPinsPipsAndSiteRouting() {
        Design d = newDesign();
        Cell ff = d.createAndPlaceCell("ff", Unisim.FDRE, "SLICE_X0Y0/AFF");
        Cell ff2 = d.createAndPlaceCell("ff2", Unisim.FDRE, "SLICE_X0Y1/AFF");
        Net n = d.createNet("q");
        // connect resolves a cell pin through the cell's BEL to a site pin: Q of the flip-flop on
        // AFF exits on AQ.
        SitePinInst src = n.connect(ff, "Q");
        // The D input is reached from the AX site pin through the flip-flop's input mux
        SitePinInst snk = n.connect(ff2, "D");
        assertEquals("AQ", src.getName());
        assertEquals("AX", snk.getName());
        assertSame(src, n.getSource());
        // Fan-out counts sink pins only, so one source and one sink give 1.
        assertEquals(1, n.getFanOut());
        // toStringFull lists each pin with its direction and quoted site name.
        assertTrue(n.toStringFull().contains("output \"SLICE_X0Y0\" AQ"));

        // The route runs between the nodes behind the two site pins; findRoute returns null only
        // when no downhill path exists.
        List<PIP> route = findRoute(src.getConnectedNode(), snk.getConnectedNode());
        assertNotNull(route);
        for (PIP p : route) n.addPIP(p);
        assertTrue(n.hasPIPs());
        // Removing the sink trims its routing back to the source
        assertTrue(n.removePin(snk, true));
        // removePin with true also drops the PIPs that only fed the removed sink; with no sink
        // left, no PIPs remain.
        assertEquals(0, n.getFanOut());
        assertFalse(n.hasPIPs());
        // The sink pin stays on its site without a net, and connect takes it back into the net
        assertSame(snk, n.connect(ff2, "D"));
        assertTrue(n.getPins().contains(snk));
        assertEquals(1, n.getFanOut());

        // Static nets
        Net vcc = d.getVccNet();
        assertEquals(Net.VCC_NET, vcc.getName());
        assertTrue(vcc.isVCCNet() && vcc.isStaticNet());
        assertSame(d.getGndNet(), d.getStaticNet(NetType.GND));
        // A pin built directly rather than through connect, to check that the VCC net accepts and
        // releases it like any other net; afterwards the net has no sinks.
        SitePinInst a1 = new SitePinInst(false, "A1", ff2.getSiteInst());
        assertTrue(vcc.addPin(a1) && vcc.removePin(a1));
        assertEquals(0, vcc.getFanOut());

        // Site routing from the cells' pin mappings, then unrouted
        SiteInst si = ff.getSiteInst();
        // After routeSite, the AQ site wire belongs to net q, which the flip-flop drives through
        // Q; unrouteSite then clears every wire-to-net entry.
        si.routeSite();
        assertSame(n, si.getNetFromSiteWire("AQ"));
        si.unrouteSite();
        assertTrue(si.getSiteWireToNetMap().isEmpty());

        // An intra-site net from a site pin through the flip-flop input mux
        Net x = d.createNet("x");
        // Routing from the AX pin to the AFF D pin turns on the BYP input of the FFMUXA1 site PIP
        // and claims its output wire; unrouting turns the PIP off and frees the wire.
        assertTrue(si.routeIntraSiteNet(x, si.getBELPin("AX", "AX"), si.getBELPin("AFF", "D")));
        assertSame(x, si.getNetFromSiteWire("FFMUXA1_OUT1"));
        assertEquals(SitePIPStatus.ON, si.getSitePIPStatus(si.getSitePIP("FFMUXA1", "BYP")));
        assertTrue(si.unrouteIntraSiteNet(si.getBELPin("AX", "AX"), si.getBELPin("AFF", "D")));
        assertEquals(SitePIPStatus.OFF, si.getSitePIPStatus(si.getSitePIP("FFMUXA1", "BYP")));
        assertNull(si.getNetFromSiteWire("FFMUXA1_OUT1"));
    }

    @Test
    void renamedNetKeepsOneEntryInItsSiteInsts() {
        Design d = newDesign();
        SiteInst si = d.createSiteInst("SLICE_X0Y0");
        Net n = d.createNet("a");
        n.createPin("AX", si);
        // After a rename, the site instance must hold the net once under its new name, not a stale
        // entry beside it: one connected net, one site wire AX.
        assertTrue(n.updateName("b"));
        assertSame(n, d.getNet("b"));
        assertEquals(1, si.getConnectedNets().size());
        assertEquals(List.of("AX"), si.getSiteWiresOfNet(n));
    }

    @Test
    void ioHelpers() {
        Design d = newDesign();
        // Creates the top-level port din and places an input buffer at pad AD10 with the given I/O
        // standard; the test expects site IOB_X0Y0 and BEL IBUFCTRL.
        Cell ibuf = d.createAndPlaceIOB("din", PinType.IN, "AD10", "LVCMOS18");
        assertEquals("IOB_X0Y0", ibuf.getSite().getName());
        assertEquals("IBUFCTRL", ibuf.getBELName());
        assertNotNull(d.getTopEDIFCell().getPort("din"));

        // An output buffer with its net: the OBUF's I pin is attached to the logical net once
        Net portNet = d.createNet("dout_int");
        EDIFNet logNet = portNet.getLogicalNet();
        Cell obuf = d.createAndPlaceIOB("dout", PinType.OUT, "AE10", "LVCMOS18", portNet, logNet);
        assertEquals("OUTBUF", obuf.getBELName());
        int iPins = 0;
        for (EDIFPortInst epi : logNet.getPortInsts()) {
            if (epi.getCellInst() != null && epi.getName().equals("I")) iPins++;
        }
        assertEquals(1, iPins);

        Site bufgSite = device.getSite("BUFGCE_X0Y0");
        // createBUFGCE ties CE to VCC inside the site: the CEINV_CE site wire belongs to the
        // design's VCC net.
        Cell bufg = d.createBUFGCE(d.getTopEDIFCell(), "bufg", bufgSite);
        assertEquals("BUFCE", bufg.getBELName());
        assertEquals("CE", bufg.getLogicalPinMapping("CE"));
        assertSame(d.getVccNet(), bufg.getSiteInst().getNetFromSiteWire("CEINV_CE"));
    }

    @Test
    void ibufdsAddsItsNets() {
        Design d = newDesign();
        Net clk = d.createNet("clk");
        // The differential buffer is found under a hierarchical name built from the net name clk
        // and sits on HPIOBDIFFINBUF_X0Y0. The two pad nets take the port names, belong to this
        // Design and carry the LVDS standard on their logical nets, and clk's first pin is named
        // I.
        d.createIBUFDS("clk_p", "clk_n", device.getSite("IOB_X0Y0"), device.getSite("IOB_X0Y1"),
                clk, clk.getLogicalNet(), "LVDS");
        Cell diff = d.getCell("clk_IBUFDS_inst/DIFFINBUF_INST");
        assertEquals("HPIOBDIFFINBUF_X0Y0", diff.getSite().getName());
        assertSame(d, d.getNet("clk_p").getDesign());
        assertEquals("LVDS", d.getNet("clk_n").getLogicalNet().getProperty("IOSTANDARD").getValue());
        assertEquals("I", clk.getPins().get(0).getName());
    }

    @Test
    void constraintsAndProperties() {
        Design d = newDesign();
        // One added constraint goes to the NORMAL group; a loaded stream goes to the group the
        // caller names, one entry per line, so "a\nb\n" gives two entries and LATE stays empty.
        d.addXDCConstraint("create_clock -period 4 [get_ports clk]");
        d.loadXdcConstraints(new ByteArrayInputStream("a\nb\n".getBytes(StandardCharsets.UTF_8)), ConstraintGroup.EARLY);
        assertEquals(List.of("create_clock -period 4 [get_ports clk]"), d.getXDCConstraints(ConstraintGroup.NORMAL));
        assertEquals(List.of("a", "b"), d.getXDCConstraints(ConstraintGroup.EARLY));
        assertTrue(d.getXDCConstraints(ConstraintGroup.LATE).isEmpty());

        // Turning auto IO buffers off is stored as the design property "DisableAutoIOBuffers Name"
        // with value "1".
        d.setAutoIOBuffers(false);
        assertFalse(d.isAutoIOBuffersSet());
        assertEquals("1", d.getProperty("DisableAutoIOBuffers Name"));
        d.setDesignOutOfContext(true);
        assertTrue(d.isDesignOutOfContext());
        // addPropertyValue appends to a multi-valued property that reads back as a list.
        d.addPropertyValue("HDBlackboxInfo", "x");
        assertEquals(List.of("x"), d.getPropertyList("HDBlackboxInfo"));
    }

    @Test
    void changeTracking() {
        Design d = newDesign();
        SiteInst si = d.createSiteInst("SLICE_X0Y0");
        Net n = d.createNet("n");
        // The PIP is added before tracking starts, so it counts as the net's original routing.
        PIP p = device.getTile("INT_X0Y0").getPIPs().get(0);
        n.addPIP(p);
        // With tracking and both copy flags on, a change to a net or site instance records it as
        // modified and keeps a copy of its earlier state.
        d.setTrackingChanges(true);
        d.setCopyingOriginalNetsRouting(true);
        d.setCopyingOriginalSiteInsts(true);

        // Unrouting marks n modified and saves its earlier PIP list under the key "n". Routing a
        // site wire does the same for the site instance, keyed by its name.
        n.unroute();
        si.routeNetToSiteWire(n, "AX");
        assertTrue(d.getModifiedNets().contains(n));
        assertTrue(d.getModifiedSiteInsts().contains(si));
        assertEquals(List.of(p), d.getOriginalNetRouting().get("n"));
        assertTrue(d.getOriginalSiteInsts().containsKey("SLICE_X0Y0"));

        // Clearing empties both modified sets.
        d.clearTrackedChanges();
        assertTrue(d.getModifiedNets().isEmpty() && d.getModifiedSiteInsts().isEmpty());
    }

    @Test
    void belAttributes() {
        Design d = newDesign();
        Site s = device.getSite("SLICE_X0Y0");
        BEL bel = s.getBEL("AFF");
        Net n = d.createNet("n");
        // Two attributes with the same name on one BEL: the second, added without a net, is the
        // one kept in the site's config. The config is keyed by site and records the given site
        // type.
        d.addBELAttr(n, s, SiteTypeEnum.SLICEL, bel, "CONFIG", "A");
        BELAttr attr = d.addBELAttr(null, s, SiteTypeEnum.SLICEL, bel, "CONFIG", "B");
        SiteConfig sc = d.getBELAttrs().get(s);
        assertEquals(SiteTypeEnum.SLICEL, sc.getSiteTypeEnum());
        assertSame(attr, sc.getBELAttributes().get(bel).get("CONFIG"));
        assertEquals("B", attr.getValue());
    }
}
