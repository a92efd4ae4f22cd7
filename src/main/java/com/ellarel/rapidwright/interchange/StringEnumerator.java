/*
 * Gives each distinct string an index in the order the strings are first added (null is a valid
 * entry), and looks strings up both ways.
 */
package com.ellarel.rapidwright.interchange;

import java.util.ArrayList;
import java.util.HashMap;

public class StringEnumerator {

    private final ArrayList<String> strings = new ArrayList<>();

    private final HashMap<String, Integer> indices = new HashMap<>();

    /**
     * Adds the string if it is not present yet.
     * @return The index of the string.
     */
    public int addObject(String s) {
        Integer idx = indices.get(s);
        if (idx == null) {
            idx = strings.size();
            strings.add(s);
            indices.put(s, idx);
        }
        return idx;
    }

    /**
     * @return The index of the string, or null if it was never added.
     */
    public Integer maybeGetIndex(String s) {
        return indices.get(s);
    }

    public String get(int idx) {
        return strings.get(idx);
    }

    public int size() {
        return strings.size();
    }

    /**
     * @return The strings in index order.
     */
    public String[] toArray(String[] array) {
        return strings.toArray(array);
    }
}
