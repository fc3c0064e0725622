/*
 * Binds the text, icon and container fields of ProjectVerifyNavigationUnitVH to their layout views
 * through the ButterKnife ViewBinder contract. Each lookup requires the view to exist and casts it
 * to the field's type. unbind nulls all three fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectVerifyNavigationUnitProvider$ProjectVerifyNavigationUnitVH$$ViewBinder<T extends ProjectVerifyNavigationUnitProvider.ProjectVerifyNavigationUnitVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing. castView then
        // casts to the field's declared type, so a layout view of another class fails here too.
        view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
        target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared, so the holder keeps no reference to the old views.
        target.tvText = null;
        target.ivIcon = null;
        target.llContainer = null;
    }
}
