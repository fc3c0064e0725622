/*
 * Screen side of posting an update: it toggles loading and dismisses itself after a successful
 * post.
 */
package com.melsarix.social.interaction.project.dynamic;

import com.melsarix.social.interaction.InteractionView;

/**
 * 发布动态页面
 */


public interface PostingView extends InteractionView {

    void setLoading(boolean b);

    void dismiss();
}
