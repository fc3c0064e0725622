/*
 * Turns a JSON object into an AddressRealm, giving each known key a fallback when it is absent or
 * JSON null, and passes the nested "region" object to RegionIdRealmDeserializer. The static
 * deserializer can be called directly on a JsonObject, and the Gson hook only casts its element
 * and delegates to it.
 */
package com.melsarix.social.realm.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.RegionIdRealm;

import java.lang.reflect.Type;

public class AddressRealmDeserializer implements JsonDeserializer<AddressRealm> {

    @Override
    public AddressRealm deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The cast needs a JSON object, so an array or primitive here throws ClassCastException
        // instead of JsonParseException.
        return deserializer((JsonObject) json);
    }

    public static AddressRealm deserializer(JsonObject json) {
        // Every field uses the same guard. A missing key or an explicit null gives the default: -1
        // for the id, null for strings and false for is_default. So {"address_id":null} and {}
        // both give id -1. A present value that is not a primitive, such as an object, still
        // throws from getAsJsonPrimitive.
        int addressId = json.has("address_id") && !json.get("address_id").isJsonNull() ? json.getAsJsonPrimitive("address_id").getAsInt() : -1;
        String recipient = json.has("recipient") && !json.get("recipient").isJsonNull() ? json.getAsJsonPrimitive("recipient").getAsString() : null;
        String phone = json.has("phone") && !json.get("phone").isJsonNull() ? json.getAsJsonPrimitive("phone").getAsString() : null;
        String zip = json.has("zip") && !json.get("zip").isJsonNull() ? json.getAsJsonPrimitive("zip").getAsString() : null;
        String address = json.has("address") && !json.get("address").isJsonNull() ? json.getAsJsonPrimitive("address").getAsString() : null;
        boolean isDefault = json.has("is_default") && !json.get("is_default").isJsonNull() ? json.getAsJsonPrimitive("is_default").getAsBoolean() : false;

        RegionIdRealm regionRealm = null;
        // Region stays null unless the key holds a non-null value, and that value must be a JSON
        // object.
        if (json.has("region") && !json.get("region").isJsonNull()) {
            regionRealm = RegionIdRealmDeserializer.deserializer(json.getAsJsonObject("region"));
        }

        AddressRealm addressRealm = new AddressRealm();
        addressRealm.setId(addressId);
        addressRealm.setRecipient(recipient);
        addressRealm.setPhone(phone);
        addressRealm.setIsDefault(isDefault);
        addressRealm.setAddress(address);
        addressRealm.setRegion(regionRealm);
        return addressRealm;
    }
}
