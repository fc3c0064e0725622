/*
 * Fills and clears the holder's four tile fields. bind looks up each id in the source view and
 * stores it, and unbind sets the fields back to null so the holder stops pointing at those views.
 * bind must run before the holder uses lay1 to lay4.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class AppHomeIllProvider2$AppHomeIllVH$$ViewBinder<T extends AppHomeIllProvider2.AppHomeIllVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing, and the string names the field in that error.
    target.lay1 = (View) finder.findRequiredView(source, R.id.layItem1, "field 'lay1'");
    target.lay2 = (View) finder.findRequiredView(source, R.id.layItem2, "field 'lay2'");
    target.lay3 = (View) finder.findRequiredView(source, R.id.layItem3, "field 'lay3'");
    target.lay4 = (View) finder.findRequiredView(source, R.id.layItem4, "field 'lay4'");
  }

  @Override
  public void unbind(T target) {
    target.lay1 = null;
    target.lay2 = null;
    target.lay3 = null;
    target.lay4 = null;
  }
}
