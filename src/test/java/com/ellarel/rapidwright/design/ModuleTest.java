/*
 * Builds a one-site module by hand through its setters and maps, then checks what a Design makes
 * of it. createModuleInst copies the module's site instances, cells, nets, site PIPs and NOC
 * clients into the design under the instance name as a prefix, and flattenDesign drops the module
 * layer while keeping those copies. The compact module file and the Kryo design-hierarchy stream
 * are each written, read back and compared field by field. Partition pins are created on one
 * design and copied into a module instance, moving by the offset between the instance's anchor and
 * the module's.
 */
package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.TestDevice;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.PIP;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.design.noc.NOCDesign;
import com.ellarel.rapidwright.design.noc.NOCMaster;
import com.ellarel.rapidwright.edif.EDIFDirection;
import com.ellarel.rapidwright.edif.EDIFPort;
import com.ellarel.rapidwright.edif.EDIFTools;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Modules on the stand-in device: a module filled through the members its callers use, its
 * instances, flattening, partition pins, the compact module file and the design hierarchy.
 */
public class ModuleTest {

    /**
     * Loaded once before any test and shared by all of them.
     */
    static Device device;

    @BeforeAll
    static void load() {
        device = TestDevice.load();
    }

    /** A module "mod" anchored at SLICE_X0Y0 with one flip-flop whose output net is routed */
    static Module buildModule() {
        // The module's parts are put straight into its maps under their names, the keys that
        // getSiteInst and getNet look up later.
        Module m = new Module();
        m.setName("mod");
        m.setDevice(device);
        m.setNetlist(EDIFTools.createNewNetlist("mod"));
        Site site = device.getSite("SLICE_X0Y0");
        // The site instance is named after its site and owned by the module.
        SiteInst si = new SiteInst("SLICE_X0Y0", m, SiteTypeEnum.SLICEL, site);
        m.getInstMap().put(si.getName(), si);
        // Only Q is mapped, and both the Q pin and the BEL are fixed, so the compact file round
        // trip can check both flags.
        Cell ff = new Cell("ff", site.getBEL("AFF"));
        ff.setType("FDRE");
        ff.addPinMapping("Q", "Q");
        ff.fixPin("Q");
        ff.setBELFixed(true);
        si.addCell(ff);
        // Turns on the BYP input of FFMUXA1; the instance's copy of the site must show it as used.
        si.addSitePIP("FFMUXA1", "BYP");

        Net q = new Net("q");
        // The true flag makes AQ the net's source, which getSource returns on the next line.
        q.addPin(new SitePinInst(true, "AQ", si));
        Node start = q.getSource().getConnectedNode();
        // The first downhill PIP of the source node, marked fixed; one PIP is enough routing for
        // the round trip comparisons.
        PIP pip = start.getAllDownhillPIPs().get(0);
        pip.setIsPIPFixed(true);
        q.addPIP(pip);
        m.getNetMap().put(q.getName(), q);

        // Port q names the net's source pin; read back, it reports itself as an output port.
        Port port = new Port();
        port.setName("q");
        port.addSitePinInst(q.getSource());
        m.setPorts(new java.util.ArrayList<>(List.of(port)));
        // The anchor is also the only valid placement, and clock clk is stored with value 4.0.
        m.setAnchor(site);
        m.addValidPlacement(site);
        m.addClock("clk", 4.0f);
        return m;
    }

    @Test
    void moduleInstanceAndFlatten() {
        Module m = buildModule();
        assertTrue(m.getSiteInst("SLICE_X0Y0").isAnchor());
        NOCMaster m0 = new NOCMaster();
        m0.setName("m0");
        m.setNOCDesign(new NOCDesign());
        m.getNOCDesign().addClient(m0);
        // Creating the instance registers the module with the design, copies NOC client m0 as
        // inst0/m0, and adds a logical cell instance inst0 to the netlist.
        Design d = new Design("top", TestDevice.PART);
        ModuleInst mi = d.createModuleInst("inst0", m);
        assertTrue(d.getNOCDesign().getClients().get("inst0/m0") instanceof NOCMaster);
        assertSame(mi, d.getModuleInst("inst0"));
        assertSame(m, d.getModule("mod"));
        assertEquals(0, m.getImplementationIndex());
        assertNotNull(d.getNetlist().getCellInstFromHierName("inst0"));

        // Copies are named instance/template name, and the copied site instance sits on the
        // module's anchor site SLICE_X0Y0.
        SiteInst si = d.getSiteInst("inst0/SLICE_X0Y0");
        assertSame(si, mi.getAnchor());
        assertEquals("SLICE_X0Y0", si.getSiteName());
        Cell ff = d.getCell("inst0/ff");
        assertSame(ff, si.getCell("AFF"));
        Net q = d.getNet("inst0/q");
        assertEquals("AQ", q.getSource().getName());
        assertSame(q, si.getNetFromSiteWire("AQ"));
        assertSame(mi, q.getModuleInst());
        assertTrue(si.getSitePIPStatus(si.getSitePIP("FFMUXA1", "BYP")).isUsed());

        // Flattening empties both module maps and clears the module-instance links on the copies,
        // which stay in the design under their prefixed names.
        d.flattenDesign();
        assertTrue(d.getModuleInsts().isEmpty() && d.getModules().isEmpty());
        assertNull(si.getModuleInst());
        assertNull(q.getModuleInst());
        assertSame(ff, d.getCell("inst0/ff"));
    }

    @Test
    void compactFileAndDesignHierarchy(@TempDir Path dir) {
        Module m = buildModule();
        ModuleImpls impls = new ModuleImpls();
        impls.add(m);
        String file = dir.resolve("mod.dat").toString();
        // Writes the one-implementation set into the per-test temporary directory; reading it back
        // needs a netlist to attach the module to.
        ModuleCache.saveToCompactFile(impls, file);

        ModuleImpls read = ModuleCache.readFromCompactFile(file, EDIFTools.createNewNetlist("mod"));
        Module r = read.get(0);
        assertEquals("mod", read.getName());
        assertEquals("SLICE_X0Y0", r.getAnchor().getName());
        Cell ff = r.getSiteInst("SLICE_X0Y0").getCell("AFF");
        assertEquals("FDRE", ff.getType());
        assertTrue(ff.isBELFixed() && ff.isPinFixed("Q"));
        Net q = r.getNet("q");
        // The PIP list and its fixed flag survive the round trip, and the source pin keeps its
        // site wire AQ.
        assertEquals(m.getNet("q").getPIPs(), q.getPIPs());
        assertTrue(q.getPIPs().get(0).isPIPFixed());
        assertEquals("AQ", q.getSource().getName());
        assertEquals(List.of("AQ"), q.getSource().getSiteInst().getSiteWiresOfNet(q));
        assertEquals("q", r.getPorts().get(0).getName());
        assertTrue(r.getPorts().get(0).isOutPort());
        assertEquals(Map.of("clk", 4.0f), r.getClocks());
        assertEquals("SLICE_X0Y0", r.getAllValidPlacements().get(0).getName());

        // The hierarchy of a design with a module instance, written and read back into it
        Design d = new Design("top", TestDevice.PART);
        d.createModuleInst("inst0", m);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (Output out = new Output(bytes)) {
            ModuleCache.writeDesignHierarchy(d, out);
        }
        // Drops the module-instance links before reading, so the checks below pass only if
        // readDesignHierarchy restores the instance, its anchor, the site instance's back link and
        // its net list.
        d.getModuleInstMap().clear();
        d.getSiteInst("inst0/SLICE_X0Y0").setModuleInst(null);
        try (Input in = new Input(bytes.toByteArray())) {
            ModuleCache.readDesignHierarchy(d, in);
        }
        ModuleInst mi = d.getModuleInst("inst0");
        assertEquals("mod", mi.getModule().getName());
        assertSame(d.getSiteInst("inst0/SLICE_X0Y0"), mi.getAnchor());
        assertSame(mi, d.getSiteInst("inst0/SLICE_X0Y0").getModuleInst());
        assertSame(d.getNet("inst0/q"), mi.getNets().get(0));
        // The copied net keeps a link to the module's template net q.
        assertEquals("q", mi.getNets().get(0).getModuleTemplateNet().getName());
    }

    @Test
    void partitionPins() {
        Design src = new Design("src", TestDevice.PART);
        Tile intTile = device.getTile("INT_X0Y0");
        Node node = Node.getNode(intTile, "IMUX_E0");
        EDIFPort din = src.getTopEDIFCell().createPort("din", EDIFDirection.INPUT, 1);
        // The pin sits on node IMUX_E0 of INT_X0Y0 and takes its terminal name from the port.
        PartitionPin pp = src.createPartitionPin(din, node);
        assertEquals("din", pp.getTerminalName());
        assertTrue(pp.isPort());
        assertEquals(List.of(pp), src.getPartitionPins());

        // Copied into an instance whose anchor is one column right and one row up of the
        // module's: the pin moves by the same offset in both directions
        Design d = new Design("top", TestDevice.PART);
        Module m = new Module();
        m.setAnchor(device.getSite("SLICE_X0Y0"));
        ModuleInst mi = new ModuleInst("mi", d);
        mi.setModule(m);
        mi.setAnchor(d.createSiteInst("SLICE_X1Y1"));
        EDIFPort dinNew = d.getTopEDIFCell().createPort("mi_din", EDIFDirection.INPUT, 1);
        // The map pairs each source port with its new port, so the copy's terminal name becomes
        // mi_din.
        d.copyPartitionPins(src, mi, Map.of(din, dinNew));
        PartitionPin copy = d.getPartitionPins().get(0);
        assertEquals("mi_din", copy.getTerminalName());
        // Worked offset: SLICE_X1Y1 minus SLICE_X0Y0 is (1, 1), so INT_X0Y0 moves to its neighbor
        // at (1, 1).
        Tile expected = intTile.getTileNeighbor(1, 1);
        assertEquals(expected, copy.getTile());
        // A pin is removed only by the design that holds it: src refuses the copy and d removes
        // it.
        assertFalse(src.removePartitionPin(copy));
        assertTrue(d.removePartitionPin(copy));
    }
}
