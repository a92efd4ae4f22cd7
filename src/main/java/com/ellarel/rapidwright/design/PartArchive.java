package com.ellarel.rapidwright.design;

/**
 * The part archive of a design: the header a checkpoint stores ahead of its placement and
 * routing (the text header of an XDEF stream, its section offsets and flags, and the version
 * and marker of the netlist metadata section). DesignCheckpoint.buildPartArchive builds a
 * default one from a part; reading a checkpoint replaces it with the one stored there.
 */
public final class PartArchive {
	private String archiveSignature;
	private int archiveVersion;
	private int archiveOptions;
	private int headerRevision;
	private int xdefVersion;
	private String productVersion;
	private boolean routed;
	private int siteTypeCount;
	private String comment;
	private String deviceName;
	private String packageName;
	private int siteTypeEntryCount;
	private int[] siteTypeNameIds;
	private int[] siteTypeIds;
	private int[] siteTypeLibIds;
	private String[] siteTypeNames;
	private long checksum;
	private int trailer;
	private long catalogsOffset;
	private long endOfDataOffset;
	private boolean derivedDeviceDie;
	private Integer metadataVersion;
	private Integer metadataMarker;

	public final String getArchiveSignature() {
		return archiveSignature;
	}

	public final void setArchiveSignature(String archiveSignature) {
		this.archiveSignature = archiveSignature;
	}

	public final int getArchiveVersion() {
		return archiveVersion;
	}

	public final void setArchiveVersion(int archiveVersion) {
		this.archiveVersion = archiveVersion;
	}

	public final int getArchiveOptions() {
		return archiveOptions;
	}

	public final void setArchiveOptions(int archiveOptions) {
		this.archiveOptions = archiveOptions;
	}

	public final int getHeaderRevision() {
		return headerRevision;
	}

	public final void setHeaderRevision(int headerRevision) {
		this.headerRevision = headerRevision;
	}

	/**
	 * @return the XDEF format version; above 11 a flags message follows the header, above 12
	 * the tile feature section is present
	 */
	public final int getXdefVersion() {
		return xdefVersion;
	}

	public final void setXdefVersion(int xdefVersion) {
		this.xdefVersion = xdefVersion;
	}

	public final String getProductVersion() {
		return productVersion;
	}

	public final void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}

	public final boolean isRouted() {
		return routed;
	}

	public final void setRouted(boolean routed) {
		this.routed = routed;
	}

	public final int getSiteTypeCount() {
		return siteTypeCount;
	}

	public final void setSiteTypeCount(int siteTypeCount) {
		this.siteTypeCount = siteTypeCount;
	}

	public final String getComment() {
		return comment;
	}

	public final void setComment(String comment) {
		this.comment = comment;
	}

	public final String getDeviceName() {
		return deviceName;
	}

	public final void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public final String getPackageName() {
		return packageName;
	}

	public final void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * @return the number of entries in each of the four site type arrays
	 */
	public final int getSiteTypeEntryCount() {
		return siteTypeEntryCount;
	}

	public final void setSiteTypeEntryCount(int siteTypeEntryCount) {
		this.siteTypeEntryCount = siteTypeEntryCount;
	}

	public final int[] getSiteTypeNameIds() {
		return siteTypeNameIds;
	}

	public final void setSiteTypeNameIds(int[] siteTypeNameIds) {
		this.siteTypeNameIds = siteTypeNameIds;
	}

	public final int[] getSiteTypeIds() {
		return siteTypeIds;
	}

	public final void setSiteTypeIds(int[] siteTypeIds) {
		this.siteTypeIds = siteTypeIds;
	}

	public final int[] getSiteTypeLibIds() {
		return siteTypeLibIds;
	}

	public final void setSiteTypeLibIds(int[] siteTypeLibIds) {
		this.siteTypeLibIds = siteTypeLibIds;
	}

	public final String[] getSiteTypeNames() {
		return siteTypeNames;
	}

	public final void setSiteTypeNames(String[] siteTypeNames) {
		this.siteTypeNames = siteTypeNames;
	}

	public final long getChecksum() {
		return checksum;
	}

	public final void setChecksum(long checksum) {
		this.checksum = checksum;
	}

	public final int getTrailer() {
		return trailer;
	}

	public final void setTrailer(int trailer) {
		this.trailer = trailer;
	}

	/**
	 * @return the offset of the cache section within the XDEF stream
	 */
	public final long getCatalogsOffset() {
		return catalogsOffset;
	}

	public final void setCatalogsOffset(long catalogsOffset) {
		this.catalogsOffset = catalogsOffset;
	}

	public final long getEndOfDataOffset() {
		return endOfDataOffset;
	}

	public final void setEndOfDataOffset(long endOfDataOffset) {
		this.endOfDataOffset = endOfDataOffset;
	}

	public final boolean isDerivedDeviceDie() {
		return derivedDeviceDie;
	}

	public final void setDerivedDeviceDie(boolean derivedDeviceDie) {
		this.derivedDeviceDie = derivedDeviceDie;
	}

	/**
	 * @return the version of the netlist metadata section (partition pins and the records
	 * that follow them)
	 */
	public final Integer getMetadataVersion() {
		return metadataVersion;
	}

	public final void setMetadataVersion(Integer metadataVersion) {
		this.metadataVersion = metadataVersion;
	}

	public final Integer getMetadataMarker() {
		return metadataMarker;
	}

	public final void setMetadataMarker(Integer metadataMarker) {
		this.metadataMarker = metadataMarker;
	}
}
