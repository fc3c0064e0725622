/*
 * Receives a page of trends or an error message, each tagged with the load type that started it.
 */
package com.melsarix.social.service.trend2;

import com.melsarix.social.bean.trend.TrendBean;

import java.util.List;

public interface TrendCallback {

    void onTrendsLoaded(String loadType, List<TrendBean> trends);

    void onTrendsError(String msg, String loadType);
}
