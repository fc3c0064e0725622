/*
 * Connects MediaRecommendedListVH to its layout: bind looks up the recycler view, title row, title
 * text and load-more layout as required views, casts each one and stores it in the holder. unbind
 * clears all four fields to null. The recycler view is written with a plain integer id while the
 * others use R.id constants; the lookup works the same way in both cases.
 */
package com.melsarix.social.ui.adapter.providers.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.bezier.BezierLoadMoreLayout;

public class MediaRecommendedListProvider$MediaRecommendedListVH$$ViewBinder<T extends MediaRecommendedListProvider.MediaRecommendedListVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // If this id is missing from the inflated layout, findRequiredView throws, with "field
        // 'recyclerView'" in its message.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131297493, "field 'recyclerView'"), 2131297493, "field 'recyclerView'");
        target.ll_project_title = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_project_title, "field 'll_project_title'"), R.id.ll_project_title, "field 'll_project_title'");
        target.tv_project_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_title, "field 'tv_project_title'"), R.id.tv_project_title, "field 'tv_project_title'");
        target.loadMore = (BezierLoadMoreLayout) finder.castView((View) finder.findRequiredView(source, R.id.blm_loadMore, "field 'loadMore'"), R.id.blm_loadMore, "field 'loadMore'");
    }

    @Override
    public void unbind(T target) {
        // Nulling these fields drops the holder's references to the views; any later access sees
        // null.
        target.recyclerView = null;
        target.ll_project_title = null;
        target.tv_project_title = null;
        target.loadMore = null;
    }
}
