/*
 * ButterKnife binding for AutonymAttestationActivity. It fills the activity's five view fields
 * from the layout and sends the submit button and protocol link to onClickSubmit and
 * onClickProtocol through debouncing listeners. unbind clears the fields and listeners and may run
 * only once.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class AutonymAttestationActivity_ViewBinding<T extends AutonymAttestationActivity> implements Unbinder {
    protected T target;

    private View submitView;
    private View protocolView;

    public AutonymAttestationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Found as a plain View because the activity only animates it.
        target.llExplain = Utils.findRequiredView(source, R.id.llExplain, "field 'llExplain'");
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
        target.expTip = Utils.findRequiredViewAsType(source, R.id.expTip, "field 'expTip'", TextView.class);
        submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
        // Debouncing drops repeated taps in quick succession, so one rapid double tap submits
        // once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
        protocolView = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onClickProtocol'");
        protocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickProtocol();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llExplain = null;
        target.cbAgree = null;
        target.etName = null;
        target.etIdNo = null;
        target.expTip = null;

        // Detaching the listeners releases their hold on the activity they capture.
        submitView.setOnClickListener(null);
        submitView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;

        this.target = null;
    }
}
