/*
 * Connects BaseInsuranceDetailActivity's views and clicks for ButterKnife. bind looks up each
 * required view in the source and casts it into the target's public fields. It wires the confirm
 * and rl_user_service clicks to confirm() and onClick() through DebouncingOnClickListener. The
 * description strings name the field and method that would be reported if a view is missing.
 * unbind clears the four view fields again.
 */
package com.melsarix.social.insurance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.qsc.SpanTextView;

public class BaseInsuranceDetailActivity$$ViewBinder<T extends BaseInsuranceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view, so the listener goes on the same view that was just cast
    // into its field.
    View view;
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'confirm'");
    target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    target.mLeukemiaDetailRecyclerView = finder.castView(finder.findRequiredView(source, R.id.leukemia_detail_recycler_view, "field 'mLeukemiaDetailRecyclerView'"), R.id.leukemia_detail_recycler_view, "field 'mLeukemiaDetailRecyclerView'");
    target.mTotal = finder.castView(finder.findRequiredView(source, R.id.total, "field 'mTotal'"), R.id.total, "field 'mTotal'");
    view = finder.findRequiredView(source, R.id.rl_user_service, "field 'rlUserService' and method 'onClick'");
    target.rlUserService = finder.castView(view, R.id.rl_user_service, "field 'rlUserService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views.
    target.mConfirm = null;
    target.mLeukemiaDetailRecyclerView = null;
    target.mTotal = null;
    target.rlUserService = null;
  }
}
