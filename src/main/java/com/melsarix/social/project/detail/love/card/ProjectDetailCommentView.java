/*
 * Declares, on top of BaseView, the display operations a presenter calls on a project detail
 * screen. These cover feeding and clearing a card list, showing comments and hints, donation
 * totals and progress, praise, follow and comment states, ad popups, dialogs, the title, and
 * refresh and load-more state. It holds no logic; an implementer decides how each call is shown.
 */
package com.melsarix.social.project.detail.love.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;

import java.util.List;

public interface ProjectDetailCommentView extends BaseView {

    /**
     * showComments and addAll take raw Lists, so the compiler does not check their element type,
     * unlike setComments, which requires TrendCommentBean items.
     */
    void showComments(List topReplies);

    void showNotice(String content);

    void hideComments();

    void refreshList();

    void addCard(BaseCard card);

    void addComment(TrendCommentBean replysBean);

    void showAdPopup(PopuAdInfoBean adInfo);

    void setUserInfo(String title, String avatar);

    void showDonateInfo(String projectCptDonationSum, String projectCptDonationCount, String str);

    void showProgress(String percentage, String projectCptDonationSum, String deptVal, int targetVal);

    void setPraiseState(boolean isPraised, int favorites);

    void setFollowState(boolean isCollected, boolean isPositive);

    void setCommentState(boolean isPraised, boolean isProjectCommented, int favorites);

    void dismissLoading();

    void removeCard(BaseCard card);

    void hideAdPopup(PopuAdInfoBean adInfo);

    void setHint(String content);

    void showPraiseDialog(String title, String content);

    void showReplyDialog(String title, String content, String button);

    void setComments(List<TrendCommentBean> beanList);

    void showCommentHint(String content);

    void updateCount(String index, String count);

    /**
     * Hands out the CardAdapter itself, so a caller can change the list beyond addCard,
     * removeCard, addAll and clearList.
     */
    CardAdapter getAdapter();

    void showLoadingView();

    void setTitle(String title);

    void setRefreshEnabled(boolean isRefreshed);

    void updateUserName(String name, String userId);

    void setEnabled(boolean b);

    void initRecycler();

    void setPosition(int lastPos);

    void clearList();

    void hideEmptyView();

    void setCount(int count);

    void addAll(List cards);

    void hideRefresh();

    void setImages(List<String> imgList);

    void setTabIndex(int whichDialog);

    void setMaxCount(int maxCount);

    void finishLoad();

    void setHasMore(boolean isHasMore);
}
