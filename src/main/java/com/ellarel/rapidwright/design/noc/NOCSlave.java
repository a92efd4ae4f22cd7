/*
 * Models a NOC slave endpoint that can be built empty, copied from another slave, or read from
 * JSON, and then written back to JSON with toJSON. System address ranges are kept as base/size
 * string pairs for every slave. Memory parameters, port names and an optional interleave size are
 * read and written only when the inherited isDDRC check holds. Port values live in a separate map
 * keyed by port name, filled through setPortValue and only for names already in the port list.
 */
package com.ellarel.rapidwright.design.noc;

import com.ellarel.rapidwright.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Slave entry in a NOC
 *
 */
public class NOCSlave extends NOCClient
{
    /**
     * Port names in input order; the JSON constructor fills it only for DDRC slaves, so it stays
     * empty otherwise.
     */
    private ArrayList<String> ports;
    private ArrayList<Pair<String, String>> sysAddresses;
    /**
     * Left null unless the slave is a DDRC; every use here is guarded by isDDRC first.
     */
    private TreeMap<String, String> memoryParams;
    private Map<String, Integer> portValues;
    /**
     * Zero means unset: the JSON constructor leaves it at 0 when the key is absent, and toJSON
     * omits it while it is 0.
     */
    private int interleaveSize;

    public NOCSlave()
    {
        super();
        initFields();
    }

    private void initFields()
    {
        ports = new ArrayList<>();
        sysAddresses = new ArrayList<>();
        portValues = new HashMap<>();
        interleaveSize = 0;
    }

    public NOCSlave(NOCSlave ns)
    {
        super(ns);
        initFields();

        ports.addAll(ns.ports);
        sysAddresses.addAll(ns.sysAddresses);

        // Memory parameters, port values and the interleave size are copied only for DDRC
        // slaves, matching when the JSON constructor creates memoryParams.
        if (super.isDDRC())
        {
            memoryParams = new TreeMap<String, String>();
            memoryParams.putAll(ns.memoryParams);
            portValues.putAll(ns.portValues);
            interleaveSize = ns.interleaveSize;
        }
    }

    public NOCSlave(JSONObject json)
    {
        super(json);

        ports = new ArrayList<String>();
        sysAddresses = new ArrayList<>();
        portValues = new HashMap<>();

        // SysAddresses is read for every slave, so the JSON must hold this array, and each entry
        // must carry Base and Size strings.
        JSONArray jSysAddresses = json.getJSONArray("SysAddresses");
        for (int i = 0; i < jSysAddresses.length(); i++)
        {
            JSONObject obj = jSysAddresses.getJSONObject(i);
            Pair<String,String> sysAddress = new Pair<>(
                    obj.getString("Base"), obj.getString("Size"));
            sysAddresses.add(sysAddress);
        }

        if (super.isDDRC())
        {
            // A TreeMap keeps memory parameters sorted by name, so toJSON writes them in key order
            // whatever order the input used.
            memoryParams = new TreeMap<>();
            JSONObject memParams = json.getJSONObject("MemoryParams");
            Set<String> names = memParams.keySet();
            for (String n : names)
            {
                memoryParams.put(n, memParams.getString(n));
            }

            JSONArray jPorts = json.getJSONArray("Ports");
            for (int i = 0; i < jPorts.length(); i++)
            {
                ports.add(jPorts.getString(i));
            }

            if (json.has("InterleaveSize"))
            {
                interleaveSize = json.getInt("InterleaveSize");
            }
        }
    }

    public List<String> getPorts()
    {
        return ports;
    }

    /**
     * The port must already have a value from setPortValue; a missing entry yields null, and
     * unboxing that to int throws NullPointerException.
     */
    public final int getPortValue(String portName)
    {
        return portValues.get(portName);
    }

    public final void setPortValue(String portName, int value)
    {
        // Names outside the port list are ignored, so a slave with no ports ignores every call.
        if (!ports.contains(portName))
            return;
        portValues.put(portName, value);
    }

    @Override
    public final JSONObject toJSON()
    {
        JSONObject obj = super.toJSON();
        obj.put("IsMaster", false);

        // Ports is written whenever the list is non-empty, although the JSON constructor reads it
        // back only for DDRC slaves.
        if (ports != null && !ports.isEmpty())
        {
            JSONArray jPorts = new JSONArray();
            for (String p : ports)
            {
                jPorts.put(p);
            }
            obj.put("Ports", jPorts);
        }

        JSONArray jSysAddresses = new JSONArray();
        for (Pair<String,String> p : sysAddresses)
        {
            // An ordered object keeps Base ahead of Size in the written output.
            JSONObject o = OrderedJSON.newOrderedJSONObject();
            o.put("Base", p.getFirst());
            o.put("Size", p.getSecond());
            jSysAddresses.put(o);
        }
        obj.put("SysAddresses", jSysAddresses);

        if (super.isDDRC())
        {
            JSONObject memParams = OrderedJSON.newOrderedJSONObject();
            for (Map.Entry<String,String> e : memoryParams.entrySet())
            {
                memParams.put(e.getKey(), e.getValue());
            }
            obj.put("MemoryParams", memParams);

            if (interleaveSize != 0)
                obj.put("InterleaveSize", interleaveSize);
        }

        return obj;
    }

    /**
     * Scans this slave's connections in order and returns the first whose source name matches, or
     * null when none does.
     */
    public NOCConnection getConnectionFrom(String masterName)
    {
        for (NOCConnection c : getConnections())
        {
            if (c.getSource().getName().equals(masterName))
                return c;
        }
        return null;
    }
}
