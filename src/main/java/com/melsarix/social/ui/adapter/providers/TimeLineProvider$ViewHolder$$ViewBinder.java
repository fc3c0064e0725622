/*
 * Connects the @Bind fields of TimeLineProvider.ViewHolder to views in the inflated row, and
 * releases them again. bind looks up each id under source with findRequiredView, which fails with
 * the quoted field description when the id is absent, then casts the view to the field type.
 * topLine and bottomLine are plain Views, so they need no cast. unbind nulls every field so the
 * holder no longer references the views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TimeLineProvider$ViewHolder$$ViewBinder<T extends TimeLineProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is independent. A new @Bind field needs its own find-and-assign pair here and a
    // matching null in unbind.
    view = finder.findRequiredView(source, R.id.top_space, "field 'topSpace'");
    target.topSpace = finder.castView(view, R.id.top_space, "field 'topSpace'");
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.iv_time_line_point, "field 'ivTimeLinePoint'");
    target.ivTimeLinePoint = finder.castView(view, R.id.iv_time_line_point, "field 'ivTimeLinePoint'");
    view = finder.findRequiredView(source, R.id.iv_time_line_current_point, "field 'ivTimeLineCurrentPoint'");
    target.ivTimeLineCurrentPoint = finder.castView(view, R.id.iv_time_line_current_point, "field 'ivTimeLineCurrentPoint'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.bottomSpace, "field 'bottomSpace'");
    target.bottomSpace = finder.castView(view, R.id.bottomSpace, "field 'bottomSpace'");
  }

  @Override public void unbind(T target) {
    target.topSpace = null;
    target.topLine = null;
    target.bottomLine = null;
    target.ivTimeLinePoint = null;
    target.ivTimeLineCurrentPoint = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.btn = null;
    target.bottomSpace = null;
  }
}
