/*
 * Holds one decoded server reply: status fields, the data and list JSON payloads, the page style
 * and extra data.
 */
package com.business.modulation.sdk.response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseData {

    public int errorCode;
    public String message;
    public long timestamp;
    public int status;
    public JSONObject data;
    public JSONArray list;
    public PageStyle pageStyle;
    public JSONObject extraData;
}
