/*
 * Holds one package of a device: its pins keyed by name in insertion order, its IO banks, its
 * speed grades and the set of supported IO standards. Loading code fills these through the
 * protected add and set methods. Lookups by pin name go straight to the pin map. Lookups by site
 * use a site-to-pin map built lazily from the pins present at the first such call.
 */
package com.ellarel.rapidwright.device;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Package IOBanks and IO Pins
 */
public class Package {
    private Device device;
    private String name;
    
    private Grade[] grades;
    private LinkedHashMap<String, PackagePin> packagePins;
    private Map<String, IOBank> ioBanks;
    private Set<IOStandard> supportedIOStandards;
    private Map<Site, PackagePin> sitePinMap;
    
    /**
     * Shared by all packages and filled, on the first call of isIOStandardSupported(String), with
     * the name of every IOStandard constant.
     */
    private static Set<String> ioStandardNames;

    protected Package(Device dev, String name) {
        this.device = dev;
        this.name = name;
        this.packagePins = new LinkedHashMap<>();
        this.ioBanks = new LinkedHashMap<>();
        this.supportedIOStandards = new HashSet<>();
    }

    /**
     * Leaves every field null, including the pin and bank maps.
     */
    private Package() {

    }
    
    /**
     * Returns the device represented by this package model.
     * @return The referenced device.
     */
    public Device getDevice() {
        return device;
    }

    /**
     * Returns the name of the device package.
     * @return The name of the device package.
     */
    public String getName() {
        return name;
    }
    
    public Grade[] getGrades() {
        return grades;
    }

    public LinkedHashMap<String, PackagePin> getPackagePinMap() {
        return packagePins;
    }

    /**
     * Creates a package pin, attaches it to this package and adds it to the pin map.
     * @param name The name of the pin
     * @return A representation of the package pin object
     */
    protected final PackagePin addPackagePin(String name, Site site, BEL bel, String belPinName) {
        PackagePin pin = new PackagePin(name, site, bel, belPinName);
        pin.setPackage(this);
        // A second pin with the same name replaces the first in the map but keeps the first one's
        // position in iteration order.
        packagePins.put(name, pin);
        return pin;
    }

    /**
     * Converts a package pin name to the site connected to that package pin.
     * @param packagePinName Name of the package pin to find site of.
     * @return Site of the package pin.
     */
    public Site getSiteFromPackagePin(String packagePinName){
        PackagePin pkgPin = packagePins.get(packagePinName);
        // An unknown name throws, with the package and device names in the message, rather than
        // returning null.
        if(pkgPin == null){
            throw new RuntimeException("ERROR: Package pin '" + packagePinName + "' not found in package " + getName() + " of device " + device.getName());
        }
        return packagePins.get(packagePinName).getSite();
    }

    /**
     * Gets this package's name
     * @return String representing this package's name
     */
    public String toString(){
        return name;
    }

    protected final void setGrades(String[] strGrades) {
        // Reads the array as consecutive triples, each of which becomes one Grade; six strings
        // give two grades, and the length must be a multiple of three.
        this.grades = new Grade[strGrades.length/3];
        for(int i=0, gradeIdx=0; i < strGrades.length; i+=3, gradeIdx++) {
            grades[gradeIdx] = new Grade(strGrades[i], strGrades[i+1], strGrades[i+2]);
        }
    }

    public Map<String, IOBank> getIOBanksMap() {
        return ioBanks;
    }
    
    public IOBank getIOBank(String name) {
        return ioBanks.get(name);
    }
    
    /**
     * Gets all the IO banks of this package.
     * @return All banks on the package
     */
    public Collection<IOBank> getIOBanks(){
        return ioBanks.values();
    }
    
    protected final void addIOBank(IOBank bank) {
        ioBanks.put(bank.getName(), bank);
    }

    public Set<IOStandard> getSupportedIOStandards() {
        return supportedIOStandards;
    }

    protected final void addSupportedIOStandard(String ioStd) {
        // IOStandard.valueOf throws IllegalArgumentException for a name that is not a constant,
        // and the set absorbs duplicates.
        supportedIOStandards.add(IOStandard.valueOf(ioStd));
    }

    public synchronized boolean isIOStandardSupported(String ioStandard) {
        // Checking the name set first lets an unknown name map to null instead of making valueOf
        // throw; null is never found because addSupportedIOStandard only adds valueOf results.
        synchronized(Package.class) {
            if(ioStandardNames == null) {
                ioStandardNames = new HashSet<>();
                for(IOStandard ios : IOStandard.values()){
                    ioStandardNames.add(ios.name());
                }
            }
        }
        IOStandard ios = ioStandardNames.contains(ioStandard) ? IOStandard.valueOf(ioStandard) : null;
        return supportedIOStandards.contains(ios);
    }

    public boolean isIOStandardSupported(IOStandard ioStandard) {
        return supportedIOStandards.contains(ioStandard);
    }
    
    public PackagePin getPackagePin(String name) {
        return packagePins.get(name);
    }

    /**
     * Gets the package pin connected to an IO site or null, if not connected
     * @param site IO site to find connected package pin
     * @return Package pin connected to site or null if there is none
     */
    public synchronized PackagePin getPackagePin(Site site){
        // Built once, under the lock, from the pins present at that moment, so pins added later
        // are missing from it; if two pins share a site, the later one in map order wins.
        if(sitePinMap==null){
            sitePinMap = new HashMap<>();
            for(Map.Entry<String,PackagePin> e : getPackagePinMap().entrySet()){
                sitePinMap.put(e.getValue().getSite(), e.getValue());
            }
        }
        return sitePinMap.get(site);
    }

    /**
     * Gets the name of the package pin connected to an IO site
     * @param site IO site to find connected package pin
     * @return Package pin name connected to site
     */
    public String getPackagePinName(Site site){
        // Throws NullPointerException when no pin is attached to the site, because getPackagePin
        // returns null in that case.
        return getPackagePin(site).getName();
    }
}
