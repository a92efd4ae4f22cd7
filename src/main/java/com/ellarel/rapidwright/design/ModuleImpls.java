package com.ellarel.rapidwright.design;

import java.util.ArrayList;

/**
 * The implementations of one module. Each implementation's index is its
 * position in this list.
 */
public class ModuleImpls extends ArrayList<Module> {

    public ModuleImpls() {
        super();
    }

    /**
     * Appends an implementation and gives it the next implementation index.
     * @param module The implementation to add.
     * @return true
     */
    @Override
    public boolean add(Module module) {
        module.setImplementationIndex(size());
        return super.add(module);
    }

    /**
     * @return The name of the module these implementations belong to, or null if there are none.
     */
    public String getName() {
        return isEmpty() ? null : get(0).getName();
    }
}
