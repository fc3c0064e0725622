/*
 * Screen contract that ProjectLovePresenter drives. On top of the base ProjectDetailView calls, it
 * receives the detail blocks built from the loaded ProjectLoveBean and the verify and prove lists.
 * It is also asked to open the user profile or the support page.
 */
package com.melsarix.social.project.detail.love;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.project.detail.ProjectDetailCover;
import com.melsarix.social.bean.project.detail.ProjectDetailInfo;
import com.melsarix.social.bean.project.detail.ProjectDetailState;
import com.melsarix.social.bean.project.detail.ProjectProveList;
import com.melsarix.social.bean.project.verify.ProjectVerifyBean;
import com.melsarix.social.project.detail.base.ProjectDetailView;

import java.util.List;

interface ProjectLoveView extends ProjectDetailView {

    /**
     * needVerify is the same flag the presenter passes to setVerifyEnabled.
     */
    void showUser(UserBean user, boolean needVerify);

    void showDetailInfo(ProjectDetailCover cover);

    void showDetailSummary(ProjectDetailState state);

    void showDetailExtra(ProjectDetailInfo projectDetailInfo);

    /**
     * 显示项目证明列表
     */
    void showProveList(ProjectProveList proveList);

    void showVerifyList(List<ProjectVerifyBean> list);

    void openUserProfile(String uuid, String name, String userId);

    void showState(int state);

    void openSupportPage(String uuid, String name);

    void setVerifyEnabled(boolean enabled);
}
