/*
 * The README's example. It loads a device by part name (by default the stand-in device, which
 * stubs/java/com/ellarel/rapidwright/stubs/StandInDevice writes) and prints a few of its tiles
 * and sites, a node with its wires and the PIPs that drive it.
 */
package com.ellarel.rapidwright.examples;

import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.PIP;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.device.Tile;

import java.util.Arrays;

/**
 * Prints a device's tiles, sites, a node and its PIPs.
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
    }
}
