/*
 * The name every netlist object carries. It is the name as the netlist means it (e.g. "d[7:0]"),
 * not the legal EDIF identifier the writer makes of it.
 */
package com.ellarel.rapidwright.edif;

/**
 * A named netlist object.
 */
public class EDIFName {

    private String name;

    public EDIFName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    protected void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
