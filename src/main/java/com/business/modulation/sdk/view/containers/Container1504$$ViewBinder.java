/*
 * Binds the single RecyclerView of a Container1504 for ButterKnife and clears it on unbind. A
 * layout without the rv id fails at bind time with the quoted field description.
 */
package com.business.modulation.sdk.view.containers;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class Container1504$$ViewBinder<T extends Container1504> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override public void unbind(T target) {
    target.rv = null;
  }
}
