/*
 * The logical netlist: libraries of cells, the design (which names the top cell), comments, the
 * device it is meant for, the encrypted cells that come from separate .edn files, and the set of
 * cells changed while change tracking is on.
 *
 * Hierarchical names join instance names with EDIFTools.EDIF_HIER_SEP ("/"). Instance and net
 * names may themselves contain the separator (a flattened netlist names instances "u1/u2"), so a
 * lookup tries the longest name first at each level and backs off to shorter ones.
 *
 * A logical net can cross cell boundaries through ports; the aliases of a net are the nets so
 * connected. The parent net of a hierarchical net is its top-most alias, and physical nets are
 * named after it.
 */
package com.ellarel.rapidwright.edif;

import com.ellarel.rapidwright.design.Design;
import com.ellarel.rapidwright.design.Net;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Series;
import com.ellarel.rapidwright.util.Pair;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

/**
 * A logical netlist in the shape of an EDIF file.
 */
public class EDIFNetlist extends EDIFName {

    private final Map<String, EDIFLibrary> libraries = new LinkedHashMap<>();

    private EDIFDesign design;

    private final List<String> comments = new ArrayList<>();

    private Device device;

    private final List<String> encryptedCells = new ArrayList<>();

    private boolean trackCellChanges = false;

    private final Set<EDIFCell> modifiedCells = new HashSet<>();

    private EDIFCellInst topCellInst;

    /**
     * Creates an empty netlist with a design of the same name.
     * @param name The netlist name.
     */
    public EDIFNetlist(String name) {
        super(name);
        design = new EDIFDesign(name);
    }

    // ---- libraries, design and top ----

    /**
     * Adds a library (replacing one of the same name).
     * @return The library added.
     */
    public EDIFLibrary addLibrary(EDIFLibrary library) {
        library.setNetlist(this);
        libraries.put(library.getName(), library);
        return library;
    }

    public EDIFLibrary getLibrary(String name) {
        return libraries.get(name);
    }

    public Collection<EDIFLibrary> getLibraries() {
        return libraries.values();
    }

    /**
     * @return The "hdi_primitives" library, created if missing.
     */
    public EDIFLibrary getHDIPrimitivesLibrary() {
        EDIFLibrary lib = getLibrary(EDIFLibrary.HDI_PRIMITIVES_LIBRARY_NAME);
        return lib != null ? lib : addLibrary(new EDIFLibrary(EDIFLibrary.HDI_PRIMITIVES_LIBRARY_NAME));
    }

    /**
     * @return The "work" library, created if missing.
     */
    public EDIFLibrary getWorkLibrary() {
        EDIFLibrary lib = getLibrary(EDIFLibrary.WORK_LIBRARY_NAME);
        return lib != null ? lib : addLibrary(new EDIFLibrary(EDIFLibrary.WORK_LIBRARY_NAME));
    }

    public EDIFDesign getDesign() {
        return design;
    }

    public void setDesign(EDIFDesign design) {
        this.design = design;
    }

    public EDIFCell getTopCell() {
        return design == null ? null : design.getTopCell();
    }

    /**
     * @return An instance of the top cell, named after the netlist; it has no parent.
     */
    public EDIFCellInst getTopCellInst() {
        EDIFCell top = getTopCell();
        if (topCellInst == null || topCellInst.getCellType() != top || !topCellInst.getName().equals(getName())) {
            topCellInst = top == null ? null : new EDIFCellInst(getName(), top, null);
        }
        return topCellInst;
    }

    public EDIFHierCellInst getTopHierCellInst() {
        EDIFCellInst top = getTopCellInst();
        return top == null ? null : new EDIFHierCellInst(new EDIFCellInst[] {top});
    }

    /**
     * Renames the netlist, its design and its top cell.
     * @param newName The new name.
     */
    public void renameNetlistAndTopCell(String newName) {
        setName(newName);
        if (design != null) {
            design.setName(newName);
            if (design.getTopCell() != null) {
                design.getTopCell().rename(newName);
            }
        }
    }

    public void addComment(String comment) {
        comments.add(comment);
    }

    public List<String> getComments() {
        return comments;
    }

    // ---- device ----

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    // ---- encrypted cells ----

    /**
     * @return The files (.edn) of the encrypted cells this netlist refers to.
     */
    public List<String> getEncryptedCells() {
        return encryptedCells;
    }

    public void addEncryptedCells(Collection<String> files) {
        for (String f : files) {
            if (!encryptedCells.contains(f)) {
                encryptedCells.add(f);
            }
        }
    }

    /**
     * Reads the encrypted cell files named in a Tcl load script (as EDIFTools.writeEDIFFile
     * writes one next to a checkpoint): every "read_edif" line names one file, bare, in quotes or
     * in braces.
     * @param tclFile The Tcl script.
     * @throws IOException if the script cannot be read.
     */
    public void addTclLoadEncryptedCells(Path tclFile) throws IOException {
        List<String> files = new ArrayList<>();
        for (String line : Files.readAllLines(tclFile)) {
            String t = line.trim();
            if (!t.startsWith("read_edif ")) continue;
            String f = t.substring("read_edif ".length()).trim();
            if ((f.startsWith("{") && f.endsWith("}")) || (f.startsWith("\"") && f.endsWith("\"") && f.length() > 1)) {
                f = f.substring(1, f.length() - 1);
            }
            files.add(f);
        }
        addEncryptedCells(files);
    }

    // ---- change tracking ----

    public void setTrackCellChanges(boolean track) {
        this.trackCellChanges = track;
    }

    /**
     * @return The cells whose instances, nets, ports or connections changed while tracking was on.
     */
    public Set<EDIFCell> getModifiedCells() {
        return modifiedCells;
    }

    void trackChange(EDIFCell cell) {
        if (trackCellChanges) {
            modifiedCells.add(cell);
        }
    }

    // ---- hierarchical lookups ----

    /**
     * Resolves rest below cur: first as a leaf object of cur's cell, else by descending into a
     * child instance named by a prefix of rest (longest first).
     */
    private <T> T find(EDIFHierCellInst cur, String rest, BiFunction<EDIFHierCellInst, String, T> leaf) {
        T t = leaf.apply(cur, rest);
        if (t != null) return t;
        EDIFCell cell = cur.getCellType();
        if (cell == null) return null;
        int end = rest.lastIndexOf(EDIFTools.EDIF_HIER_SEP);
        while (end > 0) {
            EDIFCellInst child = cell.getCellInst(rest.substring(0, end));
            if (child != null) {
                T r = find(cur.getChild(child), rest.substring(end + EDIFTools.EDIF_HIER_SEP.length()), leaf);
                if (r != null) return r;
            }
            end = rest.lastIndexOf(EDIFTools.EDIF_HIER_SEP, end - 1);
        }
        return null;
    }

    /**
     * @param name Full hierarchical instance name, e.g. "a/b/ff"; "" gives the top.
     * @return The hierarchical instance or null.
     */
    public EDIFHierCellInst getHierCellInstFromName(String name) {
        EDIFHierCellInst top = getTopHierCellInst();
        if (top == null) return null;
        if (name.isEmpty()) return top;
        return find(top, name, (h, r) -> {
            EDIFCellInst ci = h.getCellType() == null ? null : h.getCellType().getCellInst(r);
            return ci == null ? null : h.getChild(ci);
        });
    }

    public EDIFCellInst getCellInstFromHierName(String name) {
        EDIFHierCellInst h = getHierCellInstFromName(name);
        return h == null ? null : h.getInst();
    }

    /**
     * @param name Full hierarchical net name, e.g. "a/b/n"; a name without path is a top net.
     * @return The hierarchical net or null.
     */
    public EDIFHierNet getHierNetFromName(String name) {
        EDIFHierCellInst top = getTopHierCellInst();
        if (top == null) return null;
        return find(top, name, (h, r) -> {
            EDIFNet n = h.getCellType() == null ? null : h.getCellType().getNet(r);
            return n == null ? null : new EDIFHierNet(h, n);
        });
    }

    /**
     * @param name Full instance name, "/" and port instance name, e.g. "a/b/ff/D"; a name
     * without path is a port of the top cell.
     * @return The hierarchical port instance or null.
     */
    public EDIFHierPortInst getHierPortInstFromName(String name) {
        EDIFHierCellInst top = getTopHierCellInst();
        if (top == null) return null;
        int sep = name.lastIndexOf(EDIFTools.EDIF_HIER_SEP);
        if (sep < 0) {
            EDIFPortInst pi = top.getCellType().getInternalPortInst(name);
            return pi == null ? null : new EDIFHierPortInst(top, pi);
        }
        String portName = name.substring(sep + EDIFTools.EDIF_HIER_SEP.length());
        return find(top, name.substring(0, sep), (h, r) -> {
            EDIFCellInst ci = h.getCellType() == null ? null : h.getCellType().getCellInst(r);
            EDIFPortInst pi = ci == null ? null : ci.getPortInst(portName);
            return pi == null ? null : new EDIFHierPortInst(h, pi);
        });
    }

    /**
     * Resolves as much of a hierarchical path as the netlist holds, longest instance names first.
     * @param path The hierarchical path.
     * @return The instances from the top cell instance down to the last one resolved, and the
     * unresolved rest of the path (null if all of it resolved).
     */
    public Pair<List<EDIFCellInst>, String> getHierObject(String path) {
        List<EDIFCellInst> insts = new ArrayList<>();
        EDIFCellInst cur = getTopCellInst();
        insts.add(cur);
        // An empty path is the top instance itself, with nothing left unresolved
        String rest = path.isEmpty() ? null : path;
        while (rest != null && cur != null && cur.getCellType() != null) {
            EDIFCell cell = cur.getCellType();
            EDIFCellInst next = null;
            int end = rest.length();
            while (end > 0) {
                next = cell.getCellInst(rest.substring(0, end));
                if (next != null) break;
                end = rest.lastIndexOf(EDIFTools.EDIF_HIER_SEP, end - 1);
            }
            if (next == null) break;
            insts.add(next);
            cur = next;
            rest = end == rest.length() ? null : rest.substring(end + EDIFTools.EDIF_HIER_SEP.length());
        }
        return new Pair<>(insts, rest);
    }

    // ---- aliases and parent nets ----

    /**
     * @return The nets connected to net through ports, one level up or down, including via
     * ports of instances whose cells have contents.
     */
    private List<EDIFHierNet> getNeighbourAliases(EDIFHierNet hn, boolean down) {
        List<EDIFHierNet> list = new ArrayList<>();
        EDIFHierCellInst hi = hn.getHierarchicalInst();
        for (EDIFPortInst pi : hn.getNet().getPortInsts()) {
            if (pi.getCellInst() == null) {
                if (hi.isTopLevelInst()) continue;
                EDIFPortInst outer = hi.getInst().getPortInst(pi.getName());
                if (outer != null && outer.getNet() != null) {
                    list.add(new EDIFHierNet(hi.getParent(), outer.getNet()));
                }
            } else if (down) {
                EDIFCell type = pi.getCellInst().getCellType();
                EDIFPortInst inner = type == null ? null : type.getInternalPortInst(pi.getName());
                if (inner != null && inner.getNet() != null) {
                    list.add(new EDIFHierNet(hi.getChild(pi.getCellInst()), inner.getNet()));
                }
            }
        }
        return list;
    }

    /**
     * Gets the top-most alias of a hierarchical net (the net itself if it reaches no port of its
     * cell). Of several aliases at the same height, the first one found wins.
     * @param net The hierarchical net.
     * @return The parent net.
     */
    public EDIFHierNet getParentNet(EDIFHierNet net) {
        EDIFHierNet best = net;
        Set<EDIFHierNet> visited = new HashSet<>();
        ArrayDeque<EDIFHierNet> queue = new ArrayDeque<>();
        visited.add(net);
        queue.add(net);
        while (!queue.isEmpty()) {
            EDIFHierNet hn = queue.poll();
            for (EDIFHierNet up : getNeighbourAliases(hn, false)) {
                if (!visited.add(up)) continue;
                if (up.getHierarchicalInst().getDepth() < best.getHierarchicalInst().getDepth()) {
                    best = up;
                }
                queue.add(up);
            }
        }
        return best;
    }

    /**
     * @param hierNetName Full hierarchical net name.
     * @return The full name of its parent net, or null if there is no such net.
     */
    public String getParentNetName(String hierNetName) {
        EDIFHierNet hn = getHierNetFromName(hierNetName);
        return hn == null ? null : getParentNet(hn).getHierarchicalNetName();
    }

    /**
     * @return The net and all its aliases, up and down the hierarchy.
     */
    private List<EDIFHierNet> getNetAliases(EDIFHierNet net) {
        List<EDIFHierNet> all = new ArrayList<>();
        Set<EDIFHierNet> visited = new HashSet<>();
        ArrayDeque<EDIFHierNet> queue = new ArrayDeque<>();
        visited.add(net);
        queue.add(net);
        while (!queue.isEmpty()) {
            EDIFHierNet hn = queue.poll();
            all.add(hn);
            for (EDIFHierNet n : getNeighbourAliases(hn, true)) {
                if (visited.add(n)) queue.add(n);
            }
        }
        return all;
    }

    /**
     * Gets the leaf pins of a physical net's logical net: the port instances, on any alias of the
     * net, of instances whose cells have no contents (primitives and black boxes).
     * @param net The physical net (its logical net is Net.getLogicalHierNet).
     * @return The leaf port instances, or null if the net has no logical net.
     */
    public List<EDIFHierPortInst> getPhysicalPins(Net net) {
        EDIFHierNet logical = net.getLogicalHierNet();
        if (logical == null) return null;
        List<EDIFHierPortInst> pins = new ArrayList<>();
        for (EDIFHierNet hn : getNetAliases(logical)) {
            for (EDIFPortInst pi : hn.getNet().getPortInsts()) {
                EDIFCellInst ci = pi.getCellInst();
                if (ci != null && ci.getCellType() != null && ci.getCellType().isLeafCellOrBlackBox()) {
                    pins.add(new EDIFHierPortInst(hn.getHierarchicalInst(), pi));
                }
            }
        }
        return pins;
    }

    /**
     * Gets the physical net a port instance belongs to: the design's net named after the parent
     * net of its net, or the design's VCC or GND net (Net.VCC_NET / Net.GND_NET) if the parent
     * net is driven by a VCC or GND primitive (as EDIFTools.getStaticNet makes).
     * @param parentHierInstName Full name of the instance whose cell holds the port instance's net.
     * @param p The port instance.
     * @param design The design that holds the physical nets.
     * @return The physical net, or null if the pin or the instance is not connected/found or the
     * design has no net of that name.
     */
    public Net getPhysicalNetFromPin(String parentHierInstName, EDIFPortInst p, Design design) {
        EDIFHierCellInst hi = getHierCellInstFromName(parentHierInstName);
        if (hi == null || p.getNet() == null) return null;
        EDIFHierNet parent = getParentNet(new EDIFHierNet(hi, p.getNet()));
        for (EDIFPortInst pi : parent.getNet().getPortInsts()) {
            String type = pi.getCellInst() == null ? null : pi.getCellInst().getCellName();
            if (EDIFTools.VCC_CELL_NAME.equals(type) && pi.isOutput()) return design.getNet(Net.VCC_NET);
            if (EDIFTools.GND_CELL_NAME.equals(type) && pi.isOutput()) return design.getNet(Net.GND_NET);
        }
        return design.getNet(parent.getHierarchicalNetName());
    }

    // ---- copying cells between netlists ----

    /**
     * Copies a cell and every cell below it into this netlist's libraries (by library name,
     * created as needed). Cells already present under the same name are used as they are.
     * @param cell The cell (of another netlist).
     * @return The cell of this netlist.
     */
    public EDIFCell copyCellAndSubCells(EDIFCell cell) {
        return bringIn(cell, true, new HashMap<>());
    }

    /**
     * Moves a cell and every cell below it into this netlist's libraries, like
     * copyCellAndSubCells but without copying: the cell objects become part of this netlist.
     * @param cell The cell (of another netlist).
     * @return The cell of this netlist.
     */
    public EDIFCell migrateCellAndSubCells(EDIFCell cell) {
        return bringIn(cell, false, new HashMap<>());
    }

    private EDIFCell bringIn(EDIFCell cell, boolean copy, Map<EDIFCell, EDIFCell> done) {
        EDIFCell result = done.get(cell);
        if (result != null) return result;
        String libName = cell.getLibrary() == null ? EDIFLibrary.WORK_LIBRARY_NAME : cell.getLibrary().getName();
        EDIFLibrary lib = getLibrary(libName);
        if (lib == null) {
            lib = addLibrary(new EDIFLibrary(libName));
        }
        EDIFCell existing = lib.getCell(cell.getName());
        if (existing != null) {
            done.put(cell, existing);
            return existing;
        }
        for (EDIFCellInst inst : cell.getCellInsts()) {
            bringIn(inst.getCellType(), copy, done);
        }
        if (copy) {
            result = new EDIFCell(lib, cell, cell.getName());
        } else {
            result = cell;
            cell.setLibrary(lib);
            lib.addCell(cell);
        }
        for (EDIFCellInst inst : result.getCellInsts()) {
            EDIFCell mine = done.get(inst.getCellType());
            if (mine != null && mine != inst.getCellType()) {
                inst.setCellType(mine);
            }
        }
        done.put(cell, result);
        return result;
    }

    // ---- macro primitives ----

    /**
     * Expands macro primitives: each leaf cell of the primitives library that the macro library
     * defines with contents gets the macro's instances and nets. The primitives the macro uses
     * are added to the primitives library where missing.
     * @param series The device series, whose macro definitions come from
     * Design.getMacroPrimitives.
     */
    public void expandMacroUnisims(Series series) {
        EDIFLibrary macros = Design.getMacroPrimitives(series);
        EDIFLibrary hdi = getLibrary(EDIFLibrary.HDI_PRIMITIVES_LIBRARY_NAME);
        if (hdi == null || macros == null) return;
        for (EDIFCell cell : new ArrayList<>(hdi.getCells())) {
            EDIFCell macro = macros.getCell(cell.getName());
            if (macro == null || macro.isLeafCellOrBlackBox() || !cell.isLeafCellOrBlackBox()) continue;
            for (EDIFCellInst mi : macro.getCellInsts()) {
                EDIFCell type = mi.getCellType();
                EDIFCell inner = hdi.getCell(type.getName());
                if (inner == null) {
                    inner = new EDIFCell(hdi, type, type.getName());
                }
                EDIFCellInst ni = new EDIFCellInst(mi.getName(), inner, cell);
                ni.copyPropertiesFrom(mi);
            }
            for (EDIFNet mn : macro.getNets()) {
                EDIFNet nn = cell.createNet(mn.getName());
                nn.copyPropertiesFrom(mn);
                for (EDIFPortInst pi : mn.getPortInsts()) {
                    if (pi.getCellInst() == null) {
                        EDIFPort port = cell.getPort(pi.getPort().getName());
                        if (port != null) {
                            new EDIFPortInst(port, nn, pi.getIndex());
                        }
                    } else {
                        EDIFCellInst ni = cell.getCellInst(pi.getCellInst().getName());
                        EDIFPort port = ni.getCellType().getPort(pi.getPort().getName());
                        if (port != null) {
                            new EDIFPortInst(port, nn, pi.getIndex(), ni);
                        }
                    }
                }
            }
        }
    }

    /**
     * Collapses expanded macro primitives back into leaf cells (the reverse of
     * expandMacroUnisims). Primitives used only inside the collapsed macros are removed from the
     * primitives library.
     * @param series The device series, whose macro definitions come from
     * Design.getMacroPrimitives.
     */
    public void collapseMacroUnisims(Series series) {
        EDIFLibrary macros = Design.getMacroPrimitives(series);
        EDIFLibrary hdi = getLibrary(EDIFLibrary.HDI_PRIMITIVES_LIBRARY_NAME);
        if (hdi == null || macros == null) return;
        Set<String> innerTypes = new HashSet<>();
        for (EDIFCell cell : hdi.getCells()) {
            EDIFCell macro = macros.getCell(cell.getName());
            if (macro == null || macro.isLeafCellOrBlackBox() || cell.isLeafCellOrBlackBox()) continue;
            for (EDIFCellInst ci : cell.getCellInsts()) {
                innerTypes.add(ci.getCellName());
            }
            cell.clearContents();
        }
        if (innerTypes.isEmpty()) return;
        Set<String> used = new HashSet<>();
        for (EDIFLibrary lib : getLibraries()) {
            for (EDIFCell cell : lib.getCells()) {
                for (EDIFCellInst ci : cell.getCellInsts()) {
                    EDIFCell t = ci.getCellType();
                    if (t != null && t.getLibrary() != null && t.getLibrary().isHDIPrimitivesLibrary()) {
                        used.add(t.getName());
                    }
                }
            }
        }
        for (String name : innerTypes) {
            if (!used.contains(name)) {
                hdi.removeCell(name);
            }
        }
    }
}
