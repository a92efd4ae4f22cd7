/*
 * Reads and writes module implementations, meaning ports, site instances with their cells, and
 * nets with their PIPs, to a compact Kryo stream, and records which module instances of a design
 * use which implementation. For each module the writer first gathers every name, site instance and
 * site pin instance it will refer to into three hash pools. It writes the string pool, then writes
 * everything else as integer indices into those pools. The reader builds arrays in the same order
 * and turns each index back into an object, so the write and read sequences must stay identical
 * field by field.
 */
package com.ellarel.rapidwright.design;

import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.PIP;
import com.ellarel.rapidwright.device.PartNameTools;
import com.ellarel.rapidwright.device.SiteDefinition;
import com.ellarel.rapidwright.device.SitePIP;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.device.helper.HashPool;
import com.ellarel.rapidwright.edif.EDIFNetlist;
import com.ellarel.rapidwright.util.FileTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Methods to read and write module implementations to a compact file.
 */
public class ModuleCache {

    /**
     * Written at the head of every stream. readModuleImpls parses it as a float and rejects any
     * file whose value is below FILE_VERSION_16BIT_WIRES.
     */
    public static final String MODULE_FILE_VERSION = "0.98";

    /**
     * Oldest accepted file version. It is also the only one whose PIP wire words are rewritten on
     * read: a file carrying exactly this string takes the conversion branch in readModuleImpls.
     */
    public static final String FILE_VERSION_16BIT_WIRES = "0.97";

    /**
     * Bit 31 of the site-type word marks a locked site and the low 31 bits hold the site-type
     * index. For example, a locked instance of type index 5 is written as 0x80000005 and read back
     * as locked with index 5 through the mask SITE_LOCKED_FLAG-1.
     */
    public static final int SITE_LOCKED_FLAG = 0x80000000;

    /**
     * Bit 31 of a pin-mapping key index marks a fixed physical pin, so string pool indices must
     * stay below 2^31 to leave that bit free.
     */
    public static final int PIN_FIXED_FLAG   = 0x80000000;

    /**
     * Bit 31 of a site pin instance word marks an output pin. The remaining bits hold the site
     * instance index or NULL_SITE_INST.
     */
    public static final int OUTPIN_FLAG      = 0x80000000;

    /**
     * Low-30-bit marker for a site pin instance without a site instance. An output pin with none
     * is written as 0x80000000|0x3FFFFFFF = 0xBFFFFFFF. The reader tests only these low 30 bits,
     * so real site instance indices must stay below 0x3FFFFFFF to be told apart from it.
     */
    public static final int NULL_SITE_INST = 0x3FFFFFFF;

    /**
     * Marks, in the hierarchy stream, a site instance or net that has no template.
     * readDesignHierarchy skips the template lookup when it reads this text.
     */
    public static final String NULL_SENTINEL = "__null__";

    private ModuleCache() {}

    /**
     * Writes one header (file version, device model version, module count, and the device name
     * taken from the first module), then every module in order. The list must not be empty, since
     * get(0) supplies the device. The reader resolves every tile and site of all modules against
     * that one named device.
     */
    private static void writeModuleImpls(ModuleImpls impls, Output out) {
        Device device = impls.get(0).getDevice();
        out.writeString(MODULE_FILE_VERSION);
        out.writeString("0.8.3");
        out.writeInt(impls.size());
        out.writeString(device.getName());

        for (Module module : impls) {
            // Pools are rebuilt for each module, so every index written below is local to the
            // module being written. The reader likewise starts fresh arrays for each module.
            HashPool siteInstPool = new HashPool();
            HashPool sitePinInstPool = new HashPool();
            HashPool stringPool = new HashPool();

            stringPool.add(module.getName());
            for (Port port : module.getPorts()) {
                for (SitePinInst spi : port.getSitePinInsts()) {
                    sitePinInstPool.add(spi);
                }
                stringPool.add(port.getName());
                for (SitePinInst spi : port.getSitePinInsts()) {
                    stringPool.add(spi.getName());
                }
                for (String s : port.getPassThruPortNames()) {
                    stringPool.add(s);
                }
            }

            // Collect the site instances used by the module's nets and the module itself;
            // static nets also contribute the site instances of their pins
            Set<SiteInst> allUsedSiteInsts = new HashSet<>();

            // Each net contributes its name, every pin with that pin's name, and its source pin.
            // This way the site pin instance pool holds every pin that the port and net sections
            // later look up.
            for (Net net : module.getNets()) {
                allUsedSiteInsts.addAll(net.getSiteInsts());
                stringPool.add(net.getName());
                boolean isStaticNet = net.isStaticNet();
                for (SitePinInst spi : net.getPins()) {
                    sitePinInstPool.add(spi);
                    stringPool.add(spi.getName());
                    // For static nets, the site instances of their pins are also collected, so
                    // those sites get a site instance index even if no other net or the module
                    // lists them.
                    if (isStaticNet) {
                        if (!siteInstPool.contains(spi.getSiteInst())) {
                            allUsedSiteInsts.add(spi.getSiteInst());
                        }
                    }
                }
                for (SiteInst si : net.getSiteInsts()) {
                    if (isStaticNet) {
                        if (!siteInstPool.contains(si)) {
                            allUsedSiteInsts.add(si);
                        }
                    }
                }
                if (net.getSource() != null) {
                    sitePinInstPool.add(net.getSource());
                    stringPool.add(net.getSource().getName());
                }
            }
            // Site instances enter the pool only after all nets are visited, and the set removes
            // duplicates between nets and the module's own list. The set's iteration order fixes
            // the pool indices; every later reference is an index into the list that is written.
            allUsedSiteInsts.addAll(module.getSiteInsts());
            for (SiteInst si : allUsedSiteInsts) {
                siteInstPool.add(si);
                stringPool.add(si.getName());
                if (si.getSiteName() != null) {
                    stringPool.add(si.getSiteName());
                }
                // Every name later written as a pool index for a cell must be added here. That
                // covers the BEL name, cell name, type, both sides of each physical-to-logical pin
                // mapping, and the fields of each alternate pin mapping.
                for (Cell cell : si.getCells()) {
                    if (cell.getBEL() != null) {
                        stringPool.add(cell.getBEL().getName());
                        stringPool.add(cell.getBEL().getBELClass().toString());
                    }
                    stringPool.add(cell.getName());
                    if (cell.getType() != null) {
                        stringPool.add(cell.getType());
                    }

                    for (Entry<String,String> e : cell.getPinMappingsP2L().entrySet()) {
                        stringPool.add(e.getKey());
                        stringPool.add(e.getValue());
                    }

                    for (Entry<String,AltPinMapping> e : cell.getAltPinMappings().entrySet()) {
                        stringPool.add(e.getKey());
                        stringPool.add(e.getValue().getAltCellName());
                        stringPool.add(e.getValue().getAltCellType());
                        stringPool.add(e.getValue().getLogicalName());
                    }
                }

                // Only used site PIPs contribute their names. The site instance section later
                // writes just the BEL name and input pin name of each used PIP.
                for (int i = 0; i < si.getSitePIPs().length; i++) {
                    if (si.getSitePIPStatus(i).isUsed()) {
                        SitePIP pip = si.getSitePIPByIndex(i);
                        stringPool.add(pip.getBELName());
                        stringPool.add(pip.getInputPinName());
                        stringPool.add(pip.getOutputPinName());
                    }
                }

                // Site wire names are pooled because the net section later writes, for each site
                // instance of a net, the site wires that getSiteWiresFromNet returns.
                for (Entry<String,Net> e : si.getSiteWireToNetMap().entrySet()) {
                    stringPool.add(e.getKey());
                    stringPool.add(e.getValue().getName());
                }
            }

            // Clock names are pooled so that the trailing clock section can write them as indices.
            for (String clk : module.getClocks().keySet()) {
                stringPool.add(clk);
            }

            // Write the string pool first
            out.writeInt(stringPool.getEnumerations().size());
            // The reader builds a String array in this same order and resolves every later index
            // as stringPool[index]. The format therefore relies on getEnumerationValue returning a
            // value's position in getEnumerations.
            for (String s : (ArrayList<String>) (ArrayList) stringPool.getEnumerations()) {
                out.writeString(s);
            }

            out.writeInt(siteInstPool.getEnumerations().size());
            // For each site instance the writer emits its name index, then the lock flag combined
            // with the site-type index, then the site name index (or -1 when unplaced), then its
            // cells and used site PIPs.
            for (SiteInst inst : (ArrayList<SiteInst>) (ArrayList) siteInstPool.getEnumerations()) {
                out.writeInt(stringPool.getEnumerationValue(inst.getName()));
                out.writeInt((inst.isSiteLocked() ? SITE_LOCKED_FLAG : 0) |
                        device.getSiteTypeInfo(inst.getSiteTypeEnum()).getSiteIndex());
                if (inst.getSiteName() == null) {
                    out.writeInt(-1);
                } else {
                    out.writeInt(stringPool.getEnumerationValue(inst.getSiteName()));
                }
                out.writeInt(inst.getCells().size());
                for (Cell cell : inst.getCells()) {
                    out.writeInt(stringPool.getEnumerationValue(cell.getName()));
                    out.writeInt(stringPool.getEnumerationValue(cell.getType()));
                    // The alternate pin mapping block below is written only for route-through
                    // cells. The reader runs the same isRoutethru test on the rebuilt cell, so
                    // both sides must agree or the stream falls out of step.
                    out.writeInt(cell.getPackedFlags());
                    if (cell.getBEL() != null) {
                        out.writeInt(stringPool.getEnumerationValue(cell.getBEL().getName()));
                    } else {
                        out.writeInt(-1);
                    }
                    out.writeInt(cell.getPinMappingsP2L().size());
                    for (Entry<String,String> e : cell.getPinMappingsP2L().entrySet()) {
                        // The key index and fixed flag share one int. For example, a fixed pin
                        // whose name sits at pool index 12 is written as 0x8000000C.
                        out.writeInt(stringPool.getEnumerationValue(e.getKey()) | (cell.isPinFixed(e.getKey())?PIN_FIXED_FLAG:0));
                        out.writeInt(stringPool.getEnumerationValue(e.getValue()));
                    }
                    if (cell.isRoutethru()) {
                        out.writeInt(cell.getAltPinMappings().size());
                        for (Entry<String,AltPinMapping> e : cell.getAltPinMappings().entrySet()) {
                            out.writeInt(stringPool.getEnumerationValue(e.getKey()));
                            out.writeInt(stringPool.getEnumerationValue(e.getValue().getLogicalName()));
                            out.writeInt(stringPool.getEnumerationValue(e.getValue().getAltCellName()));
                            out.writeInt(stringPool.getEnumerationValue(e.getValue().getAltCellType()));
                        }
                    }
                }

                // Only the BEL name and input pin name of each used site PIP are written, and the
                // reader passes the same pair to addSitePIP.
                List<SitePIP> usedPIPs = inst.getUsedSitePIPs();
                out.writeInt(usedPIPs.size());
                for (SitePIP pip : usedPIPs) {
                    out.writeInt(stringPool.getEnumerationValue(pip.getBELName()));
                    out.writeInt(stringPool.getEnumerationValue(pip.getInputPinName()));
                }
            }

            // Each site pin instance is written as its name index, followed by a word that
            // combines the output-pin flag with its site instance index (or NULL_SITE_INST).
            out.writeInt(sitePinInstPool.getEnumerations().size());
            for (SitePinInst spi : (ArrayList<SitePinInst>) (ArrayList) sitePinInstPool.getEnumerations()) {
                out.writeInt(stringPool.getEnumerationValue(spi.getName()));
                int outPinFlag = spi.isOutPin() ? OUTPIN_FLAG : 0;
                if (spi.getSiteInst() == null) {
                    out.writeInt(outPinFlag | NULL_SITE_INST);
                } else {
                    out.writeInt(outPinFlag | siteInstPool.getEnumerationValue(spi.getSiteInst()));
                }
            }

            out.writeInt(stringPool.getEnumerationValue(module.getName()));
            // The anchor is stored as the index of the site instance at the anchor site, or -1 if
            // there is no anchor. The reader takes the site of that instance back as the anchor.
            out.writeInt(module.getAnchor() == null ? -1 : siteInstPool.getEnumerationValue(module.getSiteInstAtSite(module.getAnchor())));
            out.writeInt(module.getPorts().size());

            for (Port port : module.getPorts()) {
                out.writeInt(stringPool.getEnumerationValue(port.getName()));
                out.writeInt(port.getSitePinInsts().size());
                // A port with pins writes their pool indices. A port without pins writes a single
                // 1 or 0 output flag instead, and the reader picks the branch from the count it
                // has just read.
                if (!port.getSitePinInsts().isEmpty()) {
                    for (SitePinInst p : port.getSitePinInsts()) {
                        out.writeInt(sitePinInstPool.getEnumerationValue(p));
                    }
                } else {
                    out.writeInt(port.isOutPort() ? 1 : 0);
                }
                // The delay is written as a double, and the reader narrows it back to float.
                out.writeDouble(port.getWorstCasePortDelay());
                // Port and net types are written as enum ordinals, so reordering or inserting
                // PortType or NetType constants would change the meaning of existing files.
                out.writeInt(port.getType().ordinal());
                int numPassThruPorts = port.getPassThruPortNames().size();
                out.writeInt(numPassThruPorts);
                for (int i = 0; i < numPassThruPorts; i++) {
                    out.writeInt(stringPool.getEnumerationValue(port.getPassThruPortNames().get(i)));
                }
            }

            Net[] netArray = new Net[module.getNets().size()];
            module.getNets().toArray(netArray);
            out.writeInt(netArray.length);

            for (Net net : netArray) {
                out.writeInt(stringPool.getEnumerationValue(net.getName()));
                out.writeInt(net.getType().ordinal());
                out.writeInt(net.getPins().size());
                for (SitePinInst spi : net.getPins()) {
                    out.writeInt(sitePinInstPool.getEnumerationValue(spi));
                }
                out.writeInt(net.getPIPs().size());
                // Each PIP is three ints: the tile's unique address, then the raw start and end
                // wire data words. For current files the reader passes these words to the PIP
                // unchanged.
                for (PIP pip : net.getPIPs()) {
                    out.writeInt(pip.getTile().getUniqueAddress());
                    out.writeInt(pip.getStartWireData());
                    out.writeInt(pip.getEndWireData());
                }

                // -1 means the net has no source pin. Otherwise the reader marks that pin as an
                // output pin when it restores the source.
                if (net.getSource()==null) {
                    out.writeInt(-1);
                } else {
                    out.writeInt(sitePinInstPool.getEnumerationValue(net.getSource()));
                }
                out.writeInt(net.getSiteInsts().size());
                // For each site instance the net touches, the site wires it occupies are written,
                // so the reader can route the net to those wires inside the site again.
                for (SiteInst si : net.getSiteInsts()) {
                    out.writeInt(siteInstPool.getEnumerationValue(si));
                    List<String> pinNames = si.getSiteWiresFromNet(net);
                    out.writeInt(pinNames.size());
                    for (String pn : pinNames) {
                        out.writeInt(stringPool.getEnumerationValue(pn));
                    }
                }
            }
            // The module trailer holds the minimum clock period, the pblock string, the valid
            // placement site names, and each clock period keyed by its name index.
            out.writeDouble(module.getMinClkPeriod());
            String pblockStr = module.getPBlockString();
            out.writeString(pblockStr);
            String[] validPlacementArray = new String[module.getAllValidPlacements().size()];
            for (int i = 0; i < validPlacementArray.length; i++) {
                validPlacementArray[i] = module.getAllValidPlacements().get(i).getName();
            }
            FileTools.writeStringArray(out, validPlacementArray);
            out.writeInt(module.getClocks().size());
            for (Entry<String,Float> e : module.getClocks().entrySet()) {
                out.writeInt(stringPool.getEnumerationValue(e.getKey()));
                out.writeDouble(e.getValue());
            }
            // Flushing after each module pushes its bytes out. Closing the stream is left to the
            // caller.
            out.flush();
        }
    }

    /**
     * Serializes the module to a compact file
     * @param modules Modules to save
     * @param fileName Name of file to save to
     */
    public static void saveToCompactFile(ModuleImpls modules, String fileName) {
        // An empty list writes no file at all, because writeModuleImpls needs the first module to
        // get its device.
        if(modules.isEmpty()){
            return;
        }

        // Try-with-resources closes the compressed Kryo output even if writing throws.
        try (Output out = FileTools.getKryoZstdOutputStream(fileName)) {
            writeModuleImpls(modules, out);
        }
    }

    /**
     * Reads one stream written by writeModuleImpls and rebuilds each module against one device and
     * the optional netlist. For each module it reads the string pool, site instances, site pin
     * instances, ports, nets and trailer, keeping the first three as arrays so later indices
     * resolve by position. Files older than FILE_VERSION_16BIT_WIRES fail, while a different
     * device model version only prints a notice.
     */
    public static ModuleImpls readModuleImpls(Input in, EDIFNetlist netlist) {
        ModuleImpls impls = new ModuleImpls();
        String version = in.readString();
        // Versions are compared as floats, so 0.98 passes the 0.97 minimum. A version string that
        // is not a number makes parseFloat throw.
        float fileVersion = Float.parseFloat(version);
        float minVersion = Float.parseFloat(FILE_VERSION_16BIT_WIRES);
        String devFileVersion = in.readString();

        if (fileVersion < minVersion) {
            throw new RuntimeException("ERROR: Current RAPIDWRIGHT module/device file version: " +
                    MODULE_FILE_VERSION + "/" + "0.8.3" + ", existing module " +
                    "file version: " + version + "/" + devFileVersion + ".  Please" + "clean and " +
                    "regenerate the module cache.");
        } else if (!devFileVersion.equals("0.8.3")) {
            System.out.println("INFO: Loading a module generated with a different device " +
                    "model version (current: " + "0.8.3" + ", loading: " +
                    devFileVersion +  ").  It is recommended to regenerate the design with " +
                    "the current version to avoid compatibility issues.");
        }

        // Only an exact match with the oldest accepted version takes the wire word conversion
        // below; any newer file is read as is.
        boolean fourBitExtension = version.equals(FILE_VERSION_16BIT_WIRES);

        int numImpl = in.readInt();

        // The stored device name is resolved through the part lookup, and that single device is
        // used for every module in the file.
        Device device = Device.getDevice(PartNameTools.getPart(in.readString()).getDevice());
        for (int i = 0; i < numImpl; i++) {
            Module module = new Module();
            module.setNetlist(netlist);
            impls.add(module);
            module.setDevice(device);
            // When a netlist is given, it is pointed at the same device.
            if (netlist != null) {
                netlist.setDevice(device);
            }
            // Read the string pool
            String[] stringPool = new String[in.readInt()];
            for (int j = 0; j < stringPool.length; j++) {
                stringPool[j] = in.readString();
            }

            SiteInst[] siArray = new SiteInst[in.readInt()];
            SiteDefinition[] sts = device.getSiteTypeInfos();
            for (int j = 0; j < siArray.length; j++) {
                SiteInst si = new SiteInst();
                si.setName(stringPool[in.readInt()]);
                int siteTypeAndLock = in.readInt();
                si.setSiteLocked((siteTypeAndLock & SITE_LOCKED_FLAG) == SITE_LOCKED_FLAG);
                // The mask SITE_LOCKED_FLAG-1 (0x7FFFFFFF) strips the lock bit, leaving the index
                // into the device's site type table.
                si.setSiteTypeEnum(sts[siteTypeAndLock & (SITE_LOCKED_FLAG-1)].getSiteType());
                int siteNameIdx = in.readInt();
                // A site name index of -1 leaves the site instance unplaced.
                if (siteNameIdx != -1) {
                    si.place(device.getSite(stringPool[siteNameIdx]));
                }
                module.addInst(si);
                siArray[j] = si;
                int cellCount = in.readInt();
                for (int i2 = 0; i2 < cellCount; i2++) {
                    Cell cell = new Cell();
                    cell.setName(stringPool[in.readInt()]);
                    cell.setType(stringPool[in.readInt()]);
                    int packedFlags = in.readInt();
                    cell.setPackedFlags(packedFlags);
                    cell.setName(cell.getName());
                    int belIndex = in.readInt();
                    // The BEL is looked up by name in the site type's definition, which is why the
                    // site type must be set before the cells are read.
                    cell.setBEL(belIndex == -1 ? null : device.getSiteTypeInfo(si.getSiteTypeEnum()).getBEL(stringPool[belIndex]));

                    int mappingCount = in.readInt();
                    for (int i3 = 0; i3 < mappingCount; i3++) {
                        int portAndFixed = in.readInt();
                        // Bit 31 marks a fixed pin and is masked off before the pool lookup. The
                        // writer sets it with PIN_FIXED_FLAG as well.
                        cell.addPinMapping(stringPool[portAndFixed & (PIN_FIXED_FLAG-1)], stringPool[in.readInt()]);
                        if ((portAndFixed & PIN_FIXED_FLAG) == PIN_FIXED_FLAG) {
                            cell.fixPin(stringPool[portAndFixed & (PIN_FIXED_FLAG-1)]);
                        }
                    }

                    if (cell.isRoutethru()) {
                        mappingCount = in.readInt();
                        for (int i3 = 0; i3 < mappingCount; i3++) {
                            // Java evaluates arguments left to right, so these four reads consume
                            // the key, logical name, alternate cell name and alternate cell type
                            // in the writer's order.
                            cell.addAltPinMapping(stringPool[in.readInt()], new AltPinMapping(
                                    stringPool[in.readInt()], stringPool[in.readInt()], stringPool[in.readInt()]));
                        }
                    }

                    si.addCell(cell);
                }
                int sitePIPCount = in.readInt();
                for (int i2 = 0; i2 < sitePIPCount; i2++) {
                    // Left-to-right evaluation reads the BEL name first and the input pin name
                    // second, matching the writer.
                    si.addSitePIP(stringPool[in.readInt()], stringPool[in.readInt()]);
                }

                // Site instances whose names begin with STATIC_SOURCE are added to the module but
                // left out of its name map.
                if (!si.getName().startsWith("STATIC_SOURCE")) {
                    module.getInstMap().put(si.getName(), si);
                }
            }

            SitePinInst[] spiArray = new SitePinInst[in.readInt()];
            for (int j = 0; j < spiArray.length; j++) {
                String instName = stringPool[in.readInt()];
                int v = in.readInt();
                boolean isOutPin = (v & OUTPIN_FLAG) == OUTPIN_FLAG;
                // v&(OUTPIN_FLAG-1) clears only the output bit to form the index. For example,
                // 0x80000003 gives an output pin on siArray[3], while 0xBFFFFFFF has all low 30
                // bits set and gives null.
                SiteInst inst = (v&NULL_SITE_INST) == NULL_SITE_INST ? null : siArray[v&(OUTPIN_FLAG-1)];
                spiArray[j] = new SitePinInst(isOutPin, instName, inst);
            }

            module.setName(stringPool[in.readInt()]);
            int anchorIdx = in.readInt();
            module.setAnchor(anchorIdx == -1 ? null : siArray[anchorIdx].getSite());
            int numPorts = in.readInt();
            ArrayList<Port> portList = new ArrayList<Port>(numPorts);
            for (int j = 0; j < numPorts; j++) {
                Port port = new Port();
                port.setName(stringPool[in.readInt()]);
                int numSitePinInsts = in.readInt();
                if (numSitePinInsts != 0) {
                    for (int i2 = 0; i2 < numSitePinInsts; i2++) {
                        port.addSitePinInst(spiArray[in.readInt()]);
                    }
                } else {
                    port.setOutputPort(in.readInt() == 1);
                }
                port.setWorstCasePortDelay((float) in.readDouble());
                // The ordinal must fall inside PortType.values(); otherwise the array access
                // throws.
                port.setType(PortType.values()[in.readInt()]);
                int size = in.readInt();
                for (int i2 = 0; i2 < size; i2++) {
                    port.addPassThruPortName(stringPool[in.readInt()]);
                }
                portList.add(port);
            }
            module.setPorts(portList);

            NetType[] netTypeArray = NetType.values();

            int numNets = in.readInt();
            // Collects the distinct getSLR values of every PIP tile across all nets. Its size
            // becomes the module's SLR count, so a module without PIPs gets zero.
            Set<Object> slrSet = new HashSet<>();
            for (int j = 0; j < numNets; j++) {
                Net net = new Net();
                net.setName(stringPool[in.readInt()]);
                net.setType(netTypeArray[in.readInt()]);
                int pinSize = in.readInt();
                ArrayList<SitePinInst> pins = new ArrayList<SitePinInst>(pinSize);
                for (int i2 = 0; i2 < pinSize; i2++) {
                    pins.add(spiArray[in.readInt()]);
                }
                net.setPins(pins);
                int pipSize = in.readInt();
                ArrayList<PIP> pips = new ArrayList<PIP>(pipSize);
                for (int i2 = 0; i2 < pipSize; i2++) {
                    // The tile is found by the unique address the writer stored. A null tile is
                    // kept in the PIP but skipped for the SLR count.
                    Tile tile = device.getTile(in.readInt());
                    int flagWord = in.readInt();
                    int wireWord = in.readInt();
                    PIP pip;
                    if (!fourBitExtension) {
                        pip = new PIP(tile, flagWord, wireWord);
                        pip.setStartWireData(flagWord);
                        pip.setEndWireData(wireWord);
                    } else {
                        // Convert the older 16-bit wire index layout to the current one
                        int delayIdx = (flagWord&0xFFFF_0000)<<4;
                        // For example, flagWord 0x00030012 and wireWord 0x00020045 give delayIdx
                        // 0x00300000, startIdx 0x12, endIdx 0x45, startExt 0x80000 and endExt 0.
                        // The new words are 0x00380012 and 0x45, and the asserts find delay index
                        // 3 with the special inverting flag set and the start stub flag clear.
                        int startIdx = flagWord&0x0000FFFF;
                        int endIdx = wireWord&0x0000FFFF;
                        int startExt = (wireWord&0x00020000)<<2;
                        int endExt = (wireWord&0x00010000)<<2;
                        // The upper 16 bits of the old first word move up four places. Bits 17 and
                        // 16 of the old second word move up two places into the new first word,
                        // while bits 18 and above of the second word stay in place.
                        flagWord = delayIdx | startExt | endExt | startIdx;
                        wireWord = (wireWord&0xFFFC0000) | endIdx;
                        pip = new PIP(tile, startIdx, endIdx);
                        pip.setStartWireData(flagWord);
                        pip.setEndWireData(wireWord);
                        assert(pip.getStartWireIndex() == startIdx);
                        assert(pip.getEndWireIndex() == endIdx);
                        // These asserts run only with assertions enabled. They check that the
                        // rebuilt words decode to the same indices and flags.
                        assert(pip.getDelayIndex() == delayIdx >>> 20);
                        assert(pip.isSpecialInvertingFlag() == (startExt != 0));
                        assert(pip.isStartStubFlag() == (endExt != 0));
                    }

                    pips.add(pip);
                    if (tile != null) {
                        slrSet.add(tile.getSLR());
                    }
                }
                net.setPIPs(pips);
                int sourceIdx = in.readInt();
                if (sourceIdx != -1) {
                    spiArray[sourceIdx].setIsOutputPin(true);
                    net.setSource(spiArray[sourceIdx]);
                }
                int siSize = in.readInt();
                for (int i2 = 0; i2 < siSize; i2++) {
                    SiteInst inst = siArray[in.readInt()];
                    int pinCount = in.readInt();
                    for (int i3 = 0; i3 < pinCount; i3++) {
                        // Routing the net to each listed site wire rebuilds the site's wire-to-net
                        // links, and the net then records the site instance.
                        inst.routeNetToSiteWire(net, stringPool[in.readInt()]);
                    }
                    net.addSiteInst(inst);
                }
                net.setModuleTemplate(module);
                // Nets are keyed by name, so a later net with the same name replaces the earlier
                // one in the map.
                module.getNetMap().put(net.getName(), net);
            }
            module.setNumSLRs(slrSet.size());
            module.setMinClkPeriod((float) in.readDouble());
            module.setPBlock(in.readString());
            // Valid placements are stored as site names and resolved on the same device.
            for (String validAnchor : FileTools.readStringArray(in)) {
                module.addValidPlacement(device.getSite(validAnchor));
            }
            int numClks = in.readInt();
            for (int j = 0; j < numClks; j++) {
                // Clock periods narrow from the written double back to float.
                module.addClock(stringPool[in.readInt()], (float) in.readDouble());
            }
        }
        return impls;

    }

    /**
     * Deserialize a module implementation from a compact file
     * @param fileName File name to read from
     * @param netlist  The EDIF netlist to set for imported module implementations.
     * @return List of all module implementations in file
     */
    public static ModuleImpls readFromCompactFile(String fileName, EDIFNetlist netlist) {
        try (Input in = FileTools.getKryoZstdInputStream(fileName)) {
            return readModuleImpls(in, netlist);
        }
    }

    /**
     * Writes the module count and each ModuleImpls in the module format, then each module
     * instance. For an instance it writes the module name and implementation index, the anchor
     * site instance name (or the text null), and name pairs for its site instances and nets.
     * readDesignHierarchy reads these fields back in the same order.
     */
    public static void writeDesignHierarchy(Design d, Output out) {
        // First write module level hierarchy information
        out.writeInt(d.getModules().size());
        for (ModuleImpls mi : d.getModules()) {
            ModuleCache.writeModuleImpls(mi, out);
        }

        // Then design instantiation hierarchy (which instances it has)
        out.writeInt(d.getModuleInsts().size());
        for (ModuleInst modInst : d.getModuleInsts()) {
            out.writeString(modInst.getName());
            // Write the module and its implementation index
            out.writeString(modInst.getModule().getName());
            out.writeInt(modInst.getModule().getImplementationIndex());
            SiteInst anchor = modInst.getAnchor();
            out.writeString(anchor == null ? "null" : anchor.getName());

            // Write the list of SiteInsts
            out.writeInt(modInst.getSiteInsts().size());
            for (SiteInst inst : modInst.getSiteInsts()) {
                // Site instances are identified by site name, and the reader finds them through
                // the design's placement. Each is followed by its template site instance name or
                // NULL_SENTINEL.
                out.writeString(inst.getSiteName());
                SiteInst moduleTemplateInst = inst.getModuleTemplateInst();
                out.writeString(moduleTemplateInst == null ? NULL_SENTINEL : moduleTemplateInst.getName());
            }

            // Write the list of Nets
            out.writeInt(modInst.getNets().size());
            for (Net net : modInst.getNets()) {
                out.writeString(net.getName());
                Net t = net.getModuleTemplateNet();
                out.writeString(t == null ? NULL_SENTINEL : t.getName());
            }
        }

        out.flush();
    }

    /**
     * Reads what writeDesignHierarchy wrote into a design that already holds its site instances,
     * nets and netlist. Module implementations are added without a netlist, then each module
     * instance is rebuilt and linked to the design's objects by site and net names.
     */
    public static void readDesignHierarchy(Design d, Input in) {
        Device device = d.getDevice();
        int numModules = in.readInt();
        for(int i=0; i < numModules; i++) {
            // Module implementations must be added before the instances below, because d.getModule
            // looks them up by name and implementation index.
            d.addModuleImpls(readModuleImpls(in, null));
        }

        int numModuleInsts = in.readInt();
        for(int i=0; i < numModuleInsts; i++) {
            ModuleInst modInst = new ModuleInst(in.readString(), d);

            String modName = in.readString();
            int idx = in.readInt();
            modInst.setModule(d.getModule(modName, idx));
            String anchor = in.readString();

            int numSi = in.readInt();
            for(int j=0; j < numSi; j++) {
                String siteName = in.readString();
                // The site instance is found through its placed site, so the design's site
                // instances must be placed at the sites that were written.
                SiteInst si = d.getSiteInstFromSite(device.getSite(siteName));
                if(si == null) System.out.println("ERROR: Couldn't find site instance at " + siteName);
                modInst.addInst(si);
                si.setModuleInst(modInst);
                si.setModuleTemplate(modInst.getModule());
                String tmplInstName = in.readString();
                if(!tmplInstName.equals(NULL_SENTINEL)) {
                    si.setModuleTemplateInst(modInst.getModule().getSiteInst(tmplInstName));
                    // The site instance is also registered under its module instance name, a slash
                    // and the template instance's name. For example, instance m1 with template a
                    // is registered as m1/a.
                    d.addSiteInstByName(si, si.getModuleInstName()+"/"+si.getModuleTemplateInst().getName());
                }
            }

            // The anchor string is never null here, because a missing anchor arrives as the text
            // "null", which is treated as no anchor.
            if(anchor != null && !anchor.equals("null")) {
                // The anchor name is looked up among the design's site instances, and the assert
                // checks the result only when assertions are enabled.
                SiteInst anchorSI = d.getSiteInst(anchor);
                assert(anchorSI != null);
                modInst.setAnchor(anchorSI);
            }

            int numNets = in.readInt();
            for(int j=0; j < numNets; j++) {
                String netName = in.readString();
                // A net name not present in the design produces a warning and a new Net. That net
                // is linked to the instance, but no call here adds it to the design.
                Net net = d.getNet(netName);
                if(net == null) {
                    System.err.println("WARNING: Hierarchy information reference to non-existent net: " + netName);
                    net = new Net(netName);
                }
                modInst.addNet(net);
                net.setModuleInst(modInst);
                net.setModuleTemplate(modInst.getModule());
                String tmplName = in.readString();
                if(!tmplName.equals(NULL_SENTINEL)) {
                    // The template net is looked up by name in the instance's module.
                    net.setModuleTemplateNet(modInst.getModule().getNet(tmplName));
                }
            }

            // The netlist cell instance is found by using the module instance name as a
            // hierarchical name, so the design must have a netlist.
            modInst.setCellInst(d.getNetlist().getCellInstFromHierName(modInst.getName()));
        }
    }
}
