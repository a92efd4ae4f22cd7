/*
 * Mutable record of a part's properties, filled through setters and read back through getters,
 * with no validation. Every accessor just reads or writes its field except getDeviceName, which
 * looks up the stored device name with PartNameTools and changes the returned text when that part
 * is 7-series. The array setters keep the caller's array reference, and the getters return that
 * same reference. Unset int and long fields read as 0, unset booleans as false, and unset objects
 * as null.
 */
package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.device.PartNameTools;

public final class PartInfo
{
	private String name;

	private int columns;

	private int rows;

	private int tileCount;

	private int bramCount;

	private String architecture;
	
	private boolean enabled;

	private int lutCount;

	private String speedGrade;

	private String deviceName;

	private String packageName;

	private int pinCount;

	private int[] columnIndices;

	private int[] rowIndices;

	private int[] frameOffsets;

	private String[] clockNames;

	private long bitstreamSize;
	
	private int slrCount;

	private long startAddress;
	private long endAddress;

	private boolean encrypted;
	
	/**
	 * These are boxed Integers so that null can mean no bound was set, which the primitive fields
	 * cannot express because their unset value is 0.
	 */
	private Integer minVersion = null;
	private Integer maxVersion = null;
	
	public final Integer getMinVersion() {
		return minVersion;
	}

	public final void setMinVersion(Integer minVersion) {
		this.minVersion = minVersion;
	}

	public final Integer getMaxVersion() {
		return maxVersion;
	}

	public final void setMaxVersion(Integer maxVersion) {
		this.maxVersion = maxVersion;
	}

	public final long getStartAddress()
	{
		return startAddress;
	}

	public final void setStartAddress(long startAddress)
	{
		this.startAddress = startAddress;
	}

	public final long getEndAddress()
	{
		return endAddress;
	}

	public final void setEndAddress(long endAddress)
	{
		this.endAddress = endAddress;
	}

	public final String getName()
	{
		return name;
	}

	public final void setName(String name)
	{
		this.name = name;
	}

	public final int getColumns()
	{
		return columns;
	}

	public final void setColumns(int columns)
	{
		this.columns = columns;
	}

	public final int getRows()
	{
		return rows;
	}

	public final void setRows(int rows)
	{
		this.rows = rows;
	}

	public final int getTileCount()
	{
		return tileCount;
	}

	public final void setTileCount(int tileCount)
	{
		this.tileCount = tileCount;
	}

	public final int getBramCount()
	{
		return bramCount;
	}

	public final void setBramCount(int bramCount)
	{
		this.bramCount = bramCount;
	}

	public final String getArchitecture()
	{
		return architecture;
	}

	public final void setArchitecture(String architecture)
	{
		this.architecture = architecture;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public final int getLutCount()
	{
		return lutCount;
	}

	public final void setLutCount(int lutCount)
	{
		this.lutCount = lutCount;
	}

	public final String getSpeedGrade()
	{
		return speedGrade;
	}

	public final void setSpeedGrade(String speedGrade)
	{
		this.speedGrade = speedGrade;
	}

	/**
	 * The raw stored name goes straight to PartNameTools.getPart, so a device name should be set
	 * before this is called. String.replace removes every occurrence of "xc", not only a leading
	 * one. Parts that are not 7-series get the stored name back unchanged.
	 */
	public final String getDeviceName()
	{
		if (PartNameTools.getPart(deviceName).isSeries7()) {
			return deviceName.replace("xc", "");
		}
		return deviceName;
	}

	public final void setDeviceName(String deviceName)
	{
		this.deviceName = deviceName;
	}

	public final String getPackageName()
	{
		return packageName;
	}

	public final void setPackageName(String packageName)
	{
		this.packageName = packageName;
	}

	public final int getPinCount()
	{
		return pinCount;
	}

	public final void setPinCount(int pinCount)
	{
		this.pinCount = pinCount;
	}

	public final int[] getColumnIndices()
	{
		return columnIndices;
	}

	/**
	 * The array itself is stored, not a copy, so later writes to the caller's array show through
	 * getColumnIndices; rowIndices, frameOffsets and clockNames behave the same way.
	 */
	public final void setColumnIndices(int[] columnIndices)
	{
		this.columnIndices = columnIndices;
	}

	public final int[] getRowIndices()
	{
		return rowIndices;
	}

	public final void setRowIndices(int[] rowIndices)
	{
		this.rowIndices = rowIndices;
	}

	public final int[] getFrameOffsets()
	{
		return frameOffsets;
	}

	public final void setFrameOffsets(int[] frameOffsets)
	{
		this.frameOffsets = frameOffsets;
	}

	public final String[] getClockNames()
	{
		return clockNames;
	}

	public final void setClockNames(String[] clockNames)
	{
		this.clockNames = clockNames;
	}

	public final long getBitstreamSize()
	{
		return bitstreamSize;
	}

	public final void setBitstreamSize(long bitstreamSize)
	{
		this.bitstreamSize = bitstreamSize;
	}
	
	public final int getSlrCount()
	{
		return slrCount;
	}

	public final void setSlrCount(int slrCount)
	{
		this.slrCount = slrCount;
	}

	public final boolean isEncrypted()
	{
		return encrypted;
	}

	public final void setEncrypted(boolean encrypted)
	{
		this.encrypted = encrypted;
	}

}
