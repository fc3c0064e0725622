/*
 * Presenter for the publish-choice screen. On restore it shows loading and asks a CardModelImpl
 * for the card list; the model reports back through the CardView2 callbacks showCards and
 * showError. Clicks on a ProjectPublishItemCard, openDreamPublish and openPublish each open a
 * project editor URI with request code 117.
 */
package com.melsarix.social.project.love.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.alert.ProjectRadioView;
import com.melsarix.social.project.love.api.CardModel;
import com.melsarix.social.project.love.api.CardModelImpl;
import com.melsarix.social.project.love.payee.view.CardView2;
import com.melsarix.social.project.love.card.ProjectPublishItemCard;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.project.loveradio.ReadBasePresenter;

import java.util.List;

public class ProjectPublishPresenter extends ReadBasePresenter implements ProjectPublishView, CardView2 {

    private CardModel model;
    private ProjectRadioView view;

    public ProjectPublishPresenter(Context context, ProjectRadioView view) {
        super(context, view);
        this.view = view;
        // The model gets this presenter as its callback, so its results arrive in showCards or
        // showError.
        model = new CardModelImpl(context, this);
    }

    @Override
    public void init(Bundle retain, Bundle bundle) {
        // Adds nothing to the parent's init; loading starts in onRestore, not here.
        super.init(retain, bundle);
    }

    @Override
    public void onRestore(Bundle retain) {
        super.onRestore(retain);
        // Loading is shown before the request, and either callback hides it again.
        view.showLoading();
        model.loadData();
    }

    @Override
    public void showCards(List<BaseCard> cards) {
        view.hideLoading();
        view.showCards(cards);
    }

    @Override
    public void showError(String message) {
        view.hideLoading();
        ToastUtil.showShort(message);
    }

    @Override
    public void openDreamPublish() {
        // Opens the editor with template "dream" and status "publish".
        Uri uri = Router.RouterUris.projectEditorUri.buildUpon().appendQueryParameter("template", "dream").appendQueryParameter("status", "publish").build();
        UriRouter.openUri(getContext(), uri, 117);
    }

    @Override
    public void openPublish() {
        // Opens the sale editor with only status "publish"; no template parameter is set.
        Uri uri = Router.RouterUris.projectEditorSaleUri.buildUpon().appendQueryParameter("status", "publish").build();
        UriRouter.openUri(getContext(), uri, 117);
    }


    @Override
    public void onItemClick(int index, CardAdapter adapter) {
        // The parent handles the click first; after that, only ProjectPublishItemCard items
        // navigate.
        super.onItemClick(index, adapter);
        BaseCard card = adapter.getItem(index);
        if (card instanceof ProjectPublishItemCard) {
            // The path gets "love" and "-1", and the query gets the card's loveType; for example,
            // loveType 5 gives .../love/-1?category_id=5.
            Uri uri = Router.RouterUris.projectEditUri.buildUpon().appendPath("love").appendPath("-1")
                    .appendQueryParameter("category_id", String.valueOf(((ProjectPublishItemCard) card).loveType))
                    .build();
            UriRouter.openUri(getContext(), uri, 117);
        }
    }
}
