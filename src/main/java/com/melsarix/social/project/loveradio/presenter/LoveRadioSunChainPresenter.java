/*
 * Presents a sun chain list identified by uuid and type, topped by a header built from a bundle
 * bean passed in with them. All three values come from saved state or launch extras, and they are
 * written back on save. onRestoreState starts the detail load, and onSuccess prepends the header
 * card and replaces the view's data. Clicking a list item opens that project's page.
 */
package com.melsarix.social.project.loveradio.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.loveradio.ReadBasePresenter;
import com.melsarix.social.project.loveradio.ReadView;
import com.melsarix.social.project.loveradio.bean.SunChainListBundleBean;
import com.melsarix.social.project.loveradio.callback.LoveRadioPageCallback;
import com.melsarix.social.project.loveradio.card.SunChainListHeadCard;
import com.melsarix.social.project.loveradio.card.SuncChainListItemCard;
import com.melsarix.social.project.loveradio.presenter2.SunChainListLoader;
import com.melsarix.social.project.loveradio.presenter2.SunChainListPresenter;
import com.melsarix.social.util.PageRouter;

import java.util.List;

public class LoveRadioSunChainPresenter extends ReadBasePresenter implements LoveRadioSunChainView, LoveRadioPageCallback {

    private ReadView view;

    private SunChainListLoader model;

    private String uuid;

    private SunChainListBundleBean listBean;
    
    private String type;
    
    public LoveRadioSunChainPresenter(Context context, ReadView view) {
        super(context, view);
        this.view = view;
        model = new SunChainListPresenter(context, this);
    }

    @Override
    public void onInitData(Bundle savedInstanceState, Bundle bundleExtra) {
        super.onInitData(savedInstanceState, bundleExtra);
        // Saved state takes priority over the extras. Each key is read only if present, so a
        // missing key keeps the field's previous value.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("uuid")) {
                this.uuid = savedInstanceState.getString("uuid");
            }
            if (savedInstanceState.containsKey("data")) {
                this.listBean = savedInstanceState.getParcelable("data");
            }
            if (savedInstanceState.containsKey("type")) {
                this.type = savedInstanceState.getString("type");
            }
        } else if (bundleExtra != null) {
            if (bundleExtra.containsKey("uuid")) {
                this.uuid = bundleExtra.getString("uuid");
            }
            if (bundleExtra.containsKey("data")) {
                this.listBean = bundleExtra.getParcelable("data");
            }
            if (bundleExtra.containsKey("type")) {
                this.type = bundleExtra.getString("type");
            }
        }
    }

    @Override
    public void onSuccess(List<BaseCard> cards, String json) {
        // The header is rebuilt from listBean on every success and inserted at index 0, so the
        // loader must deliver a modifiable list.
        SunChainListHeadCard sunChainListHeadCard = new SunChainListHeadCard();
        sunChainListHeadCard.setData(listBean);
        cards.add(0, sunChainListHeadCard);
        view.onDataReplaced(cards);
        view.hideAnimation();
    }

    @Override
    public void onRestoreState(Bundle savedState) {
        // The detail load starts here, using uuid and type from onInitData; this override does not
        // call the superclass.
        model.loadDetail(uuid, type);
    }

    @Override
    public void onItemClick(int position) {
        BaseCard baseCard = view.getAdapter().getItem(position);
        if (baseCard instanceof SuncChainListItemCard) {
            SuncChainListItemCard suncChainListItemCard = (SuncChainListItemCard) baseCard;
            if (TextUtils.isEmpty(suncChainListItemCard.projectUuid)) {
                return;
            }
            Uri uri = ApiUrls.LOVE_PROJECT_URI.buildUpon().appendPath(suncChainListItemCard.projectUuid).build();
            PageRouter.openUri(getContext(), uri);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        // Empty or null values are not written, which matches the key checks onInitData makes on
        // restore.
        if (!TextUtils.isEmpty(uuid)) {
            outState.putString("uuid", uuid);
        }
        if (listBean != null) {
            outState.putParcelable("data", listBean);
        }
        if (!TextUtils.isEmpty(type)) {
            outState.putString("type", type);
        }
    }

    @Override
    public void onError(int code, String msg) {
        view.netError(code);
    }

    @Override
    public void onLoadFailed(String loadingType) {}

    @Override
    public String getType() {
        return type;
    }
}
