/*
 * Binds the four view fields of a MediaCollectionListVH for Butterknife. The constructor looks up
 * the horizontal list, the title row, its text and the load-more layout by resource ID, and unbind
 * clears them. The holder's constructor dereferences recyclerView right after its super call, so
 * these fields must be set by then.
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

public class MediaCollectionListProvider$MediaCollectionListVH_ViewBinding<T extends MediaCollectionListProvider.MediaCollectionListVH> implements Unbinder {
    protected T target;

    /**
     * The field names keep the holder's underscore style. loadMore maps to the view with ID
     * blm_loadMore.
     */
    public MediaCollectionListProvider$MediaCollectionListVH_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_project_title = Utils.findRequiredViewAsType(source, R.id.ll_project_title, "field 'll_project_title'", LinearLayout.class);
        target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
        target.loadMore = Utils.findRequiredViewAsType(source, R.id.blm_loadMore, "field 'loadMore'", BezierLoadMoreLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds no target and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ll_project_title = null;
        target.tv_project_title = null;
        target.loadMore = null;

        this.target = null;
    }
}
