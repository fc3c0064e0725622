/*
 * Binds the purchase screen's avatar grid, end-time text and price text to the activity's fields,
 * and unbind clears them. The unqualified R imported here is the library widget module's, so
 * recycler_view is resolved from that module. The two text views are fully qualified to the app
 * module's R. Each lookup fails if its ID is missing from the inflated layout.
 */
package com.melsarix.social.ui.activity.publish.groupon;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.library.widget.R;

public class PublishGroupOnBuyActivity$$ViewBinder<T extends PublishGroupOnBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View findRequiredView;
    findRequiredView = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(findRequiredView, R.id.recycler_view, "field 'recyclerView'");
    findRequiredView = finder.findRequiredView(source, com.melsarix.social.R.id.tv_end_time, "field 'endTime'");
    target.endTime = finder.castView(findRequiredView, com.melsarix.social.R.id.tv_end_time, "field 'endTime'");
    findRequiredView = finder.findRequiredView(source, com.melsarix.social.R.id.tv_single_price, "field 'singlePrice'");
    target.singlePrice = finder.castView(findRequiredView, com.melsarix.social.R.id.tv_single_price, "field 'singlePrice'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.endTime = null;
    target.singlePrice = null;
  }
}
