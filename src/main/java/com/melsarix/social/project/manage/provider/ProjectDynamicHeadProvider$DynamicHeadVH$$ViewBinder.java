/*
 * Binds DynamicHeadVH for ButterKnife: bind finds tv_title and cv_add in the row, casts them and
 * assigns the fields, and a missing id fails with the field's name; unbind sets both fields back
 * to null.
 */
package com.melsarix.social.project.manage.provider;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDynamicHeadProvider$DynamicHeadVH$$ViewBinder<T extends ProjectDynamicHeadProvider.DynamicHeadVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.cvAdd = finder.castView(finder.findRequiredView(source, R.id.cv_add, "field 'cvAdd'"), R.id.cv_add, "field 'cvAdd'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.cvAdd = null;
    }
}
