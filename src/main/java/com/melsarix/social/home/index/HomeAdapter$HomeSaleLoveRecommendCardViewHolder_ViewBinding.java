/*
 * Looks up the sale-love recommend card's views in the item view and stores them in the holder,
 * throwing at once if any is missing. Debounced taps on the more-title view go to the holder's
 * onClick. unbind clears the holder fields and the click listener; a second unbind throws because
 * target is already null.
 */
package com.melsarix.social.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.ads.R;
import com.melsarix.social.widget.lvmaomao.bezier.BezierLoadMoreLayout;

public class HomeAdapter$HomeSaleLoveRecommendCardViewHolder_ViewBinding<T extends HomeAdapter.HomeSaleLoveRecommendCardViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener set on the more-title view.
     */
    private View moreTitleView;

    public HomeAdapter$HomeSaleLoveRecommendCardViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view = Utils.findRequiredView(source, com.melsarix.social.R.id.more_title, "field 'moreTitle' and method 'onClick'");
        target.moreTitle = Utils.castView(view, com.melsarix.social.R.id.more_title, "field 'moreTitle'", TextView.class);
        moreTitleView = view;
        // Repeat taps that arrive before the debouncer re-enables itself are dropped, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131297552, "field 'recyclerView'", RecyclerView.class);
        target.loadMore = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.loadMore, "field 'loadMore'", BezierLoadMoreLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.moreTitle = null;
        target.recyclerView = null;
        target.loadMore = null;
        // The listener is removed before the reference is dropped, so the view no longer points
        // back at the holder.
        moreTitleView.setOnClickListener(null);
        moreTitleView = null;

        this.target = null;
    }
}
