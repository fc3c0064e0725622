/*
 * Binds FoodInsuranceDetailActivity's recycler view and join label, and routes taps on the label
 * to join(). The recycler_view id comes from the widget library's R and tv_join from the app's R,
 * matching the ids in the activity's annotations.
 */
package com.melsarix.social.foodInsurance.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.library.widget.R;

public class FoodInsuranceDetailActivity$$ViewBinder<T extends com.melsarix.social.foodInsurance.detail.FoodInsuranceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRv'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_join, "field 'mTvJoin' and method 'join'");
    target.mTvJoin = (TextView) finder.castView(view, com.melsarix.social.R.id.tv_join, "field 'mTvJoin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.join();
        }
      });
  }

  /**
   * Clears both view references so the activity stops holding the views once unbound.
   */
  @Override public void unbind(T target) {
    target.mRv = null;
    target.mTvJoin = null;
  }
}
