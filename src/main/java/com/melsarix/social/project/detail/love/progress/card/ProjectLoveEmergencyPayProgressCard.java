/*
 * Card for one payment-progress step, built from a Step together with the caller's first and last
 * flags, which mark the two ends of the timeline.
 */
package com.melsarix.social.project.detail.love.progress.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.detail.love.progress.bean.ProjectEmergencyProgressListBean;

public class ProjectLoveEmergencyPayProgressCard extends BaseCard {
    public String content;

    public String subhead;

    public String date;

    public ProjectEmergencyProgressListBean.Tel tel;

    public boolean first = false;

    public boolean last = false;

    public String type;

    /**
     * Every field is copied from the step by reference, so tel is the same Tel object and the step
     * must not be null; first and last come only from the caller, never from the step.
     */
    public ProjectLoveEmergencyPayProgressCard(ProjectEmergencyProgressListBean.Step list,boolean first,boolean last) {

        content = list.content;

        subhead = list.subhead;

        date = list.datetime;

        tel = list.telCall;

        type = list.type;

        this.first = first;

        this.last = last;

    }
}
