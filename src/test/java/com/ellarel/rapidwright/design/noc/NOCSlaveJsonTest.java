/*
 * Checks that a NOCSlave read from JSON keeps its keys when copied and when pretty-printed and
 * parsed again, that the pretty printer orders keys, and that quotes, brackets and backslashes
 * inside string values survive printing. The helper writeAndParse turns OrderedJSON's text back
 * into a JSONObject, so both tests compare structure with similar rather than comparing text.
 */
package com.ellarel.rapidwright.design.noc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * A NOC slave read from JSON, copied, and written back through OrderedJSON.
 */
public class NOCSlaveJsonTest {

    /**
     * Pretty-prints through OrderedJSON and parses the result again, so callers compare structure
     * and not whitespace or key order.
     */
    private static JSONObject writeAndParse(JSONObject json) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        OrderedJSON.writePretty(json, out);
        return new JSONObject(out.toString(StandardCharsets.UTF_8));
    }

    @Test
    public void ddrcSlaveReadCopiedAndWrittenBack() {
        String text = "{\"Name\":\"ddr_0/S00\",\"CompType\":\"DDRC\",\"IsMaster\":false,"
                + "\"Ports\":[\"PORT0\",\"PORT1\"],"
                + "\"SysAddresses\":[{\"Base\":\"0x0\",\"Size\":\"2G\"},{\"Base\":\"0x800000000\",\"Size\":\"32G\"}],"
                + "\"MemoryParams\":{\"MC_TYPE\":\"DDR4\",\"MC_DATAWIDTH\":\"64\"},"
                + "\"InterleaveSize\":4096}";
        JSONObject in = new JSONObject(text);
        NOCSlave slave = new NOCSlave(in);
        // PORT1 is set to 3 and checked on the copy below; the undeclared name is expected not to
        // throw and not to add a port, since the round trip must still match an input that lists
        // only PORT0 and PORT1.
        slave.setPortValue("PORT1", 3);
        slave.setPortValue("NO_SUCH_PORT", 5);

        // The copy (as module instances make) keeps every DDRC key, InterleaveSize included
        NOCSlave copy = new NOCSlave(slave);
        assertEquals(3, copy.getPortValue("PORT1"));
        JSONObject back = writeAndParse(copy.toJSON());
        // similar ignores key order; the second argument prints the parsed result if the check
        // fails.
        assertTrue(in.similar(back), back.toString());

        // Written in key order: Base ahead of Size, memory parameters sorted by name
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        OrderedJSON.writePretty(slave.toJSON(), out);
        String pretty = out.toString(StandardCharsets.UTF_8);
        // MC_DATAWIDTH sorts ahead of MC_TYPE by name, so sorted output puts it first.
        assertTrue(pretty.indexOf("\"MC_DATAWIDTH\"") < pretty.indexOf("\"MC_TYPE\""));
        assertTrue(pretty.indexOf("\"Base\": \"0x0\"") < pretty.indexOf("\"Size\": \"2G\""));

        // A plain (non-DDRC) slave takes neither ports nor memory parameters
        NOCSlave plain = new NOCSlave(new JSONObject(
                "{\"Name\":\"s1\",\"SysAddresses\":[],\"Ports\":[\"P\"]}"));
        // The Ports key is dropped for a slave with no DDRC CompType, and toJSON adds IsMaster
        // even though the input lacked it.
        assertTrue(plain.getPorts().isEmpty());
        assertEquals("{\"Name\":\"s1\",\"IsMaster\":false,\"SysAddresses\":[]}", plain.toJSON().toString());
    }

    @Test
    public void prettyPrintKeepsEscapedQuotesInsideStrings() {
        // The ordered object keeps insertion order; the values hold quotes, commas, colons, braces
        // and a trailing backslash that must come back unchanged.
        JSONObject json = OrderedJSON.newOrderedJSONObject();
        json.put("a", "say \"x, y: [z]\" {now}");
        json.put("path", "C:\\dir\\");
        json.put("list", new org.json.JSONArray("[1,[],{\"k\":\"v\"}]"));
        JSONObject back = writeAndParse(json);
        assertTrue(json.similar(back), back.toString());
    }
}
