/*
 * A tile/wire pair used as a node of a routing search, with an optional parent and level (the
 * number of steps from the search start).
 */
package com.ellarel.rapidwright.router;

import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.device.Wire;

/**
 * A routing resource (tile and wire) in a routing search.
 */
public class RouteNode {

    /** The tile of the wire */
    private Tile tile;

    /** The wire index in the tile */
    private int wire;

    /** The node this one was reached from, or null */
    private RouteNode parent;

    /** Number of steps from the start of the search */
    private int level;

    public RouteNode(Tile tile, int wire) {
        this(tile, wire, null, 0);
    }

    public RouteNode(Tile tile, int wire, RouteNode parent, int level) {
        this.tile = tile;
        this.wire = wire;
        this.parent = parent;
        this.level = level;
    }

    public Tile getTile() {
        return tile;
    }

    public int getWire() {
        return wire;
    }

    public RouteNode getParent() {
        return parent;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Gets all wires of the node this tile/wire pair belongs to.
     * @return The wires of the node
     */
    public Wire[] getWiresInNode() {
        return Node.getWiresInNode(tile, wire);
    }
}
