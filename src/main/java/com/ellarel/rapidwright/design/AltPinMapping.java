package com.ellarel.rapidwright.design;

import java.io.Serializable;

/**
 * An alternate pin mapping of a routethru cell: the logical pin of another
 * cell (by name and type) that the routethru carries through its BEL.
 */
public class AltPinMapping implements Serializable {

    private String logicalName;

    private String altCellName;

    private String altCellType;

    public AltPinMapping() {
    }

    /**
     * @param logicalName The logical pin name on the alternate cell.
     * @param altCellName The name of the alternate cell.
     * @param altCellType The cell type of the alternate cell.
     */
    public AltPinMapping(String logicalName, String altCellName, String altCellType) {
        this.logicalName = logicalName;
        this.altCellName = altCellName;
        this.altCellType = altCellType;
    }

    public String getLogicalName() {
        return logicalName;
    }

    public void setLogicalName(String logicalName) {
        this.logicalName = logicalName;
    }

    public String getAltCellName() {
        return altCellName;
    }

    public void setAltCellName(String altCellName) {
        this.altCellName = altCellName;
    }

    public String getAltCellType() {
        return altCellType;
    }

    public void setAltCellType(String altCellType) {
        this.altCellType = altCellType;
    }

    @Override
    public String toString() {
        return altCellName + "/" + logicalName + " (" + altCellType + ")";
    }
}
