/*
 * Runs a contribution ranking list for one uuid. The uuid comes from saved state or launch
 * parameters. onError asks the presenter2 ContributePresenter model to load the ranking, and
 * onSuccess or onFail update the LoveRadioRankView. Tapping a contribution or head card sends a
 * praise request through ZanPresenter. onZanSuccess then writes the praise result onto the card at
 * that position and refreshes that row. onSave keeps the uuid across recreation.
 */
package com.melsarix.social.project.loveradio.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.ReadBasePresenter;
import com.melsarix.social.project.loveradio.callback.LoveRadioListCallback;
import com.melsarix.social.project.loveradio.callback.LoveRadioZanCallback;
import com.melsarix.social.project.loveradio.bean.LoveRadioZanBean;
import com.melsarix.social.project.loveradio.card.LoveRadioContributeHeadCard;
import com.melsarix.social.project.loveradio.card.LoveRadioListContributeCard;
import com.melsarix.social.project.loveradio.view.LoveRadioRankView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.ToastUtil;

import java.util.List;

public class ContributePresenter extends ReadBasePresenter implements LoveRadioListCallback, LoveRadioZanCallback, LoveRadioSubView {

    /**
     * Key for the ranking; while it is null, loads are skipped.
     */
    private String uuid;
    private LoveRadioRankView view;
    /**
     * Fully qualified because it shares this class's simple name.
     */
    private com.melsarix.social.project.loveradio.presenter2.ContributePresenter model;
    /**
     * Sends praise requests; results come back through onZanSuccess or onZanFail along with the
     * position passed in.
     */
    private com.melsarix.social.project.loveradio.presenter2.ZanPresenter zanModel;

    public ContributePresenter(Context context, LoveRadioRankView view) {
        super(context, view);
        this.view = view;
        this.model = new com.melsarix.social.project.loveradio.presenter2.ContributePresenterImpl(context, this);
        this.zanModel = new com.melsarix.social.project.loveradio.presenter2.ZanPresenterImpl(context, this);
    }

    @Override
    public void init(Bundle savedInstanceState, Bundle parameters) {
        super.init(savedInstanceState, parameters);
        // Saved state takes priority. If saved state exists but has no uuid key, parameters are
        // not read and uuid stays null.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("uuid")) {
                uuid = savedInstanceState.getString("uuid");
            }
        } else if (parameters != null) {
            uuid = parameters.getString("uuid");
        }
    }

    @Override
    public void onSave(Bundle bundle) {
        super.onSave(bundle);
        // A null uuid is still written, so a later init finds the key and reads back null.
        bundle.putString("uuid", uuid);
    }

    @Override
    public void onRestore(Bundle bundle) {
        super.onRestore(bundle);
    }

    @Override
    public void onError(String s) {
        super.onError(s);
        // Without a uuid there is nothing to load, so reload requests do nothing.
        if (uuid == null) {
            return;
        }
        // s is a tag passed to the model and returned with the cards in onSuccess.
        model.loadRank(uuid, s);
    }

    @Override
    public void release() {
        super.release();
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model.release();
        }
        if (zanModel != null) {
            zanModel.release();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        if (uuid == null) {
            return;
        }
    }

    @Override
    public void onFail(int tipId, String error) {
        // Stops the refresh; cards already shown are kept.
        view.showMessageRes(tipId);
        view.stopRefresh();
    }

    @Override
    public void onSuccess(List<BaseCard> cards, String s) {
        view.hideLoading();
        view.stopRefresh();
        view.loadCards(cards,s);
    }

    @Override
    public void onZanFail(String error) {
        view.showNetworkError();
        ToastUtil.showShort(error);
    }

    @Override
    public void onZanSuccess(int position, LoveRadioZanBean bean) {
        view.hideLoading();
        // position is the one sent with praise in onItemClick, so it must still point at the same
        // card; if that item is null, nothing is updated.
        CardAdapter adapter = view.getAdapter();
        BaseCard card = adapter.getItem(position);
        if (card == null) {
            return;
        }
        if (card instanceof LoveRadioListContributeCard) {
            // setZan writes the praise result onto whichever of the two card types sits there.
            // Other card types are not changed, but the row is still refreshed.
            bean.setZan((LoveRadioListContributeCard) card);
        } else if (card instanceof LoveRadioContributeHeadCard) {
            bean.setZan((LoveRadioContributeHeadCard) card);
        }
        view.refreshItem(position);
    }

    @Override
    public void onItemClick(int position, CardAdapter adapter) {
        super.onItemClick(position, adapter);

        BaseCard card = adapter.getItem(position);
        if (card == null) {
            return;
        }
        // Only the two card types that send a praise request show the loading indicator.
        if (card instanceof LoveRadioListContributeCard || card instanceof LoveRadioContributeHeadCard) {
            view.showLoading();
        }
        if (card instanceof LoveRadioListContributeCard) {
            LoveRadioListContributeCard contributeCard = (LoveRadioListContributeCard) card;
            // Only these two card types carry a loveId to praise; position travels with the
            // request so the result can find its row.
            zanModel.praise(position, contributeCard.loveId);
        } else if (card instanceof LoveRadioContributeHeadCard) {
            LoveRadioContributeHeadCard contributeCard = (LoveRadioContributeHeadCard) card;
            zanModel.praise(position, contributeCard.loveId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data, CardAdapter adapter) {
        super.onActivityResult(requestCode, data, adapter);
        switch (requestCode) {
            // Request code 121 reloads the ranking with the refresh tag; all other codes are
            // ignored.
            case 121: {
                onError("refresh");
                break;
            }
            default:
                break;
        }
    }
}
