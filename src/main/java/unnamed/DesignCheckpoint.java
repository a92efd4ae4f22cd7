/*
 * Reads and writes design checkpoint archives. These are zip files whose dcp.xml manifest names
 * each entry by file type; alongside it sit a netlist entry, either one XDEF entry or a set of
 * PhysDB entries for placement and routing, and optional constraint, stub, NOC and raw-byte
 * entries. Reading parses dcp.xml first into design properties, because every later entry is found
 * through the property named after its type; the netlist and physical data follow, optionally in
 * parallel, then constraints and extras. Writing picks a PhysDB writer or a legacy EDIF-plus-XDEF
 * writer, and both finish with writeAuxiliaryEntries, which writes dcp.xml last so it can list
 * every entry written. Other helpers swap the EDIF inside an existing archive through a temporary
 * file and build a part archive descriptor from a device.
 */
package unnamed;

import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.ellarel.rapidwright.design.Cell;
import com.ellarel.rapidwright.design.ConstraintGroup;
import com.ellarel.rapidwright.design.Design;
import com.ellarel.rapidwright.design.DesignTools;
import com.ellarel.rapidwright.design.ModuleCache;
import com.ellarel.rapidwright.design.PartArchive;
import com.ellarel.rapidwright.design.RTLStubGenerator;
import com.ellarel.rapidwright.design.noc.NOCDesign;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Part;
import com.ellarel.rapidwright.device.SiteDefinition;
import com.ellarel.rapidwright.edif.EDIFNetlist;
import com.ellarel.rapidwright.edif.EDIFTools;
import com.ellarel.rapidwright.ipi.XDCParser;
import com.ellarel.rapidwright.tests.CodePerfTracker;
import com.ellarel.rapidwright.util.CountingOutputStream;
import com.ellarel.rapidwright.util.FileTools;
import com.ellarel.rapidwright.util.NoCloseOutputStream;
import com.ellarel.rapidwright.util.ParallelismTools;
import com.ellarel.rapidwright.util.Params;
import com.ellarel.rapidwright.util.StringTools;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;
import org.python.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.python.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;

/**
 * The DesignCheckpoint class enables RapidWright to read and write DCP files generated from Vivado.
 */
public final class DesignCheckpoint {

    /**
     * Version integer for the Vivado file format
     */
    private static int checkpointVersion = 5;

    /**
     * Configuration for supported file names in the DCP
     */
    private static HashMap<String,String> fileExtensions;

    /**
     * Suffixes that findEdifPath tries in this order when looking for an EDIF beside the
     * checkpoint; each one is also tried with ".gz" appended before moving to the next.
     */
    private static String[] edifExtensions;

    static {
        // Keys are file types, used both as design property names and as File Type values in
        // dcp.xml. Values are the suffixes createArchiveEntry appends to the design name when no
        // entry name was recorded, so a design named "top" writes its XDC_EARLY entry as
        // "top_early.xdc".
        fileExtensions = new HashMap<>();
        fileExtensions.put("XDC_EARLY", "_early.xdc");
        fileExtensions.put("XDC", ".xdc");
        fileExtensions.put("XDC_IN_CONTEXT", "_in_context.xdc");
        fileExtensions.put("XDC_LATE", "_late.xdc");
        fileExtensions.put("XDC_BOARD", "_board.xdc");
        fileExtensions.put("XDEF", ".xdef");
        fileExtensions.put("EDIF", ".edf");
        fileExtensions.put("REPLAY", "_iPhysOpt.tcl");
        fileExtensions.put("VERILOG_STUB", "_stub.v");
        fileExtensions.put("VHDL_STUB", "_stub.vhdl");
        fileExtensions.put("XN", ".xn");
        fileExtensions.put("XBDC", ".xbdc");
        fileExtensions.put("STA", ".sta");
        fileExtensions.put("NTS", ".nts");
        fileExtensions.put("NCR", ".ncr");
        // MEPRJ and AIEDB share one suffix. On read the header bytes come from MEPRJ when that
        // property is set, otherwise from AIEDB; on write they always go out as MEPRJ.
        fileExtensions.put("MEPRJ", ".aiedb");
        fileExtensions.put("AIEDB", ".aiedb");
        fileExtensions.put("MEM_IMAGE_DB", "_mem_image.db");
        fileExtensions.put("BELATTRDB", ".belattrdb");
        fileExtensions.put("HWDEF", ".hwdef");
        fileExtensions.put("BOUNDARY_SITE", ".boundarysite");
        fileExtensions.put("PHYSDB_DEVICE_NAME_STORE", ".devns");
        fileExtensions.put("PHYSDB_NETLIST_NAME_STORE", ".nlns");
        fileExtensions.put("PHYSDB_PLACE", ".pdb");
        fileExtensions.put("PHYSDB_ROUTE", ".rdb");
        fileExtensions.put("PHYSDB_PART_PINS", ".ppdb");
        fileExtensions.put("PHYSDB_DFX_DATA", ".dfxdb");
        fileExtensions.put("PHYSDB_CLOCK_DATA", ".clkdb");
        fileExtensions.put("PHYSDB_PLACE_STORAGE", ".plstore");
        fileExtensions.put("PHYSDB_NEW_NETLIST_NAME_STORE", ".nnlns");

        // Order matters, because findEdifPath stops at the first existing file.
        edifExtensions = new String[]{".edf", ".edif", ".EDF", ".EDIF", ".Edf", ".Edif"};
    }

    /**
     * Writes XML tags in dcp.xml to provide information about the Design for Vivado's benefit
     * @param design The Design to be referenced when outputting meta data for the Design
     * @param stream OutputStream to write the XML tags to
     * @param modTimes Map containing names of file types that are in the DCP and the Unix time they
     * were last modified
     */
    private static void writeDcpXml(Design design, OutputStream stream, Map<String,String> modTimes){
        // The 2024.1 writer is the one that wrote the PhysDB entries; the legacy writer (also used
        // for encrypted cells when RW_WRITE_DCP_2024_1 is set) writes an XDEF instead.
        boolean dcp2024 = modTimes.containsKey("PHYSDB_PLACE");
        try {
            stream.write(("<?xml version=\"1.0\"?>\n").getBytes());
            // The PhysDB layout is detected by the presence of its placement entry and gets
            // version 22; the legacy layout gets checkpointVersion.
            stream.write(("\t<Checkpoint Version=\""+Integer.toString(dcp2024 ? 22 : checkpointVersion)+"\" Minor=\"0\">\n").getBytes());
            stream.write(("\t<BUILD_NUMBER Name=\"0\"/>\n").getBytes());
            stream.write(("\t<PRODUCT Name=\"RapidWright for Vivado v2024.1.0\"/>\n").getBytes());
            stream.write(("\t<Part Name=\""+design.getPartName()+"\"/>\n").getBytes());
            // These two tags are written only for the PhysDB layout on devices with modular SLRs.
            if (dcp2024 && design.getDevice().hasModularSLRs()) {
                stream.write(("\t<FeatureSet Name=\"FeatureSet_Rubik\"/>\n").getBytes());
                stream.write(("\t<NEXTGEN_VERSAL Name=\"1\"/>\n").getBytes());
            }
            String s;
            // BoardPart is optional and is emitted only when the design carries that property,
            // which readDcpXml sets when the tag was present on read.
            if((s = design.getProperty("BoardPart Name")) != null){
                stream.write(("\t<BoardPart Name=\""+s+"\"/>\n").getBytes());
            }
            stream.write(("\t<Top Name=\""+design.getName()+"\"/>\n").getBytes());

            // Each of these tags is always written, with "0" when the property is absent.
            // readDcpXml's default branch stores them back under the same key, for example
            // "OutOfContext Name", so they survive a read and write round trip.
            String[] singlets = new String[]{"DisableAutoIOBuffers Name", "OutOfContext Name", "HDPlatform Name"};
            for(int i=0; i < singlets.length; i++){
                String str = singlets[i];
                s = design.getProperty(str);
                stream.write(("\t<"+str+"=\""+(s == null ? "0": s)+"\"/>\n").getBytes());
            }


            // Multi-valued properties get one tag per value; readDcpXml accumulates them again
            // with addPropertyValue.
            String[] multiples = new String[]{"HDBlackboxInfo Name"};
            for(int i=0; i < multiples.length; i++){
                String str = multiples[i];
                Collection<String> ss = design.getPropertyList(str);
                for(String sss : ss) {
                    stream.write(("\t<"+str+"=\""+sss+"\"/>\n").getBytes());
                }
            }

            if (dcp2024) {
                stream.write(("\t<MacroLevel Name=\"0\"/>\n").getBytes());
            }

            // Each file name is the one createArchiveEntry recorded for its type, so the names
            // listed match the entries written.
            for(Map.Entry<String,String> e : modTimes.entrySet()){
                String key = e.getKey();
                s = e.getValue();
                // The Name attribute is the property value, which createArchiveEntry set to the
                // entry name, so for type EDIF and design "top" the line reads Name="top.edf".
                stream.write(("\t<File Type=\""+e.getKey()+"\" Name=\""+design.getProperty(key)+"\" ModTime=\""+s+"\"/>\n").getBytes());
            }
            // readDcpXml stops parsing at this closing tag.
            stream.write(("</Checkpoint>\n\n").getBytes());
        } catch (IOException e1) {
            throw new UncheckedIOException(e1);
        }
    }

    /**
     * Reads tags from dcp.xml in the DCP provided on the InputStream stream
     * @param stream InputStream previously zipped in a DCP
     * @param design Existing Design to provide information to
     */
    private static void readDcpXml(InputStream stream, Design design) {
        // Reads dcp.xml line by line into design properties, with each line's tag text as the key
        // unless a case below handles it.
        ArrayList<String> lines = FileTools.getLinesFromInputStream(stream);
        // State 0 skips everything up to the Checkpoint Version line, including the XML
        // declaration; the version line itself is not stored.
        int state = 0;
        for(String line : lines){
            if(state == 0){
                if(line.contains("Checkpoint Version")){
                    state = 1;
                }
            }else{
                if(line.contains("</Checkpoint>")) break;
                // Splitting on runs of '<', '=' and '/' gives the tag text in split[1]. For \t<Top
                // Name="top"/> the parts are tab, "Top Name", "\"top\"" and ">".
                String[] split = line.split("[<=/]+");
                switch(split[1]){
                    case "File Type": {
                        // For <File Type="EDIF" Name="top.edf" ModTime="123"/>, split[2] is
                        // "\"EDIF\" Name" and split[3] is "\"top.edf\" ModTime". Cutting each at
                        // the first space and removing the quotes gives the property EDIF =
                        // top.edf; ModTime is not kept.
                        String key = StringTools.removeOuterQuotes(split[2].substring(0,split[2].indexOf(' ')));
                        String value = StringTools.removeOuterQuotes(split[3].substring(0,split[3].indexOf(' ')));
                        design.setProperty(key, value);
                        break;
                    }
                    case "Part Name":
                        // Part and top names go into the design's own fields rather than
                        // properties, so getPart works for the readers that run later.
                        design.setPartName(StringTools.removeOuterQuotes(split[2]));
                        break;
                    case "Top Name":
                        design.setName(StringTools.removeOuterQuotes(split[2]));
                        break;
                    case "HDBlackboxInfo Name": {
                        // The value is taken between the first and last quote of the whole line
                        // rather than from the split.
                        String value = line.substring(line.indexOf('"')+1, line.lastIndexOf('"'));
                        design.addPropertyValue(split[1], value);
                        break;
                    }
                    default:
                        // Every other tag, such as "PRODUCT Name", becomes a property keyed by its
                        // tag text. readDesign uses that key to detect checkpoints written by this
                        // class.
                        design.setProperty(split[1], StringTools.removeOuterQuotes(split[2]));
                        break;
                }
            }
        }
    }

    /**
     * Reads the DCP file specified and adds the contents to the Design design.
     * @param design Existing Design to be read into
     * @param dcpFile Path to the DCP file to read in
     */
    public static void readCheckpoint(Design design, Path dcpFile) {
        try {
            // Fills an existing design from the archive; the zip stays open only for the duration
            // of this block.
            try(ZipFile zipFile = new ZipFile(dcpFile.toFile())) {
                ZipEntry entry = zipFile.getEntry("dcp.xml");
                readDcpXml(zipFile.getInputStream(entry), design);
                // The design must already hold a netlist, because its encrypted cells decide
                // whether PhysDB names are read as hierarchical.
                boolean hierarchical = design.getNetlist().getEncryptedCells().size() > 0;
                // The silent tracker keeps this path from printing timing output.
                readContents(design, zipFile, CodePerfTracker.SILENT, hierarchical);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Extracts and parses constraints and netlist data
     * @param design Design to fill in contents
     * @param zipFile The ZipFile of the DCP
     * @param hierarchical Whether to treat design as hierarchical (for encrypted cells)
     */
    private static void readContents(Design design, ZipFile zipFile, CodePerfTracker t, boolean hierarchical) {
        try {
            // A recorded XDEF entry selects the XDEF reader; with no XDEF property, the PhysDB
            // entries are read instead.
            if(design.getProperty("XDEF") != null){
                ZipEntry entry = zipFile.getEntry(design.getProperty("XDEF"));
                InputStream is = zipFile.getInputStream(entry);
                new XdefReader().readDesign(design, is, t);
            } else{
                readPhysDbContents(design, zipFile, t, hierarchical);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Creates a meaningful error message for when an EDIF file is missing from
     * a DCP file and cannot be found adjacent to the DCP in the host file system
     * @param dcpPath the DCP path
     * @param problem a description of the problem
     * @return the resulting error message
     */
    private static String edifErrorMessage(Path dcpPath, String problem) {
        // Builds a boxed multi-line message with the absolute checkpoint path and the specific
        // problem text, followed by the two ways to get a readable EDIF.
        String NL = System.lineSeparator();
        dcpPath = dcpPath.toAbsolutePath();
        StringBuilder sb = new StringBuilder();
        sb.append(NL);
        sb.append("*******************************************************************************")
                .append(NL)
                .append("** ERROR: Unable to find a readable EDIF file for the DCP:").append(NL)
                .append("          ").append(dcpPath.toString()).append(NL)
                .append(NL)
                .append("          ").append(problem).append(NL)
                .append(NL)
                .append("          When Vivado generates DCPs, by default it includes an EDIF file that").append(NL)
                .append("          is generally not readable by RapidWright.  However, a readable EDIF").append(NL)
                .append("          can be generated using 'write_edif'.  Two options exist to resolve").append(NL)
                .append("          this issue:").append(NL)
                .append(NL)
                .append("          1) Always run 'write_edif' after 'write_checkpoint' in Vivado.  This").append(NL)
                .append("             is the most efficient and least error prone way.  A convenience ").append(NL)
                .append("             Tcl command is available in $RAPIDWRIGHT_PATH/tcl/rapidwright.tcl ").append(NL)
                .append("             called 'write_rw_checkpoint < file>'.  Just source rapidwright.tcl ").append(NL)
                .append("             and replace your 'write_checkpoint' call with this command.").append(NL)
                .append(NL)
                .append("          2) If option #1 is skipped, RapidWright can automatically invoke")
                .append(NL)
                .append("             Vivado and attempt to do it automatically.  This assumes a ")
                .append(NL)
                .append("             compatible Vivado is on your PATH.  This mode is enabled by ")
                .append(NL)
                .append("             default.  Auto-generation can be disabled two ways:").append(NL)
                .append("               (1) set environment variable RW_AUTO_GENERATE_READABLE_EDIF=0, or").append(NL)
                .append("               (2) call 'Design.setAutoGenerateReadableEdif (false)' in ").append(NL)
                .append("                   your RapidWright program.").append(NL)
                .append(NL)
                .append("          We apologize for the inconvenience of this added step.").append(NL)
                .append("*******************************************************************************")
                .append(NL);
        return sb.toString();
    }

    /**
     * Searches for an EDIF file for a given DCP file.
     * @param dcpFile The DCP to search for a corresponding EDIF file
     * @param zipFile The zip file from the DCP
     * @param fromDcpXml The entry in the DCP's xml file that indicates the presence of an EDIF and its name
     * @param edifFile An EDIF file supplied by the user or extracted from the DCP
     * @return The Path to a readable EDIF file if found, null if DCP itself contains the top level netlist.
     * @throws IOException
     */
    private static Path findEdifPath(Path dcpFile, ZipFile zipFile, String fromDcpXml, Path edifFile)
            throws IOException {

        // Returning null means the netlist is read from inside the DCP. This happens only with no
        // user-supplied file and a text EDIF entry that dcp.xml names and the archive contains.
        boolean loadingEDIFFromDCPContainer = edifFile == null && fromDcpXml != null && zipFile.getEntry(fromDcpXml)!=null;

        if (loadingEDIFFromDCPContainer) {
            try (InputStream is = new BufferedInputStream(zipFile.getInputStream(zipFile.getEntry(fromDcpXml)))) {
                // An EDIF is already in the DCP, it is loaded from there unless it is encrypted
                if (!FileTools.isDataBinary(is)) return null;
            }
        }

        // Otherwise, look for the EDIF file next to the DCP

        if (edifFile == null) {
            // Try for uncompressed with common extensions going down the list
            for(String extension : edifExtensions) {
                // For "/a/top.dcp" this tries "/a/top.edf", then "/a/top.edf.gz", then
                // "/a/top.edif", and so on, so the plain form of each extension is preferred over
                // its compressed form.
                Path temp = FileTools.replaceExtension(dcpFile, extension);
                if(Files.exists(temp)){
                    edifFile = temp;
                    break;
                }
                // Try for gz compressed with common extensions going down the list
                temp = FileTools.replaceExtension(dcpFile, extension + ".gz");
                if (Files.exists(temp)) {
                    edifFile = temp;
                    break;
                }
            }
        }

        // This also covers a user-supplied path that does not exist, which falls through to
        // auto-generation just like a missing sibling file.
        if (edifFile == null || !Files.exists(edifFile)) {
            // With auto-generation disabled, a missing EDIF is a hard error rather than a silent
            // fallback to the archive's own entry.
            if (!Design.isAutoGenerateReadableEdif()) {
                throw new RuntimeException(edifErrorMessage(dcpFile, " No edf file found and auto-generate EDIF is disabled. Please see options below to create an EDIF file:"));
            }

            // EDIF does not exist adjacent to the DCP.  We will auto-generate it
            // by invoking Vivado
            try {
                // The current edifFile, which is null or the missing user path, is passed along;
                // the path the generator returns replaces it.
                edifFile = DesignTools.generateReadableEDIF(dcpFile, edifFile);

            } catch (RuntimeException ex) {
                // The generator's exception is kept as the cause, wrapped with the explanatory
                // banner.
                throw new RuntimeException(edifErrorMessage(dcpFile, "Failed to auto-generate an EDIF file. Please see options below to create one manually:"), ex);
            }
        }
        String edifName = edifFile.toString();
        // A ".gz" file is skipped in the binary check because compressed data is binary whether or
        // not the EDIF inside is readable.
        if (!edifName.endsWith(".gz") && FileTools.isFileBinary(edifFile)) {
            throw new RuntimeException(edifErrorMessage(dcpFile, " The accompanying EDIF file at\n   " + edifFile + "\n is encrypted and cannot be used."));
        }
        return edifFile;
    }

    /**
     * Reads the EDIF contained inside the ZipFile zipFile, or the side loaded edif if it is supplied.
     * @param zipFile The zip file of the DCP
     * @param dcpFileName Name of the EDIF entry inside the DCP
     * @param edifFile Side loaded EDIF file, or null
     * @param parallelism Parallelism used to read the side loaded EDIF
     * @return The loaded netlist
     * @throws IOException
     */
    private static EDIFNetlist loadEdifNetlist(ZipFile zipFile, String dcpFileName, Path edifFile, int parallelism) throws IOException {
        // This mirrors findEdifPath: the in-archive entry is parsed only when no side file is
        // given and the entry is text. findEdifPath returns null only in exactly that case, so a
        // null edifFile from readDesign always takes this branch.
        if (edifFile == null && dcpFileName != null) {
            ZipEntry edifEntry = zipFile.getEntry(dcpFileName);
            if (edifEntry != null) {
                try (InputStream is = new BufferedInputStream(zipFile.getInputStream(edifEntry))) {
                    if (!FileTools.isDataBinary(is)) {
                        // The entry's uncompressed size is passed along with the stream; ZipEntry
                        // reports -1 when the size is unknown.
                        return EDIFTools.loadEDIFStream(is, edifEntry.getSize());
                    }
                }
            }
        }
        // A side-loaded file is parsed with the thread budget computed by the caller.
        return EDIFTools.readEdifFile(edifFile, parallelism);
    }

    /**
     * Obtain a {@link ZipEntry} corresponding to a file of a given type needed for loading the design.
     * @param type the file type
     * @param zipFile the archive to search
     * @param design the design
     * @return the entry, or null if it could not be found
     */
    private static ZipEntry getDcpEntry(String type, ZipFile zipFile, Design design) {
        // Returns null both when dcp.xml never named this type and when the named entry is absent
        // from the archive.
        String name = design.getProperty(type);
        return name != null ? zipFile.getEntry(name) : null;
    }

    /**
     * Reads the whole content of the DCP entry of the given type.
     * @param design the design
     * @param zipFile the archive to read from
     * @param type the file type
     * @return the bytes of the entry, or null if it could not be found
     */
    private static byte[] readEntryBytes(Design design, ZipFile zipFile, String type) {
        // Loads a whole entry into memory. A null result is passed straight to the design setters,
        // and writeBytesEntry skips null, so an entry missing on read stays missing on write.
        ZipEntry entry = getDcpEntry(type, zipFile, design);
        if (entry != null) {
            try (InputStream is = zipFile.getInputStream(entry)) {
                return IOUtils.toByteArray(is);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return null;
    }

    /**
     * Reads the contents of the dcp file.
     * @param dcpFile Path to the existing DCP file
     * @param edifFile Optional path to an EDIF file that also pairs with dcpFile
     * @param skipStandaloneFiles Do not read the XDEF or PhysDB contents
     * @return New Design created from the DCP
     */
    public static Design readDesign(Path dcpFile, Path edifFile, boolean skipStandaloneFiles, CodePerfTracker parentT) {
        // Without a parent tracker, a new one is created that prints its own summary at the end.
        CodePerfTracker t = parentT == null ? new CodePerfTracker("Reading DCP: " + dcpFile.getFileName(), true) : parentT;
        Design design = new Design();

        // Every reader below, including the netlist and physical-data tasks, takes its streams
        // from this zip, so they all run inside this block.
        try(ZipFile zipFile = new ZipFile(dcpFile.toFile())) {
            ZipEntry entry = zipFile.getEntry("dcp.xml");

            // dcp.xml must be parsed before anything else: every later lookup goes through
            // properties it sets, and the part name it sets drives getPart and getSeries.
            t.start("XML Parse & Device Load");
            InputStream is = zipFile.getInputStream(entry);
            readDcpXml(is, design);
            t.stop();
            // Parallel Sections
            {
                // The XN netlist reader is used only when the RW_READ_XN environment variable is
                // set to any value and dcp.xml also lists an XN entry; otherwise the EDIF path is
                // taken.
                String xnEnvVar = System.getenv("RW_READ_XN");
                String xnSource = design.getProperty("XN");

                boolean skipXdefAndPhysDb = skipStandaloneFiles;
                // This flag is true when the DCP lists an XDEF entry, which
                // selects the XDEF reader over PhysDB.
                boolean hasXdef = design.getProperty("XDEF") != null;

                // Readable EDIF file outside the DCP, or null if the DCP contains one
                Path readableEdif = findEdifPath(dcpFile, zipFile, design.getProperty("EDIF"), edifFile);
                // Encrypted cells are inferred from EDN files in the side-loaded EDIF's directory.
                // When the netlist comes from inside the archive this is false, and the value is
                // passed on as the hierarchical-names flag for the physical data.
                boolean hasEncryptedCells = readableEdif != null && EDIFTools.getEDNFiles(EDIFTools.getEDIFParentDir(readableEdif)).size() > 0;

                Runnable runReadEDIF = (xnSource == null || xnEnvVar == null) ?
                        (() -> {
                            t.start("EDIF Parse", ParallelismTools.getParallel());
                            // Threads are reserved for the concurrent physical-data read. With a
                            // maximum of 8, the EDIF parser gets 7 alongside XDEF, 6 alongside
                            // PhysDB, and all 8 when the reads are sequential or the physical data
                            // is skipped.
                            int parallelism = skipStandaloneFiles || !Design.readEdifAndXdefInParallel() ?
                                    0 : (hasXdef ? 1 : 2);
                            parallelism = ParallelismTools.maxParallelism() - parallelism;
                            try {
                                design.setNetlist(loadEdifNetlist(zipFile, design.getProperty("EDIF"), readableEdif, parallelism));
                                // The product name comes from the PRODUCT tag that writeDcpXml
                                // emits, so only checkpoints written by this class trigger the Tcl
                                // load-file check.
                                String productVersion = design.getProperty("PRODUCT Name");
                                if ((productVersion != null)
                                    && productVersion.contains("RapidWright")) {
                                    // RapidWright generated
                                    final String TclLoadEncryptedCellsFileExtension = "_load.tcl";
                                    // For "top.dcp" the file looked for is "top_load.tcl" in the
                                    // same directory; a directory of that name is ignored.
                                    Path inputTclLoadCellsFile = FileTools.replaceExtension(dcpFile, TclLoadEncryptedCellsFileExtension);
                                    if (Files.exists(inputTclLoadCellsFile) && !Files.isDirectory(inputTclLoadCellsFile)) {
                                        // If a Tcl-based EDIF replacement load file exists, load it
                                        design.getNetlist().addTclLoadEncryptedCells(inputTclLoadCellsFile);
                                    }
                                }
                            } catch (IOException e) {
                                throw new UncheckedIOException(e);
                            }
                            // Macro primitives are expanded for the part's series after loading,
                            // the inverse of the collapseMacroUnisims call made before writing.
                            design.getNetlist().expandMacroUnisims(design.getPart().getSeries());
                            t.stop(ParallelismTools.getParallel() ? "EDIF Parse" : null);
                        }) : (() -> {
                            t.start("XN Parse", ParallelismTools.getParallel());
                            // The XN entry name comes from the XN property read from dcp.xml; the
                            // XN netlist then gets the same macro expansion as the EDIF one.
                            ZipEntry xnEntry = zipFile.getEntry(xnSource);
                            try {
                                InputStream xnIs = zipFile.getInputStream(xnEntry);
                                File tmpFileUnzipped = null;
                                design.setNetlist(new XnNetlistReader(new BufferedInputStream(xnIs)).readNetlist());
                                if (tmpFileUnzipped != null) {
                                    FileTools.deleteFile(tmpFileUnzipped.getAbsolutePath());
                                }
                            } catch (IOException ex) {
                                throw new UncheckedIOException(ex);
                            }
                            design.getNetlist().expandMacroUnisims(design.getPart().getSeries());
                            t.stop(ParallelismTools.getParallel() ? "XN Parse" : null);
                        });

                // The physical-data read is skipped entirely when skipStandaloneFiles is set,
                // leaving a design with a netlist only.
                Runnable runReadXdef = () -> {
                    if (!skipXdefAndPhysDb) {
                        readContents(design, zipFile, t, hasEncryptedCells);
                    }
                };

                // The combined timer is used only in parallel mode, where the per-task timers are
                // started as parallel sections.
                if (ParallelismTools.getParallel()) {
                    t.start("Read Netlist & " + (hasXdef ? "XDEF" : "PhysDB"));
                }
                // The setting chooses concurrent or sequential reading; in sequential mode the
                // netlist is always loaded before the physical data.
                if (Design.readEdifAndXdefInParallel()) {
                    ParallelismTools.invokeAll(runReadEDIF, runReadXdef);
                } else {
                    runReadEDIF.run();
                    runReadXdef.run();
                }
                if (ParallelismTools.getParallel()) {
                    t.stop("Read Netlist & " + (hasXdef ? "XDEF" : "PhysDB"));
                }
            }

            ZipEntry otherEntry;
            // Each constraint group is loaded only if dcp.xml names its entry, in the fixed order
            // early, normal, in-context, late, board.
            if((otherEntry = getDcpEntry("XDC_EARLY", zipFile, design)) != null){
                design.loadXdcConstraints(zipFile.getInputStream(otherEntry), ConstraintGroup.EARLY);
            }
            if((otherEntry = getDcpEntry("XDC", zipFile, design)) != null){
                design.loadXdcConstraints(zipFile.getInputStream(otherEntry), ConstraintGroup.NORMAL);
            }
            if((otherEntry = getDcpEntry("XDC_IN_CONTEXT", zipFile, design)) != null){
                design.loadXdcConstraints(zipFile.getInputStream(otherEntry), ConstraintGroup.IN_CONTEXT);
            }
            if((otherEntry = getDcpEntry("XDC_LATE", zipFile, design)) != null){
                design.loadXdcConstraints(zipFile.getInputStream(otherEntry), ConstraintGroup.LATE);
            }
            if((otherEntry = getDcpEntry("XDC_BOARD", zipFile, design)) != null) {
                design.loadXdcConstraints(zipFile.getInputStream(otherEntry), ConstraintGroup.BOARD);
            }
            {
                // NOC routes are read only when a traffic spec exists, because they are added to
                // the NOCDesign created from that spec.
                if ((otherEntry = getDcpEntry("NTS", zipFile, design)) != null) {
                    NOCDesign noc = new NOCDesign(design);
                    InputStream otherInput = zipFile.getInputStream(otherEntry);
                    noc.readTrafficSpec(otherInput);
                    design.setNOCDesign(noc);
                    if ((otherEntry = getDcpEntry("NCR", zipFile, design)) != null) {
                        otherInput = zipFile.getInputStream(otherEntry);
                        noc.readRoutes(otherInput);
                    }
                }
            }

            // Raw blobs are kept as bytes and written back unchanged by writeBytesEntry.
            design.setHeaderBytes(readEntryBytes(design, zipFile, design.getProperty("MEPRJ") == null ? "AIEDB" : "MEPRJ"));
            design.setInfoBytes(readEntryBytes(design, zipFile, "MEM_IMAGE_DB"));
            // BEL attributes are the one optional entry decoded here rather than kept as raw
            // bytes.
            if((otherEntry = getDcpEntry("BELATTRDB", zipFile, design)) != null) {
                try (BufferedInputStream otherInput = new BufferedInputStream(zipFile.getInputStream(otherEntry))) {
                    BelAttrIo.readBelAttrs(otherInput, design);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            // HWDEF bytes are stored as route bytes and BOUNDARY_SITE bytes as place bytes;
            // writeAuxiliaryEntries writes them back under the same two types.
            design.setRouteBytes(readEntryBytes(design, zipFile, "HWDEF"));
            design.setPlaceBytes(readEntryBytes(design, zipFile, "BOUNDARY_SITE"));

            // The hierarchy entry has a fixed name and is found directly, since it is never listed
            // in dcp.xml.
            ZipEntry rwHierEntry = zipFile.getEntry("RW_HIER");
            if (rwHierEntry != null) {
                t.start("Hier Info");
                // The Kryo input is opened without an inflater, because the zip stream already
                // delivers decompressed bytes.
                try (Input input = FileTools.getKryoInputStreamWithoutInflater(zipFile.getInputStream(rwHierEntry))) {
                    ModuleCache.readDesignHierarchy(design, input);
                }
                t.stop();
            }

            t.printSummary();

        } catch (IOException e) {
            // Any I/O failure during the read is rethrown unchecked, with a message, and the
            // partly filled design is dropped.
            throw new UncheckedIOException("Exiting due to read checkpoint failure...", e);
        }

        // The netlist is bound to the device only after every reader has finished, using the part
        // named in dcp.xml.
        design.getNetlist().setDevice(design.getDevice());

        return design;
    }

    /**
     * Reads the PhysDB entries in three phases: name caches first, then placement and routing as
     * two runnables, then site-pin connection. One NameCodec is shared by every phase, so names
     * decoded from the caches are available to the later readers.
     */
    private static void readPhysDbContents(Design design, ZipFile zipFile, CodePerfTracker t, boolean includesHierarchy) throws IOException {
        NameCodec nameCodec = new NameCodec();
        // Hierarchical names are enabled when the netlist has encrypted cells.
        nameCodec.setHierarchicalNames(includesHierarchy);

        t.start("Read PhysDB Caches", ParallelismTools.getParallel());

        {
            // Read netlist and device
            new XdefReader();
            // This context is used only for the cache phase; the placement and routing runnables
            // each build their own.
            PhysDbContext physDbContext = new PhysDbContext();
            ZipEntry otherEntry;
            // The older netlist name store is preferred; the newer one, which writeDcp2024
            // produces, is read only when the older one is absent.
            if ((otherEntry = getDcpEntry("PHYSDB_NETLIST_NAME_STORE", zipFile, design)) != null) {
                try (BufferedInputStream otherInput = new BufferedInputStream(zipFile.getInputStream(otherEntry))) {
                    XdefReader.readXdefCacheHeader(otherInput, physDbContext, nameCodec);
                }
            } else if ((otherEntry = getDcpEntry("PHYSDB_NEW_NETLIST_NAME_STORE", zipFile, design)) != null) {
                try (BufferedInputStream otherInput = FileTools.getAutoBufferedInputStream(zipFile.getInputStream(otherEntry))) {
                    XdefReader.readNetlistNameCache(otherInput, physDbContext, nameCodec);
                }
            }

            ZipEntry entry;
            // The device name catalog fills the shared codec that the placement and routing
            // readers decode with.
            if((entry = getDcpEntry("PHYSDB_DEVICE_NAME_STORE", zipFile, design)) != null) {
                try (BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(entry))) {
                    XdefReader.readDeviceCatalog(is, physDbContext, nameCodec);
                }
            }
        }
        t.stop(ParallelismTools.getParallel() ? "Read PhysDB Caches" : null);

        // Reads placement together with the DFX and clock entries. It shares only nameCodec,
        // design and the tracker with readRoute.
        Runnable readPlace = () -> {
            t.start("Read PhysDB Placement", ParallelismTools.getParallel());

            ZipEntry otherEntry;
            PhysDbContext physDbContext = new PhysDbContext();
            new XdefReader();
            try {
                if ((otherEntry = getDcpEntry("PHYSDB_PLACE", zipFile, design)) != null) {
                    // A part archive is built from the design's part only when none was set
                    // earlier.
                    if (design.getPartArchive() == null) {
                        design.setPartArchive(buildPartArchive(design.getPart()));
                    }
                    try (BufferedInputStream is = FileTools.getAutoBufferedInputStream(zipFile.getInputStream(otherEntry))){

                        // Design flags and placement share one stream, so the flags must be read
                        // first to leave the stream at the placement data.
                        XdefReader.readDesignFlags(is, physDbContext, design.getPartArchive());
                        XdefReader.readPlacement(is, physDbContext, nameCodec, design);
                    }
                }

                if ((otherEntry = getDcpEntry("PHYSDB_DFX_DATA", zipFile, design)) != null) {
                    try(BufferedInputStream is = FileTools.getAutoBufferedInputStream(zipFile.getInputStream(otherEntry))){
                        XdefReader.readPartitionPins(is, physDbContext, design, nameCodec);
                    }
                }

                if ((otherEntry = getDcpEntry("PHYSDB_CLOCK_DATA", zipFile, design)) != null) {
                    try(BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(otherEntry))){
                        XdefReader.readPulsedLatches(is, physDbContext, design, nameCodec);
                    }
                }
            } catch (IOException e){
                throw new UncheckedIOException(e);
            }
            t.stop(ParallelismTools.getParallel() ? "Read PhysDB Placement" : null);
        };


        // Created outside the runnable because the same reader instance routes in readRoute and
        // later connects site pins.
        XdefReader xdefReader = new XdefReader();
        Runnable readRoute = () -> {
            t.start("Read PhysDB Routing", ParallelismTools.getParallel());

            ZipEntry otherEntry;
            PhysDbContext physDbContext = new PhysDbContext();
            try {
                if ((otherEntry = getDcpEntry("PHYSDB_ROUTE", zipFile, design)) != null) {
                    try(BufferedInputStream is = FileTools.getAutoBufferedInputStream(zipFile.getInputStream(otherEntry))) {
                        // The route header is read first, inside the argument list, so the stream
                        // is positioned past it when readRouting starts; the header supplies the
                        // version.
                        xdefReader.readRouting(is, physDbContext, design, nameCodec,
                                physDbContext.readMessage(is, RouterDbProto.Header.getDefaultInstance()).getVersion());
                    }
                }
            } catch (IOException e){
                throw new UncheckedIOException(e);
            }
            t.stop(ParallelismTools.getParallel() ? "Read PhysDB Routing" : null);
        };

        // Site-pin connection runs only after both the placement and routing runnables have
        // returned.
        ParallelismTools.invokeAll(readPlace, readRoute);

        t.start("Read PhysDB Finalizing", ParallelismTools.getParallel());
        xdefReader.connectSitePins(design);
        t.stop(ParallelismTools.getParallel() ? "Read PhysDB Finalizing" : null);

        // The codec's aliases are kept on the design. writeDesign tests them for null, and
        // writeDcp2024 seeds its codec with them so names are split the same way they were read.
        design.setGroupedLists(nameCodec.getHierarchyAliases());
        design.setExtraProperties(nameCodec.getNetAliases());
    }

    /**
     * Reuses the entry name read from dcp.xml for this type; otherwise it builds the design name
     * plus the type's suffix and records it, so writeDcpXml later lists the same name. For design
     * "top" and type PHYSDB_ROUTE the entry is "top.rdb".
     */
    private static ZipArchiveEntry createArchiveEntry(String type, Design design) {
        String filename = design.getProperty(type);
        if (filename == null) {
            String extension = fileExtensions.get(type);
            filename = design.getName() + extension;
            design.setProperty(type, filename);
        }
        return new ZipArchiveEntry(filename);
    }

    /**
     * Writes the design into a DCP file.
     * @param design The Design to write
     * @param dcpFile Path of the DCP file to create
     * @param edifFile Optional EDIF file to place in the DCP instead of writing the netlist
     * @param t Performance tracker, or null to create one
     */
    public static void writeDesign(Design design, Path dcpFile, Path edifFile, CodePerfTracker t) {
        // Chooses between the PhysDB writer and the legacy writer. A new printing tracker is
        // created when none is passed.
        if (t == null) {
            t = new CodePerfTracker("Writing DCP: " + dcpFile.getFileName(), true);
        }
        // Encrypted cells combined with no name aliases kept from reading a PhysDB checkpoint
        // mean the 2024.1 writer lacks the name data it needs, so the legacy writer is used
        // instead even when RW_WRITE_DCP_2024_1 is set.
        boolean dcpContainsEncrypted = design.getNetlist().getEncryptedCells().size() > 0 && design.getGroupedLists() == null;
        if (dcpContainsEncrypted) {
            // Designs with encrypted cells from a pre-2022.1 DCP lack the data needed for the 2024.1 format
            System.err.println("WARNING: Detected this design was loaded from an older" +
                    " DCP (pre 2022.1) that contains encrypted cells.  RapidWright is unable to support" +
                    " writing out 2024.1 DCPs because of the encrypted cells. " +
                    " Reverting to default DCP file format for writing.");
        }
        // The PhysDB writer is used only when its parameter is on and the design does not hit the
        // encrypted-cell case above; every other case goes through the legacy writer.
        if (Params.RW_WRITE_DCP_2024_1 && !dcpContainsEncrypted) {
            writeDcp2024(design, dcpFile, edifFile, t);
        } else {
            writeDcpLegacy(design, dcpFile, edifFile, t);
        }
    }

    /**
     * Writes the PhysDB layout in a fixed order: netlist names, device names, EDIF, placement,
     * DFX, clock, routing, then the auxiliary entries and dcp.xml. Each entry's type and time in
     * seconds are collected for dcp.xml.
     */
    private static void writeDcp2024(Design design, Path dcpFile, Path edifFile, CodePerfTracker t) {
        Map<String,String> fileModTimes = new HashMap<>();

        PhysDbContext context = new PhysDbContext();
        // The codec's string tables are built from the design below. It starts from the name
        // aliases the design kept from reading, so hierarchical names are split as they were read.
        NameCodec nameCodec = new NameCodec((byte) 0);
        nameCodec.setHierarchyAliases(design.getGroupedLists());
        nameCodec.setNetAliases(design.getExtraProperties());
        // Hierarchical names are used when the netlist holds encrypted cells, matching the flag
        // the reader derives.
        nameCodec.setHierarchicalNames(design.getNetlist().getEncryptedCells().size() > 0);

        try (ZipArchiveOutputStream stream = new ZipArchiveOutputStream(new BufferedOutputStream(Files.newOutputStream(dcpFile)))) {
            t.start("Write Caches");
            // The string tables must be built before the first entry, because both name-store
            // entries and the later placement and routing encoders draw on them.
            XdefWriter.buildStringTables(design, nameCodec);
            stream.putArchiveEntry(createArchiveEntry("PHYSDB_NEW_NETLIST_NAME_STORE", design));
            XdefWriter.writeNetlistBody(design, stream, nameCodec);
            // Modification times are Unix seconds, for example 1000500 ms gives "1000".
            fileModTimes.put("PHYSDB_NEW_NETLIST_NAME_STORE", Long.toString(System.currentTimeMillis() / 1000));

            stream.putArchiveEntry(createArchiveEntry("PHYSDB_DEVICE_NAME_STORE", design));
            XdefWriter.writeDeviceCache(stream, nameCodec);
            fileModTimes.put("PHYSDB_DEVICE_NAME_STORE", Long.toString(System.currentTimeMillis() / 1000));
            t.stop().start("Write EDIF");

            // The EDIF entry's size is not known in advance; a counting stream measures it and
            // sets it afterwards. The no-close wrapper keeps the zip stream open if the writer
            // closes its output.
            ZipArchiveEntry edifEntry = createArchiveEntry("EDIF", design);
            stream.putArchiveEntry(edifEntry);
            CountingOutputStream cos = new CountingOutputStream(stream);
            NoCloseOutputStream ncos = new NoCloseOutputStream(cos);
            // Writing from the in-memory netlist first detaches cells and collapses macro
            // primitives for the part's series; a supplied EDIF file is copied byte for byte
            // instead, with the netlist left untouched.
            if (edifFile == null) {
                for (Cell c : design.getCells()) {
                    c.prepareForNetlistDetach();
                }

                design.getNetlist().collapseMacroUnisims(design.getPart().getSeries());
                EDIFTools.writeEDIFFile(ncos, dcpFile, design.getNetlist(), design.getPartName());
            } else {
                Files.copy(edifFile, ncos);
            }
            edifEntry.setSize(cos.getBytesWritten());
            fileModTimes.put("EDIF", Long.toString(System.currentTimeMillis() / 1000));

            t.stop().start("Write PlaceDB");
            // Flags are written before placement in the same entry, the order the reader expects.
            stream.putArchiveEntry(createArchiveEntry("PHYSDB_PLACE", design));
            XdefWriter.writeDesignFlags(stream, design);
            XdefWriter.writePlacement(stream, context, nameCodec, design);
            fileModTimes.put("PHYSDB_PLACE", Long.toString(System.currentTimeMillis() / 1000));

            stream.putArchiveEntry(createArchiveEntry("PHYSDB_DFX_DATA", design));
            XdefWriter.writeNetlistMetadata(stream, nameCodec, design);
            fileModTimes.put("PHYSDB_DFX_DATA", Long.toString(System.currentTimeMillis() / 1000));

            stream.putArchiveEntry(createArchiveEntry("PHYSDB_CLOCK_DATA", design));
            XdefWriter.writeTileElements(stream, nameCodec, design);
            fileModTimes.put("PHYSDB_CLOCK_DATA", Long.toString(System.currentTimeMillis() / 1000));

            t.stop().start("Write RouteDB");
            stream.putArchiveEntry(createArchiveEntry("PHYSDB_ROUTE", design));
            // write routing
            XdefWriter.writeRouterDatabase(stream, nameCodec, design);
            fileModTimes.put("PHYSDB_ROUTE", Long.toString(System.currentTimeMillis() / 1000));

            t.stop().start("Write XDC");
            // This also writes dcp.xml, which must come last so every type recorded above is
            // listed.
            writeAuxiliaryEntries(design, t, fileModTimes, stream);

            t.stop().printSummary();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Pairs a file type with a compressed chunk for that entry, or with null when the entry was
     * written straight into the zip and is still open.
     */
    private static class TypeAndStream {
        private String name;
        private com.ellarel.rapidwright.util.DeflatedChunk stream;

        public TypeAndStream(String name, com.ellarel.rapidwright.util.DeflatedChunk stream) {
            this.name = name;
            this.stream = stream;
        }
    }

    /**
     * Writes the netlist and XDEF from two tasks, then adds the entries in the order the results
     * are joined. In parallel mode both arrive as precompressed chunks that are added raw;
     * otherwise the EDIF is written straight into the zip.
     */
    private static void writeDcpLegacy(Design design, Path dcpFile, Path edifFile, CodePerfTracker t) {

        Map<String,String> fileModTimes = new HashMap<>();
        try(ZipArchiveOutputStream stream = new ZipArchiveOutputStream(new BufferedOutputStream(Files.newOutputStream(dcpFile)))) {
            t.start("Write EDIF & XDEF");
            Deque<Future<TypeAndStream>> streams = ParallelismTools.invokeFirstSubmitRest(() -> {
                t.start(((edifFile != null) ? "Copy" : "Write") + " EDIF", true);
                try {
                    if (edifFile == null) {
                        for (Cell c : design.getCells()) {
                            c.prepareForNetlistDetach();
                        }

                        // As in the PhysDB writer, cells are detached and macros collapsed only
                        // when the netlist itself is written.
                        design.getNetlist().collapseMacroUnisims(design.getPart().getSeries());
                    }

                    String type = "EDIF";
                    // In parallel mode the EDIF is deflated into a separate chunk, so it can be
                    // produced while the XDEF task runs without touching the shared zip stream.
                    if (ParallelismTools.getParallel()) {
                        com.ellarel.rapidwright.util.DeflatedChunk rawStream = com.ellarel.rapidwright.util.DeflatingChecksumOutputStream.compressToChunk(out -> {
                            if (edifFile == null) {
                                EDIFTools.writeEDIFFile(out, dcpFile, design.getNetlist(), design.getPartName());
                            } else {
                                try {
                                    Files.copy(edifFile, out);
                                } catch (IOException ex) {
                                    throw new UncheckedIOException(ex);
                                }
                            }
                            // The chunk becomes a zip entry of its own, so its deflate stream is
                            // finished here with a final block.
                            try {
                                out.close();
                            } catch (IOException ex) {
                                throw new UncheckedIOException(ex);
                            }
                        });
                        return new TypeAndStream(type, rawStream);
                    } else {
                        // In sequential mode the entry is written directly and left open; the join
                        // loop closes it when it sees a null chunk.
                        ZipArchiveEntry entry = createArchiveEntry(type, design);
                        stream.putArchiveEntry(entry);
                        CountingOutputStream cos = new CountingOutputStream(stream);
                        NoCloseOutputStream ncos = new NoCloseOutputStream(cos);
                        if (edifFile == null) {
                            EDIFTools.writeEDIFFile(ncos, dcpFile, design.getNetlist(), design.getPartName());
                        } else {
                            Files.copy(edifFile, ncos);
                        }
                        entry.setSize(cos.getBytesWritten());
                        return new TypeAndStream(type, null);
                    }
                } finally {
                    t.stop(((edifFile != null) ? "Copy" : "Write") + " EDIF");
                }
            }, () -> {
                t.start("Write XDEF", true);
                try {
                    // The XDEF always comes back as a chunk, in both modes.
                    return new TypeAndStream("XDEF", XdefWriter.writeXdef(design, t));
                } finally {
                    t.stop("Write XDEF");
                }
            });

            // Each joined result gets its time recorded and is added to the zip here, on one
            // thread, so entries never interleave.
            while (!streams.isEmpty()) {
                TypeAndStream ts = ParallelismTools.joinFirst(streams);
                fileModTimes.put(ts.name, Long.toString(System.currentTimeMillis() / 1000));
                try {
                    if (ts.stream == null) {
                        stream.closeArchiveEntry();
                    } else {
                        // A raw entry must carry its method, CRC, uncompressed size (bytes fed in)
                        // and compressed size (bytes produced), because the zip stream copies the
                        // data without compressing it again.
                        ZipArchiveEntry entry = createArchiveEntry(ts.name, design);
                        entry.setMethod(ZipEntry.DEFLATED);
                        entry.setCrc(ts.stream.getCrc());
                        entry.setSize(ts.stream.getBytesRead());
                        entry.setCompressedSize(ts.stream.getBytesWritten());
                        stream.addRawArchiveEntry(entry, ts.stream);
                        ts.stream.close();
                    }
                } catch (IOException ex) {
                    throw new RuntimeException(ex);
                }
            }

            // Auxiliary entries and dcp.xml follow the netlist and XDEF.
            writeAuxiliaryEntries(design, t, fileModTimes, stream);
        } catch (IOException ies) {
            throw new UncheckedIOException(ies);
        }
        t.stop().printSummary();
    }

    /**
     * Writes the entries shared by both layouts and ends with dcp.xml. The first stop ends
     * whatever section the caller's tracker has open. Each putArchiveEntry call also closes the
     * entry opened before it.
     */
    private static void writeAuxiliaryEntries(Design design, CodePerfTracker t, Map<String, String> fileModTimes, ZipArchiveOutputStream stream) {
        t.stop().start("Write XDC");
        try {
            // Each constraint group gets an entry only when it has constraints, so an empty group
            // is absent from both the archive and dcp.xml.
            if (!design.getXDCConstraints(ConstraintGroup.EARLY).isEmpty()) {
                ZipArchiveEntry xdcEarlyEntry = createArchiveEntry("XDC_EARLY", design);
                stream.putArchiveEntry(xdcEarlyEntry);
                XDCParser.writeXDC(design.getXDCConstraints(ConstraintGroup.EARLY), stream);
                fileModTimes.put("XDC_EARLY", Long.toString(System.currentTimeMillis() / 1000));
            }

            if (!design.getXDCConstraints(ConstraintGroup.NORMAL).isEmpty()) {
                ZipArchiveEntry xdcEarlyEntry = createArchiveEntry("XDC", design);
                stream.putArchiveEntry(xdcEarlyEntry);
                XDCParser.writeXDC(design.getXDCConstraints(ConstraintGroup.NORMAL), stream);
                fileModTimes.put("XDC", Long.toString(System.currentTimeMillis() / 1000));
            }

            if (!design.getXDCConstraints(ConstraintGroup.IN_CONTEXT).isEmpty()) {
                ZipArchiveEntry xdcEarlyEntry = createArchiveEntry("XDC_IN_CONTEXT", design);
                stream.putArchiveEntry(xdcEarlyEntry);
                XDCParser.writeXDC(design.getXDCConstraints(ConstraintGroup.IN_CONTEXT), stream);
                fileModTimes.put("XDC_IN_CONTEXT", Long.toString(System.currentTimeMillis() / 1000));
            }

            if (!design.getXDCConstraints(ConstraintGroup.LATE).isEmpty()) {
                ZipArchiveEntry xdcEarlyEntry = createArchiveEntry("XDC_LATE", design);
                stream.putArchiveEntry(xdcEarlyEntry);
                XDCParser.writeXDC(design.getXDCConstraints(ConstraintGroup.LATE), stream);
                fileModTimes.put("XDC_LATE", Long.toString(System.currentTimeMillis() / 1000));
            }

            if (!design.getXDCConstraints(ConstraintGroup.BOARD).isEmpty()) {
                ZipArchiveEntry xdcEarlyEntry = createArchiveEntry("XDC_BOARD", design);
                stream.putArchiveEntry(xdcEarlyEntry);
                XDCParser.writeXDC(design.getXDCConstraints(ConstraintGroup.BOARD), stream);
                fileModTimes.put("XDC_BOARD", Long.toString(System.currentTimeMillis() / 1000));
            }

            // Verilog and VHDL stubs need a top cell and are skipped for a design without a
            // netlist or top.
            if (design.getNetlist() != null && design.getNetlist().getTopCell() != null) {
                ZipArchiveEntry rtlStubEntry = createArchiveEntry("VERILOG_STUB", design);
                stream.putArchiveEntry(rtlStubEntry);
                RTLStubGenerator.createVerilogStub(design, stream);
                fileModTimes.put("VERILOG_STUB", Long.toString(System.currentTimeMillis() / 1000));

                rtlStubEntry = createArchiveEntry("VHDL_STUB", design);
                stream.putArchiveEntry(rtlStubEntry);
                RTLStubGenerator.createVHDLStub(design, stream);
                fileModTimes.put("VHDL_STUB", Long.toString(System.currentTimeMillis() / 1000));
            }

            if (design.getNOCDesign() != null) {
                ZipArchiveEntry n = createArchiveEntry("NTS", design);
                stream.putArchiveEntry(n);
                NOCDesign noc = design.getNOCDesign();
                noc.writeTrafficSpec(stream);
                fileModTimes.put("NTS", Long.toString(System.currentTimeMillis() / 1000));

                // Routes are written only for a routed NOC, and the reader reads them only when
                // the traffic spec exists.
                if (noc.isRouted()) {
                    n = createArchiveEntry("NCR", design);
                    stream.putArchiveEntry(n);
                    noc.writeRoutes(stream);
                    fileModTimes.put("NCR", Long.toString(System.currentTimeMillis() / 1000));
                }
            }

            // BEL attributes get an entry only when the map is non-empty.
            Map belAttrs = design.getBELAttrs();
            if (belAttrs != null && belAttrs.size() > 0) {
                ZipArchiveEntry entry = createArchiveEntry("BELATTRDB", design);
                stream.putArchiveEntry(entry);
                BelAttrIo.writeBelAttrs(stream, belAttrs);
                fileModTimes.put("BELATTRDB", Long.toString(System.currentTimeMillis() / 1000));
            }
            // Each blob is written only when non-null, under the types readDesign filled them
            // from; header bytes always go out as MEPRJ.
            writeBytesEntry(design.getHeaderBytes(), "MEPRJ", design, stream, fileModTimes);
            writeBytesEntry(design.getInfoBytes(), "MEM_IMAGE_DB", design, stream, fileModTimes);
            writeBytesEntry(design.getXdcBytes(), "XN", design, stream, fileModTimes);
            writeBytesEntry(design.getNcdBytes(), "XBDC", design, stream, fileModTimes);
            writeBytesEntry(design.getBitBytes(), "STA", design, stream, fileModTimes);
            writeBytesEntry(design.getRouteBytes(), "HWDEF", design, stream, fileModTimes);
            writeBytesEntry(design.getPlaceBytes(), "BOUNDARY_SITE", design, stream, fileModTimes);

            // The hierarchy is written only when module instances exist, under the fixed name
            // RW_HIER. It is not recorded in fileModTimes, so dcp.xml does not list it.
            if (design.getModuleInsts().size() > 0) {
                t.stop().start("Hier Info");

                ZipArchiveEntry hierEntry = new ZipArchiveEntry("RW_HIER");
                stream.putArchiveEntry(hierEntry);
                // Kryo output without a deflater, because the zip entry is compressed already.
                Output output = FileTools.getKryoOutputStreamWithoutDeflater(stream);
                ModuleCache.writeDesignHierarchy(design, output);
            }

            // dcp.xml is written last so fileModTimes holds every typed entry written before it.
            ZipArchiveEntry infoXmlEntry = new ZipArchiveEntry("dcp.xml");
            stream.putArchiveEntry(infoXmlEntry);
            writeDcpXml(design, stream, fileModTimes);
            // This entry is closed explicitly because no further putArchiveEntry follows to close
            // it.
            stream.closeArchiveEntry();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private static void writeBytesEntry(byte[] data, String type, Design design, ZipArchiveOutputStream stream, Map<String, String> fileTimes) {
        // A null blob writes nothing and records no time.
        if (data == null) return;
        try {
            ZipArchiveEntry entry = createArchiveEntry(type, design);
            stream.putArchiveEntry(entry);
            IOUtils.write(data, stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The time is recorded only after the bytes were written without error.
        fileTimes.put(type, Long.toString(System.currentTimeMillis() / 1000));
    }

    /**
     * This method replaces an edif file in a DCP atomically. This ensures other processes won't see an invalid or missing
     * DCP during any step of the replacement.
     *
     * @param dcpFile  The DCP file
     * @param edifFile The new EDIF file to replace (can be compressed)
     * @return true on success, false if the temporary file could not be removed
     */
    public static boolean replaceEdifAtomically(String dcpFile, String edifFile) {
        // The temporary name adds a process and host identifier, so concurrent writers of the same
        // checkpoint use different temporary files.
        String tempDcp = dcpFile + "." + FileTools.getUniqueProcessAndHostID();
        try {
            // A failure while writing propagates after the finally block has removed the temporary
            // file; the original checkpoint is left untouched.
            writeDcpWithEdif(dcpFile, edifFile, tempDcp);
            // The original file is replaced in one atomic step only after the new archive has been fully written.
            FileTools.renameFile(tempDcp, dcpFile);
        } finally {
            try {
                // After a successful rename the temporary file is already gone; after a failure
                // this removes the partial copy. Only a failure here returns false.
                Files.deleteIfExists(Paths.get(tempDcp));
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Copies every entry of dcpFile into tmpDcpFile except XN entries, which are dropped, entries
     * ending in ".edf", which are replaced by edifFile, and dcp.xml, which is rewritten last with
     * the XN lines removed and the EDIF time updated.
     */
    public static boolean writeDcpWithEdif(String dcpFile, String edifFile, String tmpDcpFile) {
        try (ZipArchiveOutputStream zipFile = new ZipArchiveOutputStream(new BufferedOutputStream(new FileOutputStream(tmpDcpFile)));
             org.python.apache.commons.compress.archivers.zip.ZipFile originalDcp = new org.python.apache.commons.compress.archivers.zip.ZipFile(dcpFile)) {
            Enumeration<ZipArchiveEntry> entries = originalDcp.getEntries();
            ZipArchiveEntry dcpxml = null;
            List<String> dcpxmlContents = null;
            String modTime = "";
            while (entries.hasMoreElements()) {
                ZipArchiveEntry e = entries.nextElement();
                // XN entries are matched by name suffix and are neither copied nor listed in the
                // rewritten dcp.xml.
                if (e.getName().endsWith(".xn")) {
                    // XN files are left out
                    continue;
                }
                // dcp.xml is held in memory because its EDIF ModTime depends on the replacement
                // written later in the loop.
                if (e.getName().equals("dcp.xml")) {
                    dcpxml = e;
                    dcpxmlContents = new ArrayList<>();
                    // Read in these contents, but don't write them to zip file yet
                    try (BufferedReader br = new BufferedReader(new InputStreamReader(originalDcp.getInputStream(e)))) {
                        String line;
                        while ((line = br.readLine()) != null) {
                            if (line.contains("<File Type=\"XN\"")) {
                                // remove all reference to XN files in this file
                                continue;
                            }
                            dcpxmlContents.add(line);
                        }
                    }
                    continue;
                }
                // The replacement keeps the original entry name, and its size and time come from
                // the side file.
                if (e.getName().endsWith(".edf")) {
                    // Replace this entry with the side loaded edif
                    modTime = Long.toString(System.currentTimeMillis() / 1000);
                    zipFile.putArchiveEntry(zipFile.createArchiveEntry(new File(edifFile), e.getName()));
                    Files.copy(Paths.get(edifFile), zipFile);
                    zipFile.closeArchiveEntry();
                    continue;
                }

                // All other entries are copied in compressed form, with no decompress and
                // recompress cycle.
                zipFile.addRawArchiveEntry(e, originalDcp.getRawInputStream(e));
            }

            // dcp.xml is written only if the original had one, line by line with '\n' endings.
            if (dcpxml != null) {
                ZipArchiveEntry newE = zipFile.createArchiveEntry(new File("dcp.xml"), dcpxml.getName());
                zipFile.putArchiveEntry(newE);
                for (String line : dcpxmlContents) {
                    if (line.contains("<File Type=\"EDIF\"")) {
                        // Only the digits after ModTime=" are swapped, so ModTime="123" becomes
                        // ModTime="456" when modTime is "456".
                        line = line.replaceFirst("ModTime=\"\\d+", "ModTime=\"" + modTime);
                    }
                    zipFile.write(line.getBytes());
                    zipFile.write('\n');
                }
                zipFile.closeArchiveEntry();
            }

        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }

        // Any failure is rethrown, so a normal return is always true.
        return true;
    }

    /**
     * Reads only the part name from a DCP.
     *
     * @param dcpFile The DCP file
     * @return The part name, or null if it could not be read
     */
    public static String readPartName(Path dcpFile) {
        // Reads only dcp.xml and returns the first line containing "Part Name". The writer emits
        // the Part tag before BoardPart, so a checkpoint written here yields the part rather than
        // the board part.
        try (ZipFile zipFile = new ZipFile(dcpFile.toFile())) {
            ZipEntry entry = zipFile.getEntry("dcp.xml");
            InputStream is = zipFile.getInputStream(entry);
            List<String> lines = FileTools.getLinesFromInputStream(is);
            for (String line : lines) {
                if (line.contains("Part Name")) {
                    String[] split = line.split("[<=/]+");
                    // For \t<Part Name="p"/>, split[2] is "\"p\"", and removing the quotes gives
                    // p.
                    return StringTools.removeOuterQuotes(split[2]);
                }
            }
        } catch (IOException e) {
            // Unable to detect part name
        }
        return null;
    }

    /**
     * Builds a part archive descriptor from the device's site type table, with one slot per site
     * type. The arrays are parallel by index, so slot i of every array describes the same site
     * type.
     */
    public static PartArchive buildPartArchive(Part part) {
        Device device = Device.getDevice(part);
        int len = device.getSiteTypeInfos().length;
        int[] siteTypes = new int[len];
        int[] cellLibs = new int[len];
        int[] siteTypeNameIds = new int[len];
        String[] siteTypeNames = new String[len];
        for(int i=0; i < len; i++){
            SiteDefinition siteDef = device.getSiteTypeInfos()[i];
            // Slot i takes the site index, the pin count (stored as the lib id), a name id of 0
            // and the name of the i-th site definition.
            siteTypes[i] = siteDef.getSiteIndex();
            cellLibs[i] = siteDef.getPinCount();
            siteTypeNameIds[i] = 0;
            siteTypeNames[i] = siteDef.getName();
        }
        PartArchive pa = new PartArchive();
        pa.setArchiveOptions(0);
        // The archive version depends only on whether the part is Versal; offsets, checksum and
        // the remaining header fields are fixed constants.
        pa.setArchiveVersion(part.isVersal() ? 15 : 14);
        pa.setArchiveSignature("serialization::archive");
        pa.setCatalogsOffset(-1L);
        pa.setSiteTypeLibIds(cellLibs);
        pa.setDeviceName(part.getDevice());
        pa.setEndOfDataOffset(-1L);
        pa.setRouted(false);
        pa.setSiteTypeIds(siteTypes);
        pa.setDerivedDeviceDie(device.hasSpecialTiles());
        pa.setHeaderRevision(3);
        pa.setTrailer(0);
        pa.setSiteTypeCount(len);
        pa.setComment("");
        pa.setPackageName(part.getPkg());
        pa.setChecksum(-1L);
        pa.setSiteTypeEntryCount(len);
        pa.setSiteTypeNames(siteTypeNames);
        pa.setSiteTypeNameIds(siteTypeNameIds);
        pa.setProductVersion("RapidWright v2024.1.0\n device v0.8.3");
        pa.setXdefVersion(13);
        pa.setMetadataVersion(4);
        pa.setMetadataMarker(-559035188);
        return pa;
    }
}
