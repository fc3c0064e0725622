/*
 * Presenter for a list screen. It reads uuid and type from the launch arguments or from saved
 * state, and a SunChainListPresenter loader fetches the cards. Loader results, failures and errors
 * come back here and go to the LoveRadioSubmitView, and a tap on an item opens a project detail
 * page. onInitData must set both fields before any load that needs them, and onSaveState writes
 * them back under the same keys.
 */
package com.melsarix.social.project.loveradio.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.ReadBasePresenter;
import com.melsarix.social.project.loveradio.callback.LoveRadioPageCallback;
import com.melsarix.social.project.loveradio.card.SuncChainListItemCard;
import com.melsarix.social.project.loveradio.presenter2.SunChainListLoader;
import com.melsarix.social.project.loveradio.presenter2.SunChainListPresenter;
import com.melsarix.social.project.loveradio.view.LoveRadioSubmitView;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import java.util.List;

public class SunChainListPresenterImpl extends ReadBasePresenter implements LoveRadioTradeView, LoveRadioPageCallback {
    private LoveRadioSubmitView view;
    private SunChainListLoader presenter;
    private String type;
    private String uuid;

    /**
     * The view argument is kept by the base class and also here. The loader gets this object as
     * its callback, so its results come back into the methods below.
     */
    public SunChainListPresenterImpl(Context context, LoveRadioSubmitView presenter) {
        super(context, presenter);
        this.view = presenter;
        this.presenter = new SunChainListPresenter(context, this);
    }

    @Override
    public void onInitData(Bundle arguments, Bundle savedInstanceState) {
        super.onInitData(arguments, savedInstanceState);
        // Arguments win: saved state is read only when arguments is null, so a key missing from
        // non-null arguments is not filled in from saved state.
        if (arguments != null) {
            if (arguments.containsKey("uuid")) {
                this.uuid = arguments.getString("uuid");
            }
            if (arguments.containsKey("type")) {
                this.type = arguments.getString("type");
            }
        } else if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("uuid")) {
                this.uuid = savedInstanceState.getString("uuid");
            }
            if (savedInstanceState.containsKey("type")) {
                this.type = savedInstanceState.getString("type");
            }
        }
    }

    @Override
    public void onSuccess(List<BaseCard> list, String nextCursor) {
        // The whole list is replaced and nextCursor is not kept, so each success shows only the
        // latest batch.
        view.onDataReplaced(list);
        view.hideAnimation();
        view.hideLoading();
        view.stopRefresh();
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        // Empty or null values are not written, so after a restore the field stays null rather
        // than empty.
        if (!TextUtils.isEmpty(uuid)) {
            outState.putString("uuid", uuid);
        }
        if (!TextUtils.isEmpty(type)) {
            outState.putString("type", type);
        }
    }

    @Override
    public void onLoadFailed(String nextCursor) {
        // Retries the load with the stored uuid and type, passing nextCursor as the loader's
        // second argument, which the interface names action.
        presenter.loadList(uuid, nextCursor, type);
    }

    @Override
    public void onItemClick(int position) {
        BaseCard baseCard = view.getAdapter().getItem(position);
        if (baseCard instanceof SuncChainListItemCard) {
            SuncChainListItemCard card = (SuncChainListItemCard) baseCard;
            // Cards of other types, and project cards without a projectUuid, ignore the tap.
            if (TextUtils.isEmpty(card.projectUuid)) {
                return;
            }
            // projectUuid is appended as one path segment of the project detail URI, so "p1"
            // becomes its final segment.
            Uri uri = ApiUrls.Pages.projectDetail.buildUpon().appendPath(card.projectUuid).build();
            PageRouter.openUri(getContext(), uri);
        }
    }

    @Override
    public void onError(int errorCode, String errorDescription) {
        // codes 5 and 3 are shown by the view instead of a toast
        if (errorCode == 5 || errorCode == 3) {
            view.hideAnimation();
            view.submitComment();

        } else {
            // For all other codes the server's description is shown and only the refresh indicator
            // is stopped.
            ToastUtils.showCenteredShort(errorDescription);
            view.stopRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the loader after the base class cleanup.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public String getType() {
        return type;
    }

}
