package com.ellarel.rapidwright.device;

import com.ellarel.rapidwright.router.RouteNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

/**
 * Nodes represent all wires that are physically connected. Each node is represented by a
 * single tile/wire pair.
 */
public class Node implements WireInterface{
    /** Tile part of a wire as a Tile */
    private Tile tile;
    /** Wire index within the representative tile */
    private int wireIndex; 
    /** Status flags in the upper bits, wire bits in the lower 18 bits */
    private int flags;
    
    /**
     * Resolves the tile/wire pair to the node's representative wire. When the tile has no wire
     * info or no node index, the wire is looked up through the device's wire-to-node cache. A wire
     * with a positive node offset is then moved to the tile the node table records for it. If a
     * step cannot be resolved, or the result lands on an INVALID* tile type, the node is left in
     * the invalid state.
     */
    public Node(Tile tile, int wire) {
        this.tile = tile;
        this.wireIndex = wire;
        // The wire bits start at 0xffff, which getType() reports as NULL until a type is set.
        setWireBits(0xffff);
        if(this.tile != null) {
            Device d = tile.getDevice();
            TileWireInfo twi = tile.getTilePattern();
            if (twi == null || twi.getWireNode(wireIndex) <= 0) {
                Wire w = findWire(tile,wireIndex);
                if (w == null) {
                    invalidate();
                    return;
                } else {
                    this.tile = w.getTile();
                    this.wireIndex = w.getWireIndex();
                }
            }
            // A positive offset means the pair is not the representative wire, so it is rebased
            // onto the wire the node table gives for that offset.
            int delta = this.tile.getSourceIndex(this.wireIndex);
            if (delta > 0) {
                NodeTable nt = d.getNodeTable(); 
                Wire w = nt.getSourceWire(this.tile, this.tile.getWireLongs(this.wireIndex), delta);
                if (w == null) {
                    invalidate();
                    return;
                } else {
                    this.tile = w.getTile();
                    this.wireIndex = w.getWireIndex();
                }
            }
            // Nodes whose representative tile has an INVALID* type are reported as invalid, the
            // same as an unresolved wire.
            if (invalidTileTypes.contains(this.tile.getTileTypeEnum())) {
                invalidate();
            }
        }
    }
    
    /**
     * Copies the tile, wire index and every flag bit, so the copy is equal to the source and has
     * the same type and state.
     */
    public Node(Node n) {
        this.tile = n.tile;
        this.wireIndex = n.wireIndex;
        this.flags = n.flags;
    }
    
    /**
     * The getNode factories return null for invalid nodes, so callers never get a node that fails
     * isInvalidNode().
     */
    public static Node getNode(Tile tile, int wire){
        Node node = new Node(tile, wire);
        if(node.isInvalidNode()){
            return null;
        }
        return node;
    }
    
    public static Node getNode(Tile tile, String wireName) {
        int wireIndex = tile.getWireIndex(wireName);
        Node node  = new Node(tile, wireIndex);
        if(node.isInvalidNode()){
            return null;
        }
        return node;
    }
    
    public static Node getNode(Wire wire) {
        Node node = new Node(wire.getTile(),wire.getWireIndex());
        if(node.isInvalidNode()){
            return null;
        }
        return node;
    }
    
    /**
     * The name is split at the first '/', so everything after it, including any further slashes,
     * is taken as the wire name.
     */
    public static Node getNode(String nodeName, Device dev) {
        int slash = nodeName.indexOf('/');
        if (slash == -1) {
            throw new RuntimeException("ERROR: Incorrect node name syntax in String '"+nodeName+"', missing '/' between tile name and wire name");
        }        
        Tile t = dev.getTile(nodeName.substring(0,slash));
        int w = t.getWireIndex(nodeName.substring(slash+1));
        Node node = new Node(t,w);
        if(node.isInvalidNode()) {
            return null;
        }
        return node;
    }
    
    public static Node getNode(RouteNode n) {
        Node node = new Node(n.getTile(), n.getWire());
        if (node.isInvalidNode()) return null;
        return node;
    }
    
    private static Wire findWire(Tile tile, int wireIndex) {
        Device d = tile.getDevice();
        int[] i = d.getWireToNodeCache().get(tile);
        if (i == null) {
            return null;            
        } else {
            int node = i[wireIndex];
            // Each cache entry packs a 21-bit node index above an 11-bit offset into that node's
            // wire list; for example 0x1805 gives node index 3 and offset 5.
            int nodeIndex = (node>>11)&0b111111111111111111111;
            int nodeOffset = (node) & 0b11111111111;
            long[] wires = tile.getDevice().nodeTable.getTileWires(nodeIndex);
            // An empty wire list with a zero offset marks a wire the cache could not place in any
            // node, so no wire is returned.
            if (wires.length == 0 && nodeOffset == 0) {
                return null;
            } else {
                return d.nodeTable.getSourceWire(tile, wires, nodeOffset);                
            }
        }        
    }

    private Node() {}
    
    public boolean isInvalidNode() {
        // Invalid means both a null tile and a wire index of Integer.MAX_VALUE. Placeholders have
        // a null tile with wire index 0, so they do not count as invalid.
        return tile == null && wireIndex == Integer.MAX_VALUE;
    }
    
    private void invalidate() {
        this.tile = null;
        this.wireIndex = Integer.MAX_VALUE;
    }
    
    /**
     * Builds a node with no tile whose wire bits are 0xfffe, so getType() reports GAP. The dirty
     * bit is set from the argument.
     */
    public static Node createPlaceholder(boolean marked){
        Node n = new Node();
        n.tile = null;
        n.wireIndex = 0;
        n.setDirty(marked);
        n.setWireBits(0xfffe);
        return n;
    }
    
    /**
     * The 3x3 ring comes first, along with the one-column BRAM neighbour, and only then the wider
     * search. Matches in adjacent tiles therefore win over matches farther away.
     */
    private static Wire findWireInNeighborhood(Tile tile, int wire) {
        Device d = tile.getDevice();
        int rowStart = tile.getRow();
        int colStart = tile.getColumn();
        
        // Check tiles 1 away 3x3 tiles directly next to source Tile first
        List<Tile> closeTiles = tilesInRange(tile,1,1);

        // 1 off check for BRAM tiles
        if (tile.getTileData().getType() == TileTypeEnum.BRAM_INT_INTERFACE_L) {
            // For BRAM interface tiles, the row is shifted by the tile's Y coordinate modulo 5
            // within the neighbouring column; for example Y=7 gives row+2.
            closeTiles.add(d.getTile(rowStart + (tile.getTileYCoordinate()%5), colStart-1));
        } else if (tile.getTileData().getType() == TileTypeEnum.BRAM_INT_INTERFACE_R){
            closeTiles.add(d.getTile(rowStart + (tile.getTileYCoordinate()%5), colStart+1));
        }
        Wire w = findWireInTiles(closeTiles,tile,wire);
        if (w != null) {
            return w;
        }
        
        List<Tile> searchTiles = tilesInRange(tile,2,30);
        return findWireInTiles(searchTiles,tile,wire);
    }
    
    /**
     * Returns all tiles +/- rangeMin to rangeMax
     * 00i00
     * 00i00
     * iiTii
     * 00i00
     * 00i00
     */
    private static List<Tile> tilesInRange(Tile centerTile, int rangeMin, int rangeMax) {
        Device d = centerTile.getDevice();
        List<Tile> searchTiles = new ArrayList<Tile>();
        // For every offset in a 7-column by 5-row window around the centre, rangeMin..rangeMax
        // steps are added in each of the four directions. Tiles can repeat, and some out-of-grid
        // lookups are not bounds-checked. findWireInTiles skips null tiles.
        for (int col = -3; col < 4; col++) {
            for (int row = -2; row < 3; row++) {
                int toCheckRow = centerTile.getRow() + row;
                int toCheckCol = centerTile.getColumn() + col;
                // Closer offsets are added before farther ones
                for(int i=rangeMin; i<=rangeMax; i++){
                    if(toCheckRow+i < d.getRows()) {
                        searchTiles.add(d.getTile(toCheckRow + i, toCheckCol));
                    }
                    if(toCheckRow-i >= 0) {
                        searchTiles.add(d.getTile(toCheckRow - i, toCheckCol));
                    }
                    if(toCheckCol+i < d.getColumns()) {
                        searchTiles.add(d.getTile(toCheckRow , toCheckCol + i));
                    }
                    if(toCheckCol-i >= 0) {
                        searchTiles.add(d.getTile(toCheckRow, toCheckCol - i));
                    }
                }
            }
        }
        return searchTiles;
    }

    /**
     * Searches the given tiles for a node that contains the given wire of the center tile.
     */
    private static Wire findWireInTiles(List<Tile> tiles, Tile centerTile, int wire){
        NodeTable nt = centerTile.getDevice().getNodeTable();
        for (Tile t : tiles) {
            // Make sure tile is not null and there is a wire in the node
            if (t == null) continue;
            TileWireInfo twi = t.getTilePattern();
            if (twi == null || twi.getWireCount() == 0) continue;
            for (int i = 0; i < t.getWireCount(); i++) {
                long[] wires = t.getWireLongs(i);
                if (wires == null || wires.length == 0) continue;
                int delta = t.getSourceIndex(i);
                Wire test = nt.getSourceWire(t,wires,delta);
                // If the tile's own representative wire is the wanted wire, the result is built
                // from the scanned tile and the wire at that offset.
                if (test.getTile().equals(centerTile) && test.getWireIndex() == wire) {
                    return new Wire(t,(int)wires[delta]);
                }
                // Otherwise every member of the node is checked for the wanted wire index in the
                // centre tile.
                for(int j=0;j<wires.length;j++){
                    if(wire == (int)wires[j]) {
                        if(centerTile == nt.getRelativeTile(test.getTile(),wires,j)){
                            return test;
                        }
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Gets the tile in a Node
     * @return Tile representation that represents a part of the Node, not the only representation
     */
    public Tile getTile() {
        return tile;
    }
    
    /**
     * Gets the wire index relative to the representative tile.
     */
    public int getWire() {
        return wireIndex;
    }
    
    /**
     * Gets the wire index relative to the representative tile.  See also getTile().
     * 
     * @return Wire index of the index relative to the representative tile.
     */
    public int getWireIndex() {
        return wireIndex;
    }
    
    /**
     * Returns all Wires in the Node as Wires
     */
    public Wire[] getAllWiresInNode() {
        // A tileless node, whether invalid or a placeholder, has no wires.
        if (tile == null) {
            return new Wire[]{};
        }
        // Without wire info on the representative tile, a starting wire is taken from the cache,
        // falling back to the neighbourhood search. The call throws if neither finds one.
        if(tile.getTilePattern() == null){
            Wire startWire = Node.findWire(tile, wireIndex);
            if (startWire == null) {
                // Fall back to searching nearby tiles
                startWire = Node.findWireInNeighborhood(getTile(), getWireIndex());   
            }
            if (startWire == null) {
                throw new RuntimeException("ERROR: Couldn't identify all wires in node of wire " + tile + "/" + getWireName());
            }
            return getWiresInNode(startWire.getTile(), startWire.getWireIndex());
        }else{
            int nodeIndex = tile.getTilePattern().getWireNode(wireIndex);
            // A node index of -1 yields the shared empty array.
            if (nodeIndex == -1) return noWires;
            long[] wires = tile.getDevice().getNodeWires(nodeIndex);
            return wiresFromArray(tile,wires);
        }
    }

    /**
     * Members whose tile is null or has an INVALID* type are dropped. The array is compacted only
     * when at least one member was dropped, and the order of the others is kept.
     */
    private static Wire[] wiresFromArray(Tile tile, long[] wires){
        Wire[] wiresInNode = new Wire[wires.length];
        int extraWireCt = 0;
        for(int i=0; i< wires.length; i++){
            Tile tile2 = tile.getDevice().getNodeTable().getRelativeTile(tile,wires,i);
            if(tile2 == null || invalidTileTypes.contains(tile2.getTileTypeEnum())){
                extraWireCt++;
                wiresInNode[i] = null;
            }else{
                int wireTemp = (int)wires[i];
                wiresInNode[i] = new Wire(tile2,wireTemp,PIPType.NONE);            
            }
        }
        if(extraWireCt > 0){
            Wire[] temp = new Wire[wires.length-extraWireCt];
            int index = 0;
            for(int i=0; i < wires.length; i++){
                if(wiresInNode[i] == null) continue;
                temp[index++] = wiresInNode[i];
            }
            wiresInNode = temp;
        }
        return wiresInNode;
    }
    
    
    /**
     * Retrieves all wires belonging to a node, no ordering is guaranteed
     */
    public static Wire[] getWiresInNode(Tile tile, int wire) {
        long[] wireArray;
        int delta;
        Tile tile2 = tile;
        if(tile.getTilePattern() == null){
            Device d = tile.getDevice();
            int[] i = d.getWireToNodeCache().get(tile);
            if (i == null) {
                Wire startWire = findWireInNeighborhood(tile, wire);
                if (startWire == null) {
                    return new Wire[]{new Wire(tile,wire)};
                }
                delta = startWire.getWireFlags();
                wireArray = startWire.getWireLongArray();
                tile2 = startWire.getTile();
            } else {
                int node = i[wire];
                int nodeIndex = (node>>11)&0b111111111111111111111;
                delta = (node) & 0b11111111111;
                long[] wires = tile.getDevice().nodeTable.getTileWires(nodeIndex);
                // As in findWire, an empty list with offset 0 means the cache has no node for this
                // wire, so the neighbourhood search is used instead.
                if (wires.length == 0 && delta == 0) {
                    Wire startWire = findWireInNeighborhood(tile, wire);
                    delta = startWire.getWireFlags();
                    wireArray = startWire.getWireLongArray();
                    tile2 = startWire.getTile();
                } else {
                    Wire sw = d.nodeTable.getSourceWire(tile, wires, delta);
                    tile2 = sw.getTile();
                    wireArray = wires;
                }
            }
        }else{
            delta = tile.getSourceIndex(wire);
            wireArray = tile.getWireLongs(wire);
        }
        
        // Adjust for a relative tile reference
        if (delta > 0) {
            tile.getDevice().getNodeTable();
            int deltaCol = NodeTable.getColumnOffset(wireArray, delta);
            tile.getDevice().getNodeTable();
            int deltaRow = NodeTable.getRowOffset(wireArray, delta);
            tile2 = tile.getDevice().getTile(tile2.getRow()-deltaRow, tile2.getColumn()-deltaCol);            
        }
        
        // If no reference tile is known, or the offset is -1, the neighbourhood search is retried.
        // When that also fails, the wire is returned as a one-wire node.
        if (tile2 == null || delta == -1) {
            Wire w = findWireInNeighborhood(tile,wire);
            if(w == null){
                return new Wire[]{new Wire(tile,wire)};
            }
            delta = w.getWireFlags();
            wireArray = w.getWireLongArray();
            tile2 = w.getTile();
        }
       
        return wiresFromArray(tile2,wireArray);
    }

    /**
     * Retrieves all nodes sourced by this node.
     * @return A list of nodes driven by any wire in this node.
     */
    public List<Node> getAllDownhillNodes() {
        List<Node> nodes = new ArrayList<Node>();
        getAllDownhillNodes(nodes);
        return nodes;
    }

    /**
     * Adds to a collection of nodes, all nodes driven by this node.
     * @param nodes A collection of nodes to collect all the discovered downhill nodes.
     * @return The collection input parameter after adding additional downhill nodes.
     */
    public Collection<Node> getAllDownhillNodes(Collection<Node> nodes) {
        // A PIP whose far side does not resolve to a valid node is skipped. Duplicates are not
        // removed when the same node is reached through several wires.
        for (Wire w : getAllWiresInNode()) {
            for (TilePip p : w.getTile().getForwardTilePIPs(w.getWireIndex())) {
                Node n;
                if ((n = getNode(p.getWire(w.getTile()))) != null) nodes.add(n);
            }
        }
        return nodes;
    }

    /**
     * Retrieves all nodes that sink into this node.
     * @return A list of nodes that drive any wire in this node.
     */
    public List<Node> getAllUphillNodes() {
        List<Node> nodes = new ArrayList<Node>();
        getAllUphillNodes(nodes);
        return nodes;        
    }
    
    /**
     * Adds to a collection of nodes, all instances of nodes that drive this node.
     * @param nodes A collection of nodes to collect all the discovered uphill nodes.
     * @return The collection input parameter after adding additional uphill nodes.
     */
    public Collection<Node> getAllUphillNodes(Collection<Node> nodes) {
        for (Wire w : getAllWiresInNode()) {
            for (TilePip p : w.getTile().getBackwardTilePIPs(w.getWireIndex())) {
                Node n;
                if ((n = getNode(p.getWire(w.getTile()))) != null) nodes.add(n);
            }
        }
        return nodes;                
    }
    
    /**
     * Retrieves a list of all the PIPs that can drive other nodes.
     * @return List of all PIPs that have a node as a driver.
     */
    public List<PIP> getAllDownhillPIPs() {
        List<PIP> pips = new ArrayList<PIP>();
        for (Wire w : getAllWiresInNode()) {
            for (TilePip p : w.getTile().getForwardTilePIPs(w.getWireIndex())) {
                pips.add(new PIP(w,p,true));
            }
        }
        return pips;
    }
    
    /**
     * Retrieves a list of all the PIPs that can be driven by other nodes.
     * @return List of all PIPs that could be driven by another node.
     */
    public List<PIP> getAllUphillPIPs() {
        List<PIP> pips = new ArrayList<PIP>();
        for (Wire w : getAllWiresInNode()) {
            for (TilePip p : w.getTile().getBackwardTilePIPs(w.getWireIndex())) {
                pips.add(new PIP(w,p,false));
            }
        }
        return pips;
    }
    
    /**
     * Returns an integer representing this Node's position in a list of uphill PIPs
     * @param pip The uphill PIP from which the index will be found
     * @return The zero-based index, or -1 if not found.
     */
    public final int indexOfUphillPip(PIP pip){
        // The index counts non-skipped backward PIPs across the node's wires in
        // getAllWiresInNode() order. Wires in tiles other than the PIP's tile add all of their
        // non-skipped PIPs to the count. Within the PIP's tile, counting stops at the first
        // connected wire that matches.
        int index = -1;
        // For a reversed PIP the end wire is the one matched against the connected wire.
        int startOrEnd = pip.isReversed() ? pip.getEndWireIndex() : pip.getStartWireIndex();
        for(Wire w : getAllWiresInNode()){
            Tile t = w.getTile();
            if(t != null){
                TilePip[] backwardTilePIPs = w.getTile().getBackwardTilePIPs(w.getWireIndex());
                int ct = backwardTilePIPs.length;
                if(t.equals(pip.getTile())){
                    for(int i=0; i < backwardTilePIPs.length; i++){
                        if(!backwardTilePIPs[i].isSkipped()){
                            index++;
                            if(backwardTilePIPs[i].getIndex() == startOrEnd) return index;
                        }
                    }
                }else{
                    for(TilePip p : backwardTilePIPs){
                        if(p.isSkipped()) ct--;
                    }
                    index += ct;                    
                }
            }
        }
        return -1;
    }


    /**
     * Returns the SitePin associated with this node or null if it has none
     * associated with it.
     * @return The site pin associated with this node.
     */
    public SitePin getSitePin() {
        for (Wire w : getAllWiresInNode()) {
            SitePin p = w.getSitePin();
            if (p != null) {
                return p;
            }
        }
        return null;
    }
    
    public final boolean isLocked() {
        return (flags & 0x40000000) != 0;
    }
    
    public final boolean isVisited() {
        return (flags & 0x20000000) != 0;
    }
    
    public final boolean isMarked() {
        return (flags & 0x10000000) != 0;
    }
    
    public final boolean isDirty() {
        return (flags & 0x08000000) != 0;
    }
    
    public final boolean isExcluded() {
        return (flags & 0x04000000) != 0;
    }
    
    public final boolean isPinnedFlag() {
        return (flags & 0x02000000) != 0;
    }
    
    public final boolean isInverting() {
        return (flags & 0x00400000) != 0;
    }
    
    public final boolean isFlagged() {
        return (flags & 0x00200000) != 0;
    }
    
    /**
     * The low 18 bits hold the wire bits. The type codes 0xfffa to 0xffff fit within them, and
     * setWireBits masks them the same way.
     */
    public final int getWireBits() {
        return flags & ((1<<18)-1);
    }
    
    public final void setLocked() {
        flags |= 0x40000000;
    }
    
    public final void setVisited() {
        flags |= 0x20000000;
    }
    
    public final void setMarked(boolean marked) {
        if (marked) {
            flags |= 0x10000000;
        } else {
            flags &= ~0x10000000;
        }
    }
    
    public final void setDirty(boolean dirty) {
        if (dirty) {
            flags |= 0x08000000;
        } else {
            flags &= ~0x08000000;
        }
    }
    
    public final void setExcluded(boolean excluded) {
        if (excluded) {
            flags |= 0x04000000;
        } else {
            flags &= ~0x04000000;
        }
    }
    
    public final void setPinnedFlag(boolean pinned) {
        if (pinned) {
            flags |= 0x02000000;
        } else {
            flags &= ~0x02000000;
        }        
    }
    
    public final void markRouted() {
        // Bit 24 has no getter here. Its only shown use is in getSortKey.
        flags |= 0x01000000;
    }
    
    public final void setInverting(boolean inverting) {
        if (inverting) {
            flags |= 0x00400000;
        } else {
            flags &= ~0x00400000;
        }        
    }
    
    public final void setFlagged(boolean flagged) {
        if (flagged) {
            flags |= 0x00200000;
        } else {
            flags &= ~0x00200000;
        }
    }

    public final void setWireBits(int wires) {
        // Only the low 18 bits are replaced, so the status flags in the upper bits are left
        // unchanged; higher bits of the argument are discarded.
        flags = (flags & ~((1 << 18) - 1)) | (wires & ((1 << 18) - 1));
    }
    
    public String toString() {
        if (tile == null) return "NoTile/<" + wireIndex + ">";
        return tile.getName() + "/" + getWireName();
    }
    
    /**
     * Determines if this node on the GND net.
     * @return True if the node is part of the GND net, false otherwise.
     */
    public boolean isTiedToGnd() {
        // The tile must not be null, which rules out placeholder and invalid nodes. A negative tie
        // index means the wire is tied to neither rail.
        int index = tile.getTieIndex(wireIndex);
        if(index < 0) return false;
        return tile.getDevice().getNodeTable().hasSite(index);
    }
    
    /**
     * Determines if this node on the VCC net.
     * @return True if the node is part of the VCC net, false otherwise.
     **/
    public boolean isTiedToVcc() {
        int index = tile.getTieIndex(wireIndex);
        if(index < 0) return false;
        return tile.getDevice().getNodeTable().hasPip(index);        
    }
    
    /**
     * Determines if this node is tied to VCC or GND.
     * @return True if this node is tied to VCC or GND.
     */
    public boolean isTied() {
        return isTiedToVcc() || isTiedToGnd();
    }
    
    public final NodeType getType() {
        // The checks run in order, and each type has a distinct wire-bit code. A fresh node with
        // 0xffff reports NULL even though setType(GENERAL) also writes 0xffff, so a GENERAL type
        // is not preserved. The 0xfffa code is written by setType but is not read back here;
        // SPECIAL_INVERTING_ARC depends on the separate inverting bit.
        if (getWireBits() == 0xfffb) {
            return NodeType.STUB;
        } else if (isLogicalDriver())
            return NodeType.LOGICAL_DRIVER;
        else if (isDelay()) 
           return NodeType.DELAY;
        else if (isGap())
           return NodeType.GAP;
        else if (getWireBits() == 0xffff)
            return NodeType.NULL;
        else if (isInverting())
            return NodeType.SPECIAL_INVERTING_ARC;
        else
            return NodeType.GENERAL;
    }
    
    /**
     * Generates a hashcode based on the master tile and wire.
     * Note: Not a hash based on a list of nodes but only the master tile & wire of one
     * representative node.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash uses only the tile and wire index, matching equals(). Flags are ignored, so
        // changing state leaves the hash unchanged.
        result = prime * result + ((tile == null) ? 0 : tile.hashCode());
        result = prime * result + wireIndex;
        return result;
    }

    /**
     * Equals is based on master tile/wire pair.
     * @param w The wire to compare this wire with.
     * @return True if the master tile/wire pair matches.
     */
    public boolean equals(WireInterface w) {
        if (getWireIndex() != w.getWireIndex())
            return false;
        if (getTile() == null) {
            if (w.getTile() != null)
                return false;
        } else if (!getTile().equals(w.getTile()))
            return false;
        return true;
    }
    public boolean equals(Node that) {
        if (this == that)
            return true;
        if (that == null)
            return false;
        if (wireIndex != that.wireIndex)
            return false;
        if (tile == null) {
            if (that.tile != null)
                return false;
        } else if (!tile.equals(that.tile))
            return false;
        return true;
    }

    /**
     * Equals is based on master tile/wire pair
     * @param o The other node to compare this node with.
     * @return True if master tile/wire pair matches.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        return equals((Node) o);
    }
    
    public final int getSortKey(final int sortType) {
        // Bits 29..24 sit above the 22-bit key. Nodes with these flags set therefore sort after
        // those without, whatever their tile. Type 0 keys on the tile address, with 0x3fffff for
        // no tile; any other type keys on the low 18 flag bits.
        return (flags & 0x20000000) | (flags & 0x10000000) | (flags & 0x08000000) | (flags & 0x04000000) | (flags & 0x02000000) // bits: 29 to 25
             | (flags & 0x01000000) // bit: 24
             | (sortType == 0 ? (tile == null ? 0x3fffff : tile.getUniqueAddress()) : flags & 0x3FFFF); // bits: 21 to 0
    }
    
    public final int getCompositeIndex(final int sortType) {
        if (sortType == 0)
            return (wireIndex << 16) | (flags & 0x3FFFF);
        else
            return wireIndex;
    }
    
    public final int getTileAddress() {
        if (tile == null) return 0x3fffff;
        else return tile.getUniqueAddress();
    }
    
    public final void setType(NodeType type) {
        int wireBits;
        switch (type) {
        case LOGICAL_DRIVER: wireBits = 0xfffd; break;
        case DELAY: wireBits = 0xfffc; break;
        case GAP: wireBits = 0xfffe; break;
        case STUB:
        // STUB and START_STUB share 0xfffb, so getType() reports either one as STUB.
        case START_STUB: wireBits = 0xfffb; break;
        case SPECIAL_INVERTING_ARC: wireBits = 0xfffa; break;
        case GENERAL: wireBits = 0xffff; break;
        case NULL: wireBits = 0xffff; break;
        // Types not listed leave the wire bits unchanged.
        default: return;
        }
        setWireBits(wireBits);
    }
    
    /**
     * Marks this node to be a driver node for routable resources.
     */
    public final void setLogicalDriverType() {
        setType(NodeType.LOGICAL_DRIVER);
    }
    
    /**
     * Checks if the node was marked as a logical driver.
     * @return True if this node is marked as a driver.
     */
    public final boolean isLogicalDriver() {
        return (flags & ((1<<18)-1)) == 0xfffd;
    }

    /**
     * Marks this node as a delay arc that needs special handling.
     */
    public final void setDelayType() {
        setType(NodeType.DELAY);
    }
    
    /**
     * Marks this node as being in the GAP state.
     */
    public final void setGapType() {
        setType(NodeType.GAP);
    }
    
    /**
     * Checks if the node was marked as the beginning of a delay arc 
     * sub-graph.
     * @return True if this node is marked as a delay arc, false otherwise.
     */
    private boolean isDelay() {
        return (flags & ((1<<18)-1)) == 0xfffc;
    }
    
    /**
     * Checks of the node is in the GAP state.
     * @return True if this node is in the gap state, false otherwise.
     */
    public final boolean isGap() {
        return (flags & ((1<<18)-1)) == 0xfffe;
    }
    
    public final void setDelayIndex(int delayIndex) {
        // The call is ignored unless the node is typed DELAY. The index must fit in 16 bits, and
        // it replaces the wire index, so equality and hashing change with it.
        if (!isDelay()) {
            return;
        }
        if (delayIndex < 0 || delayIndex > 0xFFFF) {
            throw new RuntimeException("ERROR: Unable to represent delay index " + delayIndex);
        }
        wireIndex = delayIndex;
    }
    
    public final int getDelayIndex() {
        if (!isDelay()) {
            throw new RuntimeException("ERROR: Cannot get a delay index from a non-delay arc node.");
        }
        return getWireIndex();
    }

    /**
     * Returns the intent code of the master wire stored in this node.
     * @return The intent code of the master wire stored in this node.
     */
    public IntentCode getIntentCode() {
        if (getTile() == null) return null;
        return getTile().getWireIntentCode(getWireIndex());
    }
    
    /**
     * Checks to see if this node has a particular intent code.
     * @param intent The specific intent code to check for equivalence
     * @return True if the intent of this node matches the intent code provided, false otherwise.
     */
    public boolean hasIntentCode(IntentCode intent) {
        if (getTile() == null) return false;
        return getTile().getWireIntentCode(getWireIndex()) == intent;
    }

    private static EnumSet<TileTypeEnum> invalidTileTypes = EnumSet.noneOf(TileTypeEnum.class);
    private static Wire[] noWires;
    
    static {
        // Every tile type whose name begins with "INVALID" is collected once at class load time,
        // for use by the constructor and wiresFromArray.
        for (TileTypeEnum tte : TileTypeEnum.values()) {
            if (tte.name().startsWith("INVALID")) {
                invalidTileTypes.add(tte);
            }
        }
        new HashMap<>();
    }
    
    static {
        noWires = new Wire[0];
    }
}
