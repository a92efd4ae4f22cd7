/*
 * Builds a small netlist, encodes it with HostXnWriter into the binary .xn form and checks that
 * reading it gives back the same cells, ports, instances, nets and properties. summary flattens a
 * netlist into a sorted map of strings, so two netlists compare with one assertEquals, whatever
 * their object identity or creation order. One test packs the .xn into a copy of a checkpoint and
 * reads that checkpoint; the other changes the first byte and expects the reader to reject the
 * stream. The device for TestDevice.PART is loaded once before all tests, because the writer and
 * the new Design both name that part.
 */
package unnamed;

import com.ellarel.rapidwright.TestDevice;
import com.ellarel.rapidwright.design.Design;
import com.ellarel.rapidwright.design.Unisim;
import com.ellarel.rapidwright.edif.EDIFCell;
import com.ellarel.rapidwright.edif.EDIFCellInst;
import com.ellarel.rapidwright.edif.EDIFDirection;
import com.ellarel.rapidwright.edif.EDIFLibrary;
import com.ellarel.rapidwright.edif.EDIFNet;
import com.ellarel.rapidwright.edif.EDIFNetlist;
import com.ellarel.rapidwright.edif.EDIFPort;
import com.ellarel.rapidwright.edif.EDIFPortInst;
import com.ellarel.rapidwright.edif.EDIFPropertyValue;
import com.ellarel.rapidwright.edif.EDIFTools;
import com.ellarel.rapidwright.util.HostXnWriter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The binary .xn netlist, as the design tool's stand-in writes it, read into an EDIF netlist:
 * inside a checkpoint (RW_READ_XN set) and with a wrong magic.
 */
public class XnNetlistReaderTest {

    @BeforeAll
    static void load() {
        // Runs once for the class, before any test writes .xn data or builds a Design for
        // TestDevice.PART.
        TestDevice.load();
    }

    /** A top cell with a scalar and a bus port, two instances of a leaf cell, nets and properties */
    static EDIFNetlist netlist() {
        EDIFNetlist n = EDIFTools.createNewNetlist("top");
        EDIFCell top = n.getTopCell();
        EDIFLibrary lib = top.getLibrary();
        EDIFCell leaf = new EDIFCell(lib, "leaf");
        leaf.createPort("i", EDIFDirection.INPUT, 1);
        leaf.createPort("o", EDIFDirection.OUTPUT, 1);
        leaf.addProperty("KIND", "logic");
        EDIFPort d = top.createPort("d[1:0]", EDIFDirection.INPUT, 2);
        d.addProperty("IOSTANDARD", "LVCMOS12");
        EDIFPort q = top.createPort("q", EDIFDirection.OUTPUT, 1);
        q.addProperty("IOSTANDARD", "LVCMOS18");
        EDIFCellInst u0 = top.createChildCellInst("u0", leaf);
        EDIFCellInst u1 = top.createChildCellInst("u1", leaf);
        // Properties sit on the leaf cell, both top ports, both instances and net b, with integer,
        // boolean and string values, so the comparison covers each of these kinds.
        u0.addProperty("INIT", 5);
        u1.addProperty("KEEP", true);
        EDIFNet a = top.createNet("a");
        // Index 1 of d[1:0], counted from the left, is bit d[0]; bit d[1] stays unconnected, so
        // the reader must also keep a partly connected bus.
        new EDIFPortInst(d, a, 1);
        a.createPortInst("i", u0);
        EDIFNet b = top.createNet("b");
        b.createPortInst("o", u0);
        b.createPortInst("i", u1);
        b.addProperty("MARK", "yes");
        EDIFNet c = top.createNet("c");
        c.createPortInst("o", u1);
        c.createPortInst(q);
        // An inverter from the primitives library, which the reader adds before reading
        EDIFCellInst u2 = top.createChildCellInst("u2", n.getHDIPrimitivesLibrary().addCell(Design.getUnisimCell(Unisim.INV)));
        c.createPortInst("I", u2);
        return n;
    }

    /** Cells with their ports, instances, nets and properties, as text */
    static Map<String, Object> summary(EDIFNetlist n) {
        // A TreeMap and TreeSets fix the order, so the result does not depend on the order in
        // which the reader creates cells, nets or pins.
        Map<String, Object> m = new TreeMap<>();
        m.put("top", n.getTopCell().getName());
        for (EDIFLibrary lib : n.getLibraries()) {
            for (EDIFCell c : lib.getCells()) {
                // INV is skipped by name in every library, so neither its presence nor its
                // contents affect the comparison.
                if (c.getName().equals("INV")) continue;
                // Keys combine library and cell name, so a cell that ends up in another library
                // shows as a difference.
                String k = lib.getName() + "/" + c.getName();
                TreeSet<String> ports = new TreeSet<>();
                for (EDIFPort p : c.getPorts()) ports.add(p.getName() + " " + p.getDirection() + props(p.getPropertiesMap()));
                m.put(k + " ports", ports);
                m.put(k + " props", props(c.getPropertiesMap()));
                TreeSet<String> insts = new TreeSet<>();
                for (EDIFCellInst ci : c.getCellInsts()) insts.add(ci.getName() + ":" + ci.getCellName() + props(ci.getPropertiesMap()));
                m.put(k + " insts", insts);
                TreeSet<String> nets = new TreeSet<>();
                for (EDIFNet net : c.getNets()) {
                    TreeSet<String> pis = new TreeSet<>();
                    // Pins are listed by full name and sorted, so each net's entry records exactly
                    // which pins it joins.
                    for (EDIFPortInst pi : net.getPortInsts()) pis.add(pi.getFullName());
                    nets.add(net.getName() + pis + props(net.getPropertiesMap()));
                }
                m.put(k + " nets", nets);
            }
        }
        return m;
    }

    /**
     * Values are compared as the strings getValue returns, sorted by key; a cell, port, instance
     * or net without properties prints as {}.
     */
    static String props(Map<String, EDIFPropertyValue> p) {
        TreeMap<String, String> t = new TreeMap<>();
        for (Map.Entry<String, EDIFPropertyValue> e : p.entrySet()) t.put(e.getKey(), e.getValue().getValue());
        return t.toString();
    }

    static byte[] xn(EDIFNetlist n) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes the netlist for TestDevice.PART into memory, so both tests work on the bytes
        // without touching a file.
        HostXnWriter.write(n, TestDevice.PART, out);
        return out.toByteArray();
    }

    @Test
    void checkpointWithXnNetlistRead(@TempDir Path dir) throws IOException {
        // The test needs RW_READ_XN in its environment and stops with this message when it is
        // absent.
        assertNotNull(System.getenv("RW_READ_XN"), "the build sets RW_READ_XN for tests");
        EDIFNetlist expected = netlist();
        // A checkpoint of an empty design, then its EDIF swapped for the .xn netlist; the
        // reader has the design tool (its stand-in) write a readable EDIF next to it
        Path dcp = dir.resolve("top.dcp");
        // An empty design only provides a checkpoint's zip layout and its dcp.xml for this part.
        new Design("top", TestDevice.PART).writeCheckpoint(dcp);
        Path withXn = dir.resolve("xn.dcp");
        try (ZipFile zip = new ZipFile(dcp.toFile());
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(withXn))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                // The checkpoint's own EDIF entry is dropped, so a matching netlist can only have
                // come from the .xn entry added below.
                if (e.getName().equals("top.edf")) continue;
                // A fresh ZipEntry holds only the name; reusing the read entry would also carry
                // its stored compressed size, which recompression can change, and ZipOutputStream
                // then rejects the entry.
                zos.putNextEntry(new ZipEntry(e.getName()));
                byte[] bytes;
                try (InputStream is = zip.getInputStream(e)) {
                    bytes = is.readAllBytes();
                }
                // A File element of type XN naming top.xn goes just before the closing Checkpoint
                // tag, so dcp.xml lists the new entry among the checkpoint's files.
                if (e.getName().equals("dcp.xml")) {
                    bytes = new String(bytes, StandardCharsets.UTF_8).replace("</Checkpoint>",
                            "\t<File Type=\"XN\" Name=\"top.xn\" ModTime=\"0\"/>\n</Checkpoint>")
                            .getBytes(StandardCharsets.UTF_8);
                }
                zos.write(bytes);
                zos.closeEntry();
            }
            // The .xn bytes are added last, under the name that dcp.xml now refers to.
            zos.putNextEntry(new ZipEntry("top.xn"));
            zos.write(xn(expected));
            zos.closeEntry();
        }
        // The cast fixes which readCheckpoint overload a null second argument selects.
        Design d = Design.readCheckpoint(withXn, (Path) null);
        // Equal summaries mean that every library, cell, port with its direction, instance, net
        // with its pins and every property value came back the same, INV aside.
        assertEquals(summary(expected), summary(d.getNetlist()));
    }

    @Test
    void wrongMagicFails() throws IOException {
        byte[] bytes = xn(netlist());
        // Only the first byte changes, so the magic check fails while the rest of the stream is as
        // written.
        bytes[0] = 'Y';
        RuntimeException e = assertThrows(RuntimeException.class, () ->
                new XnNetlistReader(new BufferedInputStream(new ByteArrayInputStream(bytes))).readNetlist());
        // Passing the message as the failure text shows which error was thrown when it is not the
        // expected one.
        assertTrue(e.getMessage().contains("not correct format"), e.getMessage());
    }
}
