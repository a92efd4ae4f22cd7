package com.ellarel.rapidwright.design;

import com.ellarel.rapidwright.device.BEL;
import com.ellarel.rapidwright.device.Site;

/**
 * Rules on which primitive types may be placed on which BELs.
 */
public class CellPlacementRules {

    private static CellPlacementRules singleton;

    private CellPlacementRules() {}

    public static synchronized CellPlacementRules getInstance() {
        if (singleton == null) {
            singleton = new CellPlacementRules();
        }
        return singleton;
    }

    /**
     * Checks whether a primitive may be placed on a BEL of a site: LUT-based
     * primitives (LUTs, LUT RAMs and shift registers) go on LUT BELs, registers
     * and latches on flip-flop BELs, carry chains on carry BELs, wide muxes on
     * the F7/F8/F9 mux BELs, and any other primitive on a BEL of its own name or
     * type.
     * @param site The site.
     * @param bel The BEL of the site.
     * @param type The primitive.
     * @return True if the primitive may be placed there.
     */
    public boolean isCompatible(Site site, BEL bel, Unisim type) {
        if (site == null || bel == null || type == null) return false;
        String t = type.name();
        if (bel.isLUT()) {
            return t.startsWith("LUT") || t.startsWith("SRL") || (t.startsWith("RAM") && !t.startsWith("RAMB"))
                    || t.equals("INV") || t.equals("BUF");
        }
        if (bel.isFF()) {
            return t.startsWith("FD") || t.startsWith("LD");
        }
        if (bel.isCarry()) {
            return t.startsWith("CARRY");
        }
        if (t.startsWith("MUXF")) {
            return bel.getBELType().equals("F" + t.substring(4) + "MUX")
                    || bel.getName().startsWith("F" + t.substring(4) + "MUX");
        }
        return bel.getName().equals(t) || bel.getBELType().equals(t);
    }
}
