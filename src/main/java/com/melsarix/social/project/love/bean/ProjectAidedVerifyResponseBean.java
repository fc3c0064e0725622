/*
 * Receives a verification response through Gson: a state and step, an old flag, and a detail
 * object. The detail has three parts, for the aided person, the hospital records and other proofs.
 * Keys are mapped by SerializedName, and any key absent from the JSON leaves its field at the Java
 * default.
 */
package com.melsarix.social.project.love.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class ProjectAidedVerifyResponseBean extends BaseBean {

    @SerializedName("state")
    public String state;
    @SerializedName("step")
    public String step;
    @SerializedName("old")
    public boolean old;
    @SerializedName("detail")
    public AidedVerifyDetail detail;


    /**
     * The nested classes are static, so Gson can create them without an outer instance.
     */
    public static class AidedVerifyDetail {

        @SerializedName("aided")
        public AidedBean aided;

        @SerializedName("hospital")
        public HospitalBean2 hospital;

        @SerializedName("prove_other")
        public ProveOtherBean proveOther;

        public static class AidedBean {
            @SerializedName("name")
            public String name;
            @SerializedName("id")
            public String id;
            @SerializedName("aided_id_type")
            public String aidedIdType;
            @SerializedName("verified")
            public String verified;
            @SerializedName("img")
            public String img;
        }

        /**
         * Each proof group arrives as a list of strings and stays null when its key is missing, so
         * readers must check for null before iterating.
         */
        public static class HospitalBean2 {
            @SerializedName("admission")
            public List<String> admission;
            @SerializedName("certificates")
            public List<String> certificates;
            @SerializedName("diagnosis")
            public List<String> diagnosis;
            @SerializedName("disease")
            public String disease;
            @SerializedName("hospital_id")
            public String hospitalId;
            @SerializedName("name")
            public String name;
            /**
             * province and city are ints, so a missing key leaves 0 rather than null.
             */
            @SerializedName("province")
            public int province;
            @SerializedName("city")
            public int city;
            @SerializedName("record")
            public List<String> record;
            @SerializedName("supplement")
            public List<String> supplement;
            @SerializedName("ticket")
            public List<String> ticket;
        }

        /**
         * As with the hospital lists, each proof here is a list of strings that may be null.
         */
        public static class ProveOtherBean {
            @SerializedName("build_card_prove")
            public List<String> buildCardProve;
            @SerializedName("basic_living_prove")
            public List<String> basicLivingProve;
            @SerializedName("initiator_aided_relation")
            public List<String> initiatorAidedRelation;
        }

    }
}
