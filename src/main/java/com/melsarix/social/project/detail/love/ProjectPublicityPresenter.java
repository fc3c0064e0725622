/*
 * Presenter contract for the publicity feed, adding loadPublicityList to the comment actions it
 * inherits.
 */
package com.melsarix.social.project.detail.love;

import com.melsarix.social.interaction.project.comment.presenter.ProjectCommentView;

public interface ProjectPublicityPresenter extends ProjectCommentView {
    /**
     * 获取公示列表的数据
     */
    void loadPublicityList();

}
