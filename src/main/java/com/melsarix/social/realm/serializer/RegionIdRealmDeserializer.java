/*
 * Builds a RegionIdRealm from a JSON object that carries province, city and area ids. The Gson
 * hook casts its element and calls the static deserializer, which AddressRealmDeserializer also
 * calls for its nested region.
 */
package com.melsarix.social.realm.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melsarix.social.realm.RegionIdRealm;

import java.lang.reflect.Type;

public class RegionIdRealmDeserializer implements JsonDeserializer<RegionIdRealm> {

    @Override
    public RegionIdRealm deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Input that is not an object fails this cast with ClassCastException.
        return deserializer((JsonObject) json);
    }

    public static RegionIdRealm deserializer(JsonObject json) {
        // A missing or null id becomes -1, so {"province_id":3} gives province 3, city -1 and area
        // -1.
        int provinceId = json.has("province_id") && !json.get("province_id").isJsonNull() ? json.getAsJsonPrimitive("province_id").getAsInt() : -1;
        int cityId = json.has("city_id") && !json.get("city_id").isJsonNull() ? json.getAsJsonPrimitive("city_id").getAsInt() : -1;
        int areaId = json.has("area_id") && !json.get("area_id").isJsonNull() ? json.getAsJsonPrimitive("area_id").getAsInt() : -1;

        RegionIdRealm regionIdRealm = new RegionIdRealm();
        regionIdRealm.setProvinceId(provinceId);
        regionIdRealm.setCityId(cityId);
        regionIdRealm.setAreaId(areaId);

        return regionIdRealm;
    }

}
