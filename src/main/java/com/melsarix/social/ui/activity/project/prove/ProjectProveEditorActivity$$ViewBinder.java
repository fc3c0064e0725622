/*
 * Connects ProjectProveEditorActivity's annotated fields and its commit handler to views found in
 * the given source. bind must run after the layout is set, because every lookup uses
 * findRequiredView, which fails when an id is absent. unbind clears the same fields so the
 * activity no longer holds the views.
 */
package com.melsarix.social.ui.activity.project.prove;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectProveEditorActivity$$ViewBinder<T extends ProjectProveEditorActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up and then cast with castView, whose description names the field if the
     * view has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'");
        target.tvRelation = (TextView) finder.castView(view, R.id.tv_relation, "field 'tvRelation'");
        view = finder.findRequiredView(source, R.id.et_cert, "field 'etCert'");
        target.etCert = (EditText) finder.castView(view, R.id.et_cert, "field 'etCert'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_phone_number_input, "field 'etPhoneNumberInput'");
        target.etPhoneNumberInput = (EditText) finder.castView(view, R.id.et_phone_number_input, "field 'etPhoneNumberInput'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
        target.tvLimit = (TextView) finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
        // llCertifyContainer is declared as a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.ll_certify_container, "field 'llCertifyContainer'");
        target.llCertifyContainer = view;
        view = finder.findRequiredView(source, R.id.tv_commitment, "field 'tvCommitment'");
        target.tvCommitment = (TextView) finder.castView(view, R.id.tv_commitment, "field 'tvCommitment'");
        // tv_commit has no field; it is only wired to onClickCommit.
        view = finder.findRequiredView(source, R.id.tv_commit, "method 'onClickCommit'");
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // so a quick double tap calls onClickCommit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickCommit();
            }
        });
    }

    /**
     * Only fields are cleared; the click listener set on tv_commit stays on that view.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.tvRelation = null;
        target.etCert = null;
        target.etName = null;
        target.etPhoneNumberInput = null;
        target.etContent = null;
        target.tvLimit = null;
        target.llCertifyContainer = null;
        target.tvCommitment = null;
    }
}
