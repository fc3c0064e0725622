/*
 * Keeps the state of a bank-card verification entry in the project editor and carries it through a
 * Parcel. The Parcel constructor restores the divider flag, the chosen card and the selector's
 * state. It then registers with EventBus so that card-list events reach the selector, and
 * onDestory undoes that registration. fillParams attaches the selector to the host, and release
 * copies the selector's current choice into bankcard. getValues and dispatch hand their work
 * straight to the selector.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.verify;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.account.bankcard.BankCardListBean;
import com.melsarix.social.bankcard.BankCardSelector;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

public class VerifyBankcardModel extends ProjectEditorBaseModel<VerifyBankcardViewHolder> {

    protected BankCardSelector bankcardHelper;
    protected int dividerVisibility;
    public BankCardBean bankcard;

    /**
     * Reads must follow the exact order used in writeToParcel, or the fields pick up each other's
     * bytes.
     */
    protected VerifyBankcardModel(Parcel in) {
        super(in);
        dividerVisibility = in.readInt();
        bankcard = in.readParcelable(BankCardBean.class.getClassLoader());
        bankcardHelper = new BankCardSelector();
        bankcardHelper.readState(in);
        // Registration happens here, so each restored instance needs onDestory to unregister it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        bankcardHelper.attach(params.get("HOST"));
    }

    @Override
    public int[] getValues() {
        return bankcardHelper.getValues();
    }

    @Override
    public void release() {
        // While detached, the selector is not consulted and the card restored from the Parcel
        // stays.
        if (isAttached()) {
            bankcard = bankcardHelper.getSelectedCard();
        }
    }

    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
        bankcardHelper.onDestory();
    }

    // EventBus callback delivering the refreshed list of bank cards
    public void onEventMainThread(BankCardListBean bankCardListBean) {
        List<BankCardBean> cards = bankCardListBean.cards;
        // A null list leaves the selector's cards as they were.
        if (cards != null) {
            bankcardHelper.setCards(cards);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(dividerVisibility);
        dest.writeParcelable(bankcard, flags);
        bankcardHelper.writeState(dest, flags);
    }

    @Override
    public void dispatch(int requestCode, Object... params) {
        bankcardHelper.dispatch(requestCode, params);
    }

    public static final Parcelable.Creator<VerifyBankcardModel> CREATOR = new Parcelable.Creator<VerifyBankcardModel>() {
        @Override
        public VerifyBankcardModel createFromParcel(Parcel source) {
            return new VerifyBankcardModel(source);
        }

        @Override
        public VerifyBankcardModel[] newArray(int size) {
            return new VerifyBankcardModel[size];
        }
    };
}
