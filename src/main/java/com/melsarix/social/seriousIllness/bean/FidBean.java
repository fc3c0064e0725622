/*
 * Plain data holder whose single field fid is read from and written to the JSON key "fid_1" by
 * Gson.
 */
package com.melsarix.social.seriousIllness.bean;

import com.google.gson.annotations.SerializedName;

public class FidBean {

    /**
     * Sets fid directly; the no-argument constructor below leaves fid null.
     */
    public FidBean(String fid) {
        this.fid = fid;
    }
    public FidBean() {
    }
    @SerializedName("fid_1")
    public String fid;
}
