/*
 * Assigns the fragment's toolbar, search bar and list fields from the inflated view and clears
 * them again on unbind.
 */
package com.melsarix.social.home.fragment.searcher;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SearchBar;

public class commonwealProjectSearcherFragment_ViewBinding<T extends commonwealProjectSearcherFragment> implements Unbinder {
  protected T target;

  public commonwealProjectSearcherFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is dropped after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.searchBar = null;
    target.recyclerView = null;

    this.target = null;
  }
}
