package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.device.BELPin;
import com.ellarel.rapidwright.device.Node;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SiteDefinition;
import com.ellarel.rapidwright.device.SiteTypeEnum;
import com.ellarel.rapidwright.device.Tile;
import com.ellarel.rapidwright.device.TilePip;
import com.ellarel.rapidwright.device.Wire;
import com.ellarel.rapidwright.router.RouteNode;

import java.io.Serializable;
import java.util.List;

/**
 * Represents the usage of a site pin on a SiteInst that maybe partially or fully routed. We refer to a
 * site pin inside a design, where it could be connected to one or more inter-site routing  pips or directly
 * to another site pin (e.g. if the site pin were part of a hardened structure like CIN-COUT connection chain)
 *
 */
public class SitePinInst implements Serializable, Cloneable
{

	private PinType pinType;
	
	private String pinName;
	
	private SiteInst siteInst;
	
	private Port port;
	
	private Net net;
	
	private boolean routed = false;
	
	/**
	 * Creates an empty site pin
	 */
	public SitePinInst(){
		// On a fresh object setSiteInst(null) has no previous site instance to detach from, so
		// nothing is unrouted.
		this.pinType = null;
		this.pinName = null;
		setSiteInst(null);
		port = null;
		this.net = null;
		routed = false;
	}
	
	/**
	 * Creates a new site pin 
	 * @param outputPin True if site pin is an output pin, false for input pin
	 * @param pinName The site pin name.
	 * @param siteInst SiteInst that the site pin will be attached to
	 */
	public SitePinInst(boolean outputPin, String pinName, SiteInst siteInst) {
		this.pinType = (outputPin) ? PinType.OUT : PinType.IN;
		this.pinName = pinName;
		setSiteInst(siteInst);
		if(siteInst != null)
		    siteInst.addPin(this);
		port = null;
		routed = false;
	}
	
	/**
	 * Creates a site pin given only the name, it will determine if the pin is an output pin
	 * or not given the provided siteInst, which cannot be null.
	 * @param pinName The site pin name.
	 * @param siteInst SiteInst that the sit pin will be attached to.
	 */
	public SitePinInst(String pinName, SiteInst siteInst){
		// Direction comes from the site definition, so both the site instance and its definition
		// must exist; otherwise this throws.
		if(siteInst != null && siteInst.getSiteTypeInfo() != null){
			this.pinType = siteInst.getSiteTypeInfo().isOutputPin(pinName) ? PinType.OUT : PinType.IN;
			this.pinName = pinName;
			setSiteInst(siteInst);
			siteInst.addPin(this);
			port = null;
			routed = false;
		}
		else{
			throw new RuntimeException("ERROR: Bad site instance, use new Pin(boolean, String, SiteInst)");
		}
	}

	/**
	 * Unlike the boolean constructor, this one registers the pin with the site instance only
	 * through setSiteInst, which skips a null pin name.
	 */
	public SitePinInst(PinType pinType, String pinName, SiteInst siteInst) {
		this.pinType = pinType;
		this.pinName = pinName;
		setSiteInst(siteInst);
		port = null;
		routed = false;
	}
	
	/**
	 * Determines if this site pin is an output pin or not.
	 * @return True if is an output pin, false otherwise.
	 */
	public boolean isOutPin() {
		if(pinType == PinType.OUT)
			return true;
		else
			return false;
	}
	
	/**
	 * Get's the assigned site pin name
	 * @return The site pin name
	 */
	public String getName() {
		return pinName;
	}
	
	/**
	 * The assigned site instance
	 * @return The site instance the site pin is attached to
	 */
	public SiteInst getSiteInst() {
		return siteInst;
	}
	
	public String getSiteInstName() {
		if(siteInst == null) return "null";
		return siteInst.getName();
	}
	
	public String getModuleInstName(){
	    return siteInst.getModuleInstName();
	}
	
	public Tile getTile() {
		return siteInst.getTile();
	}
	
	/**
	 * Use when changing from input pin to output pin (vice versa) of an existing site pin
	 * @param pinDirection True for output pin, false for input pin
	 */
	public void setIsOutputPin(boolean pinDirection){
		pinType = pinDirection ? PinType.OUT : PinType.IN;
	}
	
	/**
	 * Sets the pin name, but does not attach the pin to any site instance (otherwise
	 * the move operation can be used). 
	 * @param pinName The pin name
	 */
	public void setPinName(String pinName){
		this.pinName = pinName;
	}
	
	/**
	 * Moves an existing site pin to a new pin position. This function 
	 * presumes that the site pins is already attached to a site instance and 
	 * therefore the site instance must exist.
	 * @param pinName The new pin name.
	 * @return True if the move is successful, false otherwise.
	 */
	public boolean movePin(String pinName){
		// The pin is removed under its old name and added back under the new one, so the site
		// instance's per-name lookup stays consistent.
		if(getSiteInst() == null) return false;
		getSiteInst().removePin(this);
		setPinName(pinName);
		getSiteInst().addPin(this);
		return true;
	}
	
	/**
	 * Sets the site instance that this site pin is attached to.
	 * @param siteInst The site instance or null to remove the association
	 */
	public void setSiteInst(SiteInst siteInst){
		setSiteInst(siteInst, false);
	}

	/**
	 * Associates the site pin with a new site instance
	 * @param siteInst The site instance this site pin will be associated with
	 * @param keepRouting True if the routing associated with this site pin should
	 * be retained, otherwise clear the routing.
	 */
	public void setSiteInst(SiteInst siteInst, boolean keepRouting){
		if(this.siteInst != null){
		    // Reattaching to the same site instance returns early, so the net's routing is left
		    // intact.
		    if(this.siteInst.equals(siteInst)) return;
			this.siteInst.removePin(this);
			// Moving a pin unroutes its whole net, but only when keepRouting is false and the net
			// has PIPs.
			if(!keepRouting && net != null && net.getPIPs().size() > 0){
				net.unroute();
			}
		}
		this.siteInst = siteInst;
		// A pin without a name is attached but not registered with the site instance.
		if(pinName != null && siteInst != null){
			siteInst.addPin(this);
		}
	}
	
	public boolean isRouted(){
		return routed;
	}
	
	public void setRouted(boolean routed){
		this.routed = routed;
	}

	/**
	 * Removes association between the site instance and this site pin. 
	 * This does not unroute anything it may be part of.
	 */
	public void detachSiteInst() {
		if(siteInst == null) return;
		// Removes only if the site instance maps this name to this very object, so another pin
		// registered under the same name stays.
		if(siteInst.getSitePinInst(getName()) == this){
			siteInst.removePin(this);
		}
		siteInst = null;
	}

	public void setPort(Port port) {
		this.port = port;
	}

	public Port getPort(){
		return port;
	}

	public void setNet(Net n) {
		this.net = n;
	}

	public Net getNet(){
		return net;
	}

	public Site getSite(){
		return siteInst.getSite();
	}
	
	public String getSitePinName(){
		return siteInst.getSiteName() + "." + pinName;
	}
	
	@Override
	public String toString(){
		return pinType + " " + getSitePinName(); 
	}
	
	/**
	 * Hashing and equality use siteInst, pinType and pinName, all mutable; changing any of them
	 * while the pin is in a hash set or map key makes it unreachable.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((siteInst == null) ? 0 : siteInst.hashCode());
		result = prime * result + ((pinType == null) ? 0 : pinType.hashCode());
		result = prime * result + ((pinName == null) ? 0 : pinName.hashCode());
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
		SitePinInst other = (SitePinInst) obj;
		if (pinName == null) {
			if (other.pinName != null)
				return false;
		} else if (!pinName.equals(other.pinName))
			return false;
		if (siteInst == null) {
			if (other.siteInst != null)
				return false;
		} else if (!siteInst.equals(other.siteInst))
			return false;
		if (pinType != other.pinType)
			return false;
		return true;
	}

	public PinType getPinType() {
		return pinType;
	}

	public void setPinType(PinType pinType) {
		this.pinType = pinType;
	}
	
	public boolean isPinOnABuf(){
		// True for any site type whose enum name contains "BUF".
		return this.getSiteInst().getSiteTypeEnum().toString().contains("BUF") ? 
				true : false;
	}
	
	public SiteTypeEnum getSiteTypeEnum(){
		return this.getSiteInst().getSiteTypeEnum();
	}
	
	public BELPin getBELPin(){
		String pinName = this.getName();
		SiteInst siteInst = this.getSiteInst();
		if(siteInst == null)
			return null;
		SiteDefinition siteDef = siteInst.getSiteTypeInfo();
		// When the instance's site definition type differs from the physical site's type, the pin
		// name is translated to its alternate name before the BEL lookup.
		if(siteDef.getSiteType() != siteInst.getSite().getSiteTypeEnum()){
			pinName = siteDef.getReversePinAlias(pinName);
		}
		return siteDef.getBEL(pinName).getPin(pinName);
	}
	
	public boolean isLUTInputPin(){
		return isLUTInputPin(siteInst, pinName);
	}
	
	public static boolean isLUTInputPin(SiteInst siteInst, String pinName){
		// Matches exactly two characters, a letter A to H then a digit 1 to 6, on SLICEL or
		// SLICEM: "C4" is a LUT input, "C7" and "AX" are not.
		if((siteInst.getSiteTypeEnum() == SiteTypeEnum.SLICEL || 
		   siteInst.getSiteTypeEnum() == SiteTypeEnum.SLICEM) && pinName.length() == 2) {
			char a = pinName.charAt(0);
			char b = pinName.charAt(1);
			if('A' <= a && a <= 'H' && '1' <= b && b <= '6') return true;
		}
		return false;
	}
	
	public int getConnectedWireIndex(){
		// -1 signals no site instance, the same value used for an unresolved pin name.
		if(siteInst == null) return -1;
		int tileWireIndex = siteInst.getSite().getTileWireIndexFromPinName(getName());
		if(tileWireIndex == -1){
			// Fall back to the pin name as known to the site's primary type
			String pinName = siteInst.getSiteTypeInfo().getPinAlias(getName());
			tileWireIndex = siteInst.getSite().getTileWireIndexFromPinName(pinName);
		}
		return tileWireIndex;
	}

	public Node getConnectedNode(){
		return Node.getNode(this.getTile(), getConnectedWireIndex());
	}
	
	public RouteNode getRouteNode(){
		return new RouteNode(getTile(), getConnectedWireIndex());
	}
	
	public int getNumDownhillNodes(){
		int num = 0;
		RouteNode n = new RouteNode(getTile(), getConnectedWireIndex());
		for(Wire w : n.getWiresInNode()){
			TilePip[] pips = w.getTile().getForwardTilePIPs(w.getWireIndex());
			// A wire with no forward PIPs may return null, which counts as zero.
			num += pips != null ? pips.length : 0;
		}
		return num;
	}
	
	public Integer getSiteExternalWireIndex(){
		// Unlike getConnectedWireIndex, this does not fall back to the primary pin name.
		return getSite().getTileWireIndexFromPinName(getName());
	}
	
	public RouteNode getNodeFromPin() {
		Integer i = getSiteExternalWireIndex();
		if(i == null) return null;
		return new RouteNode(getTile(), i, null, 0);
	}
	
	public RouteNode getNodeFromPin(RouteNode parent, int level) {
		Integer i = getSiteExternalWireIndex();
		if(i == null) return null;
		return new RouteNode(getTile(), i, parent, level);
	}
	
	public Integer getSiteWireIndex(){
		BELPin p = getBELPin();
		// Null when the pin has no site instance.
		if(p == null) return null;
		return p.getSiteWireIndex();
	}

	public String getSiteWireName(){
		BELPin p = getBELPin();
		if(p == null) return null;
		return p.getSiteWireName();
	}
	
	public List<BELPin> getSiteWireBELPins(){
		BELPin p = getBELPin();
		if(p == null) return null;
		return p.getSiteConns();
	}
	
}
