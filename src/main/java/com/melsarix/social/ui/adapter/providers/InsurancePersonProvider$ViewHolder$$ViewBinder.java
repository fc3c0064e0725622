/*
 * Fills the thirteen ViewHolder view fields from the inflated person row by id, and clears them
 * again on unbind. The lookups run in a fixed order that is not the declaration order. Every
 * lookup is required, so the layout must contain all thirteen ids.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class InsurancePersonProvider$ViewHolder$$ViewBinder<T extends InsurancePersonProvider.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent and uses the quoted field text in its
        // message. castView then assigns the view to the field's declared type and fails if the
        // view is of another class.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time_interval, "field 'tvTimeInterval'");
        target.tvTimeInterval = finder.castView(view, R.id.tv_time_interval, "field 'tvTimeInterval'");
        view = finder.findRequiredView(source, R.id.tv_person_relation, "field 'tvPersonRelation'");
        target.tvPersonRelation = finder.castView(view, R.id.tv_person_relation, "field 'tvPersonRelation'");
        view = finder.findRequiredView(source, R.id.ll_person_relation, "field 'llPersonRelation'");
        target.llPersonRelation = finder.castView(view, R.id.ll_person_relation, "field 'llPersonRelation'");
        view = finder.findRequiredView(source, R.id.tv_profession, "field 'tvProfession'");
        target.tvProfession = finder.castView(view, R.id.tv_profession, "field 'tvProfession'");
        view = finder.findRequiredView(source, R.id.ll_security, "field 'llSecurity'");
        target.llSecurity = finder.castView(view, R.id.ll_security, "field 'llSecurity'");
        view = finder.findRequiredView(source, R.id.tv_security, "field 'tvSecurity'");
        target.tvSecurity = finder.castView(view, R.id.tv_security, "field 'tvSecurity'");
        view = finder.findRequiredView(source, R.id.ll_profession, "field 'llProfession'");
        target.llProfession = finder.castView(view, R.id.ll_profession, "field 'llProfession'");
        // The email row field llEmail is bound to the id ll_email_lable, so the field name and the
        // id differ.
        view = finder.findRequiredView(source, R.id.ll_email_lable, "field 'llEmail'");
        target.llEmail = finder.castView(view, R.id.ll_email_lable, "field 'llEmail'");
        view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
        target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
        view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
        target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
        target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is nulled here, so the holder stops referencing the views. Any
        // field added to bind must also be cleared here.
        target.tvName = null;
        target.tvTimeInterval = null;
        target.tvPersonRelation = null;
        target.llPersonRelation = null;
        target.tvProfession = null;
        target.llSecurity = null;
        target.tvSecurity = null;
        target.llProfession = null;
        target.llEmail = null;
        target.tvPhoneNumber = null;
        target.tvId = null;
        target.tvPrice = null;
        target.tvEmail = null;
    }
}
