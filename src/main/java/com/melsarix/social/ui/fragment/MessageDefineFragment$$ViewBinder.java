/*
 * Sets the fragment's conversation list and toolbar fields from views found in its layout, and
 * clears them on unbind.
 */
package com.melsarix.social.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.library.widget.R;

public class MessageDefineFragment$$ViewBinder<T extends MessageDefineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list id comes from the library widget R class, while the toolbar id on the next lookup
    // comes from the app's own R class.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'rvConversation'");
    target.rvConversation = finder.castView(view, R.id.recycler_view, "field 'rvConversation'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, com.melsarix.social.R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Releases both view references when the fragment is unbound.
   */
  @Override public void unbind(T target) {
    target.rvConversation = null;
    target.toolbar = null;
  }
}
