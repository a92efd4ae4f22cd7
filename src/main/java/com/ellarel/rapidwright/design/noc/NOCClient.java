/*
 * Models one endpoint of the NOC (a master or a slave) by name and component type, with the
 * connections that start or end at it. It is read from and written to the JSON traffic
 * specification; subclasses add their own keys to toJSON.
 */
package com.ellarel.rapidwright.design.noc;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Endpoint of a NOC
 *
 */
public class NOCClient
{
    private String name;
    /**
     * Component type, e.g. "DDRC" for a memory controller; null when unknown.
     */
    private String compType;
    /**
     * Connections starting or ending at this client, in the order they were made.
     */
    private ArrayList<NOCConnection> connections;

    public NOCClient()
    {
        connections = new ArrayList<>();
    }

    /**
     * Copies the name and component type; the connections stay with the original, whose peers
     * they refer to.
     */
    public NOCClient(NOCClient c)
    {
        this();
        name = c.name;
        compType = c.compType;
    }

    /**
     * Reads "Name" (required) and "CompType".
     */
    public NOCClient(JSONObject json)
    {
        this();
        name = json.getString("Name");
        compType = json.optString("CompType", null);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return True if this client is a DDR memory controller.
     */
    public boolean isDDRC()
    {
        return "DDRC".equals(compType);
    }

    public List<NOCConnection> getConnections()
    {
        return connections;
    }

    void addConnection(NOCConnection c)
    {
        connections.add(c);
    }

    /**
     * Writes "Name" and "CompType" (when known) into a new key-ordered object.
     */
    public JSONObject toJSON()
    {
        JSONObject obj = OrderedJSON.newOrderedJSONObject();
        obj.put("Name", name);
        if (compType != null)
            obj.put("CompType", compType);
        return obj;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
