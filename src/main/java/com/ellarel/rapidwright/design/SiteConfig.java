package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.device.BEL;
import com.ellarel.rapidwright.device.Site;
import com.ellarel.rapidwright.device.SiteTypeEnum;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The BEL attributes set on one site of a design, for the site type the site
 * is used as. Attributes are kept per BEL and by name; setting a name again
 * replaces the earlier value.
 */
public class SiteConfig implements Serializable {

    private Site site;

    private SiteTypeEnum siteTypeEnum;

    private Map<BEL, Map<String, BELAttr>> belAttributes = new LinkedHashMap<>();

    private SiteConfig(Site site, SiteTypeEnum siteTypeEnum) {
        this.site = site;
        this.siteTypeEnum = siteTypeEnum;
    }

    public static SiteConfig createSiteConfig(Site site, SiteTypeEnum siteTypeEnum) {
        return new SiteConfig(site, siteTypeEnum);
    }

    /**
     * Sets an attribute on a BEL of this site.
     * @param bel The BEL.
     * @param name Name of the attribute.
     * @param value Value of the attribute.
     * @param net The net the attribute relates to, or null.
     * @return The new attribute.
     */
    public BELAttr addBELAttribute(BEL bel, String name, String value, Net net) {
        BELAttr attr = new BELAttr(bel, name, value, net);
        belAttributes.computeIfAbsent(bel, b -> new LinkedHashMap<>()).put(name, attr);
        return attr;
    }

    public SiteTypeEnum getSiteTypeEnum() {
        return siteTypeEnum;
    }

    public Map<BEL, Map<String, BELAttr>> getBELAttributes() {
        return belAttributes;
    }
}
