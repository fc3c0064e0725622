/*
 * Drives the publish screen. Restoring state starts the loading animation and asks
 * PublishManagePresenterImpl for the management cards; that presenter reports back through
 * loadSuccess or loadFail, because this presenter is passed as its callback. Clicking a publish
 * item card opens the edit page for a new project in that card's category. Every page is opened
 * for result with request code 117.
 */
package com.melsarix.social.project.love.verify;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.love.card.ProjectPublishItemCard;
import com.melsarix.social.project.love.basic.ProjectRadioView;
import com.melsarix.social.project.love.model.PublishManagePresenter;
import com.melsarix.social.project.love.model.PublishManagePresenterImpl;
import com.melsarix.social.project.love.model.callback.CardListView;
import com.melsarix.social.project.loveradio.ReadBasePresenter;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import java.util.List;

public class ProjectPublishPresenter2 extends ReadBasePresenter implements ProjectPublishNavigator, CardListView {

    private PublishManagePresenter publishPresenter;
    private ProjectRadioView view;


    public ProjectPublishPresenter2(Context context, ProjectRadioView view) {
        super(context, view);
        this.view = view;
        this.publishPresenter = new PublishManagePresenterImpl(context, this);
    }

    @Override
    public void openDreamTemplate() {
        Uri uri = ApiUrls.Pages.projectTemplate.buildUpon().appendQueryParameter("template", "dream")
                .appendQueryParameter("status", "publish")
                .build();
        PageRouter.openUriForResult(getContext(), uri, 117);
    }

    @Override
    public void onInitData(Bundle arguments, Bundle savedInstanceState) {
        super.onInitData(arguments, savedInstanceState);
    }

    /**
     * Loading starts here rather than in onInitData, so the cards are fetched again on each call.
     */
    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        view.showAnimation();
        publishPresenter.loadManageCards();
    }

    @Override
    public void openPublishList() {
        Uri uri = ApiUrls.Pages.projectList.buildUpon().appendQueryParameter("status", "publish").build();
        PageRouter.openUriForResult(getContext(), uri, 117);
    }

    @Override
    public void loadFail(String exceptionStr) {
        view.hideAnimation();
        ToastUtils.showCenteredShort(exceptionStr);
    }

    @Override
    public void loadSuccess(List<BaseCard> data) {
        view.hideAnimation();
        view.onDataReplaced(data);
    }

    /**
     * Other card types get only the base handling. A publish item card opens the edit page with
     * uuid "-1", which ProjectEditPresenter2 treats as a project to create, and passes its
     * loveType as category_id.
     */
    @Override
    public void onItemClicked(int position, CardAdapter adapter) {
        super.onItemClicked(position, adapter);
        BaseCard card = adapter.getItem(position);
        if (card instanceof ProjectPublishItemCard) {
            Uri uri = ApiUrls.Pages.projectEdit.buildUpon()
                    .appendPath("love").appendPath("-1")
                    .appendQueryParameter("category_id", String.valueOf(((ProjectPublishItemCard) card).loveType))
                    .build();
            PageRouter.openUriForResult(getContext(), uri, 117);
        }
    }


}
