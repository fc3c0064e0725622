/*
 * Custom Gson deserializer that flattens one trade record into a single TradesBean. It copies the
 * top-level trade fields first, then fields from the nested love_broadcast object, then the
 * is_love_broadcast flag, and last the fields from the first entry of the order_goods object. Each
 * string field is copied only when its key exists and is not JSON null, so absent keys leave the
 * bean's defaults. Because order_goods is read last, its user_id and trade_no replace the
 * top-level values whenever both are present.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson uses this only when it is registered for TradesBean, for example with
 * GsonBuilder.registerTypeAdapter. Without that, the nested objects are not flattened.
 */
public class OrderGoodsAdapter implements JsonDeserializer<TradesBean> {
    private static final String USER_ID = "user_id";
    private static final String TX_ID = "tx_id";
    private static final String TRADE_NO = "trade_no";
    private static final String ORDER_GOODS = "order_goods";
    private static final String PAID_AT = "paid_at";

    private static final String LOVE_BROADCAST = "love_broadcast";
    private static final String TOTAL_AMOUNT = "total_amount";
    private static final String PROJECT_COUNT = "project_count";
    /**
     * Only the key text matters for matching, and it is "provice_id" as it stands, so a payload
     * using province_id is not read here.
     */
    private static final String PROVINCE_ID = "provice_id";
    private static final String CITY_ID = "city_id";
    private static final String CONTENT = "content";
    private static final String IS_LOVE_BROADCAST = "is_love_broadcast";

    private static final String ID = "id";
    private static final String ORDER_NO = "order_no";
    private static final String AMOUNT = "amount";
    private static final String REFUND_AT = "refund_at";
    private static final String PROJECT_ID = "project_id";
    private static final String PROJECT_NAME = "project_name";
    private static final String PROJECT_STATE = "project_state";
    private static final String PROJECT_UUID = "project_uuid";


    /**
     * Returns null for a null element. Otherwise it casts json to JsonObject, so the element is
     * expected to be an object.
     */
    @Override
    public TradesBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null) {
            return null;
        }
        TradesBean data = new TradesBean();
        //第一级
        JsonObject jsonObject = (JsonObject) json;
        // Each value is read with getAsString, which also turns a JSON number or boolean into
        // text, so 12 becomes "12". The isJsonNull check keeps an explicit null from reaching that
        // call.
        if (jsonObject.has(PAID_AT) && !jsonObject.get(PAID_AT).isJsonNull())
            data.paidAt = jsonObject.getAsJsonPrimitive(PAID_AT).getAsString();

        if (jsonObject.has(TX_ID) && !jsonObject.get(TX_ID).isJsonNull())
            data.txId = jsonObject.getAsJsonPrimitive(TX_ID).getAsString();

        if (jsonObject.has(USER_ID) && !jsonObject.get(USER_ID).isJsonNull())
            data.userId = jsonObject.getAsJsonPrimitive(USER_ID).getAsString();

        if (jsonObject.has(TRADE_NO) && !jsonObject.get(TRADE_NO).isJsonNull())
            data.tradeNo = jsonObject.getAsJsonPrimitive(TRADE_NO).getAsString();

        //第二级
        if (jsonObject.has(LOVE_BROADCAST) && !jsonObject.get(LOVE_BROADCAST).isJsonNull()) {
            JsonObject loveObject = jsonObject.getAsJsonObject(LOVE_BROADCAST);

            if (loveObject.has(TOTAL_AMOUNT) && !loveObject.get(TOTAL_AMOUNT).isJsonNull())
                data.totalAmount = loveObject.getAsJsonPrimitive(TOTAL_AMOUNT).getAsString();

            if (loveObject.has(PROJECT_COUNT) && !loveObject.get(PROJECT_COUNT).isJsonNull())
                data.projectCount = loveObject.getAsJsonPrimitive(PROJECT_COUNT).getAsString();

            if (loveObject.has(PROVINCE_ID) && !loveObject.get(PROVINCE_ID).isJsonNull())
                data.proviceId = loveObject.getAsJsonPrimitive(PROVINCE_ID).getAsString();

            if (loveObject.has(CITY_ID) && !loveObject.get(CITY_ID).isJsonNull())
                data.cityId = loveObject.getAsJsonPrimitive(CITY_ID).getAsString();

            if (loveObject.has(CONTENT) && !loveObject.get(CONTENT).isJsonNull())
                data.content = loveObject.getAsJsonPrimitive(CONTENT).getAsString();
        }


        // Read with getAsBoolean, so both JSON true and the text "true" set the flag. Without the
        // key, the bean keeps its default.
        if (jsonObject.has(IS_LOVE_BROADCAST)) {
            data.isLoveBroadcast = jsonObject.getAsJsonPrimitive(IS_LOVE_BROADCAST).getAsBoolean();
        }


        // order_goods is expected to be an object keyed by entry, not an array, and isJsonObject
        // skips an array or null value. Only the first entry is read, in the order Gson keeps,
        // which follows the JSON.
        if (jsonObject.has(ORDER_GOODS) && jsonObject.get(ORDER_GOODS).isJsonObject()) {
            JsonObject goodsObject = jsonObject.getAsJsonObject(ORDER_GOODS);
            // The entry set is copied to a list only so the first entry can be indexed. An empty
            // object leaves all goods fields untouched.
            List<Map.Entry<String, JsonElement>> entryList = new ArrayList<Map.Entry<String, JsonElement>>(goodsObject.entrySet());
            if (entryList.size() > 0) {
                Map.Entry<String, JsonElement> current = entryList.get(0);
                JsonObject object = (JsonObject) current.getValue();

                if (object.has(ID) && !object.get(ID).isJsonNull())
                    data.id = object.getAsJsonPrimitive(ID).getAsString();

                // These two keys also exist at the top level, and writing them here overwrites
                // those earlier values. For example, with a top-level trade_no of "A" and a goods
                // trade_no of "B", the bean ends with "B".
                if (object.has(USER_ID) && !object.get(USER_ID).isJsonNull())
                    data.userId = object.getAsJsonPrimitive(USER_ID).getAsString();

                if (object.has(TRADE_NO) && !object.get(TRADE_NO).isJsonNull())
                    data.tradeNo = object.getAsJsonPrimitive(TRADE_NO).getAsString();

                if (object.has(ORDER_NO) && !object.get(ORDER_NO).isJsonNull())
                    data.orderNo = object.getAsJsonPrimitive(ORDER_NO).getAsString();

                if (object.has(AMOUNT) && !object.get(AMOUNT).isJsonNull())
                    data.amount = object.getAsJsonPrimitive(AMOUNT).getAsString();

                if (object.has(REFUND_AT) && !object.get(REFUND_AT).isJsonNull())
                    data.refundAt = object.getAsJsonPrimitive(REFUND_AT).getAsString();

                if (object.has(PROJECT_ID) && !object.get(PROJECT_ID).isJsonNull())
                    data.projectId = object.getAsJsonPrimitive(PROJECT_ID).getAsString();

                if (object.has(PROJECT_NAME) && !object.get(PROJECT_NAME).isJsonNull())
                    data.projectName = object.getAsJsonPrimitive(PROJECT_NAME).getAsString();

                if (object.has(PROJECT_STATE) && !object.get(PROJECT_STATE).isJsonNull())
                    data.projectState = object.getAsJsonPrimitive(PROJECT_STATE).getAsString();

                if (object.has(PROJECT_UUID) && !object.get(PROJECT_UUID).isJsonNull())
                    data.projectUuid = object.getAsJsonPrimitive(PROJECT_UUID).getAsString();
            }
        }

        return data;
    }
}
