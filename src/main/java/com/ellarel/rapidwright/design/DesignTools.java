package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.device.BELPin;
import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.PIP;
import com.ellarel.rapidwright.edif.EDIFCellInst;
import com.ellarel.rapidwright.edif.EDIFNetlist;
import com.ellarel.rapidwright.edif.EDIFPortInst;
import com.ellarel.rapidwright.util.FileTools;
import com.ellarel.rapidwright.util.HostDesignTool;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Operations on designs that span nets, site instances and the netlist.
 */
public class DesignTools {

    private DesignTools() {}

    /**
     * Removes the routing of the given pins of a net and marks them unrouted.
     * For a sink, the PIPs leading to it are removed back to the first node the
     * rest of the routing still uses (a branch point or another pin). For a
     * source, every PIP reachable from it is removed.
     * @param net The net.
     * @param pins Pins of the net to unroute.
     */
    public static void unroutePins(Net net, Collection<SitePinInst> pins) {
        List<PIP> pips = net.getPIPs();
        Set<Node> pinNodes = new HashSet<>();
        for (SitePinInst p : net.getPins()) {
            Node n = p.getConnectedNode();
            if (n != null) pinNodes.add(n);
        }
        Map<Node, List<PIP>> byStart = new HashMap<>();
        Map<Node, List<PIP>> byEnd = new HashMap<>();
        for (PIP p : pips) {
            byStart.computeIfAbsent(p.getStartNode(), k -> new ArrayList<>()).add(p);
            byEnd.computeIfAbsent(p.getEndNode(), k -> new ArrayList<>()).add(p);
        }
        Set<PIP> removed = new HashSet<>();
        for (SitePinInst pin : pins) {
            pin.setRouted(false);
            Node node = pin.getConnectedNode();
            if (node == null) continue;
            if (pin.isOutPin()) {
                Deque<Node> queue = new ArrayDeque<>();
                queue.add(node);
                while (!queue.isEmpty()) {
                    for (PIP p : byStart.getOrDefault(queue.poll(), new ArrayList<>())) {
                        if (removed.add(p)) queue.add(p.getEndNode());
                    }
                }
                continue;
            }
            Node curr = node;
            while (true) {
                PIP driver = null;
                for (PIP p : byEnd.getOrDefault(curr, new ArrayList<>())) {
                    if (!removed.contains(p)) {
                        driver = p;
                        break;
                    }
                }
                if (driver == null) break;
                removed.add(driver);
                Node start = driver.getStartNode();
                if (pinNodes.contains(start)) break;
                boolean stillUsed = false;
                for (PIP p : byStart.getOrDefault(start, new ArrayList<>())) {
                    if (!removed.contains(p)) {
                        stillUsed = true;
                        break;
                    }
                }
                if (stillUsed) break;
                curr = start;
            }
        }
        if (!removed.isEmpty()) {
            List<PIP> kept = new ArrayList<>(pips.size());
            for (PIP p : pips) {
                if (!removed.contains(p)) kept.add(p);
            }
            net.setPIPs(kept);
        }
    }

    /**
     * Finds the name of the physical net that the logical netlist puts on a site
     * wire, through the cell pins placed on the wire's BEL pins.
     * @param si The site instance (in a design with a netlist).
     * @param siteWireIdx Index of the site wire in the site type.
     * @return The net name, or null if no placed cell pin on the wire is connected.
     */
    public static String resolveNetNameFromSiteWire(SiteInst si, int siteWireIdx) {
        Design design = si.getDesign();
        EDIFNetlist netlist = design == null ? null : design.getNetlist();
        if (netlist == null) return null;
        for (BELPin belPin : si.getSiteWirePins(siteWireIdx)) {
            Cell c = si.getCell(belPin.getBEL());
            if (c == null) continue;
            String logicalPin = c.getLogicalPinMapping(belPin.getName());
            EDIFCellInst eci = c.getEDIFCellInst();
            if (logicalPin == null || eci == null) continue;
            EDIFPortInst portInst = eci.getPortInst(logicalPin);
            if (portInst == null || portInst.getNet() == null) continue;
            Net net = netlist.getPhysicalNetFromPin(c.getParentHierarchicalInstName(), portInst, design);
            if (net != null) return net.getName();
        }
        return null;
    }

    /**
     * Has the design tool write a readable EDIF of a checkpoint's netlist.
     * @param dcpFile The checkpoint.
     * @param edfFileName The EDIF file to write, or null for the checkpoint's name with the
     * extension .edf.
     * @return The EDIF file written.
     */
    public static Path generateReadableEDIF(Path dcpFile, Path edfFileName) {
        Path edf = edfFileName != null ? edfFileName : FileTools.replaceExtension(dcpFile, ".edf");
        return HostDesignTool.writeReadableEdif(dcpFile, edf);
    }
}
