/*
 * A BaseView that exposes a single refresh trigger, onRefresh.
 */
package com.melsarix.social.project.love.basic;

import com.melsarix.social.interaction.BaseView;

public interface ProjectRefreshView extends BaseView {
    void onRefresh();
}
