package unnamed;

/**
 * Kinds of object whose user state bits can be updated.
 */
public enum UserStateBitsUpdater {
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
