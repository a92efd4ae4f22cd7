/*
 * One pin of a device package: its name, the site and BEL it connects to (either may be null), the
 * BEL pin name, its function and description strings, its pin number, and the IO bank and memory
 * byte group it belongs to (null when absent). Device.loadDeviceFile and IOBank fill it.
 */
package com.ellarel.rapidwright.device;

/**
 * A pin of a device package.
 */
public class PackagePin {

    private String name;

    private Site site;

    private BEL bel;

    private String belPinName;

    private Package pkg;

    private IOBank ioBank;

    private String pinFunction;

    private String pinDescription;

    private int pinNumber;

    private Integer bank;

    private Integer memoryByteGroup;

    public PackagePin(String name, Site site, BEL bel, String belPinName) {
        this.name = name;
        this.site = site;
        this.bel = bel;
        this.belPinName = belPinName;
    }

    public String getName() {
        return name;
    }

    public Site getSite() {
        return site;
    }

    public BEL getBEL() {
        return bel;
    }

    public String getBELPinName() {
        return belPinName;
    }

    public Package getPackage() {
        return pkg;
    }

    protected void setPackage(Package pkg) {
        this.pkg = pkg;
    }

    public IOBank getIOBank() {
        return ioBank;
    }

    protected void setIOBank(IOBank ioBank) {
        this.ioBank = ioBank;
    }

    public String getPinFunction() {
        return pinFunction;
    }

    protected void setPinFunction(String pinFunction) {
        this.pinFunction = pinFunction;
    }

    public String getPinDescription() {
        return pinDescription;
    }

    protected void setPinDescription(String pinDescription) {
        this.pinDescription = pinDescription;
    }

    public int getPinNumber() {
        return pinNumber;
    }

    protected void setPinNumber(int pinNumber) {
        this.pinNumber = pinNumber;
    }

    /**
     * @return The bank number, or null if the pin belongs to no bank
     */
    public Integer getBank() {
        return bank;
    }

    protected void setBank(Integer bank) {
        this.bank = bank;
    }

    /**
     * @return The memory byte group, or null if the pin belongs to none
     */
    public Integer getMemoryByteGroup() {
        return memoryByteGroup;
    }

    protected void setMemoryByteGroup(Integer memoryByteGroup) {
        this.memoryByteGroup = memoryByteGroup;
    }

    @Override
    public String toString() {
        return name;
    }
}
