/*
 * Static entry points of the edif package: reading an EDIF file or stream, writing one (with the
 * part name set on the design), making a new netlist, the part a netlist is meant for, and
 * finding the encrypted cell (.edn) files beside an EDIF file.
 */
package com.ellarel.rapidwright.edif;

import com.ellarel.rapidwright.design.NetType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

/**
 * Reading, writing and creating EDIF netlists.
 */
public class EDIFTools {

    /** Separator of the names in a hierarchical name */
    public static final String EDIF_HIER_SEP = "/";

    /** Design property that holds the part name */
    public static final String EDIF_PART_PROP = "PART";

    /** Extension of encrypted cell files */
    public static final String EDN_EXTENSION = ".edn";

    /** Suffix of the Tcl script that loads the encrypted cells of a checkpoint */
    public static final String TCL_LOAD_ENCRYPTED_CELLS_SUFFIX = "_load.tcl";

    /** Names of the primitive cells that drive constant nets */
    public static final String VCC_CELL_NAME = "VCC";

    public static final String GND_CELL_NAME = "GND";

    private EDIFTools() {
    }

    /**
     * Gets (or creates) the constant net of a cell: "&lt;const1&gt;" driven by output P of a
     * VCC primitive instance named "VCC", or "&lt;const0&gt;" driven by output G of a GND
     * instance named "GND". The primitive cell is added to the netlist's primitives library if
     * missing.
     * @param type The static net type, VCC or GND.
     * @param parent The cell that gets the net.
     * @param netlist The netlist of the cell.
     * @return The constant net.
     */
    public static EDIFNet getStaticNet(NetType type, EDIFCell parent, EDIFNetlist netlist) {
        boolean vcc = type == NetType.VCC;
        String netName = vcc ? "<const1>" : "<const0>";
        EDIFNet net = parent.getNet(netName);
        if (net != null) return net;
        String cellName = vcc ? VCC_CELL_NAME : GND_CELL_NAME;
        String portName = vcc ? "P" : "G";
        EDIFLibrary hdi = netlist.getHDIPrimitivesLibrary();
        EDIFCell src = hdi.getCell(cellName);
        if (src == null) {
            src = new EDIFCell(hdi, cellName);
            src.createPort(portName, EDIFDirection.OUTPUT, 1);
        }
        EDIFCellInst inst = parent.getCellInst(cellName);
        if (inst == null) {
            inst = parent.createChildCellInst(cellName, src);
        }
        net = parent.createNet(netName);
        net.createPortInst(portName, inst);
        return net;
    }

    // ---- new netlists and the part ----

    /**
     * Creates a netlist with the libraries "hdi_primitives" and "work" and an empty top cell in
     * "work"; netlist, design and top cell all carry the name.
     * @param name The design name.
     * @return The new netlist.
     */
    public static EDIFNetlist createNewNetlist(String name) {
        EDIFNetlist netlist = new EDIFNetlist(name);
        netlist.getHDIPrimitivesLibrary();
        EDIFCell top = new EDIFCell(netlist.getWorkLibrary(), name);
        netlist.getDesign().setTopCell(top);
        return netlist;
    }

    /**
     * Sets the PART property of the netlist's design to partName, unless it already holds it.
     */
    public static void ensureCorrectPartInEDIF(EDIFNetlist netlist, String partName) {
        if (partName == null) return;
        EDIFPropertyValue v = netlist.getDesign().getProperty(EDIF_PART_PROP);
        if (v == null || !partName.equals(v.getValue())) {
            netlist.getDesign().addProperty(EDIF_PART_PROP, partName);
        }
    }

    /**
     * @return The PART property of the netlist's design, or null if there is none.
     */
    public static String getPartName(EDIFNetlist netlist) {
        EDIFPropertyValue v = netlist.getDesign() == null ? null : netlist.getDesign().getProperty(EDIF_PART_PROP);
        return v == null ? null : v.getValue();
    }

    /**
     * Makes sure the netlist has the cell, and every cell below it, in a library of the cell's
     * library name (the library is created if missing; cells are added as they are).
     */
    public static void ensureCellInLibraries(EDIFNetlist netlist, EDIFCell cell) {
        String libName = cell.getLibrary() == null ? EDIFLibrary.WORK_LIBRARY_NAME : cell.getLibrary().getName();
        EDIFLibrary lib = netlist.getLibrary(libName);
        if (lib == null) {
            lib = netlist.addLibrary(new EDIFLibrary(libName));
        }
        if (lib.containsCell(cell)) return;
        lib.addCell(cell);
        for (EDIFCellInst inst : cell.getCellInsts()) {
            ensureCellInLibraries(netlist, inst.getCellType());
        }
    }

    // ---- reading ----

    /**
     * Reads an EDIF file (gzip-compressed if its name ends in ".gz"). The .edn files beside it
     * become the netlist's encrypted cells.
     * @param edifFile The file.
     * @param parallelism Threads the caller would allow; the reader uses one.
     * @return The netlist.
     * @throws IOException if the file cannot be read or is not valid EDIF.
     */
    public static EDIFNetlist readEdifFile(Path edifFile, int parallelism) throws IOException {
        EDIFNetlist netlist;
        try (InputStream in = Files.newInputStream(edifFile)) {
            InputStream is = edifFile.toString().endsWith(".gz") ? new GZIPInputStream(in) : in;
            netlist = loadEDIFStream(is, Files.size(edifFile));
        }
        netlist.addEncryptedCells(getEDNFiles(getEDIFParentDir(edifFile)));
        return netlist;
    }

    /**
     * Reads EDIF from a stream.
     * @param in The stream (not closed).
     * @param size Its length in bytes if known (only a hint for buffering), else 0 or less.
     * @return The netlist.
     * @throws IOException if the stream cannot be read or is not valid EDIF.
     */
    public static EDIFNetlist loadEDIFStream(InputStream in, long size) throws IOException {
        int buf = (int) Math.max(8192, Math.min(1 << 20, size));
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8), buf);
        return new EDIFReader(reader).readNetlist();
    }

    // ---- encrypted cells ----

    /**
     * @return The directory of an EDIF file (the current directory for a bare file name), or
     * null if edifFile is null.
     */
    public static Path getEDIFParentDir(Path edifFile) {
        if (edifFile == null) return null;
        Path parent = edifFile.toAbsolutePath().getParent();
        return parent == null ? Paths.get(".") : parent;
    }

    /**
     * @return The .edn files in a directory, sorted by name (empty if dir is null or not a
     * directory).
     */
    public static List<String> getEDNFiles(Path dir) {
        List<String> files = new ArrayList<>();
        if (dir == null || !Files.isDirectory(dir)) return files;
        try (Stream<Path> s = Files.list(dir)) {
            s.filter(p -> p.getFileName().toString().endsWith(EDN_EXTENSION) && Files.isRegularFile(p))
                    .map(Path::toString).sorted().forEach(files::add);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return files;
    }

    // ---- writing ----

    /**
     * Writes a netlist as EDIF to a stream, with the PART property of its design set to partName,
     * and closes the stream. If the netlist has encrypted cells and a checkpoint file is given,
     * a Tcl script that reads them is written next to it (the checkpoint name with "_load.tcl"
     * in place of its extension).
     * @param out The stream, closed when done.
     * @param dcpFile The checkpoint this EDIF belongs to, or null.
     * @param netlist The netlist.
     * @param partName The part name, or null to keep the netlist's own.
     * @throws UncheckedIOException if writing fails.
     */
    public static void writeEDIFFile(OutputStream out, Path dcpFile, EDIFNetlist netlist, String partName) {
        ensureCorrectPartInEDIF(netlist, partName);
        try (Writer w = new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8), 1 << 16)) {
            new EDIFWriter(w).write(netlist);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (dcpFile != null && !netlist.getEncryptedCells().isEmpty()) {
            writeTclLoadScript(dcpFile, netlist, partName);
        }
    }

    private static void writeTclLoadScript(Path dcpFile, EDIFNetlist netlist, String partName) {
        String fileName = dcpFile.getFileName().toString();
        int dot = fileName.lastIndexOf('.');
        String base = dot > 0 ? fileName.substring(0, dot) : fileName;
        Path tcl = dcpFile.resolveSibling(base + TCL_LOAD_ENCRYPTED_CELLS_SUFFIX);
        List<String> lines = new ArrayList<>();
        lines.add("# Reads the encrypted cells of " + fileName + " and links them with it");
        for (String edn : netlist.getEncryptedCells()) {
            lines.add("read_edif {" + edn + "}");
        }
        lines.add("read_checkpoint {" + dcpFile.toAbsolutePath() + "}");
        lines.add("link_design" + (partName == null ? "" : " -part " + partName));
        try {
            Files.write(tcl, lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
