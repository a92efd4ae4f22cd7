/*
 * Round-trips a NOC design through its two text forms: the traffic specification, a JSON document
 * of clients and connections, and the routes. A design counts as routed only once its connection
 * has a route. The written pair, read back, must match the original in client order, route JSON,
 * connection JSON and client JSON.
 */
package com.ellarel.rapidwright.design.noc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * A NOC traffic specification and its routes written and read back (the NTS and NCR entries of a
 * checkpoint).
 */
public class NOCDesignTest {

    /**
     * Master m0, and slave ddr with one port, an address range and memory parameters, joined by
     * one connection from m0 to ddr with read and write bandwidth values.
     */
    private static final String NTS = "{\"Clients\":["
            + "{\"Name\":\"m0\",\"CompType\":\"PL_NMU\",\"IsMaster\":true},"
            + "{\"Name\":\"ddr\",\"CompType\":\"DDRC\",\"IsMaster\":false,\"Ports\":[\"PORT0\"],"
            + "\"SysAddresses\":[{\"Base\":\"0x0\",\"Size\":\"2G\"}],\"MemoryParams\":{\"MC_TYPE\":\"DDR4\"}}],"
            + "\"Connections\":[{\"Source\":\"m0\",\"Destination\":\"ddr\",\"ReadBW\":800,\"WriteBW\":400}]}";

    /**
     * Routes are optional: passing null skips them and leaves the design unrouted.
     */
    private static NOCDesign read(byte[] nts, byte[] ncr) {
        NOCDesign noc = new NOCDesign(null);
        noc.readTrafficSpec(new ByteArrayInputStream(nts));
        if (ncr != null) noc.readRoutes(new ByteArrayInputStream(ncr));
        return noc;
    }

    @Test
    public void trafficSpecAndRoutesWrittenAndReadBack() {
        NOCDesign noc = read(NTS.getBytes(StandardCharsets.UTF_8), null);
        assertFalse(noc.isRouted());
        // The connection is stored on the destination slave and looked up there by source name.
        NOCConnection c = ((NOCSlave) noc.getClients().get("ddr")).getConnectionFrom("m0");
        assertTrue(noc.getClients().get("m0") instanceof NOCMaster);
        assertEquals(800, c.getProperties().getInt("ReadBW"));
        // A route is a list of site names from the master's side to the destination; setting it on
        // the only connection makes the design routed.
        c.setRoute(Arrays.asList("NOC_NMU512_X0Y0", "NOC_NPS_X0Y1", "DDRMC_X0Y0"));
        assertTrue(noc.isRouted());

        ByteArrayOutputStream nts = new ByteArrayOutputStream();
        ByteArrayOutputStream ncr = new ByteArrayOutputStream();
        noc.writeTrafficSpec(nts);
        noc.writeRoutes(ncr);
        NOCDesign back = read(nts.toByteArray(), ncr.toByteArray());
        assertTrue(back.isRouted());
        // Clients come back in the order written, m0 then ddr.
        assertEquals(Arrays.asList("m0", "ddr"), Arrays.asList(back.getClients().keySet().toArray()));
        NOCConnection bc = back.getConnections().get(0);
        // similar compares JSON content rather than object identity, so key order does not matter.
        assertTrue(c.routeToJSON().similar(bc.routeToJSON()));
        assertTrue(c.toJSON().similar(bc.toJSON()));
        assertTrue(noc.getClients().get("ddr").toJSON().similar(back.getClients().get("ddr").toJSON()));
    }
}
