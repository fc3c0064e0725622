/*
 * Binds the eight views of the group-on form to the activity's fields, and unbind sets them back
 * to null. findRequiredView looks each view up by its layout ID and fails with the given field
 * description when the layout has no such view. castView then fits the view to the field's
 * declared type. So renaming an ID or changing a view's class in the layout breaks binding here
 * rather than later. After unbind, any code that still touches these fields, such as a late
 * presenter callback, will hit null references, so callbacks should stop before views are unbound.
 */
package com.melsarix.social.ui.activity.publish.groupon;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PublishGroupOnActivity$$ViewBinder<T extends PublishGroupOnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View findRequiredView;
    // The order of lookups does not matter; each view is resolved independently from the same
    // source.
    findRequiredView = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(findRequiredView, R.id.toolbar, "field 'toolbar'");
    findRequiredView = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(findRequiredView, R.id.v_upload_image, "field 'uploadImageView'");
    findRequiredView = finder.findRequiredView(source, R.id.recycler_view_group, "field 'recyclerViewGroup'");
    target.recyclerViewGroup = finder.castView(findRequiredView, R.id.recycler_view_group, "field 'recyclerViewGroup'");
    findRequiredView = finder.findRequiredView(source, R.id.et_title, "field 'title'");
    target.title = finder.castView(findRequiredView, R.id.et_title, "field 'title'");
    findRequiredView = finder.findRequiredView(source, R.id.et_description, "field 'description'");
    target.description = finder.castView(findRequiredView, R.id.et_description, "field 'description'");
    findRequiredView = finder.findRequiredView(source, R.id.et_places, "field 'places'");
    target.places = finder.castView(findRequiredView, R.id.et_places, "field 'places'");
    findRequiredView = finder.findRequiredView(source, R.id.et_single_price, "field 'singlePrice'");
    target.singlePrice = finder.castView(findRequiredView, R.id.et_single_price, "field 'singlePrice'");
    findRequiredView = finder.findRequiredView(source, R.id.et_groupon_price, "field 'grouponPrice'");
    target.grouponPrice = finder.castView(findRequiredView, R.id.et_groupon_price, "field 'grouponPrice'");
  }

  /**
   * Must clear every field bound above; a field left out would keep a reference to a view after
   * its layout is gone.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.uploadImageView = null;
    target.recyclerViewGroup = null;
    target.title = null;
    target.description = null;
    target.places = null;
    target.singlePrice = null;
    target.grouponPrice = null;
  }
}
