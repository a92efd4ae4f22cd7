/*
 * A net inside a cell, joining port instances. Creating a net with a parent cell attaches it to
 * the cell; creating a port instance on a net attaches it to the net. A port instance with a null
 * instance is on one of the parent cell's own ports.
 */
package com.ellarel.rapidwright.edif;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A net of an EDIF cell.
 */
public class EDIFNet extends EDIFPropertyObject {

    private EDIFCell parentCell;

    private final List<EDIFPortInst> portInsts = new ArrayList<>();

    /**
     * Creates a net and adds it to the parent cell (if not null).
     */
    public EDIFNet(String name, EDIFCell parentCell) {
        super(name);
        if (parentCell != null) {
            parentCell.addNet(this);
        }
    }

    void setParentCell(EDIFCell parentCell) {
        this.parentCell = parentCell;
    }

    public List<EDIFPortInst> getPortInsts() {
        return portInsts;
    }

    /**
     * Adds a port instance to this net (taking it off any net it was on).
     */
    public EDIFPortInst addPortInst(EDIFPortInst pi) {
        if (pi.getNet() != null && pi.getNet() != this) {
            pi.getNet().removePortInst(pi);
        }
        pi.setNet(this);
        portInsts.add(pi);
        if (pi.getCellInst() != null) {
            pi.getCellInst().addPortInst(pi);
        } else if (parentCell != null) {
            parentCell.addInternalPortInst(pi);
        }
        if (parentCell != null) {
            parentCell.trackChange();
        }
        return pi;
    }

    public boolean removePortInst(EDIFPortInst pi) {
        if (!portInsts.remove(pi)) {
            return false;
        }
        if (pi.getCellInst() != null) {
            pi.getCellInst().removePortInst(pi);
        } else if (parentCell != null) {
            parentCell.removeInternalPortInst(pi);
        }
        pi.setNet(null);
        if (parentCell != null) {
            parentCell.trackChange();
        }
        return true;
    }

    /**
     * Removes a port instance by name.
     * @param instName The instance name, or null for a port of the parent cell.
     * @param portInstName The port instance name.
     * @return The removed port instance or null if there was none.
     */
    public EDIFPortInst removePortInst(String instName, String portInstName) {
        EDIFPortInst pi = getPortInst(instName, portInstName);
        if (pi != null) {
            removePortInst(pi);
        }
        return pi;
    }

    /**
     * Gets a port instance by name.
     * @param instName The instance name, or null for a port of the parent cell.
     * @param portInstName The port instance name.
     * @return The port instance or null.
     */
    public EDIFPortInst getPortInst(String instName, String portInstName) {
        for (EDIFPortInst pi : portInsts) {
            if (!pi.getName().equals(portInstName)) continue;
            if (instName == null ? pi.getCellInst() == null
                    : pi.getCellInst() != null && instName.equals(pi.getCellInst().getName())) {
                return pi;
            }
        }
        return null;
    }

    /**
     * Connects a port of the parent cell (a scalar port) to this net.
     */
    public EDIFPortInst createPortInst(EDIFPort port) {
        return new EDIFPortInst(port, this);
    }

    /**
     * Connects a port bit of an instance, or of the parent cell if inst is null, to this net.
     * @param portInstName The port instance name, e.g. "I" or "D[3]".
     * @param inst The instance or null.
     * @return The new port instance.
     * @throws RuntimeException if the cell has no such port bit.
     */
    public EDIFPortInst createPortInst(String portInstName, EDIFCellInst inst) {
        return createPortInstFromPortInstName(portInstName, inst == null ? parentCell : inst.getCellType(), inst, true);
    }

    /**
     * Connects the port bit named portInstName ("clk", "d[3]", or a scalar port named "d[3]") of
     * cellType to this net.
     * @param portInstName The port instance name.
     * @param cellType The cell holding the port: the instance's type, or the parent cell.
     * @param inst The instance or null for a port of the parent cell.
     * @param failIfMissing If true an unknown port bit throws, else null is returned.
     * @return The new port instance, or null.
     */
    public EDIFPortInst createPortInstFromPortInstName(String portInstName, EDIFCell cellType, EDIFCellInst inst,
                                                       boolean failIfMissing) {
        EDIFPort port = cellType.getPort(portInstName);
        int idx = -1;
        if (port != null && port.isBus()) {
            port = null;
        }
        if (port == null) {
            int open = portInstName.lastIndexOf('[');
            if (open > 0 && portInstName.endsWith("]")) {
                EDIFPort bus = cellType.getPort(portInstName.substring(0, open));
                if (bus != null && bus.isBus()) {
                    try {
                        idx = bus.getIndexFromBit(Integer.parseInt(portInstName.substring(open + 1, portInstName.length() - 1)));
                    } catch (NumberFormatException e) {
                        idx = -1;
                    }
                    if (idx >= 0) {
                        port = bus;
                    }
                }
            }
        }
        if (port == null) {
            if (failIfMissing) {
                throw new RuntimeException("ERROR: Cell " + cellType.getName() + " has no port " + portInstName
                        + " to connect to net " + getName());
            }
            return null;
        }
        return new EDIFPortInst(port, this, idx, inst);
    }

    void sortPortInsts(Comparator<EDIFPortInst> cmp) {
        portInsts.sort(cmp);
    }
}
