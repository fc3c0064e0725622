/*
 * Uses ButterKnife to fill the title, description and button fields of CreditProveVH from the item
 * layout. It clears them on unbind. Each lookup uses findRequiredView, so a layout without one of
 * these ids fails at bind time.
 */
package com.melsarix.social.project.manage.provider;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectManageAddCreditProvider$CreditProveVH$$ViewBinder<T extends ProjectManageAddCreditProvider.CreditProveVH>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tvButton = finder.castView(finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvButton = null;
    }
}
