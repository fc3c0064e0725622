/*
 * Does ButterKnife's field binding for HomeProjectTitleProvider.ProjectTitleVH. bind finds the
 * icon, title and content views by id, casts each one and stores it on the holder. unbind sets
 * those three fields back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * 外部注解实现类
 */
public class HomeProjectTitleProvider$ProjectTitleVH$$ViewBinder<T extends HomeProjectTitleProvider.ProjectTitleVH>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required; a missing id stops binding, and the error names the field it
        // was meant for.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears the same three fields that bind set, in the same order.
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
