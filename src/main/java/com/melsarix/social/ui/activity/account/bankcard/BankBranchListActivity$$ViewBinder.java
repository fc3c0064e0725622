/*
 * Assigns the recycler view and search field of BankBranchListActivity from its layout by id, and
 * nulls both on unbind.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melsarix.social.R;

public class BankBranchListActivity$$ViewBinder<T extends BankBranchListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field label when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_search_text, "field 'etSearchText'");
    target.etSearchText = finder.castView(view, R.id.et_search_text, "field 'etSearchText'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.etSearchText = null;
  }
}
