/*
 * A named netlist object with properties (cells, instances, nets, ports and the design). The
 * properties keep their insertion order, which is also the order the EDIF writer uses.
 */
package com.ellarel.rapidwright.edif;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named object that holds EDIF properties.
 */
public class EDIFPropertyObject extends EDIFName {

    private Map<String, EDIFPropertyValue> properties;

    public EDIFPropertyObject(String name) {
        super(name);
    }

    public EDIFPropertyValue addProperty(String key, EDIFPropertyValue value) {
        if (properties == null) {
            properties = new LinkedHashMap<>();
        }
        properties.put(key, value);
        return value;
    }

    public EDIFPropertyValue addProperty(String key, String value, EDIFValueType type) {
        return addProperty(key, new EDIFPropertyValue(value, type));
    }

    public EDIFPropertyValue addProperty(String key, String value) {
        return addProperty(key, value, EDIFValueType.STRING);
    }

    public EDIFPropertyValue addProperty(String key, int value) {
        return addProperty(key, Integer.toString(value), EDIFValueType.INTEGER);
    }

    public EDIFPropertyValue addProperty(String key, boolean value) {
        return addProperty(key, Boolean.toString(value), EDIFValueType.BOOLEAN);
    }

    public EDIFPropertyValue getProperty(String key) {
        return properties == null ? null : properties.get(key);
    }

    /**
     * @return The properties of this object, in insertion order (an empty map if there are none).
     */
    public Map<String, EDIFPropertyValue> getPropertiesMap() {
        return properties == null ? Collections.emptyMap() : properties;
    }

    void copyPropertiesFrom(EDIFPropertyObject other) {
        for (Map.Entry<String, EDIFPropertyValue> e : other.getPropertiesMap().entrySet()) {
            addProperty(e.getKey(), e.getValue());
        }
    }
}
