/*
 * Keeps a selectable list of bank cards in its adapter and opens the add-card screen from
 * whichever fragment or activity is attached, tagging the launch with its own request code. The
 * host routes activity results to dispatch, which appends the card returned under "addBankCard".
 * writeState and readState carry the selected position and the card list through a Parcel and must
 * keep the same order.
 */
package com.melsarix.social.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.support.ValueDispatcher;
import com.melsarix.social.ui.activity.account.bankcard.BankCardAddActivity;
import com.melsarix.social.ui.adapter.account.bankcard.SelectableBankcardAdapter;
import com.melsarix.social.util.SequenceNumber;

import java.util.Collection;

public class BankCardSelector implements ValueDispatcher, View.OnClickListener {

    protected final SelectableBankcardAdapter adapter;
    protected Fragment fragment;
    protected Activity activity;
    public final int requestCode;

    public BankCardSelector() {
        this(null);
    }

    /**
     * A null or unrecognised target leaves both hosts null until attach is called; requestCode
     * comes from a shared counter so each selector can tell its own results apart.
     */
    public BankCardSelector(Object target) {
        attach(target);
        this.requestCode = SequenceNumber.nextRequestCode();
        this.adapter = new SelectableBankcardAdapter();
    }

    public void setCards(Collection<BankCardBean> cards) {
        // Locking on the list serialises this replacement with addCard; the whole list changes, so
        // one full refresh is sent.
        synchronized (adapter.cards) {
            adapter.cards.clear();
            adapter.cards.addAll(cards);
            adapter.notifyDataSetChanged();
        }
    }

    public void addCard(BankCardBean card) {
        synchronized (adapter.cards) {
            adapter.cards.add(card);
            // The new card is always last: with 3 cards before the add, size is 4 and index 3 is
            // reported as inserted.
            adapter.notifyItemInserted(adapter.cards.size() - 1);
        }
    }

    public BankCardBean getSelectedCard() {
        return adapter.getSelectedItem();
    }

    /**
     * Reads the int first and then the list, mirroring writeState; the list is read straight into
     * adapter.cards.
     */
    public void readState(Parcel in) {
        adapter.setSelectedPosition(in.readInt());
        in.readTypedList(adapter.cards, BankCardBean.CREATOR);
        adapter.notifyDataSetChanged();
    }

    public void writeState(Parcel dest, int flags) {
        dest.writeInt(adapter.getSelectedPosition());
        dest.writeTypedList(adapter.cards);
    }

    public SelectableBankcardAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only the field matching the target's type is set and the other is left as it was; if both
     * end up set, openAddCard uses the fragment.
     */
    public void attach(Object target) {
        if (target instanceof Fragment) {
            this.fragment = (Fragment) target;
        } else if (target instanceof Activity) {
            this.activity = (Activity) target;
        }
    }

    @Override
    public int[] getValues() {
        return new int[]{requestCode};
    }

    @Override
    public void dispatch(int requestCode, Object... args) {
        // Results with any other request code belong to another dispatcher; only the first Intent
        // in args is read.
        if (requestCode != this.requestCode) {
            return;
        }

        Intent intent = null;

        for (Object arg : args) {
            if (arg instanceof Intent) {
                intent = (Intent) arg;
                break;
            }
        }

        if (intent != null) {
            Bundle bundle = intent.getExtras();
            BankCardBean bankCard = bundle.getParcelable("addBankCard");
            if (bankCard != null) {
                addCard(bankCard);
            }
        }
    }

    public void openAddCard() {
        if (fragment != null) {
            Intent intent = new Intent(fragment.getContext(), BankCardAddActivity.class);
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            Intent intent = new Intent(activity, BankCardAddActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onClick(View v) {
        openAddCard();
    }

    public void onDestory() {
        activity = null;
        fragment = null;
    }
}
