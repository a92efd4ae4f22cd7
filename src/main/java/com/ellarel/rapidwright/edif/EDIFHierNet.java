/*
 * A net at a place in the hierarchy: the hierarchical instance whose cell holds the net, and the
 * net. Its hierarchical name is the instance path, "/", and the net name (just the net name at
 * the top).
 */
package com.ellarel.rapidwright.edif;

import java.util.Objects;

/**
 * A net with its hierarchical parent instance.
 */
public class EDIFHierNet {

    private final EDIFHierCellInst hierarchicalInst;

    private final EDIFNet net;

    public EDIFHierNet(EDIFHierCellInst hierarchicalInst, EDIFNet net) {
        this.hierarchicalInst = hierarchicalInst;
        this.net = net;
    }

    public EDIFNet getNet() {
        return net;
    }

    public EDIFHierCellInst getHierarchicalInst() {
        return hierarchicalInst;
    }

    public String getHierarchicalInstName() {
        return hierarchicalInst.getFullHierarchicalInstName();
    }

    public String getHierarchicalNetName() {
        return hierarchicalInst.getFullHierarchicalChildName(net.getName());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EDIFHierNet)) return false;
        EDIFHierNet other = (EDIFHierNet) o;
        return net == other.net && hierarchicalInst.equals(other.hierarchicalInst);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hierarchicalInst, net);
    }

    @Override
    public String toString() {
        return getHierarchicalNetName();
    }
}
