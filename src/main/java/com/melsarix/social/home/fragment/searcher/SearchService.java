/*
 * Data service contract whose one query yields the matching results as a stream of card lists.
 */
package com.melsarix.social.home.fragment.searcher;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.service.DestroyListener;

import rx.Observable;

import java.util.List;

/**
 * 用于搜索卡片内容的数据服务
 */
public interface SearchService extends DestroyListener {
    Observable<List<BaseCard>> searchProjects(String query);

}
