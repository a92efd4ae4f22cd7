package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.design.noc.NOCClient;
import com.ellarel.rapidwright.edif.EDIFCellInst;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An instance of a {@link Module} in a design: the site instances, nets and
 * NOC clients copied from the module under the instance's name, the anchor
 * site instance and the instance's cell in the design netlist.
 */
public class ModuleInst implements Serializable {

    private String name;

    private transient Design design;

    private Module module;

    private EDIFCellInst cellInst;

    private SiteInst anchor;

    private List<SiteInst> siteInsts = new ArrayList<>();

    private List<Net> nets = new ArrayList<>();

    private List<NOCClient> nocClients = new ArrayList<>();

    /**
     * Creates a module instance and registers it in the design under its name.
     * @param name Name of the instance.
     * @param design The design it belongs to.
     */
    public ModuleInst(String name, Design design) {
        this.name = name;
        this.design = design;
        if (design != null) {
            design.getModuleInstMap().put(name, this);
        }
    }

    public String getName() {
        return name;
    }

    public Design getDesign() {
        return design;
    }

    public Module getModule() {
        return module;
    }

    public void setModule(Module module) {
        this.module = module;
    }

    public void setCellInst(EDIFCellInst cellInst) {
        this.cellInst = cellInst;
    }

    public SiteInst getAnchor() {
        return anchor;
    }

    public void setAnchor(SiteInst anchor) {
        this.anchor = anchor;
    }

    public List<SiteInst> getSiteInsts() {
        return siteInsts;
    }

    public void addInst(SiteInst si) {
        siteInsts.add(si);
    }

    public boolean removeInst(SiteInst si) {
        return siteInsts.remove(si);
    }

    public List<Net> getNets() {
        return nets;
    }

    public void addNet(Net net) {
        nets.add(net);
    }

    public void addNOCClient(NOCClient client) {
        nocClients.add(client);
    }

    @Override
    public String toString() {
        return name;
    }
}
