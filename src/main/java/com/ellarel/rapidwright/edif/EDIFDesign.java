/*
 * The (design ...) entry of a netlist: its name, the top cell it refers to and the design
 * properties (among them PART, the part the netlist is meant for).
 */
package com.ellarel.rapidwright.edif;

/**
 * The design of an EDIF netlist, which names the top cell.
 */
public class EDIFDesign extends EDIFPropertyObject {

    private EDIFCell topCell;

    public EDIFDesign(String name) {
        super(name);
    }

    public EDIFCell getTopCell() {
        return topCell;
    }

    public void setTopCell(EDIFCell topCell) {
        this.topCell = topCell;
    }
}
