/*
 * Hosts the bank-card section of a form by forwarding dispatch calls and value queries to
 * bankcardPresenter and passing incoming card lists to it. BankcardViewHolder_ViewBinding fills
 * the three view fields.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bankcard.BankCardSelector;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.account.bankcard.BankCardListBean;

import java.util.List;

public class BankcardViewHolder extends BaseViewHolder2<Object> {

    /**
     * Every dispatch and getValues call goes through this field, so it must be set before either
     * is used.
     */
    BankCardSelector bankcardPresenter;

    @BindView(com.huawei.ads.R.id.title)
    TextView txtTitle;
    @BindView(R.id.add)
    View btnAdd;
    @BindView(R.id.bankcards)
    RecyclerView bankcardsContainer;

    @Override
    public void dispatch(int id, Object... args) {
        bankcardPresenter.dispatch(id, args);
    }

    @Override
    public int[] getValues() {
        return bankcardPresenter.getValues();
    }

    public void onEventMainThread(BankCardListBean e) {
        List<BankCardBean> data = e.cards;
        // A null cards list is ignored, and the presenter keeps its previous cards.
        if (data != null) {
            bankcardPresenter.setCards(data);
        }
    }
}
