/*
 * Holder for one listing response, keeping both its parsed pieces and the raw JSON object.
 */
package app.listing.data;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListingPayload {

    public int errorCode;
    public String errorMsg;
    public JSONObject extra;
    public int total;
    public JSONArray list;
    public ListingSettings settings;
    public long timestamp;

    public JSONObject json;
}
