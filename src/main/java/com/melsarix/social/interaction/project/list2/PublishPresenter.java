/*
 * Connects a PublishListView screen to a ProjectListPresenter service. submitChanges hides the
 * keyboard and asks the service for projects. The service then calls back into this object through
 * ProjectListCallback, with either the cards and a url or an error code and message. The presenter
 * owns the service it creates and frees it in release.
 */
package com.melsarix.social.interaction.project.list2;

import android.content.Context;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.service.projectlist.ProjectListCallback;
import com.melsarix.social.service.projectlist.ProjectListPresenter;
import com.melsarix.social.service.projectlist.ProjectListView;

import java.util.List;

public class PublishPresenter extends BaseInteraction implements PublishView, ProjectListCallback {

    private PublishListView view;
    private ProjectListView service;

    public PublishPresenter(Context context, PublishListView view) {
        super(context);
        this.view = view;
        // Passing this as the callback means results arrive in onProjectListLoaded and
        // onProjectListError below.
        this.service = new ProjectListPresenter(context, this);
    }

    @Override
    public void submitChanges(String uuid, String type, String channel) {
        view.hideKeyboard();
        service.loadProjects(uuid, type, channel);
    }

    @Override
    public void onProjectListLoaded(List<BaseCard> cards, String url) {
        // The same url is passed to showCards and is then reused as the tip text.
        view.showCards(cards, url);
        view.showTip(url);
        view.hideLoading();
    }

    @Override
    public void onProjectListError(int code, String message) {
        // The message text becomes the tip, and the numeric code is shown separately as a message
        // resource.
        view.showTip(message);
        view.showMessageRes(code);
    }

    @Override
    public void release() {
        service.release();
    }
}
