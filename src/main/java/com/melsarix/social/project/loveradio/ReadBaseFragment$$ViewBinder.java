/*
 * Binds the fragment's toolbar and list fields from the root view and nulls them on unbind. Unlike
 * the activity binder, it has no llParent.
 */
package com.melsarix.social.project.loveradio;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ReadBaseFragment$$ViewBinder<T extends ReadBaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The toolbar is looked up by the literal id shown, and a missing view fails with the
        // quoted field name.
        view = finder.findRequiredView(source, 2131297817, "field 'barTool'");
        target.barTool = finder.castView(view, 2131297817, "field 'barTool'");
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
    }

    @Override
    public void unbind(T target) {
        target.barTool = null;
        target.list = null;
    }
}
