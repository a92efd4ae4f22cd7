/*
 * Decodes a serialized device database from a Kryo Input into in-memory arrays. These are
 * per-pattern tile wire lists, packed offset and wire entries with site and pip ids, site type
 * definitions with their BELs, pins and site PIPs, and tile type infos that point into those site
 * definitions. Each reader consumes the stream strictly in its own field order, so callers must
 * invoke them in the order the data was written, and readTileInfos needs the array returned by
 * readSiteTypes. Several arrays are delta-encoded against earlier entries, and many ints pack two
 * fields into high and low bits. initTile and buildTileName then turn one packed tile word into a
 * named, typed Tile.
 */
package com.ellarel.rapidwright.device;

import com.esotericsoftware.kryo.io.Input;
import com.ellarel.rapidwright.util.FileTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to read device data from a Kryo input.
 */
public final class DeviceDataReader {

    /**
     * Shared zero-length array given to every offset slot whose tile type index is 0; because all
     * such slots alias this one instance, it must never be written to.
     */
    public static long[] emptyLongs = new long[0];

    /**
     * Given a Kryo input reader, reads an array of {@link TileWireInfo}. An entry whose index has
     * the high bit set is a copy of an earlier entry with a list of (index, value) differences
     * applied to its wires.
     *     
     * @param in The input stream
     * @return The array of {@link TileWireInfo} objects
     */
    public static TileWireInfo[] readTileTypeData(Input in) {
        // The first int sizes the result and the second (named entryCount) is the number of entries
        // that follow; any slot not named by an entry stays null.
        TileWireInfo[] tileWireInfo = new TileWireInfo[in.readInt()];   
        int entryCount = in.readInt(); 
        for(int i=0; i < entryCount; i++) {
            int tileIndex;
            // A set high bit marks a delta entry, and masking with Integer.MAX_VALUE recovers the
            // slot, e.g. 0x80000005 gives slot 5. The next int is the template slot, which must
            // already have been filled earlier in this loop, otherwise template is null.
            if(((tileIndex = in.readInt()) & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                tileIndex = tileIndex & Integer.MAX_VALUE;
                TileWireInfo template = tileWireInfo[in.readInt()];
                // Only getWireCount() wires are copied, so the new entry gets its own array; each
                // difference that follows is a (position, value) pair written over that copy.
                int[] arr = Arrays.copyOf(template.getWires(), template.getWireCount());
                tileWireInfo[tileIndex] = new TileWireInfo(template.getTileType(), arr);
                int differenceCount = in.readInt();
                for(int j=0; j < differenceCount;j++) {
                    arr[in.readInt()] = in.readInt();
                }
            } else {
                // A plain entry carries its tile type name, which must match a TileTypeEnum
                // constant or valueOf throws, followed by its full int array.
                TileTypeEnum tileTypeEnum = TileTypeEnum.valueOf(in.readString());
                tileWireInfo[tileIndex] = new TileWireInfo(tileTypeEnum, FileTools.readIntArray(in));
            }
        }
        return tileWireInfo;
    }    
    
    /**
     * Reads the packed tile offset and wire entries. Each entry is a long whose high 32 bits hold
     * the column offset (upper 16 bits) and row offset (lower 16 bits), and whose low 32 bits hold
     * the wire index.
     * 
     * @param in The input stream to read the offsets from
     * @return The NodeTable containing the device/tile wire offsets. 
     */
    public static NodeTable readTileWireOffsets(Input in) {
        // Packed column and row offsets, looked up by every offsetArrays value, but only after all
        // of those arrays have been read.
        int[] offsetMapping = FileTools.readIntArray(in);    
      
        int[][] offsetArrays = new int[in.readInt()][];
        for(int i=0; i < offsetArrays.length; i++) {
            int length;
            // A length of 0 shares FileTools.emptyIntArray. With the high bit set, bits 16-30 give
            // how many slots back the template lies and the low 16 bits give the difference count,
            // so 0x80030002 copies slot i-3 and then reads 2 differences. Any other value is a
            // literal length.
            if((length = in.readInt()) == 0){
                offsetArrays[i] = FileTools.emptyIntArray;
            } else if((length & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
             // Reading and copying the tile type template
                offsetArrays[i] = Arrays.copyOf(offsetArrays[i-((length & Integer.MAX_VALUE) >> 16)],
                        offsetArrays[i-((length & Integer.MAX_VALUE) >> 16)].length);
             // Apply the difference encoding to override the entries in the array
                int differences = 0xFFFF & length;
                for(int j=0; j < differences; j++) {
                    int locAndValue = in.readInt();
                    // Each difference keeps the position in its top 16 bits and the value in its
                    // low 16 bits, so 0x00040007 sets position 4 to 7; values are still unmapped
                    // at this point.
                    offsetArrays[i][(locAndValue >>> 16)] = (locAndValue & 0xFFFF);
                }
            } else {
                offsetArrays[i] = in.readInts(length);
            }
        }
        // Mapping runs only after every array is read because delta entries copy their template
        // before mapping; mapping inside the first loop would push copied values through
        // offsetMapping twice. Shared empty arrays pass through untouched.
        for(int i=0; i < offsetArrays.length; i++) {
            for(int j=0; j < offsetArrays[i].length; j++) {
                offsetArrays[i][j] = offsetMapping[offsetArrays[i][j]];
            }
        }
        
        int[][] wireIndexArrays = new int[in.readInt()][];
        for(int i=0; i < wireIndexArrays.length; i++) {
            int length;
            if((length = in.readInt()) == 0){
                wireIndexArrays[i] = FileTools.emptyIntArray;
            } else if((length & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            // Copy the referenced earlier array, then apply the difference encoding to it
                wireIndexArrays[i] = Arrays.copyOf(wireIndexArrays[i-((length & Integer.MAX_VALUE) >> 16)],
                        wireIndexArrays[i-((length & Integer.MAX_VALUE) >> 16)].length);
                int differences = (0xFFFF & length);
                for(int j=0; j < differences; j++) {
                    int locAndValue = in.readInt();
                    // Wire index deltas use a different split from offset deltas: the top 14 bits
                    // are the position and the low 18 bits the value, e.g. 0x00140003 sets
                    // position 5 to 3.
                    wireIndexArrays[i][(locAndValue >>> 18)] = (locAndValue & 0x3FFFF);
                }
            } else {
                wireIndexArrays[i] = in.readInts(length);
            }
        } 
        // The next int is the number of entry arrays; NodeTable allocates that many null slots,
        // which the loop below fills.
        NodeTable nodeTable = new NodeTable(in.readInt());
        long[][] offsets = nodeTable.getWireOffsets();
        for(int i=0; i < offsets.length;i++) {
            int offsetArrayIndex = 0;
            // An offset array index of 0 means no entries and gets emptyLongs, so slot 0 of
            // offsetArrays is never used here. Otherwise a second int selects a wireIndexArrays
            // array, which must be at least as long as the chosen offset array.
            if((offsetArrayIndex = in.readInt()) != 0) {
                int[] offsetArray = offsetArrays[offsetArrayIndex];
                int[] wireArray = wireIndexArrays[in.readInt()];
                offsets[i] = new long[offsetArray.length];
                for(int j=0; j < offsetArray.length; j++) {
                    // The offsetArrays value fills the high 32 bits, which NodeTable reads as
                    // column and row offsets, and the wireIndexArrays value fills the low 32 bits,
                    // which NodeTable.getWire reads as the wire index. Masking with 0xFFFFFFFFL
                    // stops a negative int from sign-extending over the high half.
                    offsets[i][j] = (long)offsetArray[j] << 32 | 0xFFFFFFFFL & wireArray[j];                    
                }
            } else {
                offsets[i] = emptyLongs; 
            }
        }
     // We reuse the wire offset object and store the GND-tied and VCC-tied node indexes in there
     // as well.
        int gndNodeCount = in.readInt();
        for(int i=0; i < gndNodeCount; i++) {
            nodeTable.addSite(in.readInt());
        }
        int vccNodeCount = in.readInt();
        for(int i=0; i < vccNodeCount; i++) {
            nodeTable.addPip(in.readInt());
        }
        return nodeTable;
    }
    
    /**
     * An entry whose first int is Integer.MIN_VALUE stays null; otherwise that int is the BEL pin
     * count. All BELPin and BEL objects are created empty first because site PIPs, pin-to-BEL
     * links, site connections and BEL pin lists all refer to them by index before their fields are
     * read.
     */
    public static SiteDefinition[] readSiteTypes(Input in) {
        SiteDefinition[] siteTypes = new SiteDefinition[in.readInt()];
        BELPin[] belPins;
        BEL[] bels;
        SitePIP[] sitePIPs;
        for(int i=0; i < siteTypes.length; i++){
            int numPins;
            if((numPins = in.readInt()) != Integer.MIN_VALUE) {
                belPins = new BELPin[numPins];
                for(int j=0; j < belPins.length; j++) {
                    belPins[j] = new BELPin();
                }
                bels = new BEL[in.readInt()];
                for(int j=0; j < bels.length; j++) {
                    bels[j] = new BEL();
                }
                sitePIPs = new SitePIP[in.readInt()];
                for(int j=0; j < sitePIPs.length; j++) {
                    sitePIPs[j] = new SitePIP(belPins[in.readInt()], belPins[in.readInt()]);
                }
                for(int j=0; j < belPins.length; j++) {
                    belPins[j].setName(in.readString());
                    int directionAndFlags = in.readInt();
                    // The low 3 bits are the direction ordinal and the remaining bits are flags,
                    // so 0x1A gives direction ordinal 2 and flags 3.
                    belPins[j].setDirection(BELPin.Direction.values()[directionAndFlags & 0x7]);
                    belPins[j].setFlags(directionAndFlags >>> 3);
                    belPins[j].setSiteWireIndex(in.readInt());
                    belPins[j].setBEL(bels[in.readInt()]);
                    int pipCount = in.readInt();
                    ArrayList<SitePIP> pips = new ArrayList<>(pipCount);
                    for(int k=0; k < pipCount; k++) {
                        pips.add(sitePIPs[in.readInt()]);
                    }
                    belPins[j].setSitePIPs(pips);
                    int connCount = in.readInt();
                    ArrayList<BELPin> siteConns = new ArrayList<>(connCount);
                    for(int k=0; k < connCount; k++) {
                        siteConns.add(belPins[in.readInt()]);
                    }
                    belPins[j].setSiteConns(siteConns);
                }
                // Site type fields follow all the pins, in a fixed order that must match the
                // stream: name, alternate type, alternate type list, pin names, aliases, input
                // count, output count.
                siteTypes[i] = new SiteDefinition(in.readString());
                siteTypes[i].setBELs(bels);
                siteTypes[i].setSitePIPs(sitePIPs);
                siteTypes[i].setAltSiteType(in.readString());
                String[] temp = FileTools.readStringArray(in);
                if(temp.length > 0) {
                    String[] altTypes = new String[temp.length];
                    for(int j=0; j < altTypes.length;j++) {
                        altTypes[j] = temp[j];
                    }
                    siteTypes[i].setAltSiteTypes(altTypes);
                }
                siteTypes[i].setPinNames(FileTools.readStringArray(in));
                // Aliases arrive as a flat array of alternating keys and values, so
                // ["A","B","C","D"] maps A to B and C to D. An empty array leaves the alias map
                // null, which getPinAlias treats as having no aliases.
                temp = FileTools.readStringArray(in);
                if(temp.length > 0) {
                    Map<String,String> pinAliases = new HashMap<>();
                    for(int j=0; j < temp.length; j+=2) {
                        pinAliases.put(temp[j], temp[j+1]);
                    }
                    siteTypes[i].setPinAliases(pinAliases);
                }
                siteTypes[i].setNumInputs(in.readInt());
                siteTypes[i].setOutputCount(in.readInt());
                siteTypes[i].setSiteIndex(i);
                // Only BELs whose class is BEL are counted, so entries of other classes are
                // excluded from the stored BEL count.
                int bCount = 0;
                for(int j=0; j < bels.length; j++) {
                    bels[j].setName(in.readString());
                    bels[j].setBELType(in.readString());
                    int classAndFlags = in.readInt();
                    // Same packing as the pin direction: the low 3 bits select the BELClass
                    // ordinal and the rest are flags.
                    bels[j].setBELClass(BELClass.values()[classAndFlags & 0x7]);
                    if(bels[j].getBELClass() == BELClass.BEL){
                        bCount++;
                    }
                    bels[j].setFlags(classAndFlags >>> 3);                    
                    bels[j].setHighestInputIndex(in.readInt());
                    BELPin[] pins = new BELPin[in.readInt()];
                    for(int k=0; k < pins.length; k++) {
                        pins[k] = belPins[in.readInt()];
                        // Each pin's index becomes its position in its BEL's pin list. The pin map
                        // below keys pins by the names read earlier, and a duplicate name keeps
                        // the last pin.
                        pins[k].setIndex(k);
                    }
                    bels[j].setPins(pins);
                    HashMap<String,BELPin> pinMap = new HashMap<>(pins.length);
                    for(BELPin pin : pins) {
                        pinMap.put(pin.getName(), pin);
                    }
                    bels[j].setPinMap(pinMap);
                    bels[j].setSiteTypeInfo(siteTypes[i]);
                }
                siteTypes[i].setBELCount(bCount);
                // setWireNames allocates a per-wire pin array that setBELPins replaces a few lines
                // later, so these two calls must stay in this order.
                siteTypes[i].setWireNames(FileTools.readStringArray(in));
                siteTypes[i].setInternalWireNames(FileTools.readStringArray(in));
                BELPin[][] sitePinArray = new BELPin[in.readInt()][];
                for(int j=0; j < sitePinArray.length; j++) {
                    int count = in.readInt();
                    BELPin[] arr = new BELPin[count];
                    for(int k=0; k < count; k++) {
                        arr[k] = belPins[in.readInt()];
                    }
                    sitePinArray[j] = arr;
                }
                siteTypes[i].setBELPins(sitePinArray);
             // Setup the indices lookup maps
                Map<String,Integer> pinIndices = siteTypes[i].getPinIndices();
                String[] names = siteTypes[i].getPinNames();
                for(int j=0; j < names.length; j++) {
                    pinIndices.put(names[j], j);
                }
                Map<String,BEL> belMap = siteTypes[i].getBELMap();
                for(int j=0; j < bels.length; j++) {
                    belMap.put(bels[j].getName(), bels[j]);
                }
                Map<String,Integer> wireIndices = siteTypes[i].getWireIndices();
                names = siteTypes[i].getWireNames();
                for(int j=0; j < names.length; j++) {
                    wireIndices.put(names[j], j);
                }
                Map<String,Integer> internalWireIndices = siteTypes[i].getInternalWireIndices();
                names = siteTypes[i].getInternalWireNames();
                for(int j=0; j < names.length; j++) {
                    internalWireIndices.put(names[j], j);
                }
                Map<SitePIP,Integer> sitePipIndicies = new HashMap<>();
                SitePIP[] spArr = siteTypes[i].getSitePIPs();
                for(int j=0; j < spArr.length; j++){
                    sitePipIndicies.put(spArr[j], j);
                }
                siteTypes[i].setSitePipIndices(sitePipIndicies);
            } else {
                siteTypes[i] = null;
            }
        }
        return siteTypes;
    }
    
    /**
     * Site indices resolve against siteDefinitions, and -1 leaves that site slot null.
     */
    public static TileTypeInfo[] readTileInfos(Input in, SiteDefinition[] siteDefinitions) {
        TileTypeInfo[] tileTypeInfo = new TileTypeInfo[in.readInt()];
        int[] sites;
        SiteDefinition[] siteContent;
        int[] pips;
        TilePip[] emptyTilePips = new TilePip[0];
        int[] wireFlags;
        for(int i=0; i < tileTypeInfo.length;i++) {
            TileTypeEnum tteEnum = TileTypeEnum.valueOf(in.readString());
            sites = FileTools.readIntArray(in);
            siteContent = new SiteDefinition[sites.length];
            for(int j=0; j < siteContent.length; j++) {
                siteContent[j] = sites[j] == -1 ? null : siteDefinitions[sites[j]];
            }            
            String[] wireNames = FileTools.readStringArray(in);
            wireFlags = FileTools.readIntArray(in);
            // Uphill and downhill lists each start with a wire count, then for each wire a length
            // and that many pip ints; a zero length shares the single emptyTilePips array made for
            // this call.
            TilePip[][] uphill = new TilePip[in.readInt()][];
            for(int j=0; j < uphill.length; j++) {
                int length;
                if((length = in.readInt()) != 0) {
                    uphill[j] = new TilePip[length]; 
                    pips = in.readInts(length);
                    for(int k=0; k < uphill[j].length; k++) {
                        uphill[j][k] = new TilePip(pips[k]);
                    }
                } else {
                    uphill[j] = emptyTilePips ;
                }
            }
            TilePip[][] downhill = new TilePip[in.readInt()][];
            for(int j=0; j < downhill.length; j++) {
                int length;
                if((length = in.readInt()) != 0) {
                    downhill[j] = new TilePip[length];                    
                    pips = in.readInts(length);
                    for(int k=0; k < downhill[j].length; k++) {
                        downhill[j][k] = new TilePip(pips[k]);
                    }
                } else {
                    downhill[j] = emptyTilePips;
                }
            }
            // The base address is simply this entry's position in the returned array.
            tileTypeInfo[i] = new TileTypeInfo(tteEnum, sites.length, wireNames.length);
            tileTypeInfo[i].setBaseAddress(i);
            tileTypeInfo[i].setNodes(siteContent);
            tileTypeInfo[i].setWireNames(wireNames);
            tileTypeInfo[i].setWireFlags(wireFlags);
            tileTypeInfo[i].setUphillPips(uphill);
            tileTypeInfo[i].setDownhillPips(downhill);
            int[][] extra = new int[sites.length][];
            tileTypeInfo[i].setExtraData(extra);
         // Map each entry to its site index (high 16 bits) and position (low 16 bits)
            for(int j=0; j < extra.length; j++) {
                extra[j] = FileTools.readIntArray(in);                
                for(int k=0; k < extra[j].length; k++) {
                    int cName = extra[j][k];
                    // A value at site 2, position 5 maps to (2 << 16) | 5 = 131077; a value
                    // appearing twice keeps its later location.
                    tileTypeInfo[i].getPrimitiveIndexMap().put(cName, (j << 16) | (0xFFFF & k));
                }
            }
         // Setup tile map of wires
            HashMap<String, Integer> wireMap = tileTypeInfo[i].getWireIndexMap();
            // A duplicate wire name keeps its highest index.
            for(int j=0; j < wireNames.length; j++) {
                wireMap.put(wireNames[j], j);
            }
        }
        return tileTypeInfo;
    }
        
    /**
     * Initializes a tile from a packed value holding the index of its base name and its tile
     * pattern index.
     * @param tileStringIndexAndPattern The short table index in the high order bits and the pattern in the lower order bits.
     * @param tile The tile to initialize.
     * @param strings The array of tile base names
     * @param basePosXY The x (high 16 bits) and y (low 16 bits) positions of the tile.
     */
    public static void initTile(int tileStringIndexAndPattern, Tile tile, String[] strings, int basePosXY){
        // Bits 20-30 select the base name (11 bits), bits 0-19 select the pattern, and bit 31 is
        // dropped. For example, (5 << 20) | 42 gives name index 5 and pattern 42.
        int stringShortTableIndex = (tileStringIndexAndPattern >>> 20) & 0x7FF;
        int tilePatternIndex = tileStringIndexAndPattern & 0xFFFFF;
        // The tile's SLR index must already be set, since it becomes part of the name.
        tile.parseName(buildTileName(strings, stringShortTableIndex, basePosXY, tile.getSLRIndex()), strings[stringShortTableIndex]);
        tile.setTilePatternIndex(tilePatternIndex);
     // If the tile has no type data yet, assign it from its pattern's tile type (NULL without a pattern).
        if(tile.getTileData() == null) {
            TileWireInfo pattern = tile.getTilePattern();
            tile.setTileData(tile.getDevice().getTileTypeInfo(pattern == null ? TileTypeEnum.NULL : pattern.getTileType()));
        }
    }

    /**
     * Builds a site name from its base name and position: the base name, "_X", the high 16 bits of
     * siteXY, "Y" and the low 16 bits. For example, base "SLICE" with siteXY (3 << 16) | 7 gives
     * "SLICE_X3Y7".
     * @param strings The string table
     * @param stringIndex Index of the site's base name in the string table
     * @param siteXY The X (high 16 bits) and Y (low 16 bits) of the site
     * @param siteHeader The site header word (its flag bits do not change the name)
     * @return The site name
     */
    public static String getSiteName(String[] strings, int stringIndex, int siteXY, int siteHeader) {
        return strings[stringIndex] + "_X" + (siteXY >>> 16) + "Y" + (0xFFFF & siteXY);
    }

    /**
     * The name is the base name, then "_X" (or "_S<SLR>X" when SLRIndex is not -1), the high 16
     * bits, "Y", and the low 16 bits. For example, base "T" with basePosXY (3 << 16) | 7 gives
     * "T_X3Y7" for SLR -1 and "T_S1X3Y7" for SLR 1.
     */
    public static String buildTileName(String[] strings, int stringIndex, int basePosXY, int SLRIndex) {
        String name = strings[stringIndex];
        String inter = SLRIndex == -1 ? "_X" : "_S" + Integer.toString(SLRIndex) + "X";
        int tileX = basePosXY >>> 16;
        int tileY = 0xFFFF & basePosXY;
        return name + inter + tileX + "Y" + tileY;
    }
}
