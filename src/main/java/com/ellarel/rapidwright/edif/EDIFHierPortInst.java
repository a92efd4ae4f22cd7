/*
 * A port instance at a place in the hierarchy: the hierarchical instance whose cell holds the
 * port instance's net, and the port instance. For a port of an instance, the full instance name
 * is the parent path plus the instance name; for a port of the parent's own cell it is the parent
 * path.
 */
package com.ellarel.rapidwright.edif;

import java.util.Objects;

/**
 * A port instance with its hierarchical parent instance.
 */
public class EDIFHierPortInst {

    private final EDIFHierCellInst hierarchicalInst;

    private final EDIFPortInst portInst;

    public EDIFHierPortInst(EDIFHierCellInst hierarchicalInst, EDIFPortInst portInst) {
        this.hierarchicalInst = hierarchicalInst;
        this.portInst = portInst;
    }

    public EDIFPortInst getPortInst() {
        return portInst;
    }

    public String getFullHierarchicalInstName() {
        if (portInst.getCellInst() == null) {
            return hierarchicalInst.getFullHierarchicalInstName();
        }
        return hierarchicalInst.getFullHierarchicalChildName(portInst.getCellInst().getName());
    }

    /**
     * @return The type of the instance of this port, or the parent's cell for a top-level port.
     */
    public EDIFCell getCellType() {
        return portInst.getCellInst() == null ? hierarchicalInst.getCellType() : portInst.getCellInst().getCellType();
    }

    public boolean isOutput() {
        return portInst.isOutput();
    }

    public EDIFHierNet getHierarchicalNet() {
        return portInst.getNet() == null ? null : new EDIFHierNet(hierarchicalInst, portInst.getNet());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EDIFHierPortInst)) return false;
        EDIFHierPortInst other = (EDIFHierPortInst) o;
        return portInst == other.portInst && hierarchicalInst.equals(other.hierarchicalInst);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hierarchicalInst, portInst);
    }

    @Override
    public String toString() {
        String inst = getFullHierarchicalInstName();
        return inst.isEmpty() ? portInst.getName() : inst + EDIFTools.EDIF_HIER_SEP + portInst.getName();
    }
}
