/*
 * Mutable five-field key for the bit-location maps. equals and hashCode cover site type, index,
 * BEL name, Unisim and property name, and each may be null, so a key built or reassigned with the
 * same values finds the same entry. assign and setPropertyName let one object serve as a reusable
 * lookup probe. A key already stored in a hash map must not be changed, or its bucket stops
 * matching its hash.
 */
package com.ellarel.rapidwright.bitstream;

import com.ellarel.rapidwright.design.Unisim;
import com.ellarel.rapidwright.device.SiteTypeEnum;

/**
 * Key identifying a configurable cell property by site type, site index, BEL
 * name, Unisim and property name.
 */
public final class ConfigBitKey {
    private SiteTypeEnum siteType;

    private int index;

    private String belName;

    private Unisim unisim;

    private String propertyName;

    static {
        new ConfigBitKey(null, -1, null, null, null);
    }

    protected ConfigBitKey(SiteTypeEnum siteType, int index, String bel, Unisim unisim, String propertyName) {
        assign(siteType, index, bel, unisim, propertyName);
    }

    /**
     * Overwrites all five fields at once. The constructor uses it, and so does retargeting a
     * reused lookup key.
     */
    protected final void assign(SiteTypeEnum siteType, int index, String bel, Unisim unisim, String propertyName) {
        this.siteType = siteType;
        this.index = index;
        this.belName = bel;
        this.unisim = unisim;
        this.propertyName = propertyName;
    }

    protected final void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((belName == null) ? 0 : belName.hashCode());
        result = prime * result + index;
        result = prime * result + ((propertyName == null) ? 0 : propertyName.hashCode());
        result = prime * result + ((siteType == null) ? 0 : siteType.hashCode());
        result = prime * result + ((unisim == null) ? 0 : unisim.hashCode());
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
        ConfigBitKey other = (ConfigBitKey) obj;
        if (belName == null) {
            if (other.belName != null)
                return false;
        } else if (!belName.equals(other.belName))
            return false;
        if (index != other.index)
            return false;
        if (propertyName == null) {
            if (other.propertyName != null)
                return false;
        } else if (!propertyName.equals(other.propertyName))
            return false;
        // Enum fields are compared by identity, which is equality for enum constants.
        if (siteType != other.siteType)
            return false;
        if (unisim != other.unisim)
            return false;
        return true;
    }

    @Override
    public final String toString() {
        // siteType.name() is called directly, so a key whose site type is null throws
        // NullPointerException here.
        return siteType.name() + "[" + index + "]/" + belName + "(" + unisim + ")." + propertyName;
    }
}
