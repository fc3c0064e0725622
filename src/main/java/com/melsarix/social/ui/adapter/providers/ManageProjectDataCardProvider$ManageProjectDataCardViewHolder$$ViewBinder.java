/*
 * Looks up the data card's five views under source by id, casts each to TextView and stores it in
 * the holder during ButterKnife.bind. It fails outright if an id is missing or the view is another
 * type, and the quoted field names appear only in those errors. unbind nulls the same five fields,
 * after which the holder's views must not be used.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ManageProjectDataCardProvider$ManageProjectDataCardViewHolder$$ViewBinder<T extends ManageProjectDataCardProvider.ManageProjectDataCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_forward_count, "field 'tvForwardCount'");
    target.tvForwardCount = finder.castView(view, R.id.tv_forward_count, "field 'tvForwardCount'");
    view = finder.findRequiredView(source, R.id.tv_help_count, "field 'tvHelpCount'");
    target.tvHelpCount = finder.castView(view, R.id.tv_help_count, "field 'tvHelpCount'");
    view = finder.findRequiredView(source, R.id.tv_followed_count, "field 'tvFollowedCount'");
    target.tvFollowedCount = finder.castView(view, R.id.tv_followed_count, "field 'tvFollowedCount'");
    view = finder.findRequiredView(source, R.id.tv_left_day, "field 'tvLeftDay'");
    target.tvLeftDay = finder.castView(view, R.id.tv_left_day, "field 'tvLeftDay'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
  }

  @Override public void unbind(T target) {
    target.tvForwardCount = null;
    target.tvHelpCount = null;
    target.tvFollowedCount = null;
    target.tvLeftDay = null;
    target.tvTel = null;
  }
}
