package unnamed;

/**
 * Kinds of named device and netlist object a checkpoint keeps a string table for. The order is
 * the order of the tables in a device name store; Site came last, with version 2.
 */
public enum ResourceType {
   Element,
   ElementPin,
   SiteType,
   SiteTypeNet,
   LibCellType,
   Tile,
   Wire,
   Site
;
}
