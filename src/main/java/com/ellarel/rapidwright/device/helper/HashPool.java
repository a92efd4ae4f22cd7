/*
 * A pool of distinct objects numbered in the order they are first added. Equal objects (by
 * equals/hashCode) share one entry, so an object may be added any number of times.
 */
package com.ellarel.rapidwright.device.helper;

import java.util.ArrayList;
import java.util.HashMap;

public class HashPool {

    private final ArrayList<Object> enumerations = new ArrayList<>();

    private final HashMap<Object, Integer> values = new HashMap<>();

    /**
     * Adds the object unless an equal one is already in the pool.
     * @return The number of the object in the pool.
     */
    public int add(Object o) {
        Integer idx = values.get(o);
        if (idx == null) {
            idx = enumerations.size();
            enumerations.add(o);
            values.put(o, idx);
        }
        return idx;
    }

    public boolean contains(Object o) {
        return values.containsKey(o);
    }

    /**
     * @return The distinct objects in the order they were first added.
     */
    public ArrayList<Object> getEnumerations() {
        return enumerations;
    }

    /**
     * @return The number of the object in the pool, or -1 if it is not in the pool.
     */
    public int getEnumerationValue(Object o) {
        Integer idx = values.get(o);
        return idx == null ? -1 : idx;
    }
}
