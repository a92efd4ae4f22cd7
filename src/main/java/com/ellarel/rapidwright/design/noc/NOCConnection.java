/*
 * Models one path of traffic from a source client to a destination client with its requirements
 * (kept as read, e.g. bandwidth and latency keys) and, once routed, the route as the list of NOC
 * element names it passes. Making a connection registers it with both clients.
 */
package com.ellarel.rapidwright.design.noc;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Connection between two clients of a NOC
 *
 */
public class NOCConnection
{
    private NOCClient source;
    private NOCClient destination;
    /**
     * Traffic requirements in input order; never null.
     */
    private JSONObject properties;
    /**
     * NOC elements the connection passes, from source to destination; null until routed.
     */
    private List<String> route;

    public NOCConnection(NOCClient source, NOCClient destination)
    {
        this.source = source;
        this.destination = destination;
        this.properties = OrderedJSON.newOrderedJSONObject();
        source.addConnection(this);
        destination.addConnection(this);
    }

    public NOCClient getSource()
    {
        return source;
    }

    public NOCClient getDestination()
    {
        return destination;
    }

    public JSONObject getProperties()
    {
        return properties;
    }

    public void setRoute(List<String> route)
    {
        this.route = route;
    }

    public boolean isRouted()
    {
        return route != null;
    }

    /**
     * Writes "Source" and "Destination" names followed by the requirements.
     */
    public JSONObject toJSON()
    {
        JSONObject obj = OrderedJSON.newOrderedJSONObject();
        obj.put("Source", source.getName());
        obj.put("Destination", destination.getName());
        for (String key : properties.keySet())
        {
            obj.put(key, properties.get(key));
        }
        return obj;
    }

    /**
     * Writes "Source", "Destination" and the route as "Path".
     */
    public JSONObject routeToJSON()
    {
        JSONObject obj = OrderedJSON.newOrderedJSONObject();
        obj.put("Source", source.getName());
        obj.put("Destination", destination.getName());
        obj.put("Path", new JSONArray(route == null ? new ArrayList<String>() : route));
        return obj;
    }
}
