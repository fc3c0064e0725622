/*
 * Presents the contribution ranking for one uuid and handles zan on its cards. The uuid comes from
 * saved state or launch extras; without one, no load is issued. Loads go through onLoadFailed to a
 * RankLoaderImpl, whose results come back as onLoaded or onLoadError. Clicks on contribution cards
 * send a zan through a ZanLoaderImpl, and onZan applies the returned bean to the card at that
 * position and refreshes it. Returning from the publish page triggers a reload.
 */
package com.melsarix.social.project.loveradio.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.ReadBasePresenter;
import com.melsarix.social.project.loveradio.bean.LoveRadioZanBean;
import com.melsarix.social.project.loveradio.callback.LoveRadioListCallback;
import com.melsarix.social.project.loveradio.callback.LoveRadioZanCallback;
import com.melsarix.social.project.loveradio.card.LoveRadioContributeHeadCard;
import com.melsarix.social.project.loveradio.card.LoveRadioListContributeCard;
import com.melsarix.social.project.loveradio.presenter2.RankLoader;
import com.melsarix.social.project.loveradio.presenter2.RankLoaderImpl;
import com.melsarix.social.project.loveradio.presenter2.ZanLoader;
import com.melsarix.social.project.loveradio.presenter2.ZanLoaderImpl;
import com.melsarix.social.project.loveradio.view.LoveRadioRankView;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import java.util.List;

public class LoveRadioContributePresenter extends ReadBasePresenter implements LoveRadioContributeView, LoveRadioListCallback, LoveRadioZanCallback {
    
    private LoveRadioRankView view;
    
    // 传入的UUID
    private String uuid;

    private RankLoader listModel;
    
    private ZanLoader zanModel;
    
    public LoveRadioContributePresenter(Context context, LoveRadioRankView view) {
        super(context, view);
        this.view = view;
        listModel = new RankLoaderImpl(context, this);
        zanModel = new ZanLoaderImpl(context,this);
    }
    
    @Override
    public void onInitData(Bundle savedInstanceState, Bundle bundleExtra) {
        // Saved state takes priority over the launch extras. When saved state exists but lacks the
        // key, the extras are not read and uuid keeps its current value.
        super.onInitData(savedInstanceState, bundleExtra);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("uuid")) {
                uuid = savedInstanceState.getString("uuid");
            }
        } else if (bundleExtra != null) {
            uuid = bundleExtra.getString("uuid");
        }
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        if (uuid == null)
            return;
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        // Stores uuid even when it is null, so a later restore finds the key and reads null back.
        outState.putString("uuid", uuid);
    }

    @Override
    public void onRestoreState(Bundle savedState) {
        super.onRestoreState(savedState);
    }

    @Override
    public void onLoadFailed(String loadingType) {
        // Every reload, including the refresh after publishing, asks the rank loader for this
        // uuid. With no uuid, the method stops after the superclass step.
        super.onLoadFailed(loadingType);
        if (uuid == null) {
            return;
        }
        listModel.loadRank(uuid, loadingType);
    }

    @Override
    public void onDestroy() {
        // Clears the view reference and releases both loaders.
        super.onDestroy();
        if (view != null) {
            view = null;
        }
        if (listModel != null) {
            listModel.onDestroy();
        }
        if (zanModel != null) {
            zanModel.onDestroy();
        }
    }

    @Override
    public void sendLoveRadio() {
        // Request code 121 is the one onResultReceived reloads on.
        PageRouter.openUriForResult(getContext(), Router.RouterUris.loveBroadcastPublishUri, 121);
    }

    @Override
    public void onZanError(String msg) {
        view.hideLoading();
        ToastUtils.showCenteredShort(msg);
    }

    @Override
    public void onLoadError(int code, String msg) {
        view.netError(code);
        view.stopRefresh();
    }

    @Override
    public void onLoaded(List<BaseCard> cards, String title) {
        view.hideAnimation();
        view.stopRefresh();
        view.onDataLoaded(cards, title);
    }

    @Override
    public void onZan(int position, LoveRadioZanBean bean) {
        view.hideLoading();
        BaseCard baseCard = view.getAdapter().getItem(position);
        if (baseCard == null)
            return;
        if (baseCard instanceof LoveRadioListContributeCard) {
            bean.setZan((LoveRadioListContributeCard) baseCard);
        } else if (baseCard instanceof LoveRadioContributeHeadCard) {
            bean.setZan((LoveRadioContributeHeadCard) baseCard);
        }
        view.refresh(position);
    }
    @Override
    public void onItemClicked(int position, CardAdapter adapter) {
        super.onItemClicked(position, adapter);

        // Only the two contribution card types send a like and show the loading indicator.
        BaseCard baseCard = adapter.getItem(position);
        if (baseCard == null) {
            return;
        }
        if (baseCard instanceof LoveRadioListContributeCard || baseCard instanceof LoveRadioContributeHeadCard) {
            view.showLoading();
        }
        if (baseCard instanceof LoveRadioListContributeCard) {
            zanModel.zan(position, ((LoveRadioListContributeCard) baseCard).loveId);
        } else if (baseCard instanceof LoveRadioContributeHeadCard) {
            zanModel.zan(position, ((LoveRadioContributeHeadCard) baseCard).loveId);
        }
    }
    @Override
    public void onResultReceived(int requestCode, Intent data, CardAdapter adapter) {
        super.onResultReceived(requestCode, data, adapter);
        // Results for any other request code are passed only to the superclass.
        switch (requestCode) {
            case 121:
                onLoadFailed("refresh");
                break;
            default:
        }
    }
}
