/*
 * Resolves part names. The known devices are the device names of DeviceUnisimSets. A part name is
 * a known device name followed by nothing (a bare device name), by "-<package>[-<speed grade>...]"
 * (e.g. "xcku3p-ffva676-1-e"), or directly by the package (e.g. "xc7a35tcpg236-1"). The family
 * comes from the naming rules of the device names (prefix xc/xa/xq/xqr, then 7a/7k/7v/7s/7z, ku,
 * vu, au, zu, or v followed by a letter and digits for Versal). A device that fits no rule takes
 * the family of a device that shares its unisim set.
 */
package com.ellarel.rapidwright.device;

import com.ellarel.rapidwright.design.Unisim;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Static helpers to resolve part names into {@link Part}s.
 */
public class PartNameTools {

    /** Family of each known device, built on first use */
    private static Map<String, FamilyType> familyByDevice;

    /** Resolved parts by the name they were requested with */
    private static final Map<String, Part> parts = new HashMap<>();

    /**
     * Gets the part for a full part name (e.g. "xcku3p-ffva676-1-e", "xc7a35tcpg236-1") or a bare
     * device name (e.g. "xcku3p").
     * @param partName The part or device name
     * @return The part, or null if the name does not start with a known device name
     */
    public static synchronized Part getPart(String partName) {
        if (partName == null) return null;
        Part part = parts.get(partName);
        if (part != null) return part;
        Map<String, FamilyType> families = getFamilyByDevice();
        String name = partName.toLowerCase();
        // The longest known device name that starts the part name
        String device = null;
        for (String d : families.keySet()) {
            if (name.startsWith(d.toLowerCase()) && (device == null || d.length() > device.length())) {
                device = d;
            }
        }
        if (device == null) return null;
        String rest = name.substring(device.length());
        if (rest.startsWith("-")) rest = rest.substring(1);
        String pkg = null;
        if (!rest.isEmpty()) {
            int dash = rest.indexOf('-');
            pkg = dash == -1 ? rest : rest.substring(0, dash);
        }
        part = new Part(partName, device, pkg, families.get(device));
        parts.put(partName, part);
        return part;
    }

    /**
     * Gets the series a family belongs to.
     * @param type The family
     * @return The series of the family
     */
    public static Series getSeriesFromFamilyType(FamilyType type) {
        switch (type) {
            case ARTIX7:
            case KINTEX7:
            case VIRTEX7:
            case SPARTAN7:
            case ZYNQ:
                return Series.Series7;
            case KINTEXU:
            case VIRTEXU:
                return Series.UltraScale;
            case ARTIXUPLUS:
            case KINTEXUPLUS:
            case VIRTEXUPLUS:
            case ZYNQUPLUS:
                return Series.UltraScalePlus;
            case VERSAL:
            default:
                return Series.Versal;
        }
    }

    private static Map<String, FamilyType> getFamilyByDevice() {
        if (familyByDevice == null) {
            Map<String, HashSet<Unisim>> devices = DeviceUnisimSets.unisimsByDevice;
            Map<String, FamilyType> families = new HashMap<>();
            for (String d : devices.keySet()) {
                FamilyType f = getFamilyFromDeviceName(d);
                if (f == null) {
                    // Take the family of a device with the very same unisim set
                    for (Map.Entry<String, HashSet<Unisim>> e : devices.entrySet()) {
                        if (e.getValue() == devices.get(d) && (f = getFamilyFromDeviceName(e.getKey())) != null) {
                            break;
                        }
                    }
                }
                if (f != null) families.put(d, f);
            }
            familyByDevice = families;
        }
        return familyByDevice;
    }

    /**
     * Gets the family of a device by the naming rules alone.
     * @param device The device name
     * @return The family, or null if no rule fits
     */
    private static FamilyType getFamilyFromDeviceName(String device) {
        String s = device.replaceFirst("^(xqr|xq|xa|xc)", "");
        if (s.matches("7a.*")) return FamilyType.ARTIX7;
        if (s.matches("7k.*")) return FamilyType.KINTEX7;
        if (s.matches("7v.*")) return FamilyType.VIRTEX7;
        if (s.matches("7s.*")) return FamilyType.SPARTAN7;
        if (s.matches("7z.*")) return FamilyType.ZYNQ;
        if (s.matches("ku\\d+p(_.*)?")) return FamilyType.KINTEXUPLUS;
        if (s.matches("ku\\d+(_.*)?")) return FamilyType.KINTEXU;
        if (s.matches("vu\\d+p(_.*)?")) return FamilyType.VIRTEXUPLUS;
        if (s.matches("vu\\d+(_.*)?")) return FamilyType.VIRTEXU;
        if (s.matches("au\\d+p.*")) return FamilyType.ARTIXUPLUS;
        if (s.matches("zu\\d+.*")) return FamilyType.ZYNQUPLUS;
        if (s.matches("v[a-z]\\d+.*")) return FamilyType.VERSAL;
        return null;
    }
}
