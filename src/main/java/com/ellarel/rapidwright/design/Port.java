package com.ellarel.rapidwright.design;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A port of a module: the site pins that carry it, the names of ports it
 * passes straight through to, its direction, kind and worst case delay.
 */
public class Port implements Serializable {

    private String name;

    private List<SitePinInst> sitePinInsts = new ArrayList<>();

    private List<String> passThruPortNames = new ArrayList<>();

    private boolean outputPort;

    private float worstCasePortDelay;

    private PortType type = PortType.UNKNOWN;

    public Port() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SitePinInst> getSitePinInsts() {
        return sitePinInsts;
    }

    /**
     * Adds a site pin to this port and links the pin back to it.
     * @param sitePinInst The pin to add.
     */
    public void addSitePinInst(SitePinInst sitePinInst) {
        sitePinInsts.add(sitePinInst);
        sitePinInst.setPort(this);
    }

    public List<String> getPassThruPortNames() {
        return passThruPortNames;
    }

    public void addPassThruPortName(String portName) {
        passThruPortNames.add(portName);
    }

    /**
     * A port with pins takes its direction from its first pin; a port without
     * pins keeps the direction that was set.
     * @return True if this is an output port.
     */
    public boolean isOutPort() {
        if (!sitePinInsts.isEmpty()) {
            return sitePinInsts.get(0).isOutPin();
        }
        return outputPort;
    }

    public void setOutputPort(boolean outputPort) {
        this.outputPort = outputPort;
    }

    public float getWorstCasePortDelay() {
        return worstCasePortDelay;
    }

    public void setWorstCasePortDelay(float worstCasePortDelay) {
        this.worstCasePortDelay = worstCasePortDelay;
    }

    public PortType getType() {
        return type;
    }

    public void setType(PortType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return name;
    }
}
