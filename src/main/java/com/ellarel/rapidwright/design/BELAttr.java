package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.device.BEL;

import java.io.Serializable;

/**
 * One named attribute value set on a BEL of a site, optionally tied to a net.
 */
public class BELAttr implements Serializable {

    private BEL bel;

    private String name;

    private String value;

    private Net net;

    public BELAttr(BEL bel, String name, String value, Net net) {
        this.bel = bel;
        this.name = name;
        this.value = value;
        this.net = net;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Net getNet() {
        return net;
    }

    @Override
    public String toString() {
        return bel + "." + name + "=" + value + (net == null ? "" : " (" + net + ")");
    }
}
