/*
 * ButterKnife view binder for ProjectDynamicActivity. bind finds the toolbar, the content field
 * and the photo recycler view, throws if the layout lacks any of them, and stores them on the
 * target. No click listeners are attached, because the activity declares no @OnClick handlers.
 * unbind nulls the three fields.
 */
package com.melsarix.social.ui.activity.project;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDynamicActivity$$ViewBinder<T extends ProjectDynamicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.et_update_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_update_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.rv_upload_photo, "field 'rvUploadPhoto'");
        target.rvUploadPhoto = finder.castView(view, R.id.rv_upload_photo, "field 'rvUploadPhoto'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.etContent = null;
        target.rvUploadPhoto = null;
    }
}
