package com.ellarel.rapidwright.device;

import com.esotericsoftware.kryo.KryoException;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.ellarel.rapidwright.util.FileTools;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Represents the entire FPGA device, which consists of all physical resources and some associative data structures.
 */
public class Device implements Serializable {

    public static final String FRAMEWORK_NAME = "RapidWright";

    public static final int RAPIDWRIGHT_YEAR_VERSION = 2024;
    public static final int RAPIDWRIGHT_QUARTER_VERSION = 1;
    public static final int RAPIDWRIGHT_MINOR_VERSION = 0;

    public static final String RAPIDWRIGHT_VERSION = RAPIDWRIGHT_YEAR_VERSION + "." +
            RAPIDWRIGHT_QUARTER_VERSION + "." +
            RAPIDWRIGHT_MINOR_VERSION;

    /**
     * The current version of internal device database file format
     */
    public static final String DEVICE_FILE_VERSION = "0.8.3";

    public static final String DEVICE_CACHE_FILE_VERSION = "0.1.0";

    /** The name and version of RapidWright and of the device database format */
    public static final String FRAMEWORK_NAME_AND_VERSION = FRAMEWORK_NAME + " v" + RAPIDWRIGHT_VERSION + "\n device v" + DEVICE_FILE_VERSION;

    public static final String AWS_F1 = "xcvu9p-flgb2104-2-i";

    public static final String PYNQ_Z1 = "xc7z020clg400-1";

    public static final String KCU105 = "xcku040-ffva1156-2-e";

    private static final Site[] EMPTY_SITES = new Site[0];

    /** Name of the environment variable that suppresses informational messages */
    public static final String RW_QUIET_MESSAGE = "RW_QUIET_MESSAGE";

    /** Suppresses informational messages when true */
    public static boolean QUIET_MESSAGE = System.getenv(RW_QUIET_MESSAGE) != null;

    /** The number of rows of tiles in the device */
    private int rows;

    /** The number of columns of tiles in the device */
    private int columns;

    /** The device grid of {@link Tile}s */
    private Tile[][] tiles;

    /** String name of the device */
    private String name;

    /** Map of site names to sites */
    private Map<String,Site> sitesByName;

    /** indexed by SiteTypeEnum.ordinal() version of site type */
    private ArrayList<Site[]> sitesByType;

    /** Map of tile names to {@link Tile} objects */
    private Map<String, Tile> tilesByName;

    /** The general type and characteristics of each types of tiles */
    private TileTypeInfo[] tileTypeInfos;

    /** The map of tile type enums to tile type info */
    private Map<TileTypeEnum, TileTypeInfo> tileTypeInfoMap;

    /** The general type and characteristics of all wires of a tile */
    private TileWireInfo[] wireInfos;

    /** All nodes in the device */
    protected NodeTable nodeTable;

    /** The general type and characteristics of each site type */
    private SiteDefinition[] siteTypeInfos;

    /** Mapping of site type enum to site definition */
    private Map<SiteTypeEnum, SiteDefinition> siteTypeInfoMap;

    /** A 2D grid of {@link ClockRegion} locations indexed by clock region row/column */
    private ClockRegion[][] clockRegionGrid;

    /** An array of all SLRs in the device */
    private SLR[] slrs;

    /** A map of tile names (i.e. "INT_X0Y0") to their clock region */
    private Map<String, ClockRegion> clockRegionsByTileName;

    /** The set of device packages */
    private HashMap<String, Package> packages;

    /** Flag indicating if special tiles are present in this device */
    private boolean specialTilesFlag = false;

    /** Flag indicating if the device is a modular SLR device */
    private boolean modularSLRs;

    /** Index of the master SLR */
    private int masterSLRIndex;

    /** Map of configuration order index to the SLR */
    private Map<Integer,SLR> slrByConfigOrder;

    /** Map of site objects to site index */
    private Map<Site,Integer> siteIndices;

    /** Array of all Sites with the index the index of the array */
    private Site[] allSites;

    /** The currently active package */
    private Package activePackage = null;

    /** For ensuring access to a tile of this type quickly */
    private Map<TileTypeEnum, Tile> arbitraryTileByType;

    /** Cache of tiles and tile arrays based on their root name */
    private Map<String, Tile[][]> tilesByRootName;

    /** Mapping of wire index to node gid in a tile */
    private Map<Tile,int[]> wireToNodeCache = null;

    /** Object to synchronize access to wireToNodeCache */
    private final Object cacheLock = new Object();

    /**
     * Gets a new instance of a {@link Device}.
     */
    public Device() {
        name = null;
        sitesByName = new HashMap<>();
        sitesByType = null;
        tileTypeInfoMap = new HashMap<>();
        siteTypeInfoMap = new HashMap<>();
        packages = new HashMap<String, Package>();
    }


    /**
     * Given a {@link Part} object, this method will look for the corresponding device resource file
     * and attempts load it into a {@link Device} object.
     * @param part The target part needed
     * @return The loaded device for the specified part.
     */
    public static Device getDevice(Part part) {
        Device device;
        // The whole load happens under the cache lock, so two threads asking for the same device
        // never load it twice. Loads of different devices are serialized as well.
        synchronized (deviceCache) {
            // The cache key is the device name, so parts that share a device and differ only in
            // package share one loaded Device. Loading is redone when the soft reference has been
            // cleared by the garbage collector.
            device = deviceCache.compute(part.getDevice(), (partName, deviceRef) -> {
                if (deviceRef == null || deviceRef.get() == null) {
                    Device loadedDevice = new Device();
                    loadedDevice.loadDeviceFile(getDeviceInputStream(part));
                    deviceRef = new SoftReference<>(loadedDevice);
                }
                return deviceRef;

            }).get();
            // The active package is per-part but the Device object is shared, so the most recent
            // getDevice call decides which package is active for every holder.
            device.setActivePackage(part.getPkg());
        }
        return device;
    }


    private static InputStream getDeviceInputStream(Part part) {
        String fileName = FileTools.getDeviceResourceName(part);
        InputStream inputStream = FileTools.getRapidWrightResourceInputStream(fileName);
        if (inputStream != null) {
            // Load all the necessary resources for the device
            return inputStream;
        } else {
            throw new RuntimeException("ERROR: Device for part " + part.getName() + " could not be found, be sure " +
                    "it is spelled correctly" + "\nand that the device file is available in RapidWright.");
        }
    }

    /** Soft reference to cached parts. */
    private static final HashMap<String, Reference<Device>> deviceCache = new HashMap<>();

    /**
     * Removes all device references from the cache.
     */
    public static void releaseDeviceReferences() {
        // This drops only the cache entries. Devices already handed out stay usable, and the next
        // getDevice call reloads from the file.
        synchronized (deviceCache) {
            deviceCache.clear();
        }
    }

    /**
     * Given a part name, this method will look for the corresponding device resource file
     * and attempts load it into a {@link Device} object.
     * @param partName The target part name
     * @return The loaded device for the specified part.
     */
    public static Device getDevice(String partName) {
        return getDevice(PartNameTools.getPart(partName));
    }

    /**
     * An unknown package name sets the active package to null, and getSiteFromPackagePin will then
     * throw.
     */
    public Package setActivePackage(String name) {
        this.activePackage = this.packages.get(name);
        return this.activePackage;
    }

    public Package getActivePackage() {
        return activePackage;
    }

    public Package getPackage(String name) {
        return this.packages.get(name);
    }

    public Set<String> getPackages() {
        return packages.keySet();
    }

    private void createTileGrid() {
        // Build the Tile Grid
        this.tiles = new Tile[rows][columns];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                tiles[y][x] = new Tile();
                tiles[y][x].setColumn(x);
                tiles[y][x].setRow(y);
            }
        }
    }

    public Tile getTile(int y, int x) {
        // Out-of-range coordinates return null instead of throwing.
        if (y < 0 || x < 0 || y > rows-1 || x > columns-1) {
            return null;
        }
        return tiles[y][x];
    }

    public Tile getTile(String tileName) {
        return tilesByName.get(tileName);
    }

    /**
     * Retrieves a {@link Tile} from the device based on the given unique tile
     * number.
     * @param uniqueTileNumber The unique tile identifier
     * @return The corresponding tile at the given unique address
     */
    public Tile getTile(int uniqueTileNumber) {
        int col = 0;
        int row = 0;
        if (hasModularSLRs()) {
            // X major ordering, with slr3 (which contains 0,0), being the
            // first SLR, slr2 being second and so on
            int cols = getColumns()/2;
            int rows = getRows()/2;
            // Modular SLR devices number tiles X-major in four equal quadrants of
            // (columns/2)*(rows/2) tiles each, with slr3 first. For example, with 10 columns and 8
            // rows each quadrant holds 20 tiles, so number 45 gives slrIdx 3-45/20 = 1 and a local
            // number of 45-40 = 5.
            int slrIdx = 3 - (uniqueTileNumber / (cols * rows));
            // Reduce the number to its position within its own quadrant, counted from zero.
            uniqueTileNumber -= (3-slrIdx) * (rows * cols);
            // slr3 and slr0 fill the lower half of the row range and count rows upward from rows;
            // slr2 and slr1 fill the upper half and count downward from rows-1.
            if (slrIdx == 3) {
                row = uniqueTileNumber / cols + rows;
                // slr3 and slr2 sit in the right half and count columns from right to left; slr1
                // and slr0 sit in the left half and count left to right.
                col = cols-1 - (uniqueTileNumber % cols) + cols;
            } else if (slrIdx == 2) {
                row = rows-1 - (uniqueTileNumber / cols);
                col = cols-1 - (uniqueTileNumber % cols) + cols;
            } else if (slrIdx == 1) {
                // Continuing the example, local number 5 in slr1 with 5 columns per quadrant gives
                // row 3-5/5 = 2 and column 5%5 = 0.
                row = rows-1 - (uniqueTileNumber / cols);
                col = uniqueTileNumber % cols;
            } else if (slrIdx == 0) {
                row = uniqueTileNumber / cols + rows;
                col = uniqueTileNumber % cols;
            }
        } else {
            col = uniqueTileNumber % columns;
            row = uniqueTileNumber / columns;
        }
        // An out-of-range number yields a coordinate outside the grid, so the result is null
        // rather than an exception.
        return getTile(row, col);
    }

    public Tile getArbitraryTileOfType(TileTypeEnum tte) {
        // Lazy creation
        if (arbitraryTileByType == null) {
            arbitraryTileByType = new HashMap<>();
        }

        // A type with no tile is mapped to null, and computeIfAbsent does not store a null
        // mapping, so that search is repeated on every call.
        return arbitraryTileByType.computeIfAbsent(tte, (t) -> {
            for (Tile[] tileColumns : tiles) {
                for (Tile tile : tileColumns) {
                    if (tile.getTileTypeEnum() == t) {
                        return tile;
                    }
                }
            }
            return null;
        });
    }

    private void createRootNameCache() {
        tilesByRootName = DeviceTools.createTileByRootNameCache(this);
    }

    /**
     * Gets the tile offset from within a tile pattern with name tileName
     *
     * @param rootName   The tile pattern or root name
     * @param xCoordinate   The x coordinate offset
     * @param yCoordinate   The y coordinate offset
     * @return              The tile with the given offset from the pattern
     */
    public Tile getTile(String rootName, int xCoordinate, int yCoordinate) {
        // Lazy creation
        if (tilesByRootName == null) {
            createRootNameCache();
        }

        Tile[][] rootTiles = tilesByRootName.get(rootName);
        // Rows of the root-name array may differ in length, so the x bound is checked against the
        // requested row.
        if (rootTiles == null || xCoordinate < 0 || yCoordinate < 0 || yCoordinate >= rootTiles.length
        || xCoordinate >= rootTiles[yCoordinate].length) {
            return null;
        }
        return rootTiles[yCoordinate][xCoordinate];
    }

    /**
     * Gets the 2D representation of tiles from the device based off their root name (or tile pattern)
     * @param rootName The root name to search for
     * @return A 2D array of tiles whose intended use should inherit equivalent transforms/offsets
     */
    public Tile[][] getTilesByRootName(String rootName) {
        // Lazy creation
        if (tilesByRootName == null) {
            createRootNameCache();
        }

        return tilesByRootName.get(rootName);
    }

    /**
     * Searches the device for a site with the input name.
     * @param siteName The site name to search for
     * @return The corresponding site or null if it can't be found.
     */
    public Site getSite(String siteName) {
        return sitesByName.get(siteName);
    }

    /**
     * Gets the number of rows in the tile array of this device
     * @return The number of tiles in the column dimension (vertical)
     */
    public int getRows() {
        return rows;
    }

    /**
     * Gets the number of columns in the tile array of this device.
     * @return The number of tiles in the row dimension (horizontal)
     */
    public int getColumns() {
        return columns;
    }

    /**
     * Gets the tile array.
     * @return The tile array of this device
     */
    public Tile[][] getTiles() {
        return tiles;
    }

    /**
     * Gets the device name, e.g. "xc7a35t"
     * @return The device name
     */
    public String getName() {
        return name;
    }

    /**
     * Same as getName(), gets the string name of device, e.g. "xc7a35t".
     * @return The String representation of the device (see getName())
     */
    @Override
    public String toString() {
        return getName();
    }

    /**
     * Gets the family of the part.
     * @return The corresponding family type
     */
    public FamilyType getFamilyType() {
        Part part = PartNameTools.getPart(name);
        return part.getFamily();
    }

    /**
     * Gets the architecture of the part.
     * @return The corresponding architecture
     */
    public FamilyType getArchitecture() {
        Part part = PartNameTools.getPart(name);
        return part.getArchitecture();
    }

    /**
     * Gets the series of the part.
     * @return The corresponding series
     */
    public Series getSeries() {
        return PartNameTools.getSeriesFromFamilyType(getFamilyType());
    }

    /**
     * Gets the static definition of the site type given a site type enum.
     * @param ste Site type enum
     * @return The corresponding site definition
     */
    public final SiteDefinition getSiteTypeInfo(SiteTypeEnum ste) {
        return siteTypeInfoMap.get(ste);
    }

    /**
     * Gets the different types of tiles available for this device.
     * @return The corresponding tile types
     */
    public final TileTypeInfo[] getTileTypeInfos() {
        return tileTypeInfos;
    }

    /**
     * Retrieves all compatible sites for a given {@link SiteTypeEnum}.
     * @param ste The reference {@link SiteTypeEnum}.
     * @return All the device sites that are of this site type or compatible with it.
     */
    public Site[] getAllCompatibleSites(SiteTypeEnum ste){
        // For the site type given, get all sites of this type
        int size = 0;
        List<Site[]> sites = new ArrayList<>();
        Site[] siteList = getAllSitesOfType(ste);
        // getAllSitesOfType never returns null, so this null test always passes and an empty type
        // adds an empty array. The result is therefore null only when nothing was added to the
        // list at all.
        if(siteList!=null){
            size += siteList.length;
            sites.add(siteList);
        }
        // Get all sites of site types that are compatible
        int arch = getArchitecture().ordinal();
        // Compatibility tables are indexed by the architecture ordinal, not the family.
        Map<SiteTypeEnum, SiteTypeEnum[]> compatibleMap = Site.compatibleSiteTypes[arch];
        SiteTypeEnum[] compatibleSiteTypes = compatibleMap.get(ste);
        if(compatibleSiteTypes!=null){
            for(SiteTypeEnum s : compatibleSiteTypes){
                siteList = getAllSitesOfType(s);
                if(siteList!=null){
                    size += siteList.length;
                    sites.add(siteList);
                }
            }
        }
        if(sites.size()==0)
            return null;

        // Size the array, populate and return
        int index = 0;
        // The exact total size is summed first so the result is one array without resizing. Sites
        // of the requested type come first, then compatible types in table order.
        Site[] sitesArr = new Site[size];
        for(Site[] arr : sites){
            for(Site s : arr) {
                sitesArr[index] = s;
                index++;
            }
        }
        return sitesArr;
    }

    /**
     * Retrieves all the {@link Site}s on this device that are of the corresponding type.
     * @param ste The {@link SiteTypeEnum} type to search.
     * @return All the sites on this device of the reference type or an empty array if there are none.
     */
    public Site[] getAllSitesOfType(SiteTypeEnum ste){
        // Lazy initialization
        if(sitesByType==null){
            // This is built once, on the first query, from the full tile grid. It holds one slot
            // per SiteTypeEnum ordinal, and an empty type stores null instead of an empty array.
            sitesByType = new ArrayList<>(SiteTypeEnum.values().length);
            ArrayList<ArrayList<Site>> sitesTemp = new ArrayList<>(SiteTypeEnum.values().length);
            for(int i=0; i < SiteTypeEnum.values().length; i++){
                sitesTemp.add(new ArrayList<Site>());
            }
            for(int i=0; i < this.rows; i++){
                for(int j=0; j < this.columns; j++){
                    for(Site s : tiles[i][j].getSites()){
                        sitesTemp.get(s.getSiteTypeEnum().ordinal()).add(s);
                    }
                }
            }
            for(ArrayList<Site> list : sitesTemp){
                if(list.size()==0) sitesByType.add(null);
                else {
                    Site[] sites = new Site[list.size()];
                    list.toArray(sites);
                    sitesByType.add(sites);
                }
            }
        }
        Site[] sites = sitesByType.get(ste.ordinal());
        // Callers get the shared EMPTY_SITES instance for a type with no sites, never null.
        return sites != null ? sites : EMPTY_SITES;
    }

    /**
     * Gets a static tile definition given a tile type name.
     * @param tte A tile type enum
     * @return The corresponding tile type definition
     */
    public final TileTypeInfo getTileTypeInfo(TileTypeEnum tte) {
        return tileTypeInfoMap.get(tte);
    }

    /**
     * Gets an array of 64-bit long words representing the site pins or tile wires
     * that a specific node represents.
     * @see Node
     * @param index The node index
     * @return An array of 64-bit long values identifying the individual wires of the node or
     * null if it is an invalid node idx
     */
    public final long[] getNodeWires(int index) {
        // Indices outside the node table return null rather than throwing.
        if (index < 0 || index >= nodeTable.getWireOffsets().length) return null;
        return nodeTable.getTileWires(index);
    }

    protected final TileWireInfo[] getWireInfos() {
        return wireInfos;
    }

    protected final NodeTable getNodeTable() {
        return nodeTable;
    }

    public final SiteDefinition[] getSiteTypeInfos() {
        return siteTypeInfos;
    }

    public Site getSiteFromPackagePin(String pinName) {
        return this.activePackage.getSiteFromPackagePin(pinName);
    }

    /**
     * Gets a Bel element of a device for a given site type and BEL name
     * @param siteType The site type containing the BEL
     * @param belName The name of the BEL
     * @return A {@link BEL} element inside the site type, null if the BEL can't be found
     */
    public BEL getBEL(SiteTypeEnum siteType, String belName) {
        SiteDefinition def = getSiteTypeInfo(siteType);
        return def.getBEL(belName);
    }

    /**
     * Retrieves all BEL elements for a given site type
     */
    public BEL[] getBELs(SiteTypeEnum siteType) {
        SiteDefinition def = getSiteTypeInfo(siteType);
        return def.getBELs();
    }


    /**
     * Determines if this device has any special tiles.
     * @return True if the device has special tiles.
     */
    public final boolean hasSpecialTiles() {
        return specialTilesFlag;
    }

    /**
     * Initializes the mapping of tile names to the tiles.
     */
    private void buildTileNameMap() {
        tilesByName = new HashMap<>();
        for (Tile[] column : tiles) {
            for (Tile tile : column) {
                tilesByName.put(tile.getName(), tile);
            }
        }
    }

    public int getNumOfClockRegionRows() {
        return clockRegionGrid.length;
    }

    public int getNumOfClockRegionsColumns() {
        return clockRegionGrid[0].length;
    }

    /**
     * Gets the clock region at given row and column of that grid.
     * @param crRow Row in clock region grid
     * @param crCol Column in the clock region grid
     * @return The corresponding clock region
     */
    public ClockRegion getClockRegion(int crRow, int crCol) {
        // Rows are checked against the grid height and columns against that row's length, so
        // ragged or empty rows are handled.
        if (crRow < 0 || crCol < 0 || clockRegionGrid.length <= crRow) {
            return null;
        }
        if (clockRegionGrid[crRow].length <= crCol) {
            return null;
        }
        return clockRegionGrid[crRow][crCol];
    }

    /**
     * Gets the clock region with the physical name based on the naming convention.
     * Ex. X1Y2 is column 1 row 2 in the clock region grid
     * @param name The name of the clock region to search for
     * @return The clock region if found
     */
    public ClockRegion getClockRegion(String name) {
        // The name is split on the last 'X' and 'Y', so a prefix such as "CLOCKREGION_X1Y2" still
        // parses as column 1, row 2. A malformed name throws NumberFormatException, and an
        // out-of-range index throws ArrayIndexOutOfBoundsException.
        int xidx = name.lastIndexOf('X');
        int yidx = name.lastIndexOf('Y');
        int crCol = Integer.parseInt(name.substring(xidx+1,yidx));
        int crRow = Integer.parseInt(name.substring(yidx+1));
        return clockRegionGrid[crRow][crCol];
    }

    /**
     * Gets the clock regions this device.
     * @return The clock regions of this device, indexed by [row][column]
     */
    public ClockRegion[][] getClockRegions() {
        return clockRegionGrid;
    }

    /**
     * Gets the clock region of a tile name from the device.
     * @param name The name of the tile to find its clock region
     * @return The clock region containing a tile of the tile name, or null if it can't be found
     */
    public ClockRegion getClockRegionFromTile(String name) {
        return getClockRegionFromTile(getTile(name));
    }

    /**
     * Gets the clock region of a tile (or null if there is no clock region for it)
     * @param tile The tile to find its clock region
     * @return The clock region containing the tile or null if there is none
     */
    public ClockRegion getClockRegionFromTile(Tile tile) {
        // The map is built lazily on first use and covers every tile inside each region's
        // inclusive corner rectangle.
        if (clockRegionsByTileName == null) {
            clockRegionsByTileName = new HashMap<String, ClockRegion>();
            for (ClockRegion[] row : getClockRegions()) {
                for (ClockRegion cr : row) {
                    Tile ul = cr.getUpperLeft();
                    Tile br = cr.getLowerRight();
                    // A region is skipped only when both corners are missing. A region with
                    // exactly one missing corner would throw here.
                    if (ul == null && br == null) continue;
                    int c1 = ul.getColumn();
                    int c2 = br.getColumn();
                    int r1 = ul.getRow();
                    int r2 = br.getRow();
                    for (int c = c1; c <= c2; c++) {
                        for (int r = r1; r <= r2; r++) {
                            clockRegionsByTileName.put(getTile(r, c).getName(), cr);
                        }
                    }
                }
            }
        }
        // A tile name that is not in the device reaches here as a null tile and throws.
        return clockRegionsByTileName.get(tile.getName());
    }


    /**
     * Gets the number of super logic regions in the device.
     * @return The number of super logic regions (SLRs) in this device
     */
    public int getNumOfSLRs() {
        return slrs.length;
    }

    /**
     * Gets the SLR object for the provided SLR index.
     * @param slrIdx The SLR index, such as 0, 1, 2, ...
     * @return The corresponding SLR for the provided index.
     */
    public SLR getSLR(int slrIdx) {
        return slrs[slrIdx];
    }

    /**
     * Gets the array of all super logic regions (SLRs) for this device.
     * @return The SLRs of this device.
     */
    public SLR[] getSLRs() {
        return slrs;
    }

    /**
     * Retrieves a node from the device when specified in the format: tile_name/wire0
     * @param tileName Name of the node, as tile name and wire name
     * @return The corresponding node in the device, or null if the node can't be found with given name
     */
    public Node getNode(String tileName) {
        // The name must contain '/'. Without it, substring(0,-1) throws.
        int idx = tileName.indexOf('/');
        Tile tile = getTile(tileName.substring(0,idx));
        if (tile == null) return null;
        Integer wireIdx = tile.getWireIndex(tileName.substring(idx + 1));
        if (wireIdx == null) return null;
        return Node.getNode(tile, wireIdx);
    }

    public Wire getWire(String wireName) {
        int idx = wireName.indexOf('/');
        Tile tile = getTile(wireName.substring(0,idx));
        if (tile == null) return null;
        Integer wireIdx = tile.getWireIndex(wireName.substring(idx + 1));
        if (wireIdx == null) return null;
        return new Wire(tile, wireIdx);
    }


    /**
     * Gets the master Super Logic Region (SLR)
     * @return The master SLR.
     */
    public SLR getMasterSLR() {
        return slrs[masterSLRIndex];
    }

    /**
     * Gets an SLR by the configuration ordering index (which is used in configuration registers).
     * @param cfgOrderIdx The SLRs configuration ordering index.
     * @return The SLR corresponding to the configuration order index.
     */
    public SLR getSLRByConfigOrderIndex(int cfgOrderIdx) {
        return slrByConfigOrder.get(cfgOrderIdx);
    }

    /**
     * Gets a PIP of a tile given its fully qualified name.
     * @param pipNameFull Fully qualified name of the PIP
     * @return The PIP object referencing the device.
     */
    public PIP getPIP(String pipNameFull) {
        return new PIP(pipNameFull, this);
    }

    /**
     * Gets the site pin of a site given a fully qualified name.
     * @param sitePinName The fully qualified site pin name (e.g. CLBLM_R_X3Y100/CLBLM_M)
     * @return The corresponding site pin or null if it can't be found.
     */
    public SitePin getSitePin(String sitePinName) {
        // The site pin name must contain '/', and a pin that the site lacks returns null.
        int i = sitePinName.indexOf('/');
        Site site = getSite(sitePinName.substring(0,i));
        if (site == null) return null;

        String pinName = sitePinName.substring(i + 1);
        if(site.getPinIndex(pinName) == -1) return null;

        SitePin sp = new SitePin(site, pinName);
        return sp;
    }

    public int getSiteTypeCount() {
        return siteTypeInfos.length;
    }

    public int getTileTypeCount() {
        return tileTypeInfos.length;
    }

    public boolean hasModularSLRs() {
        return modularSLRs;
    }

    /**
     * Initializes the device from the specified file.
     * @param inputStream The parsed device database InputStream
     * @return True if the device initialization successful; otherwise false.
     */
    private boolean loadDeviceFile(InputStream inputStream) {
        // The fields below are read in strict file order. Each read consumes the stream, so
        // reordering or skipping any of them desynchronizes every later field.
        try (Input in = FileTools.getKryoZstdInputStream(inputStream)) {
            String deviceFileVersion = in.readString();
            // A version mismatch is fatal because the binary layout is tied to
            // DEVICE_FILE_VERSION.
            if (!deviceFileVersion.equals(DEVICE_FILE_VERSION)) {
                throw new RuntimeException("Error, the current version of RAPIDWRIGHT" +
                        " is not compatible with the device file(s) present on this installation." +
                        "  This is likely due to a mismatch between " + FRAMEWORK_NAME + " code and the API Library Jar." +
                        "  Please run 'gradlew update_jars' to get the latest " + FRAMEWORK_NAME + " API Library jar." +
                        ".\nCurrent RAPIDWRIGHT device file version: " + DEVICE_FILE_VERSION + ", existing device file version: " +
                        deviceFileVersion + ".");
            }

            String partOrDeviceName = in.readString();
            Part part = PartNameTools.getPart(partOrDeviceName);
            // The file may store either a full part name or a bare device name. Only a recognized
            // part is reduced to its device name.
            name = part != null ? part.getDevice() : partOrDeviceName;
            rows = in.readInt();
            columns = in.readInt();
            specialTilesFlag = in.readBoolean();
            modularSLRs = in.readBoolean();

            nodeTable = DeviceDataReader.readTileWireOffsets(in);

            wireInfos = DeviceDataReader.readTileTypeData(in);

            siteTypeInfos = DeviceDataReader.readSiteTypes(in);

            // Entries with no site type enum are not mapped, but they stay in siteTypeInfos.
            for(SiteDefinition def : siteTypeInfos){
                if (def == null || def.getSiteType() == null) {
                    continue;
                }
                siteTypeInfoMap.put(def.getSiteType(), def);
            }

            // Tile type infos reference site definitions, so they must be read after them.
            tileTypeInfos = DeviceDataReader.readTileInfos(in, siteTypeInfos);

            for(TileTypeInfo tti : tileTypeInfos){
                tileTypeInfoMap.put(tti.getType(),tti);
            }

            // The tile grid is created only after rows and columns have been read.
            createTileGrid();

            tilesByName = new HashMap<>();
            String[] stringDB = FileTools.readStringArray(in);
            for (Tile[] row : tiles) {
                for (Tile t : row) {
                    t.setDevice(this);

                    int tileStringIndexAndPattern = in.readInt();

                    // Find and store TileTypeInfo
                    if ((tileStringIndexAndPattern & 0x80000000) == 0x80000000) {
                        TileTypeEnum tte = TileTypeEnum.valueOf(stringDB[in.readInt()]);
                        TileTypeInfo tti = tileTypeInfoMap.get(tte);
                        t.setTileData(tti);
                    }

                    int basePosXY = in.readInt();
                    // Bit 15 flags an additional name index that follows
                    if ((basePosXY & 0x00008000) == 0x00008000) {
                        // The flag bit is cleared so the remaining value is the real base position.
                        basePosXY &= 0xFFFF7FFF;
                        t.setSLRIndex(in.readInt());
                    }

                    DeviceDataReader.initTile(tileStringIndexAndPattern, t, stringDB, basePosXY);

                    tilesByName.put(t.getName(), t);
                    t.getWireCount();
                }
            }

            // Sites are read in a second pass over the same row-major order that the file uses,
            // after every tile has its type.
            for (Tile[] row : tiles) {
                for (Tile t : row) {
                    // Find tile site count
                    int siteCount = t.getTileData().getNodes().length;
                    // Tiles with no site definitions get null sites and consume no stream data.
                    if (siteCount == 0) {
                        t.setSites(null);
                        continue;
                    }
                    Site[] theseSites = new Site[siteCount];
                    for (int i = 0; i < siteCount; i++) {
                        Site s = new Site();
                        int siteHeader = in.readInt();
                        s.setFlagBits(siteHeader);
                        // The low 28 bits of the header are the string index. Its flag bits are
                        // kept on the site as well.
                        int stringIdx = siteHeader & 0xfffffff; // 28 bit mask

                        int siteXY = in.readInt();
                        // Bit 15 of the site XY plays the same role as in the tile base position:
                        // it is stripped, and an extra name index follows.
                        if ((siteXY & 0x00008000) == 0x00008000) {
                            siteXY &= 0xFFFF7FFF;
                            s.setSiteSubIndex(in.readInt());
                        }

                        s.setName(DeviceDataReader.getSiteName(stringDB, stringIdx, siteXY, siteHeader));

                        s.setSiteDef(t.getTileData().getNodes()[i]);
                        s.setTile(t);
                        s.setSiteIndexInTile(i);
                        s.rpmXY = in.readInt();
                        theseSites[i] = s;
                        sitesByName.put(theseSites[i].getName(), theseSites[i]);
                    }
                    t.setSites(theseSites);
                }
            }

            int clockRegionRows = in.readInt();
            int clockRegionCols = in.readInt();
            clockRegionGrid = new ClockRegion[clockRegionRows][clockRegionCols];

            for (int crRow = 0; crRow < clockRegionRows; crRow++) {
                for (int crCol = 0; crCol < clockRegionCols; crCol++) {
                    ClockRegion cr = new ClockRegion();
                    // Clock region corners are stored as unique tile numbers, so they depend on
                    // modularSLRs having been read earlier.
                    Tile upperLeft = getTile(in.readInt());
                    Tile lowerRight = getTile(in.readInt());
                    cr.setColumn(crCol); // Initialize the column number
                    cr.setRow(crRow);    // Initialize the row number
                    cr.setName("X" + crCol + "Y" + crRow);
                    cr.setUpperLeft(upperLeft);
                    cr.setLowerRight(lowerRight);
                    clockRegionGrid[crRow][crCol] = cr;
                }
            }
            int slrCount = in.readInt();
            slrs = new SLR[slrCount];
            slrByConfigOrder = new HashMap<>();
            for (int slrIdx = 0; slrIdx < slrCount; slrIdx++) {
                SLR slr = new SLR();
                Tile upperLeft = getTile(in.readInt());
                Tile lowerRight = getTile(in.readInt());
                int masterSLR = in.readInt();
                // When several SLRs are flagged as master, the last one wins. When none is
                // flagged, masterSLRIndex stays 0.
                boolean isMasterSLR = masterSLR == 1;
                int configOrderIdx = in.readInt();

                slr.setId(slrIdx);
                slr.setMaster(isMasterSLR);
                slr.setUpperLeft(upperLeft);
                slr.setLowerRight(lowerRight);
                slr.setConfigOrderIndex(configOrderIdx);

                slrs[slrIdx] = slr;
                if (isMasterSLR) {
                    masterSLRIndex = slrIdx;
                }
                slrByConfigOrder.put(configOrderIdx, slr);
            }

            // Generate inter/intra clock region relationships from loaded info
            for (int crRow = 0; crRow < clockRegionRows; crRow++) {
                for (int crCol = 0; crCol < clockRegionCols; crCol++) {
                    ClockRegion cr = clockRegionGrid[crRow][crCol];
                    // Each region is assigned to the first SLR that contains its approximate
                    // center tile. A region with no center belongs to no SLR.
                    Tile approxCenterTile = cr.getApproximateCenter();
                    if (approxCenterTile == null) continue;
                    for (SLR slr : slrs) {
                        if (slr.containsTile(approxCenterTile)) {
                            cr.setSLR(slr);
                            slr.addClockRegion(cr);
                            break;
                        }
                    }
                }
            }
            // Set SLR rows and columns
            for (SLR slr : slrs) {
                // These locals shadow the rows field. They count the distinct clock region rows
                // and columns for each SLR.
                Set<Integer> rows = new HashSet<>();
                Set<Integer> cols = new HashSet<>();
                for (ClockRegion cr : slr.getClockRegions()) {
                    rows.add(cr.getRow());
                    cols.add(cr.getColumn());
                }
                slr.setNumOfClockRegionsColumns(cols.size());
                slr.setNumOfClockRegionRows(rows.size());
            }

            int packageCount = in.readInt();
            for(int i=0; i < packageCount; i++){
                String packageName = in.readString();
                // This int is read only to stay aligned with the stream.
                in.readInt(); // skipped

                Package pkg = new Package(this, packageName);
                packages.put(pkg.getName(), pkg);

                pkg.setGrades(FileTools.readStringArray(in));

                int packagePinCount = in.readInt();
                for (int j = 0; j < packagePinCount; j++) {
                    String packagePinName = in.readString();
                    String siteName = in.readString();
                    // The site name "0" marks a pin with no site. No BEL name is stored in that
                    // case, so none is read.
                    Site pkgSite = siteName.equals("0") ? null : getSite(siteName);
                    BEL bel = null;
                    if (!siteName.equals("0")) {
                        String belName = in.readString();
                        bel = pkgSite != null ? pkgSite.getBEL(belName) : null;
                    }
                    PackagePin p = pkg.addPackagePin(packagePinName, pkgSite, bel, in.readString());
                    p.setPinFunction(in.readString());
                    p.setPinDescription(in.readString());
                    p.setPinNumber(in.readInt());

                    // -1 marks an absent bank or byte group, which leaves the value unset.
                    int bankNumRaw = in.readInt();
                    if (bankNumRaw != -1) {
                        p.setBank(Integer.valueOf(bankNumRaw));
                    }

                    int memoryByteGroupRaw = in.readInt();
                    if (memoryByteGroupRaw != -1) {
                        p.setMemoryByteGroup(Integer.valueOf(memoryByteGroupRaw));
                    }
                }

                int supportedIOStandardCount = in.readInt();
                for (int j = 0; j < supportedIOStandardCount; j++) {
                    pkg.addSupportedIOStandard(in.readString());
                }

                int packageIOBankCount = in.readInt();
                for (int j = 0; j < packageIOBankCount; j++) {
                    IOBank b = new IOBank();
                    b.setName(in.readString());
                    b.setBankType(in.readString());
                    b.setId(in.readInt());
                    int packagePinEntries = in.readInt();
                    for (int k = 0; k < packagePinEntries; k++) {
                        b.addPackagePin(pkg.getPackagePin(in.readString()));
                    }
                    int ioStandardCount = in.readInt();
                    for (int k = 0; k < ioStandardCount; k++) {
                        b.addIOStandard(in.readString());
                    }
                    pkg.addIOBank(b);
                }
            }

            // The tile name map was already filled during tile loading; this rebuilds it from the
            // finished grid.
            buildTileNameMap();
            return true;
        }
    }

    /**
     * Gets the collection of tiles from the device.
     * @return The tiles collection.
     */
    public Collection<Tile> getAllTiles() {
        // The returned collection is the live map view, in hash order rather than grid order.
        return tilesByName.values();
    }

    /**
     * Reads the device file to retrieve the device version
     * @param part The part of the design
     * @return The device file version
     */
    public static String getDeviceVersion(Part part) {
        // Only the leading version string is read; the rest of the file is not parsed.
        try (Input in = FileTools.getKryoZstdInputStream(getDeviceInputStream(part))) {
            String deviceVersion = in.readString();
            return deviceVersion;
        }
    }

    /**
     * Searches for available devices on this RapidWright installation.
     * @return A list of all available devices.
     */
    public static List<String> getAvailableDevices() {
        List<String> allDevices = new ArrayList<>();
        String extension = "_db.dat";
        String basePath = FileTools.getRapidWrightPath();

        String devInfoPathName = basePath + File.separator + FileTools.getDeviceFolderResourceName();
        File devInfoPath = new File(devInfoPathName);
        if (!devInfoPath.exists()) {
            System.out.println("WARNING: Couldn't access device directory: " + devInfoPathName);
            return allDevices;
        }
        // Only subdirectories are scanned, one level deep, and each "_db.dat" file gives a device
        // name without that suffix.
        for (String series : devInfoPath.list()) {
            File f = new File(devInfoPath.getAbsolutePath() + File.separator + series);
            if (f.isFile()) continue;
            for (String deviceFile : f.list()) {
                if (deviceFile.endsWith(extension)) {
                    allDevices.add(deviceFile.replace(extension,""));
                }
            }
        }

        return allDevices;
    }

    /**
     * Turns off the JVM's illegal reflective access warning.
     */
    @SuppressWarnings("restriction")
    public static void quietReflectiveAccessWarning() {
        // This works through internal JVM classes. Any failure, such as missing classes on other
        // runtimes, is silently ignored.
        try {
            // Obtain a hold of a private field for turning off illegal access warning
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);

            // Get Object for target field to disable
            Class<?> logClass = Class.forName("jdk.internal.module.IllegalAccessLogger");
            Field loggerField = logClass.getDeclaredField("logger");

            // Disable this field
            Method m = unsafeClass.getMethod("staticFieldOffset", new Class<?>[]{Field.class});
            Object staticFieldOffset = m.invoke(unsafe, loggerField);
            m = unsafeClass.getMethod("putObjectVolatile", new Class<?>[]{Object.class, long.class, Object.class});
            m.invoke(unsafe, new Object[]{logClass, staticFieldOffset, null});

        } catch (Exception e) {
            // Ignored if the JVM internals are not available
        }
    }

    /**
     * Utility for {@link #getWireToNodeCache()} to load the cache contents from
     * a file (compressed Kryo format).
     * @param path Path to the file to load the cache contents from.
     * @return true if successfully loaded the cache contents; false, otherwise.
     */
    private boolean loadWireToNodeCache(String path) {
        // This must run after wireToNodeCache has been allocated. A version mismatch returns false
        // before anything is added, but a KryoException can leave partial entries behind.
        try (Input in = FileTools.getKryoZstdInputStream(path)) {
            String version = in.readString();
            if (!DEVICE_CACHE_FILE_VERSION.equals(version)) {
                return false;
            }

            int total = in.readInt();
            for (int i = 0; i < total; i++) {
                Tile tile = getTile(in.readInt());
                if (tile == null) {
                    // An unknown tile number means the file belongs to a different device layout,
                    // so partial contents are discarded.
                    wireToNodeCache.clear();
                    return false;
                }

                int start = in.readInt();
                int len = in.readInt();
                // The array keeps its full length. Leading entries that were not stored stay zero,
                // matching how they were saved.
                int[] wireMap = new int[start + len];
                for (int j = start; j < wireMap.length; j++) {
                    wireMap[j] = in.readInt();
                }
                wireToNodeCache.put(tile, wireMap);
            }
            return true;
        } catch (KryoException e) {
            // File is corrupted
            System.err.println("Regenerating corrupted cache file at " + path + ": " + e.getMessage());
        }
        return false;
    }

    private void saveWireToNodeCache(String path) {
        try (Output out = FileTools.getKryoZstdOutputStream(path)) {
            out.writeString(DEVICE_CACHE_FILE_VERSION);
            out.writeInt(wireToNodeCache.size());
            // Tiles are written in grid order. The count written above matches because every
            // cached tile is a grid tile.
            for (Tile[] tiles : getTiles()) {
                for (Tile tile : tiles) {
                    int[] wireMap = wireToNodeCache.get(tile);
                    if (wireMap == null) {
                        continue;
                    }
                    out.writeInt(tile.getUniqueAddress());

                    // Leading zero entries are not written
                    int start = 0;
                    for (; start < wireMap.length; start++) {
                        if (wireMap[start] != 0) {
                            break;
                        }
                    }
                    out.writeInt(start);
                    out.writeInt(wireMap.length - start);
                    for (int i = start; i < wireMap.length; i++) {
                        out.writeInt(wireMap[i]);
                    }
                }
            }
        }
    }

    /**
     * Ensures that the device cache file is deserialized and generated from the
     * device file (if it does not already exist).
     */
    public void ensureDeviceCacheFileIsGenerated() {
        getWireToNodeCache();
    }

    /**
     * Initializes the Wire to Node cache lazily.  Queries uncommon on-tile Wire
     * to a Node that is common in a neighboring tile.
     * During a call to this method, this thread will hold a lock. Other threads
     * that attempt to access this method while a lock is held will be blocked.
     * @return The wireToNodeCache created or the existing instance if already
     * created.
     */
    public final Map<Tile,int[]> getWireToNodeCache() {
        synchronized (cacheLock) {
            // Loading, building and saving all happen while the lock is held, so the map is
            // published only after it has been filled.
            if (wireToNodeCache == null) {
                wireToNodeCache = new HashMap<>();

                Part part = PartNameTools.getPart(name);
                String fileName = FileTools.getRapidWrightPath() + File.separator + FileTools.getDeviceResourceCache(part);
                Path cacheFilePath = Paths.get(fileName);
                // A cache file is used only when it is newer than the device file. Otherwise it is
                // rebuilt and overwritten.
                if (Files.exists(cacheFilePath) &&
                        FileTools.isFileNewer(cacheFilePath, Paths.get(FileTools.getRapidWrightPath() + File.separator + FileTools.getDeviceResourceName(part)))) {
                    // After a failed load the map may hold partial data, and the rebuild then
                    // writes over it.
                    if (loadWireToNodeCache(fileName)) {
                        return wireToNodeCache;
                    }
                }
                if (!QUIET_MESSAGE) {
                    System.err.println("INFO: Building uncommon Wire->Node cache...\n" +
                        "      This might take a few seconds for large devices on the first call.  \n" +
                        "      It is generally triggered when getting the Node from an uncommon Wire object.  \n" +
                        "      To avoid printing this message, set Device.QUIET_MESSAGE=true or set the ENVIRONMENT " +
                        "variable RW_QUIET_MESSAGE=1.");
                }
                buildWireToNodeCache();
                saveWireToNodeCache(fileName);
                if (!QUIET_MESSAGE) {
                    System.err.println("INFO: Finished building uncommon Wire->Node cache");
                }
            }
            return wireToNodeCache;
        }
    }

    private void buildWireToNodeCache() {
        // For all tiles, get all wires and create a node and store pointers to all tiles
        for (Tile tile : getAllTiles()) {
            TileWireInfo ti = tile.getTilePattern();

            if (ti == null) continue;
            // Go through each wire
            for (int i = 0; i < tile.getWireCount(); i++) {
                int nodeIndex = ti.getWireNode(i);
                int tileIndex = ti.getWireFlags(i);
                // Wires with a positive node index are already resolved through the tile. Only
                // wires whose node lives elsewhere need cache entries.
                if(nodeIndex<=0) continue;
                long[] wires = nodeTable.getTileWires(nodeIndex);
                Wire anchor = nodeTable.getSourceWire(tile, wires, tileIndex);
                if (anchor == null) {
                    continue;
                }
                for (int j = 0; j < wires.length; j++) {
                    Wire w = nodeTable.getWire(anchor.getTile(), wires, j);
                    // Node wires may point outside the device grid, and those are skipped.
                    if (w.getTile() == null || w.getWireName() == null) continue; // Tile or wire is out of range for
                                                                                  // device
                    TileWireInfo ti2 = w.getTile().getTilePattern();
                    if (ti2 != null) {
                        int nodeIndex2 = ti2.getWireNode(w.getWireIndex());
                        if(nodeIndex2 > 0) continue; // Wire already is in a valid node, don't need to add to cache
                    }
                    int[] wiresByTileIdx = wireToNodeCache.get(w.getTile());
                    if (wiresByTileIdx == null) {
                        wiresByTileIdx = new int[w.getTile().getWireCount()];
                        wireToNodeCache.put(w.getTile(), wiresByTileIdx);
                    }
                    // Node index in the upper bits, wire position within the node in the lower 11 bits
                    wiresByTileIdx[w.getWireIndex()] = (nodeIndex << 11) | j;
                }
            }
        }
    }

    /**
     * Gets the index of the site in the device when sorted by {@link Tile}.  This
     * allows each site to occupy a specific array index in a greater 2D array
     * indexed by [startSiteIndex][sinkSiteIndex], for example.
     * @param site The site name to search for
     * @return The index of the site.
     */
    public int getSiteIndex(String site) {
        return getSiteIndex(getSite(site));
    }

    /**
     * Gets the index of the site in the device when sorted by {@link Tile}.   This
     * allows each site to occupy a specific array index in a greater 2D array
     * indexed by [startSiteIndex][sinkSiteIndex], for example.
     * @param site The site to search for
     * @return The index of the site.
     */
    public int getSiteIndex(Site site) {
        if (siteIndices == null) {
            buildSiteIndex();
        }
        // An unknown site name or site makes get return null, and unboxing that null throws
        // NullPointerException.
        return siteIndices.get(site);
    }

    /**
     * Gets a site by the index generated from indices determined using calls to
     * {@link #getSiteIndex(Site)}.
     * @param index The index of the desired site
     * @return The site identified by the input index or null if the index is
     * invalid or out of range.
     */
    public Site getSiteByIndex(int index) {
        if (allSites == null) {
            buildSiteIndex();
        }
        if (index < 0 || index >= allSites.length) {
            return null;
        }
        return allSites[index];
    }

    /**
     * Gets an array that contains all {@link Site}s from the device with indices
     * matching the positions in the array.
     * @return An array a {@link Site}s in the device.
     */
    public Site[] getAllSites() {
        if (allSites == null) {
            buildSiteIndex();
        }
        return allSites;
    }

    /**
     * The index is the position in row-major tile order, then site order within the tile. It
     * depends on getSites never returning null for site-less tiles.
     */
    private void buildSiteIndex() {
        // Index the sites
        List<Site> allSitesAL = new ArrayList<>();
        siteIndices = new HashMap<>();
        for (Tile[] tArray : getTiles()) {
            for (Tile t : tArray) {
                for (Site s : t.getSites()) {
                    int idx = allSitesAL.size();
                    allSitesAL.add(s);
                    siteIndices.put(s,idx);
                }
            }
        }
        allSites = allSitesAL.toArray(new Site[allSitesAL.size()]);
    }


}
