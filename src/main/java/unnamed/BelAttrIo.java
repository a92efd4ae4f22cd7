/*
 * Reads and writes a design's BEL attributes as a stream of length-prefixed protobuf messages
 * framed by PhysDbContext. The stream holds a header with a magic tag and version, then a site
 * count. Each site follows as a check marker and a site entry carrying its BEL count. Each BEL
 * entry carries its attribute count and is followed by one message per attribute. Those counts are
 * the only structure, so reader and writer must produce and consume exactly the same messages in
 * the same nesting. Separately, instances hold a start and end Node pair with null-safe value
 * equality and hashing.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.ellarel.rapidwright.design.BELAttr;
import com.ellarel.rapidwright.design.Design;
import com.ellarel.rapidwright.design.Net;
import com.ellarel.rapidwright.design.SiteConfig;
import com.ellarel.rapidwright.device.BEL;
import com.ellarel.rapidwright.device.Device;
import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import unnamed.BELAttrDB.AttrEntry;
import unnamed.BELAttrDB.BelEntry;
import unnamed.BELAttrDB.DBHeader;
import unnamed.BELAttrDB.SiteEntry;
import unnamed.BELAttrDB.SiteList;

import java.io.BufferedInputStream;
import java.io.OutputStream;
import java.util.Map;

public final class BelAttrIo {
    
    /**
     * Reads in the BEL attributes database from the stream, for each valid BEL attribute this method 
     * will regenerate the BELAttr object and add to the provided design.
     * @param streamIn The input stream
     * @param design The design that the BELAttr objects pertain
     * @return true if successful, false otherwise
     */
    public static boolean readBelAttrs(BufferedInputStream streamIn, Design design) {
        // One context per read supplies the parse buffer that every readMessage call below reuses.
        PhysDbContext dbCtx = new PhysDbContext();

        Device device = design.getDevice();
        // Without a device no site or BEL name can be resolved, so the read stops before consuming
        // anything from the stream.
        if (device == null)
            return false;

        DBHeader dbh = dbCtx.readMessage(streamIn, DBHeader.getDefaultInstance());

        // magic tag of the BEL attribute database header
        if (dbh.getMagicTag() != -17973535) {
            // The tag must equal the one writeBelAttrs sets; otherwise the read gives up with
            // nothing added to the design.
            System.err.println("ERROR: failed to read BELAttrDB from DCP, skipping.");
            return false;
        }

        // Versions 0 and 1 are read; anything above 1 is rejected before any site is read.
        if (1 < dbh.getVersion()) {
            System.err.println("ERROR: This version of BELAttrDB is newer than supported, skipping.");
            return false;
        }

        // read the info encoding number of list elements
        SiteList slInfo = dbCtx.readMessage(streamIn, SiteList.getDefaultInstance());
        for (int belSiteEntryIdx = 0; belSiteEntryIdx < slInfo.getNumSitesWritten(); belSiteEntryIdx++) {
            // Expects the per-site check marker before each site entry, in the slot where
            // writeBelAttrs calls XdefWriter.writeMagic.
            XdefReader.readAndCheck(dbCtx, streamIn, -17973534);
            SiteEntry siteEntry = dbCtx.readMessage(streamIn, SiteEntry.getDefaultInstance());
            Site site = device.getSite(siteEntry.getSiteName().toStringUtf8());
            // An unknown site aborts the read. Attributes already added for earlier sites stay in
            // the design, and the rest of the stream is left unread.
            if (site == null) {
                System.err.println("ERROR: Couldn't find site " + siteEntry.getSiteName().toStringUtf8()
                        + " in device while parsing BELAttrDB.");
                return false;
            }
            // Enum valueOf throws IllegalArgumentException for a name with no SiteTypeEnum
            // constant, so a bad type name ends the read with an exception rather than false.
            SiteTypeEnum siteType = SiteTypeEnum.valueOf(siteEntry.getSiteTypeName().toStringUtf8());
            
            for(int i = 0; i < siteEntry.getNumElements(); i++) {
                BelEntry belEntry = dbCtx.readMessage(streamIn, BelEntry.getDefaultInstance());
                // The BEL is resolved from the site type and BEL name alone; the site itself is
                // passed separately to addBELAttr.
                BEL bel = device.getBEL(siteType, belEntry.getElementName().toStringUtf8());
                if (bel == null) {
                    System.err.println("ERROR: Couldn't find bel " + belEntry.getElementName().toStringUtf8() + " on site " + siteEntry.getSiteName().toStringUtf8()
                            + " in device while parsing BELAttrDB.");
                    return false;
                }
                for (int belAttrEntryIdx = 0; belAttrEntryIdx < belEntry.getNumAttrs(); belAttrEntryIdx++) {
                    AttrEntry attrEntry = dbCtx.readMessage(streamIn, AttrEntry.getDefaultInstance());
                    String attributeName = attrEntry.getAttrName().toStringUtf8();
                    String attributeValue = attrEntry.getAttrValue().toStringUtf8();
                    String belAttrNet = attrEntry.getNetName().toStringUtf8();
                    Net net = design.getNet(belAttrNet);
                    // Net lookup falls back twice. It first tries the netlist's parent net name,
                    // then creates a net under the original name and adds it to the design. An
                    // empty name, which writeBelAttrs writes for attributes without a net, skips
                    // both fallbacks.
                    if(net == null && !belAttrNet.isEmpty()) {
                        net = design.getNet(design.getNetlist().getParentNetName(belAttrNet));
                        if(net == null) {
                            net = new Net(belAttrNet);
                            design.addNet(net);
                        } 
                    }
                    // Runs once per attribute message, so the number of addBELAttr calls equals
                    // the sum of all attribute counts in the stream.
                    design.addBELAttr(net, site, siteType, bel, attributeName, attributeValue);
                }
            }
        }
        return true;
    }
    
    /**
     * Writes out the BEL attributes of the given sites to the provided stream.
     * @param streamOut The output stream to write the BEL attributes to
     * @param siteMap The site configurations whose BEL attributes should be written
     */
    public static void writeBelAttrs(OutputStream streamOut, Map<Site, SiteConfig> siteMap){
        PhysDbContext dbCtx = new PhysDbContext();
        
        // Write the Header
        DBHeader.Builder dbHeaderBuilder = DBHeader.newBuilder();
        // Version 1 is the highest value readBelAttrs accepts, and the magic tag set next is the
        // one it checks.
        dbHeaderBuilder.setVersion(1);
        dbHeaderBuilder.setMagicTag(-17973535);
        dbHeaderBuilder.setHeader(ByteString.copyFromUtf8("Acme BelAttr Database, Copyright 2019 All rights reserved."));
        // Each message is preceded by its varint length, which is how the reader splits the stream
        // without delimiters.
        PhysDbContext.writeMessage(streamOut, dbHeaderBuilder.build());
        
        // Write out a count of the number of sites we wrote
        SiteList.Builder slBuilder = SiteList.newBuilder();
        // Set to the map size, so exactly one site block follows per entry, matching the loop
        // count in readBelAttrs.
        slBuilder.setNumSitesWritten(siteMap.size());
        PhysDbContext.writeMessage(streamOut, slBuilder.build());

        for (Map.Entry<Site, SiteConfig> siteEntry : siteMap.entrySet()) {
            // Write out belAttr magic tag double-check
            XdefWriter.writeMagic(streamOut);
                        
            // Write BelAttr site entry
            BELAttrDB.SiteEntry.Builder belSiteEntry = BELAttrDB.SiteEntry.newBuilder();
            Site site = siteEntry.getKey();
            belSiteEntry.setSiteName(ByteString.copyFromUtf8(site.getName()));
            
            SiteConfig siteConfig = siteEntry.getValue();
            // The site type is stored by enum name, which readBelAttrs turns back into a
            // SiteTypeEnum with valueOf.
            belSiteEntry.setSiteTypeName(ByteString.copyFromUtf8(siteConfig.getSiteTypeEnum().name()));
            
            Map<BEL,Map<String,BELAttr>> siteBelAttrs = siteConfig.getBELAttributes();
            // The BEL count precedes the BEL entries so the reader knows how many BelEntry
            // messages belong to this site. A site with an empty attribute map writes 0 and no BEL
            // entries.
            belSiteEntry.setNumElements(siteBelAttrs.size());
            PhysDbContext.writeMessage(streamOut, belSiteEntry.build());
            
            for(Map.Entry<BEL,Map<String,BELAttr>> bel : siteBelAttrs.entrySet()) {
                BELAttrDB.BelEntry.Builder belEntryBuilder = BELAttrDB.BelEntry.newBuilder();
                belEntryBuilder.setElementName(ByteString.copyFromUtf8(bel.getKey().getName()));
                // Likewise tells the reader how many AttrEntry messages follow this BEL entry.
                belEntryBuilder.setNumAttrs(bel.getValue().size());
                PhysDbContext.writeMessage(streamOut, belEntryBuilder.build());
                
                for(BELAttr attr : bel.getValue().values()) {
                    AttrEntry.Builder attrEntryBuilder = BELAttrDB.AttrEntry.newBuilder();
                    attrEntryBuilder.setAttrName(ByteString.copyFromUtf8(attr.getName()));
                    attrEntryBuilder.setAttrValue(ByteString.copyFromUtf8(attr.getValue()));
                    // A missing net is written as an empty name, which the reader leaves
                    // unresolved instead of creating a net for it.
                    attrEntryBuilder.setNetName(ByteString.copyFromUtf8(attr.getNet() == null ? "" : attr.getNet().getName()));
                    PhysDbContext.writeMessage(streamOut, attrEntryBuilder.build());
                }
            }           
        }
    }
    
    /**
     * The start node of the pair.
     */
    private Node startNode;
    
    /**
     * The end node of the pair.
     */
    private Node endNode;
    
    /**
     * Constructor that sets the start node and end node.
     * @param startNode The start node
     * @param endNode The end node
     */
    public BelAttrIo(Node startNode, Node endNode){
        this.startNode = startNode;
        this.endNode = endNode;
    }
    
    /**
     * An empty constructor, leaving both nodes unset.
     */
    public BelAttrIo(){}

    /**
     * Gets the starting node
     * @return The start node
     */
    public final Node getStartNode() {
        return startNode;
    }
    
    /**
     * Gets the end node
     * @return The end node
     */
    public final Node getEndNode() {
        return endNode;
    }
    
    /**
     * Sets the start node
     * @param startNode The start node to set
     */
    public final void setStartNode(Node startNode) {
        this.startNode = startNode;
    }
    
    /**
     * Sets the end node
     * @param endNode The end node to set
     */
    public final void setEndNode(Node endNode) {
        this.endNode = endNode;
    }
    
    /**
     * Returns a String representation of this node pair
     * @return A string of the form (start, end)
     */
    @Override
    public final String toString(){
        // String concatenation prints null nodes as null, e.g. (null, null) for an instance from
        // the empty constructor.
        return "(" + startNode +", " + endNode+")";
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null nodes contribute 0, keeping the hash consistent with equals, which treats two null
        // nodes as equal.
        result = prime * result + ((startNode == null) ? 0 : startNode.hashCode());
        result = prime * result + ((endNode == null) ? 0 : endNode.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BelAttrIo other = (BelAttrIo) obj;
        // Compares each node null-safely: both null counts as equal, exactly one null does not,
        // and otherwise Node.equals decides.
        if (startNode == null) {
            if (other.startNode != null)
                return false;
        } else if (!startNode.equals(other.startNode))
            return false;
        if (endNode == null) {
            if (other.endNode != null)
                return false;
        } else if (!endNode.equals(other.endNode))
            return false;
        return true;
    }
}
