/*
 * Wires the item holder's amount text, return text and divider from a row view through the
 * ButterKnife finder, and nulls all three on unbind.
 */
package com.melsarix.social.ui.adapter.publish;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDreamWantAdapter$VHItem$$ViewBinder<T extends ProjectDreamWantAdapter.VHItem> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        target.tvSupportMoney = finder.castView(finder.findRequiredView(source, R.id.tv_support_money, "field 'tvSupportMoney'"), R.id.tv_support_money, "field 'tvSupportMoney'");
        target.tvReturnContent = finder.castView(finder.findRequiredView(source, R.id.tv_return_content, "field 'tvReturnContent'"), R.id.tv_return_content, "field 'tvReturnContent'");
        // The divider field is declared as a plain View, so the found view is assigned directly
        // with no castView conversion.
        target.viewDivider = finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    }

    @Override
    public void unbind(T target) {

        // The references are cleared in the same set that bind filled, so none outlives the
        // unbind.
        target.tvSupportMoney = null;
        target.tvReturnContent = null;
        target.viewDivider = null;
    }

}
