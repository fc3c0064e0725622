/*
 * Binds and releases the view fields of ProjectDetailSaleHeaderAdapter.VHHeader. bind looks up
 * each child of the header row by its R.id under source and stores it on target. unbind nulls the
 * same eleven fields so the holder no longer holds the views. VHHeader's constructor reaches bind
 * through ButterKnife.bind, so every field is set before onBindViewHolder reads it.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.widget.lvmaomao.progress.SimpleProgressBar;

public class ProjectDetailSaleHeaderAdapter$VHHeader$$ViewBinder<T extends ProjectDetailSaleHeaderAdapter.VHHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. If an id is absent from the layout,
    // findRequiredView fails with the quoted field description in its message, so binding stops at
    // that field.
    View view;
    view = finder.findRequiredView(source, R.id.ll_avatar, "field 'vAvatar'");
    // vAvatar is declared as a plain View, so it is assigned without castView. The remaining
    // fields go through castView, which checks the found view against the field's declared type.
    target.vAvatar = view;
    view = finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'");
    target.cvAvatar = finder.castView(view, R.id.cv_avatar, "field 'cvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.simpleProgress, "field 'simpleProgress'");
    target.simpleProgress = finder.castView(view, R.id.simpleProgress, "field 'simpleProgress'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    view = finder.findRequiredView(source, R.id.tv_backed_count, "field 'tvBackedCount'");
    target.tvBackedCount = finder.castView(view, R.id.tv_backed_count, "field 'tvBackedCount'");
    view = finder.findRequiredView(source, R.id.tv_rate_avg, "field 'tvRateAvg'");
    target.tvRateAvg = finder.castView(view, R.id.tv_rate_avg, "field 'tvRateAvg'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields that bind set, so the inflated views can be released while the holder
    // object lives on.
    target.vAvatar = null;
    target.cvAvatar = null;
    target.tvName = null;
    target.tvContact = null;
    target.tvState = null;
    target.tvTitle = null;
    target.simpleProgress = null;
    target.tvTotalAmount = null;
    target.tvCurrentAmount = null;
    target.tvBackedCount = null;
    target.tvRateAvg = null;
  }
}
