/*
 * A location that can serve as a corner of a pblock range: a site or a clock region.
 */
package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Tile;

/**
 * A corner of a pblock range, given by a name and X/Y instance coordinates on a device.
 */
public interface PBlockCorner {

    /**
     * @return The name of the corner element
     */
    String getName();

    /**
     * @return The X instance coordinate
     */
    int getInstanceX();

    /**
     * @return The Y instance coordinate
     */
    int getInstanceY();

    /**
     * @return The device of the corner element
     */
    Device getDevice();

    /**
     * @return The row of the corner element; by default its Y instance coordinate
     */
    default int getRow() {
        return getInstanceY();
    }

    /**
     * @return The column of the corner element; by default its X instance coordinate
     */
    default int getColumn() {
        return getInstanceX();
    }

    /**
     * @return The upper left tile of the corner element, or null (the default) if it has none
     */
    default Tile getUpperLeft() {
        return null;
    }

    /**
     * @return The lower right tile of the corner element, or null (the default) if it has none
     */
    default Tile getLowerRight() {
        return null;
    }

    /**
     * @return The configuration row index of the corner element; 0 by default
     */
    default int getConfigRowIndex() {
        return 0;
    }
}
