/*
 * A BaseView that can be told to show sharing for a given URL.
 */
package com.melsarix.social.project.love.basic;

import com.melsarix.social.interaction.BaseView;

public interface ProjectShareView extends BaseView {
    void showShare(String url);
}
