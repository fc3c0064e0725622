/*
 * Adds trend paging on top of the shared comment presenter, using a TrendPresenterImpl that
 * reports back through this object's TrendView callbacks. setTrendUuid also sets the trend model's
 * cursor. A loading flag lets only one loadTrends request run at a time.
 */
package com.melsarix.social.interaction.trend.detail.comment.list;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.interaction.trend.detail.comment.TrendCommentPresenterBase;
import com.melsarix.social.service.trend2.TrendPresenter;
import com.melsarix.social.service.trend2.TrendPresenterImpl;
import com.melsarix.social.service.trend2.TrendView;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;

import java.util.List;

public class TrendListPresenterImpl extends TrendCommentPresenterBase implements TrendListPresenter, TrendView {


    private TrendPresenter trendModel;

    private TrendListView trendListView;

    /**
     * Set when a trend request starts, and cleared by both showTrends and showTrendError.
     */
    private boolean loading;


    public TrendListPresenterImpl(Context context, TrendListView view) {
        super(context, view);
        this.trendListView = view;
        trendModel = new TrendPresenterImpl(context, this);
    }

    @Override
    public void setTrendUuid(String uuid) {
        super.setTrendUuid(uuid);
        // Keeps the trend model's cursor in step with the uuid, using the "sale" kind.
        trendModel.setCursor(uuid, "sale");
    }

    @Override
    public void loadTrends(String uuid) {
        // Without a trend uuid the request fails at once through the same error path, which ends
        // the view's loading and clears the flag.
        if (TextUtils.isEmpty(trendUuid)) {
            showTrendError("loadMore", "uuid not exist");
            return;
        }
        // Ignore the request while a previous one is still running
        if (loading) {
            // A second request while one is running only ends the view's loading indicator.
            trendListView.finishLoading();
        } else {
            trendModel.loadTrends(uuid);
            loading = true;
        }

    }

    @Override
    public void showTrends(String action, List<TrendBean> trendBeens) {
        trendListView.finishLoading();
        // Cleared before the trends are shown, so a load started from showTrends is not ignored.
        loading = false;
        trendListView.showTrends(trendBeens, action);
    }

    @Override
    public void showTrendError(String action, String error) {
        trendListView.finishLoading();
        loading = false;
        Logger.debug("onGetCommentsFailed :" + action);
    }

    @Override
    public void openTrendDetail() {
        // Builds the detail address by adding the trend uuid as the "u" query parameter, for
        // example appending u=abc for uuid abc.
        Uri uri = ApiUrls.Trend.trendDetailUrl.buildUpon().appendQueryParameter("u", trendUuid).build();
        PageRouter.openUri(context, uri);
        // The slide-up transition needs an Activity, so it is skipped for any other context.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_up, R.anim.stay);
        }
    }
}
