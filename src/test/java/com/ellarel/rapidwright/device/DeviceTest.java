package com.ellarel.rapidwright.device;

import com.ellarel.rapidwright.TestDevice;
import com.ellarel.rapidwright.design.Unisim;
import com.ellarel.rapidwright.util.FileTools;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The device package's jobs, run on the stand-in device.
 */
public class DeviceTest {

    @Test
    public void loadsByPartNameAndRejectsAPartWithoutFile() {
        Device d = TestDevice.load();
        assertEquals("xcku3p", d.getName());
        assertEquals(Series.UltraScalePlus, d.getSeries());
        assertEquals("ffva676", d.getActivePackage().getName());
        // The bare device name shares the loaded device, and leaves it without an active package
        assertSame(d, Device.getDevice("xcku3p"));
        assertNull(d.getActivePackage());
        // Upper-case part names, and device names with a suffix such as _CIV
        assertEquals("ffva676", Device.getDevice("XCKU3P-FFVA676-1-E").getActivePackage().getName());
        assertEquals("xcvu9p_CIV", PartNameTools.getPart("xcvu9p_CIV-flga2577-2-e").getDevice());
        TestDevice.load();
        RuntimeException e = assertThrows(RuntimeException.class, () -> Device.getDevice(Device.KCU105));
        assertTrue(e.getMessage().contains("could not be found"), e.getMessage());
    }

    @Test
    public void listsAvailableDevicesAndReadsTheFileVersion() {
        TestDevice.load();
        assertTrue(Device.getAvailableDevices().contains("xcku3p"));
        assertEquals(Device.DEVICE_FILE_VERSION, Device.getDeviceVersion(PartNameTools.getPart(TestDevice.PART)));
    }

    @Test
    public void findsTilesAndTheirNeighbours() {
        Device d = TestDevice.load();
        // Tile names carry no "_S0" on a device without modular SLRs
        Tile t = d.getTile("INT_X0Y2");
        assertNotNull(t);
        assertEquals(TileTypeEnum.INT, t.getTileTypeEnum());
        assertEquals("INT", t.getRootName());
        assertSame(t, d.getTile(t.getRow(), t.getColumn()));
        assertSame(t, d.getTile(t.getUniqueAddress()));
        assertSame(t, d.getTile("INT", 0, 2));
        assertEquals(d.getRows(), d.getTilesByRootName("INT").length);
        assertNull(d.getTile(-1, 0));
        assertEquals("CLEL_R_X0Y2", t.getTileNeighbor(1, 0).getName());
        assertEquals("INT_X1Y2", t.getTileXYNeighbor(1, 0).getName());
        assertEquals("INT_X0Y3", t.getTileXYNeighbor(0, 1).getName());
        assertEquals(d.getRows() * d.getColumns(), d.getAllTiles().size());
    }

    @Test
    public void findsSitesAndSiteTypeDefinitions() {
        Device d = TestDevice.load();
        Site s = d.getSite("SLICE_X0Y2");
        assertEquals(SiteTypeEnum.SLICEL, s.getSiteTypeEnum());
        assertEquals("CLEL_R_X0Y2", s.getTile().getName());
        assertEquals(d.getRows(), d.getAllSitesOfType(SiteTypeEnum.SLICEM).length);
        assertArrayEquals(new SiteTypeEnum[]{SiteTypeEnum.SLICEL}, d.getSite("SLICE_X1Y2").getAlternateSiteTypeEnums());
        // A RAMB18 placement may use the RAMBFIFO18 site
        Site ramb = d.getSite("RAMB18_X0Y0");
        assertArrayEquals(new Site[]{ramb}, d.getAllCompatibleSites(SiteTypeEnum.RAMB180));
        assertTrue(ramb.isCompatibleSiteType(SiteTypeEnum.RAMB180));
        assertFalse(s.isCompatibleSiteType(SiteTypeEnum.RAMB180));
        assertEquals("INT_X1Y0", ramb.getIntTile().getName());

        BEL lut = d.getBEL(SiteTypeEnum.SLICEL, "A6LUT");
        assertTrue(lut.isLUT() && !lut.isFF());
        assertEquals(5, lut.getHighestInputIndex());
        BEL ff = BEL.getBEL(d, SiteTypeEnum.SLICEL, "AFF");
        assertTrue(ff.isFF() && ff.getPin("CLK").isClock() && ff.getPin("SR").isReset());
        assertTrue(d.getBEL(SiteTypeEnum.SLICEL, "CARRY8").isCarry());
        // BEL pins, site wires and site pins
        BELPin a1 = s.getBELPin("A6LUT", "A1");
        assertEquals("A1", a1.getConnectedSitePinName());
        assertEquals("A1", a1.getSiteWireName());
        BELPin s0 = s.getBELPin("CARRY8", "S0");
        assertEquals(lut.getPin("O6"), s0.getSourcePin());
        assertTrue(Arrays.asList(s.getBELPins("A_O")).contains(s0));
        assertTrue(s.isInputPin("A1") && s.isOutputPin("AQ") && !s.isOutputPin("CIN"));
        assertTrue(d.getSitePin("SLICE_X0Y2/CIN").getBELPin().isDedicatedSitePin());
        // Site PIPs
        SitePIP pip = s.getSitePIP(s.getBELPin("OUTMUXA", "D6"));
        assertEquals("OUTMUXA.D6->>OUT", pip.toString());
        assertEquals(pip, SitePIP.getSitePIP(d, SiteTypeEnum.SLICEL, pip.getIndex()));
        assertEquals("SLICE_X0Y2/OUTMUXA:D6", pip.getName(s));
        // The BUFGCE inverters name their inverting pin
        assertEquals("CE_PREINV_B", d.getBEL(SiteTypeEnum.BUFGCE, "CEINV").getInvertingPin().getName());
    }

    @Test
    public void followsWiresNodesAndPIPs() {
        Device d = TestDevice.load();
        Wire beg = d.getWire("INT_X0Y2/EE2_BEG0");
        Node n = beg.getNode();
        assertEquals("[INT_X0Y2/EE2_BEG0, INT_X1Y2/EE2_END0]", Arrays.toString(n.getAllWiresInNode()));
        // Any wire of a node gives the node, represented by its source wire
        assertEquals(n, d.getNode("INT_X1Y2/EE2_END0"));
        assertEquals(beg, d.getWire("INT_X1Y2/EE2_END0").getStartWire());
        // Downhill through the switch box at the far end, uphill through the one at the start
        List<Node> down = n.getAllDownhillNodes();
        assertTrue(down.contains(d.getNode("INT_X1Y2/NN1_BEG0")));
        for (Node up : n.getAllUphillNodes()) {
            assertTrue(up.getAllDownhillNodes().contains(n));
        }
        PIP p = d.getPIP("INT_X0Y2/INT.NN1_END0->>EE2_BEG0");
        assertTrue(n.getAllUphillPIPs().contains(p));
        assertEquals(n, p.getEndNode());
        assertEquals(d.getNode("INT_X0Y1/NN1_BEG0"), p.getStartNode());
        assertEquals(n.getAllDownhillPIPs().size(), down.size());
        // A site pin's node reaches the switch box
        Site s = d.getSite("SLICE_X0Y2");
        Node a1 = s.getConnectedNode("A1");
        assertEquals("INT_X0Y2", a1.getTile().getName());
        assertEquals(new SitePin(s, "A1"), a1.getSitePin());
        assertEquals("INT_X0Y2", s.getIntTile().getName());
        // The carry chain runs north, and the clock buffer node spans every switch box (its far
        // wires are found through the wire-to-node cache)
        assertEquals(d.getSite("SLICE_X0Y3").getConnectedNode("CIN"), s.getConnectedNode("COUT"));
        Node clk = d.getNode("INT_X1Y4/GCLK_B_1");
        assertEquals(d.getSite("BUFGCE_X0Y1").getConnectedNode("CLK_OUT"), clk);
        assertEquals(1 + 2 * d.getRows(), clk.getAllWiresInNode().length);
        // The differential pair: the IOB's PAD_RES node leads to the differential buffer
        Site iob = d.getSite("IOB_X0Y0");
        PIP padRes = iob.getConnectedNode("PAD_RES").getAllDownhillPIPs().get(0);
        assertEquals("HPIOBDIFFINBUF_X0Y0", padRes.getEndNode().getSitePin().getSite().getName());
        assertEquals("INT_X0Y1", iob.getIntTile().getName());
        // Tied wires of a switch box, and a wire tied to neither
        assertTrue(d.getNode("INT_X0Y1/GND_WIRE").isTiedToGnd() && d.getNode("INT_X0Y1/VCC_WIRE").isTiedToVcc());
        assertFalse(d.getNode("INT_X0Y1/GND_WIRE").isTiedToVcc() || d.getNode("INT_X0Y1/IMUX_W5").isTied());
    }

    @Test
    public void listsPIPsOfATileAndByName() {
        Device d = TestDevice.load();
        Tile t = d.getTile("INT_X0Y2");
        PIP p = d.getPIP("INT_X0Y2/INT.NN1_END0->>EE2_BEG0");
        assertEquals("NN1_END0", p.getStartWireName());
        assertEquals("EE2_BEG0", p.getEndWireName());
        assertEquals(p, t.getPIP(p.getStartWireIndex(), p.getEndWireIndex()));
        assertTrue(t.getPIPs().contains(p));
        assertTrue(t.getPIPs("NN1_END0").contains(p));
        assertTrue(t.getBackwardPIPs("EE2_BEG0").contains(p));
        int total = 0;
        for (int w = 0; w < t.getWireCount(); w++) total += t.getPIPs(w).size();
        assertEquals(total, t.getPIPs().size());
        assertTrue(d.getTile("CLEL_R_X0Y2").getPIPs().isEmpty());
        // Wire indices that join to the same digits still order apart
        assertNotEquals(0, new PIP(t, 1, 23, PIPType.NONE).compareTo(new PIP(t, 12, 3, PIPType.NONE)));
        p.applyArcType(NodeType.SPECIAL_INVERTING_ARC);
        assertTrue(p.isSpecialInvertingFlag() && !p.isStartStubFlag());
    }

    @Test
    public void hasOneClockRegionAndSLR() {
        Device d = TestDevice.load();
        ClockRegion cr = d.getClockRegion(0, 0);
        assertSame(cr, d.getClockRegion("X0Y0"));
        assertSame(cr, d.getClockRegionFromTile("BRAM_X1Y0"));
        assertTrue(cr.containsTile(d.getTile("INT_X1Y0")));
        assertEquals(1, d.getNumOfSLRs());
        SLR slr = d.getMasterSLR();
        assertSame(slr, d.getSLRByConfigOrderIndex(0));
        assertSame(slr, d.getTile("INT_X0Y0").getSLR());
        assertEquals(List.of(cr), slr.getClockRegions());
        assertEquals(1, slr.getNumOfClockRegionRows());
    }

    @Test
    public void readsPackagesPinsAndBanks() {
        Device d = TestDevice.load();
        Package pkg = d.getPackage("ffva676");
        assertEquals(java.util.Set.of("ffva676"), d.getPackages());
        PackagePin pad = pkg.getPackagePin("AD10");
        Site iob = d.getSite("IOB_X0Y0");
        assertSame(iob, pad.getSite());
        assertEquals("PAD", pad.getBEL().getName());
        assertEquals("AD10", pkg.getPackagePinName(iob));
        assertSame(iob, d.getSiteFromPackagePin("AD10"));
        // A pin whose site is outside this device still has its BEL name stored, and the pins
        // after it load in step
        assertNull(pkg.getPackagePin("AB9").getSite());
        assertEquals("GND", pkg.getPackagePin("A1").getPinFunction());
        assertNull(pkg.getPackagePin("A1").getBank());
        assertEquals(Integer.valueOf(65), pkg.getPackagePin("AF11").getBank());
        IOBank bank = pkg.getIOBank("65");
        assertEquals(IOBankType.HP, bank.getBankType());
        assertSame(pad, bank.getPackagePin("AD10"));
        assertTrue(bank.isIOStandardSupported(IOStandard.LVDS));
        assertTrue(pkg.isIOStandardSupported("LVCMOS18") && !pkg.isIOStandardSupported("NOT_A_STANDARD"));
        assertEquals("-1", pkg.getGrades()[0].getSpeedGrade());
        assertThrows(RuntimeException.class, () -> pkg.getSiteFromPackagePin("Z99"));
    }

    @Test
    public void writesTheWireToNodeCacheAndLoadsItBack() throws Exception {
        Device d = TestDevice.load();
        Map<Tile, int[]> cache = d.getWireToNodeCache();
        Tile t = d.getTile("INT_X1Y4");
        int packed = cache.get(t)[t.getWireIndex("GCLK_B_1")];
        assertTrue(packed >>> 11 > 0 && (packed & 2047) > 0);
        File f = new File(TestDevice.root(), FileTools.getDeviceResourceCache(PartNameTools.getPart(TestDevice.PART)));
        assertTrue(f.isFile());
        // A fresh device loads the saved file (it is newer than the device file) and doesn't rewrite it
        long stamp = System.currentTimeMillis() / 1000 * 1000 + 60_000;
        assertTrue(f.setLastModified(stamp));
        Device.releaseDeviceReferences();
        Device d2 = TestDevice.load();
        assertNotSame(d, d2);
        Map<Tile, int[]> loaded = d2.getWireToNodeCache();
        assertEquals(stamp, f.lastModified());
        assertEquals(cache.keySet(), loaded.keySet());
        for (Tile k : cache.keySet()) {
            assertArrayEquals(cache.get(k), loaded.get(k));
        }
        // Definitions of two loads of the same file are equal, and so are their sites
        assertEquals(d.getSiteTypeInfo(SiteTypeEnum.SLICEL), d2.getSiteTypeInfo(SiteTypeEnum.SLICEL));
        assertEquals(d.getSite("SLICE_X0Y2"), d2.getSite("SLICE_X0Y2"));
    }

    @Test
    public void tellsTheUnisimsOfADevice() {
        assertTrue(DeviceUnisimSets.unisimsByDevice.get("xcku3p").containsAll(
                List.of(Unisim.IBUFCTRL, Unisim.INBUF, Unisim.DIFFINBUF, Unisim.BUFGCE)));
        assertFalse(DeviceUnisimSets.unisimsByDevice.get("xc7a35t").contains(Unisim.IBUFCTRL));
    }
}
