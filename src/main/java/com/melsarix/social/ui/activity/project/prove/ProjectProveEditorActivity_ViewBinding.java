/*
 * Wires the editor activity's fields to views under a given root and routes taps on the commit
 * button to onClickCommit. The constructor looks up each view by id and assigns it into the
 * target. unbind later nulls those fields, removes the click listener and drops the target, and it
 * may run only once.
 */
package com.melsarix.social.ui.activity.project.prove;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectProveEditorActivity_ViewBinding<T extends ProjectProveEditorActivity>
        implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener from the commit button.
     */
    private View commitView;

    public ProjectProveEditorActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has a different type; the string
        // names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'",
                TextView.class);
        target.etCert = Utils.findRequiredViewAsType(source, R.id.et_cert, "field 'etCert'",
                EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'",
                EditText.class);
        target.etPhoneNumberInput = Utils.findRequiredViewAsType(source, R.id.et_phone_number_input,
                "field 'etPhoneNumberInput'",
                EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'",
                EditText.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
        // Looked up as a plain View, since the activity only toggles its visibility.
        target.llCertifyContainer = Utils.findRequiredView(source, R.id.ll_certify_container,
                "field 'llCertifyContainer'");
        target.tvCommitment = Utils.findRequiredViewAsType(source, R.id.tv_commitment, "field 'tvCommitment'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickCommit'");
        commitView = view;
        // The debouncing listener ignores clicks that follow within the same frame, so a quick
        // double tap calls onClickCommit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvRelation = null;
        target.etCert = null;
        target.etName = null;
        target.etPhoneNumberInput = null;
        target.etContent = null;
        target.tvLimit = null;
        target.llCertifyContainer = null;
        target.tvCommitment = null;

        // Removing the listener releases the anonymous class that holds the target.
        commitView.setOnClickListener(null);
        commitView = null;

        this.target = null;
    }
}
