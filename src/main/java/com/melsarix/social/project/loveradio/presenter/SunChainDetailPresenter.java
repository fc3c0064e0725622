/*
 * Shows a sun-chain detail list for a uuid and a type, using the same presenter2 list model class
 * as the list screen. onError starts a load with uuid, the request tag and type. onSuccess fills
 * the LoveRadioSunChainDetailView and ends loading and refresh. onFail only hides loading for tip
 * ids 3 and 5 and shows a toast for any other error. init takes uuid and type from saved state or
 * parameters, and onSave writes back the ones that are set. Tapping an item opens its project
 * route.
 */
package com.melsarix.social.project.loveradio.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.ReadBasePresenter;
import com.melsarix.social.project.loveradio.callback.LoveRadioListLoadCallback;
import com.melsarix.social.project.loveradio.card.SuncChainListItemCard;
import com.melsarix.social.project.loveradio.presenter2.ListPresenter;
import com.melsarix.social.project.loveradio.view.LoveRadioSunChainDetailView;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class SunChainDetailPresenter extends ReadBasePresenter implements LoveRadioListLoadCallback, SunChainDetailView {
    private LoveRadioSunChainDetailView view;
    private ListPresenter model;
    private String uuid;
    private String type;

    public SunChainDetailPresenter(Context context, LoveRadioSunChainDetailView view) {
        super(context, view);
        this.view = view;
        // Same model class as the list screen, but here loadList also gets the request tag.
        model = new com.melsarix.social.project.loveradio.presenter2.SunChainListPresenter(context, this);
    }

    @Override
    public void init(Bundle savedInstanceState, Bundle parameters) {
        super.init(savedInstanceState, parameters);
        // Saved state takes priority; keys missing there are not looked up in parameters.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("uuid")) {
                uuid = savedInstanceState.getString("uuid");
            }
            if (savedInstanceState.containsKey("type")) {
                type = savedInstanceState.getString("type");
            }
        } else if (parameters != null) {
            if (parameters.containsKey("uuid")) {
                uuid = parameters.getString("uuid");
            }
            if (parameters.containsKey("type")) {
                type = parameters.getString("type");
            }
        }
    }

    @Override
    public void onError(String s) {
        // s is passed on as the tag; uuid and type may be null if init found no value.
        model.loadList(uuid, s, type);
    }

    @Override
    public void onSuccess(List<BaseCard> cards, String s) {
        view.setCards(cards);
        view.hideLoading();
        view.stopRefresh();
    }

    @Override
    public void onFail(int tipId, String error) {
        // Tip ids 3 and 5 hide both loading indicators and show no message; any other id shows the
        // error text in a toast and stops the refresh.
        switch (tipId) {
            case 5:
            case 3: {
                view.hideLoading();
                view.hideLoading2();
                break;
            }
            default: {
                ToastUtil.showShort(error);
                view.stopRefresh();
                break;
            }
        }
    }

    @Override
    public void onSave(Bundle bundle) {
        super.onSave(bundle);
        // Null or empty values are skipped, so init leaves those fields unset after a restore.
        if (!TextUtils.isEmpty(uuid)) {
            bundle.putString("uuid", uuid);
        }
        if (!TextUtils.isEmpty(type)) {
            bundle.putString("type", type);
        }
    }

    @Override
    public void showItem(int position) {
        // The position indexes the adapter directly; only SuncChainListItemCard rows with a
        // non-empty projectUuid open a route.
        BaseCard baseCard = view.getAdapter().getItem(position);
        if (baseCard instanceof SuncChainListItemCard) {
            SuncChainListItemCard card = ((SuncChainListItemCard) baseCard);
            if (TextUtils.isEmpty(card.projectUuid)) {
                return;
            }
            Uri uri = Router.RouterUris.projectLoveUri.buildUpon().appendPath(card.projectUuid).build();
            UriRouter.openUri(getContext(), uri);
        }
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void release() {
        super.release();
        if (model != null) {
            model.release();
        }
    }
}
