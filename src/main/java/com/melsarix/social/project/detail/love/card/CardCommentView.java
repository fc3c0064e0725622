/*
 * Contract for a card-list comment screen. A presenter uses it to fill and change the list's
 * cards, pairs, triples, quads and comments, to switch refresh, empty, error and ad states, and to
 * move through items by index. Several calls come in pairs that undo each other, such as showPair
 * and removePair, showTriple and removeTriple, and showAd and hideAd.
 */
package com.melsarix.social.project.detail.love.card;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.InteractionView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;

import java.util.List;

public interface CardCommentView extends InteractionView {
    void showLoading();

    void hideProgress();

    void showToast(String message);

    void showQuad(String mReason, String mPrice, String mInterval, int i);

    void showPair(String title, String content);

    void showTriple(String deadline, String loveBalance, String loveBalancedUpYesterday);

    void setPair(String title, String content);

    void showNotice(String message);

    void setItems(List items);

    void setRefreshing(boolean refreshing);

    void showError(String text);

    void showAd(PopuAdInfoBean popuAdInfoBean);

    void setEnabled(boolean enabled);

    void showEmptyView();

    void hideList();

    void showErrorPair(String title, String content);

    void hideEmptyView();

    /**
     * This call and setVisibleAt, removeAt, selectAt, highlightAt and scrollTo act on one position
     * of the list, while whole-list forms such as setFlags and clearList act on every item.
     */
    void setFlagsAt(boolean can, boolean hasMore, int index);

    void addComment(TrendCommentBean commentBean);

    void setVisible(boolean visible);

    void addCard(BaseCard card);

    void removeCard(BaseCard card);

    void removePair(String title, String content);

    void setFlags(boolean can, boolean hasMore);

    void hideAd(PopuAdInfoBean popuAdInfoBean);

    void clearList();

    void setVisibleAt(boolean visible, int index);

    void scrollTo(int index);

    void setComments(List<TrendCommentBean> list);

    void setTitle(String title);

    void loadMore();

    void removeAt(int index);

    void removeTriple(String deadline, String loveBalance, String loveBalancedUpYesterday);

    CardAdapter shareToWeChat();

    void showMessage(String message);

    void removeAll(List items);

    void onConfirm();

    void selectAt(int index);

    void highlightAt(int index);
}
