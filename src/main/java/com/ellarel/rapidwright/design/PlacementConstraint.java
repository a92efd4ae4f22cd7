package com.ellarel.rapidwright.design;

import java.io.Serializable;

/**
 * A placement constraint record of a design: a terminal (pin) of a cell instance
 * with the cell's library type and whether the terminal is fixed. A checkpoint
 * stores these as its proxy terminal records.
 */
public class PlacementConstraint implements Serializable {

    private String instanceName;

    private String pinName;

    private String libCellName;

    private boolean fixed;

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getPinName() {
        return pinName;
    }

    public void setPinName(String pinName) {
        this.pinName = pinName;
    }

    public String getLibCellName() {
        return libCellName;
    }

    public void setLibCellName(String libCellName) {
        this.libCellName = libCellName;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }
}
