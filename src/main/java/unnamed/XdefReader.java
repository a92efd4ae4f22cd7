/*
 * Reads a placed and routed design from a file stream into a Design, in the order the file stores
 * it: a text header, name catalogs read from an offset the header gives, then placement, partition
 * pins and related constraint lists, optional pulsed-latch groups, and last the routing. Two
 * encodings are mixed. One is space-separated ASCII numbers and length-prefixed strings, parsed
 * through a reused 32-byte scratch buffer. The other is framed protobuf messages and raw
 * uint32/uint64 words, read through PhysDbContext. Catalog indices met later are turned into names
 * through the NameCodec built from the caches. While routing is read, source and sink site pins
 * are collected in two maps, and connectSitePins turns them into SitePinInsts only after every net
 * has been read.
 */
package unnamed;

import com.ellarel.rapidwright.design.AltPinMapping;
import com.ellarel.rapidwright.design.Cell;
import com.ellarel.rapidwright.design.Design;
import com.ellarel.rapidwright.design.Net;
import com.ellarel.rapidwright.design.PartitionPin;
import com.ellarel.rapidwright.design.SiteInst;
import com.ellarel.rapidwright.design.SitePinInst;
import com.ellarel.rapidwright.design.PartArchive;
import com.ellarel.rapidwright.design.PBlockInfo;
import com.ellarel.rapidwright.design.PlacementConstraint;
import com.ellarel.rapidwright.design.SiteBEL;
import com.ellarel.rapidwright.design.TileIndex;
import com.ellarel.rapidwright.design.TimingGroup;
import com.ellarel.rapidwright.device.BEL;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.PIP;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SitePIPStatus;
import com.ellarel.rapidwright.device.SitePin;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.device.TileTypeEnum;
import com.ellarel.rapidwright.device.Wire;
import com.ellarel.rapidwright.device.NodeType;
import com.ellarel.rapidwright.device.SiteDefinition;
import com.ellarel.rapidwright.device.TilePip;
import com.ellarel.rapidwright.device.TileTypeInfo;
import com.ellarel.rapidwright.router.RouteNode;
import com.ellarel.rapidwright.tests.CodePerfTracker;
import com.ellarel.rapidwright.util.FileTools;
import com.ellarel.rapidwright.util.MessageGenerator;
import com.ellarel.rapidwright.util.Pair;
import com.ellarel.rapidwright.util.ParallelismTools;
import com.ellarel.rapidwright.util.Utils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This is a class to read a limited portion of an Ellarel physical design file
 * format called the XDEF file format.  The file is stored as a protobuf file.
 */
public class XdefReader {

    /**
     * Scratch space for readNumberToken. Its 32-byte length matches the mark limit used there, so
     * a numeric token plus its optional leading space must fit in 32 bytes; a longer digit run is
     * cut at 32.
     */
    private byte[] buffer;
    /**
     * Output site pins that drive a net. readNet fills it from each route tree's source node and
     * from NULL-type nodes, and connectSitePins consumes it. A later net seen on the same pin
     * replaces the earlier one, and entries are never removed.
     */
    private Map<SitePin, Net> sitePinNets;
    /**
     * Input site pins reached by GENERAL route nodes, each with every net that reached it, in read
     * order. connectSitePins gives the pin to the first listed net that matches the site's own
     * wire-to-net mapping.
     */
    private Map<SitePin, List<Net>> sitePinLoads;

    /**
     * When set to a net name, readNet prints every route node of that net and records them in
     * routeDebugInfo; being static, it applies to every reader instance.
     */
    public static String debugNetName = null;

    /**
     * Debug output keyed by net name, then by a "tile/wire" string (prefixed "(CS) " for source
     * switches), mapping to the formatted flag words; it is created lazily on the first debug
     * node.
     */
    protected static TreeMap<String, TreeMap<String, String>> routeDebugInfo;

    /**
     * The only constructor.
     */
    public XdefReader() {
        // Both maps start empty and only grow during readRouting, so connectSitePins sees the pins
        // of every net this instance has read.
        sitePinNets = new HashMap<>();
        sitePinLoads = new HashMap<>();
        buffer = new byte[32];
    }

    /**
     * Every structural marker check goes through here, so any mismatch aborts the whole read with
     * the same corrupt-file error instead of trying to resynchronize.
     */
    private static void checkEqual(int goldValue, int value) {
        if (goldValue != value) {
            throw new RuntimeException("ERROR Reading XDEF file, appears corrupt.");
        }
    }

    /**
     * Reads one uint32 through the context and requires it to equal the marker, consuming the four
     * bytes either way; used between sections to confirm the stream is still aligned.
     */
    protected static void readAndCheck(PhysDbContext context, BufferedInputStream in, int checkValue) {
        checkEqual(context.readUint32(in), checkValue);
    }

    /**
     * Parses the text header that follows the signature. Each field is a number token or a
     * readString record, read in the exact order the file stores them, so adding or dropping one
     * read shifts every later field.
     */
    private PartArchive readDesignHeader(BufferedInputStream in) {
        PartArchive header = new PartArchive();
        header.setArchiveSignature(readString(in));
        header.setArchiveVersion(readInt(in));
        header.setArchiveOptions(readInt(in));
        header.setHeaderRevision(readInt(in));
        header.setXdefVersion(readInt(in));
        header.setProductVersion(readString(in));
        // Any nonzero integer counts as routed; readDesignFile uses this flag to decide whether
        // readRouting runs at all.
        header.setRouted((readInt(in) != 0));
        header.setSiteTypeCount(readInt(in));
        header.setComment(readString(in));
        header.setDeviceName(readString(in));
        header.setPackageName(readString(in));

        // Two integers consumed only to keep the stream aligned.
        readInt(in);
        readInt(in);
        int numStrings = readInt(in);
        // A cheap bound before four arrays of numStrings entries are allocated: a count larger
        // than the bytes still available cannot be valid, and a negative count also fails because
        // hasAvailable rejects sizes below zero.
        if (!hasAvailable(in, numStrings)) {
            throw new RuntimeException("ERROR Reading XDEF file, appears corrupt.");
        }
        header.setSiteTypeEntryCount(numStrings);

        // Three values that are read but not kept
        for (int i = 0; i < 3; i++) {
            readInt(in);
        }
        {
            int[] firstIds = new int[numStrings];
            int[] secondIds = new int[numStrings];
            int[] thirdIds = new int[numStrings];
            String[] names = new String[numStrings];

            // Each site-type entry is three integers followed by a length-prefixed name; the four
            // arrays are parallel, so entry i of each belongs to the same site type.
            for (int i = 0; i < numStrings; i++) {
                firstIds[i] = readInt(in);
                secondIds[i] = readInt(in);
                thirdIds[i] = readInt(in);
                names[i] = readString(in);
            }
            header.setSiteTypeNameIds(firstIds);
            header.setSiteTypeIds(secondIds);
            header.setSiteTypeLibIds(thirdIds);
            header.setSiteTypeNames(names);

        }
        // Parsed as unsigned because the checksum token may exceed Long.MAX_VALUE; for example
        // "18446744073709551615" is stored as the bit pattern of -1L.
        long cksm = Long.parseUnsignedLong(readNumberToken(in));
        header.setChecksum(cksm);

        int trailer = readInt(in);
        header.setTrailer(trailer);
        return header;
    }

    /**
     * Reads a length token, then length+1 bytes, and drops the first of them, which is the
     * separator readNumberToken leaves unread. Example: for the input " 3 abc", the token " 3"
     * gives 3, then the four bytes " abc" are read and "abc" is returned.
     */
    private String readString(BufferedInputStream in) {
        int stringSize = readInt(in);
        // The +1 accounts for the separator byte; a negative or oversized length is treated as
        // corruption before any array is allocated.
        if (stringSize < 0 || !hasAvailable(in, stringSize + 1L)) {
            throw new RuntimeException("ERROR Reading XDEF file, appears corrupt.");
        }
        byte[] nameBuffer = new byte[stringSize + 1];

        try {
            in.read(nameBuffer);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Decodes with the platform default charset, starting after index 0, the separator.
        return new String(nameBuffer, 1, stringSize);
    }

    /**
     * Integer.parseInt throws NumberFormatException when the token is empty, for example when the
     * next byte is neither a digit, a minus sign nor a single leading space.
     */
    private int readInt(BufferedInputStream in) {

        return Integer.parseInt(readNumberToken(in));
    }

    /**
     * available() counts the bytes readable without blocking; for a BufferedInputStream over a
     * FileInputStream that is the buffered bytes plus the rest of the file.
     */
    private static boolean hasAvailable(BufferedInputStream in, long size) {
        try {
            return size >= 0 && size <= in.available();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Peeks up to 32 bytes, then rewinds and skips only the token, so the next read starts right
     * after it. One leading space is consumed and left out of the result; the token is the run of
     * digits and '-' characters that follows. Example: the bytes " -12 x" give start=1 and i=4, so
     * 4 bytes are skipped, "-12" is returned and " x" stays unread.
     */
    private String readNumberToken(BufferedInputStream in) {
        // The mark limit equals the buffer length, so reset stays valid after the 32-byte peek.
        in.mark(32);
        int start = 0;
        int i = 0;

        try {
            in.read(buffer);
            in.reset();
            // Only a single space is skipped; a second space ends the token at once and yields an
            // empty string.
            if (buffer[0] == ' ') {
                start = 1;
                i = 1;
            }
            // Check if these next numbers are 0 through 9
            while (i < buffer.length && (('0' <= buffer[i] && buffer[i] <= '9') || buffer[i] == '-')) {
                i++;
            }
            // Skips the optional space plus the digits, never the byte that ended the token.
            in.skip(i);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return new String(buffer, start, i - start);
    }

    /**
     * This method will read in .xdef file header.
     *
     * @param in - Buffered input stream of xdef file
     * @param context - PhysDbContext used to get device specific data
     */
    private PartArchive readDesignBody(BufferedInputStream in, PhysDbContext context) {
        // Reads and verifies the fixed 30-byte signature, then the text header, then a protobuf
        // range whose start is the file offset of the name catalogs that readDesignFile later
        // seeks to. The format version is checked only after the header is parsed: 9 and below are
        // rejected, 10 and 11 need nothing more, and anything above 11 carries a flags message
        // that must be consumed here to keep the stream aligned.
        PartArchive header = null;
        byte[] sigBuffer = new byte[30];
        try {
            in.read(sigBuffer);

            // Compares byte by byte against the platform-default encoding of the literal; on a
            // mismatch both byte arrays are printed before the read fails.
            if (!Arrays.equals(sigBuffer, "Ellarel_Design_Exchange_Format".getBytes())) {
                System.out.println(Arrays.toString(sigBuffer) + " " +
                        Arrays.toString("Ellarel_Design_Exchange_Format".getBytes()));
                throw new RuntimeException("ERROR: Couldn't read XDEF file!");
            }
            header = readDesignHeader(in);
            // The range start becomes the catalogs offset used for seeking; its end is kept on the
            // header as the end-of-data offset.
            PageListProto.LongRange msg = context.readMessage(in, PageListProto.LongRange.getDefaultInstance());
            header.setCatalogsOffset(msg.getStart());
            header.setEndOfDataOffset(msg.getEnd());

            if (header.getXdefVersion() <= 9) {
                throw new RuntimeException("ERROR: This version of XDEF is not supported!");
            } else if (header.getXdefVersion() > 11) {
                readDesignFlags(in, context, header);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return header;
    }

    /**
     * Consumes the flags message; the only thing kept is whether its page-size field is nonzero,
     * stored as the derived-device-die flag on the header.
     */
    protected static void readDesignFlags(BufferedInputStream in, PhysDbContext context, PartArchive header) {
        // Added in version 12
        PageListProto.PageSizeRequest flags = context.readMessage(in, PageListProto.PageSizeRequest.getDefaultInstance());
        header.setDerivedDeviceDie(flags.getPageSize() != 0);
    }

    /**
     * This method will read in the new netlist name cache.
     *
     * @param in - Buffered input stream of xdef file
     * @param context - PhysDbContext used to get device specific data
     * @param nameCodec - Receives the names that are read
     */
    protected static void readNetlistNameCache(BufferedInputStream in, PhysDbContext context, NameCodec nameCodec) {
        // Both catalog maps are first replaced with empty EnumMaps, so any kind strings set
        // earlier on this codec are discarded.
        nameCodec.setKindIndexMaps(new EnumMap<ResourceType, HashMap<String, Integer>>(ResourceType.class));
        nameCodec.setKindStrings(new EnumMap<ResourceType, String[]>(ResourceType.class));
        NetlistNameCacheProto.NetlistNameCacheHeader netlistNameHeader = context.readMessage(in, NetlistNameCacheProto.NetlistNameCacheHeader.getDefaultInstance());
        // The header marker must match and the version must be at most 1 before anything else is
        // read, since the later messages assume that layout.
        if (netlistNameHeader.getMarker() != 0xbadf00d5) {
            throw new RuntimeException("ERROR: Incorrect file type, expecting New Netlist Name Cache.");
        }
        if (netlistNameHeader.getVersion() > 1) {
            throw new RuntimeException("ERROR: New Netlist Name Cache version is newer than this reader supports.");
        }

        // Next token should a regular catalog header for netlist
        ProtoUtilIO.NameCatalogHeader catalogHeader = context.readMessage(in, ProtoUtilIO.NameCatalogHeader.getDefaultInstance());
        // The catalog that follows must be named netlist; getWhat is compared as UTF-8 text.
        if (!"netlist".equals(catalogHeader.getWhat().toStringUtf8())) {
            throw new RuntimeException("ERROR: Could not read catalog netlist, found " + catalogHeader.getWhat());
        }

        // Read cell names
        int numStrings = catalogHeader.getSize();
        // One slot beyond the count, so an entry id equal to the count still fits. Entries are
        // stored at their own id, not in read order, so ids that never appear stay null.
        String[] strings = new String[numStrings + 1];
        nameCodec.setStrings(strings);
        for (int i = 0; i < numStrings; i++) {
            // Regular catalog index entry
            ProtoUtilIO.NameCatalogEntry stringEntry = context.readMessage(in, ProtoUtilIO.NameCatalogEntry.getDefaultInstance());
            strings[stringEntry.getId()] = stringEntry.getName().toStringUtf8();
        }

        // Read reserved entry table
        NetlistNameCacheProto.ReservedTable reservedTable = context.readMessage(in, NetlistNameCacheProto.ReservedTable.getDefaultInstance());
        if (reservedTable.getMarker() != 0xbabeab1e) {
            throw new RuntimeException("ERROR: Encountered corrupt data while reading reserved table in new netlist name cache.");
        }

        // The maximum size sets how many low node ids are reserved in both node arrays, while the
        // actual size, capped at 10, is how many reserved entries follow in the stream.
        int reservedTableSize = reservedTable.getMaxSizeOfReservedPtrTable();
        int actualReservedTableSize = reservedTable.getActualSizeOfReservedPtrTable();

        if (actualReservedTableSize > 10) {
            throw new RuntimeException("ERROR: Problem encountered while reading reserved table in new netlist name cache.");
        }

        Map<Integer, Integer> reservedCellMap = new HashMap<>(actualReservedTableSize);
        for (int i = 0; i < actualReservedTableSize; i++) {
            NetlistNameCacheProto.ReservedTableEntry entry = context.readMessage(in, NetlistNameCacheProto.ReservedTableEntry.getDefaultInstance());
            // A reserved pointer must be below both sizes, so it always indexes inside the
            // reserved area of the node arrays.
            if (entry.getFakePtr() >= reservedTableSize || entry.getFakePtr() >= actualReservedTableSize) {
                throw new RuntimeException("ERROR: Address out of range in reserved table entry of new netlist name cache");
            }
            reservedCellMap.put((int) entry.getFakePtr(), (int) entry.getNameRepoId());
        }

        // Hierarchy nodes are read before net nodes; both sections share one layout, and the order
        // of these two calls must match the file.
        nameCodec.setHierNodes(readNetlistNodes(context, in, reservedTableSize));
        nameCodec.setNetNodes(readNetlistNodes(context, in, reservedTableSize));

        // Both name caches start as lists of nulls, one per node slot, so later lookups can fill
        // them by index.
        nameCodec.setCellNameCache(new ArrayList<String>(Collections.nCopies(nameCodec.getHierNodes().length, null)));
        nameCodec.setNetNameCache(new ArrayList<String>(Collections.nCopies(nameCodec.getNetNodes().length, null)));

        // Process reserved table
        for (Map.Entry<Integer, Integer> e : reservedCellMap.entrySet()) {
            // Reserved slots in the hierarchy nodes receive the raw name repository id, not a
            // packed parent/name value like the other slots; the net nodes get no reserved
            // entries.
            nameCodec.getHierNodes()[e.getKey()] = e.getValue();

        }

    }

    /**
     * Returns an array of count + reservedTableSize slots, indexed by each record's cache id. Each
     * stored record packs its parent id into the high 32 bits and its name repository id into the
     * low 32 bits: parent 5 and name 7 give (5L << 32) | 7 = 21474836487.
     */
    private static long[] readNetlistNodes(PhysDbContext context, BufferedInputStream in, int reservedTableSize) {
        NetlistNameCacheProto.NetlistNameCacheNetListObject nodeName = context.readMessage(in, NetlistNameCacheProto.NetlistNameCacheNetListObject.getDefaultInstance());
        // The marker check catches a misaligned stream before count is trusted for the allocation.
        if (nodeName.getMarker() != 0x1257a2ce) {
            throw new RuntimeException("ERROR: Encountered corrupt data while reading instances/nets in new netlist name cache.");
        }
        // Count of cells or nets
        long count = nodeName.getCount();
        assert (count < Integer.MAX_VALUE);
        long[] nodes = new long[(int) count + reservedTableSize];
        for (long i = 0; i < count; i++) {
            NetlistNameCacheProto.NetlistNameData node = context.readMessage(in, NetlistNameCacheProto.NetlistNameData.getDefaultInstance());
            // Ids from 1 up to reservedTableSize-1 belong to the reserved table, so records with
            // those ids are read but not stored; id 0 is stored normally.
            if (node.getNetlistCacheId() == 0 || node.getNetlistCacheId() >= reservedTableSize) {
                int id = (int) node.getNetlistCacheId();
                long repoIdParentId = node.getNetlistCacheParentId();
                long repoIdNameRepoId = node.getNameRepoId();
                assert (id >= 0 && repoIdParentId < Integer.MAX_VALUE && repoIdNameRepoId < Integer.MAX_VALUE);
                // repoIdParentId is a long, so the shift keeps all of the high 32 bits; the
                // asserts above run only when assertions are enabled.
                nodes[id] = (repoIdParentId << 32) | repoIdNameRepoId;
            }
        }
        return nodes;
    }

    /**
     * This method will read in the xdef cache header.
     *
     * @param in - Buffered input stream of xdef file
     * @param context - PhysDbContext used to get device specific data
     * @param nameCodec - Receives the names that are read
     */
    protected static void readXdefCacheHeader(BufferedInputStream in, PhysDbContext context, NameCodec nameCodec) {
        // A leading marker selects between two layouts: one has a flags message and a second
        // marker before the net names, the other goes straight to the net names; any other value
        // aborts the read.
        int magic = context.readUint32(in);
        if (magic == 0xdead2222) {
            context.readMessage(in, CatalogProto.XdefCacheFlagsMsg.getDefaultInstance());
            checkEqual(context.readUint32(in), 0xdeadcccc);
        } else if (magic != 0xdeadaaaa) {
            throw new RuntimeException("ERROR: Corrupted file when reading XDEFCache Header");
        }

        ProtoUtilIO.NameCatalogEntry indexEntry;

        int netCount = context.readUint32(in);
        ArrayList<String> netNames = new ArrayList<String>();
        // The list is four longer than the count so the reserved ids 0 through 3 have slots
        // besides the named entries; entries are stored by id, not in read order.
        netNames.addAll(Collections.nCopies(netCount + 4, null));
        nameCodec.setNetNameCache(netNames);
        for (int i = 0; i < netCount; i++) {
            indexEntry = context.readMessage(in, ProtoUtilIO.NameCatalogEntry.getDefaultInstance());
            // A \\ read from the file is replaced with \
            String name = indexEntry.getName().toStringUtf8().replace("\\\\", "\\");
            netNames.set(indexEntry.getId(), name);
        }
        // After reading, the reserved ids 1 to 3 are always set to fixed global names, overwriting
        // anything the file placed at those ids; id 0 is not overwritten.
        netNames.set(1, "GLOBAL_LOGIC0");
        netNames.set(2, "GLOBAL_LOGIC1");
        netNames.set(3, "GLOBAL_USEDNET");

        // A marker separates the net name list from the cell name list.
        checkEqual(context.readUint32(in), 0xdeadbbbb);

        int cellCount = context.readUint32(in);
        ArrayList<String> cellNames = new ArrayList<String>();
        // Same layout as the net list, with four extra slots and storage by id, but no reserved
        // names are filled in for cells.
        cellNames.addAll(Collections.nCopies(cellCount + 4, null));
        nameCodec.setCellNameCache(cellNames);
        for (int i = 0; i < cellCount; i++) {
            indexEntry = context.readMessage(in, ProtoUtilIO.NameCatalogEntry.getDefaultInstance());
            // A \\ read from the file is replaced with \
            String name = indexEntry.getName().toStringUtf8().replace("\\\\", "\\");
            cellNames.set(indexEntry.getId(), name);

        }
    }

    /**
     * This method will read in the design catalog for the relevant device.
     *
     * @param in - Buffered input stream of xdef file
     * @param context - PhysDbContext used to get device specific data
     * @param nameCodec - Receives the names that are read
     */
    protected static void readDeviceCatalog(BufferedInputStream in, PhysDbContext context, NameCodec nameCodec) {
        // Reads one name catalog per ResourceType in the enum's declaration order, and checks each
        // catalog's stored name against the type expected at that position, so the enum order and
        // the file order must agree.
        ProtoUtilIO.DeviceCacheHeader catalogHeader = context.readMessage(in, ProtoUtilIO.DeviceCacheHeader.getDefaultInstance());

        checkEqual(catalogHeader.getMagicTag(), 0xdead1111);

        EnumMap<ResourceType, String[]> itemsMap = new EnumMap<>(ResourceType.class);
        nameCodec.setKindStrings(itemsMap);
        for (ResourceType type : ResourceType.values()) {
            // Device caches before version 2 have no Site catalog, so that type is skipped and
            // gets no entry in the map; a later Site lookup then finds null.
            if (type == ResourceType.Site && catalogHeader.getVersion() < 2) {
                // Not available until version 2
                continue;
            }
            ProtoUtilIO.NameCatalogHeader entry = context.readMessage(in, ProtoUtilIO.NameCatalogHeader.getDefaultInstance());
            // valueOf throws IllegalArgumentException for a catalog name that is not a
            // ResourceType constant, before the order check runs.
            ResourceType otherType = ResourceType.valueOf(entry.getWhat().toStringUtf8());

            if (type != otherType) {
                throw new RuntimeException("ERROR: Device catalog entries out of order");
            }

            int size = entry.getSize();
            // As with the netlist names, one spare slot lets an id equal to the size fit, and
            // entries land at their own ids.
            String[] strings = new String[size + 1];
            for (int i = 0; i < size; i++) {
                ProtoUtilIO.NameCatalogEntry stringEntry = context.readMessage(in, ProtoUtilIO.NameCatalogEntry.getDefaultInstance());
                strings[stringEntry.getId()] = stringEntry.getName().toStringUtf8();
            }

            itemsMap.put(otherType, strings);
        }
    }

    /**
     * The cache header must be read before the device catalog, since both come from the same
     * stream in that order; the returned codec holds net names, cell names and the per-type
     * catalogs.
     */
    private static NameCodec readCaches(BufferedInputStream in, PhysDbContext context) {
        NameCodec nameCodec = new NameCodec();
        readXdefCacheHeader(in, context, nameCodec);

        readDeviceCatalog(in, context, nameCodec);
        return nameCodec;
    }

    /**
     * This method will read in the placement information in the xdef file.
     *
     * @param in - Buffered input stream of xdef file
     * @param context - PhysDbContext used to get device specific data
     * @param nameCodec - Names read from the caches
     * @param design - Design being read into
     */
    protected static void readPlacement(BufferedInputStream in, PhysDbContext context, NameCodec nameCodec, Design design) {
        // Builds a SiteInst for each site record and fills in its cells, pin mappings, site PIP
        // states, site-wire nets and port cells, then marks flip-flop routethrus. With header
        // version 2 or more it then reads locked site/BEL entries and marked site names. Every
        // section is framed by a fixed marker checked with readAndCheck, so a miscount anywhere
        // shows up as a corrupt-file error at the next marker.
        Device device = design.getDevice();
        PlaceDbProto.PlaceDbHeader header = context.readMessage(in, PlaceDbProto.PlaceDbHeader.getDefaultInstance());
        checkEqual(header.getMagicTag(), 0xdead0000);

        PlaceDbProto.PlaceDbSitesHeader placeHeader = context.readMessage(in, PlaceDbProto.PlaceDbSitesHeader.getDefaultInstance());
        long numSites = placeHeader.getNumSitesWritten();
        for (int siteIndx = 0; siteIndx < numSites; siteIndx++) {
            PlaceDbProto.PlaceDbSiteContentHeader siteContentHeader = context.readMessage(in, PlaceDbProto.PlaceDbSiteContentHeader.getDefaultInstance());
            checkEqual(siteContentHeader.getSignature(), 0xdead3333);

            // Catalog indices are resolved through the NameCodec kind-string arrays; the site type
            // comes from the file rather than from the device site, so a site can be placed under
            // an alternate type.
            Site site = device.getSite(siteContentHeader.getSiteName().toStringUtf8());
            int siteTypeIdx = siteContentHeader.getSiteTypeCatId();
            String siteTypeName = nameCodec.getKindStrings().get(ResourceType.SiteType)[siteTypeIdx];
            SiteInst siteInst = new SiteInst(site.getName(), design, SiteTypeEnum.valueOf(siteTypeName), site);

            SiteDefinition siteDef = device.getSiteTypeInfo(siteInst.getSiteTypeEnum());
            // Two uint32 values are consumed only to reach the next marker.
            context.readUint32(in);
            context.readUint32(in);
            readAndCheck(context, in, 0xdead4444);
            // Each cell group belongs to one BEL, named by its element index; the counts are read
            // as uint64 but compared against int loop counters.
            long numCellGroups = context.readUint64(in);
            for (int i = 0; i < numCellGroups; i++) {
                int elementIndex = context.readUint32(in);
                long numCells = context.readUint64(in);
                // More than one cell on a BEL is reported but still read. Each new cell replaces
                // the previous one in cell, so only the last stays the target of the pin mappings
                // below.
                if (numCells > 1) {
                    String msg = "WARNING: Multiple cells placed on the same BEL.  This is not currently supported in RapidWright.";
                    MessageGenerator.briefError(msg);
                }

                readAndCheck(context, in, 0xdead5555);
                String elementName = nameCodec.getKindStrings().get(ResourceType.Element)[elementIndex];
                BEL bel = siteDef.getBEL(elementName);
                Cell cell = null;
                for (int j = 0; j < numCells; j++) {
                    PlaceDbProto.PlaceSiteContentsInstProto terminal = context.readMessage(in, PlaceDbProto.PlaceSiteContentsInstProto.getDefaultInstance());

                    int idx = (int) terminal.getInstNameId();
                    int cellTypeIdx = terminal.getLibCellTypeCatId();
                    // The cell name is the hierarchical name for the instance name id.
                    String terminalName = nameCodec.getHierName(idx);
                    cell = new Cell(terminalName, bel);
                    String cellType = nameCodec.getKindStrings().get(ResourceType.LibCellType)[cellTypeIdx];
                    cell.setType(cellType);
                    cell.setBELFixed(terminal.getElementFixed());
                    cell.setSiteFixed(terminal.getSiteFixed());
                    siteInst.addCell(cell);
                }

                readAndCheck(context, in, 0xdead6666);
                int numPins = context.readUint32(in);
                // Read all the pins
                for (int p = 0; p < numPins; p++) {
                    // Each BEL pin lists one or more mappings to logical pins; the BEL pin name
                    // comes from the ElementPin catalog.
                    int pinIndex = context.readUint32(in);
                    String pinName = nameCodec.getKindStrings().get(ResourceType.ElementPin)[pinIndex];
                    long numMappings = context.readUint64(in);

                    for (int m = 0; m < numMappings; m++) {
                        PlaceDbProto.PlaceSiteContentsInstTermProto mapping = context.readMessage(in, PlaceDbProto.PlaceSiteContentsInstTermProto.getDefaultInstance());
                        int idx = (int) mapping.getInstNameId();
                        // Values below 4 are reserved entries
                        boolean isGlobalNet = idx < 4;
                        // If there is no cell, create it
                        if (cell == null) {
                            // When no cell is placed on the BEL, the first mapping creates a
                            // routethru cell named by the mapping's instance and puts it straight
                            // into the cell map under the BEL name; later mappings in the same
                            // group reuse it.
                            if (isGlobalNet) {
                                MessageGenerator.briefError("ERROR: Unhandled special case");
                            }

                            String cellName = nameCodec.getHierName(idx);
                            int cellTypeIdx = mapping.getLibCellTypeCatId();
                            String type = nameCodec.getKindStrings().get(ResourceType.LibCellType)[cellTypeIdx];
                            cell = new Cell(cellName, bel);
                            cell.setRoutethru(true);
                            cell.setType(type);
                            cell.setSiteInst(siteInst);
                            siteInst.getCellMap().put(bel.getName(), cell);

                        }

                        // A pin is fixed only when the mapping has fixed entries and the first of
                        // them is set.
                        if (mapping.getFixedCount() > 0 && mapping.getFirstFixed()) {
                            cell.fixPin(pinName);
                        }

                        String instName = mapping.getInstTermName().toStringUtf8();
                        // For the reserved ids 0 to 3 the logical name is a global net name, such
                        // as GLOBAL_LOGIC0 for id 1, instead of the stored terminal name.
                        if (isGlobalNet) {
                            instName = nameCodec.getNetName(idx);
                        }
                        // The first mapping of a BEL pin becomes the primary pin mapping; each
                        // further mapping of the same pin is kept as an alternate that carries its
                        // own cell name and type.
                        if (cell.getLogicalPinMapping(pinName) != null) {
                            AltPinMapping altMapping = new AltPinMapping();
                            altMapping.setLogicalName(instName);
                            altMapping.setAltCellName(nameCodec.getHierName(idx));
                            altMapping.setAltCellType(nameCodec.getKindStrings().get(ResourceType.LibCellType)[mapping.getLibCellTypeCatId()]);
                            cell.addAltPinMapping(pinName, altMapping);
                        } else {
                            cell.addPinMapping(pinName, instName);
                        }
                    }
                }
            }
            context.readUint32(in);
            context.readUint32(in);
            readAndCheck(context, in, 0xdead7777);

            // Only site PIPs whose state is not OFF are applied to the instance; each is looked up
            // by element name and input pin name.
            int cfgPipCount = context.readUint32(in);
            for (int i = 0; i < cfgPipCount; i++) {
                PlaceDbProto.PlaceSiteContentsCfgPipProto pip = context.readMessage(in, PlaceDbProto.PlaceSiteContentsCfgPipProto.getDefaultInstance());
                int elementCatId = pip.getElementCatId();
                int fromPinCat = pip.getFromPinCatId();
                pip.getToPinCatId();
                // The raw state is used as an array index, so a state outside the array's range
                // throws ArrayIndexOutOfBoundsException.
                SitePIPStatus status = SitePIPStatus.values[pip.getState()];
                if (status != SitePIPStatus.OFF) {
                    String elementName = nameCodec.getKindStrings().get(ResourceType.Element)[elementCatId];
                    String fromPinName = nameCodec.getKindStrings().get(ResourceType.ElementPin)[fromPinCat];
                    nameCodec.getKindStrings().get(ResourceType.ElementPin);
                    siteInst.setSitePIPStatus(status, siteInst.getSitePIP(elementName, fromPinName));
                }
            }
            readAndCheck(context, in, 0xdead8888);
            // Each pin group is a site wire (a SiteTypeNet index) followed by the net-name ids
            // routed onto it; null or empty names are skipped, and other nets are created on
            // demand with getOrAddNet.
            int pinGroupSize = context.readUint32(in);
            for (int i = 0; i < pinGroupSize; i++) {
                int pinGrpIndex = context.readUint32(in);
                long groupSize = context.readUint64(in);
                for (int j = 0; j < groupSize; j++) {
                    int nameIdx = context.readUint32(in);

                    String netName = nameCodec.getNetName(nameIdx);
                    if (netName != null && !netName.isEmpty()) {

                        String siteWireCatNet = nameCodec.getKindStrings().get(ResourceType.SiteTypeNet)[pinGrpIndex];
                        siteInst.routeNetToSiteWire(design.getOrAddNet(netName), siteWireCatNet);
                    }
                }
            }

            readAndCheck(context, in, 0xdead9999);
            // Port terminals become "<PORT>" cells named by the terminal, placed on a BEL only
            // when the record carries an element id; otherwise the cell's BEL is null.
            long rootSize = context.readUint64(in);
            for (int i = 0; i < rootSize; i++) {
                PlaceDbProto.PlaceTerminalProto siteRoute = context.readMessage(in, PlaceDbProto.PlaceTerminalProto.getDefaultInstance());
                BEL bel = null;
                if (siteRoute.hasElementCatId()) {
                    int elementIdx = siteRoute.getElementCatId();
                    String elementName = nameCodec.getKindStrings().get(ResourceType.Element)[elementIdx];
                    bel = siteDef.getBEL(elementName);
                }

                String siteName = siteRoute.getTerminalName().toStringUtf8();
                Cell cell = new Cell(siteName, bel);
                cell.setType("<PORT>");
                siteInst.addCell(cell);
                cell.setBELFixed(siteRoute.getElementFixed());
                cell.setSiteFixed(siteRoute.getSiteFixed());

            }

            // In SLICE sites, an empty flip-flop BEL whose D and Q site wires carry the same net
            // is treated as a pass-through: a "<FF_ROUTETHRU>" cell named site/Q-wire is added,
            // with D and Q mapped to themselves. Flip-flops that hold a cell, or have no net on D,
            // are left alone.
            if (Utils.isSLICE(siteInst)) {
                for (BEL flop : siteInst.getBELs()) {
                    if (!flop.isFF())
                        continue;
                    if (siteInst.getCell(flop) != null)
                        continue;
                    // Mark hardwired flip flops as routethrus
                    Net net = siteInst.getNetFromSiteWire(flop.getPin("D").getSiteWireName());
                    if (net == null)
                        continue;
                    String qPinWire = flop.getPin("Q").getSiteWireName();
                    Net net2 = siteInst.getNetFromSiteWire(qPinWire);
                    if (net.equals(net2)) {
                        Cell cell = new Cell(siteInst.getSiteName() + "/" + qPinWire, flop);
                        cell.setRoutethru(true);
                        cell.setType("<FF_ROUTETHRU>");
                        cell.setSiteInst(siteInst);
                        cell.addPinMapping("D", "D");
                        cell.addPinMapping("Q", "Q");
                        siteInst.getCellMap().put(flop.getName(), cell);
                    }
                }
            }
        }

        // The locked entries end after sitesSize + 1 records or at the first record with an empty
        // site name, whichever comes first; that empty-name record is consumed too.
        if (header.getVersion() >= 2) {
            readAndCheck(context, in, 0xdeaddddd);
            long sitesSize = context.readUint64(in);
            for (int i = 0; i < sitesSize + 1; i++) {
                PlaceDbProto.PlaceBlockLocProto siteBelData = context.readMessage(in, PlaceDbProto.PlaceBlockLocProto.getDefaultInstance());
                String siteSig = siteBelData.getSiteName().toStringUtf8();
                if (siteSig.length() == 0) {
                    break;
                }
                Site site = device.getSite(siteSig);
                SiteInst lockedInst = null;
                SiteTypeEnum siteType = null;
                String elementName = null;
                BEL element = null;
                // A null-element entry leaves siteType, elementName and element null, so the
                // locked cell has no BEL and no alternate site type.
                if (!siteBelData.getNullElement()) {
                    siteType = SiteTypeEnum.valueOf(nameCodec.getKindStrings().get(ResourceType.SiteType)[siteBelData.getSiteTypeCatId()]);
                    elementName = nameCodec.getKindStrings().get(ResourceType.Element)[siteBelData.getElementCatId()];
                    element = device.getSiteTypeInfo(siteType).getBEL(elementName);
                }

                // A SiteInst from the placement section is reused; otherwise a new one is created
                // on the site, with a null type when the element is null.
                lockedInst = design.getSiteInstFromSite(site);
                if (lockedInst == null) {
                    lockedInst = new SiteInst(siteSig, design, siteType, device.getSite(siteSig));
                }
                lockedInst.setSiteLocked(true);
                // An existing cell on the element is only marked locked; otherwise a "<LOCKED>"
                // placeholder cell takes the BEL.
                Cell cell = lockedInst.getCell(elementName);
                if (cell == null) {
                    cell = new Cell("<LOCKED>", element);
                    cell.setBELFixed(siteBelData.getElementFixed());
                    cell.setNullBEL(siteBelData.getNullElement());
                    lockedInst.addCell(cell);
                }
                cell.setLocked(true);
                // When the file's site type differs from the instance's type, the cell records it
                // as its alternate blocked type.
                if (lockedInst.getSiteTypeEnum() != siteType && siteType != null) {
                    cell.setAltBlockedSiteType(siteType);
                }
            }
            readAndCheck(context, in, 0xdeadeeee);
            long siteNamesSize = context.readUint64(in);
            // Same ending rule as the locked sites: up to siteNamesSize + 1 records, stopping at
            // the first empty name.
            for (int i = 0; i < siteNamesSize + 1; i++) {
                PlaceDbProto.PlaceManualSiteRouteProto siteNameRead = context.readMessage(in, PlaceDbProto.PlaceManualSiteRouteProto.getDefaultInstance());
                String siteName = "";
                if (siteNameRead.getSiteName().size() != 0) {
                    siteName = siteNameRead.getSiteName().toStringUtf8();
                } else {
                    break;
                }

                design.addMarkedSiteName(siteName);

            }
        }
    }

    /**
     * This method will read in the partition pins of nets in the
     * xdef file.
     *
     * @param in - Buffered input stream of xdef file
     * @param context - PhysDbContext used to get device specific data
     * @param design - Design being read into
     * @param nameCodec - Names read from the caches
     */
    protected static void readPartitionPins(BufferedInputStream in, PhysDbContext context, Design design, NameCodec nameCodec) {

        // The summary message frames the section and versions it. Its minimum value must equal the
        // marker, and its maximum value gates the optional sections below: 2 adds pending names, 4
        // placement constraints, 5 timing groups and 6 pblock infos.
        PageListProto.Settings summary = context.readMessage(in, PageListProto.Settings.getDefaultInstance());
        checkEqual(summary.getMinValue(), 0xdeadcccc);
        design.getPartArchive().setMetadataVersion(summary.getMaxValue());
        design.getPartArchive().setMetadataMarker(summary.getMinValue());

        PageListProto.Instruction2 entry;
        List<PartitionPin> ppins = null;
        // Records are read until one of kind NoMoreData. The list is created lazily, so a section
        // holding only the terminator passes null to setPartitionPins.
        do {
            entry = context.readMessage(in, PageListProto.Instruction2.getDefaultInstance());
            if (entry.getKind() != PageListProto.Instruction2.TermKind.NoMoreData) {
                if (ppins == null) {
                    ppins = new ArrayList<>();
                }
                Tile ppTile = null;
                // Tile and wire ids are stored one-based, with 0 meaning absent: sequence 1 picks
                // Tile catalog slot 0. A wire is resolved only when a tile was found; otherwise
                // the wire index stays -1.
                if (entry.getSequence() != 0) {
                    ppTile = design.getDevice().getTile(nameCodec.getKindStrings().get(ResourceType.Tile)[entry.getSequence() - 1]);
                }
                int ppWireIndex = -1;
                if (entry.getLength() != 0 && ppTile != null) {
                    String wireName = nameCodec.getKindStrings().get(ResourceType.Wire)[entry.getLength() - 1];
                    if (wireName != null) {
                        ppWireIndex = ppTile.getWireIndex(wireName);
                    }
                }
                boolean isFixed = entry.getFlagged();
                boolean isWireFixed = entry.getEnabled();
                PartitionPin ppin = new PartitionPin(ppTile, ppWireIndex, isFixed, isWireFixed);
                // InstTerm pins name a cell, a library cell type and a terminal; Terminal pins
                // carry only a terminal name; any other kind aborts the read.
                if (entry.getKind() == PageListProto.Instruction2.TermKind.InstTerm) {
                    String instName = nameCodec.getHierName(entry.getStart());
                    String libCellType = nameCodec.getKindStrings().get(ResourceType.LibCellType)[entry.getEnd()];
                    String instTermName = entry.getExtra().toStringUtf8();
                    ppin.setInstanceName(instName);
                    ppin.setLibCellName(libCellType);
                    ppin.setTerminalName(instTermName);
                } else if (entry.getKind() == PageListProto.Instruction2.TermKind.Terminal) {
                    String pinName = entry.getPayload().toStringUtf8();
                    ppin.setTerminalName(pinName);
                } else {
                    throw new RuntimeException("ERROR: Unrecognized PPType " + entry.getKind() + " while parsing partition pins in XDEF.");
                }
                ppins.add(ppin);
            }
        } while (entry.getKind() != PageListProto.Instruction2.TermKind.NoMoreData);

        design.setPartitionPins(ppins);

        // This section is being used to store net names
        if (summary.getMaxValue() >= 2) {
            // Version 3 and above frame the names section with a raw marker word. Version 2 uses a
            // second Settings message instead, which replaces summary, so the later version checks
            // use that second message's maximum value.
            if (summary.getMaxValue() >= 3) {
                readAndCheck(context, in, 0xdeaddddd);
            } else {
                summary = context.readMessage(in, PageListProto.Settings.getDefaultInstance());
                checkEqual(summary.getMinValue(), 0xdeaddddd);
            }
            PageListProto.PageList list = context.readMessage(in, PageListProto.PageList.getDefaultInstance());
            // Net names are kept, in page order, only when the list's enabled flag is false.
            if (!list.getEnabled()) {
                ArrayList<String> netNames = new ArrayList<String>(list.getPagesCount());
                for (PageListProto.PageList.Page entry2 : list.getPagesList()) {
                    netNames.add(entry2.getContent().toStringUtf8());
                }
                design.setPendingNames(netNames);
            }
        }
        if (summary.getMaxValue() >= 4) {
            readAndCheck(context, in, 0xdeadeeee);
            ArrayList<PlacementConstraint> proxyTerminals = null;
            ProtoMessages.Instruction nprTerm;
            // Same lazy-list loop as the partition pins, ending at NoMoreData, with null passed
            // when no entry was read. Arg1 is the instance name id, Arg2 the library cell type
            // index, and a nonzero Arg3 means fixed.
            do {
                nprTerm = context.readMessage(in, ProtoMessages.Instruction.getDefaultInstance());
                if (nprTerm.getKind() != ProtoMessages.Instruction.Kind.NoMoreData) {
                    if (proxyTerminals == null) {
                        proxyTerminals = new ArrayList<>();
                    }
                    PlacementConstraint pt = new PlacementConstraint();
                    String name = nameCodec.getHierName(nprTerm.getArg1());
                    pt.setInstanceName(name);
                    String terminalName = nprTerm.getPayload().toStringUtf8();
                    pt.setPinName(terminalName);
                    String ptLibCellType = nameCodec.getKindStrings().get(ResourceType.LibCellType)[nprTerm.getArg2()];
                    pt.setLibCellName(ptLibCellType);
                    pt.setFixed(nprTerm.getArg3() != 0);
                    proxyTerminals.add(pt);
                }
            } while (nprTerm.getKind() != ProtoMessages.Instruction.Kind.NoMoreData);
            design.setPlacementConstraints(proxyTerminals);
        }

        if (summary.getMaxValue() >= 5) {
            readAndCheck(context, in, 0xdeadffff);
            ArrayList<TimingGroup> timingGroups = null;
            Protos.Packet portRecord;
            // Timing groups use the packet's limit as the instance name id and its size as the
            // library cell type index; the loop ends at the NoMoreData reason.
            do {
                portRecord = context.readMessage(in, Protos.Packet.getDefaultInstance());
                if (portRecord.getReason() != Protos.Packet.EndReason.NoMoreData) {
                    if (timingGroups == null) {
                        timingGroups = new ArrayList<>();
                    }
                    TimingGroup timingGroup = new TimingGroup();
                    String instName = nameCodec.getHierName(portRecord.getLimit());
                    timingGroup.setInstanceName(instName);
                    String pinName = portRecord.getPayload().toStringUtf8();
                    timingGroup.setPinName(pinName);
                    String libCellType = nameCodec.getKindStrings().get(ResourceType.LibCellType)[portRecord.getSize()];
                    timingGroup.setLibCellName(libCellType);
                    timingGroup.setFixed(portRecord.getEnabled());
                    timingGroups.add(timingGroup);
                }
            } while (portRecord.getReason() != Protos.Packet.EndReason.NoMoreData);
            design.setTimingGroups(timingGroups);
        }

        if (summary.getMaxValue() >= 6) {
            readAndCheck(context, in, 0xdeadbbbb);
            ArrayList<PBlockInfo> constraints = null;
            PageListProto.ChunkInfo constraint;
            // Pblock infos take the instance from the start offset, the pin from the payload key
            // and the cell type from the length; the loop ends at the NoMoreData end reason.
            do {
                constraint = context.readMessage(in, PageListProto.ChunkInfo.getDefaultInstance());
                if (constraint.getEndReason() != PageListProto.ChunkInfo.EndReason.NoMoreData) {
                    if (constraints == null) {
                        constraints = new ArrayList<>();
                    }
                    PBlockInfo info = new PBlockInfo();
                    constraint.getPayloadValue().toStringUtf8();
                    constraint.getPayloadMeta().toStringUtf8();
                    String name = nameCodec.getHierName(constraint.getStartOffset());
                    info.setInstanceName(name);
                    info.setPinName(constraint.getPayloadKey().toStringUtf8());
                    String libCellType = nameCodec.getKindStrings().get(ResourceType.LibCellType)[constraint.getLength()];
                    info.setLibCellName(libCellType);
                    constraints.add(info);
                }
            } while (constraint.getEndReason() != PageListProto.ChunkInfo.EndReason.NoMoreData);
            design.setPblockInfos(constraints);
        }
    }

    /**
     * This method will read in the pulsed latch cells from groups in
     * the xdef file.
     *
     * @param in - Buffered input stream of xdef file
     * @param context - PhysDbContext used to get device specific data
     * @param design - Design being read into
     * @param nameCodec - Names read from the caches
     */
    protected static void readPulsedLatches(BufferedInputStream in, PhysDbContext context, Design design, NameCodec nameCodec) {
        // Reads one status header with the group count; the marker and flag fields are checked or
        // consumed only when present. A zero count returns before any map is set, so the design
        // keeps the constraint values it already had.
        PageListProto.StatusMessage header = context.readMessage(in, PageListProto.StatusMessage.getDefaultInstance());
        int numGroups = header.getCount();

        if (header.hasValueOne()) {
            checkEqual(header.getValueOne(), 0xdeadeeee);

        }
        if (header.hasFlag()) {
            header.getFlag();
        }
        if (numGroups == 0) {
            return;
        }

        // The map is handed to the design before it is filled, so the groups added below are
        // visible through it.
        TreeMap<TileIndex, ArrayList<SiteBEL>> pulsedLatches = new TreeMap<>();
        design.setConstraintValues(pulsedLatches);
        TileIndex key;
        for (int i = 0; i < numGroups; i++) {
            PageListProto.Coordinates value = context.readMessage(in, PageListProto.Coordinates.getDefaultInstance());
            int idx = value.getFirst();
            int numCells = value.getThird();
            key = new TileIndex();
            key.setIndex(value.getSecond());
            // Tile index 0 means no tile and leaves the key's tile null. For an unknown tile name,
            // the group's cell records are still read so the stream stays aligned, and then the
            // group is skipped.
            if (idx != 0) {
                String tileName = nameCodec.getKindStrings().get(ResourceType.Tile)[idx - 1];
                Tile tile = design.getDevice().getTile(tileName);
                key.setTile(tile);
                if (tile == null) {
                    MessageGenerator.briefError("Unrecognized tile " + tileName + " in pulsed latch protobuf, i=" + i);
                    for (int j = 0; j < numCells; j++) {
                        context.readMessage(in, PageListProto.Range.getDefaultInstance());
                    }
                    continue;
                }
            }
            ArrayList<SiteBEL> pulsedLatchCells = null;
            // With a zero cell count the list stays null and the group is stored with a null
            // value.
            if (numCells != 0) {
                pulsedLatchCells = new ArrayList<>(numCells);
            }
            for (int j = 0; j < numCells; j++) {
                SiteBEL pulsedLatchCell = null;
                PageListProto.Range msg = context.readMessage(in, PageListProto.Range.getDefaultInstance());
                Site site = null;
                BEL bel = null;
                // Site and element ids are one-based, with 0 meaning none. A missing site or
                // element is reported, and only that one cell is skipped, after its record has
                // been consumed.
                if (msg.getOffset() != 0) {
                    String siteName = nameCodec.getKindStrings().get(ResourceType.Site)[msg.getOffset() - 1];
                    site = design.getDevice().getSite(siteName);
                    if (site == null) {
                        MessageGenerator.briefError("ERROR: Site" + siteName
                                + " in pulsed latch could not be found in the device " + design.getDevice().getName());
                        continue;
                    }
                }
                if (msg.getLength() != 0) {
                    String elementName = nameCodec.getKindStrings().get(ResourceType.Element)[msg.getLength() - 1];
                    // The element lookup goes through the site, so it needs a site id on the same
                    // record.
                    Device device = site.getTile().getDevice();
                    // The BEL is looked up in the definition of the site's default type.
                    SiteTypeEnum st = device.getSiteTypeInfo(site.getSiteTypeEnum()).getSiteType();
                    bel = device.getSiteTypeInfo(st).getBEL(elementName);
                    if (bel == null) {
                        MessageGenerator.briefError("ERROR: Element" + elementName + " in site " + site.getName() + ", "
                                + " pulsed latch could not be found in the device " + design.getDevice().getName());
                        continue;
                    }
                }
                pulsedLatchCell = new SiteBEL();
                pulsedLatchCell.setSite(site);
                pulsedLatchCell.setBel(bel);
                pulsedLatchCells.add(pulsedLatchCell);
            }
            pulsedLatches.put(key, pulsedLatchCells);
        }
    }

    /**
     * Reads the routing section into PIPs on each net. A version of 0 means the version is read
     * from the text stream, and versions below 3 are reported while the whole section is skipped.
     * Versions above 4 use protobuf framing through context; 3 and 4 use the text tokens, and
     * readNet gets a null context to select that path. The section is a tile-type wire table
     * followed by two groups of nets, separated by markers in the protobuf form.
     */
    protected final void readRouting(BufferedInputStream in, PhysDbContext context, Design module, NameCodec nameCodec,
                                     int version) {
        boolean isProto = false;
        if (version == 0) {
            version = readInt(in);
            if (version < 3) {
                MessageGenerator.briefError("ERROR: Unsupported routing version, design is unrouted.");
                return;
            }
        }

        if (version > 4) {
            isProto = true;
        }

        if (isProto) {
            readAndCheck(context, in, 0xdeadcccc);

        }

        Device device = module.getDevice();
        short[][] wireArrayRouting;
        int tileTypeCount;
        int cnt2;
        if (!isProto) {
            tileTypeCount = readInt(in);
        } else {
            tileTypeCount = context.readUint32(in);
        }

        // One row per device tile type, indexed by each type's base address; rows for tile types
        // the file does not name stay null.
        wireArrayRouting = new short[device.getTileTypeInfos().length][];
        if (isProto) {
            for (int n = 0; n < tileTypeCount; n++) {
                RouterDbProto.TileWires wireSet = context.readMessage(in, RouterDbProto.TileWires.getDefaultInstance());
                // valueOf throws for a tile type name missing from TileTypeEnum; a name the enum
                // knows but the device has no info for is skipped.
                TileTypeEnum te = TileTypeEnum.valueOf(wireSet.getName().toStringUtf8());
                TileTypeInfo info = device.getTileTypeInfo(te);
                if (info == null)
                    continue;
                int index = info.getBaseAddress();
                cnt2 = wireSet.getWireCount();
                wireArrayRouting[index] = new short[cnt2];
                for (int j = 0; j < cnt2; j++) {
                    int wIdx = wireSet.getWire(j);
                    // File wire ids are one-based indices into the Wire catalog.
                    String wireName = nameCodec.getKindStrings().get(ResourceType.Wire)[wIdx - 1];
                    // When the file's j-th wire name equals the device's j-th wire name, position
                    // j maps to itself.
                    if (wireName.equals(info.getWireName(j))) {
                        wireArrayRouting[index][j] = (short) j;
                        continue;
                    }
                    if (info.getWireCount() >= j) {
                        break;
                    } else {
                        Integer wireIdx = info.getWireIndex(wireName);
                        wireArrayRouting[index][j] = wireIdx.shortValue();
                    }
                }
            }
        } else {
            for (int n = 0; n < tileTypeCount; n++) {
                int val = 0;
                // The wire names are read even when the device lacks this tile type, since info is
                // checked only inside the loop, which keeps the token stream aligned.
                String tileTypeStr = readString(in);
                TileTypeEnum te = TileTypeEnum.valueOf(tileTypeStr);
                TileTypeInfo info = device.getTileTypeInfo(te);
                cnt2 = readInt(in);
                if (info != null) {
                    val = info.getBaseAddress();
                    wireArrayRouting[val] = new short[cnt2];
                }
                for (int j = 0; j < cnt2; j++) {
                    String wireName = readString(in);
                    if (info != null) {
                        if (wireName.equals(info.getWireName(j))) {
                            wireArrayRouting[val][j] = (short) j;
                        } else if (info.getWireCount() >= j) {
                            MessageGenerator.briefError("ERROR: Device wire set has changed, routing cannot be loaded.");
                            break;
                        } else {
                            Integer wireIdx = info.getWireIndex(wireName);
                            wireArrayRouting[val][j] = wireIdx.shortValue();
                        }
                    }
                }
            }
        }

        // The header ends with a marker word in the protobuf form and with the string token
        // END_HEADER in the text form.
        if (isProto) {
            readAndCheck(context, in, 0xdeaddddd);
        } else if (!readString(in).equals("END_HEADER")) {
            throw new RuntimeException("ERROR: Problem reading XDEF routing header");
        }

        // sourcePnt starts at 1 and is replaced by a value from the text stream when that form has
        // nets; the protobuf path passes 1 for its first group.
        int sourcePnt = 1;
        int netCount;
        int srcPnt;
        // isSource is cleared after the first readNet call, so only the first net read in this
        // section, in either group, takes the source-specific fields.
        boolean isSource = true;
        if (isProto) {
            netCount = context.readUint32(in);
        } else {
            netCount = readInt(in);
        }

        if (netCount > 0) {
            if (isProto) {
                for (int n = 0; n < netCount; n++) {
                    readNet(in, isSource, 1, module, context, nameCodec);
                    isSource = false;
                }
            } else {
                readInt(in);
                // In the text form a non-empty first group is preceded by two integers, the second
                // of which decides whether each net carries an extra integer field.
                sourcePnt = readInt(in);
                for (int n = 0; n < netCount; n++) {
                    readNet(in, isSource, sourcePnt, module, null, nameCodec);
                    isSource = false;
                }
            }
        }

        if (isProto) {
            readAndCheck(context, in, 0xdeadeeee);
        }

        if (isProto) {
            srcPnt = context.readUint32(in);
        } else {
            srcPnt = readInt(in);
        }

        if (isProto) {
            for (int j = 0; j < srcPnt; j++) {
                readNet(in, isSource, sourcePnt, module, context, nameCodec);
                isSource = false;
            }
            // Two uint32 values are skipped before the closing marker.
            context.readUint32(in);
            context.readUint32(in);
            readAndCheck(context, in, 0xdeadffff);
        } else {
            // When the first group was empty, the two text header integers appear before the
            // second group instead.
            if (netCount == 0 && srcPnt > 0) {
                readInt(in);
                sourcePnt = readInt(in);
            }
            for (int j = 0; j < srcPnt; j++) {
                readNet(in, isSource, sourcePnt, module, null, nameCodec);
                isSource = false;
            }
        }
    }

    /**
     * Maps a 16-bit node code to its node type: each code from 0xfffa to 0xffff names one special
     * type, and any other value, such as 37, is GENERAL, which readNet treats as a PIP ordinal.
     * Example: 0xfffc gives DELAY.
     */
    public static NodeType pipTypeFromCode(int val) {
        NodeType type = NodeType.GENERAL;
        switch (val) {
            case 0xfffc:
                type = NodeType.DELAY;
                break;
            case 0xfffb:
                type = NodeType.STUB;
                break;
            case 0xfffd:
                type = NodeType.LOGICAL_DRIVER;
                break;
            case 0xfffe:
                type = NodeType.GAP;
                break;
            case 0xffff:
                type = NodeType.NULL;
                break;
            case 0xfffa:
                type = NodeType.SPECIAL_INVERTING_ARC;
                break;
        }

        return type;

    }

    /**
     * Reads one net and its route trees, adds the resulting PIPs to it, and records source and
     * sink site pins into the instance maps. A null context selects the text layout; otherwise one
     * protobuf RouteNet is read. Each route tree is a list of nodes, and each node gives a tile, a
     * wire and a flag word whose low 16 bits are a PIP ordinal or a special code. Special types
     * are queued and applied to the next GENERAL PIP, except DELAY, which annotates the last PIP
     * already added.
     */
    private Net readNet(BufferedInputStream in, boolean isSource, int sourcePnt, Design module, PhysDbContext context, NameCodec nameCodec) {
        Net net = null;
        Integer hopCnt = null;
        if (context == null) {
            String name = readString(in);
            // Doubled backslashes in net names become single ones, as in the cache readers.
            name = name.replace("\\\\", "\\");
            net = module.getOrAddNet(name);
            // The text net header is a fixed run of integers consumed only for alignment; extra
            // ones appear when sourcePnt is positive and when this is the first net.
            if (sourcePnt > 0) {
                readInt(in);
            }
            if (isSource) {
                readInt(in);
            }

            readInt(in);
            if (isSource) {
                readInt(in);
                readInt(in);
                readInt(in);
            }

            hopCnt = readInt(in);
            readInt(in);
            if (isSource) {
                readInt(in);
                readInt(in);
            }
        } else {
            RouterDbProto.RouteNet prefNet = context.readMessage(in, RouterDbProto.RouteNet.getDefaultInstance());
            String netName;
            // Special nets use indices 1 to 3 for fixed global names; any other special index
            // aborts the read.
            if (prefNet.getIsSpecial()) {
                switch ((int) prefNet.getNetIndex()) {
                    case 1:
                        netName = "GLOBAL_LOGIC0";
                        break;
                    case 2:
                        netName = "GLOBAL_LOGIC1";
                        break;
                    case 3:
                        netName = "GLOBAL_DUMMY_ROUTE";
                        break;
                    default:
                        throw new RuntimeException("ERROR: Unhandled ProxyNet Type " + prefNet.getNetIndex());
                }
            } else {
                netName = nameCodec.getNetName((int) prefNet.getNetIndex());
            }
            net = module.getOrAddNet(netName);

            // In the protobuf form the hop count is the number of route trees given in the header
            // message.
            hopCnt = context.readMessage(in, RouterDbProto.RouteTreeHeader.getDefaultInstance()).getTreeCount();

        }
        Pair<Net, Integer> netAndCnt = new Pair<>(net, hopCnt);
        net = netAndCnt.getFirst();
        hopCnt = netAndCnt.getSecond();

        PIP pip;
        String tilePinName;
        Tile matchingTile;
        SitePin sitePin;
        // Matched by name, so debugging applies to every net of that name read by any instance.
        boolean isDebug = net.getName().equals(XdefReader.debugNetName);

        TreeMap<String, String> routeCompare = null;

        for (int y = 0; y < hopCnt; y++) {
            int nonVerticalFlag;
            int flag2 = -1;

            if (context == null) {
                nonVerticalFlag = readInt(in);
                flag2 = readInt(in);

                // In the text form only the first tree of the first net carries two extra
                // integers; isSource is cleared after them.
                if (isSource) {
                    readInt(in);
                    readInt(in);
                    isSource = false;
                }
            } else {
                RouterDbProto.RouteTree nodeCnt = context.readMessage(in, RouterDbProto.RouteTree.getDefaultInstance());
                nonVerticalFlag = nodeCnt.getNodeCount();
            }

            // Per-tree state: specialPips queues special types for the next GENERAL PIP, onRoute
            // marks a tree that starts with a logical driver, src holds the tree's source node,
            // and checkIsNull carries bit 27 from a tile-less GAP to the next gap PIP.
            ArrayList<NodeType> specialPips = new ArrayList<>();
            boolean onRoute = false;
            Node src = null;
            boolean checkIsNull = false;

            for (int i = 0; i < nonVerticalFlag; i++) {
                boolean isSrcSwitch = false;
                int encodedData2 = 0;
                int encodedData;
                int index;
                int val2;
                int bitEndNode;

                if (context == null) {
                    encodedData = readInt(in);
                    encodedData2 = readInt(in);
                    // With a positive flag2, a text node is three integers: flag word, wire and
                    // tile index. Otherwise two words pack everything: the tile is the low 22 bits
                    // of the first word, the wire the high 16 bits of the second, and the code its
                    // low 16 bits. Example: a second word of 0x00120005 gives wire 18 and code 5.
                    if (flag2 > 0) {
                        index = readInt(in);
                        val2 = encodedData2;
                        bitEndNode = encodedData & 0xffff;
                        isSrcSwitch = ((encodedData >> 24) & 0x01) == 1;
                    } else {
                        index = encodedData & 0x3fffff;
                        val2 = encodedData2 >>> 16 & 0xffff;
                        bitEndNode = encodedData2 & 0xffff;
                    }
                } else {
                    RouterDbProto.RouteNode pipEntry = context.readMessage(in, RouterDbProto.RouteNode.getDefaultInstance());
                    index = pipEntry.getTile();
                    val2 = pipEntry.getWire();
                    encodedData = pipEntry.getFlags();
                    bitEndNode = encodedData & 0xffff;
                    isSrcSwitch = ((encodedData >> 24) & 0x01) == 1;
                }
                // Bits 25 to 29 of the flag word are independent switch flags; bit 24, the source
                // switch, is decoded only in the three-integer text form and the protobuf form.
                boolean inverting = ((encodedData >> 29) & 0x01) == 1;
                boolean pipIsFixed = ((encodedData >> 28) & 0x01) == 1;
                boolean isInvBufInv = ((encodedData >> 27) & 0x01) == 1;
                boolean isSrcInvBuf = ((encodedData >> 26) & 0x01) == 1;
                boolean isSrcBufInv = ((encodedData >> 25) & 0x01) == 1;

                // A tile index of 0x3fffff, all 22 bits set, means no tile; the wire name is then
                // null and the node can add no GENERAL PIP.
                if (index == 0x3fffff) {
                    matchingTile = null;
                    tilePinName = null;
                } else {
                    matchingTile = module.getDevice().getTile(index);
                    tilePinName = matchingTile == null ? null : matchingTile.getWireName(val2);
                }

                if (isDebug) {
                    String wireStr = (matchingTile == null) ? "NoTile" : matchingTile.getName();
                    String pinStr = (tilePinName == null) ? "NoWire" : tilePinName;
                    StringBuilder pipInfo = new StringBuilder();
                    char[] switchInfo = new char[6];

                    switchInfo[0] = (isSrcBufInv & isInvBufInv) ? '[' : ' ';
                    switchInfo[1] = (isInvBufInv) ? '{' : ' ';
                    switchInfo[2] = (pipIsFixed) ? '*' : ' ';
                    switchInfo[3] = (inverting) ? '!' : ' ';
                    switchInfo[4] = (isSrcInvBuf) ? '}' : ' ';
                    switchInfo[5] = (isSrcBufInv & isSrcInvBuf) ? ']' : ' ';

                    NodeType pipType = pipTypeFromCode(bitEndNode);
                    String pipName = pipType.name();
                    if (pipName.equals("DELAY"))
                        pipInfo.append("DelayIndex=" + val2);

                    if (routeCompare == null) {
                        routeCompare = new TreeMap<>();
                    }
                    if (routeDebugInfo == null) {
                        routeDebugInfo = new TreeMap<>();
                    }
                    // Debugging pip info
                    String key = (((isSrcSwitch) ? "(CS) " : "") + wireStr + "/" + pinStr);
                    // Each debug line shows both raw words in hex, the six switch markers, the
                    // code and its type name, and for DELAY nodes the delay index.
                    String value = String.format("[w1:%8x][w2:%8x] %s (%5d) %s %s", encodedData, encodedData2, new String(switchInfo), bitEndNode, pipName, pipInfo.toString());
                    System.out.println(value + " " + key);

                    routeCompare.put(key, value);
                }

                // The first pip may be a logical driver, so the second node can be the source as well
                if ((i == 0 || (i == 1 && onRoute))
                        && matchingTile != null) {
                    // The source node is kept in src, and an output site pin found on it is
                    // recorded as driving this net, replacing any earlier net on that pin; with
                    // onRoute set, the second node overwrites the first as src.
                    src = new Node(matchingTile, val2);
                    sitePin = src.getSitePin();
                    // Save off the source site pins to connect later
                    if (sitePin != null && !sitePin.isInput()) {
                        sitePinNets.put(sitePin, net);
                    }
                }

                NodeType curPipType = pipTypeFromCode(bitEndNode);
                if (i == 0 && (curPipType == NodeType.LOGICAL_DRIVER)) {
                    onRoute = true;
                }

                // Worked example of the ordinal: with code 3 and two usable PIPs on the first wire
                // (ordinals 0 and 1), the second usable PIP on the next wire is chosen. Wires are
                // visited in getWiresInNode order, and if no PIP reaches the ordinal nothing is
                // added.
                if (curPipType == NodeType.GENERAL && matchingTile != null) {
                    int wireIndex2 = -1;
                    RouteNode node = new RouteNode(matchingTile, val2);
                    // Find the enabled backward pip of the node whose running count matches the code
                    Wire[] wires = node.getWiresInNode();
                    wireLoop:
                    for (Wire w : wires) {
                        TilePip[] pips = w.getTile().getBackwardTilePIPs(w.getWireIndex());
                        for (TilePip p : pips) {
                            if (!p.isSkipped() && ++wireIndex2 == bitEndNode) {
                                pip = new PIP(w, p, false);
                                pip.setArcInverted(inverting);
                                pip.setIsPIPFixed(pipIsFixed);
                                pip.setSpecialInvertingFlag(isSrcSwitch);
                                // Queued special types are applied in order to the PIP just found,
                                // then the queue is cleared. For a queued STUB with bit 27 set,
                                // where the PIP's start wire, or for a bidirectional PIP its end
                                // or node wire, equals this node's wire, the end wire first moves
                                // to the start and the end becomes 0x3ffff. A gap flag is dropped
                                // while the PIP still has an end wire.
                                if (!specialPips.isEmpty()) {
                                    for (NodeType type : specialPips) {
                                        if (type == NodeType.STUB
                                                && ((pip.getStartWireIndex() == val2) ||
                                                (pip.isBidirectional() &&
                                                        ((pip.getEndWireIndex() == val2) ||
                                                                node.getWire() == val2)))
                                                && isInvBufInv) {
                                            pip.setStartWireData(pip.getEndWireIndex());
                                            pip.setEndWireData(0x3ffff);
                                        }
                                        pip.applyArcType(type);
                                    }
                                    if (pip.isGapFlag() && (!pip.isEndWireNull())) {
                                        pip.setGapFlag(false);
                                    }
                                    specialPips.clear();
                                }
                                net.addPIP(pip);
                                break wireLoop;
                            }
                        }
                    }
                    matchingTile.getWireName(val2);
                    // Any node after the first that lands on an input site pin adds this net to
                    // that pin's loads.
                    if (i != 0 && matchingTile != null) {
                        Node node2 = new Node(matchingTile, val2);
                        SitePin p2 = node2.getSitePin();
                        if (p2 != null && p2.isInput()) {
                            sitePinLoads.computeIfAbsent(p2, (p) -> new ArrayList<>(1)).add(net);
                        }
                    }

                } else {
                    // A NULL node with a tile records its output site pin as a source. If the last
                    // queued type is STUB it becomes START_STUB; if it is GAP, a gap PIP with a
                    // null end wire is added here and the node itself is not queued.
                    if (curPipType == NodeType.NULL && matchingTile != null) {
                        Node alternateNode = new Node(matchingTile, val2);
                        sitePin = alternateNode.getSitePin();
                        if (sitePin != null && !sitePin.isInput()) {
                            sitePinNets.put(sitePin, net);
                        }

                        if (specialPips.size() > 0) {
                            int last = specialPips.size() - 1;
                            // A stub right before a null becomes a start stub
                            if (specialPips.get(last) == NodeType.STUB) {
                                specialPips.set(last, NodeType.START_STUB);
                            } else if (specialPips.get(last) == NodeType.GAP) {
                                pip = new PIP(matchingTile, val2, PIP.NULL_END_WIRE_IDX);
                                pip.setGapFlag(true);
                                net.addPIP(pip);
                                if (isSrcInvBuf) {
                                    pip.setInvertedFlag();
                                }
                                if (checkIsNull) {
                                    pip.setNullFlag();
                                }
                                checkIsNull = false;
                                net.setHasGapRouting(true);
                                continue;
                            }
                        }
                    }
                    // A GAP node with a tile adds its own gap PIP with a null end wire. At the
                    // second node, after a queued NULL, a loopback PIP on the source wire is added
                    // first and src is cleared. Bit 26 marks the gap PIP inverted, and bit 27 or a
                    // carried checkIsNull sets its null flag.
                    if (curPipType == NodeType.GAP) {
                        if (matchingTile != null) {
                            if (i == 1 && src != null) {
                                if (specialPips.size() > 0 && specialPips.get(specialPips.size() - 1) == NodeType.NULL) {
                                    pip = new PIP(src.getTile(), src.getWireIndex(), PIP.NULL_END_WIRE_IDX);
                                    pip.setLoopbackFlag();
                                    net.addPIP(pip);
                                }
                                src = null;
                            }
                            pip = new PIP(matchingTile, val2, PIP.NULL_END_WIRE_IDX);

                            pip.setGapFlag(true);
                            net.addPIP(pip);
                            if (isSrcInvBuf) {
                                pip.setInvertedFlag();
                            }
                            if (checkIsNull || isInvBufInv) {
                                pip.setNullFlag();
                            }
                            checkIsNull = false;
                            continue;
                        }
                        // A tile-less GAP only remembers bit 27 for the next gap PIP and is then
                        // queued like the other special types.
                        checkIsNull = isInvBufInv;
                    }
                    // A DELAY node puts its wire value on the most recently added PIP of the net
                    // as the delay index, so it must follow at least one PIP of this net;
                    // otherwise get(-1) throws.
                    if (curPipType == NodeType.DELAY) {
                        int pipLen = net.getPIPs().size();
                        pip = net.getPIPs().get(pipLen - 1);
                        pip.setDelayIndex(val2);
                        pip.setDelayFlag();
                    } else {
                        specialPips.add(curPipType);
                    }

                }
            }
        }
        if (isDebug) {
            for (PIP p : net.getPIPs()) {
                StringBuilder flags = new StringBuilder();
                if (p.isStub())
                    flags.append(" isStub");
                if (p.isDelayFlag())
                    flags.append(" isDelayArc, index=" + p.getDelayIndex());
                if (p.isLogicalDriver())
                    flags.append(" isLogicalDriver");
                if (p.isGapFlag())
                    flags.append(" isGap");
                if (p.isNullFlag())
                    flags.append(" isNull");
                if (p.isArcInverted())
                    flags.append(" isInverted");
                if (p.isPIPFixed())
                    flags.append(" isFixed");
                if (p.isStartStub())
                    flags.append(" isStartStub");
            }
            // The per-node entries gathered for this net are stored under its name, replacing any
            // earlier entry for that name.
            routeDebugInfo.put(net.getName(), routeCompare);
        }
        ((ArrayList<PIP>) net.getPIPs()).trimToSize();
        return net;
    }

    /**
     * Turns the pins collected by readNet into SitePinInsts: each recorded source pin is added to
     * its net, and each sink pin to at most one net. It must run after all nets are read, since
     * both maps are complete only then.
     */
    protected final void connectSitePins(Design module) {
        // Propagate nets to source site pins
        for (Map.Entry<SitePin, Net> e : sitePinNets.entrySet()) {
            SitePin sp = e.getKey();
            Net net = e.getValue();
            String pinName = sp.getPinName();
            SiteInst si = module.getSiteInstFromSite(sp.getSite());
            if (si != null) {
                SiteTypeEnum aliasedSiteType = si.getSiteTypeEnum();
                // When the placed site type differs from the site's default type, the pin name is
                // translated through the placed type's alias table.
                if (aliasedSiteType != null) {
                    if (sp.getSite().getSiteTypeEnum() != aliasedSiteType) {
                        pinName = module.getDevice().getSiteTypeInfo(aliasedSiteType).getPinAlias(pinName);
                    }
                }
            } else if (net.isStaticNet()) {
                // A static net driving a pin on an unplaced site gets a new SiteInst named
                // STATIC_SOURCE_ plus the site name; other nets on unplaced sites get no pin.
                Site site = sp.getSite();
                si = new SiteInst("STATIC_SOURCE_" + site.getName(), module, site.getSiteTypeEnum(), site);
                module.addSiteInst(si);
            }
            if (si != null) {
                // The pin is an output whenever the device pin is not an input.
                net.addPin(new SitePinInst(!sp.isInput(), pinName, si), false);
            }
        }

        // Propagate nets to sink site pins, the first matching net gets the pin
        for (Map.Entry<SitePin, List<Net>> e : sitePinLoads.entrySet()) {
            SitePin sp = e.getKey();
            SiteInst si = module.getSiteInstFromSite(sp.getSite());
            if (si != null) {
                SiteTypeEnum aliasedSiteType = si.getSiteTypeEnum();
                if (aliasedSiteType != null) {
                    if (sp.getSite().getSiteTypeEnum() != aliasedSiteType) {
                        String newPin = module.getDevice().getSiteTypeInfo(si.getSiteTypeEnum()).getPinAlias(sp.getPinName());
                        if (!newPin.equals(sp.getPinName())) {
                            // The alias is written back onto the SitePin key itself, so later uses
                            // of that key see the translated name.
                            sp.setPinName(newPin);
                        }
                    }
                }
                // The site's own wire-to-net map, keyed by the pin name, decides which collected
                // net gets the pin: the first one equal to it, or the first static net when the
                // site net is static too. Sinks on unplaced sites are dropped.
                Net siteNet = si.getSiteWireToNetMap().get(sp.getPinName());
                for (Net net : e.getValue()) {
                    if (siteNet != null && (siteNet.equals(net) || siteNet.isStaticNet() && net.isStaticNet())) {
                        net.addPin(new SitePinInst(false, sp.getPinName(), si), false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Copies the stream to a temporary file in the working directory, named with a process and
     * host id, so the reader can seek by file position, and then reads from that file. The file is
     * deleted in finally even when reading fails, and a failed delete is only printed. Files.copy
     * fails if a file of that name already exists.
     */
    public final Design readDesign(Design design, InputStream in, CodePerfTracker CPT) {
        // Copy InputStream to temporary file
        String tmpFileName = ".temp_xdef_" + FileTools.getUniqueProcessAndHostID() + ".xdef";
        Path tmpPath = FileSystems.getDefault().getPath(tmpFileName);

        try {
            Files.copy(in, tmpPath);
            readDesignFile(design, tmpPath.toString(), CPT);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                Files.delete(tmpPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return design;
    }

    /**
     * Reads the file in its stored order: body header, name caches from the catalog offset,
     * placement, partition pins, pulsed latches for versions above 12, and routing only for routed
     * designs, followed by connectSitePins. Each stage is timed through the tracker, and stop is
     * given a name only in parallel mode.
     */
    private Design readDesignFile(Design design, String xdefName, CodePerfTracker CPT) {
        CPT.start("Read XDEF Header", ParallelismTools.getParallel());
        try (FileInputStream fis = new FileInputStream(xdefName);
             BufferedInputStream in = new BufferedInputStream(fis);) {

            FileChannel fileChannel = fis.getChannel();
            PhysDbContext context = new PhysDbContext();
            NameCodec nameCodec = null;
            PartArchive header = readDesignBody(in, context);
            design.setPartArchive(header);

            // The caches are read from the offset given in the header, then the position is restored
            long offset = fileChannel.position();
            // The channel position covers everything the buffered stream has already pulled from
            // the file, so restoring it after the cache read lets in go on from its own buffer and
            // then from where the file was left.
            fileChannel.position(header.getCatalogsOffset());
            // This second buffer is never closed, since closing a BufferedInputStream also closes
            // the file stream that in still uses.
            BufferedInputStream cacheIn = new BufferedInputStream(fis);
            nameCodec = readCaches(cacheIn, context);
            fileChannel.position(offset);

            CPT.stop(ParallelismTools.getParallel() ? "Read XDEF Header" : null);

            CPT.start("Read XDEF Placement", ParallelismTools.getParallel());

            readPlacement(in, context, nameCodec, design);

            readPartitionPins(in, context, design, nameCodec);

            if (header.getXdefVersion() > 12) {
                readPulsedLatches(in, context, design, nameCodec);
            }
            CPT.stop(ParallelismTools.getParallel() ? "Read XDEF Placement" : null);

            {
                CPT.start("Read XDEF Routing", ParallelismTools.getParallel());
                // Pins are connected right after routing, since connectSitePins relies on the maps
                // readRouting fills; unrouted designs get neither step.
                if (header.isRouted()) {
                    readRouting(in, context, design, nameCodec, 0);
                    connectSitePins(design);
                }
                CPT.stop(ParallelismTools.getParallel() ? "Read XDEF Routing" : null);
            }
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return design;
    }
}
