/*
 * Receives trend results and error codes, each tagged with the action that triggered it.
 */
package com.melsarix.social.service.trend3;

import com.melsarix.social.bean.trend.TrendBean;

import java.util.List;

public interface TrendView {
    void onTrendsLoaded(String action, List<TrendBean> trends);
    void onLoadError(String action, int reason);
}
