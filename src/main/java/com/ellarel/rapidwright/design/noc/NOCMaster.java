/*
 * Models a NOC master endpoint: a client whose connections start at it. It adds only the
 * "IsMaster" flag to the client's JSON.
 */
package com.ellarel.rapidwright.design.noc;

import org.json.JSONObject;

/**
 * Master entry in a NOC
 *
 */
public class NOCMaster extends NOCClient
{
    public NOCMaster()
    {
        super();
    }

    public NOCMaster(NOCMaster nm)
    {
        super(nm);
    }

    public NOCMaster(JSONObject json)
    {
        super(json);
    }

    @Override
    public final JSONObject toJSON()
    {
        JSONObject obj = super.toJSON();
        obj.put("IsMaster", true);
        return obj;
    }
}
