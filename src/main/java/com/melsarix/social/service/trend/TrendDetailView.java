/*
 * Receives an updated trend bean, or the failing throwable.
 */
package com.melsarix.social.service.trend;

import com.melsarix.social.bean.trend.TrendBean;

public interface TrendDetailView {
    void showTrendDetail(TrendBean trendBean);

    void showError(Throwable e);
}
