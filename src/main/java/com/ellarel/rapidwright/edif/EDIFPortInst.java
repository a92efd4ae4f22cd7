/*
 * One bit of a port as connected to a net: the port of an instance (cellInst set) or one of the
 * parent cell's own ports (cellInst null, a "top-level" port of that cell). Creating one with a
 * net attaches it to the net.
 */
package com.ellarel.rapidwright.edif;

/**
 * A port instance: a connection of a net to a port bit.
 */
public class EDIFPortInst {

    private EDIFPort port;

    /** Position of the bit from the left end of a bus, -1 for a scalar port */
    private final int index;

    private EDIFNet net;

    private final EDIFCellInst cellInst;

    private String name;

    public EDIFPortInst(EDIFPort port, EDIFNet net) {
        this(port, net, -1, null);
    }

    public EDIFPortInst(EDIFPort port, EDIFNet net, EDIFCellInst cellInst) {
        this(port, net, -1, cellInst);
    }

    public EDIFPortInst(EDIFPort port, EDIFNet net, int index) {
        this(port, net, index, null);
    }

    /**
     * Creates a port instance and adds it to the net (if not null).
     * @param port The port.
     * @param net The net the port bit connects to.
     * @param index Bit position from the left end of a bus port, or -1 for a scalar port.
     * @param cellInst The instance whose port this is, or null for a port of the net's own cell.
     */
    public EDIFPortInst(EDIFPort port, EDIFNet net, int index, EDIFCellInst cellInst) {
        this.port = port;
        this.index = index;
        this.cellInst = cellInst;
        this.name = port.getPortInstNameFromPort(index);
        if (net != null) {
            net.addPortInst(this);
        }
    }

    /**
     * @return The port instance name, e.g. "clk" or "d[3]".
     */
    public String getName() {
        return name;
    }

    /**
     * @return The name of the instance, a "/" and the port instance name; just the port instance
     * name on a top-level port.
     */
    public String getFullName() {
        return cellInst == null ? name : cellInst.getName() + EDIFTools.EDIF_HIER_SEP + name;
    }

    public EDIFPort getPort() {
        return port;
    }

    void setPort(EDIFPort port) {
        this.port = port;
    }

    public int getIndex() {
        return index;
    }

    public EDIFNet getNet() {
        return net;
    }

    void setNet(EDIFNet net) {
        this.net = net;
    }

    public EDIFCellInst getCellInst() {
        return cellInst;
    }

    public boolean isInput() {
        return port.isInput();
    }

    public boolean isOutput() {
        return port.isOutput();
    }

    /**
     * @return True if this is a port of the net's own cell rather than of an instance.
     */
    public boolean isTopLevelPort() {
        return cellInst == null;
    }

    @Override
    public String toString() {
        return getFullName();
    }
}
