/*
 * Looks up the two views of LoveVerifyVH by id and casts them into its fields. findRequiredView
 * fails when an id is absent from the inflated layout, naming the field in its message. unbind
 * nulls both fields so the holder no longer references its views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveVerifyTitleProvider$LoveVerifyVH$$ViewBinder<T extends ProjectDetailLoveVerifyTitleProvider.LoveVerifyVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvDialog = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dialog, "field 'tvDialog'"), R.id.tv_dialog, "field 'tvDialog'");
        target.ivArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_dialog_flag, "field 'ivArrow'"), R.id.iv_dialog_flag, "field 'ivArrow'");
    }

    @Override
    public void unbind(T ts) {
        ts.tvDialog = null;
        ts.ivArrow = null;
    }
}
