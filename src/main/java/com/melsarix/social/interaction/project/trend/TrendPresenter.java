/*
 * Drives a project's trend list on top of the comment presenter. The view asks for pages through
 * loadMore. ProjectTrendServiceImpl fetches them and calls back into this presenter, which hides
 * the loading state and hands the list and its filter to TrendDataView. A loading flag is set when
 * a request starts and cleared by either callback, so only one page request runs at a time.
 * openTrendPage instead opens another screen keyed by the inherited projectId.
 */
package com.melsarix.social.interaction.project.trend;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.interaction.project.comment.presenter.ProjectCommentPresenter;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.trend.project.ProjectTrendService;
import com.melsarix.social.service.trend.project.ProjectTrendServiceImpl;
import com.melsarix.social.service.trend2.TrendCallback;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class TrendPresenter extends ProjectCommentPresenter implements TrendView, TrendCallback {
    /**
     * True from the moment a page request is sent until onProjectTrendsLoaded or onTrendsError
     * clears it.
     */
    private boolean loading;
    private TrendDataView view;
    private ProjectTrendService service;

    public TrendPresenter(Context context, TrendDataView trendDataView) {
        super(context, trendDataView);
        this.view = trendDataView;
        service = new ProjectTrendServiceImpl(context, this);
    }

    @Override
    public void refreshComments(String str) {
        super.refreshComments(str);
        // Passes the same value on to the trend service as its filter, together with the fixed
        // second value "sale".
        service.setTrendFilter(str, "sale");
    }

    @Override
    public void loadMore(String uuid) {
        // Checks the inherited projectId, not the uuid argument; with no project it reports
        // through onTrendsError, which also resets the loading flag and hides loading.
        if (TextUtils.isEmpty(projectId)) {
            onTrendsError("loadMore", "uuid not exist");
        } else if (loading) {
            // a load is already running
            view.hideLoading();
        } else {
            service.loadTrends(uuid);
            loading = true;
        }
    }

    @Override
    public void openTrendPage() {
        Uri uri = Router.RouterUris.projectAppraiseUri.buildUpon().appendQueryParameter("u", projectId).build();
        UriRouter.openUri(context, uri);
        // overridePendingTransition exists only on Activity, so any other context opens the page
        // without the slide-up animation.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
        }
    }

    @Override
    public void onProjectTrendsLoaded(String filter, List<TrendBean> list) {
        view.hideLoading();
        loading = false;
        view.showTrends(list, filter);
    }

    @Override
    public void onTrendsError(String action, String error) {
        view.hideLoading();
        loading = false;
        DebugLog.logDebug("onGetCommentsFailed :" + action);
    }
}
