/*
 * View for the prove list screen: shows entries per load type, a notice, a prove's detail, the
 * self-prove control and an empty state.
 */
package com.melsarix.social.interaction.project.prove;

import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface ProveView extends BaseView {
    void showNotice(String status);
    void showProves(List<ProjectProveBean> proves, String type);
    void showProveDetail(String uuid, String prove);
    void setSelfProveVisible(boolean isVisible);
    void showEmpty();
}
