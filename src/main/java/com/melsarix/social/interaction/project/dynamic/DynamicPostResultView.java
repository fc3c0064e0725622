/*
 * View callbacks the post presenter uses to toggle publishing and signal completion.
 */
package com.melsarix.social.interaction.project.dynamic;

import com.melsarix.social.interaction.BaseView;

public interface DynamicPostResultView extends BaseView {
    void setPublishEnabled(boolean enabled);
    void finishPublish();
}
