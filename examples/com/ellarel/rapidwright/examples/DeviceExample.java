/*
 * The README's example. It loads a device by part name (by default the stand-in device, which
 * stubs/java/com/ellarel/rapidwright/stubs/StandInDevice writes) and prints a few of its tiles
 * and sites, a node with its wires and the PIPs that drive it; then it places and routes a small
 * design on it, writes the design to a checkpoint and a bitstream and reads both back.
 */
package com.ellarel.rapidwright.examples;

import com.ellarel.rapidwright.bitstream.Bitstream;
import com.ellarel.rapidwright.bitstream.Packet;
import com.ellarel.rapidwright.design.Cell;
import com.ellarel.rapidwright.design.Design;
import com.ellarel.rapidwright.design.Net;
import com.ellarel.rapidwright.design.SitePinInst;
import com.ellarel.rapidwright.design.Unisim;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.PIP;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.edif.EDIFValueType;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Prints a device's tiles, sites, a node and its PIPs, and a design's checkpoint and bitstream.
 */
public class DeviceExample {

    public static void main(String[] args) {
        String partName = args.length > 0 ? args[0] : "xcku3p-ffva676-1-e";
        Device device = Device.getDevice(partName);
        System.out.println("Device " + device.getName() + " (" + device.getSeries() + "): " + device.getRows()
                + " x " + device.getColumns() + " tiles, package " + device.getActivePackage());

        // The tiles of one row, with their sites
        for (Tile tile : device.getTiles()[device.getRows() / 2]) {
            System.out.println("  tile " + tile + " " + tile.getTileTypeEnum() + ", " + tile.getWireCount()
                    + " wires, sites " + Arrays.toString(tile.getSites()));
        }

        // A slice: its type definition and the node on one of its input pins
        Site site = device.getAllSitesOfType(SiteTypeEnum.SLICEL)[0];
        System.out.println("Site " + site + " " + site.getSiteTypeEnum() + ": " + site.getBELs().length + " BELs, "
                + site.getSitePinCount() + " pins, " + site.getSitePIPCount() + " site PIPs");
        Node node = site.getConnectedNode("A1");
        System.out.println("Node " + node + " on " + site + "/A1, wires " + Arrays.toString(node.getAllWiresInNode()));
        for (PIP pip : node.getAllUphillPIPs()) {
            System.out.println("  driven through " + pip + " from " + pip.getStartNode());
        }

        // A design on the device: two flip-flops in two slices, a net from the first one's
        // output to the second one's input, routed through the switch boxes
        Site[] slices = device.getAllSitesOfType(SiteTypeEnum.SLICEL);
        Design design = new Design("example", partName);
        Cell src = design.createAndPlaceCell("src", Unisim.FDRE, slices[0].getName() + "/AFF");
        Cell dst = design.createAndPlaceCell("dst", Unisim.FDRE, slices[1].getName() + "/AFF");
        Net net = design.createNet("q");
        SitePinInst out = net.connect(src, "Q");
        SitePinInst in = net.connect(dst, "D");
        for (PIP pip : route(out.getConnectedNode(), in.getConnectedNode())) {
            net.addPIP(pip);
        }
        System.out.println("Design " + design.getName() + " (" + design.getPartName() + "), cells " + design.getCells());
        System.out.print(net.toStringFull());

        // The design written to a checkpoint and read back
        Path dcp = Paths.get(System.getProperty("java.io.tmpdir"), "example.dcp");
        design.writeCheckpoint(dcp);
        Design back = Design.readCheckpoint(dcp, (Path) null);
        System.out.println("Read back from " + dcp + ": " + back.getName() + " (" + back.getPartName()
                + "), cells " + back.getCells());
        System.out.print(back.getNet("q").toStringFull());

        // A bitstream for the design: the flip-flops' INIT values in its configuration bits,
        // written to a .bit file and read back, with a summary of its packets (NOOPs left out)
        src.addProperty("INIT", "1'b0", EDIFValueType.STRING);
        dst.addProperty("INIT", "1'b1", EDIFValueType.STRING);
        Bitstream bitstream = new Bitstream(design.getName(), partName);
        bitstream.getConfigArray().updateUserStateBits(src, dst);
        bitstream.updatePacketsFromConfigArray();
        Path bit = Paths.get(System.getProperty("java.io.tmpdir"), "example.bit");
        bitstream.writeBitstream(bit);
        Bitstream readBit = Bitstream.readBitstream(bit);
        System.out.println("Bitstream " + bit + ": " + readBit.getDesignName() + " (" + readBit.getPartName()
                + "), " + readBit.getPackets().size() + " packets");
        for (Packet p : readBit.getPackets()) {
            if (p.getHeader() != Packet.NOOP.getHeader()) System.out.println("  " + p.toString().replace("\n\t", " "));
        }
    }

    /** The PIPs from one node to another, found by a breadth-first search over downhill PIPs */
    private static List<PIP> route(Node from, Node to) {
        Map<Node, PIP> reachedBy = new HashMap<>();
        ArrayDeque<Node> queue = new ArrayDeque<>(List.of(from));
        reachedBy.put(from, null);
        while (!queue.isEmpty() && !reachedBy.containsKey(to)) {
            for (PIP pip : queue.poll().getAllDownhillPIPs()) {
                if (!reachedBy.containsKey(pip.getEndNode())) {
                    reachedBy.put(pip.getEndNode(), pip);
                    queue.add(pip.getEndNode());
                }
            }
        }
        List<PIP> path = new ArrayList<>();
        for (PIP pip = reachedBy.get(to); pip != null; pip = reachedBy.get(pip.getStartNode())) {
            path.add(pip);
        }
        Collections.reverse(path);
        return path;
    }
}
