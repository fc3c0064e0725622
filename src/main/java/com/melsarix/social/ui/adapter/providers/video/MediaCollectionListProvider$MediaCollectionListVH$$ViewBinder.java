/*
 * Connects MediaCollectionListVH's four view fields to the views of the horizontal list row, and
 * releases them again. bind finds each required view in source and casts it to the field's type.
 * It fails with the quoted field description if a view is missing or has another type. unbind
 * nulls all four fields, so the holder drops its view references until bind runs again.
 */
package com.melsarix.social.ui.adapter.providers.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.bezier.BezierLoadMoreLayout;

public class MediaCollectionListProvider$MediaCollectionListVH$$ViewBinder<T extends com.melsarix.social.ui.adapter.providers.video.MediaCollectionListProvider.MediaCollectionListVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The recycler view is looked up by its numeric resource id, and the same id goes to the
        // cast for error reporting.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131297493, "field 'recyclerView'"), 2131297493, "field 'recyclerView'");
        target.ll_project_title = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_project_title, "field 'll_project_title'"), R.id.ll_project_title, "field 'll_project_title'");
        target.tv_project_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_title, "field 'tv_project_title'"), R.id.tv_project_title, "field 'tv_project_title'");
        // loadMore must be a BezierLoadMoreLayout in the layout; the provider calls its load-more
        // methods directly.
        target.loadMore = (BezierLoadMoreLayout) finder.castView((View) finder.findRequiredView(source, R.id.blm_loadMore, "field 'loadMore'"), R.id.blm_loadMore, "field 'loadMore'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the order they were bound.
        target.recyclerView = null;
        target.ll_project_title = null;
        target.tv_project_title = null;
        target.loadMore = null;
    }
}
