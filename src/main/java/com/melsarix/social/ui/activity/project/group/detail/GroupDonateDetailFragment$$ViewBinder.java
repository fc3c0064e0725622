/*
 * Extends the base binder: super.bind first fills the toolbar and bottom bar. Then the list and
 * the share, create and support text views are looked up by id and cast to their field types.
 * unbind clears the base fields and these four, so the layout must contain all six ids.
 */
package com.melsarix.social.ui.activity.project.group.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class GroupDonateDetailFragment$$ViewBinder<T extends GroupDonateDetailFragment> extends DetailBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the inherited fields are set before the subclass ones.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.share, "field 'txtShare'");
    target.txtShare = finder.castView(view, R.id.share, "field 'txtShare'");
    view = finder.findRequiredView(source, R.id.create, "field 'txtCreate'");
    target.txtCreate = finder.castView(view, R.id.create, "field 'txtCreate'");
    view = finder.findRequiredView(source, R.id.support, "field 'txtSupport'");
    target.txtSupport = finder.castView(view, R.id.support, "field 'txtSupport'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.list = null;
    target.txtShare = null;
    target.txtCreate = null;
    target.txtSupport = null;
  }
}
