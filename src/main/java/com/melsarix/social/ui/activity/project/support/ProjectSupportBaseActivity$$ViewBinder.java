/*
 * Fills the view fields of ProjectSupportBaseActivity from its layout and clears them again. bind
 * looks up each view by id and casts it to the field's type; the string names the field for the
 * error ButterKnife raises when the view is missing or has the wrong type. unbind sets the same
 * fields back to null.
 */
package com.melsarix.social.ui.activity.project.support;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * 项目支持页
 */
public class ProjectSupportBaseActivity$$ViewBinder<T extends ProjectSupportBaseActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required, so a layout from getLayoutId that lacks any of these ids fails
     * here instead of leaving a field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.containerRoot = (android.widget.RelativeLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.root_container, "field 'containerRoot'"), R.id.root_container, "field 'containerRoot'");
        target.toolbar = (android.support.v7.widget.Toolbar) finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.containerList = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.list, "field 'containerList'"), R.id.list, "field 'containerList'");
        target.txtTip = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tip, "field 'txtTip'"), R.id.tip, "field 'txtTip'");
        target.edtAmount = (android.widget.EditText) finder.castView((android.view.View) finder.findRequiredView(source, R.id.amount, "field 'edtAmount'"), R.id.amount, "field 'edtAmount'");
        target.checkAnonymous = (android.widget.CheckBox) finder.castView((android.view.View) finder.findRequiredView(source, R.id.anonymous, "field 'checkAnonymous'"), R.id.anonymous, "field 'checkAnonymous'");
        target.containerPayChannel = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.pay_channel_container, "field 'containerPayChannel'"), R.id.pay_channel_container, "field 'containerPayChannel'");
        target.edtComment = (android.widget.EditText) finder.castView((android.view.View) finder.findRequiredView(source, R.id.comment, "field 'edtComment'"), R.id.comment, "field 'edtComment'");
        // No cast is needed because the field is a plain View, so any widget with this id is
        // accepted.
        target.viewPlaceholder = (android.view.View) finder.findRequiredView(source, R.id.placeholder, "field 'viewPlaceholder'");
        target.txtTotal = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.total, "field 'txtTotal'"), R.id.total, "field 'txtTotal'");
        target.btnSubmit = (android.widget.Button) finder.castView((android.view.View) finder.findRequiredView(source, R.id.submit, "field 'btnSubmit'"), R.id.submit, "field 'btnSubmit'");
    }

    /**
     * Clears exactly the fields that bind set, so the target stops holding the views; listeners
     * the activity attached stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.containerRoot = null;
        target.toolbar = null;
        target.containerList = null;
        target.txtTip = null;
        target.edtAmount = null;
        target.checkAnonymous = null;
        target.containerPayChannel = null;
        target.edtComment = null;
        target.viewPlaceholder = null;
        target.txtTotal = null;
        target.btnSubmit = null;
    }
}
