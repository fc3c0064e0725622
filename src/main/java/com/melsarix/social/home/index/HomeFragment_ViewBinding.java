/*
 * Binds HomeFragment's two list views from its root view: mSwipeTarget by a numeric id and
 * muneCard by R.id.mune_card, each required and cast to HomeRecyclerView. unbind nulls both fields
 * and the target, so a second call throws IllegalStateException.
 */
package com.melsarix.social.home.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.home.HomeRecyclerView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, 2131297844, "field 'mSwipeTarget'", HomeRecyclerView.class);
    target.muneCard = Utils.findRequiredViewAsType(source, R.id.mune_card, "field 'muneCard'", HomeRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means an earlier unbind already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeTarget = null;
    target.muneCard = null;

    this.target = null;
  }
}
