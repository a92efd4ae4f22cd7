/*
 * A port of a cell. A scalar port has one bit and its name is also its port instance name (which
 * may contain brackets, e.g. "d[3]"). A bus port is named with its range, e.g. "d[7:0]"; its bus
 * name is "d", its left index 7 and its right index 0. Bits of a bus are addressed by position
 * from the left end (as EDIF (member d i) does): position 0 of "d[7:0]" is bit d[7], position 0
 * of "d[0:7]" is bit d[0].
 */
package com.ellarel.rapidwright.edif;

/**
 * A port on the interface of a cell.
 */
public class EDIFPort extends EDIFPropertyObject {

    private EDIFDirection direction;

    private final int width;

    private final String busName;

    /** Left and right index of a bus, or -1 for scalar ports. */
    private final int left;

    private final int right;

    private EDIFCell parentCell;

    /**
     * Creates a port. A name with a range ("d[7:0]") makes a bus of that range; a plain name with
     * a width above 1 makes the bus name[width-1:0].
     * @param name The port name.
     * @param direction The direction.
     * @param width The number of bits.
     */
    public EDIFPort(String name, EDIFDirection direction, int width) {
        super(name);
        this.direction = direction;
        int open = name.lastIndexOf('[');
        int colon = name.lastIndexOf(':');
        if (name.endsWith("]") && open > 0 && colon > open) {
            busName = name.substring(0, open);
            left = Integer.parseInt(name.substring(open + 1, colon).trim());
            right = Integer.parseInt(name.substring(colon + 1, name.length() - 1).trim());
            this.width = Math.abs(left - right) + 1;
        } else if (width > 1) {
            busName = name;
            left = width - 1;
            right = 0;
            this.width = width;
            setName(name + "[" + left + ":" + right + "]");
        } else {
            busName = name;
            left = -1;
            right = -1;
            this.width = 1;
        }
    }

    public EDIFDirection getDirection() {
        return direction;
    }

    public boolean isInput() {
        return direction.isInput();
    }

    public boolean isOutput() {
        return direction.isOutput();
    }

    public int getWidth() {
        return width;
    }

    /**
     * @return The name without the range for a bus; the name for a scalar port.
     */
    public String getBusName() {
        return busName;
    }

    public boolean isBus() {
        return left >= 0;
    }

    /**
     * @return True if the left index is the larger, as in "d[7:0]".
     */
    public boolean isLittleEndian() {
        return left > right;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public EDIFCell getParentCell() {
        return parentCell;
    }

    void setParentCell(EDIFCell parentCell) {
        this.parentCell = parentCell;
    }

    /**
     * Gets the name of one port instance of this port.
     * @param idx The bit position counted from the left end, or -1 for a scalar port.
     * @return The port instance name, e.g. "d[6]" for position 1 of "d[7:0]".
     */
    public String getPortInstNameFromPort(int idx) {
        if (idx < 0 || !isBus()) {
            return getName();
        }
        return busName + "[" + getBitFromIndex(idx) + "]";
    }

    /**
     * @return The bit number at position idx from the left end.
     */
    public int getBitFromIndex(int idx) {
        return isLittleEndian() ? left - idx : left + idx;
    }

    /**
     * @return The position from the left end of bit number bit, or -1 if the bus has no such bit.
     */
    public int getIndexFromBit(int bit) {
        int idx = isLittleEndian() ? left - bit : bit - left;
        return (idx < 0 || idx >= width) ? -1 : idx;
    }
}
