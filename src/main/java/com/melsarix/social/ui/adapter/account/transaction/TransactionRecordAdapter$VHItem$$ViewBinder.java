/*
 * Binds the five view fields of TransactionRecordAdapter.VHItem for ButterKnife. bind looks up
 * each id inside the record row and casts it to the field type, and unbind clears those fields
 * again.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TransactionRecordAdapter$VHItem$$ViewBinder<T extends TransactionRecordAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named icon is bound to the avatar id. The quoted text names the field in the error
    // raised when that id is missing.
    view = finder.findRequiredView(source, R.id.avatar, "field 'icon'");
    target.icon = finder.castView(view, R.id.avatar, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_item_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_item_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_item_money, "field 'money'");
    target.money = finder.castView(view, R.id.tv_item_money, "field 'money'");
    view = finder.findRequiredView(source, R.id.tv_item_status, "field 'status'");
    target.status = finder.castView(view, R.id.tv_item_status, "field 'status'");
  }

  @Override public void unbind(T target) {
    // Only the references are cleared. The holder's own click listener, set in its constructor,
    // stays on itemView.
    target.icon = null;
    target.title = null;
    target.time = null;
    target.money = null;
    target.status = null;
  }
}
