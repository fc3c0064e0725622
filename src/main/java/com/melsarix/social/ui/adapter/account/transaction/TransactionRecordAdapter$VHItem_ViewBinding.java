/*
 * Binds the five views of a transaction record row (avatar image, title, time, money and status
 * text) to the holder's fields, and unbind clears them again. A second unbind throws because
 * target is already null.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class TransactionRecordAdapter$VHItem_ViewBinding<T extends TransactionRecordAdapter.VHItem>
        implements Unbinder {
    protected T target;

    public TransactionRecordAdapter$VHItem_ViewBinding(T target, View source) {
        this.target = target;

        // The view with id avatar goes into the field named icon. Each lookup throws if its id is
        // missing or the view has the wrong type.
        target.icon = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'time'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.tv_item_money, "field 'money'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.tv_item_status, "field 'status'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.icon = null;
        target.title = null;
        target.time = null;
        target.money = null;
        target.status = null;

        this.target = null;
    }
}
