/*
 * Connects the seven view fields of a VHHeadItem to views in the summary row of the transaction
 * detail list, and later releases them. bind runs one find-then-cast pair per field.
 * findRequiredView throws an exception quoting the field description if an id is absent from
 * source. castView fails the same way when the view's class does not match the field's type.
 * unbind sets every field back to null, so the holder no longer refers to those views.
 */
package com.melsarix.social.ui.adapter.account.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TransactionDetailAdapter$VHHeadItem$$ViewBinder<T extends TransactionDetailAdapter.VHHeadItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_project_logo, "field 'ivProjectLogo'");
        target.ivProjectLogo = finder.castView(view, R.id.iv_project_logo, "field 'ivProjectLogo'");
        // The field names differ from the ids they read: title comes from tv_supervise_time,
        // subTitle from tv_document_name, and typeText and money from the two support-money ids.
        view = finder.findRequiredView(source, R.id.tv_supervise_time, "field 'title'");
        target.title = finder.castView(view, R.id.tv_supervise_time, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_document_name, "field 'subTitle'");
        target.subTitle = finder.castView(view, R.id.tv_document_name, "field 'subTitle'");
        view = finder.findRequiredView(source, R.id.text_support_money, "field 'typeText'");
        target.typeText = finder.castView(view, R.id.text_support_money, "field 'typeText'");
        view = finder.findRequiredView(source, R.id.tv_support_money, "field 'money'");
        target.money = finder.castView(view, R.id.tv_support_money, "field 'money'");
        view = finder.findRequiredView(source, R.id.project_detail, "field 'projectDetail'");
        target.projectDetail = finder.castView(view, R.id.project_detail, "field 'projectDetail'");
        view = finder.findRequiredView(source, R.id.rl_project_detail, "field 'rlProjectDetail'");
        target.rlProjectDetail = finder.castView(view, R.id.rl_project_detail, "field 'rlProjectDetail'");
    }

    @Override
    public void unbind(T target) {
        target.ivProjectLogo = null;
        target.title = null;
        target.subTitle = null;
        target.typeText = null;
        target.money = null;
        target.projectDetail = null;
        target.rlProjectDetail = null;
    }
}
