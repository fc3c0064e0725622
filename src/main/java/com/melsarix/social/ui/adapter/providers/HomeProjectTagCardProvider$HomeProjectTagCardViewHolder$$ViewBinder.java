/*
 * Does ButterKnife's field binding for HomeProjectTagCardViewHolder. bind finds the required
 * tv_item view in the item layout and stores it as the holder's item TextView. unbind sets that
 * field back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * 注解实现类
 */
public class HomeProjectTagCardProvider$HomeProjectTagCardViewHolder$$ViewBinder<T extends HomeProjectTagCardProvider.HomeProjectTagCardViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing tv_item stops binding, and the error names the field 'item'.
        view = finder.findRequiredView(source, R.id.tv_item, "field 'item'");
        target.item = finder.castView(view, R.id.tv_item, "field 'item'");
    }

    @Override
    public void unbind(T target) {
        target.item = null;
    }
}
