/*
 * An instance of a cell inside a parent cell. Creating one with a parent attaches it to the
 * parent. The port instances on this instance live on the nets of the parent cell; they are also
 * indexed here by port instance name. The parent may be null (for placeholder instances, e.g.
 * those NameCodec makes for unresolved path fragments), and so may the cell type.
 */
package com.ellarel.rapidwright.edif;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An instance of an EDIF cell.
 */
public class EDIFCellInst extends EDIFPropertyObject {

    private EDIFCell cellType;

    private EDIFCell parentCell;

    private String viewref;

    private final Map<String, EDIFPortInst> portInsts = new LinkedHashMap<>();

    /**
     * Creates an instance and adds it to the parent cell (if not null).
     * @param name The instance name.
     * @param cellType The cell it instantiates.
     * @param parentCell The cell it is placed in.
     */
    public EDIFCellInst(String name, EDIFCell cellType, EDIFCell parentCell) {
        super(name);
        this.cellType = cellType;
        if (parentCell != null) {
            parentCell.addCellInst(this);
        }
    }

    public EDIFCell getCellType() {
        return cellType;
    }

    /**
     * Changes the cell this instance instantiates. Existing port instances are pointed at the
     * ports of the same name on the new cell.
     * @param cellType The new cell type.
     */
    public void setCellType(EDIFCell cellType) {
        this.cellType = cellType;
        if (cellType != null) {
            for (EDIFPortInst pi : portInsts.values()) {
                EDIFPort p = cellType.getPort(pi.getPort().getName());
                if (p != null) {
                    pi.setPort(p);
                }
            }
        }
        if (parentCell != null) {
            parentCell.trackChange();
        }
    }

    public String getCellName() {
        return cellType == null ? null : cellType.getName();
    }

    void setParentCell(EDIFCell parentCell) {
        this.parentCell = parentCell;
    }

    /**
     * @return The view of the cell type this instance refers to.
     */
    public String getViewref() {
        return viewref != null ? viewref : (cellType != null ? cellType.getView() : EDIFCell.DEFAULT_VIEW.getName());
    }

    public void setViewref(String viewref) {
        this.viewref = viewref;
    }

    /**
     * Gets a port instance by name, e.g. "I" or "D[3]".
     */
    public EDIFPortInst getPortInst(String name) {
        return portInsts.get(name);
    }

    /**
     * Gets a port of this instance's cell type.
     */
    public EDIFPort getPort(String name) {
        return cellType == null ? null : cellType.getPort(name);
    }

    void addPortInst(EDIFPortInst pi) {
        portInsts.put(pi.getName(), pi);
    }

    void removePortInst(EDIFPortInst pi) {
        portInsts.remove(pi.getName(), pi);
    }
}
