/*
 * Header row of one application's timeline, holding the state code and state text copied from an
 * Apply.
 */
package com.melsarix.social.project.detail.love.progress.card;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.detail.love.progress.bean.ProjectEmergencyProgressListBean;

public class CommonTimelineHeadCard extends BaseCard {
    @SerializedName("apply_state")
    public String applyState;

    @SerializedName("apply_state_text")
    public String applyStateText;

    /**
     * Both values are copied by reference when the card is built, so a null apply throws a
     * NullPointerException here.
     */
    public
    CommonTimelineHeadCard(ProjectEmergencyProgressListBean.Apply apply) {
        applyState = apply.applyState;
        applyStateText = apply.applyStateText;
    }
}
