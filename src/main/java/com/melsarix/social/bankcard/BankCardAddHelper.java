/*
 * Connects a screen to the bank-card add page and keeps the selectable card list that page's
 * result is added to. A click or openAddCard starts BankCardAddActivity for a result under this
 * helper's requestCode, from the fragment if one is set, else from the activity. The result comes
 * back through dispatch, which takes the "addBankCard" card from the returned Intent and appends
 * it to the adapter's list. setBankCards replaces that list. writeToParcel and readFromParcel save
 * and restore the selected position and then the list, so both must keep that order. After
 * release, openAddCard does nothing.
 */
package com.melsarix.social.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melsarix.social.bean.range.EventDispatcher;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.ui.activity.account.bankcard.BankCardAddActivity;
import com.melsarix.social.ui.adapter.account.bankcard.SelectableBankcardAdapter;
import com.melsarix.social.util.SequenceNumber;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Collection;

/**
 * Helper to manage selectable bankcard list
 * 可选择银行卡列表管理助手
 */
public class BankCardAddHelper implements View.OnClickListener, EventDispatcher {

    /**
     * Drawn fresh for each instance from SequenceNumber, so several helpers on one screen can
     * tell their results apart; getIds returns it and dispatch ignores any other id.
     */
    public final int requestCode;

    /**
     * Created once in the constructor and never replaced; its items list is the card data, and
     * addBankCard and setBankCards lock on that list.
     */
    protected final SelectableBankcardAdapter adapter;

    protected Activity activity;

    protected Fragment fragment;

    /**
     * With no target, setTarget must be called before openAddCard can launch anything.
     */
    public BankCardAddHelper() {
        this(null);
    }

    /**
     * The target may be a Fragment, an Activity or anything else; any other type, including null,
     * leaves both references unset.
     */
    public BankCardAddHelper(Object target) {
        setTarget(target);
        this.requestCode = SequenceNumber.nextRequestCode();
        adapter = new SelectableBankcardAdapter();
    }

    /**
     * 释放资源
     */
    public void release() {
        activity = null;
        fragment = null;
    }

    /**
     * 设置调用目标(Activity | Fragment)
     */
    public void setTarget(Object target) {
        // Fragment is checked first, and setTarget only assigns, so a later call with an Activity
        // leaves an earlier fragment in place, and openAddCard keeps using the fragment.
        if (target instanceof Fragment) {
            this.fragment = (Fragment) target;
        } else if (target instanceof Activity) {
            this.activity = (Activity) target;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is tracked only after the add page has been requested.
        openAddCard();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 跳转到添加银行卡页面
     */
    public void openAddCard() {
        // The fragment wins when both are set, so the result then arrives through the fragment's
        // onActivityResult rather than the activity's.
        if (fragment != null) {
            Intent intent = new Intent(fragment.getContext(), BankCardAddActivity.class);
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            Intent intent = new Intent(activity, BankCardAddActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 添加银行卡
     */
    public void addBankCard(BankCardBean card) {
        // Locks on the list so additions from dispatch and a replacement by setBankCards don't
        // interleave.
        synchronized (adapter.cards) {
            adapter.cards.add(card);
            adapter.notifyItemInserted(adapter.cards.size() - 1);
        }
    }

    /**
     * set all bankcards
     */
    public void setBankCards(Collection<BankCardBean> data) {
        synchronized (adapter.cards) {
            adapter.cards.clear();
            // The list is cleared before the new data is added, so the result is exactly the given
            // collection, in its iteration order.
            adapter.cards.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The selection is kept by the adapter, so it is saved and restored only through writeToParcel
     * and readFromParcel.
     */
    public BankCardBean getSelectedCard() {
        return adapter.getSelectedItem();
    }

    public SelectableBankcardAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int[] getIds() {
        return new int[]{requestCode};
    }

    @Override
    public void dispatch(int id, Object... args) {
        // Results for other request codes return at once, so several dispatchers can receive the
        // same event safely.
        if (id != requestCode) {
            return;
        }

        // 解析添加的银行卡
        Intent data = null;
        // Takes the first Intent among args and skips any other argument type; with no Intent,
        // nothing is added.
        for (Object object : args) {
            if (object instanceof Intent) {
                data = (Intent) object;
                break;
            }
        }

        if (data != null) {
            // A result without an "addBankCard" card adds nothing.
            BankCardBean stack = data.getExtras().getParcelable("addBankCard");
            if (stack != null) {
                addBankCard(stack);
            }
        }
    }

    /**
     * 恢复状态
     * @param source 包含状态的序列化数据
     */
    public void readFromParcel(Parcel source) {
        // 从 Parcel 中读取数据
        adapter.setSelectedPosition(source.readInt());
        // Read after the int, matching writeToParcel; readTypedList overwrites the existing list
        // entries so that they match the saved count.
        source.readTypedList(adapter.cards, BankCardBean.CREATOR);
        adapter.notifyDataSetChanged();
    }

    /**
     * 保存状态
     * @param target 目标 Parcel
     * @param flags 保存常量(Parcelable 的)
     */
    public void writeToParcel(Parcel target, int flags) {
        // Position first, list second; readFromParcel reads them in the same order.
        target.writeInt(adapter.getSelectedPosition());
        target.writeTypedList(adapter.cards);
    }
}
