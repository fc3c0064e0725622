package com.melsarix.social.interaction.project.publish.readme;

import com.melsarix.social.bean.publish.PublishReadMeBean;
import com.melsarix.social.interaction.BaseView;

/**
 * A screen that shows the publish notices once they are loaded.
 */
public interface ReadMeView extends BaseView {

    void showReadMe(PublishReadMeBean data);
}
