/*
 * Screen side of the duration edit: it draws a loaded love project, toggles the loading and
 * enabled state, and dismisses itself after a change.
 */
package com.melsarix.social.interaction.project.modify.love.time;

import com.melsarix.social.bean.publish.love.LoveProjectBean;
import com.melsarix.social.interaction.InteractionView;

/**
 * 修改筹款时间
 */
public interface TimeEditPageView extends InteractionView {
    void showProject(LoveProjectBean projectBean);

    void setLoading(boolean b);

    void dismiss();

    void setEnabled(boolean isEnable);
}
