/*
 * Finds the activity's toolbar and swipe recycler view by id when constructed and releases them on
 * unbind. findRequiredViewAsType fails if a view is missing or has the wrong type, and its message
 * names the field. unbind may run only once: a second call throws IllegalStateException because
 * target is already null.
 */
package com.melsarix.social.broadcast.list;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class LoveBroadcastedListActivity_ViewBinding<T extends LoveBroadcastedListActivity> implements Unbinder {
    protected T target;

    public LoveBroadcastedListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mQscSwapRecyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'", QSCSwapRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.toolbar = null;
        target.mQscSwapRecyclerView = null;

        this.target = null;
    }
}
