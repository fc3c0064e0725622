/*
 * Main-thread callbacks for trends and unread counts; list callbacks echo the action so refresh
 * and loadMore results can be told apart.
 */
package com.melsarix.social.service.trend;

import com.melsarix.social.bean.message.UnreadNumberBean;
import com.melsarix.social.bean.trend.TrendBean;

import java.util.List;

/**
 * - [x] 动态列表View
 * - [x] 获取用户未读信息
 */
public interface TrendView {
    void showUnreadNumber(UnreadNumberBean numberBean);

    void showUnreadError(String message);

    void showTrendListError(String action, Throwable e);

    void showTrendList(String action, List<TrendBean> data);
}
