package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.TestDevice;
import com.ellarel.rapidwright.device.BEL;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.PIP;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.design.noc.NOCDesign;
import com.ellarel.rapidwright.edif.EDIFCell;
import com.ellarel.rapidwright.edif.EDIFCellInst;
import com.ellarel.rapidwright.edif.EDIFDirection;
import com.ellarel.rapidwright.edif.EDIFPort;
import com.ellarel.rapidwright.edif.EDIFTools;
import com.ellarel.rapidwright.edif.EDIFValueType;
import com.ellarel.rapidwright.util.DeflatingChecksumOutputStream;
import com.ellarel.rapidwright.util.DeflatedChunk;
import com.ellarel.rapidwright.util.ParallelDCPOutput;
import com.ellarel.rapidwright.util.Params;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Checkpoint jobs on the stand-in device: a placed and routed design written to a .dcp in both
 * forms and read back, placement and routing added to a netlist-only design, the EDIF replaced,
 * the part name read, a module instance kept, and damaged checkpoints rejected.
 */
public class CheckpointTest {

    /**
     * Set once in load() and used by build() to look up tiles, sites and nodes.
     */
    static Device device;

    @BeforeAll
    static void load() {
        device = TestDevice.load();
        // moduleInstanceKept builds its module through ModuleTest, so that setup runs here as
        // well.
        ModuleTest.load();
    }

    @AfterEach
    void resetForm() {
        // The flag is a global, so without this reset a test that sets it would leave the 2024
        // form on for later tests.
        Params.RW_WRITE_DCP_2024_1 = false;
    }

    /**
     * Two placed cells, a routed net between them, a routed static net, site routing, XDC, a
     * property, a BEL attribute, a partition pin and a routed NOC design
     */
    static Design build() {
        Design d = new Design("top", TestDevice.PART);
        Cell ff = d.createAndPlaceCell("ff", Unisim.FDRE, "SLICE_X0Y0/AFF");
        ff.addProperty("INIT", "1'b1", EDIFValueType.STRING);
        Cell ff2 = d.createAndPlaceCell("ff2", Unisim.FDRE, "SLICE_X0Y1/AFF");
        Net q = d.createNet("q");
        SitePinInst src = q.connect(ff, "Q");
        SitePinInst snk = q.connect(ff2, "D");
        // Every PIP of the path that DesignTest.findRoute finds between the two pins' nodes goes
        // onto net q, so the net is routed from end to end.
        for (PIP p : DesignTest.findRoute(src.getConnectedNode(), snk.getConnectedNode())) {
            q.addPIP(p);
        }
        // Any PIP will do here; only whether it survives the round trip is compared.
        d.getVccNet().addPIP(device.getTile("INT_X1Y1").getPIPs().get(0));
        // routeSite gives both site instances site wires and site PIPs for summary() to compare.
        ff.getSiteInst().routeSite();
        ff2.getSiteInst().routeSite();
        d.addXDCConstraint("create_clock -period 4 [get_ports clk]");
        d.setDesignOutOfContext(true);
        Site s = device.getSite("SLICE_X0Y0");
        d.addBELAttr(q, s, SiteTypeEnum.SLICEL, s.getBEL("AFF"), "CONFIG", "A");
        EDIFPort din = d.getTopEDIFCell().createPort("din", EDIFDirection.INPUT, 1);
        d.createPartitionPin(din, Node.getNode(device.getTile("INT_X0Y0"), "IMUX_E0"));
        NOCDesign noc = new NOCDesign(d);
        // One master m0, one slave s0 with a 0x1000 address range and one connection between them,
        // whose route is then set by hand.
        noc.readTrafficSpec(new ByteArrayInputStream(("{\"Clients\":[{\"Name\":\"m0\",\"IsMaster\":true},"
                + "{\"Name\":\"s0\",\"SysAddresses\":[{\"Base\":\"0x0\",\"Size\":\"0x1000\"}]}],"
                + "\"Connections\":[{\"Source\":\"m0\",\"Destination\":\"s0\"}]}").getBytes(StandardCharsets.UTF_8)));
        noc.getConnections().get(0).setRoute(List.of("NMU_0", "NSU_0"));
        d.setNOCDesign(noc);
        return d;
    }

    static Design read(Path dcp) {
        // Casting null to Path selects the two-Path overload of readCheckpoint.
        return Design.readCheckpoint(dcp, (Path) null);
    }

    /** Everything of a design that a checkpoint keeps, as text, for comparison */
    static Map<String, Object> summary(Design d) {
        // TreeMap and TreeSet give a fixed order, so maps built from a written design and a read
        // one compare equal whatever the read order.
        Map<String, Object> m = new TreeMap<>();
        m.put("part", d.getPartName());
        m.put("name", d.getName());
        TreeSet<String> insts = new TreeSet<>();
        for (EDIFCellInst ci : d.getNetlist().getTopCell().getCellInsts()) {
            insts.add(ci.getName() + ":" + ci.getCellName());
        }
        m.put("netlist", d.getNetlist().getTopCell().getName() + insts);
        for (SiteInst si : d.getSiteInsts()) {
            TreeSet<String> wires = new TreeSet<>();
            for (Map.Entry<String, Net> e : si.getSiteWireToNetMap().entrySet()) {
                wires.add(e.getKey() + "=" + e.getValue().getName());
            }
            List<String> sitePIPs = new ArrayList<>();
            // Site PIPs are walked by index in the site type, and only the used ones are listed.
            for (int i = 0; i < si.getSiteTypeInfo().getSitePIPs().length; i++) {
                if (si.getSitePIPStatus(i).isUsed()) sitePIPs.add(si.getSiteTypeInfo().getSitePIP(i).toString());
            }
            m.put("site " + si.getSiteName(), si.getSiteTypeEnum() + " " + wires + " " + sitePIPs);
            for (Cell c : si.getCells()) {
                // Pin mappings and properties are copied into TreeMaps so their text does not
                // depend on map order.
                m.put("cell " + c.getName(), c.getType() + " " + si.getSiteName() + "/" + c.getBELName()
                        + " " + new TreeMap<>(c.getPinMappingsP2L()) + " " + new TreeMap<>(c.getProperties()));
            }
        }
        for (Net n : d.getNets()) {
            // Nets with neither pins nor PIPs are skipped, so nets that exist only by name do not
            // affect the comparison.
            if (n.getPins().isEmpty() && !n.hasPIPs()) continue;
            TreeSet<String> pins = new TreeSet<>();
            for (SitePinInst p : n.getPins()) pins.add(p.getSiteInstName() + "." + p.getName());
            TreeSet<String> pips = new TreeSet<>();
            for (PIP p : n.getPIPs()) pips.add(p.toString());
            m.put("net " + n.getName(), pins + " " + pips);
        }
        m.put("xdc", d.getXDCConstraints(ConstraintGroup.NORMAL));
        m.put("ooc", d.isDesignOutOfContext());
        TreeSet<String> attrs = new TreeSet<>();
        // getBELAttrs can be null when the design holds no BEL attributes.
        if (d.getBELAttrs() != null) {
            for (Map.Entry<Site, SiteConfig> e : d.getBELAttrs().entrySet()) {
                for (Map.Entry<BEL, Map<String, BELAttr>> b : e.getValue().getBELAttributes().entrySet()) {
                    for (BELAttr a : b.getValue().values()) {
                        attrs.add(e.getKey().getName() + "/" + b.getKey().getName() + " " + a.getName() + "="
                                + a.getValue() + " " + (a.getNet() == null ? null : a.getNet().getName()));
                    }
                }
            }
        }
        m.put("belattrs", attrs);
        List<String> ppins = new ArrayList<>();
        for (PartitionPin pp : d.getPartitionPins()) {
            ppins.add(pp.getTileName() + "/" + pp.getWireName() + " " + pp.getTerminalName() + " " + pp.isPort());
        }
        m.put("ppins", ppins);
        // The traffic spec and then the routes are written into one buffer and compared as one
        // text.
        if (d.getNOCDesign() != null) {
            ByteArrayOutputStream noc = new ByteArrayOutputStream();
            d.getNOCDesign().writeTrafficSpec(noc);
            d.getNOCDesign().writeRoutes(noc);
            m.put("noc", noc.toString(StandardCharsets.UTF_8));
        }
        return m;
    }

    @Test
    void roundTrip2024Form(@TempDir Path dir) throws IOException {
        Design d = build();
        Map<String, Object> expected = summary(d);
        // The flag is read when writeCheckpoint runs, so it must be set before the write to get
        // the 2024 entries listed below.
        Params.RW_WRITE_DCP_2024_1 = true;
        Path dcp = dir.resolve("top.dcp");
        d.writeCheckpoint(dcp);
        try (ZipFile zip = new ZipFile(dcp.toFile())) {
            for (String e : new String[]{"top.nnlns", "top.devns", "top.edf", "top.pdb", "top.dfxdb", "top.clkdb",
                    "top.rdb", "top.belattrdb", "dcp.xml"}) {
                assertNotNull(zip.getEntry(e), e);
            }
            assertTrue(zip.getEntry("top.clkdb").getSize() > 0);
        }
        Design r = read(dcp);
        assertEquals(expected, summary(r));
        // With encrypted cells, only a design read from a PhysDB checkpoint keeps the 2024 form
        for (Design e : new Design[]{r, d}) {
            e.getNetlist().addEncryptedCells(List.of("enc.edn"));
            e.writeCheckpoint(dir.resolve("enc.dcp"));
            try (ZipFile zip = new ZipFile(dir.resolve("enc.dcp").toFile())) {
                assertEquals(e == r, zip.getEntry("top.pdb") != null);
            }
        }
    }

    @Test
    void roundTripLegacyForm(@TempDir Path dir) throws IOException {
        Design d = build();
        Map<String, Object> expected = summary(d);
        Path dcp = dir.resolve("top.dcp");
        // With the flag false (reset after each test) the legacy form is written: an XDEF entry
        // and a text EDIF.
        d.writeCheckpoint(dcp);
        try (ZipFile zip = new ZipFile(dcp.toFile())) {
            assertNotNull(zip.getEntry("top.xdef"));
            assertTrue(new String(zip.getInputStream(zip.getEntry("top.edf")).readAllBytes(),
                    StandardCharsets.UTF_8).contains("(edif "));
        }
        assertEquals(expected, summary(read(dcp)));
    }

    @Test
    void placementAndRoutingAddedToNetlistOnlyDesign(@TempDir Path dir) {
        Design d = build();
        Map<String, Object> expected = summary(d);
        Path dcp = dir.resolve("top.dcp");
        d.writeCheckpoint(dcp);

        // This design starts from d's netlist alone; placement and routing come from the
        // checkpoint.
        Design netlistOnly = new Design(d.getNetlist());
        netlistOnly.updateDesignWithCheckpointPlaceAndRoute(dcp);
        Map<String, Object> got = summary(netlistOnly);
        // These four entries are copied from the expected map, so they are not compared; only the
        // part, the netlist, the sites, the cells, the nets and the partition pins must match.
        got.put("xdc", expected.get("xdc"));
        got.put("ooc", expected.get("ooc"));
        got.put("belattrs", expected.get("belattrs"));
        got.put("noc", expected.get("noc"));
        assertEquals(expected, got);
    }

    @Test
    void edifReplacedAndPartNameRead(@TempDir Path dir) throws IOException {
        Path dcp = dir.resolve("top.dcp");
        build().writeCheckpoint(dcp);
        assertEquals(TestDevice.PART, Design.getPartNameFromDCP(dcp));

        Path edf = dir.resolve("other.edf");
        Design other = new Design("top", TestDevice.PART);
        other.createAndPlaceCell("only", Unisim.FDRE, "SLICE_X1Y1/BFF");
        try (OutputStream os = Files.newOutputStream(edf)) {
            EDIFTools.writeEDIFFile(os, edf, other.getNetlist(), TestDevice.PART);
        }

        Path out = dir.resolve("out.dcp");
        // The three-argument call writes the result to out, and the two-argument call rewrites dcp
        // itself, which is why both files are read back below.
        assertTrue(Design.replaceEDIFinDCP(dcp.toString(), edf.toString(), out.toString()));
        assertTrue(Design.replaceEDIFinDCP(dcp.toString(), edf.toString()));
        for (Path p : new Path[]{out, dcp}) {
            Design r = Design.readCheckpoint(p, true);
            assertNotNull(r.getNetlist().getTopCell().getCellInst("only"));
            assertEquals(null, r.getNetlist().getTopCell().getCellInst("ff"));
        }
        // An encrypted (binary) EDIF inside the .dcp: the readable one beside it is read instead
        Path enc = copyWith(dcp, dir.resolve("enc.dcp"), "top.edf", new byte[]{0, 1, 2});
        // enc.edf sits beside enc.dcp with the same base name and holds the readable netlist.
        Files.copy(edf, dir.resolve("enc.edf"));
        assertNotNull(Design.readCheckpoint(enc, true).getNetlist().getTopCell().getCellInst("only"));
    }

    @Test
    void moduleInstanceKept(@TempDir Path dir) throws IOException {
        // The module's logical cell and net, which instancing copies into the design's netlist
        Module m = ModuleTest.buildModule();
        EDIFCell top = m.getNetlist().getTopCell();
        // Net q links pin Q of a new FDRE instance ff in the module's top cell, which
        // createModuleInst then copies under the prefix inst0/.
        top.createNet("q").createPortInst("Q", Design.createUnisimInst(top, "ff", Unisim.FDRE));
        Design d = new Design("top", TestDevice.PART);
        d.createModuleInst("inst0", m);
        // The module places ff on AFF of SLICE_X0Y0, so its Q output reaches the site pin AQ.
        assertEquals("AQ", d.getNet("inst0/q").connect(d.getCell("inst0/ff"), "Q").getName());
        for (boolean form2024 : new boolean[]{true, false}) {
            // Each form goes to its own file, true.dcp or false.dcp.
            Params.RW_WRITE_DCP_2024_1 = form2024;
            Path dcp = dir.resolve(form2024 + ".dcp");
            d.writeCheckpoint(dcp);
            Design r = read(dcp);
            ModuleInst mi = r.getModuleInst("inst0");
            assertNotNull(mi);
            assertEquals("mod", mi.getModule().getName());
            // After reading, the site instance named with the inst0/ prefix must point back to the
            // same module instance.
            assertEquals(mi, r.getSiteInst("inst0/SLICE_X0Y0").getModuleInst());
            assertEquals("AFF", r.getCell("inst0/ff").getBELName());
            // The version label follows the form written, also after a 2024 write
            try (ZipFile zip = new ZipFile(dcp.toFile())) {
                // The 2024 form labels itself version 22 and the legacy form version 5; since the
                // 2024 write comes first, the second pass shows that the label does not stay at
                // 22.
                assertTrue(new String(zip.getInputStream(zip.getEntry("dcp.xml")).readAllBytes(), StandardCharsets.UTF_8)
                        .contains("Checkpoint Version=\"" + (form2024 ? 22 : 5) + "\""));
            }
        }
    }

    /** Copies a checkpoint, giving one entry other bytes (or leaving it out with null) */
    static Path copyWith(Path dcp, Path out, String entry, byte[] bytes) throws IOException {
        // Copies every entry into a new zip; a fresh ZipEntry keeps only the name, so
        // ZipOutputStream works out sizes and CRCs for the new bytes itself.
        try (ZipFile zip = new ZipFile(dcp.toFile());
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                // A null byte array leaves the entry out of the copy.
                if (e.getName().equals(entry) && bytes == null) continue;
                zos.putNextEntry(new ZipEntry(e.getName()));
                try (InputStream is = zip.getInputStream(e)) {
                    // The original entry is still read in full when it is replaced; only the bytes
                    // written differ.
                    zos.write(e.getName().equals(entry) ? bytes : is.readAllBytes());
                }
                zos.closeEntry();
            }
        }
        return out;
    }

    @Test
    void damagedOrMissingEntriesFail(@TempDir Path dir) throws IOException {
        Params.RW_WRITE_DCP_2024_1 = true;
        Path dcp = dir.resolve("top.dcp");
        build().writeCheckpoint(dcp);
        // A short byte array in place of top.pdb; reading must fail with a message about parsing a
        // pb message.
        byte[] bad = new byte[]{5, 8, 1, 8, 2, 8, 3};
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> read(copyWith(dcp, dir.resolve("a.dcp"), "top.pdb", bad)));
        assertTrue(e.getMessage().contains("Parsing pb message"), e.getMessage());

        Params.RW_WRITE_DCP_2024_1 = false;
        Path legacy = dir.resolve("legacy.dcp");
        build().writeCheckpoint(legacy);
        // An XDEF entry holding only a short text line, which the reader must refuse as an XDEF
        // file.
        byte[] xdef = "Ellarel_Design_Exchange_Form@t 0 ".getBytes(StandardCharsets.US_ASCII);
        e = assertThrows(RuntimeException.class,
                () -> read(copyWith(legacy, dir.resolve("b.dcp"), "top.xdef", xdef)));
        assertTrue(e.getMessage().contains("Couldn't read XDEF file"), e.getMessage());

        // Without an EDIF: an error when auto-generation is off, and when the design tool
        // (its stand-in) finds no netlist to write one from
        Path noEdif = copyWith(legacy, dir.resolve("c.dcp"), "top.edf", null);
        // The auto-generate setting is a global, so it is saved here and restored in the finally
        // block whatever the assertions do.
        boolean auto = Design.isAutoGenerateReadableEdif();
        try {
            Design.setAutoGenerateReadableEdif(false);
            e = assertThrows(RuntimeException.class, () -> read(noEdif));
            assertTrue(e.getMessage().contains("auto-generate EDIF is disabled"), e.getMessage());
            Design.setAutoGenerateReadableEdif(true);
            // With auto-generation on, generating the EDIF is tried and still fails.
            e = assertThrows(RuntimeException.class, () -> read(noEdif));
            assertTrue(e.getMessage().contains("Failed to auto-generate"), e.getMessage());
        } finally {
            Design.setAutoGenerateReadableEdif(auto);
        }
    }

    @Test
    void splicedChunksFormACompleteDeflateStream() throws Exception {
        // The lambda writes one part directly between two parts that come in as separate
        // ParallelDCPOutput streams, and the result must inflate as one finished stream with the
        // three parts in order.
        DeflatedChunk chunk = DeflatingChecksumOutputStream.compressToChunk(out -> {
            try {
                ParallelDCPOutput.cast(out).write(ParallelDCPOutput.newStream(o -> write(o, "first ")));
                write(out, "second ");
                ParallelDCPOutput.cast(out).write(ParallelDCPOutput.newStream(o -> write(o, "third")));
                out.close();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        });
        byte[] deflated = chunk.readAllBytes();
        // getBytesWritten must equal the length of the compressed bytes.
        assertEquals(chunk.getBytesWritten(), deflated.length);
        // The true argument makes Inflater read raw deflate data with no zlib header or trailer.
        Inflater inf = new Inflater(true);
        inf.setInput(deflated);
        // 100 bytes is more than enough for the 18 bytes of "first second third".
        byte[] buf = new byte[100];
        int n = inf.inflate(buf);
        assertTrue(inf.finished());
        assertEquals("first second third", new String(buf, 0, n, StandardCharsets.US_ASCII));
        CRC32 crc = new CRC32();
        crc.update(buf, 0, n);
        // The chunk's CRC is the CRC-32 of the uncompressed bytes, and getBytesRead counts those
        // bytes.
        assertEquals(crc.getValue(), chunk.getCrc());
        assertEquals(n, chunk.getBytesRead());
    }

    /**
     * Turns IOException into RuntimeException so the lambdas above can write without declaring it.
     */
    static void write(OutputStream o, String s) {
        try {
            o.write(s.getBytes(StandardCharsets.US_ASCII));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
