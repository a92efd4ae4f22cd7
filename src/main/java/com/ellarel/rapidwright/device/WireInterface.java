/*
 * Common view of a tile/wire pair, implemented by Wire and Node.
 */
package com.ellarel.rapidwright.device;

/**
 * A wire identified by a tile and the wire's index in that tile.
 */
public interface WireInterface {

    /**
     * Gets the tile of this wire.
     * @return The tile
     */
    Tile getTile();

    /**
     * Gets the index of this wire in its tile.
     * @return The wire index
     */
    int getWireIndex();

    /**
     * Gets the name of this wire in its tile.
     * @return The wire name, or null if the index is not a wire of the tile
     */
    default String getWireName() {
        return getTile().getWireName(getWireIndex());
    }
}
