/*
 * Groups the package pins of one IO bank with its id, name, bank type and the IO standards it
 * supports. Pins and standards are added through protected methods while the device is built.
 * addPackagePin also points each pin back at this bank, and string names are turned into
 * IOBankType and IOStandard values as they are stored. Pins keep insertion order by name,
 * standards form an unordered set, and identity rests on the name alone.
 */
package com.ellarel.rapidwright.device;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The IOBank class represents an IO bank and its properties.
 * 
 */
public class IOBank
{
    private int id;
    private String name;
    private IOBankType bankType;

    // Set of pins inside this IO Bank
    private Map<String,PackagePin> packagePinsMap = new LinkedHashMap<>();

    // Set of IOStandards this bank can handle
    private Set<IOStandard> supportedIOStandards = new HashSet<>();
    
    public IOBank(){
        
    }

    public int getId() {
        return id;
    }

    protected final void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    protected final void setName(String name) {
        this.name = name;
    }

    public IOBankType getBankType() {
        return bankType;
    }

    protected final void setBankType(String bankType) {
        this.bankType = IOBankType.valueOf(bankType);
    }

    /**
     * Get the raw map of package pins for a particular IO bank.
     * @return map of package pins indexed by name
     */
    public Map<String,PackagePin> getPackagePinsMap() {
        // Returns the stored map, so callers see and can change this bank's pins directly.
        return packagePinsMap;
    }
    
    public Collection<PackagePin> getPackagePins(){
        // Values view of the map, in the order the pins were added.
        return packagePinsMap.values();
    }

    public Set<IOStandard> getSupportedIOStandards() {
        return supportedIOStandards;
    }

    /**
     * Get a particular {@link PackagePin} inside the {@link IOBank} if it is available.
     * @param name The name of the package pin to retrieve
     * @return The desired package pin or null if it is not in the IO bank
     */
    public PackagePin getPackagePin(String name) {
        return packagePinsMap.get(name);
    }

    /**
     * Adds a PackagePin to the {@link IOBank} data structure and sets this bank on the pin.
     * @param pkgPin Package the pin to add
     */
    protected final void addPackagePin(PackagePin pkgPin) {
        // A pin whose name is already present replaces the earlier entry in the map.
        packagePinsMap.put(pkgPin.getName(), pkgPin);
        pkgPin.setIOBank(this);
    }

    /**
     * Adds an IO standard to the list of supported standards for the {@link IOBank}.
     * @param ioStandard The name of the IO standard to add
     */
    protected final void addIOStandard(String ioStandard) {
        // The set ignores a standard that was already added.
        supportedIOStandards.add(IOStandard.valueOf(ioStandard));
    }   

    /**
     * Checks to see if a proposed {@link IOStandard} is technically supported by
     * inspecting the list of valid / supported IO Standards by this particular {@link IOBank}.
     * @param ioStandard The queried I/O standard
     * @return true when the requested i/o standard is supported by the bank
     */
    public boolean isIOStandardSupported(IOStandard ioStandard) {
        // Membership test on the set filled by addIOStandard, so only standards added there report
        // true.
        return supportedIOStandards.contains(ioStandard);
    }

    /**
     * Hash code based on the IO bank name.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Only the name contributes, matching equals; id and bank type are ignored.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        IOBank other = (IOBank) obj;
        if (name == null)
        {
            if (other.name != null) return false;
        }
        else if (!name.equals(other.name)) return false;
        return true;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
