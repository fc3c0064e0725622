package com.melsarix.social.home.fragment.searcher;

import com.melsarix.social.interaction.Presenter;

/**
 * 用于搜索卡片内容的presenter
 */
public interface SearchPresenter extends Presenter {

    /**
     * 按关键字搜索
     *
     * @param query 搜索关键字
     */
    void search(String query);

}
