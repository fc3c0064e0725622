package com.melsarix.social.home.fragment.searcher;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * 展示搜索结果的视图
 */

public interface SearchView extends BaseView {

    /**
     * 当输入搜索结果为空时，显示空视图
     */
    void showEmpty();

    /**
     * 搜索的结果
     *
     * @param cards 提供符合的卡片数据
     */
    void showResults(List<BaseCard> cards);
}
