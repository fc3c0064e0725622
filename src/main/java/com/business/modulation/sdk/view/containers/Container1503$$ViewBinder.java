/*
 * Binds the Container1503 views for ButterKnife and clears them on unbind. The ivIcon field is
 * looked up by the img_icon id, so renaming either one means changing the layout and this binder
 * together.
 */
package com.business.modulation.sdk.view.containers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class Container1503$$ViewBinder<T extends Container1503> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails with the quoted field description; castView converts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.img_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.img_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
        target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    }

    /**
     * Drops all four references so the views can be released.
     */
    @Override
    public void unbind(T target) {
        target.llRoot = null;
        target.ivIcon = null;
        target.tvDescribe = null;
        target.tvPhone = null;
    }
}
