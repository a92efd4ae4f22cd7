package com.ellarel.rapidwright.device;

import static com.ellarel.rapidwright.device.SiteTypeEnum.*;

import com.ellarel.rapidwright.design.PBlockCorner;
import com.ellarel.rapidwright.util.Utils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Represents a site held in a tile.
 */
public class Site implements PBlockCorner, Serializable {

    /**
     * Shared empty result for BEL pin lookups that find nothing, so callers never receive null and
     * no new array is made per call.
     */
    protected static final BELPin[] EMPTY_PINS = new BELPin[] {};

    /** The string that identifies this object */
    private String name;

    /** The information held in this site type object */
    private SiteDefinition siteDef;

    /** Stores the site index within its tile and four flag bits */
    private int packedFlagsAndIndex;

    /** The tile that this site resides in */
    private Tile tile;

    /** X and Y locations extracted from the site name */
    private int instanceXY;

    /**
     * X and Y locations used for RPM features (X in the upper 16 bits, Y in
     * the lower 16 bits).
     */
    protected int rpmXY;

    /**
     * Sub index parsed from the 'S' field of the name, -1 if absent
     */
    private int siteSubIndex = -1;

    /**
     * One map per FamilyType, indexed by ordinal; each maps a requested site type to the physical
     * site types able to host it. Filled once in the static block, so every family has a map,
     * empty when its series is not listed.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static HashMap<SiteTypeEnum,SiteTypeEnum[]>[] compatibleSiteTypes = new HashMap[FamilyType.values().length];

    /** Hardcoded INT tile ports for certain site types */
    private static HashMap<Series,HashMap<SiteTypeEnum,String>> intTileWireByType;

    static{
        // Every family gets its own map instance, even families in the same series, so editing one
        // family's entry does not change the others.
        for(FamilyType f : FamilyType.values()){
            HashMap<SiteTypeEnum,SiteTypeEnum[]> m =
                new HashMap<SiteTypeEnum,SiteTypeEnum[]>();
            // The series decides which table a family gets; families of any other series fall to
            // default and keep an empty map.
            switch(PartNameTools.getSeriesFromFamilyType(f)){
            case Series7:
                m.put(BUFG, new SiteTypeEnum[]{BUFGCTRL});
                m.put(FIFO36E1, new SiteTypeEnum[]{RAMBFIFO36E1});
                m.put(ILOGICE2, new SiteTypeEnum[]{ILOGICE3});
                m.put(IOB18, new SiteTypeEnum[]{IOB18M, IOB18S});
                m.put(IOB33, new SiteTypeEnum[]{IOB33M, IOB33S});
                m.put(IPAD,  new SiteTypeEnum[]{IOB18M, IOB18S, IOB33M, IOB33S});
                m.put(ISERDESE2, new SiteTypeEnum[]{ILOGICE2, ILOGICE3});
                m.put(OLOGICE2, new SiteTypeEnum[]{OLOGICE3});
                m.put(OSERDESE2, new SiteTypeEnum[]{OLOGICE2, OLOGICE3});
                m.put(PHASER_IN,  new SiteTypeEnum[]{PHASER_IN_PHY});
                m.put(PHASER_IN_ADV,  new SiteTypeEnum[]{PHASER_IN_PHY});
                m.put(PHASER_OUT, new SiteTypeEnum[]{PHASER_OUT_PHY});
                m.put(PHASER_OUT_ADV,  new SiteTypeEnum[]{PHASER_OUT_PHY});
                m.put(RAMB18E1, new SiteTypeEnum[]{FIFO18E1});
                m.put(RAMB36E1, new SiteTypeEnum[]{RAMBFIFO36E1});
                break;
            case UltraScale:
            case UltraScalePlus:
            case Versal:
                m.put(BITSLICE_COMPONENT_RX_TX, new SiteTypeEnum[]{BITSLICE_RX_TX});
                m.put(BITSLICE_RXTX_RX, new SiteTypeEnum[]{BITSLICE_RX_TX});
                m.put(BITSLICE_RXTX_TX, new SiteTypeEnum[]{BITSLICE_RX_TX});
                m.put(RAMB180, new SiteTypeEnum[]{RAMBFIFO18});
                m.put(FIFO18_0, new SiteTypeEnum[]{RAMBFIFO18});
                // DSP58 and DSPFP each list the other's hosts plus DSP58_PRIMARY, so either can be
                // placed on a DSP58_PRIMARY site.
                m.put(DSP58, new SiteTypeEnum[]{DSP58_PRIMARY,DSPFP});
                m.put(DSPFP, new SiteTypeEnum[]{DSP58_PRIMARY,DSP58});
                m.put(FIFO36, new SiteTypeEnum[]{RAMBFIFO36});
                // Keys are unique in a HashMap, so the repeated put of RAMB36 below only replaces
                // the entry with the same value.
                m.put(RAMB36, new SiteTypeEnum[]{RAMBFIFO36});
                m.put(RAMB36, new SiteTypeEnum[]{RAMBFIFO36});
                break;
            default:
                break;
            }
            compatibleSiteTypes[f.ordinal()] = m;
        }

        // Per-series site type to pin name table used by getIntTileWire lookups in getIntTile; a
        // type missing here falls back to the site's first pin.
        intTileWireByType = new HashMap<Series,HashMap<SiteTypeEnum,String>>();
        HashMap<SiteTypeEnum,String> v7 = new HashMap<SiteTypeEnum,String>();
        HashMap<SiteTypeEnum,String> uscal = new HashMap<SiteTypeEnum,String>();
        HashMap<SiteTypeEnum,String> uscalp = new HashMap<SiteTypeEnum,String>();
        HashMap<SiteTypeEnum,String> versal = new HashMap<SiteTypeEnum,String>();
        intTileWireByType.put(Series.Series7, v7);
        intTileWireByType.put(Series.UltraScale, uscal);
        intTileWireByType.put(Series.UltraScalePlus, uscalp);
        intTileWireByType.put(Series.Versal, versal);
        v7.put(SLICEL, "CLK");
        v7.put(SLICEM, "CLK");
        uscal.put(SLICEL, "CLK_B1");
        uscal.put(SLICEM, "CLK_B1");
        uscalp.put(SLICEL, "CLK1");
        uscalp.put(SLICEM, "CLK1");
        versal.put(SLICEL, "AX");
        versal.put(SLICEM, "AX");
        v7.put(DSP48E1, "CLK");
        uscal.put(DSP48E2, "CLK_B");
        uscalp.put(DSP48E2, "CLK");
        versal.put(DSP48E2, "CLK");
        v7.put(RAMBFIFO36E1, "CLKARDCLKL");
        uscal.put(RAMBFIFO36, "CLKAL_X");
        uscalp.put(RAMBFIFO36, "CLKAL");
        versal.put(RAMBFIFO36, "CLKARDCLKL");
        v7.put(RAMB36E1, "CLKARDCLKL");
        uscal.put(RAMB36, "CLKAL_X");
        uscalp.put(RAMB36, "CLKAL");
        versal.put(RAMB36, "CLKARDCLKL");
        v7.put(FIFO36E1, "RDCLKL");
        uscal.put(FIFO36, "CLKAL_X");
        uscalp.put(FIFO36, "CLKAL");
        versal.put(FIFO36, "CLKARDCLKL");
        uscal.put(RAMBFIFO18, "CLKAL_X");
        uscalp.put(RAMBFIFO18, "CLKAL");
        versal.put(RAMBFIFO18, "CLKARDCLKL");
        v7.put(RAMB18E1, "CLKARDCLK");
        uscal.put(RAMB180, "CLKAL_X");
        uscalp.put(RAMB180, "CLKAL");
        versal.put(RAMB180, "CLKARDCLKL");
        v7.put(FIFO18E1, "RDCLK");
        uscal.put(FIFO18_0, "CLKAL_X");
        uscalp.put(FIFO18_0, "CLKAL");
        versal.put(FIFO18_0, "CLKARDCLKL");
        uscal.put(RAMB181, "CLKAU_X");
        uscalp.put(RAMB181, "CLKAU");
        versal.put(RAMB181, "CLKARDCLKL");
        uscal.put(LAGUNA,"TX_CLK");
        uscalp.put(LAGUNA,"TX_CLK");
        versal.put(LAGUNA,"TX_CLK");
        // All output logic and serializer types share the same pin.
        for (SiteTypeEnum s : new SiteTypeEnum[]{OLOGICE2,OLOGICE3,OSERDESE2}) {
            v7.put(s, "D1");
        }
        // Phaser variants, both the physical types and the logical ones that map onto them, share
        // the same pin.
        for (SiteTypeEnum s : new SiteTypeEnum[] {PHASER_OUT_PHY, PHASER_OUT, PHASER_OUT_ADV, PHASER_IN_PHY, PHASER_IN, PHASER_IN_ADV}) {
            v7.put(s, "SYSCLK");
        }
        for (SiteTypeEnum s : new SiteTypeEnum[]{IOB33,IOB33M,IOB33S}) {
            v7.put(s, "INTERMDISABLE");
        }
        v7.put(GTHE2_COMMON, "DRPCLK");
        v7.put(PHY_CONTROL, "PHYCLK");
        uscalp.put(HPIOB_M, "IBUF_DISABLE");
        uscalp.put(HPIOB_S, "IBUF_DISABLE");
        uscalp.put(BITSLICE_RX_TX,"TX_D0");
    }

    /**
     * Fields are filled later by setName, setTile, setSiteDef and setSiteIndexInTile; until then
     * name and tile are null and instanceXY is -1.
     */
    protected Site(){
        name = null;
        tile = null;
        instanceXY = -1;
    }

    public String getName(){
        return name;
    }

    /**
     * Sets the name of this site and extracts the instance X and Y (and the
     * sub index, if present) from it.
     * @param name The site name
     */
    protected final void setName(String name) {
        // e.g. Instance specifiers in names such as "ILOGIC_X0Y1"
        boolean hasDoubleUnderscoreX = name.contains("_X");
        // Names with an "_S" part but no "_X" part also carry a sub index
        boolean hasSIndex = name.contains("_S") && !hasDoubleUnderscoreX;
        // Names without "_X" or "_S" keep instanceXY as set before, which is -1 for a new Site,
        // and siteSubIndex stays -1.
        if (hasDoubleUnderscoreX || hasSIndex) {
            int nLen = name.length();
            int j = nLen;
            // get Y coordinate
            while(j > 0 && name.charAt(j-1) != 'Y') {
                j--;
            }
            int y = j == 0 ? -1 : Integer.parseInt(name.substring(j, nLen));
            // The next substring ends just before the 'Y', so X is the digits between the
            // preceding 'X' and that 'Y'.
            nLen = j-1;
            // get X coordinate
            while(j > 0 && name.charAt(j-1) != 'X') {
                j--;
            }
            int x = j == 0 ? -1 : Integer.parseInt(name.substring(j, nLen));
            // X goes in the upper 16 bits and Y in the lower 16, e.g. "SLICE_X3Y7" gives x=3, y=7
            // and instanceXY = 0x00030007. X needs to fit in 16 bits, Y needs to be 0..65535 to
            // read back correctly.
            instanceXY = (x << 16) | (y & 0xFFFF);

            if(hasSIndex) {
                // extract the number between the preceding 'S' and the 'X'
                nLen = j-1;
                // From just before the 'X', scans back to an 'S'; the digits between them are the
                // sub index.
                while(j > 0 && name.charAt(j-1) != 'S') {
                    j--;
                }
                int z = j == 0 ? -1 : Integer.parseInt(name.substring(j, nLen));
                siteSubIndex = z;
            }
        }
        this.name = name;
    }

    public String getNameSpacePrefix() {
        // Index just past the last underscore, so the prefix keeps the underscore ("ILOGIC_X0Y1"
        // gives "ILOGIC_"). Returns null when the name ends in '_' and there is nothing after it.
        int lastUnderscoreIndex = getName().lastIndexOf('_') + 1;
        if(lastUnderscoreIndex > getName().length() - 1){
            return null;
        }
        return getName().substring(0, lastUnderscoreIndex);
    }

    public Device getDevice(){
        return tile.getDevice();
    }

    public Tile getTile(){
        return tile;
    }

    protected final void setTile(Tile tile){
        this.tile = tile;
    }

    /**
     * Gets the name of the tile wire connected to the given site pin.
     * @param pinName The name of the site pin
     * @return the name of the tile wire or null if the pin is not found
     */
    public String getTileWireNameFromPinName(String pinName){
        int wire = getTileWireIndexFromPinName(pinName);
        if(wire == -1){
            return null;
        }
        return getTile().getWireName(wire);
    }

    /**
     * Maps site pins to tile wire indices.
     * @param pinName The name of the site pin
     * @return the index of the tile wire, or -1 if the pin is not found
     */
    public int getTileWireIndexFromPinName(String pinName) {
        // Pin index comes from the device's definition for this site's type, not from the siteDef
        // field.
        SiteDefinition lookupSiteDef = lookupSiteDefinition();
        int pinIndex = lookupSiteDef.getPinIndex(pinName);
        if(pinIndex == -1){
            return -1;
        }
        // return the index of the tile wire
        return tile.getTileData().getExtraData()[getSiteIndexInTile()][pinIndex];
    }

    /**
     * Maps site pin names to the node associated with their site pins
     * @param pinName The name of the site pin to look for
     * @return The associated node
     */
    public Node getConnectedNode(String pinName){
        SiteDefinition lookupSiteDef = lookupSiteDefinition();
        int pinIndex = lookupSiteDef.getPinIndex(pinName);
        if(pinIndex == -1){
            return null;
        }
        return getConnectedNode(pinIndex);
    }

    /**
     * Maps site pin indices to the node associated with their site pins
     * @param pinIndex The index of the site pin to look for
     * @return The associated node
     */
    public Node getConnectedNode(int pinIndex) {
        // Negative indices return null; an index past the pin count is not checked and indexes
        // past the row.
        if(pinIndex < 0){
            return null;
        }
        int wireIndex = tile.getTileData().getExtraData()[getSiteIndexInTile()][pinIndex];
        return Node.getNode(tile, wireIndex);
    }

    /**
     * @return the index of this site within its tile
     */
    public int getSiteIndexInTile() {
        // Low 28 bits are the index; the top 4 bits are clock flags and are masked away.
        return packedFlagsAndIndex & 0x0FffFfff;
    }

    /**
     * @param siteIndexInTile the index of this site within its tile
     */
    protected final void setSiteIndexInTile(int siteIndexInTile) {
        // Keeps the four flag bits. The index is ORed in unmasked, so it needs to fit in 28 bits
        // or it overwrites flags.
        packedFlagsAndIndex = (packedFlagsAndIndex & 0xF0000000) | siteIndexInTile;
    }

    protected final void setFlagBits(int packedSiteFlags) {
        // Only the top four bits of the argument are used, and they are ORed in, so flags can be
        // set here but never cleared.
        packedFlagsAndIndex |= (packedSiteFlags & 0xF0000000);
    }

    /**
     * @return true if this site is a global clock pad.
     */
    public boolean isGlobalClkPad() {
        // Flag bits: 0x80000000 regional pad, 0x40000000 regional buffer, 0x20000000 global pad,
        // 0x10000000 global buffer.
        if(0x20000000 == (packedFlagsAndIndex & 0x20000000)) return true;
        return false;
    }

    /**
     * @return true if this site is a global clock buffer.
     */
    public boolean isGlobalClkBuffer() {
        if(0x10000000 == (packedFlagsAndIndex & 0x10000000)) return true;
        return false;
    }

    /**
     * @return true if this site is a regional clock pad
     */
    public boolean isRegionalClkPad() {
        if(0x80000000 == (packedFlagsAndIndex & 0x80000000)) return true;
        return false;
    }

    /**
     * @return true if this site is a regional clock buffer
     */
    public boolean isRegionalClkBuffer() {
        if(0x40000000 == (packedFlagsAndIndex & 0x40000000)) return true;
        return false;
    }

    /**
     * @param siteDef the siteDef to set
     */
    protected final void setSiteDef(SiteDefinition siteDef) {
        this.siteDef = siteDef;
    }

    /**
     * @return the siteType
     */
    public SiteTypeEnum getSiteTypeEnum() {
        return siteDef.getSiteType();
    }

    /**
     * Looks up the site type definition of this site from the device.
     *
     * @return The corresponding site type definition
     */
    protected final SiteDefinition lookupSiteDefinition() {
        // The definition is fetched through the device on every call; siteDef is only used for the
        // type.
        return getTile().getDevice().getSiteTypeInfo(getSiteTypeEnum());
    }

    public SiteTypeEnum[] getAlternateSiteTypeEnums(){
        return lookupSiteDefinition().getAltSiteTypes();
    }

    public BEL getBEL(String name){
        return siteDef.getBEL(name);
    }

    public BEL[] getBELs(){
        return siteDef.getBELs();
    }

    /**
     * @return the X location extracted from the instance name.
     */
    public int getInstanceX() {
        // Unsigned shift, so X reads back as 0..65535; an instanceXY of -1 gives 65535.
        return instanceXY>>>16;
    }

    public int getInstanceY() {
        // Cast to short sign-extends the low 16 bits, so a Y of -1 reads back as -1.
        return (short) instanceXY;
    }

    /**
     * Get the RPM specific site X coordinate for this site.
     */
    public int getRpmX() {
        // Arithmetic shift, so a negative RPM X keeps its sign, unlike getInstanceX.
        return rpmXY >> 16;
    }

    /**
     * Get the RPM specific site Y coordinate for this site.
     */
    public int getRpmY() {
        return (short)rpmXY;
    }

    /**
     * Checks if the site has a specific pin name.
     * @param pinName Name of the pin to check for.
     * @return True if the site has a specific pin name, false
     *         otherwise.
     */
    public boolean hasPin(String pinName) {
        return lookupSiteDefinition().getPinIndices().keySet().contains(pinName);
    }

    /**
     * Checks if the given site type is compatible with this site's type
     * (e.g. an alternate type this site can be used as).
     *
     * @param otherType The other site type which will test compatibility
     *                  against this sites site type.
     * @return True if they are compatible, false otherwise.
     */
    public boolean isCompatibleSiteType(SiteTypeEnum otherType) {
        // Trivial case
        if(siteDef.getSiteType() == otherType){
            return true;
        }
        // Check the compatibly sets
        FamilyType architecture = tile.getDevice().getArchitecture();
        // Looks up the types able to host otherType and checks whether this site's type is among
        // them; the relation is one way.
        SiteTypeEnum[] candidates = compatibleSiteTypes[architecture.ordinal()].get(otherType);
        if(candidates == null){
            return false;
        }
        for(SiteTypeEnum candidate : candidates){
            if(candidate == siteDef.getSiteType()){
                return true;
            }
        }
        return false;
    }

    /**
     * Get a site with the same name prefix by X/Y offset, may not exist.
     *
     * @param dx X offset of neighbor from this site.
     * @param dy Y offset of neighbor from this site.
     * @return The relative site, or null if not found.
     */
    public Site getNeighborSite(int dx, int dy){
        String sn = getName();
        // Keeps the name up to and including "_X", then builds the target name from the offset
        // coordinates, e.g. "SLICE_X3Y7" with dx=1, dy=-2 gives "SLICE_X4Y5". Assumes the name
        // contains "_X".
        String prefix = sn.substring(0, sn.indexOf("_X") + 2);
        String targetName = prefix + (getInstanceX() + dx) + "Y" + (getInstanceY() + dy);
        return getDevice().getSite(targetName);
    }

    public boolean isCompatibleSiteType(Site otherSite) {
        return isCompatibleSiteType(otherSite.getSiteTypeEnum());
    }

    @Override
    public String toString(){
        return name;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hash and equality use only name and siteDef, so two Sites with the same name and
        // definition are equal whatever their tile.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((siteDef == null) ? 0 : siteDef.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Site other = (Site) obj;
        if (siteDef == null) {
            if (other.siteDef != null)
                return false;
        } else if (!siteDef.equals(other.siteDef))
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        return true;
    }

    public Tile getIntTile(){
        Site site = this;
        Part p = PartNameTools.getPart(getDevice().getName());
        // Pin from the per-series table, or else the first pin of the site definition.
        String wireName = intTileWireByType.get(p.getSeries()).get(site.getSiteTypeEnum());
        if(wireName == null && this.lookupSiteDefinition().getPinNames().length > 0) {
            wireName = this.lookupSiteDefinition().getPinNames()[0];
        }
        // With no pin found, or no wire for it, there is no interconnect tile and the result is
        // null.
        int wireIdx = site.getTileWireIndexFromPinName(wireName);
        if(wireIdx < 0){
            return null;
        }
        Node node = Node.getNode(tile, wireIdx);
        if (tile.getDevice().getArchitecture() == FamilyType.VERSAL) {
            // On Versal the search starts one node upstream, from the first uphill node.
            node = node.getAllUphillNodes().get(0);
        }
        // First looks for a switchbox tile on the site pin's node itself.
        for(Wire w : node.getAllWiresInNode()){
            if(Utils.isSwitchBox(w.getTile().getTileTypeEnum())){
                return w.getTile();
            }
        }
        // Then on nodes that drive it through one PIP.
        for(PIP p2 : node.getTile().getBackwardPIPs(node.getWireIndex())){
            Wire start = p2.getStartWire();
            for(Wire w : start.getNode().getAllWiresInNode()){
                if(Utils.isSwitchBox(w.getTile().getTileTypeEnum())){
                    return w.getTile();
                }
            }
            // IOB sites also search one more PIP upstream
            if(getName().startsWith("IOB_")){
                // IOB sites look one more PIP upstream before moving to the next driver.
                for(PIP p3 : start.getStartWire().getBackwardPIPs()){
                    for(Wire w : p3.getStartWire().getNode().getAllWiresInNode()){
                        if(Utils.isSwitchBox(w.getTile().getTileTypeEnum())){
                            return w.getTile();
                        }
                    }
                }
            }
        }

        // Last, on nodes this node drives through one PIP.
        for(PIP p2 : node.getTile().getPIPs(node.getWireIndex())){
            for(Wire w : p2.getEndWire().getNode().getAllWiresInNode()){
                if(Utils.isSwitchBox(w.getTile().getTileTypeEnum())){
                    return w.getTile();
                }
            }
        }
        return null;
    }

    /**
     * Gets the site in the given tile at this site's index within its tile,
     * if that site is compatible (see isCompatibleSiteType()) with the given
     * site type.
     * @param type The target site type we are searching for.
     * @param newSiteTile The tile we will search for the target site type.
     * @return The corresponding site found in the given tile or null if not found.
     */
    public Site getCorrespondingSite(SiteTypeEnum type, Tile newSiteTile) {
        if(newSiteTile == null) return null;
        if(newSiteTile.getSites().length == 0) return null;
        // Only the site with the same index in the other tile is tried; other indices are not
        // searched.
        if(getSiteIndexInTile() >= newSiteTile.getSites().length) return null;
        Site site = newSiteTile.getSites()[getSiteIndexInTile()];
        if(site.isCompatibleSiteType(type)){
            return site;
        }
        return null;
    }

    /**
     * Gets the index of the specified site wire name from the SiteDefinition
     * which is specific to its site type.
     *
     * @param siteWireName The name of the wire to return the index for.
     * @return The index of the specified site wire.
     */
    public Integer getSiteWireIndex(String siteWireName){
        SiteDefinition siteDef = lookupSiteDefinition();
        return siteDef.getWireIndex(siteWireName);
    }

    /**
     * @return the count of wires in the site.
     */
    public int getSiteWireCount(){
        SiteDefinition siteDef = lookupSiteDefinition();
        return siteDef.getWireNames().length;
    }

    /**
     * This method obtains the site wire name given the site wire index.
     *
     * @param wireIndex The index to be looked up and returned.
     * @return The name of the specified site wire.
     */
    public String getSiteWireName(int wireIndex){
        SiteDefinition siteDef = lookupSiteDefinition();
        // Throws for an index outside the site's wire names.
        return siteDef.getWireNames()[wireIndex];
    }

    /**
     * This method gets the count of site pins for this site.
     * @return The count of site pins for this object.
     */
    public int getSitePinCount(){
        return lookupSiteDefinition().getPinCount();
    }

    /**
     * This method finds the index of the highest input pin in this site
     * @return The index of the highest input pin of this site.
     */
    public int getHighestInputPinIndex(){
        return lookupSiteDefinition().getNumInputs();
    }

    /**
     * Checks if the pin at the given index is an input pin.
     * @param pinIndex The index to look up
     * @return True if the given pin index is an input, false otherwise.
     */
    public boolean isInputPin(int pinIndex){
        return lookupSiteDefinition().isInputIndex(pinIndex);
    }

    /**
     * Checks if the pin at the given index is an output pin.
     * @param pinIndex The index to look up
     * @return True if the given pin index is an output, false otherwise.
     */
    public boolean isOutputPin(int pinIndex){
        return lookupSiteDefinition().isOutputIndex(pinIndex);
    }

    /**
     * Gets the site PIPs available in the site type definition of this site.
     *
     * @return An array of site PIPs available in the site type definition
     *         specific for this site object.
     */
    public SitePIP[] getSitePIPs(){
        SiteDefinition lookupSiteDef = lookupSiteDefinition();
        return lookupSiteDef.getSitePIPs();
    }

    public SitePIP getSitePIP(int index){
        SiteDefinition lookupSiteDef = lookupSiteDefinition();
        return lookupSiteDef.getSitePIPs()[index];
    }

    public int getSitePIPCount(){
        SiteDefinition lookupSiteDef = lookupSiteDefinition();
        return lookupSiteDef.getSitePIPs().length;
    }

    public String[] getSiteWireNames(){
        SiteDefinition lookupSiteDef = lookupSiteDefinition();
        return lookupSiteDef.getWireNames();
    }

    /**
     * Gets the BEL pins connected to the given site wire.
     *
     * @param siteWireIndex The index of the site wire to get the list of
     *                      BEL pins from in this specific site instance.
     * @return The BELPin array, empty if there are none
     */
    public BELPin[] getBELPins(int siteWireIndex) {
        SiteDefinition lookupSiteDef = lookupSiteDefinition();
        BELPin[] pins = lookupSiteDef.getBELPins(siteWireIndex);
        // A wire with no BEL pins comes back as the shared empty array, never null.
        if(pins == null){
            return EMPTY_PINS;
        }
        return pins;
    }

    /**
     * This routine will lookup the site wire index and then return the
     * BEL pins connected to that site wire in this specific site instance.
     * @param siteWireName The name of the site wire to find BEL pins
     * @return This specific site instance BEL pins mapped to the given wire.
     */
    public BELPin[] getBELPins(String siteWireName){
        Integer i = lookupSiteDefinition().getWireIndex(siteWireName);
        if(i == null){
            return EMPTY_PINS;
        }
        return getBELPins(i);
    }

    /**
     * Checks if the site pin with the given name is an output pin.
     * @param pinName The pin name to look up
     * @return True if the given pin is an output, false otherwise.
     */
    public boolean isOutputPin(String pinName){
        return lookupSiteDefinition().isOutputPin(pinName);
    }

    /**
     * Checks if the site pin with the given name is an input pin.
     * @param pinName The pin name to check.
     * @return True if the given pin is an input, false otherwise.
     */
    public boolean isInputPin(String pinName){
        return lookupSiteDefinition().isInputPin(pinName);
    }

    /**
     * Looks up the site pin index given the name of the site pin
     * @param pinName The name of the site pin to look up.
     * @return The index of the site pin
     */
    public int getPinIndex(String pinName) {
        SiteDefinition lookupSiteDef = lookupSiteDefinition();
        return lookupSiteDef.getPinIndex(pinName);
    }

    /**
     * Looks up the site pin name given the index of the site pin
     * @param pinIndex The index of the pin to look up.
     * @return The name of the site pin.
     */
    public String getPinName(int pinIndex) {
        SiteDefinition lookupSiteDef = lookupSiteDefinition();
        return lookupSiteDef.getPinNames()[pinIndex];
    }

    /**
     * Looks up the site PIP given its input BEL pin.
     * @param input The input BELPin of the site PIP.
     * @return The site PIP object associated with this input BELPin.
     */
    public SitePIP getSitePIP(BELPin input){
        // The lookup result is unused; the PIP is found from the pin alone.
        lookupSiteDefinition();
        return SiteDefinition.getFirstSitePIP(input);
    }

    public BELPin getBELPin(String name){
        SiteDefinition lookupSiteDef = lookupSiteDefinition();
        return lookupSiteDef.getPinByPath(name);
    }

    /**
     * Gets the BELPin given the belName.pinName description (e.g. A5LUT.O5)
     * @param belName The name of the BEL as listed in the site type
     * @param pinName The name of the pin as listed in the site type
     * @return The BEL pin object if found, null otherwise.
     */
    public BELPin getBELPin(String belName, String pinName) {
        SiteDefinition lookupSiteDef = lookupSiteDefinition();
        return lookupSiteDef.getPin(belName, pinName);
    }

    /**
     * This method retrieves the clock region this site exists in.
     * @return The corresponding clock region.
     */
    public ClockRegion getClockRegion() {
        return getTile().getClockRegion();
    }

    protected final int getSiteSubIndex() {
        return siteSubIndex;
    }

    protected final void setSiteSubIndex(int siteSubIndex) {
        this.siteSubIndex = siteSubIndex;
    }
}
