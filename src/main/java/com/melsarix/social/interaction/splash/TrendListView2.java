/*
 * Callbacks for a timeline screen: show trends, end a load action and report the mark-read result.
 */
package com.melsarix.social.interaction.splash;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface TrendListView2 extends BaseView {
    void showTrends(List<TrendBean> trends);

    void finishLoad(String action);

    void showTextError();

    void showText();
}
