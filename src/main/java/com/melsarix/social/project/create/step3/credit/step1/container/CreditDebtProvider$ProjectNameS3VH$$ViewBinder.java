/*
 * Fills ProjectNameS3VH's view fields from the item layout and clears them again. bind looks up
 * each id with findRequiredView, which in ButterKnife fails with the given field description when
 * the view is missing, then casts the view to the field's type; unbind sets every field to null.
 * The holder's constructor attaches click listeners to these fields right after its super call, so
 * bind must have run by then.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CreditDebtProvider$ProjectNameS3VH$$ViewBinder<T extends CreditDebtProvider.ProjectNameS3VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is found and cast before its field is
        // assigned, so a missing view stops binding at that field.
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
        // rlDetailRoot and llInputRoot receive plain ViewGroups, because the cast target follows
        // each field's declared type.
        view = finder.findRequiredView(source, R.id.rl_detail_root, "field 'rlDetailRoot'");
        target.rlDetailRoot = finder.castView(view, R.id.rl_detail_root, "field 'rlDetailRoot'");
        view = finder.findRequiredView(source, R.id.tv_money1, "field 'tvMoney1'");
        target.tvMoney1 = finder.castView(view, R.id.tv_money1, "field 'tvMoney1'");
        view = finder.findRequiredView(source, R.id.tv_money2, "field 'tvMoney2'");
        target.tvMoney2 = finder.castView(view, R.id.tv_money2, "field 'tvMoney2'");
        view = finder.findRequiredView(source, R.id.tv_money3, "field 'tvMoney3'");
        target.tvMoney3 = finder.castView(view, R.id.tv_money3, "field 'tvMoney3'");
        view = finder.findRequiredView(source, R.id.tv_money4, "field 'tvMoney4'");
        target.tvMoney4 = finder.castView(view, R.id.tv_money4, "field 'tvMoney4'");
        view = finder.findRequiredView(source, R.id.ll_input, "field 'llInputRoot'");
        target.llInputRoot = finder.castView(view, R.id.ll_input, "field 'llInputRoot'");
        view = finder.findRequiredView(source, R.id.et_project_edit_money_content, "field 'etCustomIncome'");
        target.etCustomIncome = finder.castView(view, R.id.et_project_edit_money_content, "field 'etCustomIncome'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, holder methods such as bindDetail or clearSelectCheck would dereference
        // null, so unbind must come after the holder's last use.
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvSelect1 = null;
        target.tvSelect2 = null;
        target.tvSelect3 = null;
        target.rlDetailRoot = null;
        target.tvMoney1 = null;
        target.tvMoney2 = null;
        target.tvMoney3 = null;
        target.tvMoney4 = null;
        target.llInputRoot = null;
        target.etCustomIncome = null;
    }
}
