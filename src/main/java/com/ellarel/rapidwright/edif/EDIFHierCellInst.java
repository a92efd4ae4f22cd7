/*
 * An instance at a place in the hierarchy: the chain of instances from the top cell instance
 * down to it. The full hierarchical name joins the names below the top with "/"; the top itself
 * has the empty name. Two objects with the same chain are equal.
 */
package com.ellarel.rapidwright.edif;

import java.util.Arrays;

/**
 * A cell instance with its full path from the top.
 */
public class EDIFHierCellInst {

    /** path[0] is the top cell instance, the last element is this instance */
    private final EDIFCellInst[] path;

    public EDIFHierCellInst(EDIFCellInst[] path) {
        this.path = path;
    }

    /**
     * @return The hierarchical instance of the child instance of this one.
     */
    public EDIFHierCellInst getChild(EDIFCellInst child) {
        EDIFCellInst[] p = Arrays.copyOf(path, path.length + 1);
        p[path.length] = child;
        return new EDIFHierCellInst(p);
    }

    /**
     * @return The parent hierarchical instance, or null at the top.
     */
    public EDIFHierCellInst getParent() {
        return path.length <= 1 ? null : new EDIFHierCellInst(Arrays.copyOf(path, path.length - 1));
    }

    public boolean isTopLevelInst() {
        return path.length == 1;
    }

    /**
     * @return The number of instances below the top (0 for the top).
     */
    public int getDepth() {
        return path.length - 1;
    }

    public EDIFCellInst getInst() {
        return path[path.length - 1];
    }

    public EDIFCell getCellType() {
        return getInst().getCellType();
    }

    /**
     * @return The names of the instances below the top joined with "/", or "" for the top.
     */
    public String getFullHierarchicalInstName() {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < path.length; i++) {
            if (i > 1) {
                sb.append(EDIFTools.EDIF_HIER_SEP);
            }
            sb.append(path[i].getName());
        }
        return sb.toString();
    }

    /**
     * @return The full name of a child below this instance, e.g. "a/b" + "/" + "x".
     */
    public String getFullHierarchicalChildName(String childName) {
        String me = getFullHierarchicalInstName();
        return me.isEmpty() ? childName : me + EDIFTools.EDIF_HIER_SEP + childName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EDIFHierCellInst && Arrays.equals(path, ((EDIFHierCellInst) o).path);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(path);
    }

    @Override
    public String toString() {
        return getFullHierarchicalInstName();
    }
}
