/*
 * Reads EDIF 2 0 0: the s-expression text is first read into a tree, then turned into a netlist
 * in two passes (all cell interfaces first, then all contents, so a cell may be referenced before
 * it is defined). Keywords are matched without regard to case. Identifiers may start with "&",
 * which is not part of the name; (rename id "name") gives the name, and references use the id.
 * Strings decode %n% escapes (n a decimal character code). Supported: libraries (also
 * "external"), cells with one view, an interface of ports and port arrays, contents of instances
 * with properties and nets of portRefs (with member indices), string, integer, boolean and number
 * properties, status and top-level comments, and the design with its cellRef and properties.
 * Malformed input gives an IOException naming the line.
 */
package com.ellarel.rapidwright.edif;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Parser of EDIF text into an EDIFNetlist.
 */
class EDIFReader {

    /** A node of the s-expression tree: a list, an atom, or a string */
    private static final class Node {
        /**
         * Holds the atom text or the decoded string contents; it stays null for a list node.
         */
        final String text;
        final boolean isString;
        /**
         * Non-null only on list nodes, which is what isList tests; atoms and strings never have
         * children.
         */
        final ArrayList<Node> list;
        /**
         * The line is recorded when the node is built and is carried into every error message
         * about this node.
         */
        final int line;

        Node(String text, boolean isString, int line) {
            this.text = text;
            this.isString = isString;
            this.list = null;
            this.line = line;
        }

        Node(int line) {
            this.text = null;
            this.isString = false;
            this.list = new ArrayList<>();
            this.line = line;
        }

        boolean isList() {
            return list != null;
        }

        /** @return The keyword (first atom, lower case) of a list, or null */
        String keyword() {
            // Returns null for atoms, empty lists and lists that start with a sublist.
            // Lower-casing is what lets callers match keywords such as "cellref" against "cellRef"
            // in the file.
            if (list == null || list.isEmpty() || list.get(0).isList()) return null;
            return list.get(0).text.toLowerCase(Locale.ROOT);
        }
    }

    /** The contents of a cell, read once every cell interface is known */
    private record Pending(Node contents, EDIFCell cell) {
    }

    private final Reader in;

    private int line = 1;

    /**
     * Uses -2 as the empty marker because -1 (end of input) is itself a character that gets pushed
     * back after the last atom.
     */
    private int pushback = -2;

    private EDIFNetlist netlist;

    /**
     * Maps the EDIF identifier of a library, not its name, to the library. References in
     * libraryRef use these identifiers.
     */
    private final Map<String, EDIFLibrary> libIds = new HashMap<>();

    /**
     * Cell identifiers are scoped per library, so two libraries may each define a cell with the
     * same identifier.
     */
    private final Map<EDIFLibrary, Map<String, EDIFCell>> cellIds = new HashMap<>();

    /**
     * Filled by readPort during the first pass and read by readPortRef. Without an entry here, a
     * port cannot be connected to.
     */
    private final Map<EDIFCell, Map<String, EDIFPort>> portIds = new HashMap<>();

    EDIFReader(Reader in) {
        this.in = in;
    }

    private static IOException error(Node n, String msg) {
        // Accepts a null node and then prints "?" in place of a line number.
        return new IOException("EDIF line " + (n == null ? "?" : n.line) + ": " + msg);
    }

    // ---- s-expression tree ----

    private int read() throws IOException {
        // A pushed-back character was already counted in line when it was first read, so it is
        // returned without counting it again.
        if (pushback != -2) {
            int c = pushback;
            pushback = -2;
            return c;
        }
        int c = in.read();
        if (c == '\n') line++;
        return c;
    }

    /**
     * Builds the tree with an explicit stack of open lists, so deep nesting needs no recursion.
     * The first top-level list becomes the root.
     */
    private Node parseTree() throws IOException {
        ArrayList<Node> stack = new ArrayList<>();
        Node root = null;
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = read()) != -1) {
            if (Character.isWhitespace(c)) continue;
            Node node;
            if (c == '(') {
                Node list = new Node(line);
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).list.add(list);
                } else if (root != null) {
                    // Only one top-level expression is allowed, so a second '(' after the root has
                    // closed is an error.
                    throw new IOException("EDIF line " + line + ": text after the end of the edif expression");
                } else {
                    root = list;
                }
                stack.add(list);
                continue;
            } else if (c == ')') {
                if (stack.isEmpty()) {
                    throw new IOException("EDIF line " + line + ": unbalanced ')'");
                }
                // Closing the root empties the stack, so any later atom is rejected below as
                // outside the expression.
                stack.remove(stack.size() - 1);
                continue;
            } else if (c == '"') {
                int start = line;
                sb.setLength(0);
                // Strings may span lines and have no escape for '"'. Their %n% codes are decoded
                // only after the closing quote.
                while ((c = read()) != '"') {
                    if (c == -1) throw new IOException("EDIF line " + start + ": unterminated string");
                    sb.append((char) c);
                }
                node = new Node(decode(sb.toString()), true, start);
            } else {
                sb.setLength(0);
                // An atom runs until whitespace, a parenthesis, a quote or end of input.
                do {
                    sb.append((char) c);
                    c = read();
                } while (c != -1 && c != '(' && c != ')' && c != '"' && !Character.isWhitespace(c));
                // The delimiter is pushed back so the next loop pass handles it. For example, in
                // "cell)" the ')' still closes its list, and a pushed-back -1 ends the loop.
                pushback = c;
                node = new Node(sb.toString(), false, line);
            }
            if (stack.isEmpty()) {
                throw new IOException("EDIF line " + node.line + ": text outside of the edif expression");
            }
            stack.get(stack.size() - 1).list.add(node);
        }
        // Reports how many lists are still open at end of input.
        if (!stack.isEmpty()) {
            throw new IOException("EDIF line " + line + ": unexpected end of file, " + stack.size() + " unclosed '('");
        }
        if (root == null) {
            throw new IOException("EDIF line " + line + ": no edif expression found");
        }
        return root;
    }

    /** Decodes %n% character codes */
    static String decode(String s) {
        // Strings without '%' are returned unchanged, with no copy.
        if (s.indexOf('%') < 0) return s;
        StringBuilder sb = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length()) {
            char ch = s.charAt(i);
            // Finds the matching '%'. If there is none, end is -1 and the '%' is copied literally;
            // for example "50%" stays "50%".
            int end = ch == '%' ? s.indexOf('%', i + 1) : -1;
            // Requires at least one character between the two '%' signs, all of them digits. For
            // example, "a%37%b" becomes "a%b" because 37 is the code of '%', while "%%" and "%x%"
            // are kept as text.
            if (end > i + 1 && s.substring(i + 1, end).trim().chars().allMatch(Character::isDigit)
                    && !s.substring(i + 1, end).trim().isEmpty()) {
                for (String code : s.substring(i + 1, end).trim().split("\\s+")) {
                    sb.append((char) Integer.parseInt(code));
                }
                // Skips past the closing '%' so decoding continues with the next character.
                i = end + 1;
            } else {
                sb.append(ch);
                i++;
            }
        }
        return sb.toString();
    }

    // ---- helpers on nodes ----

    private static Node child(Node n, String keyword) {
        // Returns only the first child with the keyword, so later duplicates such as a second view
        // are ignored.
        for (Node c : n.list) {
            if (keyword.equals(c.keyword())) return c;
        }
        return null;
    }

    /**
     * Keeps document order, which sets the order in which ports, instances, nets and properties
     * are created.
     */
    private static List<Node> children(Node n, String keyword) {
        List<Node> l = new ArrayList<>();
        for (Node c : n.list) {
            if (keyword.equals(c.keyword())) l.add(c);
        }
        return l;
    }

    /**
     * Index 0 is the keyword itself, so arg(n, 1) is the first argument.
     */
    private static Node arg(Node n, int i) throws IOException {
        if (n.list.size() <= i) {
            throw error(n, "(" + n.keyword() + " ...) is missing an argument");
        }
        return n.list.get(i);
    }

    private static String stripAmp(String id) {
        return id.startsWith("&") ? id.substring(1) : id;
    }

    /** @return The identifier of a name node: an atom or (rename id "name") */
    private static String idOf(Node n) throws IOException {
        if (!n.isList()) {
            // A quoted string is never an identifier; it is only accepted as the second argument
            // of rename.
            if (n.isString) throw error(n, "expected an identifier, found a string");
            return stripAmp(n.text);
        }
        // In (rename id "name") the identifier is the first argument. Calling recursively also
        // handles a nested rename there.
        if ("rename".equals(n.keyword())) return idOf(arg(n, 1));
        throw error(n, "expected a name, found (" + n.keyword() + " ...)");
    }

    /** @return The name of a name node: the atom, or the string of (rename id "name") */
    private static String nameOf(Node n) throws IOException {
        // For a plain atom the name and the identifier are the same text with the leading '&'
        // removed.
        if (!n.isList()) return idOf(n);
        if ("rename".equals(n.keyword())) {
            Node s = arg(n, 2);
            // The second argument of rename is normally a string, but an atom or nested list is
            // accepted too.
            return s.isList() ? idOf(s) : (s.isString ? s.text : stripAmp(s.text));
        }
        throw error(n, "expected a name, found (" + n.keyword() + " ...)");
    }

    // ---- netlist ----

    EDIFNetlist readNetlist() throws IOException {
        // Parsing the whole text first means a syntax error is reported before any netlist object
        // is built.
        Node root = parseTree();
        if (!"edif".equals(root.keyword())) {
            throw error(root, "the file does not start with (edif ...)");
        }
        // The second element of (edif name ...) names the netlist.
        netlist = new EDIFNetlist(nameOf(arg(root, 1)));
        List<Pending> views = new ArrayList<>();
        Node designNode = null;
        // Elements 0 and 1 are the keyword and the name. Atoms among the rest have no keyword and
        // are skipped, as are unknown lists.
        for (Node n : root.list.subList(2, root.list.size())) {
            String kw = n.keyword();
            if (kw == null) continue;
            switch (kw) {
                case "library":
                case "external":
                    readLibrary(n, views);
                    break;
                case "design":
                    designNode = n;
                    break;
                case "comment":
                    readComments(n);
                    break;
                case "status":
                    for (Node w : children(n, "written")) {
                        for (Node c : children(w, "comment")) {
                            readComments(c);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Second pass: every library has now been read, so an instance may refer to a cell defined
        // later in the file or in a later library.
        for (Pending v : views) {
            readContents(v.contents(), v.cell());
        }
        // The design is read last so that its cellRef can resolve against all libraries.
        if (designNode != null) {
            EDIFDesign d = new EDIFDesign(nameOf(arg(designNode, 1)));
            netlist.setDesign(d);
            Node cellRef = child(designNode, "cellref");
            if (cellRef == null) throw error(designNode, "design without cellRef");
            // Passes no default library, so the design's cellRef must carry a libraryRef or an
            // unknown-cell error results.
            d.setTopCell(resolveCellRef(cellRef, null));
            readProperties(designNode, d);
        }
        return netlist;
    }

    private void readComments(Node n) {
        // Only string arguments become comments; nested lists such as timestamps are ignored.
        for (Node c : n.list.subList(1, n.list.size())) {
            if (c.isString) netlist.addComment(c.text);
        }
    }

    private void readLibrary(Node n, List<Pending> views) throws IOException {
        String id = idOf(arg(n, 1));
        String name = nameOf(arg(n, 1));
        // A library block whose name already exists is merged into that library rather than
        // creating a second one.
        EDIFLibrary lib = netlist.getLibrary(name);
        if (lib == null) {
            lib = netlist.addLibrary(new EDIFLibrary(name));
        }
        libIds.put(id, lib);
        // The cell map is created here for each library in libIds, which lets resolveCellRef look
        // it up without a null check.
        Map<String, EDIFCell> ids = cellIds.computeIfAbsent(lib, k -> new HashMap<>());
        for (Node c : children(n, "cell")) {
            String cid = idOf(arg(c, 1));
            String cname = nameOf(arg(c, 1));
            // A cell identifier seen before in the same library reuses that cell, so a repeated
            // cell block adds to it.
            EDIFCell cell = ids.get(cid);
            if (cell == null) {
                cell = new EDIFCell(lib, cname);
                ids.put(cid, cell);
            }
            readProperties(c, cell);
            Node view = child(c, "view");
            if (view == null) continue;
            String vname = nameOf(arg(view, 1));
            // A view named like the default view is not stored, so only non-default view names
            // reach the cell.
            if (!EDIFCell.DEFAULT_VIEW.getName().equals(vname)) {
                cell.setView(vname);
            }
            Node itf = child(view, "interface");
            if (itf != null) {
                for (Node p : children(itf, "port")) {
                    readPort(p, cell);
                }
            }
            // View properties go onto the cell after the cell's own, so a repeated key takes the
            // view's value.
            readProperties(view, cell);
            Node contents = child(view, "contents");
            if (contents != null) {
                // Contents are deferred to readNetlist's second pass, by which time all ports of
                // all cells are in portIds.
                views.add(new Pending(contents, cell));
            }
        }
    }

    private void readPort(Node p, EDIFCell cell) throws IOException {
        Node nameNode = arg(p, 1);
        String id;
        String name;
        int width = 1;
        // Handles (port (array name width) ...). The name may be a rename to a range such as
        // "d[7:0]", which EDIFPort then parses.
        if (nameNode.isList() && "array".equals(nameNode.keyword())) {
            id = idOf(arg(nameNode, 1));
            name = nameOf(arg(nameNode, 1));
            try {
                // A width given as a list has null text, and the resulting NullPointerException is
                // reported as an invalid width.
                width = Integer.parseInt(arg(nameNode, 2).text);
            } catch (NumberFormatException | NullPointerException e) {
                throw error(nameNode, "port array " + name + " without a valid width");
            }
        } else {
            id = idOf(nameNode);
            name = nameOf(nameNode);
        }
        // A port without a direction clause is read as INOUT.
        EDIFDirection dir = EDIFDirection.INOUT;
        Node d = child(p, "direction");
        if (d != null) {
            try {
                // Direction keywords are upper-cased to match the enum, so "input" becomes INPUT.
                // Anything else is an error.
                dir = EDIFDirection.valueOf(arg(d, 1).text.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException | NullPointerException e) {
                throw error(d, "unknown port direction");
            }
        }
        EDIFPort port = cell.createPort(name, dir, width);
        // Checks that a ranged name agrees with the array width. For example, "d[7:0]" with width
        // 8 gives 7-0+1=8 and passes, but with width 4 it fails.
        if (port.getWidth() != width) {
            throw error(p, "port " + name + " has width " + width + " but its range has " + port.getWidth() + " bits");
        }
        // Registered by identifier, since portRefs name ports by identifier.
        portIds.computeIfAbsent(cell, k -> new HashMap<>()).put(id, port);
        readProperties(p, port);
    }

    private EDIFCell resolveCellRef(Node cellRef, EDIFLibrary defaultLib) throws IOException {
        String cid = idOf(arg(cellRef, 1));
        Node libRef = child(cellRef, "libraryref");
        EDIFLibrary lib = defaultLib;
        // An explicit libraryRef overrides the default library, which is the library of the cell
        // holding the instance.
        if (libRef != null) {
            lib = libIds.get(idOf(arg(libRef, 1)));
            if (lib == null) throw error(libRef, "unknown library " + idOf(arg(libRef, 1)));
        }
        // With no library the cell is null, and the error below names no library.
        EDIFCell cell = lib == null ? null : cellIds.get(lib).get(cid);
        if (cell == null) {
            throw error(cellRef, "unknown cell " + cid + (lib == null ? "" : " in library " + lib.getName()));
        }
        return cell;
    }

    private void readContents(Node contents, EDIFCell cell) throws IOException {
        // Instance identifiers are scoped to one cell's contents, so this map is rebuilt for each
        // cell.
        Map<String, EDIFCellInst> instIds = new HashMap<>();
        for (Node i : children(contents, "instance")) {
            Node nameNode = arg(i, 1);
            if (nameNode.isList() && "array".equals(nameNode.keyword())) {
                throw error(i, "instance arrays are not supported");
            }
            Node viewRef = child(i, "viewref");
            // Accepts a cellRef inside viewRef or placed directly in the instance.
            Node cellRef = viewRef == null ? child(i, "cellref") : child(viewRef, "cellref");
            if (cellRef == null) throw error(i, "instance without cellRef");
            EDIFCell type = resolveCellRef(cellRef, cell.getLibrary());
            EDIFCellInst inst = new EDIFCellInst(nameOf(nameNode), type, cell);
            if (viewRef != null) {
                String v = nameOf(arg(viewRef, 1));
                // Records the viewRef only when it differs from the view of the instantiated cell.
                if (!v.equals(type.getView())) inst.setViewref(v);
            }
            // A duplicate instance identifier replaces the earlier map entry, so later portRefs
            // reach only the last instance.
            instIds.put(idOf(nameNode), inst);
            readProperties(i, inst);
        }
        // Nets are read after all instances, so a portRef may refer to an instance declared after
        // the net.
        for (Node n : children(contents, "net")) {
            Node nameNode = arg(n, 1);
            if (nameNode.isList() && "array".equals(nameNode.keyword())) {
                throw error(n, "net arrays are not supported");
            }
            EDIFNet net = new EDIFNet(nameOf(nameNode), cell);
            Node joined = child(n, "joined");
            if (joined != null) {
                for (Node pr : children(joined, "portref")) {
                    readPortRef(pr, net, cell, instIds);
                }
            }
            readProperties(n, net);
        }
    }

    private void readPortRef(Node pr, EDIFNet net, EDIFCell cell, Map<String, EDIFCellInst> instIds) throws IOException {
        Node p = arg(pr, 1);
        String portId;
        int idx = -1;
        if (p.isList() && "member".equals(p.keyword())) {
            portId = idOf(arg(p, 1));
            try {
                // The member index counts bits from the left end of the range. For example,
                // (member d 1) on "d[7:0]" connects bit d[6].
                idx = Integer.parseInt(arg(p, 2).text);
            } catch (NumberFormatException | NullPointerException e) {
                throw error(p, "member without a valid index");
            }
        } else {
            portId = idOf(p);
        }
        Node instRef = child(pr, "instanceref");
        EDIFCellInst inst = null;
        // Without an instanceRef the portRef names a port of the cell being read, and inst stays
        // null, making it a top-level port instance.
        EDIFCell portCell = cell;
        if (instRef != null) {
            String iid = idOf(arg(instRef, 1));
            inst = instIds.get(iid);
            if (inst == null) throw error(instRef, "unknown instance " + iid + " in cell " + cell.getName());
            portCell = inst.getCellType();
        }
        Map<String, EDIFPort> ports = portIds.get(portCell);
        EDIFPort port = ports == null ? null : ports.get(portId);
        if (port == null) {
            throw error(pr, "cell " + portCell.getName() + " has no port " + portId);
        }
        // Rejects an index past the port's width, and a plain reference to a whole bus, since each
        // port instance is one bit.
        if (idx >= port.getWidth() || (idx < 0 && port.isBus())) {
            throw error(pr, "bit " + idx + " is out of range of port " + port.getName());
        }
        // The constructor attaches the new port instance to the net, so the returned object is not
        // kept.
        new EDIFPortInst(port, net, idx, inst);
    }

    private void readProperties(Node n, EDIFPropertyObject o) throws IOException {
        // Properties are added in document order, and a repeated key keeps its first position with
        // the last value.
        for (Node p : children(n, "property")) {
            String key = nameOf(arg(p, 1));
            Node v = arg(p, 2);
            String kw = v.keyword();
            if (kw == null) throw error(p, "property " + key + " without a typed value");
            switch (kw) {
                case "string": {
                    // (string) with no argument gives an empty string value rather than an error.
                    Node s = v.list.size() > 1 ? v.list.get(1) : null;
                    o.addProperty(key, s == null ? "" : s.text, EDIFValueType.STRING);
                    break;
                }
                case "integer":
                    // Integer text is stored unparsed; EDIFPropertyValue.getLongValue parses it on
                    // demand.
                    o.addProperty(key, arg(v, 1).text, EDIFValueType.INTEGER);
                    break;
                case "boolean": {
                    Node b = arg(v, 1);
                    // Accepts both (boolean (true)) and a bare atom. Anything other than true,
                    // such as (false), is stored as "false".
                    String bk = b.isList() ? b.keyword() : b.text.toLowerCase(Locale.ROOT);
                    o.addProperty(key, Boolean.toString("true".equals(bk)), EDIFValueType.BOOLEAN);
                    break;
                }
                case "number":
                    // A number keeps its expression as flattened text typed STRING. For example,
                    // (number (e 15 -1)) is stored as "(e 15 -1)".
                    o.addProperty(key, flatten(v.list.subList(1, v.list.size())), EDIFValueType.STRING);
                    break;
                default:
                    throw error(v, "unknown property type " + kw + " of property " + key);
            }
        }
    }

    /**
     * Joins nodes with single spaces and wraps sublists in parentheses, rebuilding the
     * s-expression text. Strings are written without their quotes.
     */
    private static String flatten(List<Node> nodes) {
        StringBuilder sb = new StringBuilder();
        for (Node n : nodes) {
            if (sb.length() > 0) sb.append(' ');
            if (n.isList()) sb.append('(').append(flatten(n.list)).append(')');
            else sb.append(n.text);
        }
        return sb.toString();
    }
}
