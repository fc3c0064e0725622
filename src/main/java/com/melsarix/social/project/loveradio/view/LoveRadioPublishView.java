package com.melsarix.social.project.loveradio.view;

import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.project.loveradio.bean.LoveRadioPublishSuccessBean;

/**
 * View contract that receives the result bean after a love radio message is published
 * successfully.
 */
public interface LoveRadioPublishView extends BaseView {

    void showPublishSuccess(LoveRadioPublishSuccessBean loveRadioPublishSuccessBean);

}
