/*
 * Deserializes the server's property and credit information into PropertyServerInfo. Top-level
 * numbers arrive as text or numbers and are parsed leniently. Parse failures are printed and
 * become 0. property_plus is then mapped with a version-dependent medical_security shape, so
 * version has to be read before property_plus. The template section is mapped whole by a private
 * Gson instance.
 */
package com.melsarix.social.bean.project.template;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.item.ExtraBean;
import com.melsarix.social.project.create.step3.credit.control.bean.item.FamilyProperty;
import com.melsarix.social.project.create.step3.credit.control.bean.item.MedicalSecurity;
import com.melsarix.social.project.create.step3.credit.control.bean.item.MedicalSecurityV2;

import java.lang.reflect.Type;

public class PropertyServerInfoDeserializer implements JsonDeserializer<PropertyServerInfo> {
    /**
     * 解析 PropertyServerInfo
     */
    private PropertyServerInfo parsePropertyServerInfo(JsonObject object) {
        PropertyServerInfo propertyServerInfo = new PropertyServerInfo();
        // A default Gson made per call maps the nested items from their own fields and ignores the
        // context passed to deserialize.
        Gson gson = new GsonBuilder().create();

        long target_amount = 0;
        if (object.has("target_amount") && !object.get("target_amount").isJsonNull()) {
            // Both 5000 and "5000" yield 5000. "50.00" or "abc" makes parseLong throw; the error
            // is printed, and target_amount is still assigned the fallback 0, unlike
            // ProjectLoveNewBean, where a failed parse leaves the field unassigned.
            String target_amount_str = object.getAsJsonPrimitive("target_amount").getAsString();
            try {
                target_amount = Long.parseLong(target_amount_str);
            } catch (Exception e) {
                e.printStackTrace();
            }
            propertyServerInfo.target_amount = target_amount;
        }
        boolean dialog_switch = false;
        if (object.has("dialog_switch") && !object.get("dialog_switch").isJsonNull()) {
            // Not parsed leniently like the numbers: getAsBoolean gives true only for a JSON true
            // or the text "true".
            dialog_switch = object.getAsJsonPrimitive("dialog_switch").getAsBoolean();
            propertyServerInfo.dialog_switch = dialog_switch;
        }
        int version = 0;
        if (object.has("version") && !object.get("version").isJsonNull()) {
            // As with target_amount, a present but unparsable value such as "v2" stores version 0,
            // which later makes property_plus skip medical_security.
            String version_str = object.getAsJsonPrimitive("version").getAsString();
            try {
                version = Integer.parseInt(version_str);
            } catch (Exception e) {
                e.printStackTrace();
            }
            propertyServerInfo.version = version;
        }
        int status = 0;
        // The same lenient parse-or-zero rule applies to status.
        if (object.has("status") && !object.get("status").isJsonNull()) {
            String status_str = object.getAsJsonPrimitive("status").getAsString();
            try {
                status = Integer.parseInt(status_str);
            } catch (Exception e) {
                e.printStackTrace();
            }
            propertyServerInfo.status = status;
        }

        if (object.has("property_plus") && !object.get("property_plus").isJsonNull()) {
            JsonObject property_plus_obj = object.getAsJsonObject("property_plus");
            PropertyServerInfo.PropertyPlus propertyPlus = new PropertyServerInfo.PropertyPlus();
            if (property_plus_obj.has("medical_security") && !property_plus_obj.get("medical_security").isJsonNull()) {
                JsonObject medical_security_obj = property_plus_obj.getAsJsonObject("medical_security");
                // The branch reads the stored field, not the local. When the version key is
                // absent, PropertyServerInfo's own default decides: 1 selects MedicalSecurity, 2
                // or more selects MedicalSecurityV2, and anything else skips medical_security.
                if (propertyServerInfo.version == 1) {
                    MedicalSecurity medicalSecurity = gson.fromJson(medical_security_obj, MedicalSecurity.class);
                    propertyPlus.medicalSecurityV1 = medicalSecurity;
                } else if (propertyServerInfo.version >= 2) {
                    MedicalSecurityV2 medicalSecurityV2 = gson.fromJson(medical_security_obj, MedicalSecurityV2.class);
                    propertyPlus.medicalSecurityV2 = medicalSecurityV2;
                    //处理 extra
                    if (property_plus_obj.has("extra") && !property_plus_obj.get("extra").isJsonNull()) {
                        JsonObject extra_obj = property_plus_obj.getAsJsonObject("extra");
                        ExtraBean extra = gson.fromJson(extra_obj, ExtraBean.class);
                        propertyPlus.extra = extra;
                    }
                }
            }
            // family_property is mapped regardless of version or of whether medical_security was
            // present.
            if (property_plus_obj.has("family_property") && !property_plus_obj.get("family_property").isJsonNull()) {
                JsonObject family_property_obj = property_plus_obj.getAsJsonObject("family_property");
                FamilyProperty familyProperty = gson.fromJson(family_property_obj, FamilyProperty.class);
                propertyPlus.family_property = familyProperty;
            }
            // Attached whenever property_plus exists, even if none of its parts were found.
            propertyServerInfo.property_plus = propertyPlus;
        }
        if (object.has("property_plus_template") && !object.get("property_plus_template").isJsonNull()) {
            JsonObject property_plus_templatet_obj = object.getAsJsonObject("property_plus_template");
            // The template section is mapped whole by Gson and does not depend on version.
            PropertyServerInfo.PropertyTemplates propertyTemplates = gson.fromJson(property_plus_templatet_obj, PropertyServerInfo.PropertyTemplates.class);
            propertyServerInfo.property_plus_template = propertyTemplates;
        }
        return propertyServerInfo;
    }

    @Override
    public PropertyServerInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Throws ClassCastException if the element is not a JSON object, for example JSON null.
        JsonObject jsonObject = (JsonObject) json;

        return parsePropertyServerInfo(jsonObject);
    }

}
