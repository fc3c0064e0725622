/*
 * Callbacks through which the index presenter pushes card lists, navigation and loading state to
 * the screen and obtains the adapter to refresh.
 */
package com.melsarix.social.home.index;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

@Deprecated
public interface HomeIndexView extends BaseView {
    void showCards(List<BaseCard> cards);//初始化

    void appendCards(List<BaseCard> cards);//增加

    void finishLoading();//加载完毕

    void showNavigation(List<BaseCard> navs);

    CardAdapter getAdapter();
}
