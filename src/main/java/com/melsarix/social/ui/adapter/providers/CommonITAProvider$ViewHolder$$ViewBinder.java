/*
 * Sets and clears the fields of CommonITAProvider.ViewHolder. bind finds iv_icon and tv_title in
 * the source, throwing if either is missing, and casts them to ImageView and TextView. unbind sets
 * both to null so the holder releases the views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * 绑定图标加标题卡片的视图
 */
public class CommonITAProvider$ViewHolder$$ViewBinder<T extends CommonITAProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The ids are looked up in declaration order, so a missing iv_icon stops tvTitle from
        // being assigned.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.<ImageView>castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvTitle = null;
    }
}
