/*
 * Custom Gson deserializer that turns one record into a SunChainItemBean whose trade list holds
 * one TradesBean per entry of trade.order_goods. Each entry supplies its own goods fields, while
 * paid_at and tx_id come from the enclosing trade object and are copied into every bean. When
 * trade is missing or null, or order_goods is missing or not an object, the trade list is never
 * assigned and the returned bean is otherwise empty.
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

public class SunChainItemAdapter implements JsonDeserializer<SunChainItemBean> {

    private static final String TRADE_NO = "trade_no";
    private static final String ORDER_NO = "order_no";
    private static final String USER_ID = "user_id";
    private static final String PAID_AT = "paid_at";
    private static final String PROVINCE_ID = "provice_id";
    private static final String PROJECT_UUID = "project_uuid";
    private static final String PROJECT_STATE = "project_state";
    private static final String PROJECT_NAME = "project_name";
    private static final String PROJECT_ID = "project_id";
    private static final String REFUND_AT = "refund_at";
    private static final String AMOUNT = "amount";
    private static final String CITY_ID = "city_id";
    private static final String CONTENT = "content";
    private static final String PROJECT_COUNT = "project_count";
    private static final String LOVE_BROADCAST = "love_broadcast";
    private static final String ID = "id";
    private static final String IS_LOVE_BROADCAST = "is_love_broadcast";
    private static final String ORDER_GOODS = "order_goods";
    private static final String TOTAL_AMOUNT = "total_amount";
    private static final String TX_ID = "tx_id";

    /**
     * Top-level key whose object holds both the goods map and the shared payment fields.
     */
    private static final String TRADE = "trade";

    @Override
    public SunChainItemBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Created before any check, so a record without a usable trade object yields this empty
        // bean rather than null.
        SunChainItemBean data = new SunChainItemBean();

        //第一级
        JsonObject jsonObject = (JsonObject) json;
        if (jsonObject.has(TRADE) && !jsonObject.get(TRADE).isJsonNull()) {
            JsonObject tmp = jsonObject.getAsJsonObject(TRADE);

            // isJsonObject rejects an array or null order_goods, so those inputs produce no list
            // at all rather than an empty one.
            if (tmp.has(ORDER_GOODS) && tmp.get(ORDER_GOODS).isJsonObject()) {
                JsonObject goodsObject = tmp.getAsJsonObject(ORDER_GOODS);
                List<TradesBean> list = new ArrayList<TradesBean>();

                // Entries are visited in the order Gson kept them, which follows the JSON. With
                // goods keyed "7" and then "9", the bean for "7" comes first, and the keys
                // themselves are not stored.
                List<Map.Entry<String, JsonElement>> entryList = new ArrayList<Map.Entry<String, JsonElement>>(goodsObject.entrySet());

                for (int i = 0; i < entryList.size(); i++) {
                    Map.Entry<String, JsonElement> current = entryList.get(i);
                    // Each value is cast to JsonObject, so every goods entry is expected to be an
                    // object.
                    JsonObject object = (JsonObject) current.getValue();
                    TradesBean tradesBean = new TradesBean();
                    if (object.has(ID) && !object.get(ID).isJsonNull())
                        tradesBean.id = object.getAsJsonPrimitive(ID).getAsString();

                    if (object.has(USER_ID) && !object.get(USER_ID).isJsonNull())
                        tradesBean.userId = object.getAsJsonPrimitive(USER_ID).getAsString();

                    if (object.has(TRADE_NO) && !object.get(TRADE_NO).isJsonNull())
                        tradesBean.tradeNo = object.getAsJsonPrimitive(TRADE_NO).getAsString();

                    if (object.has(ORDER_NO) && !object.get(ORDER_NO).isJsonNull())
                        tradesBean.orderNo = object.getAsJsonPrimitive(ORDER_NO).getAsString();

                    if (object.has(AMOUNT) && !object.get(AMOUNT).isJsonNull())
                        tradesBean.amount = object.getAsJsonPrimitive(AMOUNT).getAsString();

                    if (object.has(REFUND_AT) && !object.get(REFUND_AT).isJsonNull())
                        tradesBean.refundAt = object.getAsJsonPrimitive(REFUND_AT).getAsString();

                    if (object.has(PROJECT_ID) && !object.get(PROJECT_ID).isJsonNull())
                        tradesBean.projectId = object.getAsJsonPrimitive(PROJECT_ID).getAsString();

                    if (object.has(PROJECT_NAME) && !object.get(PROJECT_NAME).isJsonNull())
                        tradesBean.projectName = object.getAsJsonPrimitive(PROJECT_NAME).getAsString();

                    if (object.has(PROJECT_STATE) && !object.get(PROJECT_STATE).isJsonNull())
                        tradesBean.projectState = object.getAsJsonPrimitive(PROJECT_STATE).getAsString();

                    if (object.has(PROJECT_UUID) && !object.get(PROJECT_UUID).isJsonNull())
                        tradesBean.projectUuid = object.getAsJsonPrimitive(PROJECT_UUID).getAsString();

                    // paid_at and tx_id are read from the trade object, not from the goods entry,
                    // so every bean in the list gets the same two values. With three goods
                    // entries, both are copied three times.
                    if (tmp.has(PAID_AT) && !tmp.get(PAID_AT).isJsonNull())
                        tradesBean.paidAt = tmp.getAsJsonPrimitive(PAID_AT).getAsString();

                    if (tmp.has(TX_ID) && !tmp.get(TX_ID).isJsonNull())
                        tradesBean.txId = tmp.getAsJsonPrimitive(TX_ID).getAsString();

                    list.add(tradesBean);
                }
                // Assigned only after the loop, so an empty order_goods object gives an empty list
                // rather than leaving trade unassigned.
                data.trade = list;
            }
        }

        return data;
    }
}
