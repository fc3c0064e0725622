/*
 * Loads a project's trends through TrendServiceImpl and keeps the first returned item as the
 * creator's entry, which the avatar and nickname getters read. The service reports back through
 * onTrendsLoaded or onLoadError, and both hide the view's loading state. loadCreator must run, and
 * return a non-empty list, before the getters return anything but empty strings.
 */
package com.melsarix.social.interaction.project.creator;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.interaction.project.comment.presenter.ProjectCommentPresenter;
import com.melsarix.social.service.trend3.TrendView;
import com.melsarix.social.service.trend3.TrendService;
import com.melsarix.social.service.trend3.TrendServiceImpl;
import com.melsarix.social.util.DebugLog;

import java.util.List;

public class CreatorPresenter extends ProjectCommentPresenter implements CreatorView, TrendView {
    /**
     * First item of the latest non-empty list; a null or empty result keeps the previous value.
     */
    private TrendBean creatorTrend;
    private CreatorDataView view;
    private TrendService service;

    public CreatorPresenter(Context context, CreatorDataView creatorDataView) {
        super(context, creatorDataView);
        this.view = creatorDataView;
        service = new TrendServiceImpl(context, this);
    }

    @Override
    public void loadCreator() {
        // Without a project id no request is made; the message is shown and onLoadError is called
        // directly so the loading state is still hidden.
        if (TextUtils.isEmpty(projectId)) {
            view.showMessage("uuid not exist");
            onLoadError("loadMore", 10);
            return;
        }
        service.loadTrendsPage("loadMore", projectId);
    }

    @Override
    public String getAvatar() {
        // Any link in the chain may be null; a missing link yields an empty string rather than
        // null, and getNickname below follows the same rule.
        return (creatorTrend == null || creatorTrend.user == null || creatorTrend.user.avatar == null) ? "" : creatorTrend.user.avatar;
    }

    @Override
    public String getNickname() {
        return (creatorTrend == null || creatorTrend.user == null || creatorTrend.user.nickname == null) ? "" : creatorTrend.user.nickname;
    }

    @Override
    public void onTrendsLoaded(String action, List<TrendBean> list) {
        if (list != null && list.size() > 0) {
            creatorTrend = list.get(0);
        }
        view.hideLoading();
        // The list is passed on as received, so the view may get null or an empty list here.
        view.showCreatorTrends(list);
    }

    @Override
    public void onLoadError(String action, int error) {
        view.hideLoading();
        DebugLog.logDebug("onLoadTrendFailed :" + error);
    }
}
