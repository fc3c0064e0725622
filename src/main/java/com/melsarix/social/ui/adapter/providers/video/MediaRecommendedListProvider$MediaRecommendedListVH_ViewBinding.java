/*
 * Connects the four view fields of the recommended-list view holder to views in an inflated row
 * and clears them again; the constructor must run before those fields are read, and unbind may be
 * called only once per binding.
 */
package com.melsarix.social.ui.adapter.providers.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.bezier.BezierLoadMoreLayout;

public class MediaRecommendedListProvider$MediaRecommendedListVH_ViewBinding<T extends
        MediaRecommendedListProvider.MediaRecommendedListVH> implements Unbinder {
    protected T target;

    /**
     * Each lookup finds the view by id under source and checks its class; the quoted string names
     * the field in the error raised when the view is absent or of another type.
     */
    public MediaRecommendedListProvider$MediaRecommendedListVH_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_project_title = Utils.findRequiredViewAsType(source, R.id.ll_project_title, "field 'll_project_title'", LinearLayout.class);
        target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
        target.loadMore = Utils.findRequiredViewAsType(source, R.id.blm_loadMore, "field 'loadMore'", BezierLoadMoreLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails here instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ll_project_title = null;
        target.tv_project_title = null;
        target.loadMore = null;

        // Dropping the holder reference is what makes any later unbind fail at the null check.
        this.target = null;
    }
}
