/*
 * Holds the NOC part of a design: its clients (masters and slaves) by name and the connections
 * between them. The traffic specification (clients and connections) and the routes of the
 * connections are read from and written to JSON streams; a design checkpoint stores them as
 * its NTS and NCR entries.
 *
 * Traffic specification: {"Clients": [client, ...], "Connections": [{"Source": master,
 * "Destination": slave, requirement keys...}, ...]}, where a client with "IsMaster": true is a
 * NOCMaster and any other a NOCSlave.
 * Routes: {"Routes": [{"Source": master, "Destination": slave, "Path": [element, ...]}, ...]}.
 */
package com.ellarel.rapidwright.design.noc;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.ellarel.rapidwright.design.Design;

/**
 * The NOC of a design
 *
 */
public class NOCDesign
{
    private Design design;
    /**
     * Clients by name, in the order they were added.
     */
    private Map<String, NOCClient> clients;

    public NOCDesign()
    {
        clients = new LinkedHashMap<>();
    }

    public NOCDesign(Design design)
    {
        this();
        this.design = design;
    }

    public Map<String, NOCClient> getClients()
    {
        return clients;
    }

    /**
     * Adds the client under its name, replacing any client of the same name.
     */
    public void addClient(NOCClient client)
    {
        clients.put(client.getName(), client);
    }

    /**
     * @return Every connection once, grouped by source client in client order.
     */
    public List<NOCConnection> getConnections()
    {
        List<NOCConnection> connections = new ArrayList<>();
        for (NOCClient c : clients.values())
        {
            for (NOCConnection conn : c.getConnections())
            {
                if (conn.getSource() == c)
                    connections.add(conn);
            }
        }
        return connections;
    }

    /**
     * @return True if there is at least one connection and every connection has a route.
     */
    public boolean isRouted()
    {
        List<NOCConnection> connections = getConnections();
        if (connections.isEmpty())
            return false;
        for (NOCConnection c : connections)
        {
            if (!c.isRouted())
                return false;
        }
        return true;
    }

    /**
     * Reads the clients and connections of a traffic specification and adds them.
     */
    public void readTrafficSpec(InputStream in)
    {
        JSONObject json = new JSONObject(new JSONTokener(in));
        JSONArray jClients = json.getJSONArray("Clients");
        for (int i = 0; i < jClients.length(); i++)
        {
            JSONObject jc = jClients.getJSONObject(i);
            addClient(jc.optBoolean("IsMaster") ? new NOCMaster(jc) : new NOCSlave(jc));
        }
        JSONArray jConnections = json.optJSONArray("Connections");
        for (int i = 0; jConnections != null && i < jConnections.length(); i++)
        {
            JSONObject jc = jConnections.getJSONObject(i);
            NOCConnection c = new NOCConnection(getClient(jc.getString("Source")),
                    getClient(jc.getString("Destination")));
            for (String key : jc.keySet())
            {
                if (!key.equals("Source") && !key.equals("Destination"))
                    c.getProperties().put(key, jc.get(key));
            }
        }
    }

    /**
     * Writes the clients and connections as a traffic specification; the stream stays open.
     */
    public void writeTrafficSpec(OutputStream out)
    {
        JSONObject json = OrderedJSON.newOrderedJSONObject();
        JSONArray jClients = new JSONArray();
        for (NOCClient c : clients.values())
        {
            jClients.put(c.toJSON());
        }
        json.put("Clients", jClients);
        JSONArray jConnections = new JSONArray();
        for (NOCConnection c : getConnections())
        {
            jConnections.put(c.toJSON());
        }
        json.put("Connections", jConnections);
        OrderedJSON.writePretty(json, out);
    }

    /**
     * Reads routes and sets each on the connection between its source and destination.
     */
    public void readRoutes(InputStream in)
    {
        JSONObject json = new JSONObject(new JSONTokener(in));
        JSONArray jRoutes = json.getJSONArray("Routes");
        for (int i = 0; i < jRoutes.length(); i++)
        {
            JSONObject jr = jRoutes.getJSONObject(i);
            NOCConnection c = getConnection(jr.getString("Source"), jr.getString("Destination"));
            if (c == null)
                throw new RuntimeException("ERROR: Route for unknown NOC connection "
                        + jr.getString("Source") + " -> " + jr.getString("Destination"));
            JSONArray jPath = jr.getJSONArray("Path");
            List<String> route = new ArrayList<>(jPath.length());
            for (int j = 0; j < jPath.length(); j++)
            {
                route.add(jPath.getString(j));
            }
            c.setRoute(route);
        }
    }

    /**
     * Writes the routes of the routed connections; the stream stays open.
     */
    public void writeRoutes(OutputStream out)
    {
        JSONObject json = OrderedJSON.newOrderedJSONObject();
        JSONArray jRoutes = new JSONArray();
        for (NOCConnection c : getConnections())
        {
            if (c.isRouted())
                jRoutes.put(c.routeToJSON());
        }
        json.put("Routes", jRoutes);
        OrderedJSON.writePretty(json, out);
    }

    private NOCClient getClient(String name)
    {
        NOCClient c = clients.get(name);
        if (c == null)
            throw new RuntimeException("ERROR: Unknown NOC client " + name);
        return c;
    }

    private NOCConnection getConnection(String source, String destination)
    {
        NOCClient dst = getClient(destination);
        if (dst instanceof NOCSlave)
            return ((NOCSlave) dst).getConnectionFrom(source);
        for (NOCConnection c : dst.getConnections())
        {
            if (c.getDestination() == dst && c.getSource().getName().equals(source))
                return c;
        }
        return null;
    }
}
