package com.melsarix.social.project.detail.love.progress;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.project.detail.love.progress.bean.ProjectEmergencyProgressListBean;

import java.util.List;

/**
 * View of the emergency-payment progress screen: the timeline cards and the apply button.
 */
public interface ProgressView extends BaseView {

    void refresh();

    void showData(List<BaseCard> data);

    /**
     * May receive null, in which case the button is hidden.
     */
    void showApplyButton(ProjectEmergencyProgressListBean.ApplyButton applyButton);
}
