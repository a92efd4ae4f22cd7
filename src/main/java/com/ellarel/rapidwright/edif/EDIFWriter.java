/*
 * Writes a netlist as EDIF 2 0 0 text that EDIFReader reads back. Every name that is not a legal
 * EDIF identifier (a letter, then letters, digits and "_"; or "&" and such characters) is written
 * as (rename id "name"), with id made from the name by turning other characters into "_" and made
 * unique within its scope (libraries, cells of a library, ports / instances / nets of a cell,
 * properties of an object). References use the ids. Libraries and cells are written in an order
 * where each cell comes after the cells it instantiates. Strings escape '"', '%' and control
 * characters as %n%.
 */
package com.ellarel.rapidwright.edif;

import java.io.IOException;
import java.io.Writer;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Writer of an EDIFNetlist as EDIF text.
 */
class EDIFWriter {

    /** Assigns unique legal ids to the objects of one scope */
    private static final class Scope {
        final Set<String> used = new HashSet<>();
        final Map<Object, String> ids = new HashMap<>();

        String id(Object o, String name) {
            String id = ids.get(o);
            if (id == null) {
                String base = legalId(name);
                id = base;
                for (int i = 1; !used.add(id); i++) {
                    id = base + "_" + i;
                }
                ids.put(o, id);
            }
            return id;
        }
    }

    private final Writer out;

    private final Scope libScope = new Scope();

    private final Map<String, Scope> cellScopes = new HashMap<>();

    private final Map<EDIFCell, Scope> portScopes = new IdentityHashMap<>();

    EDIFWriter(Writer out) {
        this.out = out;
    }

    /**
     * @return name if it is a legal EDIF identifier (after a leading "&"), else a legal id made
     * from it.
     */
    static String legalId(String name) {
        StringBuilder sb = new StringBuilder(name.length() + 1);
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_';
            sb.append(ok ? c : '_');
        }
        char first = sb.length() == 0 ? '_' : sb.charAt(0);
        if (!((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z'))) {
            sb.insert(0, '&');
        }
        return sb.toString();
    }

    static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 2);
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '%' || c < 32) {
                sb.append('%').append((int) c).append('%');
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    /** @return id, or (rename id "name") if the id does not spell the name */
    private static String nameDef(String id, String name) {
        String bare = id.startsWith("&") ? id.substring(1) : id;
        return bare.equals(name) ? id : "(rename " + id + " " + escape(name) + ")";
    }

    private String libId(String libName) {
        return libScope.id(libName, libName);
    }

    private String cellId(EDIFCell cell) {
        String lib = libName(cell);
        return cellScopes.computeIfAbsent(lib, k -> new Scope()).id(cell.getName(), cell.getName());
    }

    private String portId(EDIFPort port) {
        Scope s = portScopes.computeIfAbsent(port.getParentCell(), k -> new Scope());
        return s.id(port, port.getBusName());
    }

    private static String libName(EDIFCell cell) {
        return cell.getLibrary() == null ? EDIFLibrary.WORK_LIBRARY_NAME : cell.getLibrary().getName();
    }

    void write(EDIFNetlist netlist) throws IOException {
        String nl = "\n";
        out.write("(edif " + nameDef(legalId(netlist.getName()), netlist.getName()) + nl);
        out.write("  (edifversion 2 0 0)" + nl);
        out.write("  (edifLevel 0)" + nl);
        out.write("  (keywordmap (keywordlevel 0))" + nl);
        LocalDateTime t = LocalDateTime.now();
        out.write("  (status" + nl + "    (written" + nl);
        out.write("      (timestamp " + t.getYear() + " " + t.getMonthValue() + " " + t.getDayOfMonth() + " "
                + t.getHour() + " " + t.getMinute() + " " + t.getSecond() + ")" + nl);
        out.write("      (program \"EDIFTools\")" + nl);
        for (String c : netlist.getComments()) {
            out.write("      (comment " + escape(c) + ")" + nl);
        }
        out.write("    )" + nl + "  )" + nl);

        for (Map.Entry<String, List<EDIFCell>> lib : orderCells(netlist).entrySet()) {
            out.write("  (Library " + nameDef(libId(lib.getKey()), lib.getKey()) + nl);
            out.write("    (edifLevel 0)" + nl);
            out.write("    (technology (numberDefinition ))" + nl);
            for (EDIFCell cell : lib.getValue()) {
                writeCell(cell);
            }
            out.write("  )" + nl);
        }

        EDIFDesign d = netlist.getDesign();
        EDIFCell top = netlist.getTopCell();
        if (d != null && top != null) {
            out.write("  (design " + nameDef(legalId(d.getName()), d.getName()) + nl);
            out.write("    (cellref " + cellId(top) + " (libraryref " + libId(libName(top)) + "))" + nl);
            writeProperties(d, "    ");
            out.write("  )" + nl);
        }
        out.write(")" + nl);
        out.flush();
    }

    /**
     * Orders libraries and cells so that every cell comes after the cells it instantiates. Cells
     * of the netlist's libraries are written in the library whose name they carry.
     */
    private Map<String, List<EDIFCell>> orderCells(EDIFNetlist netlist) {
        Map<String, List<EDIFCell>> byLib = new java.util.LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        List<EDIFCell> order = new ArrayList<>();
        for (EDIFLibrary lib : netlist.getLibraries()) {
            for (EDIFCell cell : lib.getCells()) {
                visit(cell, lib.getName(), seen, order);
            }
        }
        // Libraries are listed in the order their first cell appears, each one after the libraries
        // its cells instantiate from; where libraries refer to each other, that order stays.
        Map<String, Set<String>> uses = new HashMap<>();
        for (EDIFCell cell : order) {
            byLib.computeIfAbsent(libName(cell), k -> new ArrayList<>()).add(cell);
            Set<String> used = uses.computeIfAbsent(libName(cell), k -> new HashSet<>());
            for (EDIFCellInst inst : cell.getCellInsts()) {
                if (inst.getCellType() != null && !libName(inst.getCellType()).equals(libName(cell))) {
                    used.add(libName(inst.getCellType()));
                }
            }
        }
        for (EDIFLibrary lib : netlist.getLibraries()) {
            byLib.computeIfAbsent(lib.getName(), k -> new ArrayList<>());
        }
        Map<String, List<EDIFCell>> sorted = new java.util.LinkedHashMap<>();
        List<String> left = new ArrayList<>(byLib.keySet());
        while (!left.isEmpty()) {
            String next = left.get(0);
            for (String lib : left) {
                if (sorted.keySet().containsAll(uses.getOrDefault(lib, Set.of()))) {
                    next = lib;
                    break;
                }
            }
            left.remove(next);
            sorted.put(next, byLib.get(next));
        }
        return sorted;
    }

    private void visit(EDIFCell cell, String libName, Set<String> seen, List<EDIFCell> order) {
        if (!seen.add(libName(cell) + "\u0000" + cell.getName())) return;
        for (EDIFCellInst inst : cell.getCellInsts()) {
            if (inst.getCellType() != null) {
                visit(inst.getCellType(), libName(inst.getCellType()), seen, order);
            }
        }
        order.add(cell);
    }

    private void writeCell(EDIFCell cell) throws IOException {
        String nl = "\n";
        out.write("    (cell " + nameDef(cellId(cell), cell.getName()) + " (celltype GENERIC)" + nl);
        out.write("      (view " + nameDef(legalId(cell.getView()), cell.getView()) + " (viewtype NETLIST)" + nl);
        out.write("        (interface" + nl);
        for (EDIFPort port : cell.getPorts()) {
            String id = portId(port);
            out.write("          (port ");
            if (port.isBus()) {
                out.write("(array " + nameDef(id, port.getName()) + " " + port.getWidth() + ")");
            } else {
                out.write(nameDef(id, port.getName()));
            }
            out.write(" (direction " + port.getDirection().name() + ")");
            if (port.getPropertiesMap().isEmpty()) {
                out.write(")" + nl);
            } else {
                out.write(nl);
                writeProperties(port, "            ");
                out.write("          )" + nl);
            }
        }
        out.write("        )" + nl);
        if (!cell.isLeafCellOrBlackBox()) {
            out.write("        (contents" + nl);
            Scope instScope = new Scope();
            for (EDIFCellInst inst : cell.getCellInsts()) {
                EDIFCell type = inst.getCellType();
                out.write("          (instance " + nameDef(instScope.id(inst, inst.getName()), inst.getName())
                        + " (viewref " + legalId(inst.getViewref()) + " (cellref " + cellId(type)
                        + " (libraryref " + libId(libName(type)) + ")))" + nl);
                writeProperties(inst, "            ");
                out.write("          )" + nl);
            }
            Scope netScope = new Scope();
            for (EDIFNet net : cell.getNets()) {
                out.write("          (net " + nameDef(netScope.id(net, net.getName()), net.getName()) + " (joined" + nl);
                for (EDIFPortInst pi : net.getPortInsts()) {
                    String pid = portId(pi.getPort());
                    String ref = pi.getIndex() >= 0 && pi.getPort().isBus() ? "(member " + pid + " " + pi.getIndex() + ")" : pid;
                    out.write("            (portref " + ref);
                    if (pi.getCellInst() != null) {
                        out.write(" (instanceref " + instScope.id(pi.getCellInst(), pi.getCellInst().getName()) + ")");
                    }
                    out.write(")" + nl);
                }
                out.write("            )" + nl);
                writeProperties(net, "            ");
                out.write("          )" + nl);
            }
            out.write("        )" + nl);
        }
        writeProperties(cell, "        ");
        out.write("      )" + nl);
        out.write("    )" + nl);
    }

    private void writeProperties(EDIFPropertyObject o, String indent) throws IOException {
        if (o.getPropertiesMap().isEmpty()) return;
        Scope keys = new Scope();
        for (Map.Entry<String, EDIFPropertyValue> e : o.getPropertiesMap().entrySet()) {
            EDIFPropertyValue v = e.getValue();
            String value;
            switch (v.getType()) {
                case INTEGER:
                    value = "(integer " + v.getValue() + ")";
                    break;
                case BOOLEAN:
                    value = "(boolean (" + (Boolean.parseBoolean(v.getValue()) ? "true" : "false") + "))";
                    break;
                default:
                    value = "(string " + escape(v.getValue()) + ")";
                    break;
            }
            out.write(indent + "(property " + nameDef(keys.id(e.getKey(), e.getKey()), e.getKey()) + " " + value + ")\n");
        }
    }
}
