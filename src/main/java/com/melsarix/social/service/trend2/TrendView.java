/*
 * Callbacks for trend results or an error message, each carrying the action that started the load.
 */
package com.melsarix.social.service.trend2;

import com.melsarix.social.bean.trend.TrendBean;

import java.util.List;

public interface TrendView {

    void showTrends(final String action, List<TrendBean> bean);
    void showTrendError(final String msg, final String action);

}
