package com.melsarix.social.interaction.publish.dream.event;

import com.melsarix.social.bean.publish.dream.PublishDreamPostBean;

/**
 * Hands an edited dream project form to the screens that hold it.
 */
public class PostBeanEvent {
    public PublishDreamPostBean postBean;

    public PostBeanEvent(PublishDreamPostBean postBean) {
        this.postBean = postBean;
    }
}
