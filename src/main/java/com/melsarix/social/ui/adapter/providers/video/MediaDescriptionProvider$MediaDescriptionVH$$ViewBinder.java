/*
 * Connects MediaDescriptionVH's four public view fields to the matching ids in the description
 * row, and releases them again. bind requires each view to exist and have the declared type,
 * failing with the quoted field description otherwise. unbind sets all four back to null, so the
 * holder holds no views until bind runs again.
 */
package com.melsarix.social.ui.adapter.providers.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class MediaDescriptionProvider$MediaDescriptionVH$$ViewBinder<T extends com.melsarix.social.ui.adapter.providers.video.MediaDescriptionProvider.MediaDescriptionVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ll_project_title = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_project_title, "field 'll_project_title'"), R.id.ll_project_title, "field 'll_project_title'");
        target.tv_project_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_title, "field 'tv_project_title'"), R.id.tv_project_title, "field 'tv_project_title'");
        target.tv_description = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_description, "field 'tv_description'"), R.id.tv_description, "field 'tv_description'");
        // tv_detail_btn is bound as a TextView because the provider reads and writes its text as
        // the expand or collapse state.
        target.tv_detail_btn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_btn, "field 'tv_detail_btn'"), R.id.tv_detail_btn, "field 'tv_detail_btn'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the order they were bound.
        target.ll_project_title = null;
        target.tv_project_title = null;
        target.tv_description = null;
        target.tv_detail_btn = null;
    }
}
