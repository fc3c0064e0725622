/*
 * Assigns VerifyAllVH.recyclerView by id from the item layout, failing when the view is missing,
 * and clears it on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveVerifyAllProvider$VerifyAllVH$$ViewBinder<T extends ProjectDetailLoveVerifyAllProvider.VerifyAllVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
