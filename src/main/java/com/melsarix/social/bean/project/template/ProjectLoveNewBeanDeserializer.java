/*
 * Turns a project support-page JSON object into a ProjectLoveNewBean. The user, project, ranking,
 * property, donation and cross-donation sections are each mapped by a private Gson instance.
 * property_supplement is walked by hand, because the shape of its medical_security depends on
 * property_version. Every section is optional: a missing key or JSON null leaves that bean field
 * as the constructor set it. deserialize only casts and delegates, and the context it receives
 * goes unused.
 */
package com.melsarix.social.bean.project.template;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.project.ProjectLoveSupportWayCard;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.project.love.bean.PropertyBean;

import java.lang.reflect.Type;
import java.util.List;

public class ProjectLoveNewBeanDeserializer implements JsonDeserializer<ProjectLoveNewBean> {

    /**
     * 解析 ProjectLoveNewBean
     */
    private ProjectLoveNewBean parseProjectLoveNewBean(JsonObject object) {
        ProjectLoveNewBean projectLoveBean = new ProjectLoveNewBean();
        // A fresh default Gson is built on each call, so nested sections are mapped by their own
        // fields and not through the deserialization context passed to deserialize.
        Gson gson = new GsonBuilder().create();
        if (object.has("user") && !object.get("user").isJsonNull()) {
            JsonObject userObject = object.getAsJsonObject("user");
            UserBean user = gson.fromJson(userObject, UserBean.class);
            projectLoveBean.user = user;
        }


        if (object.has("project") && !object.get("project").isJsonNull()) {
            JsonObject projectObject = object.getAsJsonObject("project");
            ProjectLoveNewBean.Project project = gson.fromJson(projectObject, ProjectLoveNewBean.Project.class);
            projectLoveBean.project = project;
        }

        if (object.has("ranking_data") && !object.get("ranking_data").isJsonNull()) {
            JsonArray rankingArray = object.getAsJsonArray("ranking_data");
            // The anonymous TypeToken subclass keeps the element type List<RankingUser> at
            // runtime. Passing List.class instead would fill the list with generic maps.
            projectLoveBean.rankingUserList = gson.fromJson(rankingArray, new TypeToken<List<ProjectLoveNewBean.RankingUser>>() {
            }.getType());
        }


        if (object.has("property") && !object.get("property").isJsonNull()) {
            JsonObject propertyObject = object.getAsJsonObject("property");
            PropertyBean property = gson.fromJson(propertyObject, PropertyBean.class);
            projectLoveBean.property = property;
        }

        if (object.has("donation") && !object.get("donation").isJsonNull()) {
            JsonArray donationArray = object.getAsJsonArray("donation");
            projectLoveBean.donation = gson.fromJson(donationArray, new TypeToken<List<ProjectLoveSupportWayCard>>() {
            }.getType());
        }

        if (object.has("cross_donation") && !object.get("cross_donation").isJsonNull()) {
            JsonObject crossDonationObject = object.getAsJsonObject("cross_donation");
            ProjectLoveNewBean.CrossDonation crossDonation = gson.fromJson(crossDonationObject, ProjectLoveNewBean.CrossDonation.class);
            projectLoveBean.crossDonation = crossDonation;
        }
        if (object.has("property_supplement") && !object.get("property_supplement").isJsonNull()) {
            JsonObject property_supplement_obj = object.getAsJsonObject("property_supplement");
            // PropertySupplement and PropertyPlus are inner, non-static classes, so they must be
            // created through an existing ProjectLoveNewBean instance.
            ProjectLoveNewBean.PropertySupplement propertySupplement = projectLoveBean.new PropertySupplement();
            int property_status = 0;
            if (property_supplement_obj.has("property_status") && !property_supplement_obj.get("property_status").isJsonNull()) {
                // Reading the value as a string accepts both 3 and "3", and both parse to 3. "3.0"
                // or "abc" makes parseInt throw; the exception is only printed, and
                // property_status on the supplement is never assigned.
                String property_status_str = property_supplement_obj.getAsJsonPrimitive("property_status").getAsString();
                try {
                    property_status = Integer.parseInt(property_status_str);
                    propertySupplement.property_status = property_status;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This local, not the supplement field, decides the medical_security shape below. It
            // stays 0 when the version is missing or unparsable.
            int property_version = 0;
            if (property_supplement_obj.has("property_version") && !property_supplement_obj.get("property_version").isJsonNull()) {
                String property_version_str = property_supplement_obj.getAsJsonPrimitive("property_version").getAsString();
                try {
                    property_version = Integer.parseInt(property_version_str);
                    propertySupplement.property_version = property_version;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // property_plus is only read when a property_version is present
                if (property_supplement_obj.has("property_plus") && !property_supplement_obj.get("property_plus").isJsonNull()) {
                    JsonObject property_plus_obj = property_supplement_obj.getAsJsonObject("property_plus");
                    ProjectLoveNewBean.PropertyPlus propertyPlus = projectLoveBean.new PropertyPlus();
                    if (property_plus_obj.has("medical_security") && !property_plus_obj.get("medical_security").isJsonNull()) {
                        JsonObject medical_security_obj = property_plus_obj.getAsJsonObject("medical_security");
                        // Version 1 maps to MedicalSecurityV1, and 2 or higher maps to
                        // MedicalSecurityV2. A version of 0, from "abc" for example, or a negative
                        // one matches neither branch, so medical_security is skipped while
                        // family_property and extra are still read.
                        if (property_version == 1) {
                            ProjectLoveNewBean.MedicalSecurityV1 medicalSecurity = gson.fromJson(medical_security_obj, ProjectLoveNewBean.MedicalSecurityV1.class);
                            propertyPlus.medicalSecurityV1 = medicalSecurity;
                        } else if (property_version >= 2) {
                            ProjectLoveNewBean.MedicalSecurityV2 medicalSecurityV2 = gson.fromJson(medical_security_obj, ProjectLoveNewBean.MedicalSecurityV2.class);
                            propertyPlus.medicalSecurityV2 = medicalSecurityV2;
                        }
                    }
                    // family_property and extra do not depend on the version: they are mapped
                    // whenever present, even when medical_security was skipped.
                    if (property_plus_obj.has("family_property") && !property_plus_obj.get("family_property").isJsonNull()) {
                        JsonObject family_property_obj = property_plus_obj.getAsJsonObject("family_property");
                        ProjectLoveNewBean.FamilyProperty familyProperty = gson.fromJson(family_property_obj, ProjectLoveNewBean.FamilyProperty.class);
                        propertyPlus.family_property = familyProperty;
                    }
                    if (property_plus_obj.has("extra") && !property_plus_obj.get("extra").isJsonNull()) {
                        JsonObject extra_obj = property_plus_obj.getAsJsonObject("extra");
                        ProjectLoveNewBean.Extra extra = gson.fromJson(extra_obj, ProjectLoveNewBean.Extra.class);
                        propertyPlus.extra = extra;
                    }
                    // The PropertyPlus is attached whenever property_plus exists, even if none of
                    // its three parts were present, so callers may get an object whose fields are
                    // all left at their defaults.
                    propertySupplement.propertyPlus = propertyPlus;
                }
            }
            projectLoveBean.propertySupplement = propertySupplement;
        }
        // The element is non-null whenever the key exists, so an explicit JSON null is
        // checked separately, as getAsInt on it throws.
        if (object.has("perfect_content")) {
            JsonElement perfect_content_element = object.get("perfect_content");
            // Unlike the string-parsed supplement fields, getAsInt here is not wrapped in a try. A
            // non-numeric string such as "yes" makes NumberFormatException escape the whole
            // deserialization.
            if (perfect_content_element != null && !perfect_content_element.isJsonNull()) {
                int perfect_content = perfect_content_element.getAsInt();
                projectLoveBean.perfectContent = perfect_content;
            }
        }
        return projectLoveBean;
    }

    @Override
    public ProjectLoveNewBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The cast throws ClassCastException for anything that is not a JSON object, including
        // JSON null and arrays.
        JsonObject jsonObject = (JsonObject) json;

        return parseProjectLoveNewBean(jsonObject);
    }

}
