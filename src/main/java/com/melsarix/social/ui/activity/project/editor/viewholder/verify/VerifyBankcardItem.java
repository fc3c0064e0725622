/*
 * Holds the state of the bank card row and survives parceling. The bank card helper owns the card
 * list and the selection. When rebuilt from a parcel the item registers on the default EventBus
 * and feeds arriving card lists into the helper. fillParams gives the helper its host, getIds and
 * dispatch route request codes to it, and recycle copies the chosen card into bankcard. destroy
 * unregisters from the bus and releases the helper.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.verify;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.account.bankcard.BankCardListBean;
import com.melsarix.social.bankcard.BankCardAddHelper;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class VerifyBankcardItem extends EditorItem<VerifyBankcardViewHolder> {

    public static final Parcelable.Creator<VerifyBankcardItem> CREATOR = new Parcelable.Creator<VerifyBankcardItem>() {
        @Override
        public VerifyBankcardItem createFromParcel(Parcel source) {
            return new VerifyBankcardItem(source);
        }

        @Override
        public VerifyBankcardItem[] newArray(int size) {
            return new VerifyBankcardItem[size];
        }
    };

    /**
     * Created in the parcel constructor, the only constructor shown, so every instance has one.
     */
    protected BankCardAddHelper bankcardPresenter;
    protected int dividerVisibility;

    public BankCardBean bankcard;

    @Override
    public void recycle() {
        // The helper's selection is read only while the item is attached; otherwise the last saved
        // card is kept.
        if (isAttached()) {
            bankcard = bankcardPresenter.getSelectedCard();
        }
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        // The host object is passed on as stored under "HOST", without a type check.
        bankcardPresenter.setTarget(params.get("HOST"));
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        bankcardPresenter.release();
    }

    protected VerifyBankcardItem(Parcel in) {
        super(in);
        // Read order must match writeToParcel: base fields, divider visibility, card, then the
        // helper's own data.
        this.dividerVisibility = in.readInt();
        this.bankcard = in.readParcelable(BankCardBean.class.getClassLoader());
        this.bankcardPresenter = new BankCardAddHelper();
        bankcardPresenter.readFromParcel(in);
        // Pairs with the unregister in destroy; without it onEventMainThread would never receive
        // card lists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.dividerVisibility);
        dest.writeParcelable(bankcard, flags);
        bankcardPresenter.writeToParcel(dest, flags);
    }

    public void onEventMainThread(BankCardListBean data) {
        // A list whose cards are null is ignored, leaving the helper's current cards in place.
        if (data.cards != null) {
            bankcardPresenter.setBankCards(data.cards);
        }
    }

    @Override
    public int[] getIds() {
        return bankcardPresenter.getIds();
    }

    @Override
    public void dispatch(int requestCode, Object... args) {
        bankcardPresenter.dispatch(requestCode, args);
    }

}
