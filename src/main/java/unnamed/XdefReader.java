package unnamed;

import com.ellarel.rapidwright.design.AltPinMapping;
import com.ellarel.rapidwright.design.Cell;
import com.ellarel.rapidwright.design.Design;
import com.ellarel.rapidwright.design.Net;
import com.ellarel.rapidwright.design.PartitionPin;
import com.ellarel.rapidwright.design.SiteInst;
import com.ellarel.rapidwright.design.SitePinInst;
import com.ellarel.rapidwright.design.d;
import com.ellarel.rapidwright.design.g;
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
import com.ellarel.rapidwright.device.f;
import com.ellarel.rapidwright.device.i;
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

    private byte[] buffer;
    private Map<SitePin, Net> sitePinNets;
    private Map<SitePin, List<Net>> sitePinLoads;

    public static String debugNetName = null;

    protected static TreeMap<String, TreeMap<String, String>> routeDebugInfo;

    /**
     * The only constructor.
     */
    public XdefReader() {
        sitePinNets = new HashMap<>();
        sitePinLoads = new HashMap<>();
        buffer = new byte[32];
    }

    private static void checkEqual(int goldValue, int value) {
        if (goldValue != value) {
            throw new RuntimeException("ERROR Reading XDEF file, appears corrupt.");
        }
    }

    protected static void readAndCheck(PhysDbContext context, BufferedInputStream in, int checkValue) {
        checkEqual(context.readNumberToken(in), checkValue);
    }

    private com.ellarel.rapidwright.design.c readDesignHeader(BufferedInputStream in) {
        com.ellarel.rapidwright.design.c header = new com.ellarel.rapidwright.design.c();
        header.a(readString(in));
        header.a(readInt(in));
        header.b(readInt(in));
        header.c(readInt(in));
        header.d(readInt(in));
        header.b(readString(in));
        header.a((readInt(in) != 0));
        header.e(readInt(in));
        header.c(readString(in));
        header.d(readString(in));
        header.e(readString(in));

        readInt(in);
        readInt(in);
        int numStrings = readInt(in);
        if (!hasAvailable(in, numStrings)) {
            throw new RuntimeException("ERROR Reading XDEF file, appears corrupt.");
        }
        header.f(numStrings);

        // Three values that are read but not kept
        for (int i = 0; i < 3; i++) {
            readInt(in);
        }
        {
            int[] firstIds = new int[numStrings];
            int[] secondIds = new int[numStrings];
            int[] thirdIds = new int[numStrings];
            String[] names = new String[numStrings];

            for (int i = 0; i < numStrings; i++) {
                firstIds[i] = readInt(in);
                secondIds[i] = readInt(in);
                thirdIds[i] = readInt(in);
                names[i] = readString(in);
            }
            header.a(firstIds);
            header.b(secondIds);
            header.c(thirdIds);
            header.a(names);

        }
        long cksm = Long.parseUnsignedLong(readNumberToken(in));
        header.c(cksm);

        int trailer = readInt(in);
        header.g(trailer);
        return header;
    }

    private String readString(BufferedInputStream in) {
        int stringSize = readInt(in);
        if (stringSize < 0 || !hasAvailable(in, stringSize + 1L)) {
            throw new RuntimeException("ERROR Reading XDEF file, appears corrupt.");
        }
        byte[] nameBuffer = new byte[stringSize + 1];

        try {
            in.read(nameBuffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String(nameBuffer, 1, stringSize);
    }

    private int readInt(BufferedInputStream in) {

        return Integer.parseInt(readNumberToken(in));
    }

    private static boolean hasAvailable(BufferedInputStream in, long size) {
        try {
            return size >= 0 && size <= in.available();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private String readNumberToken(BufferedInputStream in) {
        in.mark(32);
        int start = 0;
        int i = 0;

        try {
            in.read(buffer);
            in.reset();
            if (buffer[0] == ' ') {
                start = 1;
                i = 1;
            }
            // Check if these next numbers are 0 through 9
            while (i < buffer.length && (('0' <= buffer[i] && buffer[i] <= '9') || buffer[i] == '-')) {
                i++;
            }
            in.skip(i);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new String(buffer, start, i - start);
    }

    /**
     * This method will read in .xdef file header.
     *
     * @param in - Buffered input stream of xdef file
     * @param context - PhysDbContext used to get device specific data
     */
    private com.ellarel.rapidwright.design.c readDesignBody(BufferedInputStream in, PhysDbContext context) {
        com.ellarel.rapidwright.design.c header = null;
        byte[] sigBuffer = new byte[29];
        try {
            in.read(sigBuffer);

            if (!Arrays.equals(sigBuffer, "Ellarel_Design_Exchange_Format".getBytes())) {
                System.out.println(Arrays.toString(sigBuffer) + " " +
                        Arrays.toString("Ellarel_Design_Exchange_Format".getBytes()));
                throw new RuntimeException("ERROR: Couldn't read XDEF file!");
            }
            header = readDesignHeader(in);
            PageListProto.LongRange msg = context.readMessage(in, PageListProto.LongRange.getDefaultInstance());
            header.a(msg.getSiteCount());
            header.b(msg.getInstCount());

            if (header.d() <= 9) {
                throw new RuntimeException("ERROR: This version of XDEF is not supported!");
            } else if (header.d() > 11) {
                readDesignFlags(in, context, header);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return header;
    }

    protected static void readDesignFlags(BufferedInputStream in, PhysDbContext context, com.ellarel.rapidwright.design.c header) {
        // Added in version 12
        PageListProto.PageSizeRequest flags = context.readMessage(in, PageListProto.PageSizeRequest.getDefaultInstance());
        header.b(flags.getFlagValue() != 0);
    }

    /**
     * This method will read in the new netlist name cache.
     *
     * @param in - Buffered input stream of xdef file
     * @param context - PhysDbContext used to get device specific data
     * @param nameCodec - Receives the names that are read
     */
    protected static void readNetlistNameCache(BufferedInputStream in, PhysDbContext context, NameCodec nameCodec) {
        nameCodec.setKindIndexMaps(new HashMap<ResourceType, Map<String, Integer>>());
        nameCodec.setKindStrings(new HashMap<ResourceType, String[]>());
        NetlistNameCacheProto.NetlistNameCacheHeader netlistNameHeader = context.readMessage(in, NetlistNameCacheProto.NetlistNameCacheHeader.getDefaultInstance());
        if (netlistNameHeader.getMarker() != 0xbadf00d5) {
            throw new RuntimeException("ERROR: Incorrect file type, expecting New Netlist Name Cache.");
        }
        if (netlistNameHeader.getVersion() > 1) {
            throw new RuntimeException("ERROR: New Netlist Name Cache version is newer than this reader supports.");
        }

        // Next token should a regular catalog header for netlist
        ProtoUtilIO.NameCatalogHeader catalogHeader = context.readMessage(in, ProtoUtilIO.NameCatalogHeader.getDefaultInstance());
        if (!"netlist".equals(catalogHeader.getSignature().toStringUtf8())) {
            throw new RuntimeException("ERROR: Could not read catalog netlist, found " + catalogHeader.getSignature());
        }

        // Read cell names
        int numStrings = catalogHeader.getStringCount();
        String[] strings = new String[numStrings + 1];
        nameCodec.setStrings(strings);
        for (int i = 0; i < numStrings; i++) {
            // Regular catalog index entry
            ProtoUtilIO.NameCatalogEntry stringEntry = context.readMessage(in, ProtoUtilIO.NameCatalogEntry.getDefaultInstance());
            strings[stringEntry.getIndex()] = stringEntry.getValue().toStringUtf8();
        }

        // Read reserved entry table
        NetlistNameCacheProto.ReservedTable reservedTable = context.readMessage(in, NetlistNameCacheProto.ReservedTable.getDefaultInstance());
        if (reservedTable.getMarker() != 0xbabeab1e) {
            throw new RuntimeException("ERROR: Encountered corrupt data while reading reserved table in new netlist name cache.");
        }

        int reservedTableSize = reservedTable.getMaxSizeOfReservedPtrTable();
        int actualReservedTableSize = reservedTable.getActualSizeOfReservedPtrTable();

        if (actualReservedTableSize > 10) {
            throw new RuntimeException("ERROR: Problem encountered while reading reserved table in new netlist name cache.");
        }

        Map<Integer, Integer> reservedCellMap = new HashMap<>(actualReservedTableSize);
        for (int i = 0; i < actualReservedTableSize; i++) {
            NetlistNameCacheProto.ReservedTableEntry entry = context.readMessage(in, NetlistNameCacheProto.ReservedTableEntry.getDefaultInstance());
            if (entry.getFakePtr() >= reservedTableSize || entry.getFakePtr() >= actualReservedTableSize) {
                throw new RuntimeException("ERROR: Address out of range in reserved table entry of new netlist name cache");
            }
            reservedCellMap.put((int) entry.getFakePtr(), (int) entry.getNameRepoId());
        }

        nameCodec.setHierNodes(readNetlistNodes(context, in, reservedTableSize));
        nameCodec.setNetNodes(readNetlistNodes(context, in, reservedTableSize));

        nameCodec.setNameCache(new ArrayList<String>(Collections.nCopies(nameCodec.getNetNodes().length, null)));
        nameCodec.setHierNameCache(new ArrayList<String>(Collections.nCopies(nameCodec.getHierNodes().length, null)));

        // Process reserved table
        for (Map.Entry<Integer, Integer> e : reservedCellMap.entrySet()) {
            nameCodec.getHierNodes()[e.getKey()] = e.getValue();

        }

    }

    private static long[] readNetlistNodes(PhysDbContext context, BufferedInputStream in, int reservedTableSize) {
        NetlistNameCacheProto.NetlistNameCacheNetListObject nodeName = context.readMessage(in, NetlistNameCacheProto.NetlistNameCacheNetListObject.getDefaultInstance());
        if (nodeName.getMarker() != 0x1257a2ce) {
            throw new RuntimeException("ERROR: Encountered corrupt data while reading instances/nets in new netlist name cache.");
        }
        // Count of cells or nets
        long count = nodeName.getCount();
        assert (count < Integer.MAX_VALUE);
        long[] nodes = new long[(int) count + reservedTableSize];
        for (long i = 0; i < count; i++) {
            NetlistNameCacheProto.NetlistNameData node = context.readMessage(in, NetlistNameCacheProto.NetlistNameData.getDefaultInstance());
            if (node.getNetlistCacheId() == 0 || node.getNetlistCacheId() >= reservedTableSize) {
                int id = (int) node.getNetlistCacheId();
                long repoIdParentId = node.getNetlistCacheParentId();
                long repoIdNameRepoId = node.getNameRepoId();
                assert (id >= 0 && repoIdParentId < Integer.MAX_VALUE && repoIdNameRepoId < Integer.MAX_VALUE);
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
        int magic = context.readNumberToken(in);
        if (magic == 0xdead2222) {
            context.readMessage(in, CatalogProto.XdefCacheFlagsMsg.getDefaultInstance());
            checkEqual(context.readNumberToken(in), 0xdeadcccc);
        } else if (magic != 0xdeadaaaa) {
            throw new RuntimeException("ERROR: Corrupted file when reading XDEFCache Header");
        }

        ProtoUtilIO.NameCatalogEntry indexEntry;

        int hierSize = context.readNumberToken(in);
        ArrayList<String> hierNames = new ArrayList<String>();
        hierNames.addAll(Collections.nCopies(hierSize + 4, null));
        nameCodec.setHierNameCache(hierNames);
        for (int i = 0; i < hierSize; i++) {
            indexEntry = context.readMessage(in, ProtoUtilIO.NameCatalogEntry.getDefaultInstance());
            // A \\ read from the file is replaced with \
            String name = indexEntry.getValue().toStringUtf8().replace("\\\\", "\\");
            hierNames.set(indexEntry.getIndex(), name);
        }
        hierNames.set(1, "GLOBAL_LOGIC0");
        hierNames.set(2, "GLOBAL_LOGIC1");
        hierNames.set(3, "GLOBAL_USEDNET");

        checkEqual(context.readNumberToken(in), 0xdeadbbbb);

        int netSize = context.readNumberToken(in);
        ArrayList<String> netChildNames = new ArrayList<String>();
        netChildNames.addAll(Collections.nCopies(netSize + 4, null));
        nameCodec.setNameCache(netChildNames);
        for (int i = 0; i < netSize; i++) {
            indexEntry = context.readMessage(in, ProtoUtilIO.NameCatalogEntry.getDefaultInstance());
            // A \\ read from the file is replaced with \
            String name = indexEntry.getValue().toStringUtf8().replace("\\\\", "\\");
            netChildNames.set(indexEntry.getIndex(), name);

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
        ProtoUtilIO.DeviceCacheHeader catalogHeader = context.readMessage(in, ProtoUtilIO.DeviceCacheHeader.getDefaultInstance());

        checkEqual(catalogHeader.getMarker(), 0xdead1111);

        Map<ResourceType, String[]> itemsMap = new EnumMap<>(ResourceType.class);
        nameCodec.setKindStrings(itemsMap);
        for (ResourceType type : ResourceType.values()) {
            if (type == ResourceType.Site && catalogHeader.getVersion() < 2) {
                // Not available until version 2
                continue;
            }
            ProtoUtilIO.NameCatalogHeader entry = context.readMessage(in, ProtoUtilIO.NameCatalogHeader.getDefaultInstance());
            ResourceType otherType = ResourceType.valueOf(entry.getSignature().toStringUtf8());

            if (type != otherType) {
                throw new RuntimeException("ERROR: Device catalog entries out of order");
            }

            int size = entry.getStringCount();
            String[] strings = new String[size + 1];
            for (int i = 0; i < size; i++) {
                ProtoUtilIO.NameCatalogEntry stringEntry = context.readMessage(in, ProtoUtilIO.NameCatalogEntry.getDefaultInstance());
                strings[stringEntry.getIndex()] = stringEntry.getValue().toStringUtf8();
            }

            itemsMap.put(otherType, strings);
        }
    }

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
        Device device = design.getDevice();
        PlaceDbProto.PlaceDbHeader header = context.readMessage(in, PlaceDbProto.PlaceDbHeader.getDefaultInstance());
        checkEqual(header.getMarker(), 0xdead0000);

        PlaceDbProto.PlaceDbSitesHeader placeHeader = context.readMessage(in, PlaceDbProto.PlaceDbSitesHeader.getDefaultInstance());
        long numSites = placeHeader.getNumSites();
        for (int siteIndx = 0; siteIndx < numSites; siteIndx++) {
            PlaceDbProto.PlaceDbSiteContentHeader siteContentHeader = context.readMessage(in, PlaceDbProto.PlaceDbSiteContentHeader.getDefaultInstance());
            checkEqual(siteContentHeader.getSignature(), 0xdead3333);

            Site site = device.getSite(siteContentHeader.getSiteName().toStringUtf8());
            int siteTypeIdx = siteContentHeader.getSiteTypeCatId();
            String siteTypeName = nameCodec.getKindStrings().get(ResourceType.SiteType)[siteTypeIdx];
            SiteInst siteInst = new SiteInst(site.getName(), design, SiteTypeEnum.valueOf(siteTypeName), site);

            f siteDef = device.a(siteInst.getSiteTypeEnum());
            context.readNumberToken(in);
            context.readNumberToken(in);
            readAndCheck(context, in, 0xdead4444);
            long numCellGroups = context.readLongToken(in);
            for (int i = 0; i < numCellGroups; i++) {
                int elementIndex = context.readNumberToken(in);
                long numCells = context.readLongToken(in);
                if (numCells > 1) {
                    String msg = "WARNING: Multiple cells placed on the same BEL.  This is not currently supported in RapidWright.";
                    MessageGenerator.briefError(msg);
                }

                readAndCheck(context, in, 0xdead5555);
                String elementName = nameCodec.getKindStrings().get(ResourceType.Element)[elementIndex];
                BEL bel = siteDef.a_15(elementName);
                Cell cell = null;
                for (int j = 0; j < numCells; j++) {
                    PlaceDbProto.PlaceSiteContentsInstProto terminal = context.readMessage(in, PlaceDbProto.PlaceSiteContentsInstProto.getDefaultInstance());

                    int idx = (int) terminal.getTerminalName();
                    int cellTypeIdx = terminal.getElementCatId();
                    String terminalName = nameCodec.getName(idx);
                    cell = new Cell(terminalName, bel);
                    String cellType = nameCodec.getKindStrings().get(ResourceType.LibCellType)[cellTypeIdx];
                    cell.setType(cellType);
                    cell.setBELFixed(terminal.isElementFixed());
                    cell.setSiteFixed(terminal.isSiteFixed());
                    siteInst.addCell(cell);
                }

                readAndCheck(context, in, 0xdead6666);
                int numPins = context.readNumberToken(in);
                // Read all the pins
                for (int p = 0; p < numPins; p++) {
                    int pinIndex = context.readNumberToken(in);
                    String pinName = nameCodec.getKindStrings().get(ResourceType.ElementPin)[pinIndex];
                    long numMappings = context.readLongToken(in);

                    for (int m = 0; m < numMappings; m++) {
                        PlaceDbProto.PlaceSiteContentsInstTermProto mapping = context.readMessage(in, PlaceDbProto.PlaceSiteContentsInstTermProto.getDefaultInstance());
                        int idx = (int) mapping.getSiteName();
                        // Values below 4 are reserved entries
                        boolean isAlt = idx < 4;
                        // If there is no cell, create it
                        if (cell == null) {
                            if (isAlt) {
                                MessageGenerator.briefError("ERROR: Unhandled special case");
                            }

                            String cellName = nameCodec.getName(idx);
                            int cellTypeIdx = mapping.getElementCatId();
                            String type = nameCodec.getKindStrings().get(ResourceType.LibCellType)[cellTypeIdx];
                            cell = new Cell(cellName, bel);
                            cell.setRoutethru(true);
                            cell.setType(type);
                            cell.setSiteInst(siteInst);
                            siteInst.getCellMap().put(bel.getName(), cell);

                        }

                        if (mapping.getSiteTypeCatId() > 0 && mapping.isSiteFixed()) {
                            cell.fixPin(pinName);
                        }

                        String instName = mapping.getElementFixedName().toStringUtf8();
                        if (isAlt) {
                            instName = nameCodec.getNetName(idx);
                        }
                        if (cell.getLogicalPinMapping(pinName) != null) {
                            AltPinMapping altMapping = new AltPinMapping();
                            altMapping.setLogicalName(instName);
                            altMapping.setAltCellName(nameCodec.getName(idx));
                            altMapping.setAltCellType(nameCodec.getKindStrings().get(ResourceType.LibCellType)[mapping.getElementCatId()]);
                            cell.addAltPinMapping(pinName, altMapping);
                        } else {
                            cell.addPinMapping(pinName, instName);
                        }
                    }
                }
            }
            context.readNumberToken(in);
            context.readNumberToken(in);
            readAndCheck(context, in, 0xdead7777);

            int cfgPipCount = context.readNumberToken(in);
            for (int i = 0; i < cfgPipCount; i++) {
                PlaceDbProto.PlaceSiteContentsCfgPipProto pip = context.readMessage(in, PlaceDbProto.PlaceSiteContentsCfgPipProto.getDefaultInstance());
                int elementCatId = pip.getElementCatId();
                int fromPinCat = pip.getFromPinCatId();
                pip.getToPinCatId();
                SitePIPStatus status = SitePIPStatus.values[pip.getState()];
                if (status != SitePIPStatus.OFF) {
                    String elementName = nameCodec.getKindStrings().get(ResourceType.Element)[elementCatId];
                    String fromPinName = nameCodec.getKindStrings().get(ResourceType.ElementPin)[fromPinCat];
                    nameCodec.getKindStrings().get(ResourceType.ElementPin);
                    siteInst.a(status, siteInst.getSitePIP(elementName, fromPinName));
                }
            }
            readAndCheck(context, in, 0xdead8888);
            int pinGroupSize = context.readNumberToken(in);
            for (int i = 0; i < pinGroupSize; i++) {
                int pinGrpIndex = context.readNumberToken(in);
                long groupSize = context.readLongToken(in);
                for (int j = 0; j < groupSize; j++) {
                    int nameIdx = context.readNumberToken(in);

                    String netName = nameCodec.getNetName(nameIdx);
                    if (netName != null && !netName.isEmpty()) {

                        String siteWireCatNet = nameCodec.getKindStrings().get(ResourceType.SiteTypeNet)[pinGrpIndex];
                        siteInst.a(design.a(netName), siteWireCatNet);
                    }
                }
            }

            readAndCheck(context, in, 0xdead9999);
            long rootSize = context.readLongToken(in);
            for (int i = 0; i < rootSize; i++) {
                PlaceDbProto.PlaceTerminalProto siteRoute = context.readMessage(in, PlaceDbProto.PlaceTerminalProto.getDefaultInstance());
                BEL bel = null;
                if (siteRoute.hasElementIndex()) {
                    int elementIdx = siteRoute.getElementIndex();
                    String elementName = nameCodec.getKindStrings().get(ResourceType.Element)[elementIdx];
                    bel = siteDef.a_15(elementName);
                }

                String siteName = siteRoute.getSiteName().toStringUtf8();
                Cell cell = new Cell(siteName, bel);
                cell.setType("<PORT>");
                siteInst.addCell(cell);
                cell.setBELFixed(siteRoute.isElementFixed());
                cell.setSiteFixed(siteRoute.isSiteFixed());

            }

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

        if (header.getNumSitesWritten() >= 2) {
            readAndCheck(context, in, 0xdeaddddd);
            long sitesSize = context.readLongToken(in);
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
                if (!siteBelData.isNullElement()) {
                    siteType = SiteTypeEnum.valueOf(nameCodec.getKindStrings().get(ResourceType.SiteType)[siteBelData.getSiteTypeCatId()]);
                    elementName = nameCodec.getKindStrings().get(ResourceType.Element)[siteBelData.getElementCatId()];
                    element = device.a(siteType).a_15(elementName);
                }

                lockedInst = design.getSiteInstFromSite(site);
                if (lockedInst == null) {
                    lockedInst = new SiteInst(siteSig, design, siteType, device.getSite(siteSig));
                }
                lockedInst.setSiteLocked(true);
                Cell cell = lockedInst.getCell(elementName);
                if (cell == null) {
                    cell = new Cell("<LOCKED>", element);
                    cell.setBELFixed(siteBelData.isBELFixed());
                    cell.setNullBEL(siteBelData.isNullElement());
                    lockedInst.addCell(cell);
                }
                cell.setLocked(true);
                if (lockedInst.getSiteTypeEnum() != siteType && siteType != null) {
                    cell.setAltBlockedSiteType(siteType);
                }
            }
            readAndCheck(context, in, 0xdeadeeee);
            long siteNamesSize = context.readLongToken(in);
            for (int i = 0; i < siteNamesSize + 1; i++) {
                PlaceDbProto.PlaceManualSiteRouteProto siteNameRead = context.readMessage(in, PlaceDbProto.PlaceManualSiteRouteProto.getDefaultInstance());
                String siteName = "";
                if (siteNameRead.getSiteFixedName().size() != 0) {
                    siteName = siteNameRead.getSiteFixedName().toStringUtf8();
                } else {
                    break;
                }

                design.a_14(siteName);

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

        PageListProto.Settings summary = context.readMessage(in, PageListProto.Settings.getDefaultInstance());
        checkEqual(summary.getSignature(), 0xdeadcccc);
        design.a_7().a(summary.getVersion());
        design.a_7().b(summary.getSignature());

        PageListProto.Instruction2 entry;
        List<PartitionPin> ppins = null;
        do {
            entry = context.readMessage(in, PageListProto.Instruction2.getDefaultInstance());
            if (entry.getKind() != PageListProto.Instruction2.TermKind.NoMoreData) {
                if (ppins == null) {
                    ppins = new ArrayList<>();
                }
                Tile ppTile = null;
                if (entry.getTileIndex() != 0) {
                    ppTile = design.getDevice().getTile(nameCodec.getKindStrings().get(ResourceType.Tile)[entry.getTileIndex() - 1]);
                }
                int ppWireIndex = -1;
                if (entry.getWireIndex() != 0 && ppTile != null) {
                    String wireName = nameCodec.getKindStrings().get(ResourceType.Wire)[entry.getWireIndex() - 1];
                    if (wireName != null) {
                        ppWireIndex = ppTile.getWireIndex(wireName);
                    }
                }
                boolean isInput = entry.isInput();
                boolean isRouting = entry.isRouting();
                PartitionPin ppin = new PartitionPin(ppTile, ppWireIndex, isInput, isRouting);
                if (entry.getKind() == PageListProto.Instruction2.TermKind.InstTerm) {
                    String instName = nameCodec.getName(entry.getInstNameId());
                    String libCellType = nameCodec.getKindStrings().get(ResourceType.LibCellType)[entry.getLibCellTypeId()];
                    String instTermName = entry.getInstTermName().toStringUtf8();
                    ppin.a(instName);
                    ppin.c(libCellType);
                    ppin.b(instTermName);
                } else if (entry.getKind() == PageListProto.Instruction2.TermKind.Terminal) {
                    String pinName = entry.getTerminalName().toStringUtf8();
                    ppin.b(pinName);
                } else {
                    throw new RuntimeException("ERROR: Unrecognized PPType " + entry.getKind() + " while parsing partition pins in XDEF.");
                }
                ppins.add(ppin);
            }
        } while (entry.getKind() != PageListProto.Instruction2.TermKind.NoMoreData);

        design.a(ppins);

        // This section is being used to store net names
        if (summary.getVersion() >= 2) {
            if (summary.getVersion() >= 3) {
                readAndCheck(context, in, 0xdeaddddd);
            } else {
                summary = context.readMessage(in, PageListProto.Settings.getDefaultInstance());
                checkEqual(summary.getSignature(), 0xdeaddddd);
            }
            PageListProto.PageList list = context.readMessage(in, PageListProto.PageList.getDefaultInstance());
            if (!list.isEmpty()) {
                ArrayList<String> netNames = new ArrayList<String>(list.getCount());
                for (PageListProto.PageList.Page entry2 : list.getEntries()) {
                    netNames.add(entry2.getName().toStringUtf8());
                }
                design.d(netNames);
            }
        }
        if (summary.getVersion() >= 4) {
            readAndCheck(context, in, 0xdeadeeee);
            ArrayList<g> proxyTerminals = null;
            ProtoMessages.Instruction nprTerm;
            do {
                nprTerm = context.readMessage(in, ProtoMessages.Instruction.getDefaultInstance());
                if (nprTerm.getKind() != ProtoMessages.Instruction.Kind.NoMoreData) {
                    if (proxyTerminals == null) {
                        proxyTerminals = new ArrayList<>();
                    }
                    g pt = new g();
                    String name = nameCodec.getName(nprTerm.getInstNameId());
                    pt.b(name);
                    String terminalName = nprTerm.getPinName().toStringUtf8();
                    pt.a(terminalName);
                    String ptLibCellType = nameCodec.getKindStrings().get(ResourceType.LibCellType)[nprTerm.getLibCellTypeId()];
                    pt.c(ptLibCellType);
                    pt.a(nprTerm.isFixed());
                    proxyTerminals.add(pt);
                }
            } while (nprTerm.getKind() != ProtoMessages.Instruction.Kind.NoMoreData);
            design.b(proxyTerminals);
        }

        if (summary.getVersion() >= 5) {
            readAndCheck(context, in, 0xdeadffff);
            ArrayList<com.ellarel.rapidwright.design.a> ports = null;
            Protos.Packet portRecord;
            do {
                portRecord = context.readMessage(in, Protos.Packet.getDefaultInstance());
                if (portRecord.getKind() != Protos.Packet.EndReason.NoMoreData) {
                    if (ports == null) {
                        ports = new ArrayList<>();
                    }
                    com.ellarel.rapidwright.design.a portInfo = new com.ellarel.rapidwright.design.a();
                    String portName = nameCodec.getName(portRecord.getInstNameId());
                    portInfo.b(portName);
                    String direction = portRecord.getPinName().toStringUtf8();
                    portInfo.a(direction);
                    String libCellType = nameCodec.getKindStrings().get(ResourceType.LibCellType)[portRecord.getLibCellTypeId()];
                    portInfo.c(libCellType);
                    portInfo.a(portRecord.isFixed());
                    ports.add(portInfo);
                }
            } while (portRecord.getKind() != Protos.Packet.EndReason.NoMoreData);
            design.a(ports);
        }

        if (summary.getVersion() >= 6) {
            readAndCheck(context, in, 0xdeadbbbb);
            ArrayList<com.ellarel.rapidwright.design.b> constraints = null;
            PageListProto.ChunkInfo constraint;
            do {
                constraint = context.readMessage(in, PageListProto.ChunkInfo.getDefaultInstance());
                if (constraint.getKind() != PageListProto.ChunkInfo.EndReason.NoMoreData) {
                    if (constraints == null) {
                        constraints = new ArrayList<>();
                    }
                    com.ellarel.rapidwright.design.b info = new com.ellarel.rapidwright.design.b();
                    constraint.getSiteName().toStringUtf8();
                    constraint.getSecondName().toStringUtf8();
                    String name = nameCodec.getName(constraint.getInstNameId());
                    info.a(name);
                    info.c(constraint.getPinName().toStringUtf8());
                    String libCellType = nameCodec.getKindStrings().get(ResourceType.LibCellType)[constraint.getLibCellTypeId()];
                    info.b(libCellType);
                    constraints.add(info);
                }
            } while (constraint.getKind() != PageListProto.ChunkInfo.EndReason.NoMoreData);
            design.c(constraints);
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
        PageListProto.StatusMessage header = context.readMessage(in, PageListProto.StatusMessage.getDefaultInstance());
        int numGroups = header.getGroupCount();

        if (header.hasFlags()) {
            checkEqual(header.getFlags(), 0xdeadeeee);

        }
        if (header.isDone()) {
            header.getDone();
        }
        if (numGroups == 0) {
            return;
        }

        TreeMap<com.ellarel.rapidwright.design.e, List<d>> pulsedLatches = new TreeMap<>();
        design.a(pulsedLatches);
        com.ellarel.rapidwright.design.e key;
        for (int i = 0; i < numGroups; i++) {
            PageListProto.Coordinates value = context.readMessage(in, PageListProto.Coordinates.getDefaultInstance());
            int idx = value.getTileIndex();
            int numCells = value.getCellCount();
            key = new com.ellarel.rapidwright.design.e();
            key.a(value.getIndex());
            if (idx != 0) {
                String tileName = nameCodec.getKindStrings().get(ResourceType.Tile)[idx - 1];
                Tile tile = design.getDevice().getTile(tileName);
                key.a(tile);
                if (tile == null) {
                    MessageGenerator.briefError("Unrecognized tile " + tileName + " in pulsed latch protobuf, i=" + i);
                    for (int j = 0; j < numCells; j++) {
                        context.readMessage(in, PageListProto.Range.getDefaultInstance());
                    }
                    continue;
                }
            }
            List<d> pulsedLatchCells = null;
            if (numCells != 0) {
                pulsedLatchCells = new ArrayList<>(numCells);
            }
            for (int j = 0; j < numCells; j++) {
                d pulsedLatchCell = null;
                PageListProto.Range msg = context.readMessage(in, PageListProto.Range.getDefaultInstance());
                Site site = null;
                BEL bel = null;
                if (msg.getSiteIndex() != 0) {
                    String siteName = nameCodec.getKindStrings().get(ResourceType.Site)[msg.getSiteIndex() - 1];
                    site = design.getDevice().getSite(siteName);
                    if (site == null) {
                        MessageGenerator.briefError("ERROR: Site" + siteName
                                + " in pulsed latch could not be found in the device " + design.getDevice().getName());
                        continue;
                    }
                }
                if (msg.getElementIndex() != 0) {
                    String elementName = nameCodec.getKindStrings().get(ResourceType.Element)[msg.getElementIndex() - 1];
                    Device device = site.getTile().getDevice();
                    SiteTypeEnum st = device.a(site.getSiteTypeEnum()).b_8();
                    bel = device.a(st).a_15(elementName);
                    if (bel == null) {
                        MessageGenerator.briefError("ERROR: Element" + elementName + " in site " + site.getName() + ", "
                                + " pulsed latch could not be found in the device " + design.getDevice().getName());
                        continue;
                    }
                }
                pulsedLatchCell = new d();
                pulsedLatchCell.a(site);
                pulsedLatchCell.a(bel);
                pulsedLatchCells.add(pulsedLatchCell);
            }
            pulsedLatches.put(key, pulsedLatchCells);
        }
    }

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
            tileTypeCount = context.readNumberToken(in);
        }

        wireArrayRouting = new short[device.a_4().length][];
        if (isProto) {
            for (int n = 0; n < tileTypeCount; n++) {
                RouterDbProto.TileWires wireSet = context.readMessage(in, RouterDbProto.TileWires.getDefaultInstance());
                TileTypeEnum te = TileTypeEnum.valueOf(wireSet.getName().toStringUtf8());
                i info = device.a(te);
                if (info == null)
                    continue;
                int index = info.b_6();
                cnt2 = wireSet.getWireCount();
                wireArrayRouting[index] = new short[cnt2];
                for (int j = 0; j < cnt2; j++) {
                    int wIdx = wireSet.getWire(j);
                    String wireName = nameCodec.getKindStrings().get(ResourceType.Wire)[wIdx - 1];
                    if (wireName.equals(info.a(j))) {
                        wireArrayRouting[index][j] = (short) j;
                        continue;
                    }
                    if (info.a_7() >= j) {
                        break;
                    } else {
                        Integer wireIdx = info.a(wireName);
                        wireArrayRouting[index][j] = wireIdx.shortValue();
                    }
                }
            }
        } else {
            for (int n = 0; n < tileTypeCount; n++) {
                int val = 0;
                String tileTypeStr = readString(in);
                TileTypeEnum te = TileTypeEnum.valueOf(tileTypeStr);
                i info = device.a(te);
                cnt2 = readInt(in);
                if (info != null) {
                    val = info.b_6();
                    wireArrayRouting[val] = new short[cnt2];
                }
                for (int j = 0; j < cnt2; j++) {
                    String wireName = readString(in);
                    if (info != null) {
                        if (wireName.equals(info.a(j))) {
                            wireArrayRouting[val][j] = (short) j;
                        } else if (info.a_7() >= j) {
                            MessageGenerator.briefError("ERROR: Device wire set has changed, routing cannot be loaded.");
                            break;
                        } else {
                            Integer wireIdx = info.a(wireName);
                            wireArrayRouting[val][j] = wireIdx.shortValue();
                        }
                    }
                }
            }
        }

        if (isProto) {
            readAndCheck(context, in, 0xdeaddddd);
        } else if (!readString(in).equals("END_HEADER")) {
            throw new RuntimeException("ERROR: Problem reading XDEF routing header");
        }

        int sourcePnt = 1;
        int netCount;
        int srcPnt;
        boolean isSource = true;
        if (isProto) {
            netCount = context.readNumberToken(in);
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
            srcPnt = context.readNumberToken(in);
        } else {
            srcPnt = readInt(in);
        }

        if (isProto) {
            for (int j = 0; j < srcPnt; j++) {
                readNet(in, isSource, sourcePnt, module, context, nameCodec);
                isSource = false;
            }
            context.readNumberToken(in);
            context.readNumberToken(in);
            readAndCheck(context, in, 0xdeadffff);
        } else {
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

    public static com.ellarel.rapidwright.device.a pipTypeFromCode(int val) {
        com.ellarel.rapidwright.device.a type = com.ellarel.rapidwright.device.a.GENERAL;
        switch (val) {
            case 0xfffc:
                type = com.ellarel.rapidwright.device.a.DELAY;
                break;
            case 0xfffb:
                type = com.ellarel.rapidwright.device.a.STUB;
                break;
            case 0xfffd:
                type = com.ellarel.rapidwright.device.a.LOGICAL_DRIVER;
                break;
            case 0xfffe:
                type = com.ellarel.rapidwright.device.a.GAP;
                break;
            case 0xffff:
                type = com.ellarel.rapidwright.device.a.NULL;
                break;
            case 0xfffa:
                type = com.ellarel.rapidwright.device.a.SPECIAL_INVERTING_ARC;
                break;
        }

        return type;

    }

    private Net readNet(BufferedInputStream in, boolean isSource, int sourcePnt, Design module, PhysDbContext context, NameCodec nameCodec) {
        Net net = null;
        Integer hopCnt = null;
        if (context == null) {
            String name = readString(in);
            name = name.replace("\\\\", "\\");
            net = module.a(name);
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
            net = module.a(netName);

            hopCnt = context.readMessage(in, RouterDbProto.RouteTreeHeader.getDefaultInstance()).getTreeCount();

        }
        Pair<Net, Integer> netAndCnt = new Pair<>(net, hopCnt);
        net = netAndCnt.getFirst();
        hopCnt = netAndCnt.getSecond();

        PIP pip;
        String tilePinName;
        Tile matchingTile;
        SitePin sitePin;
        boolean isDebug = net.getName().equals(XdefReader.debugNetName);

        TreeMap<String, String> routeCompare = null;

        for (int y = 0; y < hopCnt; y++) {
            int nonVerticalFlag;
            int flag2 = -1;

            if (context == null) {
                nonVerticalFlag = readInt(in);
                flag2 = readInt(in);

                if (isSource) {
                    readInt(in);
                    readInt(in);
                    isSource = false;
                }
            } else {
                RouterDbProto.RouteTree nodeCnt = context.readMessage(in, RouterDbProto.RouteTree.getDefaultInstance());
                nonVerticalFlag = nodeCnt.getNodeCount();
            }

            ArrayList<com.ellarel.rapidwright.device.a> specialPips = new ArrayList<>();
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
                boolean inverting = ((encodedData >> 29) & 0x01) == 1;
                boolean pipIsFixed = ((encodedData >> 28) & 0x01) == 1;
                boolean isInvBufInv = ((encodedData >> 27) & 0x01) == 1;
                boolean isSrcInvBuf = ((encodedData >> 26) & 0x01) == 1;
                boolean isSrcBufInv = ((encodedData >> 25) & 0x01) == 1;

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

                    com.ellarel.rapidwright.device.a pipType = pipTypeFromCode(bitEndNode);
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
                    String value = String.format("[w1:%8x][w2:%8x] %s (%5d) %s %s", encodedData, encodedData2, new String(switchInfo), bitEndNode, pipName, pipInfo.toString());
                    System.out.println(value + " " + key);

                    routeCompare.put(key, value);
                }

                // The first pip may be a logical driver, so the second node can be the source as well
                if ((i == 0 || (i == 1 && onRoute))
                        && matchingTile != null) {
                    src = new Node(matchingTile, val2);
                    sitePin = src.getSitePin();
                    // Save off the source site pins to connect later
                    if (sitePin != null && !sitePin.isInput()) {
                        sitePinNets.put(sitePin, net);
                    }
                }

                com.ellarel.rapidwright.device.a curPipType = pipTypeFromCode(bitEndNode);
                if (i == 0 && (curPipType == com.ellarel.rapidwright.device.a.LOGICAL_DRIVER)) {
                    onRoute = true;
                }

                if (curPipType == com.ellarel.rapidwright.device.a.GENERAL && matchingTile != null) {
                    int wireIndex2 = -1;
                    RouteNode node = new RouteNode(matchingTile, val2);
                    // Find the enabled backward pip of the node whose running count matches the code
                    Wire[] wires = node.getWiresInNode();
                    wireLoop:
                    for (Wire w : wires) {
                        com.ellarel.rapidwright.device.g[] pips = w.getTile().getBackwardTilePIPs(w.getWireIndex());
                        for (com.ellarel.rapidwright.device.g p : pips) {
                            if (!p.b() && ++wireIndex2 == bitEndNode) {
                                pip = new PIP(w, p, false);
                                pip.b(inverting);
                                pip.setIsPIPFixed(pipIsFixed);
                                pip.c(isSrcSwitch);
                                if (!specialPips.isEmpty()) {
                                    for (com.ellarel.rapidwright.device.a type : specialPips) {
                                        if (type == com.ellarel.rapidwright.device.a.STUB
                                                && ((pip.getStartWireIndex() == val2) ||
                                                (pip.isBidirectional() &&
                                                        ((pip.getEndWireIndex() == val2) ||
                                                                node.getWire() == val2)))
                                                && isInvBufInv) {
                                            pip.a(pip.getEndWireIndex());
                                            pip.b(0x3ffff);
                                        }
                                        pip.a(type);
                                    }
                                    if (pip.b_4() && (!pip.isEndWireNull())) {
                                        pip.a(false);
                                    }
                                    specialPips.clear();
                                }
                                net.addPIP(pip);
                                break wireLoop;
                            }
                        }
                    }
                    matchingTile.getWireName(val2);
                    if (i != 0 && matchingTile != null) {
                        Node node2 = new Node(matchingTile, val2);
                        SitePin p2 = node2.getSitePin();
                        if (p2 != null && p2.isInput()) {
                            sitePinLoads.computeIfAbsent(p2, (p) -> new ArrayList<>(1)).add(net);
                        }
                    }

                } else {
                    if (curPipType == com.ellarel.rapidwright.device.a.NULL && matchingTile != null) {
                        Node alternateNode = new Node(matchingTile, val2);
                        sitePin = alternateNode.getSitePin();
                        if (sitePin != null && !sitePin.isInput()) {
                            sitePinNets.put(sitePin, net);
                        }

                        if (specialPips.size() > 0) {
                            int last = specialPips.size() - 1;
                            // A stub right before a null becomes a start stub
                            if (specialPips.get(last) == com.ellarel.rapidwright.device.a.STUB) {
                                specialPips.set(last, com.ellarel.rapidwright.device.a.START_STUB);
                            } else if (specialPips.get(last) == com.ellarel.rapidwright.device.a.GAP) {
                                pip = new PIP(matchingTile, val2, 0x3ffff);
                                pip.a(true);
                                net.addPIP(pip);
                                if (isSrcInvBuf) {
                                    pip.d_3();
                                }
                                if (checkIsNull) {
                                    pip.c_3();
                                }
                                checkIsNull = false;
                                net.setHasGapRouting(true);
                                continue;
                            }
                        }
                    }
                    if (curPipType == com.ellarel.rapidwright.device.a.GAP) {
                        if (matchingTile != null) {
                            if (i == 1 && src != null) {
                                if (specialPips.size() > 0 && specialPips.get(specialPips.size() - 1) == com.ellarel.rapidwright.device.a.NULL) {
                                    pip = new PIP(src.getTile(), src.getWireIndex(), 0x3ffff);
                                    pip.b_5();
                                    net.addPIP(pip);
                                }
                                src = null;
                            }
                            pip = new PIP(matchingTile, val2, 0x3ffff);

                            pip.a(true);
                            net.addPIP(pip);
                            if (isSrcInvBuf) {
                                pip.d_3();
                            }
                            if (checkIsNull || isInvBufInv) {
                                pip.c_3();
                            }
                            checkIsNull = false;
                            continue;
                        }
                        checkIsNull = isInvBufInv;
                    }
                    if (curPipType == com.ellarel.rapidwright.device.a.DELAY) {
                        int pipLen = net.getPIPs().size();
                        pip = net.getPIPs().get(pipLen - 1);
                        pip.c(val2);
                        pip.a_5();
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
                if (p.a_4())
                    flags.append(" isDelayArc, index=" + p.getDelayIndex());
                if (p.isLogicalDriver())
                    flags.append(" isLogicalDriver");
                if (p.b_4())
                    flags.append(" isGap");
                if (p.c())
                    flags.append(" isNull");
                if (p.isArcInverted())
                    flags.append(" isInverted");
                if (p.isPIPFixed())
                    flags.append(" isFixed");
                if (p.isStartStub())
                    flags.append(" isStartStub");
            }
            routeDebugInfo.put(net.getName(), routeCompare);
        }
        ((ArrayList<PIP>) net.getPIPs()).trimToSize();
        return net;
    }

    protected final void connectSitePins(Design module) {
        // Propagate nets to source site pins
        for (Map.Entry<SitePin, Net> e : sitePinNets.entrySet()) {
            SitePin sp = e.getKey();
            Net net = e.getValue();
            String pinName = sp.getPinName();
            SiteInst si = module.getSiteInstFromSite(sp.getSite());
            if (si != null) {
                SiteTypeEnum aliasedSiteType = si.getSiteTypeEnum();
                if (aliasedSiteType != null) {
                    if (sp.getSite().getSiteTypeEnum() != aliasedSiteType) {
                        pinName = module.getDevice().a(aliasedSiteType).b_9(pinName);
                    }
                }
            } else if (net.isStaticNet()) {
                Site site = sp.getSite();
                si = new SiteInst("STATIC_SOURCE_" + site.getName(), module, site.getSiteTypeEnum(), site);
                module.a(si);
            }
            if (si != null) {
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
                        String newPin = module.getDevice().a(si.getSiteTypeEnum()).b_9(sp.getPinName());
                        if (!newPin.equals(sp.getPinName())) {
                            sp.setPinName(newPin);
                        }
                    }
                }
                Net siteNet = (Net) si.a_4().get(sp.getPinName());
                for (Net net : e.getValue()) {
                    if (siteNet != null && (siteNet.equals(net) || siteNet.isStaticNet() && net.isStaticNet())) {
                        net.addPin(new SitePinInst(false, sp.getPinName(), si), false);
                        break;
                    }
                }
            }
        }
    }

    public final Design readDesign(Design design, InputStream in, CodePerfTracker CPT) {
        // Copy InputStream to temporary file
        String tmpFileName = ".temp_xdef_" + FileTools.getUniqueProcessAndHostID() + ".xdef";
        Path tmpPath = FileSystems.getDefault().getPath(tmpFileName);

        try {
            Files.copy(in, tmpPath);
            readDesignFile(design, tmpPath.toString(), CPT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                Files.delete(tmpPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return design;
    }

    private Design readDesignFile(Design design, String xdefName, CodePerfTracker CPT) {
        CPT.start("Read XDEF Header", ParallelismTools.getParallel());
        try (FileInputStream fis = new FileInputStream(xdefName);
             BufferedInputStream in = new BufferedInputStream(fis);) {

            FileChannel fileChannel = fis.getChannel();
            PhysDbContext context = new PhysDbContext();
            NameCodec nameCodec = null;
            com.ellarel.rapidwright.design.c header = readDesignBody(in, context);
            design.a(header);

            // The caches are read from the offset given in the header, then the position is restored
            long offset = fileChannel.position();
            fileChannel.position(header.a_4());
            BufferedInputStream cacheIn = new BufferedInputStream(fis);
            nameCodec = readCaches(cacheIn, context);
            fileChannel.position(offset);

            CPT.stop(ParallelismTools.getParallel() ? "Read XDEF Header" : null);

            CPT.start("Read XDEF Placement", ParallelismTools.getParallel());

            readPlacement(in, context, nameCodec, design);

            readPartitionPins(in, context, design, nameCodec);

            if (header.d() > 12) {
                readPulsedLatches(in, context, design, nameCodec);
            }
            CPT.stop(ParallelismTools.getParallel() ? "Read XDEF Placement" : null);

            {
                CPT.start("Read XDEF Routing", ParallelismTools.getParallel());
                if (header.a_7()) {
                    readRouting(in, context, design, nameCodec, 0);
                    connectSitePins(design);
                }
                CPT.stop(ParallelismTools.getParallel() ? "Read XDEF Routing" : null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return design;
    }
}
