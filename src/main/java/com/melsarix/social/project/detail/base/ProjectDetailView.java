/*
 * Callback surface the detail presenter drives. It shows or hides loading, messages, counts and
 * action state, and opens follow-on pages such as verify, edit, share, report and supporter
 * screens from the uuid and template type the presenter holds.
 */
package com.melsarix.social.project.detail.base;

import com.melsarix.social.bean.project.ProjectMenuBean;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.project.detail.dream.bean.VerifyItemBean;

import java.util.ArrayList;
import java.util.List;

public interface ProjectDetailView extends BaseView {


    void showVerifyItems(List<VerifyItemBean> bean);

    void setSupportState(boolean b, int red);

    void showFavoriteState(ProjectFavoriteStateBean data);

    void showMenu();


    void setFollowing(boolean b);

    void setFollowerCount(int followerCount);

    /**
     * Receives both amounts as strings taken directly from the project template.
     */
    void showAmounts(String uuid, String templateKey, String totalAmount, String currentAmount);

    void showMenuItems(ArrayList<ProjectMenuBean> menuBeanArrayList);

    void showVerifyEntry();

    void showSubmitEntry(String uuid, String templateKey, int mode, String title, String coverThumb);

    void showEditEntry(String uuid, String templateKey, int mode, String title, String coverThumb);

    void showNotice(String notice);

    void setRefreshing(boolean refreshing);

    void showVerifyDetail(String projectUuid, String templateType);

    void showFollowersPage(String uuid, String templateType);

    void showEditPage(String uuid, String templateType);

    void showVerifyPage(String uuid, String title, String templateType);

    void showShareOptions(String uuid, String title, String description);

    void showShareDialog(String uuid, String title, int featured);

    void showLink(String link);

    void showReportDialog(String uuid, String title);

    void showShareCount(int shareCount);

    void showLikeCount(int likeCount);

    void dismissShareDialog();

    /**
     * Called only for managers, with the result of canSubmitVerify.
     */
    void setShowVerify(boolean canSubmit);

    /**
     * Receives the flags from refreshActionState; reportable always equals the presenter's follow
     * flag.
     */
    void showActionState(boolean manageable, boolean reportable, String templateType);

    void showSupporters(String uuid);

    void showProjectDetails(String uuid, String templateType);
}
