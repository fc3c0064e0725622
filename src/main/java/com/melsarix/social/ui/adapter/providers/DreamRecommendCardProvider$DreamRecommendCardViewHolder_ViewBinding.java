/*
 * Connects a DreamRecommendCardViewHolder to its title, its more-title text and its nested
 * RecyclerView, and routes clicks on the more-title view to the holder's onClick. The view
 * carrying the click listener is kept in a field so unbind can detach it; unbind may run only
 * once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.ads.R;

public class DreamRecommendCardProvider$DreamRecommendCardViewHolder_ViewBinding<T extends DreamRecommendCardProvider.DreamRecommendCardViewHolder>
        implements Unbinder {
    protected T target;

    private View moreTitleClick;
    public DreamRecommendCardProvider$DreamRecommendCardViewHolder_ViewBinding(
        final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view = Utils.findRequiredView(source, com.melsarix.social.R.id.more_title, "field 'moreTitle' and method 'onClick'");
        target.moreTitle = Utils.castView(view, com.melsarix.social.R.id.more_title, "field 'moreTitle'", TextView.class);
        moreTitleClick = view;
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a
        // quick double tap calls onClick once.
        moreTitleClick.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.onClick();}});
        target.recyclerView = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.moreTitle = null;
        target.recyclerView = null;

        // Detaching the listener stops later clicks from calling onClick on a holder whose fields
        // are now null.
        moreTitleClick.setOnClickListener(null);
        moreTitleClick = null;

        this.target = null;
    }
}
