/*
 * Serves the primitive (unisim) cells of the design package: their EDIF definitions in an
 * "hdi_primitives" library, the macro primitives of each series with their contents, the BEL pin
 * to cell pin mappings used when a primitive is placed, and the default property values of each
 * primitive. All of it comes from the resource unisims.txt next to this class, whose header
 * describes the format. It also creates primitive instances and cells and places them.
 */
package com.ellarel.rapidwright.design;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ellarel.rapidwright.device.BEL;
import com.ellarel.rapidwright.device.Series;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.edif.EDIFCell;
import com.ellarel.rapidwright.edif.EDIFCellInst;
import com.ellarel.rapidwright.edif.EDIFDirection;
import com.ellarel.rapidwright.edif.EDIFHierCellInst;
import com.ellarel.rapidwright.edif.EDIFLibrary;
import com.ellarel.rapidwright.edif.EDIFNet;
import com.ellarel.rapidwright.edif.EDIFNetlist;
import com.ellarel.rapidwright.edif.EDIFPort;
import com.ellarel.rapidwright.edif.EDIFTools;
import com.ellarel.rapidwright.edif.EDIFValueType;

/**
 * Factory and data source of the unisim primitives.
 */
public class UnisimFactory {

    /** The data resource, next to this class */
    public static final String DATA_RESOURCE = "unisims.txt";

    private static UnisimFactory singleton;

    /** Primitive definitions by name, in file order */
    private final Map<String, PrimitiveDef> primitives = new LinkedHashMap<>();

    /** Macro primitive definitions, in file order */
    private final List<MacroDef> macros = new ArrayList<>();

    /** Built on first use */
    private EDIFLibrary primitivesLibrary;

    private final Map<Series, EDIFLibrary> macroLibraries = new EnumMap<>(Series.class);

    private static class PortDef {
        String name;
        EDIFDirection direction;
        int width;
    }

    private static class PinRule {
        /** null means any series */
        Set<Series> series;
        String[] belPatterns;
        List<String> mappings = new ArrayList<>();
    }

    private static class PrimitiveDef {
        String name;
        List<PortDef> ports = new ArrayList<>();
        Map<String, VivadoProp> properties = new LinkedHashMap<>();
        List<PinRule> pinRules = new ArrayList<>();
    }

    private static class MacroDef {
        Set<Series> series;
        PrimitiveDef primitive;
        /** instance name, cell name */
        List<String[]> insts = new ArrayList<>();
        /** net name followed by its pins */
        List<String[]> nets = new ArrayList<>();
    }

    private UnisimFactory() {
        try (InputStream in = UnisimFactory.class.getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) {
                throw new RuntimeException("ERROR: Missing resource " + DATA_RESOURCE);
            }
            readData(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized UnisimFactory getInstance() {
        if (singleton == null) {
            singleton = new UnisimFactory();
        }
        return singleton;
    }

    /**
     * Drops the read data and the libraries built from it; the next getInstance() reads the data
     * again.
     */
    public static synchronized void clearCaches() {
        singleton = null;
    }

    private void readData(BufferedReader reader) throws IOException {
        PrimitiveDef prim = null;
        MacroDef macro = null;
        String line;
        int lineNum = 0;
        while ((line = reader.readLine()) != null) {
            lineNum++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\s+");
            try {
                switch (parts[0]) {
                    case "cell":
                        prim = new PrimitiveDef();
                        prim.name = parts[1];
                        primitives.put(prim.name, prim);
                        macro = null;
                        break;
                    case "port": {
                        PortDef p = new PortDef();
                        p.name = parts[1];
                        p.direction = parts[2].equals("in") ? EDIFDirection.INPUT
                                : parts[2].equals("out") ? EDIFDirection.OUTPUT : EDIFDirection.INOUT;
                        p.width = parts.length > 3 ? Integer.parseInt(parts[3]) : 1;
                        prim.ports.add(p);
                        break;
                    }
                    case "prop": {
                        String[] p = line.split("\\s+", 4);
                        prim.properties.put(p[1], new VivadoProp(p[2], p[3]));
                        break;
                    }
                    case "pins": {
                        PinRule r = new PinRule();
                        r.series = parseSeries(parts[1]);
                        r.belPatterns = parts[2].split(",");
                        for (int i = 3; i < parts.length; i++) {
                            r.mappings.add(parts[i]);
                        }
                        prim.pinRules.add(r);
                        break;
                    }
                    case "macro":
                        macro = new MacroDef();
                        macro.series = parseSeries(parts[1]);
                        macro.primitive = primitives.get(parts[2]);
                        if (macro.primitive == null) {
                            throw new RuntimeException("macro of undefined cell " + parts[2]);
                        }
                        macros.add(macro);
                        prim = null;
                        break;
                    case "inst":
                        macro.insts.add(new String[] {parts[1], parts[2]});
                        break;
                    case "net":
                        macro.nets.add(parts);
                        break;
                    default:
                        throw new RuntimeException("unknown statement " + parts[0]);
                }
            } catch (RuntimeException e) {
                throw new RuntimeException("ERROR: " + DATA_RESOURCE + ":" + lineNum + ": " + line, e);
            }
        }
    }

    private static Set<Series> parseSeries(String list) {
        if (list.equals("*")) return null;
        Set<Series> series = EnumSet.noneOf(Series.class);
        for (String s : list.split(",")) {
            series.add(Series.valueOf(s));
        }
        return series;
    }

    private static boolean belMatches(String[] patterns, String belName) {
        for (String p : patterns) {
            if (p.startsWith("*") ? belName.endsWith(p.substring(1)) : belName.equals(p)) {
                return true;
            }
        }
        return false;
    }

    private static EDIFCell createCell(EDIFLibrary lib, PrimitiveDef prim) {
        EDIFCell cell = new EDIFCell(lib, prim.name);
        for (PortDef p : prim.ports) {
            cell.createPort(p.name, p.direction, p.width);
        }
        return cell;
    }

    /**
     * @return The library ("hdi_primitives") of all primitives as leaf cells with their ports.
     * Its cells are shared: copy a cell (see getUnisimCell) before changing it.
     */
    public synchronized EDIFLibrary getPrimitivesLibrary() {
        if (primitivesLibrary == null) {
            EDIFLibrary lib = new EDIFLibrary(EDIFLibrary.HDI_PRIMITIVES_LIBRARY_NAME);
            for (PrimitiveDef prim : primitives.values()) {
                createCell(lib, prim);
            }
            primitivesLibrary = lib;
        }
        return primitivesLibrary;
    }

    /**
     * @return The macro primitives of the series: cells that have the ports of the primitive of
     * the same name and contain its primitive instances and nets. The library holds nothing else,
     * so a name found in it is a macro. The instances are of the cells of getPrimitivesLibrary().
     */
    public synchronized EDIFLibrary getMacroPrimitives(Series series) {
        EDIFLibrary lib = macroLibraries.get(series);
        if (lib == null) {
            lib = new EDIFLibrary(EDIFLibrary.HDI_PRIMITIVES_LIBRARY_NAME);
            EDIFLibrary prims = getPrimitivesLibrary();
            for (MacroDef m : macros) {
                if (m.series != null && !m.series.contains(series)) continue;
                EDIFCell cell = createCell(lib, m.primitive);
                for (String[] inst : m.insts) {
                    EDIFCell type = prims.getCell(inst[1]);
                    if (type == null) {
                        throw new RuntimeException("ERROR: Macro " + cell.getName() + " uses unknown primitive " + inst[1]);
                    }
                    new EDIFCellInst(inst[0], type, cell);
                }
                for (String[] net : m.nets) {
                    EDIFNet n = cell.createNet(net[1]);
                    for (int i = 2; i < net.length; i++) {
                        int sep = net[i].indexOf('/');
                        if (sep < 0) {
                            n.createPortInst(net[i], null);
                        } else {
                            n.createPortInst(net[i].substring(sep + 1), cell.getCellInst(net[i].substring(0, sep)));
                        }
                    }
                }
            }
            macroLibraries.put(series, lib);
        }
        return lib;
    }

    /**
     * @return A new leaf cell of the primitive, in no library, with its ports.
     * @throws RuntimeException if the data has no such primitive.
     */
    public EDIFCell getUnisimCell(Unisim unisim) {
        EDIFCell master = getPrimitivesLibrary().getCell(unisim.name());
        if (master == null) {
            throw new RuntimeException("ERROR: Unknown primitive " + unisim.name());
        }
        return new EDIFCell(null, master, master.getName());
    }

    /**
     * Creates an instance of the primitive inside parent. The primitive cell is taken from (or
     * added to) the "hdi_primitives" library of the parent's netlist.
     * @param parent The cell to hold the instance.
     * @param name The instance name.
     * @param unisim The primitive.
     * @return The new instance.
     */
    public EDIFCellInst createUnisimInst(EDIFCell parent, String name, Unisim unisim) {
        EDIFNetlist netlist = parent.getLibrary() == null ? null : parent.getLibrary().getNetlist();
        EDIFCell cell;
        if (netlist == null) {
            cell = getUnisimCell(unisim);
        } else {
            EDIFLibrary hdi = netlist.getHDIPrimitivesLibrary();
            cell = hdi.getCell(unisim.name());
            if (cell == null) {
                cell = hdi.addCell(getUnisimCell(unisim));
            }
        }
        return new EDIFCellInst(name, cell, parent);
    }

    /**
     * Gets the pin mappings of a primitive placed on a BEL, from the first data rule of the
     * primitive that covers the site's series and the BEL name. Mappings to BEL pins that the BEL
     * lacks are left out.
     * @param site The site (gives the series; null matches rules of any series).
     * @param siteType The site type the site is used as (not needed by the rules).
     * @param bel The BEL.
     * @param unisim The primitive.
     * @return The mappings as "belPin:cellPin" strings, empty if no rule covers the BEL.
     */
    public ArrayList<String> getPinMappings(Site site, SiteTypeEnum siteType, BEL bel, Unisim unisim) {
        ArrayList<String> pins = new ArrayList<>();
        PrimitiveDef prim = primitives.get(unisim.name());
        if (prim == null) return pins;
        Series series = site == null ? null : site.getDevice().getSeries();
        for (PinRule r : prim.pinRules) {
            if (series != null && r.series != null && !r.series.contains(series)) continue;
            if (!belMatches(r.belPatterns, bel.getName())) continue;
            for (String m : r.mappings) {
                if (bel.getPin(m.substring(0, m.indexOf(':'))) != null) {
                    pins.add(m);
                }
            }
            break;
        }
        return pins;
    }

    /**
     * @return The default properties of the primitive by name (the same for every series), or
     * null if the data has no such primitive.
     */
    public Map<String, VivadoProp> getDefaultCellProperties(Series series, String cellTypeName) {
        PrimitiveDef prim = primitives.get(cellTypeName);
        return prim == null ? null : Collections.unmodifiableMap(prim.properties);
    }

    /**
     * @return The site instance on the site of the package pin of the device's active package,
     * created if the site is unused.
     */
    public SiteInst getSiteInstForPackagePin(Design design, String packagePin) {
        Site site = design.getDevice().getSiteFromPackagePin(packagePin);
        SiteInst si = design.getSiteInstFromSite(site);
        if (si == null) {
            si = design.createSiteInst(site);
        }
        return si;
    }

    /**
     * Creates a primitive cell and places it.
     * @param design The design.
     * @param name The full hierarchical name of the cell; its instance is made in the cell of the
     * hierarchical instance named by the part before the last "/" (the top cell if there is none).
     * @param unisim The primitive.
     * @param location "SITE/BEL".
     * @param params Properties to set on the instance, each "NAME=VALUE".
     * @return The new cell.
     */
    public Cell createAndPlaceCell(Design design, String name, Unisim unisim, String location, String... params) {
        EDIFCell parent = design.getTopEDIFCell();
        int sep = name.lastIndexOf(EDIFTools.EDIF_HIER_SEP);
        if (sep > 0) {
            EDIFHierCellInst parentInst = design.getNetlist().getHierCellInstFromName(name.substring(0, sep));
            if (parentInst == null) {
                throw new RuntimeException("ERROR: No hierarchical instance " + name.substring(0, sep) + " for new cell " + name);
            }
            parent = parentInst.getCellType();
        }
        return createAndPlaceCell(design, parent, name, unisim, location, params);
    }

    /**
     * Creates a primitive cell and places it on "SITE/BEL"; see the Site/BEL form.
     */
    public Cell createAndPlaceCell(Design design, EDIFCell parent, String name, Unisim unisim, String location, String... params) {
        int sep = location.indexOf('/');
        Site site = sep < 0 ? null : design.getDevice().getSite(location.substring(0, sep));
        BEL bel = site == null ? null : site.getBEL(location.substring(sep + 1));
        if (bel == null) {
            throw new RuntimeException("ERROR: Invalid location " + location + " for cell " + name + ", expected SITE/BEL");
        }
        return createAndPlaceCell(design, parent, name, unisim, site, bel, params);
    }

    /**
     * Creates a primitive cell, adds it to the design and places it with the pin mappings of
     * getPinMappings.
     * @param design The design.
     * @param parent The cell to make the primitive instance in (named by the last part of name).
     * If null, no instance is made: the cell is joined to the hierarchical instance of that name
     * if the netlist has one (e.g. a part of an expanded macro), else it is physical only.
     * @param name The full hierarchical name of the cell.
     * @param unisim The primitive.
     * @param site The site.
     * @param bel The BEL within the site.
     * @param params Properties to set on the instance, each "NAME=VALUE".
     * @return The new cell.
     * @throws RuntimeException if the BEL is taken.
     */
    public Cell createAndPlaceCell(Design design, EDIFCell parent, String name, Unisim unisim, Site site, BEL bel, String... params) {
        EDIFNetlist netlist = design.getNetlist();
        Cell c = new Cell(name);
        c.setType(unisim.name());
        EDIFCellInst inst = null;
        if (parent != null) {
            inst = createUnisimInst(parent, name.substring(name.lastIndexOf(EDIFTools.EDIF_HIER_SEP) + 1), unisim);
        }
        EDIFHierCellInst hierInst = netlist == null ? null : netlist.getHierCellInstFromName(name);
        if (hierInst != null) {
            c.setEDIFHierCellInst(hierInst);
        }
        design.addCell(c);
        if (!design.placeCell(c, site, bel)) {
            design.removeCell(c);
            if (inst != null) {
                parent.getCellInsts().remove(inst);
            }
            throw new RuntimeException("ERROR: Unable to place cell " + name + " on " + site.getName() + "/" + bel.getName());
        }
        for (String p : params) {
            int eq = p.indexOf('=');
            if (eq < 0) {
                throw new RuntimeException("ERROR: Parameter " + p + " of cell " + name + " is not NAME=VALUE");
            }
            c.addProperty(p.substring(0, eq), p.substring(eq + 1), EDIFValueType.STRING);
        }
        return c;
    }

    /**
     * Creates a top-level port with its IO buffer on the site of a package pin (an IBUF for an
     * input, an OBUF for an output) and routes the site. The port is created if the top cell lacks
     * it.
     * @param design The design.
     * @param name The port name.
     * @param dir IN or OUT.
     * @param packagePin The package pin.
     * @param ioStandard The IOSTANDARD, or null.
     * @param portNet The physical net the buffer connects to inside the device, or null.
     * @param logNet The logical net of that connection, or null; for an input it holds the port.
     * @return The buffer's primary cell (the IBUFCTRL of an input, the OBUF of an output).
     */
    public Cell createAndPlaceIOB(Design design, String name, PinType dir, String packagePin, String ioStandard, Net portNet, EDIFNet logNet) {
        Site site = getSiteInstForPackagePin(design, packagePin).getSite();
        EDIFCell top = design.getTopEDIFCell();
        EDIFPort port = top.getPort(name);
        Cell primary;
        if (dir == PinType.IN) {
            if (port == null) {
                port = top.createPort(name, EDIFDirection.INPUT, 1);
                if (logNet != null) logNet.createPortInst(port);
            }
            EDIFCellInst ibuf = design.createInputBuffer(name, site, portNet, logNet, ioStandard);
            primary = design.getCell(ibuf.getName() + EDIFTools.EDIF_HIER_SEP + Unisim.IBUFCTRL.name() + "_INST");
        } else {
            if (port == null) {
                port = top.createPort(name, EDIFDirection.OUTPUT, 1);
            }
            primary = design.createOutputBuffer(name, site, portNet, logNet, ioStandard);
        }
        EDIFNet padNet = top.getNet(name);
        if (padNet != null && padNet.getPortInst(null, name) == null) {
            padNet.createPortInst(port);
        }
        return primary;
    }
}
