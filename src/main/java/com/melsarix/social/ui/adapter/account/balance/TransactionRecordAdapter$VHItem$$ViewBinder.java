/*
 * Connects each view field of the transaction row holder to its view in the row layout, and
 * releases those references again. bind looks up each required view by id and casts it to the
 * field's type, and unbind sets the same five fields back to null.
 */
package com.melsarix.social.ui.adapter.account.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TransactionRecordAdapter$VHItem$$ViewBinder<T extends TransactionRecordAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the row, and the quoted field name appears
    // in that failure message.
    target.icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'icon'"), R.id.avatar, "field 'icon'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_title, "field 'title'"), R.id.tv_item_title, "field 'title'");
    target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_time, "field 'time'"), R.id.tv_item_time, "field 'time'");
    target.money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_money, "field 'money'"), R.id.tv_item_money, "field 'money'");
    target.status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_status, "field 'status'"), R.id.tv_item_status, "field 'status'");
  }

  @Override
  public void unbind(T target) {
    // Drops the holder's references to the row views so the holder keeps none after unbinding.
    target.icon = null;
    target.title = null;
    target.time = null;
    target.money = null;
    target.status = null;
  }
}
