/*
 * Serializes a Design into one compressed stream made of a header, a body and name caches.
 * writeXdef first builds a NameCodec, which maps cell names, net names and per-kind device strings
 * to integer ids. It then runs writer tasks that each compress their own part: placement, netlist
 * metadata, tile elements and routing for the body, and net names, cell names and device string
 * tables for the caches. Writers that need the codec read it through a shared future, so they wait
 * until it is complete, and the header goes last because it records offsets that depend on the
 * body and cache sizes. buildRouteTrees, traverseBranch and buildGapRouteTree flatten each net's
 * PIPs into node lists.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.ellarel.rapidwright.design.AltPinMapping;
import com.ellarel.rapidwright.design.Cell;
import com.ellarel.rapidwright.design.Design;
import com.ellarel.rapidwright.design.Net;
import com.ellarel.rapidwright.design.PartitionPin;
import com.ellarel.rapidwright.design.SiteInst;
import com.ellarel.rapidwright.design.PBlockInfo;
import com.ellarel.rapidwright.design.PartArchive;
import com.ellarel.rapidwright.design.PlacementConstraint;
import com.ellarel.rapidwright.design.SiteBEL;
import com.ellarel.rapidwright.design.TileIndex;
import com.ellarel.rapidwright.design.TimingGroup;
import com.ellarel.rapidwright.device.BEL;
import com.ellarel.rapidwright.device.BELPin;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.PIP;
import com.ellarel.rapidwright.device.Series;
import com.ellarel.rapidwright.device.SitePIP;
import com.ellarel.rapidwright.device.SitePin;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.device.NodeType;
import com.ellarel.rapidwright.device.SiteDefinition;
import com.ellarel.rapidwright.device.TileTypeInfo;
import com.ellarel.rapidwright.interchange.StringEnumerator;
import com.ellarel.rapidwright.tests.CodePerfTracker;
import com.ellarel.rapidwright.util.CountingOutputStream;
import com.ellarel.rapidwright.util.DeflatedChunk;
import com.ellarel.rapidwright.util.DeflatingChecksumOutputStream;
import com.ellarel.rapidwright.util.NullOutputStream;
import com.ellarel.rapidwright.util.ParallelismTools;
import com.ellarel.rapidwright.util.Utils;
import lombok.SneakyThrows;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * All members are static. Apart from the two placeholder nodes and the lookup tables filled in
 * static initializers, no state is kept across calls, and concurrent writer tasks otherwise share
 * only the NameCodec and the Design they are given.
 */
public class XdefWriter {

    /**
     * The length is written as a decimal prefix, then the bytes and a space. The length is the
     * byte count, which is what the reader reads.
     */
    private static void writeString(OutputStream out, String s) {
        // getBytes() uses the platform default charset, so the prefix counts encoded bytes, not
        // chars: "ab" goes out as "2 ab ", and under a UTF-8 default a single two-byte character
        // gets a prefix of 2 rather than 1.
        byte[] bytes = s.getBytes();
        writeInt(out, bytes.length);
        // Write failures are printed to standard error and not rethrown, so the caller carries on
        // with the later fields.
        try {
            out.write(bytes);
            out.write(' ');
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Emits the decimal text of v and one space, e.g. -5 becomes the three bytes "-5 "; that space
     * is what separates one value from the next.
     */
    private static void writeInt(OutputStream out, int v) {
        try {
            out.write(Integer.toString(v).getBytes());
            out.write(' ');
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Emits a fixed 32-bit value through PhysDbContext.writeUint32, with no length or separator
     * around it.
     */
    protected static void writeMagic(OutputStream out) {
        PhysDbContext.writeUint32(out, -17973534);
    }

    /**
     * writes out the split xdef design header
     * @param out the output stream
     */
    private static void writeDesignHeader(OutputStream out, Design design) {
        // Mixes two encodings: space-separated text fields from writeString and writeInt, then
        // protobuf messages from PhysDbContext.writeMessage. writeXdef calls this twice, first
        // into a counting null stream and then for real, and asserts that both passes produce the
        // same number of bytes, so the output length must not depend on anything the first pass
        // changes.
        try {
            // The format name is written raw, with no length prefix and no trailing space, so the
            // first length prefix follows its last character directly.
            out.write("Ellarel_Design_Exchange_Format".getBytes());

            // A missing archive is built from the part and stored on the design, so the second
            // header pass and any later reader of getPartArchive() use the same object.
            PartArchive designHeader = design.getPartArchive();
            if (designHeader == null) {
                designHeader = DesignCheckpoint.buildPartArchive(design.getPart());
                design.setPartArchive(designHeader);
            }

            // --- HEADER WRITE SEQUENCE ---
            writeString(out, designHeader.getArchiveSignature());
            // The writes below fix the on-disk field order; adding, removing or reordering one
            // shifts every later field for whatever parses this header.
            writeInt(out, designHeader.getArchiveVersion());
            writeInt(out, designHeader.getArchiveOptions());
            writeInt(out, designHeader.getHeaderRevision());
            writeInt(out, designHeader.getXdefVersion());
            writeString(out, designHeader.getProductVersion());
            writeInt(out,    designHeader.isRouted() ? 1 : 0); // bool writout
            writeInt(out, designHeader.getSiteTypeCount());
            writeString(out, designHeader.getComment());
            writeString(out, designHeader.getDeviceName());
            writeString(out, designHeader.getPackageName());
            // These zeros do not come from the archive; they fill fixed slots in the layout and
            // must stay for the later fields to line up.
            writeInt(out, 0);

            writeInt(out, 0);
            // The entry count written here also bounds the loop below, so it tells the reader how
            // many entry records follow.
            writeInt(out, designHeader.getSiteTypeEntryCount());
            // Three more fixed zero slots sit between the count and the entry records.
            for (int i = 0; i < 3; i++)
                writeInt(out, 0);

            // These four arrays are read in parallel by index, so each must hold at least
            // getSiteTypeEntryCount() elements; a shorter one throws
            // ArrayIndexOutOfBoundsException partway through the header.
            int[] propNameIdx = designHeader.getSiteTypeNameIds();
            int[] valueType = designHeader.getSiteTypeIds();
            int[] value = designHeader.getSiteTypeLibIds();
            String[] valueStrings = designHeader.getSiteTypeNames();

            // Each entry is three integers and a length-prefixed name, e.g. ids 7, 2 and 0 with
            // name "X" produce "7 2 0 1 X ".
            for (int i = 0; i < designHeader.getSiteTypeEntryCount(); i++) {
                writeInt(out, propNameIdx[i]);
                writeInt(out, valueType[i]);
                writeInt(out, value[i]);
                writeString(out, valueStrings[i]);
            }

            // Written as unsigned decimal so a value with the top bit set is not printed negative;
            // -1L becomes 18446744073709551615.
            long timeStamp = designHeader.getChecksum();
            try {
                out.write(Long.toUnsignedString(timeStamp).getBytes());
                out.write(' ');
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Unlike writeInt, no space follows this number, so the protobuf message after it
            // starts right after its last digit.
            int version = designHeader.getTrailer();
            try {
                out.write(Integer.toString(version).getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The start and end offsets stored here are set by writeXdef between its measuring
            // pass and its real pass; on the measuring pass they still hold whatever the archive
            // had before. design.getPartArchive() is the same object as designHeader once the
            // block above has run.
            PageListProto.LongRange.LongRangeBuilder pb_xdefHeader = PageListProto.LongRange.newBuilder();
            pb_xdefHeader.setStart(design.getPartArchive().getCatalogsOffset());
            pb_xdefHeader.setEnd(design.getPartArchive().getEndOfDataOffset());

            PhysDbContext.writeMessage(out, pb_xdefHeader.build());

            // bit field
            writeDesignFlags(out, design);

        } catch (IOException e) {
            // An IOException that reaches this block, such as one from the raw write of the format
            // name, is rethrown unchecked; the helpers and the nested blocks above catch their
            // own.
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes one PageSizeRequest whose pageSize field is 1 when the archive reports a derived
     * device die and 0 otherwise; the design must already have a PartArchive.
     */
    protected static void writeDesignFlags(OutputStream out, Design design) {
        PageListProto.PageSizeRequest.Builder pb_otherFlags = PageListProto.PageSizeRequest.newBuilder();
        pb_otherFlags.setPageSize(design.getPartArchive().isDerivedDeviceDie() ? 1 : 0);
        PhysDbContext.writeMessage(out, pb_otherFlags.build());
    }

    /**
     * builds all the string arrays
     * @param d the design to use
     */
    protected static void buildStringTables(Design d, NameCodec nc) {
        // Used as a Set with constant time lookups
        EnumMap<ResourceType,HashSet<String>> stringMap = new EnumMap<>(ResourceType.class);
        // Every ResourceType gets an empty set up front, so each later stringMap.get(r).add finds
        // a set and never hits null.
        for (ResourceType r : ResourceType.values()) {
            stringMap.put(r, new HashSet<>());
        }
        // site types whose elements have already been collected
        EnumMap<SiteTypeEnum, SiteTypeEnum> elementMap = new EnumMap<>(SiteTypeEnum.class);
        // loop through the sites
        Iterator<SiteInst> sbi = d.getSiteInsts().iterator();

        // loop through the insts
        while (sbi.hasNext()) {
            // Each site instance contributes its site name, site type, tile name and the library
            // cell types of its cells; the names belonging to its site type are gathered only once
            // per type, further down.
            SiteInst sb = sbi.next();
            // add sb site name
            stringMap.get(ResourceType.Site).add(sb.getSiteName());
            // add sb type enum string
            SiteTypeEnum ste = sb.getSiteTypeEnum();
            // A site instance that has site type info must also have a non-null site type, because
            // that type becomes an EnumMap key below and EnumMap rejects null keys.
            if (ste != null) {
                stringMap.get(ResourceType.SiteType).add(ste.toString());
            }
            // add Tile name if not null
            if (sb.getTile() != null)
                stringMap.get(ResourceType.Tile).add(sb.getTile().getName());

            // record library cell names
            for(Cell cell: sb.getCells()) {
                stringMap.get(ResourceType.LibCellType).add(cell.getType());
                // A routethru cell also stands in for alternate cell types through its pin
                // mappings, and each of those types needs a catalog id, so they are added beside
                // its own type.
                if(cell.isRoutethru()) {
                    for(Map.Entry<String, AltPinMapping> entry : cell.getAltPinMappings().entrySet()) {
                        AltPinMapping apm = entry.getValue();
                        stringMap.get(ResourceType.LibCellType).add(apm.getAltCellType());
                    }
                }
            }

            // collect element name data
            if (sb.getSiteTypeInfo() != null) {
                // computeIfAbsent runs the collector only for the first instance of each site
                // type, because the per-type names (elements, element pins, site PIP endpoints,
                // pin and wire names) are the same for every instance. The wire-to-net keys added
                // inside come from that first instance alone.
                elementMap.computeIfAbsent(ste, n -> {
                    // grab elements
                    BEL[] bels = sb.getSiteTypeInfo().getBELs();
                    for (BEL b : bels) {
                        stringMap.get(ResourceType.Element).add(b.getName());
                        BELPin[] bps = b.getPins();
                        for (BELPin bp : bps)
                            stringMap.get(ResourceType.ElementPin).add(bp.getName());
                    }

                    SitePIP[] sps = sb.getSiteTypeInfo().getSitePIPs();
                    for (SitePIP sp : sps) {
                        stringMap.get(ResourceType.Element).add(sp.getBELName());
                        stringMap.get(ResourceType.ElementPin).add(sp.getInputPinName());
                        stringMap.get(ResourceType.ElementPin).add(sp.getOutputPinName());
                    }

                    // site nets
                    for (Map.Entry<String,Net> s : sb.getSiteWireToNetMap().entrySet()) {
                        stringMap.get(ResourceType.SiteTypeNet).add(s.getKey());
                    }

                    for (String s : sb.getSiteTypeInfo().getPinNames()) {
                        stringMap.get(ResourceType.SiteTypeNet).add(s);
                    }

                    for (String s : sb.getSiteTypeInfo().getWireNames()) {
                        stringMap.get(ResourceType.SiteTypeNet).add(s);
                    }

                    // Returning the non-null type stores a mapping, which is what marks the type
                    // as done; a null result would store nothing and the collector would run again
                    // for the next instance of that type.
                    return ste;
                });
            }
        }

        // Add wire names
        TileTypeInfo[] tileTypes = d.getDevice().getTileTypeInfos();
        // Wire names come from every tile type in the device, not only from wires the design uses,
        // so any device wire can be looked up in the Wire table.
        for (TileTypeInfo tile : tileTypes) {
            for(String s : tile.getWireNames()) {
                stringMap.get(ResourceType.Wire).add(s);
            }
        }

        //add port cells and elements
        for (PartitionPin pp : d.getPartitionPins()) {
            // Any of these getters may return null; such nulls are dropped before the tables are
            // built.
            stringMap.get(ResourceType.Tile).add(pp.getTileName());
            stringMap.get(ResourceType.Wire).add(pp.getWireName());
            stringMap.get(ResourceType.LibCellType).add(pp.getLibCellName());
        }

        for (PlacementConstraint pc : d.getPlacementConstraints()) {
            stringMap.get(ResourceType.LibCellType).add(pc.getLibCellName());
        }

        for (TimingGroup pc : d.getTimingGroups()) {
            stringMap.get(ResourceType.LibCellType).add(pc.getLibCellName());
        }

        for (PBlockInfo pc : d.getPblockInfos()) {
            stringMap.get(ResourceType.LibCellType).add(pc.getLibCellName());
        }

        // write available tile features
        for(Map.Entry<TileIndex,ArrayList<SiteBEL>> t : d.getConstraintValues().entrySet()) {
            // The tile name is recorded even when the feature list is null, while element and site
            // names come only from non-null lists; writeTileElements skips null lists the same
            // way.
            stringMap.get(ResourceType.Tile).add(t.getKey().getTile().getName());
            if(t.getValue() != null) {
                for(SiteBEL f : t.getValue()) {
                    stringMap.get(ResourceType.Element).add(f.getBel().getName());
                    stringMap.get(ResourceType.Site).add(f.getSite().getName());
                }
            }
        }

        // assign the string arrays
        EnumMap<ResourceType, String[]> rtStrings = new EnumMap<>(ResourceType.class);
        // nc is handed the map before it is filled; since it holds the same object, the entries
        // put in by the loop below are what it sees afterwards.
        nc.setKindStrings(rtStrings);
        // map from name to index
        EnumMap<ResourceType, HashMap<String, Integer>> rtMap = new EnumMap<>(ResourceType.class);
        nc.setKindIndexMaps(rtMap);

        for (ResourceType r : ResourceType.values()) {
            HashSet<String> elements = stringMap.get(r);
            // Removing null keeps absent optional names (a partition pin without a wire, for
            // example) out of the catalog, so every slot holds a real name.
            elements.remove(null);
            // Array order follows HashSet iteration, not sorting, so ids mean something only
            // together with the table writeDeviceCache writes from this same array.
            String[] names = elements.toArray(new String[elements.size()]);
            rtStrings.put(r, names);

            // build Map<string,index> for quick index lookups
            HashMap<String,Integer> indexer = new HashMap<>(names.length);
            // Indices start at 1, matching the catalog ids written with the names. Records that
            // keep 0 for "absent" store an index plus one, and the reader takes the one off.
            for (int i = 1; i <= names.length; i++) {
                // For names {"X","Y"} this gives X→1 and Y→2, the same ids writeDeviceCache writes
                // beside the names; a kind with no names gets an empty map, and lookups in it
                // return null.
                indexer.put(names[i-1],i);
            }
            // assign index
            rtMap.put(r, indexer);
        }
    }

    /**
     * writes out the netlist body: the string tables, the tree and hier tree
     * @param d the design to use
     * @param out outputstream to write on
     */
    protected static void writeNetlistBody(Design d, OutputStream out, NameCodec nc) {
        // write magic
        NetlistNameCacheProto.NetlistNameCacheHeader.Builder pb_nl = NetlistNameCacheProto.NetlistNameCacheHeader.newBuilder();
        pb_nl.setMarker(-1159790379);
        pb_nl.setVersion(1);
        pb_nl.setHeader(ByteString.copyFromUtf8("Copyright 2021 Ellarel Inc. All Rights Reserved."));
        pb_nl.setIsObfuscated(false);
        PhysDbContext.writeMessage(out, pb_nl.build());
        // begin writing the name cache
        ProtoUtilIO.NameCatalogHeader.NameCatalogHeaderBuilder pb_string1 = ProtoUtilIO.NameCatalogHeader.newBuilder();
        pb_string1.setWhat(ByteString.copyFromUtf8("netlist"));
        // The enumerator comes from NameCodec and only its ids from 1 up are written: for an
        // enumerator of size 5 the header declares 4, entries with ids 1 to 4 follow, and id 0 is
        // never emitted.
        StringEnumerator enumerator = nc.createStringEnumerator(d);

        int sze = enumerator.size() - 1;

        pb_string1.setSize(sze);
        PhysDbContext.writeMessage(out, pb_string1.build());
        for (int i = 1; i <= sze; i++) {
            ProtoUtilIO.NameCatalogEntry.NameCatalogEntryBuilder pb_string2 = ProtoUtilIO.NameCatalogEntry.newBuilder();
            pb_string2.setId(i);
            pb_string2.setName(ByteString.copyFromUtf8(enumerator.get(i)));
            PhysDbContext.writeMessage(out, pb_string2.build());
        }

        // write tree header
        NetlistNameCacheProto.ReservedTable.Builder pb_treeHeader = NetlistNameCacheProto.ReservedTable.newBuilder();
        pb_treeHeader.setMarker(-1161909474);
        // Array position becomes the fake pointer written for each global, so the empty name gets
        // pointer 0 and GLOBAL_USEDNET gets 3; the table header declares 4 used slots out of a
        // maximum of 10.
        String[] gNames = new String[]{"","GLOBAL_LOGIC1","GLOBAL_LOGIC0","GLOBAL_USEDNET"};
        pb_treeHeader.setActualSizeOfReservedPtrTable(4);
        pb_treeHeader.setMaxSizeOfReservedPtrTable(10);
        PhysDbContext.writeMessage(out, pb_treeHeader.build());

        // write globals
        for (int i = 0; i < 4; i++) {
            NetlistNameCacheProto.ReservedTableEntry.Builder pb_global = NetlistNameCacheProto.ReservedTableEntry.newBuilder();
            long global = i;
            // intValue() is called on the lookup result, so all four names, the empty one
            // included, must be known to the enumerator.
            long idx = enumerator.maybeGetIndex(gNames[i]).intValue();
            pb_global.setFakePtr(global);
            pb_global.setNameRepoId(idx);
            PhysDbContext.writeMessage(out, pb_global.build());
        }

        // link design into these objects
        nc.indexCells(d);

        // write the trees
        nc.buildNetNodes(d, enumerator);
        // build and write the nets
        writeLongArray(out, nc.getHierNodes());
        // Hierarchy nodes are written before net nodes; both arrays are filled by indexCells and
        // buildNetNodes above, so those calls must come first.
        writeLongArray(out, nc.getNetNodes());
    }

    /**
     * Writes a count header and then one record per long. Each long packs two 32-bit ids, the low
     * half being the name id and the high half the parent id, and the array position becomes the
     * record's own id: 0x0000000500000007 at position 2 becomes name 7, parent 5, id 2.
     */
    private static void writeLongArray(OutputStream out, long[] a) {
        NetlistNameCacheProto.NetlistNameCacheNetListObject.Builder pb_nodeHeader = NetlistNameCacheProto.NetlistNameCacheNetListObject.newBuilder();
        pb_nodeHeader.setMarker(307733198);
        long sz = a.length;
        pb_nodeHeader.setCount(sz);
        // separate
        PhysDbContext.writeMessage(out, pb_nodeHeader.build());

        for (int i = 0; i < sz; i++) {
            NetlistNameCacheProto.NetlistNameData.Builder pb_nodes = NetlistNameCacheProto.NetlistNameData.newBuilder();
            long node = a[i];
            long lower = node & 0xFFFFFFFFL;
            // >> is an arithmetic shift, so for a value with bit 63 set the upper half fills with
            // ones; the mask keeps only the 32 bits that held the parent id.
            long upper = (node >> 32) & 0xFFFFFFFFL;
            pb_nodes.setNameRepoId(lower);
            // The reserved field is always zero.
            pb_nodes.setReserved(0L);
            pb_nodes.setNetlistCacheId(i);
            pb_nodes.setNetlistCacheParentId(upper);
            // separate
            PhysDbContext.writeMessage(out, pb_nodes.build());
        }
    }

    /**
     * Doubles each backslash before writing, so a\b goes out as a\\b, then clears the builder so
     * the next call starts from an empty message. The builder is reused across calls, so each
     * thread must pass its own, as the batched callers do.
     */
    private static void writeIndexedString(OutputStream output, int i, String value,
            ProtoUtilIO.NameCatalogEntry.NameCatalogEntryBuilder strBuilder) {
        strBuilder.setName(ByteString.copyFromUtf8(value.replace("\\", "\\\\")));
        strBuilder.setId(i);
        PhysDbContext.writeMessage(output,strBuilder.build());
        strBuilder.clear();
    }

    /**
     * writes out the Device cache: header and string tables
     * @param out the outputstream to write on
     * @param nc the NameCodec to use
     */
    protected static void writeDeviceCache(OutputStream out, NameCodec nc) {
        // Cache header with fixed tag, banner and version values, written before any string table.
        ProtoUtilIO.DeviceCacheHeader.DeviceCacheHeaderBuilder ph = ProtoUtilIO.DeviceCacheHeader.newBuilder();
        ph.setMagicTag(-559083247);
        ph.setHeader(ByteString.copyFromUtf8("Ellarel Device Cache, Copyright 2014 All rights reserved."));
        ph.setVersion(2);
        PhysDbContext.writeMessage(out, ph.build());

        // string arrays!
        ProtoUtilIO.NameCatalogHeader.NameCatalogHeaderBuilder dcs = ProtoUtilIO.NameCatalogHeader.newBuilder();
        ProtoUtilIO.NameCatalogEntry.NameCatalogEntryBuilder dcss = ProtoUtilIO.NameCatalogEntry.newBuilder();

        // populate the dcs build
        for (Map.Entry<ResourceType, String[]> sets : nc.getKindStrings().entrySet()) {
            // EnumMap iterates in ResourceType declaration order, so the kinds always appear in
            // the same sequence; each kind is a header naming the kind and giving its count,
            // followed by that many entries.
            ResourceType rt = sets.getKey();
            String[] arr = sets.getValue();
            dcs.setWhat(ByteString.copyFromUtf8(rt.toString()));
            dcs.setSize(arr.length);
            PhysDbContext.writeMessage(out,dcs.build());
            dcs.clear();

            // write each string
            for (int i = 0; i < arr.length; i++) {
                // Ids start at 1, so array slot i gets id i+1, the same id buildStringTables put
                // in its lookup map.
                dcss.setId(i + 1);
                String s = arr[i];
                // A null slot is written as an empty name so the number of entries stays equal to
                // the declared size.
                dcss.setName(ByteString.copyFromUtf8(s == null ? "" : s));
                PhysDbContext.writeMessage(out,dcss.build());
                // Both builders are cleared after each message because they are reused for every
                // kind and every entry.
                dcss.clear();
            }
        }
    }

    /**
     * Banner text carried in the placement database header.
     */
    private static final String RDXplacerDB = "Ellarel Placer Database, Copyright 2014 All rights reserved.";

    /**
     * Sites per compressed chunk when placement is written in parallel; 1000 sites give (1000 +
     * 511) / 512 = 2 batches, of 512 and 488 sites.
     */
    static private final int BATCH_SIZE = 512;

    /**
     * Returns the placed site instances in design order. For every placed site-locked site it also
     * appends each locked cell to lockedCells, and it leaves such a site out of the result when
     * all its cells pass isLockedPlaceholder and it uses no site PIPs. A site-locked site with no
     * cells counts as all placeholders, since the flag starts true, so it is left out unless it
     * uses site PIPs.
     */
    private static ArrayList<SiteInst> collectPlacedSites(Design d, ArrayList<Cell> lockedCells) {
        ArrayList<SiteInst> placedSites = new ArrayList<>();
        for (SiteInst si : d.getSiteInsts()) {
            if(si.isPlaced()) {
                if(si.isSiteLocked()) {
                    boolean allPortInsts = true;
                    // Every cell is visited even after the flag turns false, because the locked
                    // cells must still be collected.
                    for(Cell cell : si.getCells()) {
                        if (!cell.isLockedPlaceholder()) {
                            allPortInsts = false;
                        }

                        if(cell.isLocked()) {
                            lockedCells.add(cell);
                        }
                    }

                    if (allPortInsts && !si.hasUsedSitePIPs()) {
                        continue;
                    }
                }
                placedSites.add(si);
            }
        }

        return placedSites;
    }

    /**
     * Writes out the place db section: header, site contents, terminals and groups
     */
    protected static void writePlacement(OutputStream out, PhysDbContext cxt, NameCodec nameCodec, Design design) {
        // write placer database object
        PlaceDbProto.PlaceDbHeader.PlaceDbHeaderBuilder pb_spd = PlaceDbProto.PlaceDbHeader.newBuilder();
        // The tag, version and banner of the placement header are fixed, and raw site names are
        // turned off.
        pb_spd.setMagicTag(-559087616); // MAGIC BYTES
        pb_spd.setVersion(2);
        pb_spd.setHeader(ByteString.copyFromUtf8(RDXplacerDB));
        pb_spd.setUseRawSiteNames(false);
        PhysDbContext.writeMessage(out, pb_spd.build());

        // populate lists
        ArrayList<Cell> nonFPGAInsts = new ArrayList<>(); // "terminals"

        // This also collects the locked cells of site-locked placed sites. Sites whose cells all
        // pass isLockedPlaceholder and that use no site PIPs are left out of the site list.
        ArrayList<SiteInst> sis = collectPlacedSites(design, nonFPGAInsts);

        // add the locked non-port cells of the placed sites that are not site-locked (those of
        // site-locked sites are already in the list)
        nonFPGAInsts.addAll(
            sis.stream()
            .map((i) -> { return i.getCells(); })
            .map((list) -> { 
                // Keeps locked cells that are not port cells and whose site is not site-locked;
                // locked cells of site-locked sites were already gathered by collectPlacedSites,
                // so the list holds those first and these after.
                return list.stream().filter((ins) -> { return !ins.isPortCell() && ins.isLocked() && !ins.getSiteInst().isSiteLocked(); }).collect(Collectors.toList()); 
            }).flatMap(List::stream).collect(Collectors.toList())
        );

        // write site instance array
        PlaceDbProto.PlaceDbSitesHeader.PlaceDbSitesHeaderBuilder pb_sd = PlaceDbProto.PlaceDbSitesHeader.newBuilder();
        // The declared count equals the number of site records that follow, because each site in
        // sis gets exactly one writeSite call on either path.
        pb_sd.setNumSitesWritten(sis.size());
        PhysDbContext.writeMessage(out, pb_sd.build());

        // write site content array -- batched
        if (ParallelismTools.getParallel() && out instanceof DeflatingChecksumOutputStream) {
            // This branch runs when parallelism is on and out is a DeflatingChecksumOutputStream,
            // because each batch is compressed into its own chunk and appended already deflated,
            // which that stream type accepts; otherwise sites are written one by one further down.
            // The ceiling division sizes the deque.
            int numBatches = (sis.size() + BATCH_SIZE - 1)/BATCH_SIZE;
            Deque<Future<DeflatedChunk>> futures = new ArrayDeque<>(numBatches);
            for (int i = 0; i < sis.size(); i += BATCH_SIZE) {
                // Batches are subList views of sis, which is not changed while the tasks run, as
                // those views require.
                final List<SiteInst> batch = sis.subList(i, Math.min(i+BATCH_SIZE, sis.size()));

                Callable<DeflatedChunk> callable = () -> {
                    return DeflatingChecksumOutputStream.compressToChunk(outputStream -> {
                        // Each task has its own scratch list and builders: writeSite fills the
                        // list with a site's port cells and empties it, and it resets the builders
                        // after each message, so none of them can be shared between tasks.
                        ArrayList<Cell> nonFpgaInsts = new ArrayList<>();

                        // Build up each of the protos that we are going to re-use.
                        final PlaceDbProto.PlaceDbSiteContentHeader.PlaceDbSiteContentHeaderBuilder placeSiteContentsBuilder =
                                PlaceDbProto.PlaceDbSiteContentHeader.newBuilder();
                        final PlaceDbProto.PlaceSiteContentsInstProto.PlaceSiteContentsInstProtoBuilder
                                instBuilder =
                                PlaceDbProto.PlaceSiteContentsInstProto.newBuilder();
                        final PlaceDbProto.PlaceSiteContentsInstTermProto.PlaceSiteContentsInstTermProtoBuilder instTermBuilder =
                                PlaceDbProto.PlaceSiteContentsInstTermProto.newBuilder();
                        final PlaceDbProto.PlaceSiteContentsCfgPipProto.PlaceSiteContentsCfgPipProtoBuilder
                                cfgPipBuilder =
                                PlaceDbProto.PlaceSiteContentsCfgPipProto.newBuilder();
                        final PlaceDbProto.PlaceTerminalProto.PlaceTerminalProtoBuilder terminalBuilder =
                                PlaceDbProto.PlaceTerminalProto.newBuilder();

                        // Sites within a batch are written in list order into that batch's own
                        // chunk.
                        batch.forEach((instSi) -> {
                            writeSite(
                                    outputStream,
                                    nameCodec,
                                    false,
                                    instSi,
                                    nonFpgaInsts,
                                    placeSiteContentsBuilder,
                                    instBuilder,
                                    instTermBuilder,
                                    cfgPipBuilder,
                                    terminalBuilder);
                        });
                    });
                };

                futures.add(ParallelismTools.submit(callable));
            }

            DeflatingChecksumOutputStream bOut = (DeflatingChecksumOutputStream) out;
            // Drains the deque, appending the chunk joinFirst returns each time; the order of
            // sites in the output follows the order in which joinFirst yields the queued futures.
            while (!futures.isEmpty()) {
                try {
                    bOut.appendDeflated(ParallelismTools.joinFirst(futures));
                } catch (IOException e) {
                    // *Shouldn't* be possible! (we aren't actually writing content to out
                    // through bOut)
                    throw new RuntimeException(e);
                }
            }
        } else {
            // populate lists
            ArrayList<Cell> siteTerminals = new ArrayList<>();

            final PlaceDbProto.PlaceDbSiteContentHeader.PlaceDbSiteContentHeaderBuilder placeSiteContentsBuilder =
                    PlaceDbProto.PlaceDbSiteContentHeader.newBuilder();
            final PlaceDbProto.PlaceSiteContentsInstProto.PlaceSiteContentsInstProtoBuilder instBuilder =
                    PlaceDbProto.PlaceSiteContentsInstProto.newBuilder();
            final PlaceDbProto.PlaceSiteContentsInstTermProto.PlaceSiteContentsInstTermProtoBuilder instTermBuilder =
                    PlaceDbProto.PlaceSiteContentsInstTermProto.newBuilder();
            final PlaceDbProto.PlaceSiteContentsCfgPipProto.PlaceSiteContentsCfgPipProtoBuilder cfgPipBuilder =
                    PlaceDbProto.PlaceSiteContentsCfgPipProto.newBuilder();
            final PlaceDbProto.PlaceTerminalProto.PlaceTerminalProtoBuilder terminalBuilder =
                    PlaceDbProto.PlaceTerminalProto.newBuilder();

            // Serial path: one set of builders and one scratch terminal list serve every site.
            // That list is distinct from nonFPGAInsts; writeSite fills it with each site's port
            // cells, writes them into that site's record and empties it.
            sis.forEach((instSi) -> {
                writeSite(
                        out,
                        nameCodec,
                        false,
                        instSi,
                        siteTerminals,
                        placeSiteContentsBuilder,
                        instBuilder,
                        instTermBuilder,
                        cfgPipBuilder,
                        terminalBuilder);
            });
        }

        // write site content terminals
        PhysDbContext.writeUint32(out, -559030819);
        // The global terminal list is a 64-bit count, one location record per cell, then an end
        // record with an empty site name, so the reader has both a count and a terminator.
        PhysDbContext.writeUint64(out, nonFPGAInsts.size());

        PlaceDbProto.PlaceBlockLocProto.PlaceBlockLocProtoBuilder pb_ec = PlaceDbProto.PlaceBlockLocProto.newBuilder();
        for (Cell cell : nonFPGAInsts) {
            ByteString siteName = ByteString.copyFromUtf8(cell.getSiteInst().getSiteName());

            // Cleared first because a cell without a BEL sets only nullElement, and fields from
            // the previous cell must not carry over.
            pb_ec.clear();
            pb_ec.setElementFixed(cell.isBELFixed());
            pb_ec.setSiteFixed(cell.getSiteInst().isSiteLocked());
            pb_ec.setSiteName(siteName);

            // A cell with no BEL is written with only the null-element flag; otherwise its site
            // type id and element id are filled in.
            if (cell.isNullBEL()) {
                pb_ec.setNullElement(true);
            } else {
                SiteTypeEnum siteType = cell.getSiteInst().getSiteTypeEnum();
                // An alternate blocked site type, when set, replaces the instance's own type in
                // the record.
                if (cell.getAltBlockedSiteType() != null) {
                    siteType = cell.getAltBlockedSiteType();
                }

                // The Integer is unboxed, so the chosen site type name must be in the SiteType
                // table, or a NullPointerException is thrown.
                Integer siteTypeIdx = nameCodec.getKindIndex(ResourceType.SiteType, siteType.toString());
                int siteTypeIndex = siteTypeIdx;
                pb_ec.setSiteTypeCatId(siteTypeIndex);

                // Likewise the BEL name must be in the Element table.
                int elementIndex = nameCodec.getKindIndex(ResourceType.Element,cell.getBEL().getName());
                pb_ec.setElementCatId(elementIndex);
            }
            PhysDbContext.writeMessage(out, pb_ec.build());
        }

        // write final run
        PlaceDbProto.PlaceBlockLocProto.PlaceBlockLocProtoBuilder pb_end = PlaceDbProto.PlaceBlockLocProto.newBuilder();
        // The end record carries an empty site name and no other field.
        pb_end.setSiteName(ByteString.EMPTY);
        PhysDbContext.writeMessage(out,pb_end.build());

        //write group marker
        PhysDbContext.writeUint32(out, -559026450);
        // Marked site names use the same layout: a 64-bit count, one record per name, then an
        // empty-name record.
        PhysDbContext.writeUint64(out, design.getMarkedSiteNames().size());

        PlaceDbProto.PlaceManualSiteRouteProto.PlaceManualSiteRouteProtoBuilder pb_term = PlaceDbProto.PlaceManualSiteRouteProto.newBuilder();
        // Only the site name changes from record to record, so reusing the builder without
        // clearing it is enough.
        for (String group : design.getMarkedSiteNames()) {
            pb_term.setSiteName(ByteString.copyFromUtf8(group));
            PhysDbContext.writeMessage(out,pb_term.build());
        }

        // consider done
        pb_term.setSiteName(ByteString.EMPTY);
        PhysDbContext.writeMessage(out, pb_term.build());
    }

    /**
     * Writes the placement contents of one site.
     */
    private static void writeSite(
            OutputStream out,
            NameCodec nc,
            boolean debug,
            SiteInst sb,
            ArrayList<Cell> nonFPGAInsts,
            PlaceDbProto.PlaceDbSiteContentHeader.PlaceDbSiteContentHeaderBuilder placeSiteContentsBuilder,
            PlaceDbProto.PlaceSiteContentsInstProto.PlaceSiteContentsInstProtoBuilder instBuilder,
            PlaceDbProto.PlaceSiteContentsInstTermProto.PlaceSiteContentsInstTermProtoBuilder instTermBuilder,
            PlaceDbProto.PlaceSiteContentsCfgPipProto.PlaceSiteContentsCfgPipProtoBuilder cfgPipBuilder,
            PlaceDbProto.PlaceTerminalProto.PlaceTerminalProtoBuilder terminalBuilder) {

        // The next-site offset is always written as zero.
        placeSiteContentsBuilder.setNextSiteOffset(0L);

        placeSiteContentsBuilder.setSignature(-559074509); // magic
        placeSiteContentsBuilder.setSiteName(ByteString.copyFromUtf8(sb.getSite().getName()));
        // The site type must be non-null and present in the SiteType table; buildStringTables adds
        // the type of every site instance that has one.
        placeSiteContentsBuilder.setSiteTypeCatId(nc.getKindIndex(ResourceType.SiteType, sb.getSiteTypeEnum().toString()));

        PhysDbContext.writeMessage(out, placeSiteContentsBuilder.build());
        // Cleared because the same builder serves every site in the batch or stream.
        placeSiteContentsBuilder.clear();
        // counters
        int elementNonRoutethruFixed = 0;
        // rfiCount and rpiCount count the site's cells before the element loop;
        // elementNonRoutethruFixed and sbCount count again per element slot inside it, and both
        // pairs are written.
        int sbCount = 0;
        int rfiCount = 0;
        int rpiCount = 0;
        // write fixed instances:
        for (Cell c : sb.getCells()) {
            // Port cells become terminals of this site instead of counted instances.
            if (c.isPortCell()) {
                nonFPGAInsts.add(c);
                continue;
            }
            // Locked cells that pass isLockedPlaceholder were already taken as terminals by
            // collectPlacedSites, so they are skipped here.
            if (c.isLocked() && c.isLockedPlaceholder()) 
                continue;
            // Site-fixed cells count as fixed; unfixed cells count as placed unless they are
            // routethru cells, which count as neither. A site with a site-fixed cell, an unfixed
            // plain cell and an unfixed routethru cell writes 1 and 1.
            if (c.isSiteFixed()) {
                if (debug) {
                    System.out.println("FixedInst "+c.getBELName()+" "+c.getName());
                }
                rfiCount++;
            } else if (!c.isRoutethru()){
                rpiCount++;
            }
        }
        
        PhysDbContext.writeUint32(out, rfiCount);
        PhysDbContext.writeUint32(out, rpiCount);

        // write site beldata:
        PhysDbContext.writeUint32(out, -559070140);
        // The site instance must have site type info, since its elements, site PIPs and wires
        // drive the rest of the record.
        SiteDefinition sd = sb.getSiteTypeInfo();

        int nBel = sd.getBELs().length;
        // The element count is 64-bit, unlike most counts in this record.
        PhysDbContext.writeUint64(out,
        nBel); // number of bels
        if(debug) {
            System.out.println(sb.getSiteName()+" fixedInsts="+rfiCount+", placedInsts="+rpiCount+
                " belCount="+nBel);
        }

        // write each element's data
        for (int i = 0; i < nBel; i++) {

            BEL elem = sd.getBELs()[i];
            // Looks up the cell placed on this element by element name; null means the element is
            // empty.
            Cell beli = sb.getCell(elem.getName());
            if(beli != null) {
                // Port cells, flip-flop routethru cells and cells that pass isLockedPlaceholder are
                // treated as empty elements. They get no cfg data and no pin list.
                if (beli.isPortCell() || beli.isFFRoutethruCell() || beli.isLockedPlaceholder())
                    beli = null;
            }

            // element name index
            PhysDbContext.writeUint32(out, nc.getKindIndex(ResourceType.Element,elem.getName()));

            // if is non-routethrucell
            boolean isNonRouteThruCell = beli!=null && !beli.isRoutethru();
            // The flag is 1 only when a cell remains on the element and it is not a routethru
            // cell; a routethru cell still gets a pin list below but no instance record.
            PhysDbContext.writeUint64(out, isNonRouteThruCell ? 1 : 0);
            if(debug) {
                System.out.println(sb.getSiteName()+"."+elem.getName()+
                    " isNonRouteThruCell="+isNonRouteThruCell);
            }

            // write cfg pip data if applicable
            PhysDbContext.writeUint32(out, -559065771);
            // The instance record is written only when the flag is 1, so a reader must check the
            // flag before expecting it.
            if (isNonRouteThruCell) {
                instBuilder.setElementFixed(beli.isBELFixed());
                instBuilder.setSiteFixed(beli.isSiteFixed());
                // The cell name must be in the cell index map that writeXdef builds from the
                // design's cells and site cells; the value is its position in the cell name cache,
                // starting at 4.
                instBuilder.setInstNameId(nc.getCellIndexMap().get(beli.getName()).intValue());

                // A cell with no type writes 0, which no catalog entry uses because catalog ids
                // start at 1.
                int beliCellType = 0;
                if (beli.getType() != null) {
                    beliCellType = nc.getKindIndex(ResourceType.LibCellType, beli.getType());
                }
                instBuilder.setLibCellTypeCatId(beliCellType);
                instBuilder.setSiteFixed(beli.isSiteFixed());

                // The cell here is never a routethru cell, so every cell that is not BEL-fixed
                // adds to sbCount, and BEL-fixed ones add to elementNonRoutethruFixed.
                if (beli.isBELFixed()) {
                    if (debug) {
                        System.out.println("RunningFixedInst "+beli.getBELName()+" "+beli.getName());
                    }
                    elementNonRoutethruFixed++;
                } else if (!beli.isRoutethru()){
                    sbCount++;
                }

                if(debug) System.out.println("\telementFixed="+beli.isBELFixed()+
                        " siteFixed="+beli.isSiteFixed()+
                        " name="+beli.getName()+
                        " type="+beli.getType());

                // Cleared after each write because the builder is reused for the next element and
                // site.
                PhysDbContext.writeMessage(out, instBuilder.build());
                instBuilder.clear();
            }

            // write cfg bel data
            // cfg bel
            PhysDbContext.writeUint32(out, -559061402);

            // number of pins in element
            int pCount = elem.getPins().length;
            // A non-empty element, routethru cells included, writes its pin count and one entry
            // per pin; an empty element writes a pin count of zero and nothing more.
            if (beli != null) {
                // beli not null
                PhysDbContext.writeUint32(out, pCount);
                for (int pIdx = 0; pIdx < pCount; pIdx++) {
                    // Each pin entry is its name id, the number of terms that follow (0, 1 or 2),
                    // then those terms.
                    BELPin elemPin = elem.getPin(pIdx);

                    // index of pin name
                    PhysDbContext.writeUint32(out, nc.getKindIndex(ResourceType.ElementPin,elemPin.getName()));

                    // count of pins
                    int numInstTerms = 0;
                    String instTermName = (beli != null ? beli.getLogicalPinMapping(elemPin.getName()) : null);
                    // One term counts for a logical pin mapping and one more when a routethru cell
                    // has an alternate mapping on this pin; a routethru cell with both writes 2.
                    if (instTermName != null) {
                        numInstTerms++;
                    }
                    if (beli.isRoutethru() && beli.getAltPinMapping(elemPin.getName()) != null) {
                        numInstTerms++;
                    }

                    PhysDbContext.writeUint64(out, numInstTerms);
                    if(debug) {
                        System.out.println("\t"+pIdx+". pinName="+elemPin.getName()+
                            "numInstTerm="+numInstTerms);
                    }

                    if (instTermName != null) {
                        instTermBuilder.addFixed(beli.isPinFixed(elemPin.getName()));
                        instTermBuilder.setLibCellTypeCatId(nc.getKindIndex(ResourceType.LibCellType,beli.getType()).intValue());
                        // GLOBAL_LOGIC0 and GLOBAL_LOGIC1 are written by their net id (1 and 2, as
                        // writeXdef seeds the net map) with an empty term name; any other name is
                        // written with the cell id and the pin name.
                        if (!instTermName.equals("GLOBAL_LOGIC0") &&
                                !instTermName.equals("GLOBAL_LOGIC1")) {
                            instTermBuilder.setInstNameId(nc.getCellIndexMap().get(beli.getName()).intValue());
                            instTermBuilder.setInstTermName(ByteString.copyFromUtf8(instTermName));
                        } else {
                            instTermBuilder.setInstNameId(nc.getNetIndexMap().get(instTermName).intValue());
                            instTermBuilder.setInstTermName(ByteString.copyFromUtf8(""));
                        }
                        PhysDbContext.writeMessage(out, instTermBuilder.build());

                        if(debug) {
                            System.out.println("\t\t isPinFixed="+beli.isPinFixed(elemPin.getName()) + 
                            " cellType="+beli.getType() + 
                            " instName="+nc.getCellNameCache().get((int)instTermBuilder.getInstNameId()) + 
                            " instTermName="+instTermBuilder.getInstTermName().toStringUtf8());
                        }

                        // Clearing also empties the repeated fixed field that addFixed appended
                        // to, so each term record carries exactly one fixed entry.
                        instTermBuilder.clear();
                    }

                    // True only when the alternate mapping added a term. With no logical mapping
                    // but an alternate one the count is 1 and 1 > 0, so only the alternate term is
                    // written; with both the count is 2 and 2 > 1.
                    if (numInstTerms > (instTermName != null ? 1 : 0)) {
                        instTermBuilder.addFixed(beli.isPinFixed(elemPin.getName()));
                        AltPinMapping instRoutethru = beli.getAltPinMapping(elemPin.getName());
                        instTermBuilder.setLibCellTypeCatId(nc.getKindIndex(ResourceType.LibCellType, instRoutethru.getAltCellType()).intValue());
                        // The constant check uses the primary mapping name, written null-safe
                        // because that name may be absent here; when it is a constant, the
                        // alternate term is written by net id instead of by the alternate cell.
                        if (!"GLOBAL_LOGIC0".equals(instTermName) &&
                                !"GLOBAL_LOGIC1".equals(instTermName)) {
                            // The alternate cell name must be in the cell index map; writeXdef
                            // adds the alternate names of every routethru cell that has mappings.
                            instTermBuilder.setInstNameId(nc.getCellIndexMap().
                            get(instRoutethru.getAltCellName()).intValue());

                            instTermBuilder.setInstTermName(ByteString.copyFromUtf8(instRoutethru
                            .getLogicalName()));
                        } else {
                            // GLOBAL_LOGIC0-1
                            instTermBuilder.setInstNameId(nc.getNetIndexMap().get(instTermName).intValue());
                            instTermBuilder.setInstTermName(ByteString.copyFromUtf8(""));
                        }

                        PhysDbContext.writeMessage(out, instTermBuilder.build());

                        if(debug) {
                            System.out.println("\t\t * isPinFixed="+beli.isPinFixed(elemPin.getName()) + 
                                " cellType="+instRoutethru.getAltCellType() + 
                                " instName="+nc.getCellNameCache().get((int)instTermBuilder.getInstNameId()) + 
                                " instTermName="+instRoutethru.getLogicalName());
                        }

                        instTermBuilder.clear();
                    }
                }
            } else {
                // beli is null
                PhysDbContext.writeUint32(out, 0);
            }
        }
        // These counts cover only element slots, after empty, port, flip-flop routethru and
        // placeholder cells have been set aside.
        PhysDbContext.writeUint32(out, elementNonRoutethruFixed);
        PhysDbContext.writeUint32(out, sbCount);

        if(debug) {
            System.out.println(" runningFixedInst="+elementNonRoutethruFixed+
                ", runningPlacedInst="+sbCount);
        }

        // site pips
        PhysDbContext.writeUint32(out, -559057033); // sitepip
        // One record per site PIP of the site type, in definition order; the state is the ordinal
        // of this instance's status at the same index, so reordering that enum's constants changes
        // the written values.
        int pipsLen = sd.getSitePIPs().length;
        PhysDbContext.writeUint32(out, pipsLen); 
        for (int pidx = 0; pidx < pipsLen; pidx++) {
            SitePIP pip = sd.getSitePIPs()[pidx];

            // write data
            cfgPipBuilder
            .setElementCatId(nc.getKindIndex(ResourceType.Element, pip.getBELName()).intValue())
            .setFromPinCatId(nc.getKindIndex(ResourceType.ElementPin, pip.getInputPinName()))
            .setToPinCatId(nc.getKindIndex(ResourceType.ElementPin, pip.getOutputPinName()))
            .setState(sb.getSitePIPStatus(pidx).ordinal());
            PhysDbContext.writeMessage(out, cfgPipBuilder.build());

            if(debug) {
                System.out.println("\t"+pip.getBELName()+" "+pip.getInputPinName()+" "+pip.
                getOutputPinName()+" state="+cfgPipBuilder.getState());
            }

            cfgPipBuilder.clear();
        }

        // write site nets
        PhysDbContext.writeUint32(out, -559052664);
        // Every wire of the site type is listed: its name id, a 64-bit flag that is 1 when the
        // instance has a net on that wire, then the net id. The net name must be in the net index
        // map, which writeXdef fills from each site's wire-to-net map.
        int siteNetsLen = sd.getWireNames().length;
        PhysDbContext.writeUint32(out, siteNetsLen); // number of site nets

        // write each site net
        for (int sni = 0; sni < siteNetsLen; sni++) {
            String snName = sd.getWireName(sni);
            // write index of name
            PhysDbContext.writeUint32(out,nc.getKindIndex(ResourceType.SiteTypeNet, snName));

            Net n = sb.getSiteWireToNetMap().get(snName);

            PhysDbContext.writeUint64(out,n != null ? 1 : 0);
            if (n != null) {
                PhysDbContext.writeUint32(out,nc.getNetIndexMap().get(n.getName()));
                if(debug) {
                    System.out.println("\t siteNetName="+snName+" "+(n == null ? "null" : n.getName()));
                }
            }
        }

        //write nonIntersite instances
        PhysDbContext.writeUint32(out, -559048295);
        // n "non synthetic FPGA instances"
        PhysDbContext.writeUint64(out, nonFPGAInsts.size());

        // write them
        for (Cell c : nonFPGAInsts) {
            // The port cells collected above are written as this site's terminals, each with
            // element id, fixed flags and name, so each must have a BEL. The list is emptied after
            // the loop so the next site starts with none.
            terminalBuilder.setElementCatId(nc.getKindIndex(ResourceType.Element,c.getBEL().getName()).intValue())
            .setElementFixed(c.isBELFixed())
            .setSiteFixed(c.isSiteFixed())
            .setTerminalName(ByteString.copyFromUtf8(c.getName()));
            PhysDbContext.writeMessage(out, terminalBuilder.build());
            terminalBuilder.clear();
            if(debug) {
                System.out.println("terminal="+c.getBEL().getName()+" elementFixed="+c.isBELFixed()+" siteFixed="+c.isSiteFixed()+
                " name="+c.getName());
            }
        }

        // clear cache
        nonFPGAInsts.clear();
    }

    /**
     * Writes the netlist metadata: partition pins and the versioned sections that follow.
     */
    protected static void writeNetlistMetadata(OutputStream out, NameCodec nc, Design d) {

        // maxValue carries the metadata version and gates the optional sections below: 2 or more
        // adds the pending-name page list, 4 or more the placement constraints, 5 or more the
        // timing groups and 6 or more the pblock infos. Without an archive it is 4, so only the
        // first two of those are written.
        PageListProto.Settings.SettingsBuilder pb_imd = PageListProto.Settings.newBuilder();
        pb_imd.setMaxValue((d.getPartArchive() != null) ? d.getPartArchive().getMetadataVersion() : 4);
        pb_imd.setMinValue((d.getPartArchive() != null) ? d.getPartArchive().getMetadataMarker() : -559035188);
        pb_imd.setEnabled(false);
        pb_imd.setInverted(true);
        PhysDbContext.writeMessage(out, pb_imd.build());

        // Tile and wire ids are written plus one, with 0 for a missing tile or wire; a tile with
        // catalog id 1 is written as 2.
        if (d.getPartitionPins() != null) {
            PageListProto.Instruction2.InstructionBuilder pb_imdt = PageListProto.Instruction2.newBuilder();
            for (PartitionPin pp : d.getPartitionPins()) {
                pb_imdt.setSequence(pp.getTile() == null ? 0
                        : nc.getKindIndex(ResourceType.Tile, pp.getTile().getName()) + 1);
                
                String wire = pp.getWireName();
                pb_imdt.setLength(wire == null ? 0 : nc.getKindIndex(ResourceType.Wire, wire) + 1);
                pb_imdt.setFlagged(pp.isFixed());
                pb_imdt.setEnabled(pp.isWireFixed());
                // A port record carries only its terminal name; an instance-terminal record
                // carries the cell id, the terminal name and the library cell type id.
                if (pp.isPort()) {
                    pb_imdt.setPayload(ByteString.copyFromUtf8(pp.getTerminalName()));
                    pb_imdt.setKind(PageListProto.Instruction2.TermKind.Terminal);
                } else {
                    // Unboxed into the record, so the instance name must be in the cell index map;
                    // writeXdef adds every non-null partition pin instance name.
                    pb_imdt.setStart(nc.getCellIndexMap().get(pp.getInstanceName()));
                    pb_imdt.setExtra(ByteString.copyFromUtf8(pp.getTerminalName()));
                    pb_imdt.setEnd(nc.getKindIndex(ResourceType.LibCellType, pp.getLibCellName()));
                    pb_imdt.setKind(PageListProto.Instruction2.TermKind.InstTerm);
                }
                PhysDbContext.writeMessage(out, pb_imdt.build());
                pb_imdt.clear();
            }
        }
        // A NoMoreData record always ends the list, even when there are no partition pins.
        PageListProto.Instruction2.InstructionBuilder pb_imdt = PageListProto.Instruction2.newBuilder();
        pb_imdt.setKind(PageListProto.Instruction2.TermKind.NoMoreData);
        PhysDbContext.writeMessage(out, pb_imdt.build());

        // The section opens with a marker. With pending names it holds one page per name, carrying
        // the cell id and the name; with none it holds no pages and sets enabled instead.
        if (pb_imd.getMaxValue() >= 2) {
            PhysDbContext.writeUint32(out, -559030819);
            PageListProto.PageList.PageListBuilder pb_ilgu = PageListProto.PageList.newBuilder();
            if (d.getPendingNames().size() != 0){
                PageListProto.PageList.Page.Builder pb_ilgui =
                        PageListProto.PageList.Page.newBuilder();
                for (String objectName : d.getPendingNames()) {
                    pb_ilgui.setNumber(nc.getCellIndexMap().get(objectName).intValue());
                    pb_ilgui.setContent(ByteString.copyFromUtf8(objectName));
                    pb_ilgu.addPages(pb_ilgui.build());
                    pb_ilgui.clear();
                }
            } else {
                pb_ilgu.setEnabled(true);
            }
            PhysDbContext.writeMessage(out, pb_ilgu.build());
        }

        // Each optional section from here on has the same shape: a marker, one record per item
        // with its pin name, cell id, library cell type id and sometimes a fixed flag, then a
        // NoMoreData record. Every instance name must be in the cell index map.
        if (pb_imd.getMaxValue() >= 4) {
            PhysDbContext.writeUint32(out, -559026450);
            ProtoMessages.Instruction.InstructionBuilder pb_ilnpc = ProtoMessages.Instruction.newBuilder();
            for (PlacementConstraint lnpc : d.getPlacementConstraints()) {
                pb_ilnpc.setPayload(ByteString.copyFromUtf8(lnpc.getPinName()));
                pb_ilnpc.setArg1(nc.getCellIndexMap().get(lnpc.getInstanceName()).intValue());
                pb_ilnpc.setArg2(nc.getKindIndex(ResourceType.LibCellType, lnpc.getLibCellName()));
                pb_ilnpc.setArg3(lnpc.isFixed() ? 1 : 0);
                pb_ilnpc.setKind(ProtoMessages.Instruction.Kind.InstTerm);
                PhysDbContext.writeMessage(out, pb_ilnpc.build());
                pb_ilnpc.clear();
            }
            pb_ilnpc.setKind(ProtoMessages.Instruction.Kind.NoMoreData);
            PhysDbContext.writeMessage(out, pb_ilnpc.build());
            pb_ilnpc.clear();
        }

        // Timing groups, only for version 5 or later; their fixed flag goes in the enabled field.
        if (pb_imd.getMaxValue() >= 5) {
            PhysDbContext.writeUint32(out, -559022081);
            Protos.Packet.Builder pb_ilnpa = Protos.Packet.newBuilder();
            for (TimingGroup lnpa : d.getTimingGroups()) {
                pb_ilnpa.setPayload(ByteString.copyFromUtf8(lnpa.getPinName()));
                pb_ilnpa.setLimit(nc.getCellIndexMap().get(lnpa.getInstanceName()).intValue());
                pb_ilnpa.setSize(nc.getKindIndex(ResourceType.LibCellType, lnpa.getLibCellName()));
                pb_ilnpa.setEnabled(lnpa.isFixed());
                pb_ilnpa.setReason(Protos.Packet.EndReason.InstTerm);
                PhysDbContext.writeMessage(out, pb_ilnpa.build());
                pb_ilnpa.clear();
            }
            pb_ilnpa.setReason(Protos.Packet.EndReason.NoMoreData);
            PhysDbContext.writeMessage(out, pb_ilnpa.build());
            pb_ilnpa.clear();
        }

        // Pblock infos, only for version 6 or later; these records carry no fixed flag.
        if (pb_imd.getMaxValue() >= 6) {
            PhysDbContext.writeUint32(out, -559039557);
            PageListProto.ChunkInfo.ChunkInfoBuilder pb_ilnpp = PageListProto.ChunkInfo.newBuilder();
            for (PBlockInfo lnpp : d.getPblockInfos()) {
                pb_ilnpp.setPayloadKey(ByteString.copyFromUtf8(lnpp.getPinName()));
                pb_ilnpp.setStartOffset(nc.getCellIndexMap().get(lnpp.getInstanceName()).intValue());
                pb_ilnpp.setLength(nc.getKindIndex(ResourceType.LibCellType, lnpp.getLibCellName()));
                pb_ilnpp.setEndReason(PageListProto.ChunkInfo.EndReason.InstTerm);
                PhysDbContext.writeMessage(out, pb_ilnpp.build());
                pb_ilnpp.clear();
            }
            pb_ilnpp.setEndReason(PageListProto.ChunkInfo.EndReason.NoMoreData);
            PhysDbContext.writeMessage(out, pb_ilnpp.build());
            pb_ilnpp.clear();
        }
    }

    /**
     * Writes a status record holding the number of tiles with a non-null feature list, then for
     * each such tile a coordinates record (tile id plus one, tile index, feature count) followed
     * by one range per feature with its element and site ids plus one. Counting and writing skip
     * the same null lists, so the declared count matches the records. Every tile, element and site
     * name must be in the codec's tables.
     */
    protected static void writeTileElements(OutputStream out, NameCodec nameCodec, Design design) {
        PageListProto.StatusMessage.StatusMessageBuilder pb_gtf = PageListProto.StatusMessage.newBuilder();
        // Fixed values in the status record.
        pb_gtf.setValueOne(-559026450);
        pb_gtf.setValueTwo(4);
        pb_gtf.setFlag(true);
        Map<TileIndex, ArrayList<SiteBEL>> features = design.getConstraintValues();
        // Tiles with a null feature list are not written, so they are not counted.
        int tileCount = 0;
        for (ArrayList<SiteBEL> f : features.values()) {
            if (f != null) tileCount++;
        }
        pb_gtf.setCount(tileCount);
        PhysDbContext.writeMessage(out, pb_gtf.build());
        PageListProto.Coordinates.CoordinatesBuilder pb_gti = PageListProto.Coordinates.createBuilder();
        for (Map.Entry<TileIndex, ArrayList<SiteBEL>> tile : features.entrySet()) {
            // Tiles with a null feature list are skipped.
            if (tile.getValue() == null) {
                continue;
            }
            pb_gti.setSecond(tile.getKey().getIndex());
            // A tile with catalog id 3 is written as 4.
            pb_gti.setFirst(nameCodec.getKindIndex(ResourceType.Tile, tile.getKey().getTile().getName()) + 1);
            ArrayList<SiteBEL> features2 = tile.getValue();
            pb_gti.setThird(features2 == null ? 0 : features2.size());
            PhysDbContext.writeMessage(out, pb_gti.build());
            pb_gti.clear();
            PageListProto.Range.Builder pb_gtif = PageListProto.Range.newBuilder();
            for (SiteBEL feature : features2) {
                pb_gtif.setLength(nameCodec.getKindIndex(ResourceType.Element,
                        feature.getBel().getName()) + 1);
                pb_gtif.setOffset(nameCodec.getKindIndex(ResourceType.Site,
                        feature.getSite().getName()) + 1);
                PhysDbContext.writeMessage(out, pb_gtif.build());
                pb_gtif.clear();
            }
        }
    }

    /**
     * Banner text carried in the router database header.
     */
    private static final String RDXrouterDb = "Ellarel Router Database, Copyright 2021 All rights reserved.";
    /**
     * Fixed ids for special nets; writeNetRoute writes these instead of the codec's net ids and
     * marks the net special.
     */
    private static Map<String,Integer> globalNetIds = new HashMap<>();
    static {
        globalNetIds.put("GLOBAL_LOGIC0", 1);
        globalNetIds.put("GLOBAL_LOGIC1", 2);
        globalNetIds.put("GLOBAL_DUMMY_ROUTE", 3);
        globalNetIds.put("GLOBAL_USEDNET", 5);
    }

    // placeholder nodes for constant sources in gap routing
    static private final Node zeroNode = Node.createPlaceholder(false);
    /**
     * Constant-source placeholders that buildGapRouteTree inserts for gap PIPs; being static, the
     * same two objects are reused in every tree that needs them.
     */
    static private final Node oneNode = Node.createPlaceholder(true);

    // PIP Equality Cache ("equivalent sites")
    static private final Map<String,String> muxPinMap = new HashMap<>();
    /**
     * Equivalent output pin names used by isSameSitePair: muxPinMap for non-Versal devices and
     * versalPinMap for Versal.
     */
    static private final Map<String,String[]> versalPinMap = new HashMap<>();

    static {
        // add mux pin map
        for (String s : new String[]{"A","B","C","D"}) {
            // Maps each of A to D to its MUX name and back.
            muxPinMap.put(s, s + "MUX");
            muxPinMap.put(s + "MUX", s);
        }
        for (String s : new String[]{"A","B","C","D","E","F","G","H"}) {
            muxPinMap.put(s + "_O", s + "MUX");
            // This overwrites the MUX entries made just above for A to D, so afterwards "AMUX"
            // maps to "A_O" while "A" still maps to "AMUX".
            muxPinMap.put(s + "MUX", s + "_O");
        }
        // COUT maps one way only, and "HMUX" keeps its mapping to "H_O".
        muxPinMap.put("COUT","HMUX");

        // add versal pin map
        for (String s : new String[]{"A","B","C","D","E","F","G","H"}) {
            // Each of X_O, XQ and XQ2 maps to the other two, e.g. "AQ" to "A_O" and "AQ2".
            versalPinMap.put(s + "_O", new String[]{s + "Q",s + "Q2"});
            versalPinMap.put(s + "Q", new String[]{s + "_O",s + "Q2"});
            versalPinMap.put(s + "Q2", new String[]{s + "Q",s + "_O"});
        }
        // COUT has a single equivalent, which is why isSameSitePair checks the array length.
        versalPinMap.put("COUT", new String[]{"HQ2"});
    }

    /**
     * Lets the writer lambdas throw checked exceptions; writeXdef's starter wraps them in
     * RuntimeException.
     */
    static interface ThrowingStreamTask {
        void run(OutputStream out) throws ExecutionException, InterruptedException, IOException;
    }

    /**
     * Writes the router database in protobuf form: a header and marker, for each tile type its
     * wire ids plus one, then the non-static and the static routed nets through writeNetRoute, and
     * a closing pair of zero counts and a marker. Nets named GLOBAL_USEDNET and nets without PIPs
     * are left out.
     */
    protected static void writeRouterDatabase(OutputStream out, NameCodec nc, Design d) {
        // write router data base
        RouterDbProto.Header.Builder pb_rdb = RouterDbProto.Header.newBuilder();
        pb_rdb.setVersion(5);
        pb_rdb.setHeader(ByteString.copyFrom(RDXrouterDb.getBytes()));
        pb_rdb.setMarker(-620752165);
        PhysDbContext.writeMessage(out,pb_rdb.build());

        PhysDbContext.writeUint32(out,-559035188);
        Device dev = d.getDevice();

        // wire array count!
        PhysDbContext.writeUint32(out, dev.getTileTypeInfos().length);

        // write wires in tiles
        for (TileTypeInfo tti: dev.getTileTypeInfos()) {
            RouterDbProto.TileWires.Builder pb_tw = RouterDbProto.TileWires.newBuilder();
            pb_tw.setName(ByteString.copyFromUtf8(tti.getName()));
            int wc = tti.getWireCount();
            // c ends one past the highest wire with a kind or flag set, and every wire below it is
            // written, set or not: with ten wires and only wire 6 set, wires 0 to 6 are written.
            int c = 0;
            for (int i = 0; i < wc; i++) {
                if (tti.hasWireKind(i) || tti.isWireFlagSet(i))
                    c = i+1;
            }

            for (int i = 0; i < c; i++) {
                String s = tti.getWireName(i);
                // Every wire name of every tile type is in the Wire table, so the lookup finds it;
                // the plus one keeps 0 free.
                pb_tw.addWire(
                    nc.getKindIndex(ResourceType.Wire, s) + 1);
            }

            // write wire page
            PhysDbContext.writeMessage(out,pb_tw.build());
        }

        PhysDbContext.writeUint32(out, -559030819);
        // route tree events
        Map<Boolean, List<Net>> rtCalc = d.getNets().stream().filter(n -> 
            !n.getName().equals("GLOBAL_USEDNET") && n.hasPIPs()
        ).collect(Collectors.partitioningBy(Net::isStaticNet));

        // write non-static net list
        List<Net> nonStaticNets = rtCalc.get(false);
        // partitioningBy always supplies both the true and the false list, so neither lookup is
        // null, even with no nets of that kind.
        PhysDbContext.writeUint32(out, nonStaticNets.size());

        // write non-static nets
        for (Net n : nonStaticNets) {
            writeNetRoute(out, n, nc);
        }

        // write static nets
        PhysDbContext.writeUint32(out, -559026450);
        List<Net> staticNets = rtCalc.get(true);
        PhysDbContext.writeUint32(out, staticNets.size());

        for (Net n : staticNets)
            writeNetRoute(out, n, nc);

        // write segment terminal nodes
        PhysDbContext.writeUint32(out, 0); // breakHistoryIndices.size
        // Both history sizes are always written as zero.
        PhysDbContext.writeUint32(out, 0); // breakHistory.size
        PhysDbContext.writeUint32(out, -559022081);
    }

    /**
     * Writes a net header, then a tree-count header, then each tree as a node count and its nodes.
     * Special nets take their id from globalNetIds, and any other net must be in the codec's net
     * map. Gap-routed nets get a single tree from buildGapRouteTree, others the branches of
     * buildRouteTrees.
     */
    private static void writeNetRoute(OutputStream out, Net n, NameCodec nc) {
        RouterDbProto.RouteNet.Builder pb_rn = RouterDbProto.RouteNet.newBuilder();
        Integer i = globalNetIds.get(n.getName());
        boolean isSpecialNet = i != null;
        int netIdx = (isSpecialNet ? i : nc.getNetIndexMap().get(n.getName())).intValue();
        pb_rn.setNetIndex(netIdx);
        pb_rn.setIsSpecial(isSpecialNet); // special net
        PhysDbContext.writeMessage(out,pb_rn.build());

        ArrayList<ArrayList<Node>> routeTrees = n.hasGapRouting() ? buildGapRouteTree(n) 
            : buildRouteTrees(n);

        // write routetree header
        RouterDbProto.RouteTreeHeader.Builder pb_rt = RouterDbProto.RouteTreeHeader.newBuilder();
        pb_rt.setTreeCount(routeTrees.size());
        PhysDbContext.writeMessage(out,pb_rt.build());

        // write routes
        for (int i1 = 0; i1 < routeTrees.size(); i1++) {
            List<Node> rtp = routeTrees.get(i1);
            RouterDbProto.RouteTree.Builder pb_trm = RouterDbProto.RouteTree.newBuilder();
            pb_trm.setNodeCount(rtp.size());
            PhysDbContext.writeMessage(out,pb_trm.build());

            for (int i2 = 0; i2 < rtp.size(); i2++) {
                Node n1 = rtp.get(i2);
                RouterDbProto.RouteNode.Builder pb_on = RouterDbProto.RouteNode.newBuilder();
                pb_on.setWire(n1.getWireIndex());
                Tile t = n1.getTile();
                // Nodes created without a tile, such as delay, handshake and marker nodes, get a
                // fixed sentinel address instead.
                pb_on.setTile(t == null ? 4194303 : t.getUniqueAddress());
                // The flag word is the node's sort key computed with argument 1.
                pb_on.setFlags(n1.getSortKey(1));
                PhysDbContext.writeMessage(out,pb_on.build());
            }
        }
    }

    /**
     * Writes one net's routing in the text form used by writeXdef's routing section: the escaped
     * name, fixed zeros, the tree count in two forms, then per tree its node count and a Versal
     * flag, and per node two words plus, on Versal, the tile address. When isFirst is true extra
     * fixed fields follow, once for the net and once for its first tree. For the net named by
     * XdefReader.debugNetName it also prints a decoded line per node and compares it with
     * XdefReader.routeDebugInfo.
     */
    private static void writeRouteTreeDebug(OutputStream out,
        Net n, boolean isFirst, Design design
    ) {

        int mismatchCount = 0;
        boolean debugNet = n.getName().equals(XdefReader.debugNetName);
        boolean isVersal = design.getPart().isVersal();
        ArrayList<String> debugInfo = null;

        ArrayList<ArrayList<Node>> routeTrees = n.hasGapRouting() ? buildGapRouteTree(n) 
            : buildRouteTrees(n);

        // constants
        writeString(out, n.getName().replace("\\", "\\\\"));
        writeInt(out,0); // breakHistorySize from 0 to last
        if (isFirst) // constant
            writeInt(out, 0);
        // Written as the count minus one: 3 trees give 2 here and 3 in the later count field, and
        // an empty result gives -1.
        writeInt(out, routeTrees.size() - 1);

        // constants
        if (isFirst) {
            writeInt(out, 0);
            writeInt(out, 0);
            writeInt(out, 0);
        }
        writeInt(out, routeTrees.size());
        writeInt(out, 0); // RDXbreakHistorySize
        if (isFirst){ // RDXpolyLines
            writeInt(out, 0);
            writeInt(out, 0); // RDXextendedNet
        }

        for (ArrayList<Node> nodes : routeTrees) {
            // per tree
            writeInt(out, nodes.size());
            writeInt(out, isVersal ? 1 : 0);
            if (isFirst) {
                writeInt(out, 0);
                writeInt(out, isVersal ? 1 : 0);
                // isFirst is a parameter, so clearing it affects only this call: the extra tree
                // fields appear for the first tree only, and the caller keeps its own flag.
                isFirst = false; // never the first, never again
            }

            // per node
            for (Node node : nodes) {
                // w1 and w2 use the Versal form of each word on a Versal part; they are the values
                // written below.
                int w1 = node.getSortKey(isVersal?1:0);
                int w2 = node.getCompositeIndex(isVersal?1:0);

                if(debugNet) {
                    String tileName = node.getTile() == null ? "NoTile" : 
                        node.getTile().getName();
                    String wireName = node.getTile() == null ? "NoWire" : node.getWireName();

                    // Bits 24 to 29 of w1 are read only to draw the debug glyphs; a set bit 28,
                    // for example, shows '*'.
                    boolean a = ((w1 >> 29) & 1) == 1;
                    boolean b = ((w1 >> 28) & 1) == 1;
                    boolean c = ((w1 >> 27) & 1) == 1;
                    boolean g = ((w1 >> 26) & 1) == 1;
                    boolean d = ((w1 >> 25) & 1) == 1;
                    boolean f = ((w1 >> 24) & 1) == 1;

                    if (isVersal)
                        node.getTileAddress();

                    String delayCreation = "";

                    int pipType = isVersal ? w1 : w2;
                    // The pip type is the low 16 bits, taken from w1 on Versal and from w2
                    // otherwise: 0x1234ABCD gives 0xABCD, printed as 43981.
                    pipType = pipType & 0XFFFF;
                    String pipTypeName = XdefReader.pipTypeFromCode(pipType).name();
                    if(pipTypeName.equals("DELAY"))
                        delayCreation = "DelayIndex=" + node.getDelayIndex();
                
                    // Six glyph positions; the outer brackets appear only when two bits are set
                    // together.
                    char[] msg0 = {
                        (d & c) ? '[' : ' ',
                        c ? '{' : ' ',
                        b ? '*' : ' ',
                        a ? '!' : ' ',
                        g ? '}' : ' ',
                        (d & g) ? ']' : ' '
                    };

                    if (debugInfo == null)
                        debugInfo = new ArrayList<>();

                    String m0 = (f ? "(CS) " : "") + tileName + "/" + wireName;
                    String m1 = String.format("[w1:%8x][w2:%8x] %s (%5d) %s",
                        w1,w2,new String(msg0),pipType,pipTypeName);
                        
                    TreeMap<String, String> rdi = null;
                    if (XdefReader.routeDebugInfo != null)
                        rdi = XdefReader.routeDebugInfo.get(n.getName());

                    // The reference line is looked up by the tile/wire text; a missing or
                    // different line counts as a mismatch, and both versions are printed.
                    if (rdi != null) {
                        String n1 = rdi.get(m0);
                        if (!Objects.equals(n1,m1)){
                            System.out.println(
                                "Mismatch on " + m0 + ":"
                            );
                            System.out.println("  ORIG: "+n1);
                            System.out.println("  MODI: "+m1);
                            mismatchCount++;
                        }
                    }

                    String msg1 = String.format(
                        "[w1:%8x][w2:%8x] %s (%5d) %s %s %s\n",
                        w1,w2,new String(msg0),pipType,pipTypeName,delayCreation,m0);
                
                    debugInfo.add(msg1);
                    System.out.print(msg1);
                }

                writeInt(out, w1);
                writeInt(out, w2);
                if (isVersal)
                    writeInt(out, node.getTileAddress()); // NPI
            }
        }

        // Reported only for the debug net, together with a structural check of its trees.
        if(debugNet && mismatchCount > 0) {
            System.out.println("MISMATCH COUNT="+mismatchCount);
            System.out.println("IS ROUTETREE VALID: "+isValidRouteTree(routeTrees));
        }
    }

    /**
     * Builds a single tree by walking the net's PIPs in list order. Each PIP adds its start node
     * (its end wire when reversed) unless the previous gap node is that wire on that tile, then
     * its end node when present, and a tile-less delay node when it has a delay. A gap PIP either
     * marks its node as a gap when the next PIP starts on the same wire, or inserts the shared one
     * or zero placeholder first. An empty PIP list leaves the tree empty, and get(0) then throws.
     */
    private static ArrayList<ArrayList<Node>> buildGapRouteTree(Net n) {
        ArrayList<ArrayList<Node>> result = new ArrayList<>();
        ArrayList<Node> routeTree = new ArrayList<>();
        result.add(routeTree);
        List<PIP> routeTreePips = n.getPIPs();
        Node lastClusterNode = null;
        for (int i = 0; i < routeTreePips.size(); i++) {
            PIP rtp = routeTreePips.get(i);
            Node node = new Node(rtp.getTile(), rtp.isReversed() ? rtp.getEndWireIndex() : 
            rtp.getStartWireIndex());

            if(rtp.isGapFlag()) {
                boolean clusterNode = false;
                // The last PIP has no successor, so its gap node always gets a placeholder.
                if(i < routeTreePips.size() -1){
                    PIP nextRTP = routeTreePips.get(i+1);
                    if (!nextRTP.isEndWireNull()) {
                        // The node clusters when the next PIP's start wire (its end wire when
                        // reversed) is this wire on this tile; failing that, the next PIP's start
                        // node is compared the same way.
                        clusterNode = node.getWireIndex() == (nextRTP.isReversed() ? 
                            nextRTP.getEndWireIndex() : nextRTP.getStartWireIndex()) 
                            && node.getTile().equals(nextRTP.getTile());
                        
                        if (!clusterNode) {
                            Node tmpNode = (nextRTP.isReversed() ? nextRTP.getEndNode() 
                                : nextRTP.getStartNode());
                            clusterNode = tmpNode.getWireIndex() == node.getWireIndex() &&
                                tmpNode.getTile().equals(node.getTile());
                        }

                        if (clusterNode) {
                            node.setGapType();
                        }
                    }
                }

                // The PIP's null flag picks oneNode when set and zeroNode otherwise; a clustered
                // node takes the same flag as its inverting bit instead.
                boolean isOne = rtp.isNullFlag();
                if(!clusterNode){
                    routeTree.add(isOne ? oneNode : zeroNode);
                } else {
                    node.setInverting(isOne);
                }
            }

            // A start node equal to the previous PIP's gap node is already in the tree, so it is
            // not added a second time.
            if(!(lastClusterNode != null && lastClusterNode.isGap() && 
                lastClusterNode.getWireIndex() == node.getWireIndex() &&
                lastClusterNode.getTile().equals(node.getTile()))){
                    
                if(rtp.isLoopbackFlag()) {
                    node.setFlagged(true);
                }

                routeTree.add(node);
            }
            
            Node endCargo = null;
            if(!rtp.isEndWireNull()) {
                Tile tile = rtp.getTile();
                // The end node uses the start wire when the PIP is reversed, mirroring the start
                // node above.
                endCargo = new Node(tile, rtp.isReversed() ? rtp.getStartWireIndex() : 
                    rtp.getEndWireIndex());
                routeTree.add(endCargo);
            }

            if(rtp.isBidirectional()) {
                // Takes the uphill PIP index from the start node, falling back to the end node; -1
                // is stored when neither has the PIP.
                int parentPIP = node.indexOfUphillPip(rtp);
                if(parentPIP == -1 && endCargo != null)
                    parentPIP = endCargo.indexOfUphillPip(rtp);
                
                node.setWireBits(parentPIP);
            }

            if (endCargo != null) {
                endCargo.setWireBits(endCargo.indexOfUphillPip(rtp));
            }
            
            if(rtp.isArcInverted() && endCargo != null) {
                // An inverted arc marks its end node visited.
                endCargo.setVisited();
            }

            // A fixed PIP marks both of its nodes and, below, its delay node.
            if (rtp.isPIPFixed()) {
                node.setMarked(true);

                if (endCargo != null) {
                    endCargo.setMarked(true);                        
                }
            }

            if(rtp.isDelayFlag()) {
                // must be zero tile
                Node delayNode = new Node(null, 0);
                delayNode.setDelayType();
                delayNode.setDelayIndex(rtp.getDelayIndex());
                if (rtp.isPIPFixed())
                    delayNode.setMarked(true);
                routeTree.add(delayNode);
            }

            // Set even when the node was skipped, so the comparison above always looks at the
            // previous PIP's start node.
            lastClusterNode = node;
        }

        // The first node is set inverting and dirty and the last flagged and dirty, marking the
        // two ends. For two plain PIPs A→B then B→C the tree is A, B, B, C: A gets the start flags
        // and C the end flags.
        routeTree.get(0).setInverting(true);
        routeTree.get(0).setDirty(true);
        routeTree.get(routeTree.size()-1).setFlagged(true);
        routeTree.get(routeTree.size()-1).setDirty(true);
        return result;
    }

    /**
     * Appends n and, when a delay node was cached for the edge from the previous list entry to n,
     * appends that node right after it: with [S], adding T whose edge S→T has delay D gives [S, T,
     * D].
     */
    private static void addPairedNode(Node n, ArrayList<Node> nl, HashMap<BelAttrIo, Node> pairedNodes) {
        nl.add(n);
        if (nl.size() > 1) {
            BelAttrIo cAttr = new BelAttrIo();
            cAttr.setStartNode(nl.get(nl.size()-2));
            cAttr.setEndNode(n);
            Node cargo = pairedNodes.get(cAttr);
            if (cargo != null){
                nl.add(cargo);
            }
        }
    }

    /**
     * Flattens the part of the graph reachable from n into nl, removing adjacency entries as it
     * goes so each edge is emitted once. At each node every out-edge but the last is walked
     * recursively first, then the walk continues iteratively along the last. For S→{A, B} and
     * B→{C}, nl becomes S, A, B, C with A and C flagged as leaf ends. Returns true when n or any
     * tail reached in this call was already flagged; recursive results are not added in.
     */
    private static boolean traverseBranch(Node n, HashMap<Node,ArrayList<Node>> graph, ArrayList<Node> nl,
        HashMap<BelAttrIo,Node> pairedNodes,  boolean isDest, boolean isSource) {
        boolean result = false;

        // A node already flagged, for example as the leaf end of an earlier branch, makes this
        // walk report a loop.
        if(n.isFlagged())
            result = true;

        // handshake delays
        if(n.isPinnedFlag() || n.isLocked()) {
            // A pinned or locked start node gets a tile-less handshake node before it, inverting
            // when the walk is a source, and its pinned flag is cleared so the handshake is
            // emitted once; otherwise the node's inverting bit becomes !isDest.
            Node handshake = new Node(null,0);
            handshake.setWireBits(65531);
            handshake.setInverting(isSource);
            nl.add(handshake);
            n.setPinnedFlag(false);
        } else {
            n.setInverting(!isDest);
        }

        // special nodes
        addSpecialNode(n, nl);

        // Flagged and dirty are cleared so only the ends marked explicitly later carry them.
        n.setFlagged(false);
        n.setDirty(false);

        addPairedNode(n, nl, pairedNodes);

        // cycle
        while(true) {
            // Collects the current node's out-edges in adjacency order; the last one becomes the
            // tail.
            ArrayList<BelAttrIo> toRemove = new ArrayList<>();
            ArrayList<Node> adj = graph.get(n);
            if(adj != null)
                for(Node adjNode : adj)
                    toRemove.add(new BelAttrIo(n, adjNode));

            // remove the current node's adjacency list
            for(BelAttrIo rem : toRemove) {
                // Dropping the entry consumes these edges, so a later visit to this node finds
                // none and treats it as a leaf.
                graph.remove(rem.getStartNode());
            }

            // leaf?
            if(toRemove.isEmpty()) {
                // The last list entry, which may be a delay or marker node rather than the graph
                // node, is flagged as a leaf end.
                nl.get(nl.size()-1).setFlagged(true);
                break;
            }

            // remove reverse edges from graph
            for(BelAttrIo rem : toRemove) {
                // Reverse edges are removed so a bidirectional pair does not lead back to the node
                // just left.
                removeEdge(rem.getEndNode(), rem.getStartNode(), graph);
            }

            // recurse on bodies
            int bodyIndex = 0;
            // Every edge but the last is walked as a separate side branch with isDest false and
            // isSource true; those return values are ignored.
            while(bodyIndex < toRemove.size() - 1) {
                BelAttrIo edge = toRemove.get(bodyIndex);
                traverseBranch(edge.getEndNode(), graph, nl, pairedNodes, 
                false, true);
                ++bodyIndex;
            }
        
            // recurse on tail!
            Node tail = toRemove.get(toRemove.size()-1).getEndNode();
            if (tail.isFlagged())
                result = true;
            // A pinned tail gets a non-inverting handshake node before it.
            if (tail.isPinnedFlag()) {
                Node handshake = new Node(null, 0);
                handshake.setWireBits(65531);
                handshake.setInverting(false); // isSource
                nl.add(handshake);
                tail.setPinnedFlag(false);
            }

            // special nodes
            addSpecialNode(tail, nl);

            // A tail is never inverting and loses its flagged and dirty bits before it is
            // appended.
            tail.setInverting(false);
            tail.setFlagged(false);
            tail.setDirty(false);
            addPairedNode(tail, nl, pairedNodes);

            // continue cycle
            n = tail;
        }

        return result;
    }

    /**
     * An excluded node gets a tile-less marker node placed before it, itself excluded, and visited
     * when n is inverting; n's excluded flag is then cleared so the marker is emitted once.
     */
    private static void addSpecialNode(Node n, List<Node> nl) {
        if(n.isExcluded()) {
            Node sp = new Node(null, 0);
            sp.setExcluded(true);
            sp.setWireBits(65530);
            if(n.isInverting())
                sp.setVisited();
            
            nl.add(sp);

            // write done 
            n.setExcluded(false);
        }
    }

    /**
     * Removes the first neighbor of a that equals b, leaving later duplicates. The break right
     * after the removal is what keeps the enhanced for loop from throwing
     * ConcurrentModificationException.
     */
    private static void removeEdge(Node a, Node b, HashMap<Node,ArrayList<Node>> adjacency) {
        ArrayList<Node> neigh = adjacency.get(a);
        if (neigh != null) {
            for (Node off: neigh) {
                if (off.equals(b)) {
                    neigh.remove(off);
                    if(neigh.size() == 0) adjacency.remove(b);
                    break;
                }
            }
        }
    }

    /**
     * Appends dest to src's neighbor list, creating the list on first use; duplicate edges are
     * kept.
     */
    private static void addEdge(Node src, Node dest, HashMap<Node,ArrayList<Node>> adjacency) {
        adjacency.computeIfAbsent(src, (Node n) -> {
            return new ArrayList<>();
        }).add(dest);
    }

    /**
     * Decides whether sink is the equivalent output pin of the same site as sources. Both need the
     * same tile, compared by reference, and the sink one specific wireBits value. For an IOB-type
     * source the sink wire only has to be a pin of an IOB-type site; other non-SLICE sites give
     * false. For a SLICE both pins must be on one site and the sink name must be a mapped
     * equivalent: on non-Versal "A_O" to "AMUX" is true, "AMUX" to "A" false, since "AMUX" maps to
     * "A_O".
     */
    private static boolean isSameSitePair(Node sources, Node sink) {
        Tile t;
        if((t = sources.getTile()) != sink.getTile()) {
            return false;
        } 

        if (sink.getWireBits() != 65535) {
            return false;
        }

        SitePin sc = t.getSitePinFromWire(sources.getWireIndex());
        if(sc == null)
            return false;

        SiteTypeEnum st = null;

        if (!Utils.isSLICE(st = sc.getSite().getSiteTypeEnum())) {
            // For an IOB-type source the sink pin may belong to any IOB-type site on the tile, not
            // only the same site.
            if (Utils.iobTypes.contains(st)) {
                sc = t.getSitePinFromWire(sink.getWireIndex());
                if (sc == null) return false;
                
                return Utils.iobTypes.contains(sc.getSite().getSiteTypeEnum());
            }

            return false;
        }

        SitePin df = t.getSitePinFromWire(sink.getWireIndex());
        if(df == null) return false;

        if(sc.getSite() != df.getSite()) return false;

        String dfd = df.getPinName();
        boolean result;
        if (t.getDevice().getSeries() == Series.Versal) {
            // On Versal the sink may match either listed equivalent: "AQ" accepts "A_O" or "AQ2".
            String[] va = versalPinMap.get(sc.getPinName());
            // some pins map to a single equivalent pin only
            result = va != null && (dfd.equals(va[0]) || (va.length > 1 && dfd.equals(va[1])));
        } else {
            result = dfd.equals(muxPinMap.get(sc.getPinName()));
        }

        return result;
    }

    /**
     * Builds the route branches of a net from its PIPs.
     * @param n net to walk
     * @return ArrayList of ArrayList of Node objects forming the route branches
     */
    private static ArrayList<ArrayList<Node>> buildRouteTrees(Net n) {

        // The debug block further down builds per-node text only for this named net.
        boolean debugNet = n.getName().equals(XdefReader.debugNetName);
        // On the dummy route net, stubs that are not start stubs become circular handshakes,
        // handled further down.
        boolean isDummyRouteNet = n.getName().equals("GLOBAL_DUMMY_ROUTE");

        // make adj list!
        HashMap<Node,ArrayList<Node>> adjacency = new HashMap<>();
        // nodeCache collects root candidates; each key keeps the first object seen, so later
        // merges update that one object.
        HashMap<Node,Node> nodeCache = new HashMap<>();
        HashSet<Node> destinations = new HashSet<>();

        // construct graph
        ArrayList<ArrayList<Node>> routes = new ArrayList<>();
        Node sourceNET = null;

        // Delay nodes keyed by their PIP's start and end nodes; addPairedNode inserts each one
        // after that edge.
        HashMap<BelAttrIo, Node> delayCache = new HashMap<>();

        for (PIP pip : n.getPIPs()) {

            // Fresh Node objects are made for each PIP, so the hash maps match nodes from
            // different PIPs only through Node's own equals and hashCode.
            Node source = new Node(pip.getTile(), pip.getStartWireIndex());
            Node sink =  pip.isEndWireNull() ? null : new Node(pip.getTile(), pip.getEndWireIndex());
            PIP pips = pip; // source and sink idx
            
            boolean hasCircularHandshake = false;
            boolean bidirectionalSource = false;

            if(pips.isSpecialInvertingFlag()) {
                // The end node is used without a null check, so a PIP with this flag must have an
                // end wire.
                sink.markRouted();
            }

            // A bidirectional start node records the PIP's uphill index from the start side, else
            // from the end side, and -1 when neither has it.
            if(pip.isBidirectional()) {
                // did not match, check sink now
                int sourceIdx = source.indexOfUphillPip(pip);
                if(sourceIdx == -1) {
                    sourceIdx = sink == null ? -1 : sink.indexOfUphillPip(pip);
                }
                source.setWireBits(sourceIdx); // -1 is other direction
            }
            
            if(sink != null) {   
                int idx = sink.indexOfUphillPip(pip);
                // When the end node has no uphill index for a bidirectional PIP, the PIP runs
                // forward from the start side; that drops the forward edge below instead of
                // setting the end node's bits.
                if(idx == -1 && pip.isBidirectional())
                    bidirectionalSource = true; // forward direction
                else
                    sink.setWireBits(idx); // reverse direction                    
            }

            if(pip.isArcInverted() && sink != null) {
                sink.setVisited();
            } 
        
            // A fixed PIP marks both of its nodes.
            if(pip.isPIPFixed()) {
                source.setMarked(true);

                if(sink != null)
                    sink.setMarked(true);
            }
            
            if(pip.isStartStub())
                source.setPinnedFlag(true);

            if(pip.isStub() && sink != null) {
                // On the dummy route net a stub that is not a start stub becomes a circular
                // handshake: no edge is added and the end node becomes a root candidate instead.
                if(isDummyRouteNet && !pip.isStartStub())
                    hasCircularHandshake = true;

                // A reversed bidirectional stub pins its start node; any other stub pins its end
                // node.
                if(pip.isBidirectional() && pip.isReversed())
                    source.setPinnedFlag(true);
                else
                    sink.setPinnedFlag(true);
            }

            if(pip.isBidirectional()) {
                // add nodes separately
                if(sink != null) {
                    // A reversed bidirectional PIP adds the edge from end to start, and the
                    // forward edge is added only when neither exception applies; bidirectional
                    // start nodes become root candidates only with the gap flag.
                    if(pip.isReversed()) {
                        addEdge(sink,source,adjacency);
                    }

                    if(!bidirectionalSource && !hasCircularHandshake) {
                        addEdge(source,sink,adjacency);
                    }
                }

                if(pip.isGapFlag()) {
                    source.setGapType();
                    nodeCache.put(source, source);
                }
            } else {
                // A logical driver's start node gets its type, is locked when also a start stub,
                // and is kept as sourceNET when the net has more than one pin, for the same-site
                // check on roots.
                if(pip.isLogicalDriver()) {
                    source.setLogicalDriverType();

                    if(pip.isStartStub())
                        source.setLocked();

                    Net n1 = n;
                    if(n1.getPins().size() > 1)
                        sourceNET = source;
                }    
                
                if(pip.isDelayFlag()) {
                    Node delayNode = new Node(null, 0);
                    delayNode.setDelayType();

                    delayNode.setDelayIndex(pip.getDelayIndex());
                    // Keyed by the edge so addPairedNode can place the delay node right after its
                    // end node.
                    delayCache.put(new BelAttrIo(source, sink), delayNode);
                }

                // An inverted PIP excludes its end node, which later gets a marker node from
                // addSpecialNode.
                if(pip.isInvertedFlag())
                    sink.setExcluded(true);

                if(bidirectionalSource || hasCircularHandshake) {
                    // drop edge
                } else {
                    // ensure no duplicates
                    nodeCache.merge(source, source, (Node cachedSource,Node newSource)-> {
                        // The merge keeps the first node object and ORs in the marked flag: a
                        // cached unmarked node met again as a marked start becomes marked.
                        if (!cachedSource.isMarked()) {
                            cachedSource.setMarked(newSource.isMarked());
                        }
                        return cachedSource;
                    });

                    // add sink to set of possible destinations
                    if(sink != null) {
                        destinations.add(sink);

                        addEdge(source, sink, adjacency);
                    }
                }
            }

            // For circular handshakes the end node joins the root candidates with the same marked
            // merge, in place of the dropped edge.
            if(hasCircularHandshake) {
                // handle reverse direction
                nodeCache.merge(sink, sink,(Node cachedSource,Node newSource)-> {
                    if (!cachedSource.isMarked())
                        cachedSource.setMarked(newSource.isMarked());
                    return cachedSource;
                });

                // pip destinations
                if(sink != null) {
                    destinations.add(sink);
                }
            }
        }

        // delete destinations from nodeCache
        for (Map.Entry<Node,ArrayList<Node>> inter : adjacency.entrySet()) {
            // Removes every node that is the target of some edge, leaving as roots only nodes with
            // no incoming edge.
            for(Node dest: inter.getValue()){
                nodeCache.remove(dest);
            }
        }

        // source section here
        boolean containsLoop = false;
        // One branch per root, in HashMap key order rather than PIP order.
        for (Node n1: nodeCache.keySet()){
            ArrayList<Node> nl = new ArrayList<>();
            // A root that is a same-site equivalent of the logical driver is walked as a
            // destination instead of a source.
            boolean isCircular = sourceNET != null && isSameSitePair(sourceNET, n1);
            boolean hasLoop = traverseBranch(n1, adjacency, nl, delayCache, isCircular, !isCircular);
            containsLoop |= hasLoop;
            // Both ends of every branch are marked dirty; the merge below clears them again when a
            // loop was found.
            nl.get(0).setDirty(true);
            nl.get(nl.size()-1).setDirty(true);

            if(debugNet) {
                Series s = n.getPIPs().iterator().next().getTile().getDevice().getSeries();
                Series versal = Series.Versal;
                for (Node node1: nl) {
                    String tileName = node1.getTile() == null ? null : node1.getTile().getName();
                    String wireName = node1.getTile() == null ? null : node1.getWireName();
                    char[] msg = {
                        (node1.isPinnedFlag() & node1.isDirty()) ? '[' : ' ',
                        node1.isDirty() ? '{' : ' ',
                        node1.isMarked() ? '*' : ' ',
                        node1.isInverting() ? '!' : ' ',
                        ' ',
                        (node1.isPinnedFlag() & node1.isExcluded()) ? ']' : ' '
                    };
                    String delayCreation = node1.getType().name().equals("DELAY") ? "DelayIndex=" + 
                    node1.getDelayIndex() : "";
                }
            }

            // branches with loops go first
            if (hasLoop) 
                routes.add(0, nl);
            else
                routes.add(nl);
        }

        // merge all branches into a single route when a loop was found
        if (containsLoop) {
            // When any branch reports a loop, all branches are joined into one route. Every branch
            // except the first and last has its first node set inverting: with three branches only
            // the second one. Inner ends lose their dirty marks, the final node becomes dirty, and
            // a tile-less inverting, dirty head node is put in front.
            ArrayList<Node> merged = new ArrayList<>();
            int remaining = routes.size() - 2;
            for (int i = 0; i < routes.size(); i++) {
                ArrayList<Node> route = routes.get(i);
                if (i > 0 && remaining > 0) {
                    route.get(0).setInverting(true);
                    remaining--;
                }
                route.get(0).setDirty(false);
                route.get(route.size()-1).setDirty(false);
                merged.addAll(route);
            }
            merged.get(merged.size()-1).setDirty(true);
            Node head = new Node(null, 0);
            head.setWireBits(65533);
            head.setInverting(true);
            head.setDirty(true);
            merged.add(0, head);
            // If the node after the new head passes isLocked(), the NULL type is set on the following
            // node. Otherwise it is set on the first original node.
            if (merged.get(2).isLocked()) {
                merged.get(2).setType(NodeType.NULL);
            } else {
                merged.get(1).setType(NodeType.NULL);
            }
            routes = new ArrayList<>();
            routes.add(merged);
        }

        // Any adjacency entry still holding neighbors after every root was walked has edges no
        // root reached; they are printed but are not part of the returned routes.
        for (Node s : adjacency.keySet()) {
            // debug verification
            ArrayList<Node> dest = adjacency.get(s);
            if(dest.isEmpty())
                continue;
            System.out.println("ERROR: island/loop discovered");
            for (Node d : dest) {
                System.out.println(s + "->" + d);
            }
        }

        return routes;
    }

    /**
     * A null or empty list of trees counts as valid; otherwise the first tree that fails decides
     * the result.
     */
    private static boolean isValidRouteTree(ArrayList<ArrayList<Node>> rs) {
        if(rs == null) {
            return true;
        } else if(rs.size() == 0) {
            return true;
        }

        for (List<Node> t : rs) {
            Node root = t.get(0);
            Node tail = t.get(t.size()-1);
            int level = 0;
            // A tree is valid only if root/tail flags appear only at its ends, and open markers
            // (isDirty()) and close markers (isExcluded()) pair up without the level going negative.
            for (Node n : t) {
                boolean isFlowTerminal = n == root || n == tail;

                // check for root or tail status
                if(n.isPinnedFlag() && !isFlowTerminal)
                    return false;
                
                if(n.isDirty())
                    level++;
                if(n.isExcluded())
                    level--;
                
                // For nodes dirty, plain, excluded the level runs 1, 1, 0 and the tree passes; an
                // excluded node first drops it to -1 and fails at once, and a node both dirty and
                // excluded leaves the level unchanged.
                if(level < 0)
                    return false;
            }

            if(level != 0)
                return false;
        }
        
        return true;
    }

    @SneakyThrows
    public static DeflatedChunk writeXdef(Design design, CodePerfTracker cpt) {
        // begin writing stream
        PhysDbContext cxt = new PhysDbContext();

        // adapt only wraps the builder; nothing runs until nameCodecF.run() is called further
        // down, after the routing task has been submitted.
        RunnableFuture<NameCodec> nameCodecF = ParallelismTools.adapt(() -> {
            cpt.start("Build XDEF Header", true);
            NameCodec nc = new NameCodec();
            final NameCodec nameCodec = nc;
            // The three builders fill separate NameCodec fields (cell names, net names, string
            // tables), so they share no map while running in parallel.
            ParallelismTools.invokeAll(new Runnable[]{
                // Build initial assignment maps
                () -> {
                    Set<String> setCells = design.getCellMap().keySet();

                    // Capacity estimate only: the sum of all name sources before duplicates merge.
                    int initialCapacity = setCells.size() + design.getSiteInsts().size() +
                        design.getPartitionPins().size() + design.getPendingNames().size() +
                        design.getPlacementConstraints().size() + design.getTimingGroups().size() + design.getPblockInfos().size();
                    ArrayList<String> cellCache = new ArrayList<>(initialCapacity);
                    // Four reserved null slots make the first real cell id 4; the first cell map
                    // name gets 4, the next 5.
                    cellCache.addAll(Collections.nCopies(4, null));
                    nameCodec.setCellNameCache(cellCache);
                    // based map
                    HashMap<String, Integer> original = new HashMap<>(initialCapacity);
                    nameCodec.setCellIndexMap(original);
                    // worker appends a name and returns its position as the id; through
                    // computeIfAbsent a name already present keeps its first id.
                    Function<String, Integer> worker = (s) -> {
                        int x = cellCache.size();
                        cellCache.add(s);
                        return x;
                    };

                    // original index map
                    for (String s : setCells)
                        original.put(s, worker.apply(s));

                    // Site cells and the alternate cell names of routethru cells are added only
                    // when not yet present.
                    for (Iterator<SiteInst> sbi = design.getSiteInsts().iterator(); sbi.hasNext();) {
                        SiteInst si = sbi.next();
                        for (Cell cell: si.getCells()){
                            original.computeIfAbsent(cell.getName(), worker);
                            if(cell.isRoutethru() && cell.hasAltPinMappings()) {
                                for(Map.Entry<String, AltPinMapping> e : cell.getAltPinMappings().entrySet()) {
                                    original.computeIfAbsent(e.getValue().getAltCellName(), worker);
                                }
                            }
                        }
                    }

                    for (PartitionPin p : design.getPartitionPins()) {
                        if (p.getInstanceName() != null)
                            original.computeIfAbsent(p.getInstanceName(), worker);
                    }

                    for (String objectName : design.getPendingNames()) {
                        original.computeIfAbsent(objectName, worker);
                    }

                    for (PlacementConstraint lnpc : design.getPlacementConstraints()) {
                        original.computeIfAbsent(lnpc.getInstanceName(), worker);
                    }

                    for (TimingGroup lnpa : design.getTimingGroups()) {
                        original.computeIfAbsent(lnpa.getInstanceName(), worker);
                    }

                    for (PBlockInfo lnpp : design.getPblockInfos()) {
                        original.computeIfAbsent(lnpp.getInstanceName(), worker);
                    }

                    // Holds because cell map keys are distinct and every later source goes through
                    // computeIfAbsent, so the cache is four reserved slots plus one entry per
                    // name.
                    assert cellCache.size() - 4 == original.size();
                },
                // net cache
                () -> {
                    Set<String> nl = design.getNetMap().keySet();
                    int initialCapacity = nl.size() + design.getSiteInsts().size();
                    ArrayList<String> netCache = new ArrayList<>(initialCapacity);
                    // Slot 0 stays null and slots 1 to 3 hold the three globals, which enter the
                    // map with the same ids, so a design net with one of those names keeps that
                    // id; the first other net gets id 4.
                    netCache.addAll(Collections.nCopies(4, null));
                    nameCodec.setNetNameCache(netCache);

                    // write globals
                    netCache.set(1, "GLOBAL_LOGIC0");
                    netCache.set(2, "GLOBAL_LOGIC1");
                    netCache.set(3, "GLOBAL_USEDNET");

                    // network maps
                    HashMap<String, Integer> original = new HashMap<>(initialCapacity);
                    nameCodec.setNetIndexMap(original);

                    // network set
                    original.put("GLOBAL_LOGIC0", 1);
                    original.put("GLOBAL_LOGIC1", 2);
                    original.put("GLOBAL_USEDNET", 3);

                    Function<String, Integer> worker = (s) -> {
                        int x = netCache.size();
                        netCache.add(s);
                        return x;
                    };
                    // based on the network list
                    for (String n1 : nl) {
                        original.computeIfAbsent(n1, worker);
                    }

                    for (Iterator<SiteInst> sbi = design.getSiteInsts().iterator(); sbi.hasNext();) {
                        // site
                        for (Map.Entry<String, Net> n1 : sbi.next().getSiteWireToNetMap().entrySet()) {
                            // Nets seen only in site wire maps are added too, so writeSite can
                            // look up every site net; the map values must be non-null.
                            original.computeIfAbsent(n1.getValue().getName(), worker);
                        }
                    }

                    assert netCache.get(0) == null;
                    // Slot 0 has no map entry, so the cache is one longer than the map.
                    assert netCache.size() - 1 == original.size();
                },
                // build string tables
                () -> buildStringTables(design, nameCodec)
            });

            cpt.stop("Build XDEF Header");
            return nameCodec;
        });

        // Array order is the order these parts appear in the body; the routing part is appended
        // after them.
        final ThrowingStreamTask[] bodyWriters = new ThrowingStreamTask[] {
                (out) -> {
                    cpt.start("Write XDEF Placement", true);
                    // get() blocks until the codec has been built.
                    writePlacement(out, cxt, nameCodecF.get(), design);
                    cpt.stop("Write XDEF Placement");
            },
                (out) -> writeNetlistMetadata(out, nameCodecF.get(), design),
                // write Tile features version>12 (a PhysDB clock entry always holds them)
                (out) -> {
                    if (design.getPartArchive().getXdefVersion() > 12) {
                        writeTileElements(out, nameCodecF.get(), design);
                    }
                },
        };

        // One task writing the routing section as text through writeRouteTreeDebug; it reads no
        // NameCodec, which is why it can start before the codec exists.
        ThrowingStreamTask[] routeWriters = new ThrowingStreamTask[]{
                (streamOut) -> {
                    cpt.start("Write XDEF Routing", true);
                    OutputStream out = streamOut;

                    Design d = design;

                    // Marks the archive routed; the header is written only after every task has
                    // finished, so it records routed as 1.
                    d.getPartArchive().setRouted(true);

                    Device dev = d.getDevice();
                    writeInt(out,3);
                    // The routing header lists every tile type with all its wire names, unlike
                    // writeRouterDatabase, which trims trailing unset wires, and "END_HEADER"
                    // closes it.
                    writeInt(out,dev.getTileTypeInfos().length);
                
                    for (TileTypeInfo tti : dev.getTileTypeInfos()) {
                        writeString(out,tti.getType().toString());
                        int numWires = tti.getWireCount();
                        writeInt(out,numWires);
                        for (int i = 0; i < numWires; i++) {
                            writeString(out,tti.getWireName(i));
                        }
                    }

                    // ends header
                    writeString(out,"END_HEADER");

                    // partition 
                    Map<Boolean, List<Net>> rtCalc = d.getNets().stream().filter(n -> 
                        !n.getName().equals("GLOBAL_USEDNET") && n.hasPIPs()
                    ).collect(Collectors.partitioningBy(Net::isStaticNet));

                    // write non-static net list
                    List<Net> nonStaticNets = rtCalc.get(false);
                    // partitioningBy always supplies both lists, so neither lookup returns null.
                    final int nonStaticNetsSize = nonStaticNets.size();
                    writeInt(out, nonStaticNetsSize);

                    boolean isFirst = true;

                    // The two fixed integers and the isFirst fields are written once, before the
                    // first net of the whole section.
                    if (nonStaticNetsSize > 0) {
                        // write constant
                        writeInt(out, 0);
                        writeInt(out, 1);

                        // The first non-static net is written here, on this thread, with isFirst
                        // true; every later net uses false.
                        writeRouteTreeDebug(out, nonStaticNets.get(0), true, d);
                        isFirst = false;

                        if (ParallelismTools.getParallel() && out instanceof DeflatingChecksumOutputStream) {
                            Deque<Future<DeflatedChunk>> futures = new ArrayDeque<>();
                            // Batches of 2048 nets start at index 1, past the net already written:
                            // 5000 nets give [1, 2049), [2049, 4097) and [4097, 5000).
                            for (int i = 1; i < nonStaticNetsSize; i+=2048) {
                                final List<Net> batch = nonStaticNets.subList(i, Math.min(i+2048, nonStaticNetsSize));
                                // A final copy is needed because the lambda can capture only
                                // effectively final locals; its value here is always false.
                                final boolean _isFirst = isFirst;

                                Callable<DeflatedChunk> callable = () -> {
                                    return DeflatingChecksumOutputStream.compressToChunk(outputStream -> {
                                        batch.forEach(sn -> writeRouteTreeDebug(outputStream, sn, _isFirst, d));
                                    });
                                };

                                futures.add(ParallelismTools.submit(callable));
                            }

                            DeflatingChecksumOutputStream bOut = (DeflatingChecksumOutputStream) out;
                            while (!futures.isEmpty()) {
                                try {
                                    bOut.appendDeflated(ParallelismTools.joinFirst(futures));
                                } catch (IOException e) {
                                    // *Shouldn't* be possible! (we aren't actually writing content to out
                                    // through bOut)
                                    throw new RuntimeException(e);
                                }
                            }
                        } else {
                            // write remaining non-static nets
                            final boolean _isFirst = isFirst;
                            // Serial path: skip(1) leaves out the net already written.
                            nonStaticNets.stream().skip(1).forEach(sn -> writeRouteTreeDebug(out, sn, _isFirst, d));
                        }
                    }

                    // static nets
                    List<Net> staticNets = rtCalc.get(true);
                    final int staticNetsSize = staticNets.size();
                    writeInt(out, staticNetsSize);

                    // With no non-static nets the fixed pair goes before the static nets instead;
                    // with no nets at all neither the pair nor any isFirst fields appear.
                    if (nonStaticNetsSize == 0 && staticNetsSize > 0) {
                        // write constant
                        writeInt(out, 0);
                        writeInt(out, 1);                    
                    }

                    // The first static net gets isFirst true only when no non-static net was
                    // written.
                    for (Net dn: staticNets) {
                        writeRouteTreeDebug(out, dn, isFirst, d);
                        isFirst = false;
                    }

                    cpt.stop("Write XDEF Routing");
                }
        };

        ThrowingStreamTask[] cacheWriters = new ThrowingStreamTask[]{
                (out) -> {
                    cpt.start("Write XDEF Cache (1/3)", true);

                    NameCodec nc = nameCodecF.get();

                    PhysDbContext.writeUint32(out, -559043926);
                    // number of net names, globals excluded
                    PhysDbContext.writeUint64(out,nc.getNetIndexMap().size()-3);

                    // With ten design nets the map holds 13 names, the count above is 10, and the
                    // entries go out with ids 4 to 13.
                    List<String> names = nc.getNetNameCache();
                    if (ParallelismTools.getParallel() && out instanceof DeflatingChecksumOutputStream) {
                        // Ceiling division over the names after the four reserved slots.
                        int numBatches = (names.size() - 4 + 8192 - 1) / 8192;
                        Deque<Future<DeflatedChunk>> futures =
                                new ArrayDeque<>(numBatches);

                        for(int idxStart = 4; idxStart < names.size(); idxStart += 8192) {
                            final List<String> batch = names.subList(idxStart,
                                    Math.min(idxStart+8192,names.size()));

                            // A one-element array serves as a counter the lambda can change; each
                            // batch starts it at its own offset, so ids equal cache positions,
                            // e.g. the second batch starts at 8196.
                            final int[] batchIndex = new int[]{idxStart};

                            Callable<DeflatedChunk> callable = () -> {
                                return DeflatingChecksumOutputStream.compressToChunk(outputStream -> {
                                    final ProtoUtilIO.NameCatalogEntry.NameCatalogEntryBuilder strBuilder =
                                            ProtoUtilIO.NameCatalogEntry.newBuilder();
                                    batch.forEach((s) -> {
                                        writeIndexedString(outputStream,batchIndex[0]++,s,strBuilder);
                                    });
                                });
                            };
                            futures.add(ParallelismTools.submit(callable));
                        }

                        DeflatingChecksumOutputStream bOut = (DeflatingChecksumOutputStream) out;
                        while (!futures.isEmpty()) {
                            try {
                                bOut.appendDeflated(ParallelismTools.joinFirst(futures));
                            } catch (IOException e) {
                                // *Shouldn't* be possible! (we aren't actually writing content to
                                // out through bOut)
                                throw new RuntimeException(e);
                            }
                        }
                    } else {
                        int[] batchIndex = new int[]{4};
                        final ProtoUtilIO.NameCatalogEntry.NameCatalogEntryBuilder strBuilder =
                                ProtoUtilIO.NameCatalogEntry.newBuilder();
                        // skip(4) with a counter starting at 4 gives each name its cache position
                        // as id, as the parallel path does.
                        names.stream().skip(batchIndex[0]).forEach((s) -> {
                            writeIndexedString(out,batchIndex[0]++,s,strBuilder);
                        });
                    }
                    cpt.stop("Write XDEF Cache (1/3)");
            },
                (out) -> {
                    cpt.start("Write XDEF Cache (2/3)", true);
                    // write the cell names
                    NameCodec nc = nameCodecF.get();
                    PhysDbContext.writeUint32(out, -559039557);
                    // Every name in the cell map has one cache slot from 4 up, so this count and
                    // the number of entries written must agree; the check below throws otherwise.
                    int s2 = nc.getCellIndexMap().size();
                    PhysDbContext.writeUint64(out,s2);

                    // write simple index
                    int i2 = 4;
                    ProtoUtilIO.NameCatalogEntry.NameCatalogEntryBuilder pb_istr = ProtoUtilIO.NameCatalogEntry.newBuilder();
                    List<String> names = nc.getCellNameCache();
                    for(String s : names.subList(i2, names.size())) {
                        // Cell names are escaped the same way writeIndexedString escapes net
                        // names.
                        pb_istr.setName(ByteString.copyFromUtf8(s.replace("\\", "\\\\")));
                        pb_istr.setId(i2++);
                        PhysDbContext.writeMessage(out,pb_istr.build());
                        pb_istr.clear();
                    }

                    // Subtracting the starting offset turns the next id into the number of entries
                    // written.
                    i2 -= 4;
                    // sanity check
                    if(s2 != i2) {
                        throw new RuntimeException("ERROR: Mismatch on number of instances written to cache! " + s2 + " " + i2);
                    }
                    cpt.stop("Write XDEF Cache (2/3)");
            },
                (out) -> {
                    cpt.start("Write XDEF Cache (3/3)", true);
                    writeDeviceCache(out, nameCodecF.get());
                    // Don't need to keep it around.
                    out.close();
                    cpt.stop("Write XDEF Cache (3/3)");
            },
        };

        // Used to collect and assemble the various parts together
        final Function<Stream<ThrowingStreamTask>,List<Future<DeflatedChunk>>> starter =
                stream -> stream
                                .map((worker) -> {
                                    // Each task writes into its own compressed chunk and rethrows
                                    // checked exceptions as RuntimeException; the returned futures
                                    // keep the order of the tasks given.
                                    Future<DeflatedChunk> task = ParallelismTools.submit(() -> {
                                        return DeflatingChecksumOutputStream.compressToChunk((out) -> {
                                            try {
                                                worker.run(out);
                                            } catch (IOException
                                                    | ExecutionException
                                                    | InterruptedException e) {
                                                throw new RuntimeException(e);
                                            }
                                        });
                                    });
                                    return task;
                                })
                                .collect(Collectors.toList());

        // Start the routing writer first
        final List<Future<DeflatedChunk>> routeFutures = starter.apply(Stream.of(routeWriters));

        // Thread off the assigner.
        nameCodecF.run();

        // Now collect
        final List<Future<DeflatedChunk>> preXDEFFutures = starter.apply(Stream.of(bodyWriters));
        // Routing is added after the three bodyWriters parts, so its bytes follow them in the body even
        // though its task was started first.
        preXDEFFutures.add(routeFutures.get(0));

        // The routing task was submitted before nameCodecF.run() because it needs no codec; the
        // body tasks were submitted after it, and the cache tasks follow here.
        final List<Future<DeflatedChunk>> cacheFutures = starter.apply(Stream.of(cacheWriters));

        final List<Future<DeflatedChunk>> postXDEFFutures = new ArrayList<>();
        // Cache ones can happen on their own.
        postXDEFFutures.addAll(cacheFutures);

        // All of these need to join.
        final List<Future<DeflatedChunk>> lastGasp = new ArrayList<>();
        lastGasp.addAll(preXDEFFutures);
        lastGasp.addAll(postXDEFFutures);

        // Waits for every body, routing and cache chunk before anything is combined.
        ParallelismTools.join(lastGasp);

        // Stitch the XDEF pieces into one.
        final Function<List<Future<DeflatedChunk>>, DeflatedChunk> combiner = (outputFutures) -> {
            // Concatenates the chunks in list order, so the body reads placement, metadata, tile
            // elements, routing; reduce(...).get() needs a non-empty list, and both lists here
            // have entries.
            return outputFutures.stream().map(ParallelismTools::get).reduce(DeflatedChunk::concat).get();
        };
        final DeflatedChunk xdefA = combiner.apply(preXDEFFutures);
        final DeflatedChunk cacheA = combiner.apply(postXDEFFutures);
        try {
            cpt.start("Write XDEF Finalizing", true);
            // measure the header size
            long written;
            // The header is written once into a counting sink only to learn its length.
            try (CountingOutputStream cos = new CountingOutputStream(new NullOutputStream())) {
                writeDesignHeader(cos, design);
                written = cos.getBytesWritten();
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }

            // Offsets count the header first: a 200-byte header, a body reporting 10000 bytes and
            // caches reporting 3000 give a catalogs offset of 10200 and an end-of-data offset of
            // 13200.
            long xdefSize = written + xdefA.getBytesRead();
            design.getPartArchive().setCatalogsOffset(xdefSize);
            design.getPartArchive().setEndOfDataOffset(xdefSize + cacheA.getBytesRead());

            // The second pass writes the header with these offsets into its own chunk.
            DeflatedChunk headerA =
                    DeflatingChecksumOutputStream.compressToChunk(out -> {
                        writeDesignHeader(out, design);
                    });
            // The stored offsets are right only if this pass is exactly as long as the measured
            // one.
            assert(headerA.getBytesRead() == written);

            // Final layout: header, then body, then caches.
            return Stream.of(headerA, xdefA, cacheA).reduce(DeflatedChunk::concat).get();
        } finally {
            cpt.stop("Write XDEF Finalizing");
        }
    }
}
