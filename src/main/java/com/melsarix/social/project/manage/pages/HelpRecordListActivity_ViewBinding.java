/*
 * Binds and clears the activity's five annotated views: the constructor looks each one up by id in
 * the given root view and casts it to the field's type, and unbind sets them all back to null.
 */
package com.melsarix.social.project.manage.pages;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class HelpRecordListActivity_ViewBinding<T extends HelpRecordListActivity> implements Unbinder {
    protected T activity;

    public HelpRecordListActivity_ViewBinding(T activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.v_title_view, "field 'toolbar'", Toolbar.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.qsc_swap_recycler_view, "field 'recyclerView'", QSCSwapRecyclerView.class);
        activity.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        activity.tvHelp = Utils.findRequiredViewAsType(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
        activity.llTitle = Utils.findRequiredViewAsType(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T activity = this.activity;
        // A second unbind throws, because the first one already cleared activity.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        activity.toolbar = null;
        activity.recyclerView = null;
        activity.tvCount = null;
        activity.tvHelp = null;
        activity.llTitle = null;

        this.activity = null;
    }
}
