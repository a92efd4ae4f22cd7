/*
 * Stand-in for the vendor's design tool as the producer of binary .xn netlists, which only that
 * host program writes and which can't be had here. It writes an EDIFNetlist in the form
 * XnNetlistReader reads: the magic, a file header, the string table, the cell name tables, the
 * part info, every cell (ports and bus ports, instances, nets with their port instances) and the
 * property records. Nets are all written as scalar nets.
 */
package com.ellarel.rapidwright.util;

import com.ellarel.rapidwright.edif.EDIFCell;
import com.ellarel.rapidwright.edif.EDIFCellInst;
import com.ellarel.rapidwright.edif.EDIFDirection;
import com.ellarel.rapidwright.edif.EDIFLibrary;
import com.ellarel.rapidwright.edif.EDIFNet;
import com.ellarel.rapidwright.edif.EDIFNetlist;
import com.ellarel.rapidwright.edif.EDIFPort;
import com.ellarel.rapidwright.edif.EDIFPortInst;
import com.ellarel.rapidwright.edif.EDIFPropertyObject;
import com.ellarel.rapidwright.edif.EDIFPropertyValue;
import unnamed.PhysDbContext;
import unnamed.XnProto;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class HostXnWriter {

    /** The magic an .xn file starts with */
    public static final byte[] MAGIC = "XLNX:NTL".getBytes();

    private final Map<String, Integer> stringIds = new HashMap<>();
    private final List<String> strings = new ArrayList<>();
    private final Map<EDIFCell, Integer> cellIds = new HashMap<>();
    private final Map<EDIFCellInst, Integer> instIds = new HashMap<>();
    private final Map<EDIFNet, Integer> netIds = new HashMap<>();

    private HostXnWriter() {}

    private int id(String s) {
        return stringIds.computeIfAbsent(s, k -> {
            strings.add(k);
            return strings.size() - 1;
        });
    }

    private static void writeCount(OutputStream out, int count) throws IOException {
        while ((count & ~0x7F) != 0) {
            out.write((count & 0x7F) | 0x80);
            count >>>= 7;
        }
        out.write(count);
    }

    private static XnProto.TerminalType type(EDIFDirection d) {
        switch (d) {
        case INPUT: return XnProto.TerminalType.TT_INPUT;
        case OUTPUT: return XnProto.TerminalType.TT_OUTPUT;
        default: return XnProto.TerminalType.TT_INOUT;
        }
    }

    /** Cells in an order where every cell comes after the cells it instantiates */
    private static void order(EDIFCell cell, LinkedHashSet<EDIFCell> done) {
        if (done.contains(cell)) return;
        for (EDIFCellInst ci : cell.getCellInsts()) {
            order(ci.getCellType(), done);
        }
        done.add(cell);
    }

    /**
     * Writes the netlist as an .xn stream.
     * @param netlist The netlist to write
     * @param partName The part name recorded in the file
     * @param out The stream to write to
     */
    public static void write(EDIFNetlist netlist, String partName, OutputStream out) throws IOException {
        new HostXnWriter().writeNetlist(netlist, partName, out);
    }

    private void writeNetlist(EDIFNetlist netlist, String partName, OutputStream out) throws IOException {
        LinkedHashSet<EDIFCell> cells = new LinkedHashSet<>();
        for (EDIFLibrary lib : netlist.getLibraries()) {
            for (EDIFCell c : lib.getCells()) {
                order(c, cells);
            }
        }
        id("");
        int nextId = 1;
        for (EDIFCell c : cells) {
            cellIds.put(c, nextId++);
            id(c.getLibrary().getName());
            id(c.getName());
            id(EDIFCell.DEFAULT_VIEW.getName());
            for (EDIFPort p : c.getPorts()) id(p.isBus() ? p.getBusName() : p.getName());
            for (EDIFCellInst ci : c.getCellInsts()) {
                instIds.put(ci, nextId++);
                id(ci.getName());
            }
            for (EDIFNet n : c.getNets()) {
                netIds.put(n, nextId++);
                id(n.getName());
                for (EDIFPortInst pi : n.getPortInsts()) id(pi.getName());
            }
            collectPropertyNames(c);
            for (EDIFCellInst ci : c.getCellInsts()) collectPropertyNames(ci);
            for (EDIFNet n : c.getNets()) collectPropertyNames(n);
            for (EDIFPort p : c.getPorts()) collectPropertyNames(p);
        }

        out.write(MAGIC);
        PhysDbContext.writeMessage(out, XnProto.FileHeader.newBuilder().setVersion(3)
                .setBuilderId("stand-in design tool").setBuildDate("today").build());

        writeCount(out, strings.size());
        PhysDbContext.writeMessage(out, XnProto.ItemList3.newBuilder().addAllItems(strings).build());

        PhysDbContext.writeMessage(out, XnProto.NumTables.newBuilder().setNumTables(cells.size()).build());
        for (EDIFCell c : cells) {
            PhysDbContext.writeMessage(out, XnProto.DesignId.newBuilder().setId(cellIds.get(c))
                    .setLibNameId(id(c.getLibrary().getName())).setCellNameId(id(c.getName()))
                    .setViewNameId(id(EDIFCell.DEFAULT_VIEW.getName())).setFileNameId(0).build());
            for (int i = 0; i < 3; i++) writeCount(out, 0);
        }

        EDIFCell top = netlist.getTopCell();
        PhysDbContext.writeMessage(out, XnProto.PartInfo.newBuilder().setTopCvId(cellIds.get(top))
                .setName(netlist.getName()).setPartName(partName).setNumCvs(cells.size()).build());

        for (EDIFCell c : cells) {
            writeCell(c, out);
        }

        writeCount(out, 0);
        for (EDIFCell c : cells) {
            writeRecord(out, XnProto.ObjectType.OT_CELLVIEW, cellIds.get(c), 0, c);
            for (EDIFCellInst ci : c.getCellInsts()) {
                writeRecord(out, XnProto.ObjectType.OT_INSTANCE, instIds.get(ci), 0, ci);
            }
            for (EDIFNet n : c.getNets()) {
                writeRecord(out, XnProto.ObjectType.OT_NET, netIds.get(n), 0, n);
            }
            for (EDIFPort p : c.getPorts()) {
                writeRecord(out, XnProto.ObjectType.OT_TERMINAL, cellIds.get(c), id(p.isBus() ? p.getBusName() : p.getName()), p);
            }
        }
        PhysDbContext.writeMessage(out, XnProto.Record.newBuilder().setType(XnProto.ObjectType.OT_UNDEF).build());
    }

    private void collectPropertyNames(EDIFPropertyObject o) {
        for (String k : o.getPropertiesMap().keySet()) id(k);
    }

    private void writeCell(EDIFCell c, OutputStream out) throws IOException {
        XnProto.Cell2.Builder cb = XnProto.Cell2.newBuilder().setId(cellIds.get(c))
                .setLibNameId(id(c.getLibrary().getName())).setNameId(id(c.getName()))
                .setViewNameId(id(EDIFCell.DEFAULT_VIEW.getName()))
                .setNumInsts(c.getCellInsts().size()).setNumScNets(c.getNets().size()).setNumBusNets(0);
        for (EDIFPort p : c.getPorts()) {
            XnProto.PortInfo.Builder pb = XnProto.PortInfo.newBuilder().setType(type(p.getDirection()))
                    .setIsBus(p.isBus());
            if (p.isBus()) {
                pb.setNameId(id(p.getBusName())).setStartIdx(p.getLeft()).setStopIdx(p.getRight());
            } else {
                pb.setNameId(id(p.getName()));
            }
            cb.addTerms(pb);
        }
        PhysDbContext.writeMessage(out, cb.build());
        for (EDIFCellInst ci : c.getCellInsts()) {
            PhysDbContext.writeMessage(out, XnProto.TypeEntry.newBuilder().setId(instIds.get(ci))
                    .setNameId(id(ci.getName())).setMasterId(cellIds.get(ci.getCellType())).build());
        }
        for (EDIFNet n : c.getNets()) {
            XnProto.TermNames.Builder tb = XnProto.TermNames.newBuilder().setId(netIds.get(n))
                    .setNameId(id(n.getName()));
            List<EDIFPortInst> inner = new ArrayList<>();
            for (EDIFPortInst pi : n.getPortInsts()) {
                if (pi.getCellInst() == null) {
                    tb.addTermNameIds(id(pi.getName()));
                } else {
                    inner.add(pi);
                }
            }
            PhysDbContext.writeMessage(out, tb.build());
            writeCount(out, inner.size());
            if (!inner.isEmpty()) {
                XnProto.ItemList.Builder lb = XnProto.ItemList.newBuilder();
                for (EDIFPortInst pi : inner) {
                    lb.addItems(XnProto.Instrument.newBuilder().setInstId(instIds.get(pi.getCellInst()))
                            .setItemNameId(id(pi.getName())));
                }
                PhysDbContext.writeMessage(out, lb.build());
            }
        }
    }

    private void writeRecord(OutputStream out, XnProto.ObjectType type, int id, int nameId, EDIFPropertyObject o) {
        if (o.getPropertiesMap().isEmpty()) return;
        XnProto.Record.Builder rb = XnProto.Record.newBuilder().setType(type).setId(id).setNameId(nameId);
        for (Map.Entry<String, EDIFPropertyValue> e : o.getPropertiesMap().entrySet()) {
            XnProto.Attribute.Builder ab = XnProto.Attribute.newBuilder().setName(e.getKey());
            switch (e.getValue().getType()) {
            case BOOLEAN:
                ab.setType(XnProto.Attribute.AttrType.HAT_BOOL).setBoolVal(Boolean.parseBoolean(e.getValue().getValue()));
                break;
            case INTEGER:
                ab.setType(XnProto.Attribute.AttrType.HAT_INT).setIntVal((int) e.getValue().getLongValue());
                break;
            default:
                ab.setType(XnProto.Attribute.AttrType.HAT_STRING).setStrVal(e.getValue().getValue());
                break;
            }
            rb.addAttrs(ab);
        }
        PhysDbContext.writeMessage(out, rb.build());
    }
}
