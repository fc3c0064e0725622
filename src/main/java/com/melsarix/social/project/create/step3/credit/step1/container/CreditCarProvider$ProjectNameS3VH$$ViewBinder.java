/*
 * Fills ProjectNameS3VH's @Bind view fields from the inflated row and clears them again, as
 * ButterKnife's ViewBinder for that holder type. bind must run before the holder touches any of
 * these fields, and unbind leaves them all null.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CreditCarProvider$ProjectNameS3VH$$ViewBinder<T extends CreditCarProvider.ProjectNameS3VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused for every lookup, since each view is needed only until it is cast and stored in
        // its field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_project_edit_label, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_select1, "field 'tvSelect1'");
        target.tvSelect1 = finder.castView(view, R.id.tv_select1, "field 'tvSelect1'");
        view = finder.findRequiredView(source, R.id.tv_select2, "field 'tvSelect2'");
        target.tvSelect2 = finder.castView(view, R.id.tv_select2, "field 'tvSelect2'");
        view = finder.findRequiredView(source, R.id.tv_select3, "field 'tvSelect3'");
        target.tvSelect3 = finder.castView(view, R.id.tv_select3, "field 'tvSelect3'");
        view = finder.findRequiredView(source, R.id.rl_selections_root, "field 'rlSeletionsRoot'");
        target.rlSeletionsRoot = finder.castView(view, R.id.rl_selections_root, "field 'rlSeletionsRoot'");
        view = finder.findRequiredView(source, R.id.tv_num1, "field 'tvNum1'");
        target.tvNum1 = finder.castView(view, R.id.tv_num1, "field 'tvNum1'");
        view = finder.findRequiredView(source, R.id.tv_num2, "field 'tvNum2'");
        target.tvNum2 = finder.castView(view, R.id.tv_num2, "field 'tvNum2'");
        view = finder.findRequiredView(source, R.id.tv_num3, "field 'tvNum3'");
        target.tvNum3 = finder.castView(view, R.id.tv_num3, "field 'tvNum3'");
        view = finder.findRequiredView(source, R.id.ll_status_root, "field 'llStatusRoot'");
        target.llStatusRoot = finder.castView(view, R.id.ll_status_root, "field 'llStatusRoot'");
        view = finder.findRequiredView(source, R.id.tv_sell_status1, "field 'tvStatus1'");
        target.tvStatus1 = finder.castView(view, R.id.tv_sell_status1, "field 'tvStatus1'");
        view = finder.findRequiredView(source, R.id.tv_sell_status2, "field 'tvStatus2'");
        target.tvStatus2 = finder.castView(view, R.id.tv_sell_status2, "field 'tvStatus2'");
        view = finder.findRequiredView(source, R.id.tv_sell_status3, "field 'tvStatus3'");
        target.tvStatus3 = finder.castView(view, R.id.tv_sell_status3, "field 'tvStatus3'");
        view = finder.findRequiredView(source, R.id.ll_value_root1, "field 'llValueRoot1'");
        target.llValueRoot1 = finder.castView(view, R.id.ll_value_root1, "field 'llValueRoot1'");
        view = finder.findRequiredView(source, R.id.tv_value1, "field 'tvValue1'");
        target.tvValue1 = finder.castView(view, R.id.tv_value1, "field 'tvValue1'");
        view = finder.findRequiredView(source, R.id.tv_value2, "field 'tvValue2'");
        target.tvValue2 = finder.castView(view, R.id.tv_value2, "field 'tvValue2'");
        view = finder.findRequiredView(source, R.id.tv_value3, "field 'tvValue3'");
        target.tvValue3 = finder.castView(view, R.id.tv_value3, "field 'tvValue3'");
        view = finder.findRequiredView(source, R.id.tv_value4, "field 'tvValue4'");
        target.tvValue4 = finder.castView(view, R.id.tv_value4, "field 'tvValue4'");
        view = finder.findRequiredView(source, R.id.ll_value_root2, "field 'llValueRoot2'");
        target.llValueRoot2 = finder.castView(view, R.id.ll_value_root2, "field 'llValueRoot2'");
        // The money input is bound last, and the holder constructor attaches LeadingZeroWatcher to
        // it right after binding.
        view = finder.findRequiredView(source, R.id.et_project_edit_money_content, "field 'etMoneyInput'");
        target.etMoneyInput = finder.castView(view, R.id.et_project_edit_money_content, "field 'etMoneyInput'");
    }

    /**
     * Sets every bound field to null so the holder stops referencing the row's views. Any use of
     * these fields after this and before another bind would throw NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvSelect1 = null;
        target.tvSelect2 = null;
        target.tvSelect3 = null;
        target.rlSeletionsRoot = null;
        target.tvNum1 = null;
        target.tvNum2 = null;
        target.tvNum3 = null;
        target.llStatusRoot = null;
        target.tvStatus1 = null;
        target.tvStatus2 = null;
        target.tvStatus3 = null;
        target.llValueRoot1 = null;
        target.tvValue1 = null;
        target.tvValue2 = null;
        target.tvValue3 = null;
        target.tvValue4 = null;
        target.llValueRoot2 = null;
        target.etMoneyInput = null;
    }
}
