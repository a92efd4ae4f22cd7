/*
 * A library of cells, keyed by cell name in insertion order. The library named
 * "hdi_primitives" holds the primitive (leaf) cells; user cells usually live in "work".
 */
package com.ellarel.rapidwright.edif;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A library of EDIF cells.
 */
public class EDIFLibrary extends EDIFName {

    public static final String HDI_PRIMITIVES_LIBRARY_NAME = "hdi_primitives";

    public static final String WORK_LIBRARY_NAME = "work";

    private final Map<String, EDIFCell> cells = new LinkedHashMap<>();

    private EDIFNetlist netlist;

    public EDIFLibrary(String name) {
        super(name);
    }

    public EDIFNetlist getNetlist() {
        return netlist;
    }

    void setNetlist(EDIFNetlist netlist) {
        this.netlist = netlist;
    }

    /**
     * Adds a cell under its name, replacing a cell of the same name. A cell without a library
     * becomes part of this one; a cell that belongs to another library keeps its library.
     * @param cell The cell to add.
     * @return The cell added.
     */
    public EDIFCell addCell(EDIFCell cell) {
        if (cell.getLibrary() == null) {
            cell.setLibrary(this);
        }
        cells.put(cell.getName(), cell);
        return cell;
    }

    public EDIFCell getCell(String name) {
        return cells.get(name);
    }

    public EDIFCell removeCell(String name) {
        return cells.remove(name);
    }

    /**
     * @return True if this library holds a cell of the same name.
     */
    public boolean containsCell(EDIFCell cell) {
        return cells.containsKey(cell.getName());
    }

    public Collection<EDIFCell> getCells() {
        return cells.values();
    }

    public boolean isHDIPrimitivesLibrary() {
        return HDI_PRIMITIVES_LIBRARY_NAME.equals(getName());
    }

    /**
     * Renames every cell of this library to prefix + its name, so the cells cannot clash with
     * cells of another netlist they are merged into.
     * @param prefix The prefix to add.
     */
    public void uniqueifyCellsWithPrefix(String prefix) {
        ArrayList<EDIFCell> all = new ArrayList<>(cells.values());
        cells.clear();
        for (EDIFCell c : all) {
            c.setName(prefix + c.getName());
            cells.put(c.getName(), c);
        }
    }

    /** Re-keys a cell after its name changed. */
    void renameCell(String oldName, EDIFCell cell) {
        if (cells.get(oldName) == cell) {
            LinkedHashMap<String, EDIFCell> copy = new LinkedHashMap<>();
            for (Map.Entry<String, EDIFCell> e : cells.entrySet()) {
                if (e.getValue() == cell) {
                    copy.put(cell.getName(), cell);
                } else {
                    copy.put(e.getKey(), e.getValue());
                }
            }
            cells.clear();
            cells.putAll(copy);
        }
    }
}
