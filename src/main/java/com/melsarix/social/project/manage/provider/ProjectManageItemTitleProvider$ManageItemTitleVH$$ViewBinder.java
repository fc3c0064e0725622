/*
 * Uses ButterKnife to fill the title and padding views of ManageItemTitleVH by resource id, and
 * sets them back to null on unbind. vPadding is a plain View, so it needs no cast.
 */
package com.melsarix.social.project.manage.provider;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectManageItemTitleProvider$ManageItemTitleVH$$ViewBinder<T extends ProjectManageItemTitleProvider.ManageItemTitleVH>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.vPadding = finder.findRequiredView(source, R.id.v_padding, "field 'vPadding'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.vPadding = null;
    }
}
