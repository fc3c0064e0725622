package com.melsarix.social.project.detail.love;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.project.detail.ProjectCovers;
import com.melsarix.social.bean.project.detail.ProjectDetailContent;
import com.melsarix.social.bean.project.detail.ProjectProveSummary;
import com.melsarix.social.bean.project.detail.ProjectSummary;
import com.melsarix.social.bean.project.verify.ProjectVerifyBean;
import com.melsarix.social.project.detail.base.ProjectDetailView;

import java.util.List;

/**
 * 项目详情的视图
 */
interface ProjectDetailLoveView extends ProjectDetailView {

    /**
     * 点击评论
     *
     * @param projectUuid     项目id
     * @param userUuid        评论对象id
     * @param userDescription 评论对象描述
     */
    void onCommentAction(String projectUuid, String userUuid, String userDescription);

    /**
     * 回复
     *
     * @param uuid            回复内容id
     * @param userDescription 描述
     */
    void onReplyComment(String uuid, String userDescription);

    /**
     * 项目概览
     *
     * @param bean 项目概览
     */
    void showSummary(ProjectSummary bean);

    /**
     * 项目封面
     *
     * @param bean 项目封面
     */
    void showCovers(ProjectCovers bean);

    /**
     * 项目内容详情
     *
     * @param bean bean
     */
    void showDetailContent(ProjectDetailContent bean);

    /**
     * 证明材料
     *
     * @param proveSummary 证明材料
     */
    void showProveSummary(ProjectProveSummary proveSummary);

    /**
     * 显示发布者信息
     *
     * @param user        用户基本信息
     * @param isFollowing 是否关注
     */
    void showUser(UserBean user, boolean isFollowing);

    /**
     * 显示审核材料信息
     */
    void showVerifyList(List<ProjectVerifyBean> verifyBeanList);

    /**
     * 设置加载更多功能
     *
     * @param isLoadMoreEnabled 是否启用加载更多功能
     */
    void setLoadMoreEnabled(boolean isLoadMoreEnabled);

    /**
     * 显示公示状态
     *
     * @param state 公示状态
     */
    void showPublicityState(int state);
}
