/*
 * Stand-in for the vendor's device database files, which can't be had here. It builds a small
 * device by code (INT switch boxes, CLE tiles with SLICEL/SLICEM sites, an IO tile with HPIOB and
 * differential input buffer sites, a CMT tile with BUFGCE sites, nodes that span tiles, PIPs, one
 * clock region, one SLR, one package with pins and an IO bank) and writes it in the format that
 * Device.loadDeviceFile and DeviceDataReader read: a zstd-compressed kryo stream from
 * FileTools.getKryoZstdOutputStream, placed where Device.getDevice(part) looks for it.
 */
package com.ellarel.rapidwright.stubs;

import com.esotericsoftware.kryo.io.Output;
import com.ellarel.rapidwright.device.BELClass;
import com.ellarel.rapidwright.device.BELPin;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.IntentCode;
import com.ellarel.rapidwright.device.PIPType;
import com.ellarel.rapidwright.device.Part;
import com.ellarel.rapidwright.device.PartNameTools;
import com.ellarel.rapidwright.util.FileTools;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Generates stand-in device files. {@link #main(String[])} writes every part in {@link #PARTS}
 * under the given root folder (or {@link FileTools#getRapidWrightPath()}).
 */
public final class StandInDevice {

    /** The UltraScale+ part whose device this generator writes */
    public static final String ULTRASCALE_PLUS_PART = "xcku3p-ffva676-1-e";

    /** The Series 7 part whose device this generator writes (for the bitstream jobs) */
    public static final String SERIES7_PART = "xc7a35tcpg236-1";

    /** Every part this generator can write */
    public static final String[] PARTS = {ULTRASCALE_PLUS_PART, SERIES7_PART};

    /** Nodes with more wires than this are stored only in their source tile's pattern; the
     * other tiles find them through the device's wire-to-node cache */
    private static final int MAX_PATTERN_NODE_SIZE = 8;

    public static void main(String[] args) {
        String root = args.length > 0 ? args[0] : FileTools.getRapidWrightPath();
        for (String part : PARTS) {
            System.out.println("Wrote " + write(part, root));
        }
    }

    /**
     * Writes the device file of a part under a root folder.
     * @param partName The part name, e.g. {@link #ULTRASCALE_PLUS_PART}
     * @param root The install root that FileTools.getRapidWrightPath() will name
     * @return The path of the written file
     */
    public static String write(String partName, String root) {
        Part part = PartNameTools.getPart(partName);
        if (part == null) throw new IllegalArgumentException("Unknown part " + partName);
        // One builder per series; another part is added to PARTS and gets a case here
        Grid g;
        switch (part.getSeries()) {
            case UltraScalePlus: g = ultraScalePlus(part); break;
            case Series7: g = series7(part); break;
            default: throw new IllegalArgumentException("No stand-in device for " + partName);
        }
        String path = root + File.separator + FileTools.getDeviceResourceName(part);
        try (Output out = FileTools.getKryoZstdOutputStream(path)) {
            g.write(out);
        }
        return path;
    }

    // ---------------------------------------------------------------------------------------
    // UltraScale+ content
    // ---------------------------------------------------------------------------------------

    private static final String LETTERS = "ABCDEFGH";
    private static final String[] DIRS = {"NN1", "EE2", "SS1", "WW2"};
    private static final int LANES = 4;

    private static Grid ultraScalePlus(Part part) {
        SiteType slicel = slice("SLICEL", "LUT");
        SiteType slicem = slice("SLICEM", "LUT_OR_MEM");
        slicem.altTypes = new String[]{"SLICEL"};
        SiteType iobM = iob("HPIOB_M");
        SiteType iobS = iob("HPIOB_S");
        SiteType diff = new SiteType("HPIOBDIFFINBUF");
        diff.input("PAD_RES_0").input("PAD_RES_1").output("LVDS_TRUE");
        diff.bel("DIFFINBUF", "DIFFINBUF", BELClass.BEL, 0)
            .in("D", "PAD_RES_0").in("D_B", "PAD_RES_1").out("O", "LVDS_TRUE");
        SiteType bufg = new SiteType("BUFGCE");
        bufg.input("CLK_IN").input("CE_PRE_OPTINV").output("CLK_OUT");
        bufg.bel("CEINV", "CEINV", BELClass.RBEL, 0x80)
            .in("CE_PREINV", "CE_PRE_OPTINV").in("CE_PREINV_B", "CE_PRE_OPTINV").out("OUT", "CEINV_CE");
        bufg.bel("IINV", "IINV", BELClass.RBEL, 0x80)
            .in("I_PREINV", "CLK_IN").in("I_PREINV_B", "CLK_IN").out("OUT", "IINV_I");
        bufg.bel("BUFCE", "BUFCE", BELClass.BEL, 0)
            .in("CE", "CEINV_CE", 8).in("I", "IINV_I", 4).out("O", "CLK_OUT");
        SiteType ramb = new SiteType("RAMBFIFO18");
        ramb.altTypes = new String[]{"RAMB180", "FIFO18_0"};
        Bel ram = ramb.bel("RAMBFIFO18", "RAMBFIFO18", BELClass.BEL, 0);
        ramb.input("CLKAL").input("ENARDENL");
        ram.in("CLKAL", "CLKAL", 4).in("ENARDENL", "ENARDENL", 8);
        for (int i = 0; i < 4; i++) {
            ramb.input("ADDRARDADDRL" + i);
            ram.in("ADDRARDADDRL" + i, "ADDRARDADDRL" + i, 1);
        }
        for (int i = 0; i < 2; i++) {
            ramb.input("DINADIN" + i);
            ram.in("DINADIN" + i, "DINADIN" + i, 3);
        }
        for (int i = 0; i < 2; i++) {
            ramb.output("DOUTADOUT" + i);
            ram.out("DOUTADOUT" + i, "DOUTADOUT" + i);
        }
        SiteType ramb36 = new SiteType("RAMBFIFO36");
        ramb36.bel("RAMBFIFO36E2", "RAMBFIFO36E2", BELClass.BEL, 0);

        Grid g = new Grid(part.getDevice(), 5, 6);
        TileType nul = g.tileType("NULL");
        TileType intType = g.tileType("INT");
        for (String d : DIRS) {
            for (int i = 0; i < LANES; i++) {
                intType.wire(d + "_BEG" + i, IntentCode.ROUTING);
                intType.wire(d + "_END" + i, IntentCode.ROUTING);
            }
        }
        for (String side : new String[]{"E", "W"}) {
            for (int i = 0; i < 64; i++) intType.wire("IMUX_" + side + i, IntentCode.LOCAL);
            for (int i = 0; i < 8; i++) intType.wire("CTRL_" + side + i, IntentCode.LOCAL);
            for (int i = 0; i < 32; i++) intType.wire("LOGIC_OUTS_" + side + i, IntentCode.OUTPUT);
        }
        for (int i = 0; i < 2; i++) intType.wire("GCLK_B_" + i, IntentCode.CLOCK);
        intType.wire("GND_WIRE", IntentCode.GND);
        intType.wire("VCC_WIRE", IntentCode.VCC);
        // Switch box PIPs: a sparse, regular pattern so every sink has a few drivers
        PIPType buf = PIPType.DIRECTIONAL_BUFFERED21;
        for (int d = 0; d < DIRS.length; d++) {
            for (int i = 0; i < LANES; i++) {
                String beg = DIRS[d] + "_BEG" + i;
                for (int d2 = 0; d2 < DIRS.length; d2++) {
                    if (d2 != (d + 2) % 4) intType.pip(DIRS[d2] + "_END" + i, beg, buf);
                }
                for (int k = i; k < 32; k += LANES) {
                    intType.pip("LOGIC_OUTS_E" + k, beg, buf);
                    intType.pip("LOGIC_OUTS_W" + k, beg, buf);
                }
            }
        }
        for (String side : new String[]{"E", "W"}) {
            for (int j = 0; j < 64; j++) {
                for (String d : DIRS) intType.pip(d + "_END" + (j % LANES), "IMUX_" + side + j, buf);
                intType.pip("LOGIC_OUTS_" + side + ((j + 1) % 32), "IMUX_" + side + j, buf);
            }
            for (int j = 0; j < 8; j++) {
                intType.pip("GCLK_B_" + (j % 2), "CTRL_" + side + j, buf);
                intType.pip("NN1_END" + (j % LANES), "CTRL_" + side + j, buf);
                intType.pip("SS1_END" + (j % LANES), "CTRL_" + side + j, buf);
            }
        }
        TileType clel = g.tileType("CLEL_R");
        clel.site(slicel, "CLE_CLE_L_SITE_0_");
        TileType clem = g.tileType("CLEM");
        clem.site(slicem, "CLE_CLE_M_SITE_0_");
        TileType hpio = g.tileType("HPIO_L");
        hpio.site(iobM, "HPIO_IOB_0_");
        hpio.site(iobS, "HPIO_IOB_1_");
        hpio.site(diff, "HPIO_DIFFINBUF_0_");
        hpio.pip("HPIO_IOB_0_PAD_RES", "HPIO_DIFFINBUF_0_PAD_RES_0", PIPType.DIRECTIONAL_NOT_BUFFERED21);
        hpio.pip("HPIO_IOB_1_PAD_RES", "HPIO_DIFFINBUF_0_PAD_RES_1", PIPType.DIRECTIONAL_NOT_BUFFERED21);
        TileType cmt = g.tileType("CMT_L");
        cmt.site(bufg, "CMT_BUFGCE_0_");
        cmt.site(bufg, "CMT_BUFGCE_1_");
        TileType bram = g.tileType("BRAM");
        bram.site(ramb, "BRAM_RAMBFIFO18_");
        bram.site(new SiteType("RAMB181"), "BRAM_RAMB181_");
        bram.site(ramb36, "BRAM_RAMBFIFO36_");

        // Columns: IO column, INT, CLEL_R (on the INT's east side), CLEM (on the next INT's
        // west side), INT, BRAM column. X counts INT columns, as the names of neighbouring tiles
        // share it. The BRAM tile is in the bottom row, the row the bitstream's configuration
        // array reads the block columns from.
        int ioRow = 3, cmtRow = 1, bramRow = 4;
        for (int r = 0; r < g.rows; r++) {
            int y = g.rows - 1 - r;
            TileType io = r == ioRow ? hpio : r == cmtRow ? cmt : nul;
            g.place(r, 0, io, io.name, 0, io == nul ? y : 0);
            g.place(r, 1, intType, "INT", 0, y);
            g.place(r, 2, clel, "CLEL_R", 0, y);
            g.place(r, 3, clem, "CLEM", 0, y);
            g.place(r, 4, intType, "INT", 1, y);
            g.at(r, 2).site(0, "SLICE", 0, y, 0);
            g.at(r, 3).site(0, "SLICE", 1, y, 0);
            g.place(r, 5, r == bramRow ? bram : nul, r == bramRow ? "BRAM" : "NULL", 1, y);
        }
        g.at(bramRow, 5).site(0, "RAMB18", 0, 0, 0).site(1, "RAMB18", 0, 1, 0).site(2, "RAMB36", 0, 0, 0);
        // One IO tile: two IOBs (the master a global clock pad) and their differential buffer
        g.at(ioRow, 0).site(0, "IOB", 0, 0, 0x20000000).site(1, "IOB", 0, 1, 0).site(2, "HPIOBDIFFINBUF", 0, 0, 0);
        g.at(cmtRow, 0).site(0, "BUFGCE", 0, 0, 0x10000000).site(1, "BUFGCE", 0, 1, 0x10000000);

        // Nodes: routing wires between switch boxes
        for (int r = 0; r < g.rows; r++) {
            for (int c = 0; c < g.cols; c++) {
                if (g.at(r, c).type != intType) continue;
                for (int i = 0; i < LANES; i++) {
                    g.connect(r, c, "NN1_BEG" + i, g.nextOfType(r, c, -1, 0, intType), "NN1_END" + i);
                    g.connect(r, c, "SS1_BEG" + i, g.nextOfType(r, c, 1, 0, intType), "SS1_END" + i);
                    g.connect(r, c, "EE2_BEG" + i, g.nextOfType(r, c, 0, 1, intType), "EE2_END" + i);
                    g.connect(r, c, "WW2_BEG" + i, g.nextOfType(r, c, 0, -1, intType), "WW2_END" + i);
                }
            }
        }
        // Site pins to switch boxes
        for (int r = 0; r < g.rows; r++) {
            g.attach(g.at(r, 2), g.at(r, 1), "E");
            g.attach(g.at(r, 3), g.at(r, 4), "W");
            if (g.at(r, 0).type != nul) g.attach(g.at(r, 0), g.at(r, 1), "W");
            if (g.at(r, 5).type != nul) g.attach(g.at(r, 5), g.at(r, 4), "E");
        }
        // Carry chains run north from COUT to the CIN of the slice above
        for (int r = 1; r < g.rows; r++) {
            for (int c : new int[]{2, 3}) {
                String p = c == 2 ? "CLE_CLE_L_SITE_0_" : "CLE_CLE_M_SITE_0_";
                g.node(g.at(r, c), p + "COUT", g.at(r - 1, c), p + "CIN");
            }
        }
        // The differential buffer output feeds both IOBs of the pair
        Tile io = g.at(ioRow, 0);
        g.node(io, "HPIO_DIFFINBUF_0_LVDS_TRUE", io, "HPIO_IOB_0_LVDS_TRUE", io, "HPIO_IOB_1_LVDS_TRUE");
        // Each clock buffer drives a clock wire in every switch box
        for (int k = 0; k < 2; k++) {
            List<Object> members = new ArrayList<>(Arrays.asList(g.at(cmtRow, 0), "CMT_BUFGCE_" + k + "_CLK_OUT"));
            for (int c : new int[]{1, 4}) {
                for (int r = 0; r < g.rows; r++) {
                    members.add(g.at(r, c));
                    members.add("GCLK_B_" + k);
                }
            }
            g.node(members.toArray());
        }

        g.clockRegion(0, g.cols * g.rows - 1);
        g.slr(0, g.cols * g.rows - 1, true, 0);

        Pkg pkg = g.pkg(part.getPkg());
        pkg.grades = new String[]{"1-e", "-1", "E", "1-i", "-1", "I", "2-e", "-2", "E"};
        pkg.params = new String[]{"LVCMOS12", "LVCMOS18", "LVDS", "SSTL12"};
        String[] ioPins = {"AD10", "AE10"};
        for (int k = 0; k < 2; k++) {
            pkg.pin(ioPins[k], "IOB_X0Y" + k, "PAD", "PAD", "IO_L1" + (k == 0 ? "P" : "N") + "_T0L_N" + k
                    + "_DBC_65", "HP bank 65 IO", 65, 0);
        }
        // Package pins list every IOB of the package, also those of banks this small grid leaves out
        pkg.pin("AB9", "IOB_X0Y2", "PAD", "PAD", "IO_L2P_T0L_N2_64", "HP bank 64 IO", 64, 0);
        pkg.pin("A1", "0", null, "", "GND", "Ground", -1, -1);
        pkg.pin("AF11", "0", null, "", "VCCO_65", "Bank 65 output supply", 65, -1);
        pkg.bank("65", "HP", 65, new String[]{"AD10", "AE10", "AF11"}, new String[]{"LVCMOS12", "LVCMOS18", "LVDS", "SSTL12"});
        return g;
    }

    // ---------------------------------------------------------------------------------------
    // Series 7 content
    // ---------------------------------------------------------------------------------------

    /**
     * A Series 7 device with only the tile columns of a configuration array: two clock region
     * rows of three tile rows, each with CLBLL_L, INT_L, INT_R, CLBLM_R and (in its bottom row)
     * BRAM_L columns, and a CFG_SECURITY_BOT_PELE1 tile (no block of its own) in the first column
     * of the bottom row. Its tiles have no wires or sites.
     */
    private static Grid series7(Part part) {
        Grid g = new Grid(part.getDevice(), 6, 6);
        g.crRows = 2;
        String[] types = {"NULL", "CLBLL_L", "INT_L", "INT_R", "CLBLM_R", "BRAM_L"};
        for (int r = 0; r < g.rows; r++) {
            int y = g.rows - 1 - r;
            for (int c = 0; c < g.cols; c++) {
                String type = c == 5 && r % 3 != 2 ? "NULL" : types[c];
                if (r == g.rows - 1 && c == 0) type = "CFG_SECURITY_BOT_PELE1";
                g.place(r, c, g.tileType(type), type, c == 0 ? 0 : (c - 1) / 2, y);
            }
        }
        // Clock region rows, bottom (Y0) first
        g.clockRegion(3 * g.cols, g.cols * g.rows - 1);
        g.clockRegion(0, 3 * g.cols - 1);
        g.slr(0, g.cols * g.rows - 1, true, 0);
        g.pkg(part.getPkg());
        return g;
    }

    /** A slice: eight LUT pairs (6LUT/5LUT), sixteen flip-flops with input muxes, output muxes
     * and a carry chain */
    private static SiteType slice(String name, String lutType) {
        SiteType s = new SiteType(name);
        for (char l : LETTERS.toCharArray()) {
            for (int i = 1; i <= 6; i++) s.input(l + "" + i);
            s.input(l + "X").input(l + "I");
        }
        for (String p : new String[]{"CLK1", "CLK2", "CKEN1", "CKEN2", "CKEN3", "CKEN4", "SRST1", "SRST2", "CIN"}) {
            s.input(p);
        }
        for (char l : LETTERS.toCharArray()) s.output(l + "_O").output(l + "MUX").output(l + "Q").output(l + "Q2");
        s.output("COUT");
        Bel carry = s.bel("CARRY8", "CARRY8", BELClass.BEL, 0x4).in("CI", "CIN");
        for (int i = 0; i < 8; i++) carry.in("S" + i, LETTERS.charAt(i) + "_O");
        for (int i = 0; i < 8; i++) carry.in("DI" + i, LETTERS.charAt(i) + "X");
        for (int i = 0; i < 8; i++) carry.out("O" + i, "CARRY8_O" + i);
        for (int i = 0; i < 8; i++) carry.out("CO" + i, i == 7 ? "COUT" : "CARRY8_CO" + i);
        for (int i = 0; i < 8; i++) {
            char l = LETTERS.charAt(i);
            String o6 = l + "_O", o5 = l + "5LUT_O5", xor = "CARRY8_O" + i, cy = i == 7 ? "COUT" : "CARRY8_CO" + i;
            Bel lut6 = s.bel(l + "6LUT", lutType + "6", BELClass.BEL, 0x1);
            for (int k = 1; k <= 6; k++) lut6.in("A" + k, l + "" + k);
            lut6.out("O6", o6);
            Bel lut5 = s.bel(l + "5LUT", lutType + "5", BELClass.BEL, 0x1);
            for (int k = 1; k <= 5; k++) lut5.in("A" + k, l + "" + k);
            lut5.out("O5", o5);
            String half = i < 4 ? "1" : "2";
            for (int f = 1; f <= 2; f++) {
                String mux = "FFMUX" + l + f;
                s.bel(mux, "FFMUX", BELClass.RBEL, 0).in("BYP", f == 1 ? l + "X" : l + "I").in("D6", o6)
                    .in("D5", o5).in("XORIN", xor).in("CY", cy).out("OUT" + f, mux + "_OUT" + f);
                s.bel(l + (f == 1 ? "FF" : "FF2"), "FF", BELClass.BEL, 0x2).in("D", mux + "_OUT" + f, 2)
                    .in("CE", "CKEN" + (i < 4 ? f : f + 2), 8).in("CLK", "CLK" + half, 4)
                    .in("SR", "SRST" + half, 0x20).out("Q", l + (f == 1 ? "Q" : "Q2"));
            }
            s.bel("OUTMUX" + l, "OUTMUX", BELClass.RBEL, 0).in("D5", o5).in("D6", o6).in("XORIN", xor)
                .in("CY", cy).out("OUT", l + "MUX");
        }
        return s;
    }

    /** An HP IOB: pad, output buffer with its mux, input buffer, input mux and IBUFCTRL */
    private static SiteType iob(String name) {
        SiteType s = new SiteType(name);
        s.input("OP").input("IBUF_DISABLE").input("LVDS_TRUE").output("I").output("DOUT").output("PAD_RES");
        s.bel("PAD", "PAD", BELClass.BEL, 0).bidir("PAD", "IO");
        s.bel("OUTMUX", "OUTMUX", BELClass.RBEL, 0).in("OP", "OP").out("OUT", "O_B");
        s.bel("OUTBUF", "OUTBUF", BELClass.BEL, 0).in("I", "O_B").out("O", "OUTBUF_O");
        s.bel("PULL", "PULL", BELClass.BEL, 0).bidir("PAD", "PULL_PAD");
        s.bel("PADOUT", "PADOUT", BELClass.RBEL, 0).in("IN", "IO").out("OUT", "PAD_RES");
        s.bel("INBUF", "INBUF", BELClass.BEL, 0).in("PAD", "IO").out("O", "DOUT");
        s.bel("INPUTMUX", "INPUTMUX", BELClass.RBEL, 0).in("IN1", "DOUT").in("IN2", "LVDS_TRUE").out("OUT", "INPUTMUX_OUT");
        s.bel("IBUFCTRL", "IBUFCTRL", BELClass.BEL, 0).in("I", "INPUTMUX_OUT").in("IBUFDISABLE", "IBUF_DISABLE")
            .out("O", "I");
        return s;
    }

    // ---------------------------------------------------------------------------------------
    // Model
    // ---------------------------------------------------------------------------------------

    /** A site type: its pins (inputs first), BELs, BEL pins, site wires and site PIPs */
    private static final class SiteType {
        final String name;
        String[] altTypes = new String[0];
        final List<String> inputs = new ArrayList<>();
        final List<String> outputs = new ArrayList<>();
        final List<Bel> bels = new ArrayList<>();
        final List<BelPinDef> pins = new ArrayList<>();
        final Map<String, Integer> wires = new LinkedHashMap<>();
        final List<int[]> sitePips = new ArrayList<>();
        int index;

        SiteType(String name) {
            this.name = name;
        }

        /** An input site pin: a PORT BEL whose pin drives the site wire of the same name */
        SiteType input(String pin) {
            inputs.add(pin);
            bel(pin, "PORT", BELClass.PORT, 0).out(pin, pin);
            return this;
        }

        SiteType output(String pin) {
            outputs.add(pin);
            bel(pin, "PORT", BELClass.PORT, 0).in(pin, pin);
            return this;
        }

        Bel bel(String belName, String type, BELClass cls, int flags) {
            Bel b = new Bel(this, belName, type, cls, flags);
            bels.add(b);
            return b;
        }

        int wire(String wireName) {
            return wires.computeIfAbsent(wireName, w -> wires.size());
        }

        String[] pinNames() {
            List<String> l = new ArrayList<>(inputs);
            l.addAll(outputs);
            return l.toArray(new String[0]);
        }

        /** Site PIPs: every input of a routing BEL to its output */
        void finish() {
            for (Bel b : bels) {
                if (b.cls != BELClass.RBEL) continue;
                BelPinDef out = b.pins.get(b.pins.size() - 1);
                for (BelPinDef in : b.pins) {
                    if (in == out) continue;
                    in.sitePips.add(sitePips.size());
                    out.sitePips.add(sitePips.size());
                    sitePips.add(new int[]{in.index, out.index});
                }
            }
        }

        void write(Output out) {
            finish();
            out.writeInt(pins.size());
            out.writeInt(bels.size());
            out.writeInt(sitePips.size());
            for (int[] sp : sitePips) {
                out.writeInt(sp[0]);
                out.writeInt(sp[1]);
            }
            for (BelPinDef p : pins) {
                out.writeString(p.name);
                out.writeInt(p.dir.ordinal() | (p.flags << 3));
                out.writeInt(p.wire);
                out.writeInt(bels.indexOf(p.bel));
                writeInts(out, p.sitePips);
                List<Integer> conns = new ArrayList<>();
                for (BelPinDef q : pins) {
                    if (q != p && q.wire == p.wire) conns.add(q.index);
                }
                writeInts(out, conns);
            }
            out.writeString(name);
            out.writeString(altTypes.length > 0 ? altTypes[0] : "");
            FileTools.writeStringArray(out, altTypes);
            FileTools.writeStringArray(out, pinNames());
            FileTools.writeStringArray(out, new String[0]);
            // Pin indices up to and including this one are inputs
            out.writeInt(inputs.size() - 1);
            out.writeInt(outputs.size());
            for (Bel b : bels) {
                out.writeString(b.name);
                out.writeString(b.type);
                out.writeInt(b.cls.ordinal() | (b.flags << 3));
                out.writeInt(b.inputs - 1);
                out.writeInt(b.pins.size());
                for (BelPinDef p : b.pins) out.writeInt(p.index);
            }
            FileTools.writeStringArray(out, wires.keySet().toArray(new String[0]));
            FileTools.writeStringArray(out, new String[0]);
            out.writeInt(wires.size());
            for (int w = 0; w < wires.size(); w++) {
                List<Integer> onWire = new ArrayList<>();
                for (BelPinDef p : pins) {
                    if (p.wire == w) onWire.add(p.index);
                }
                writeInts(out, onWire);
            }
        }
    }

    private static final class Bel {
        final SiteType site;
        final String name, type;
        final BELClass cls;
        final int flags;
        final List<BelPinDef> pins = new ArrayList<>();
        int inputs;

        Bel(SiteType site, String name, String type, BELClass cls, int flags) {
            this.site = site;
            this.name = name;
            this.type = type;
            this.cls = cls;
            this.flags = flags;
        }

        Bel in(String pin, String wire) {
            return in(pin, wire, 0);
        }

        /** Inputs come before outputs on a BEL */
        Bel in(String pin, String wire, int flags) {
            inputs++;
            return pin(pin, wire, BELPin.Direction.INPUT, flags);
        }

        Bel out(String pin, String wire) {
            return pin(pin, wire, BELPin.Direction.OUTPUT, 0);
        }

        Bel bidir(String pin, String wire) {
            inputs++;
            return pin(pin, wire, BELPin.Direction.BIDIRECTIONAL, 0);
        }

        private Bel pin(String pin, String wire, BELPin.Direction dir, int flags) {
            BelPinDef p = new BelPinDef(pin, dir, flags, site.wire(wire), this, site.pins.size());
            site.pins.add(p);
            pins.add(p);
            return this;
        }
    }

    private static final class BelPinDef {
        final String name;
        final BELPin.Direction dir;
        final int flags, wire, index;
        final Bel bel;
        final List<Integer> sitePips = new ArrayList<>();

        BelPinDef(String name, BELPin.Direction dir, int flags, int wire, Bel bel, int index) {
            this.name = name;
            this.dir = dir;
            this.flags = flags;
            this.wire = wire;
            this.bel = bel;
            this.index = index;
        }
    }

    /** A tile type: wires with intent codes, PIPs and site slots whose pins map to tile wires */
    private static final class TileType {
        final String name;
        final List<String> wires = new ArrayList<>();
        final Map<String, Integer> wireIdx = new HashMap<>();
        final List<Integer> wireIntents = new ArrayList<>();
        final List<List<Integer>> fwd = new ArrayList<>();
        final List<List<Integer>> bwd = new ArrayList<>();
        final List<SiteType> sites = new ArrayList<>();
        final List<int[]> sitePinWires = new ArrayList<>();

        TileType(String name) {
            this.name = name;
        }

        int wire(String w, IntentCode intent) {
            wireIdx.put(w, wires.size());
            wires.add(w);
            wireIntents.add(intent.ordinal());
            fwd.add(new ArrayList<>());
            bwd.add(new ArrayList<>());
            return wires.size() - 1;
        }

        int idx(String w) {
            Integer i = wireIdx.get(w);
            if (i == null) throw new IllegalArgumentException("No wire " + w + " in " + name);
            return i;
        }

        /** A PIP word: the other wire, the PIP type and the buffered bit */
        void pip(String from, String to, PIPType type) {
            int f = idx(from), t = idx(to);
            int bits = (type.ordinal() << 18) | (type == PIPType.DIRECTIONAL_BUFFERED21 ? 1 << 24 : 0);
            fwd.get(f).add(t | bits);
            bwd.get(t).add(f | bits);
        }

        /** Adds a site slot, with one tile wire per site pin named prefix + pin */
        void site(SiteType st, String prefix) {
            String[] pins = st.pinNames();
            int[] map = new int[pins.length];
            for (int i = 0; i < pins.length; i++) {
                map[i] = wire(prefix + pins[i], i < st.inputs.size() ? IntentCode.INPUT : IntentCode.OUTPUT);
            }
            sites.add(st);
            sitePinWires.add(map);
        }
    }

    private static final class SiteInstDef {
        String base;
        int x, y, flags;
    }

    private static final class Tile {
        final int row, col;
        TileType type;
        String base;
        int x, y;
        SiteInstDef[] sites;
        /** Per wire: (node index << 11) | position in node, 0 to leave it to the cache */
        int[] wireNodes;
        /** Index of the tile's pattern, 0 for none */
        int pattern;

        Tile(int row, int col) {
            this.row = row;
            this.col = col;
        }

        Tile site(int slot, String base, int x, int y, int flags) {
            SiteInstDef s = new SiteInstDef();
            s.base = base;
            s.x = x;
            s.y = y;
            s.flags = flags;
            sites[slot] = s;
            return this;
        }
    }

    private static final class Pkg {
        final String name;
        String[] grades = new String[0];
        String[] params = new String[0];
        final List<Object[]> pins = new ArrayList<>();
        final List<Object[]> banks = new ArrayList<>();

        Pkg(String name) {
            this.name = name;
        }

        void pin(String pin, String site, String bel, String belPin, String function, String description,
                 int bank, int byteGroup) {
            pins.add(new Object[]{pin, site, bel, belPin, function, description, bank, byteGroup});
        }

        /** A bank with its package pins and the IO standards it supports */
        void bank(String name, String type, int number, String[] pins, String[] ioStandards) {
            banks.add(new Object[]{name, type, number, pins, ioStandards});
        }
    }

    /** The whole device: tile grid, nodes, clock regions, SLRs and packages */
    private static final class Grid {
        final String name;
        final int rows, cols;
        final Tile[][] tiles;
        final Map<String, TileType> types = new LinkedHashMap<>();
        /** Each node: tiles and wire indices, source first */
        final List<List<Object[]>> nodes = new ArrayList<>();
        final Map<String, Integer> inNode = new HashMap<>();
        final List<int[]> clockRegions = new ArrayList<>();
        /** Rows of the clock region grid; clockRegions holds them row by row */
        int crRows = 1;
        final List<int[]> slrs = new ArrayList<>();
        final List<Pkg> packages = new ArrayList<>();
        /** Node indexes of the wires tied to ground and to power (by their intent codes) */
        final List<Integer> gndNodes = new ArrayList<>(), vccNodes = new ArrayList<>();
        /** Per (INT tile, side): next IMUX, CTRL and LOGIC_OUTS indices */
        final Map<String, int[]> sideUse = new HashMap<>();

        Grid(String name, int rows, int cols) {
            this.name = name;
            this.rows = rows;
            this.cols = cols;
            tiles = new Tile[rows][cols];
        }

        TileType tileType(String n) {
            return types.computeIfAbsent(n, TileType::new);
        }

        void place(int r, int c, TileType type, String base, int x, int y) {
            Tile t = new Tile(r, c);
            t.type = type;
            t.base = base;
            t.x = x;
            t.y = y;
            t.sites = new SiteInstDef[type.sites.size()];
            tiles[r][c] = t;
        }

        Tile at(int r, int c) {
            return r < 0 || c < 0 || r >= rows || c >= cols ? null : tiles[r][c];
        }

        /** The nearest tile of a type from (r,c) stepping by (dr,dc), or null */
        Tile nextOfType(int r, int c, int dr, int dc, TileType type) {
            for (Tile t = at(r + dr, c + dc); t != null; t = at(t.row + dr, t.col + dc)) {
                if (t.type == type) return t;
            }
            return null;
        }

        void connect(int r, int c, String srcWire, Tile to, String toWire) {
            if (to != null) node(at(r, c), srcWire, to, toWire);
        }

        /** A node from (tile, wire name) pairs, the first being its source */
        void node(Object... tileWires) {
            List<Object[]> n = new ArrayList<>();
            for (int i = 0; i < tileWires.length; i += 2) {
                Tile t = (Tile) tileWires[i];
                int w = t.type.idx((String) tileWires[i + 1]);
                if (inNode.put(t.row + "," + t.col + "," + w, nodes.size()) != null) {
                    throw new IllegalStateException("Wire in two nodes: " + t.base + "/" + tileWires[i + 1]);
                }
                n.add(new Object[]{t, w});
            }
            nodes.add(n);
        }

        /** Connects the site pins of tile t to the switch box on the given side */
        void attach(Tile t, Tile sw, String side) {
            int[] use = sideUse.computeIfAbsent(sw.row + "," + sw.col + side, k -> new int[3]);
            for (int s = 0; s < t.type.sites.size(); s++) {
                SiteType st = t.type.sites.get(s);
                String[] pins = st.pinNames();
                for (int p = 0; p < pins.length; p++) {
                    String pin = pins[p];
                    String wire = t.type.wires.get(t.type.sitePinWires.get(s)[p]);
                    if (pin.equals("CIN") || pin.equals("COUT") || pin.startsWith("PAD_RES") || pin.equals("LVDS_TRUE")
                            || pin.equals("CLK_OUT")) {
                        continue;
                    }
                    if (p >= st.inputs.size()) {
                        node(t, wire, sw, "LOGIC_OUTS_" + side + use[2]++);
                    } else if (pin.startsWith("CLK") || pin.startsWith("CKEN") || pin.startsWith("SRST")) {
                        node(sw, "CTRL_" + side + use[1]++, t, wire);
                    } else {
                        node(sw, "IMUX_" + side + use[0]++, t, wire);
                    }
                }
            }
        }

        void clockRegion(int ul, int lr) {
            clockRegions.add(new int[]{ul, lr});
        }

        void slr(int ul, int lr, boolean master, int cfgOrder) {
            slrs.add(new int[]{ul, lr, master ? 1 : 0, cfgOrder});
        }

        Pkg pkg(String n) {
            Pkg p = new Pkg(n);
            packages.add(p);
            return p;
        }

        // -----------------------------------------------------------------------------------
        // Writing
        // -----------------------------------------------------------------------------------

        void write(Output out) {
            out.writeString(Device.DEVICE_FILE_VERSION);
            out.writeString(name);
            out.writeInt(rows);
            out.writeInt(cols);
            out.writeBoolean(false);
            out.writeBoolean(false);
            writeNodeTable(out);
            writePatterns(out);
            List<SiteType> siteTypes = new ArrayList<>();
            for (TileType tt : types.values()) {
                for (SiteType st : tt.sites) {
                    if (!siteTypes.contains(st)) {
                        st.index = siteTypes.size();
                        siteTypes.add(st);
                    }
                }
            }
            out.writeInt(siteTypes.size());
            for (SiteType st : siteTypes) st.write(out);
            writeTileTypes(out);
            List<String> stringDB = new ArrayList<>();
            for (Tile[] row : tiles) {
                for (Tile t : row) {
                    str(stringDB, t.base);
                    str(stringDB, t.type.name);
                    for (SiteInstDef s : t.sites) str(stringDB, s.base);
                }
            }
            FileTools.writeStringArray(out, stringDB.toArray(new String[0]));
            for (Tile[] row : tiles) {
                for (Tile t : row) {
                    // NULL tiles have no pattern (slot 0) and name their type explicitly
                    boolean typed = t.wireNodes == null;
                    out.writeInt((str(stringDB, t.base) << 20) | t.pattern | (typed ? 0x80000000 : 0));
                    if (typed) out.writeInt(str(stringDB, t.type.name));
                    out.writeInt((t.x << 16) | t.y);
                }
            }
            for (Tile[] row : tiles) {
                for (Tile t : row) {
                    for (SiteInstDef s : t.sites) {
                        out.writeInt(s.flags | str(stringDB, s.base));
                        out.writeInt((s.x << 16) | s.y);
                        out.writeInt((s.x << 16) | s.y);
                    }
                }
            }
            out.writeInt(crRows);
            out.writeInt(clockRegions.size() / crRows);
            for (int[] cr : clockRegions) {
                out.writeInt(cr[0]);
                out.writeInt(cr[1]);
            }
            out.writeInt(slrs.size());
            for (int[] s : slrs) {
                for (int v : s) out.writeInt(v);
            }
            out.writeInt(packages.size());
            for (Pkg p : packages) {
                out.writeString(p.name);
                out.writeInt(0);
                FileTools.writeStringArray(out, p.grades);
                out.writeInt(p.pins.size());
                for (Object[] pin : p.pins) {
                    out.writeString((String) pin[0]);
                    out.writeString((String) pin[1]);
                    // The "0" site marks a pin without a site, and then no BEL name is stored
                    if (!pin[1].equals("0")) out.writeString((String) pin[2]);
                    out.writeString((String) pin[3]);
                    out.writeString((String) pin[4]);
                    out.writeString((String) pin[5]);
                    out.writeInt(p.pins.indexOf(pin));
                    out.writeInt((Integer) pin[6]);
                    out.writeInt((Integer) pin[7]);
                }
                out.writeInt(p.params.length);
                for (String s : p.params) out.writeString(s);
                out.writeInt(p.banks.size());
                for (Object[] b : p.banks) {
                    out.writeString((String) b[0]);
                    out.writeString((String) b[1]);
                    out.writeInt((Integer) b[2]);
                    String[] pins = (String[]) b[3];
                    out.writeInt(pins.length);
                    for (String s : pins) out.writeString(s);
                    String[] ioStandards = (String[]) b[4];
                    out.writeInt(ioStandards.length);
                    for (String s : ioStandards) out.writeString(s);
                }
            }
        }

        private static int str(List<String> db, String s) {
            int i = db.indexOf(s);
            if (i >= 0) return i;
            db.add(s);
            return db.size() - 1;
        }

        /**
         * Every wire gets a node (single-wire nodes for wires left alone). Node shapes are stored
         * once, relative to their source tile, and each tile's wires point into them.
         */
        private void writeNodeTable(Output out) {
            for (Tile[] row : tiles) {
                for (Tile t : row) {
                    t.wireNodes = t.type.wires.isEmpty() && t.type.sites.isEmpty() ? null : new int[t.type.wires.size()];
                    for (int w = 0; w < t.type.wires.size(); w++) {
                        if (!inNode.containsKey(t.row + "," + t.col + "," + w)) {
                            node(t, t.type.wires.get(w));
                        }
                    }
                }
            }
            List<Integer> offsetDict = new ArrayList<>();
            List<int[]> offsetArrays = new ArrayList<>();
            offsetArrays.add(new int[0]);
            List<int[]> wireArrays = new ArrayList<>();
            List<String> shapes = new ArrayList<>();
            List<int[]> shapeRefs = new ArrayList<>();
            for (List<Object[]> n : nodes) {
                Tile src = (Tile) n.get(0)[0];
                int[] offs = new int[n.size()];
                int[] ws = new int[n.size()];
                for (int j = 0; j < n.size(); j++) {
                    Tile t = (Tile) n.get(j)[0];
                    int packed = ((t.col - src.col) << 16) | ((t.row - src.row) & 0xFFFF);
                    int d = offsetDict.indexOf(packed);
                    if (d < 0) {
                        d = offsetDict.size();
                        offsetDict.add(packed);
                    }
                    offs[j] = d;
                    ws[j] = (Integer) n.get(j)[1];
                }
                String key = Arrays.toString(offs) + Arrays.toString(ws);
                int shape = shapes.indexOf(key);
                if (shape < 0) {
                    shape = shapes.size();
                    shapes.add(key);
                    shapeRefs.add(new int[]{indexOf(offsetArrays, offs), indexOf(wireArrays, ws)});
                }
                int nodeIndex = shape + 1;
                int intent = src.type.wireIntents.get((Integer) n.get(0)[1]);
                if (intent == IntentCode.GND.ordinal() && !gndNodes.contains(nodeIndex)) gndNodes.add(nodeIndex);
                if (intent == IntentCode.VCC.ordinal() && !vccNodes.contains(nodeIndex)) vccNodes.add(nodeIndex);
                for (int j = 0; j < n.size(); j++) {
                    Tile t = (Tile) n.get(j)[0];
                    boolean cached = j > 0 && n.size() > MAX_PATTERN_NODE_SIZE;
                    t.wireNodes[(Integer) n.get(j)[1]] = cached ? 0 : (nodeIndex << 11) | j;
                }
            }
            writeInts(out, offsetDict);
            writeDeltaArrays(out, offsetArrays, 16);
            writeDeltaArrays(out, wireArrays, 18);
            out.writeInt(shapes.size() + 1);
            out.writeInt(0);
            for (int[] ref : shapeRefs) {
                out.writeInt(ref[0]);
                out.writeInt(ref[1]);
            }
            writeInts(out, gndNodes);
            writeInts(out, vccNodes);
        }

        /**
         * Tile patterns (per-tile wire-to-node words). Slot 0 stays empty for tiles without wires;
         * a pattern close to an earlier one of its type is stored as differences to it.
         */
        private void writePatterns(Output out) {
            List<int[]> patterns = new ArrayList<>();
            List<TileType> patternTypes = new ArrayList<>();
            patterns.add(null);
            patternTypes.add(null);
            for (Tile[] row : tiles) {
                for (Tile t : row) {
                    if (t.wireNodes == null) continue;
                    int p = 1;
                    while (p < patterns.size() && !(patternTypes.get(p) == t.type && Arrays.equals(patterns.get(p), t.wireNodes))) p++;
                    if (p == patterns.size()) {
                        patterns.add(t.wireNodes);
                        patternTypes.add(t.type);
                    }
                    t.pattern = p;
                }
            }
            out.writeInt(patterns.size());
            out.writeInt(patterns.size() - 1);
            for (int p = 1; p < patterns.size(); p++) {
                int[] pat = patterns.get(p);
                int template = -1;
                List<Integer> diffs = null;
                for (int q = 1; q < p && template < 0; q++) {
                    if (patternTypes.get(q) != patternTypes.get(p)) continue;
                    diffs = diffs(patterns.get(q), pat);
                    if (diffs != null && diffs.size() < pat.length / 2) template = q;
                }
                if (template >= 0) {
                    out.writeInt(p | 0x80000000);
                    out.writeInt(template);
                    out.writeInt(diffs.size());
                    for (int d : diffs) {
                        out.writeInt(d);
                        out.writeInt(pat[d]);
                    }
                } else {
                    out.writeInt(p);
                    out.writeString(patternTypes.get(p).name);
                    writeInts(out, pat);
                }
            }
        }

        private void writeTileTypes(Output out) {
            out.writeInt(types.size());
            for (TileType tt : types.values()) {
                out.writeString(tt.name);
                int[] siteIdx = new int[tt.sites.size()];
                for (int i = 0; i < siteIdx.length; i++) siteIdx[i] = tt.sites.get(i).index;
                writeInts(out, siteIdx);
                FileTools.writeStringArray(out, tt.wires.toArray(new String[0]));
                writeInts(out, tt.wireIntents);
                for (List<List<Integer>> table : List.of(tt.fwd, tt.bwd)) {
                    out.writeInt(table.size());
                    for (List<Integer> pips : table) writeInts(out, pips);
                }
                for (int[] m : tt.sitePinWires) writeInts(out, m);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Encoding helpers
    // ---------------------------------------------------------------------------------------

    /** Same layout as FileTools.readIntArray: a count, then the ints */
    private static void writeInts(Output out, int[] a) {
        out.writeInt(a.length);
        out.writeInts(a, 0, a.length);
    }

    private static void writeInts(Output out, List<Integer> l) {
        writeInts(out, l.stream().mapToInt(Integer::intValue).toArray());
    }

    private static int indexOf(List<int[]> arrays, int[] a) {
        for (int i = 0; i < arrays.size(); i++) {
            if (Arrays.equals(arrays.get(i), a)) return i;
        }
        arrays.add(a);
        return arrays.size() - 1;
    }

    /** Positions where two equally long arrays differ, or null if the lengths differ */
    private static List<Integer> diffs(int[] a, int[] b) {
        if (a.length != b.length) return null;
        List<Integer> d = new ArrayList<>();
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) d.add(i);
        }
        return d;
    }

    /**
     * Writes int arrays as the node table reads them: a length, or a copy of an earlier array
     * (high bit, slots back in bits 16-30, difference count in the low 16 bits) followed by
     * (position << valueBits) | value words.
     */
    private static void writeDeltaArrays(Output out, List<int[]> arrays, int valueBits) {
        out.writeInt(arrays.size());
        for (int i = 0; i < arrays.size(); i++) {
            int[] a = arrays.get(i);
            int best = -1;
            List<Integer> bestDiffs = null;
            for (int j = Math.max(0, i - 0x7FFF); j < i; j++) {
                List<Integer> d = diffs(arrays.get(j), a);
                if (d != null && a.length > 0 && d.size() * 2 < a.length
                        && (bestDiffs == null || d.size() < bestDiffs.size())) {
                    best = j;
                    bestDiffs = d;
                }
            }
            if (best >= 0 && fits(a, bestDiffs, valueBits)) {
                out.writeInt(0x80000000 | ((i - best) << 16) | bestDiffs.size());
                for (int d : bestDiffs) out.writeInt((d << valueBits) | a[d]);
            } else {
                out.writeInt(a.length);
                out.writeInts(a, 0, a.length);
            }
        }
    }

    private static boolean fits(int[] a, List<Integer> positions, int valueBits) {
        for (int d : positions) {
            if (a[d] >= (1 << valueBits) || d >= (1 << (32 - valueBits))) return false;
        }
        return true;
    }
}
