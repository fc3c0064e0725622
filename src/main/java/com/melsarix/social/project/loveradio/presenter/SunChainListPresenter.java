/*
 * Shows a sun-chain list for a uuid and a type, with a head card placed first that is built from a
 * parcelable bundle. init reads uuid, data and type from saved state or launch parameters, and
 * onSave writes back the ones that are set. onRestore asks the list model to load with uuid and
 * type. Results arrive in onSuccess or onFail. Tapping a list item opens the project route built
 * from its projectUuid.
 */
package com.melsarix.social.project.loveradio.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.ReadBasePresenter;
import com.melsarix.social.project.loveradio.ReadView;
import com.melsarix.social.project.loveradio.callback.LoveRadioPageCallback;
import com.melsarix.social.project.loveradio.bean.SunChainListBundleBean;
import com.melsarix.social.project.loveradio.card.SunChainListHeadCard;
import com.melsarix.social.project.loveradio.card.SuncChainListItemCard;
import com.melsarix.social.project.loveradio.presenter2.SunChainListLoader;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class SunChainListPresenter extends ReadBasePresenter implements LoveRadioPageCallback, SunChainListView {
    private ReadView view;
    /**
     * Built as the presenter2 SunChainListPresenter, which reports back through
     * LoveRadioListLoadCallback.
     */
    private SunChainListLoader model;
    private String uuid;
    private String type;
    private SunChainListBundleBean bundleData;

    public SunChainListPresenter(Context context, ReadView view) {
        super(context, view);
        this.view = view;
        // Fully qualified because the presenter2 class shares this class's simple name.
        model = new com.melsarix.social.project.loveradio.presenter2.SunChainListPresenter(context, this);
    }

    @Override
    public void onInitData(Bundle parameters, Bundle savedInstanceState) {
        super.onInitData(parameters, savedInstanceState);
        // Saved state takes priority, and only keys that are present are read, so missing keys
        // leave the fields unset.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("uuid")) {
                uuid = savedInstanceState.getString("uuid");
            }
            if (savedInstanceState.containsKey("data")) {
                bundleData = savedInstanceState.getParcelable("data");
            }
            if (savedInstanceState.containsKey("type")) {
                type = savedInstanceState.getString("type");
            }
        } else if (parameters != null) {
            if (parameters.containsKey("uuid")) {
                uuid = parameters.getString("uuid");
            }
            if (parameters.containsKey("data")) {
                bundleData = parameters.getParcelable("data");
            }
            if (parameters.containsKey("type")) {
                type = parameters.getString("type");
            }
        }
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        // onError does nothing in this class, so this is the only place a load starts.
        model.loadList(uuid, "refresh", type);
    }

    @Override
    public void onSuccess(List<BaseCard> cards, String s) {
        // A new head card is added on every success, using bundleData, which stays null if no data
        // was passed.
        SunChainListHeadCard headCard = new SunChainListHeadCard();
        headCard.setData(bundleData);
        // cards must be a modifiable list; add(0, ...) moves the item at index 0 to index 1, and
        // so on down the list.
        cards.add(0, headCard);
        view.onDataReplaced(cards);
        view.hideLoading();
    }

    @Override
    public void onError(int tipId, String error) {
        view.showMessageRes(tipId);
    }

    @Override
    public void onSaveState(Bundle bundle) {
        super.onSaveState(bundle);
        // Null or empty values are skipped, so init leaves those fields unset after a restore.
        if (!TextUtils.isEmpty(uuid)) {
            bundle.putString("uuid", uuid);
        }
        if (bundleData != null) {
            bundle.putParcelable("data", bundleData);
        }
        if (!TextUtils.isEmpty(type)) {
            bundle.putString("type", type);
        }
    }

    @Override
    public void showItem(int position) {
        // Positions include the head card at 0, so the first loaded item is at 1; the head card
        // and any other non-item card do nothing.
        BaseCard baseCard = view.getAdapter().getItem(position);
        if (baseCard instanceof SuncChainListItemCard) {
            SuncChainListItemCard card = ((SuncChainListItemCard) baseCard);
            // An item without a projectUuid cannot build a route and is ignored.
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
    public void onLoadFailed(String s) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
    }
}
