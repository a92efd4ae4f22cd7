package com.ellarel.rapidwright.design;

import java.io.Serializable;

/**
 * A pblock information record of a design: a pin of a cell instance with the
 * cell's library type. A checkpoint stores these as its constraint records.
 */
public class PBlockInfo implements Serializable {

    private String instanceName;

    private String pinName;

    private String libCellName;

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
}
