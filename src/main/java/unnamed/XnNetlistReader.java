/*
 * Reads a binary netlist stream that starts with an eight-byte tag and builds an EDIFNetlist from
 * it. readNetlist runs the steps in a fixed order: header, string table, cell-name tables, cells
 * (buildNetlist calls readCell, which calls readNetPortInsts), property records, and finally
 * sorting of port-instance lists. Nearly every name in the stream is an index into the strings
 * array, so readStrings must run before anything else. Cells, instances and nets are stored in
 * id-keyed maps so that later cells and property records can refer back to objects already built.
 * Counted lists arrive in chunks, and checkItemCount checks each chunk against the count still
 * expected.
 */
package unnamed;

import com.ellarel.rapidwright.design.Design;
import com.ellarel.rapidwright.design.Unisim;
import com.ellarel.rapidwright.edif.EDIFCell;
import com.ellarel.rapidwright.edif.EDIFCellInst;
import com.ellarel.rapidwright.edif.EDIFDirection;
import com.ellarel.rapidwright.edif.EDIFLibrary;
import com.ellarel.rapidwright.edif.EDIFNet;
import com.ellarel.rapidwright.edif.EDIFNetlist;
import com.ellarel.rapidwright.edif.EDIFPropertyObject;
import com.ellarel.rapidwright.edif.EDIFTools;
import com.ellarel.rapidwright.util.ParallelismTools;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import unnamed.XnProto.Attribute;
import unnamed.XnProto.Cell2;
import unnamed.XnProto.DesignId;
import unnamed.XnProto.FileHeader;
import unnamed.XnProto.IdxType;
import unnamed.XnProto.Instrument;
import unnamed.XnProto.ItemList;
import unnamed.XnProto.ItemList2;
import unnamed.XnProto.ItemList3;
import unnamed.XnProto.ItemList4;
import unnamed.XnProto.NameIdInfo;
import unnamed.XnProto.NamedBitRange;
import unnamed.XnProto.NumTables;
import unnamed.XnProto.ObjectType;
import unnamed.XnProto.PartInfo;
import unnamed.XnProto.PortInfo;
import unnamed.XnProto.Record;
import unnamed.XnProto.TermIndex;
import unnamed.XnProto.TermNames;
import unnamed.XnProto.TerminalType;
import unnamed.XnProto.TypeEntry;

/**
 * This class parses a binary XN file.
 */
public final class XnNetlistReader {
    /**
     * Compared byte for byte with the first eight bytes of the input before anything else is
     * parsed.
     */
    private static byte[] magic = "XLNX:NTL".getBytes();

    private EDIFNetlist netlist;
    /**
     * Every message and count is read through this object from the same input, so each read
     * advances the shared stream and calls must follow the file layout exactly.
     */
    private PhysDbContext streamReader;
    private BufferedInputStream input;
    /** Header information in XN files */
    private FileHeader fileInfo;
    /** File version */
    private int version;
    /** String list to help decompress file */
    private String[] strings;
    /** Cell name tables to help decompress cell names */
    private HashMap<Integer, StringPair> cellNames;
    /**
     * Maps from the file's numeric ids to the objects built from them. readCell fills them, and
     * readNetPortInsts and readProperties look objects up in them. Bus-net bits get a separate map
     * because property records refer to them under a different object type than scalar nets.
     */
    private HashMap<Integer, EDIFCell> cellsById;
    private HashMap<Integer, EDIFCellInst> instancesById;
    private HashMap<Integer, EDIFNet> netsById;
    private HashMap<Integer, EDIFNet> busNetsById;
    
    /**
     * Only the input and the id maps are set here; strings, cellNames and netlist stay null until
     * readNetlist fills them, so the reader is meant to be used for one readNetlist call.
     */
    public XnNetlistReader(BufferedInputStream input) {
        this.input = input;
        this.streamReader = new PhysDbContext();
        this.instancesById = new HashMap<>();
        this.cellsById = new HashMap<>();
        this.netsById = new HashMap<>();
        this.busNetsById = new HashMap<>();
    }

    /**
     * Maps only input, output and inout; any other terminal type throws. readCell handles mixed
     * buses bit by bit and skips internal terminals, so neither of those reaches this method.
     */
    private static EDIFDirection toDirection(TerminalType terminalType) {
        switch (terminalType) {
        case TT_INPUT:
            return EDIFDirection.INPUT;
        case TT_OUTPUT:
            return EDIFDirection.OUTPUT;
        case TT_INOUT:
            return EDIFDirection.INOUT;
        default:
            throw new RuntimeException("Unsupported term type: " + terminalType);
        }
    }

    /**
     * Reads one Cell2 record and then, in stream order, its instance records, its scalar-net
     * records and its bus-net records. Each net is followed by its port-instance list. Instances
     * find their master through cellsById, so a master cell must appear in the stream before any
     * cell that instantiates it.
     */
    private void readCell() {
        Cell2 cellProto = streamReader.readMessage(input, Cell2.getDefaultInstance());
        String libName = strings[cellProto.getLibNameId()];
        // Libraries are created the first time a cell names them.
        EDIFLibrary library = netlist.getLibrary(libName);
        if (library == null) {
            library = netlist.addLibrary(new EDIFLibrary(libName));
        }

        String cellName = strings[cellProto.getNameId()];
        if (cellName.equals("INV") && libName.equals("hdi_primitives")) {
            cellsById.put(cellProto.getId(), library.getCell(cellName));
            // INV is already added to hdi_primitives when the netlist is built,
            // skip it here to avoid a duplicate cell.
            return;
        }

        EDIFCell cell = new EDIFCell(library, cellName);
        cellsById.put(cellProto.getId(), cell);
        StringPair names = cellNames.get(cellProto.getId());

        String viewName = strings[cellProto.getViewNameId()];
        // The view is set only when it differs from the default view name.
        if (!EDIFCell.DEFAULT_VIEW.getName().equals(viewName)) {
            cell.setView(viewName);
        }

        // Create ports
        for (PortInfo port : cellProto.getTermsList()) {
            String portName = strings[port.getNameId()];
            // Each bit of a mixed bus becomes its own one-bit port with its own direction. For
            // example, bits 0 input and 1 output on port d give ports d[0] input and d[1] output.
            if (port.getType() == TerminalType.TT_MIXED_BUS) {
                for (IdxType bit : port.getIdxTypesList()) {
                    int idx = bit.getIdx();
                    EDIFDirection direction = toDirection(bit.getType());
                    cell.createPort(portName + "[" + idx + "]", direction, 1);
                }
            } else if (port.getType() != TerminalType.TT_INTERNAL) {
                EDIFDirection direction = toDirection(port.getType());
                int width = 1;
                if (port.getIsBus()) {
                    // A bus with start 3 and stop 3 becomes d[3] with width 1. Start 7 and stop 0
                    // gives width |7-0|+1 = 8 and the name d[7:0]. Start 0 and stop 7 gives the
                    // same width under the name d[0:7].
                    if (port.getStartIdx() == port.getStopIdx()) {
                        portName += "[" + port.getStopIdx() + "]";
                    } else {
                        width = Math.abs(port.getStartIdx() - port.getStopIdx()) + 1;
                        portName += "[" + port.getStartIdx() + ":" + port.getStopIdx() + "]";
                    }
                }
                cell.createPort(portName, direction, width);
            }
        }

        // Create instances
        for (int i = 0; i < cellProto.getNumInsts(); ++i) {
            TypeEntry instProto = streamReader.readMessage(input, TypeEntry.getDefaultInstance());
            EDIFCellInst inst = cell.createChildCellInst(strings[instProto.getNameId()],
                    cellsById.get(instProto.getMasterId()));
            instancesById.put(instProto.getId(), inst);
        }

        for (int i = 0; i < cellProto.getNumScNets(); ++i) {
            TermNames netProto = streamReader.readMessage(input, TermNames.getDefaultInstance());
            EDIFNet net = cell.createNet(strings[netProto.getNameId()]);
            netsById.put(netProto.getId(), net);
            for (Integer nameId : netProto.getTermNameIdsList()) {
                // A null instance attaches the net to a port of this cell itself rather than to a
                // child instance.
                net.createPortInstFromPortInstName(strings[nameId], cell, null, true);
            }
            // The net's connections to child-instance ports follow directly in the stream.
            readNetPortInsts(net);
        }

        for (int i = 0; i < cellProto.getNumBusNets(); ++i) {
            NamedBitRange bitRangeProto = streamReader.readMessage(input, NamedBitRange.getDefaultInstance());
            String busName = strings[bitRangeProto.getNameId()];
            // Each bus bit is stored as its own net named bus[idx], read from its own TermIndex
            // record, and followed by its own port-instance list.
            for (int j = 0; j < bitRangeProto.getNumBits(); j++) {
                TermIndex termProto = streamReader.readMessage(input, TermIndex.getDefaultInstance());
                EDIFNet net = cell.createNet(busName + "[" + termProto.getIdx() + "]");
                busNetsById.put(termProto.getId(), net);
                for (Integer nameId : termProto.getTermNameIdsList()) {
                    net.createPortInstFromPortInstName(strings[nameId], cell, null, true);
                }
                readNetPortInsts(net);
            }
        }
    }

    private void readNetPortInsts(EDIFNet net) {
        // Reads a total count, then ItemList chunks until that many items have been consumed. Each
        // item names an instance id and a port name. The port is resolved on that instance's cell
        // type, so the instance must already be in instancesById.
        int numRemaining = PhysDbContext.readCount(input);
        while (numRemaining > 0) {
            ItemList portList = streamReader.readMessage(input, ItemList.getDefaultInstance());
            checkItemCount(portList.getItemsCount(), numRemaining);
            for (int i = 0; i < portList.getItemsCount(); ++i) {
                Instrument m1 = portList.getItems(i);
                EDIFCellInst inst = instancesById.get(m1.getInstId());
                net.createPortInstFromPortInstName(strings[m1.getItemNameId()], inst.getCellType(), inst, true);
                numRemaining--;
            }
        }
    }

    /**
     * Rejects an empty chunk, which would stop the remaining count from decreasing, and a chunk
     * larger than what remains. For example, with 5 remaining, a chunk of 3 passes and leaves 2,
     * and a following chunk of 4 throws.
     */
    private static void checkItemCount(int count, int remaining) {
        if (count <= 0 || count > remaining) {
            throw new RuntimeException("ERROR: couldn't read XN file, invalid item list size: " + count);
        }
    }

    /**
     * Collects the whole string table from ItemList3 chunks in stream order, so an id read later
     * is a direct index into strings.
     */
    private void readStrings() {
        int numStrings = PhysDbContext.readCount(input);
        List<String> stringList = new ArrayList<>();
        int subListCount = numStrings;
        while (subListCount > 0) {
            ItemList3 strs = streamReader.readMessage(input, ItemList3.getDefaultInstance());
            checkItemCount(strs.getItemsCount(), subListCount);
            for (int i = 0; i < strs.getItemsCount(); ++i) {
                stringList.add(strs.getItems(i));
                subListCount--;
            }
        }
        strings = stringList.toArray(new String[0]);
    }

    /**
     * Reads a count, then ItemList2 chunks of name-id and id pairs. A repeated name id overwrites
     * the earlier entry.
     */
    private Map<Integer, Integer> readIntMap() {
        int numMaps = PhysDbContext.readCount(input);
        Map<Integer, Integer> map = new HashMap<>();
        int subListCount = numMaps;
        while (subListCount > 0) {
            ItemList2 mapProto = streamReader.readMessage(input, ItemList2.getDefaultInstance());
            checkItemCount(mapProto.getItemsCount(), subListCount);
            for (int i = 0; i < mapProto.getItemsCount(); ++i) {
                NameIdInfo m1 = mapProto.getItems(i);
                map.put(m1.getNameId(), m1.getId());
                subListCount--;
            }
        }
        return map;
    }

    /**
     * Reads a table count, then for each table a DesignId record followed by three int maps. All
     * three maps must be read to keep the stream aligned. The result maps each DesignId id to its
     * library and cell name pair, which buildNetlist uses to find the top cell.
     */
    private void readCellNames() {
        // First lets read the cell name lookup table
        NumTables tablesProto = streamReader.readMessage(input, NumTables.getDefaultInstance());
        int numTables = tablesProto.getNumTables();
        cellNames = new HashMap<>();
        for (int i = 0; i < numTables; ++i) {
            DesignId mapProto = streamReader.readMessage(input, DesignId.getDefaultInstance());

            // Cell name info
            String libName = strings[mapProto.getLibNameId()];
            String cellName = strings[mapProto.getCellNameId()];
            mapProto.getViewNameId();
            mapProto.getFileNameId();
            StringPair sp = new StringPair(libName, cellName);

            // The following tables are read but not used
            Map<Integer, Integer> termTable = readIntMap();
            Map<Integer, Integer> portInstTable = readIntMap();
            Map<Integer, Integer> netTable = readIntMap();
            cellNames.put(mapProto.getId(), sp);
        }
    }

    /**
     * PartInfo supplies the netlist name, the part name, the top cell id and the number of cell
     * records to read. The top cell is looked up by library and cell name only after every cell
     * has been read.
     */
    private void buildNetlist() {
        PartInfo partInfo = streamReader.readMessage(input, PartInfo.getDefaultInstance());
        int cellId = partInfo.getTopCvId();
        StringPair stringPair = cellNames.get(cellId);
        String topCellLibName = stringPair.getFirst();
        String topCellName = stringPair.getSecond();

        netlist = new EDIFNetlist(partInfo.getName());
        // INV is added before any cells are read so that readCell can reuse it instead of creating
        // a duplicate.
        netlist.addLibrary(new EDIFLibrary("hdi_primitives")).addCell(Design.getUnisimCell(Unisim.INV));

        EDIFTools.ensureCorrectPartInEDIF(netlist, partInfo.getPartName());

        for (int i = 0; i < partInfo.getNumCvs(); ++i) {
            readCell();
        }

        EDIFCell topCell = netlist.getLibrary(topCellLibName).getCell(topCellName);
        netlist.getDesign().setTopCell(topCell);
        netlist.renameNetlistAndTopCell(topCellName);
        // Both comments take their text from the file header read in readNetlist.
        netlist.addComment("Built by '" + fileInfo.getBuilderId() + "'");
        netlist.addComment("Built on '" + fileInfo.getBuildDate() + "'");
    }

    @SuppressWarnings("unused")
    private void readProperties() {
        // In versions above 2 the lookup table arrives in counted chunks. Only the chunk sizes are
        // used, to advance past the table.
        if (version > 2) {
            // First skip the lookup table
            int numMaps = PhysDbContext.readCount(input);
            int subListCount = numMaps;
            while (subListCount > 0) {
                int size = streamReader.readMessage(input, ItemList4.getDefaultInstance()).getItemsCount();
                checkItemCount(size, subListCount);
                subListCount -= size;
            }
        } else {
            // Older versions store a single table
            ItemList4 masks = streamReader.readMessage(input, ItemList4.getDefaultInstance());
        }

        // Now lets read the data records
        Record records = streamReader.readMessage(input, Record.getDefaultInstance());
        // Records are read until one has type OT_UNDEF. Attributes are applied only when the
        // record's id resolves to an object. Terminal records find their port by cell id plus port
        // name.
        while (records.getType() != ObjectType.OT_UNDEF) {
            if (records.getAttrsCount() != 0) {
                EDIFPropertyObject obj = null;
                switch (records.getType()) {
                case OT_NETLIST:
                    obj = netlist.getDesign();
                    break;
                case OT_CELLVIEW:
                    obj = cellsById.get(records.getId());
                    break;
                case OT_INSTANCE:
                    obj = instancesById.get(records.getId());
                    break;
                case OT_NET:
                    obj = netsById.get(records.getId());
                    break;
                case OT_TERMINAL:
                    obj = cellsById.get(records.getId()).getPort(strings[records.getNameId()]);
                    break;
                case OT_BUS_NET:
                    obj = busNetsById.get(records.getId());
                    break;
                case OT_BUS_TERM:
                    obj = cellsById.get(records.getId()).getPort(strings[records.getNameId()]);
                    break;
                case OT_UNDEF:
                    return;
                default:
                    break;
                }
                if (obj != null) {
                    for (Attribute attr : records.getAttrsList()) {
                        String name = attr.getName();
                        // Attributes with this name are never copied onto the object.
                        if (name.equals("__HD_DRC_XDC_COLLISION_INIT")) {
                            continue;
                        }
                        switch (attr.getType()) {
                        case HAT_BOOL:
                            obj.addProperty(name, attr.getBoolVal());
                            break;
                        case HAT_INT:
                            obj.addProperty(name, attr.getIntVal());
                            break;
                        case HAT_DOUBLE:
                            // Doubles are stored as strings with six decimals, so 0.5 becomes
                            // "0.500000".
                            String doubleStr = String.format("%.6f", attr.getDblVal());
                            obj.addProperty(name, doubleStr);
                            break;
                        case HAT_STRING:
                        case HAT_HEX:
                        case HAT_BINARY:
                        case HAT_ENUM:
                        case HAT_FILE:
                            obj.addProperty(name, attr.getStrVal());
                            break;
                        case HAT_LONG:
                            // Longs are stored as decimal strings.
                            obj.addProperty(name, Long.toString(attr.getLongVal()));
                            break;
                        default:
                            break;
                        }
                    }
                }
            }
            records = streamReader.readMessage(input, Record.getDefaultInstance());
        }
    }

    /**
     * Checks the tag, reads the header, and takes the version from the version field when it is
     * present, otherwise from the old version field. It then runs the reading steps in the order
     * the file stores them.
     */
    public final EDIFNetlist readNetlist() throws IOException {
        byte[] header = new byte[magic.length];
        input.read(header);
        if (!Arrays.equals(magic, header)) {
            throw new RuntimeException("ERROR: couldn't read XN file, file provided is not correct format");
        }
        fileInfo = streamReader.readMessage(input, FileHeader.getDefaultInstance());
        if (fileInfo.hasVersion()) {
            version = fileInfo.getVersion();
        } else {
            version = fileInfo.getOldVersion();
        }

        readStrings();
        readCellNames();
        buildNetlist();
        readProperties();

        // Sort the port instance lists of every cell
        if (ParallelismTools.getParallel()) {
            List<EDIFCell> cells = new ArrayList<EDIFCell>();
            for (EDIFLibrary lib : netlist.getLibraries()) {
                cells.addAll(lib.getCells());
            }

            // Cells are split into sublists of up to 1024, each sorted as a separate task. For
            // example, 2500 cells give the ranges [0,1024), [1024,2048) and [2048,2500).
            long CHUNK_SIZE = 1024;
            List<Future<?>> futures = new ArrayList<>();
            for (long i = 0; i < cells.size(); i += CHUNK_SIZE) {
                List<EDIFCell> cellChunk = cells.subList((int) i, (int) (i + CHUNK_SIZE >= cells.size() ? cells.size() : i + CHUNK_SIZE));
                futures.add(ParallelismTools.submit(() -> cellChunk.forEach(EDIFCell::sortEDIFPortInstLists)));
            }
            // Waits for every sorting task before the netlist is returned.
            ParallelismTools.join(futures);
        } else {
            for (EDIFLibrary lib : netlist.getLibraries()) {
                for (EDIFCell cell : lib.getCells()) {
                    cell.sortEDIFPortInstLists();
                }
            }
        }

        return netlist;
    }
}
