package com.ellarel.rapidwright.device;

/**
 * This enum represents the various special modeled nodes of a device.
 */
public enum NodeType {
    
    /**
     * The most basic of nodes typical of one source, multiple sinks (loads).
     */
    GENERAL,
    
    /**
     * A shared node where only one wire is used within the node.
     */
    STUB,
    
    /**
     * Either PIPs or loads that are connected to more than one source.
     */
    DELAY,
    
    /**
     * PIP nodes that logically drive a site pin stub like input/output pins.
     */
    LOGICAL_DRIVER,
    
    /**
     * No valid data in the node.
     */
    GAP,
    
    /**
     * Null node.
     */
    NULL,
    
    /**
     * PIP node that has a PIP and sink for a site pin on the same tile.
     */
    START_STUB,
    
    /**
     * A node that has both normal and invertible wires.   
     */
    SPECIAL_INVERTING_ARC;
}
