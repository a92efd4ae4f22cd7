/*
 * A cell: its interface (ports) and its contents (child instances and nets). Creating an instance
 * or a net with this cell as parent attaches it here. Port instances that connect a net to one of
 * this cell's own ports (port instances without an instance) are also indexed here by name, which
 * is how getInternalNet finds the net behind a port bit.
 */
package com.ellarel.rapidwright.edif;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cell definition of an EDIF library.
 */
public class EDIFCell extends EDIFPropertyObject {

    /** The view name used when a cell names no other */
    public static final EDIFName DEFAULT_VIEW = new EDIFName("netlist");

    private EDIFLibrary library;

    private String view = DEFAULT_VIEW.getName();

    private final Map<String, EDIFPort> ports = new LinkedHashMap<>();

    private final Map<String, EDIFCellInst> instances = new LinkedHashMap<>();

    private final Map<String, EDIFNet> nets = new LinkedHashMap<>();

    /** Port instances on this cell's own ports, by port instance name */
    private final Map<String, EDIFPortInst> internalPortInsts = new HashMap<>();

    /**
     * Creates a cell and adds it to the library (if not null).
     * @param lib The library of the cell.
     * @param name The cell name.
     */
    public EDIFCell(EDIFLibrary lib, String name) {
        super(name);
        library = lib;
        if (lib != null) {
            lib.addCell(this);
        }
    }

    /**
     * Creates a copy of a cell under a new name and adds it to the library (if not null). Ports,
     * properties, instances (of the same cell types) and nets with their connections are copied.
     * @param lib The library of the new cell.
     * @param orig The cell to copy.
     * @param name The name of the new cell.
     */
    public EDIFCell(EDIFLibrary lib, EDIFCell orig, String name) {
        this(lib, name);
        view = orig.view;
        copyPropertiesFrom(orig);
        for (EDIFPort p : orig.getPorts()) {
            EDIFPort np = createPort(p.getName(), p.getDirection(), p.getWidth());
            np.copyPropertiesFrom(p);
        }
        for (EDIFCellInst i : orig.getCellInsts()) {
            EDIFCellInst ni = new EDIFCellInst(i.getName(), i.getCellType(), this);
            ni.setViewref(i.getViewref());
            ni.copyPropertiesFrom(i);
        }
        for (EDIFNet n : orig.getNets()) {
            EDIFNet nn = createNet(n.getName());
            nn.copyPropertiesFrom(n);
            for (EDIFPortInst pi : n.getPortInsts()) {
                EDIFCellInst ni = pi.getCellInst() == null ? null : getCellInst(pi.getCellInst().getName());
                EDIFPort np = ni == null ? getPort(pi.getPort().getName()) : pi.getPort();
                new EDIFPortInst(np, nn, pi.getIndex(), ni);
            }
        }
    }

    public EDIFLibrary getLibrary() {
        return library;
    }

    void setLibrary(EDIFLibrary library) {
        this.library = library;
    }

    /**
     * Renames this cell, keeping its library's index in step.
     */
    public void rename(String newName) {
        String old = getName();
        setName(newName);
        if (library != null) {
            library.renameCell(old, this);
        }
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    /**
     * @return True if this cell belongs to the primitives library ("hdi_primitives").
     */
    public boolean isPrimitive() {
        return library != null && library.isHDIPrimitivesLibrary();
    }

    /**
     * @return True if this cell has no instances and no nets.
     */
    public boolean isLeafCellOrBlackBox() {
        return instances.isEmpty() && nets.isEmpty();
    }

    // ---- ports ----

    public EDIFPort createPort(String name, EDIFDirection direction, int width) {
        EDIFPort port = new EDIFPort(name, direction, width);
        addPort(port);
        return port;
    }

    public EDIFPort addPort(EDIFPort port) {
        port.setParentCell(this);
        ports.put(port.isBus() ? port.getBusName() : port.getName(), port);
        trackChange();
        return port;
    }

    /**
     * Gets a port by its name, or a bus by its bus name or its full name ("d" or "d[7:0]").
     * @param name The port name.
     * @return The port or null.
     */
    public EDIFPort getPort(String name) {
        EDIFPort p = ports.get(name);
        if (p == null && name.endsWith("]")) {
            int open = name.lastIndexOf('[');
            if (open > 0 && name.indexOf(':', open) > 0) {
                p = ports.get(name.substring(0, open));
                if (p != null && !p.getName().equals(name)) {
                    p = null;
                }
            }
        }
        return p;
    }

    public Collection<EDIFPort> getPorts() {
        return ports.values();
    }

    // ---- instances ----

    /**
     * Adds an instance to this cell (replacing one of the same name) and makes this cell its
     * parent.
     */
    public EDIFCellInst addCellInst(EDIFCellInst inst) {
        inst.setParentCell(this);
        instances.put(inst.getName(), inst);
        trackChange();
        return inst;
    }

    public EDIFCellInst getCellInst(String name) {
        return instances.get(name);
    }

    public Collection<EDIFCellInst> getCellInsts() {
        return instances.values();
    }

    public EDIFCellInst createChildCellInst(String name, EDIFCell type) {
        return new EDIFCellInst(name, type, this);
    }

    // ---- nets ----

    public EDIFNet createNet(String name) {
        return new EDIFNet(name, this);
    }

    /**
     * Adds a net to this cell (replacing one of the same name) and makes this cell its parent.
     */
    public EDIFNet addNet(EDIFNet net) {
        net.setParentCell(this);
        nets.put(net.getName(), net);
        trackChange();
        return net;
    }

    public EDIFNet removeNet(String name) {
        EDIFNet net = nets.remove(name);
        if (net != null) {
            for (EDIFPortInst pi : new ArrayList<>(net.getPortInsts())) {
                net.removePortInst(pi);
            }
            trackChange();
        }
        return net;
    }

    public EDIFNet getNet(String name) {
        return nets.get(name);
    }

    public Collection<EDIFNet> getNets() {
        return nets.values();
    }

    /**
     * Gets the net inside this cell that connects to one of its own port bits.
     * @param portInstName The port instance name, e.g. "clk" or "d[3]".
     * @return The net or null if the port bit is not connected inside.
     */
    public EDIFNet getInternalNet(String portInstName) {
        EDIFPortInst pi = internalPortInsts.get(portInstName);
        return pi == null ? null : pi.getNet();
    }

    /**
     * @return The port instance inside this cell on one of its own port bits, or null.
     */
    public EDIFPortInst getInternalPortInst(String portInstName) {
        return internalPortInsts.get(portInstName);
    }

    void addInternalPortInst(EDIFPortInst pi) {
        internalPortInsts.put(pi.getName(), pi);
    }

    void removeInternalPortInst(EDIFPortInst pi) {
        internalPortInsts.remove(pi.getName(), pi);
    }

    /**
     * Removes all instances and nets, leaving the interface.
     */
    void clearContents() {
        for (String n : new ArrayList<>(nets.keySet())) {
            removeNet(n);
        }
        instances.clear();
        trackChange();
    }

    /**
     * Sorts the port instances of every net of this cell: top-level port instances first, then
     * by instance name, then by port instance name.
     */
    public void sortEDIFPortInstLists() {
        Comparator<EDIFPortInst> cmp = Comparator
                .comparing((EDIFPortInst p) -> p.getCellInst() == null ? "" : p.getCellInst().getName())
                .thenComparing(EDIFPortInst::getName);
        for (EDIFNet net : nets.values()) {
            net.sortPortInsts(cmp);
        }
    }

    void trackChange() {
        if (library != null && library.getNetlist() != null) {
            library.getNetlist().trackChange(this);
        }
    }
}
