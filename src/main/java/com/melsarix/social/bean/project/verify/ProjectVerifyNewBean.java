/*
 * Gson model of a project's verification response: the verification card list, a numeric state,
 * whether proof was given, a proof count and the proof material. Each field is filled from the
 * snake_case key in its annotation, and a key missing from the JSON leaves the field at its Java
 * default (null, 0 or false). ProveOther groups the two string lists named in its own annotations.
 */
package com.melsarix.social.bean.project.verify;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.card.project.ProjectLoveVerifyCard;
import com.melsarix.social.bean.project.prove.ProjectProveBean;

import java.util.List;

public class ProjectVerifyNewBean extends BaseBean {
    @SerializedName("verify_item")
    public List<ProjectLoveVerifyCard> verifyItem;

    @SerializedName("verify_state")
    public int verifyState;

    @SerializedName("is_proved")
    public boolean isProved;

    @SerializedName("prove_total")
    public int total;

    @SerializedName("prove_other")
    public ProveOther proveOther;

    @SerializedName("prove_data")
    public List<ProjectProveBean> proveData;

    public class ProveOther extends BaseBean {

        @SerializedName("basic_living_prove")
        public List<String> basicLivingProve;

        @SerializedName("build_card_prove")
        public List<String> buildCardProve;

    }
}
