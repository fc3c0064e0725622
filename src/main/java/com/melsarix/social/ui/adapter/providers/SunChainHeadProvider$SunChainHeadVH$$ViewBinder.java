/*
 * Fills the uuid, amount and lovePoint fields of SunChainHeadVH: bind looks up each id in the
 * source view and casts it to TextView, failing with the field name when a view is missing. unbind
 * nulls all three so the holder drops its view references.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SunChainHeadProvider$SunChainHeadVH$$ViewBinder<T extends SunChainHeadProvider.SunChainHeadVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.uuid, "field 'uuid'");
    target.uuid = (TextView) finder.castView(view, R.id.uuid, "field 'uuid'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = (TextView) finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.love_point, "field 'lovePoint'");
    target.lovePoint = (TextView) finder.castView(view, R.id.love_point, "field 'lovePoint'");
  }

  @Override public void unbind(T target) {
    target.uuid = null;
    target.amount = null;
    target.lovePoint = null;
  }
}
