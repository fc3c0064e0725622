/*
 * Receives the loaded trends or an error status code, tagged with the requesting action.
 */
package com.melsarix.social.service.trend3;

import com.melsarix.social.bean.trend.TrendBean;

import java.util.List;

public interface TrendListener {
    void onTrendsLoaded(String action, List<TrendBean> trends);

    void onError(String action, int code);
}
