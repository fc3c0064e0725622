/*
 * Presents one user's trend list. loadMoreTrends asks TrendService for a page keyed by the
 * inherited trendUuid, and the service answers through the TrendView callbacks. onTrendsLoaded
 * ends loading, shows the trends and keeps the first one so getAvatar and getNickname can read its
 * author.
 */
package com.melsarix.social.interaction.trend.user;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendUserBean;
import com.melsarix.social.interaction.trend.detail.comment.TrendCommentPresenterBase;
import com.melsarix.social.service.trend3.TrendService;
import com.melsarix.social.service.trend3.TrendServiceImpl;
import com.melsarix.social.service.trend3.TrendView;
import com.melsarix.social.util.Logger;

import java.util.List;

public class TrendUserPresenterImpl extends TrendCommentPresenterBase implements TrendUserPresenter, TrendView {
    private TrendUserView trendUserView;
    private TrendService trendService;
    private TrendBean latestTrend;

    public TrendUserPresenterImpl(Context context, TrendUserView view) {
        super(context, view);
        this.trendUserView = view;
        trendService = new TrendServiceImpl(context, this);
    }

    @Override
    public void onTrendsLoaded(String action, List<TrendBean> trends) {
        // A null or empty page keeps the previous latestTrend, so avatar and nickname still
        // reflect the last non-empty load.
        if (trends != null && trends.size() > 0) {
            latestTrend = trends.get(0);
        }
        trendUserView.finishLoading();
        trendUserView.showTrends(trends);
    }

    @Override
    public void onLoadError(String action, int code) {
        trendUserView.finishLoading();
        Logger.error("onLoadTrendFailed :"+code);
    }

    @Override
    public String getAvatar() {
        // Returns an empty string, never null, when nothing has loaded yet or the author fields
        // are missing.
        if (latestTrend != null && latestTrend.user != null && latestTrend.user.avatar != null) {
            return latestTrend.user.avatar;
        }
        return "";
    }

    @Override
    public String getNickname() {
        if (latestTrend != null && latestTrend.user != null && latestTrend.user.nickname != null) {
            return latestTrend.user.nickname;
        }
        return "";
    }

    @Override
    public void loadMoreTrends() {
        // Without a uuid, the view shows a message and the error path runs directly, so loading
        // still finishes.
        if (TextUtils.isEmpty(trendUuid)) {
            trendUserView.showMessage("uuid not exist");
            onLoadError("loadMore", 10);
            return;
        }
        trendService.loadTrendsPage("loadMore", trendUuid);
    }
}
