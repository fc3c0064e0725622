/*
 * ButterKnife binding for PatientPersonageInfoActivity. The constructor finds each required view
 * under source, assigns it to the activity's fields, and wires the sex row, the birthday row and
 * the confirm button to the matching click methods. The three clicked views are kept so unbind can
 * detach their listeners. unbind clears every field, so it may run only once per binding.
 */
package com.melsarix.social.insurance.watson;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class PatientPersonageInfoActivity_ViewBinding<T extends PatientPersonageInfoActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the binding as already
     * released.
     */
    protected T target;

    private View sexView;
    private View birthdayView;
    private View confirmView;

    public PatientPersonageInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        View view;
        // One lookup serves both the field and the click handler, so the same view is cast to
        // LinearLayout and kept in sexView.
        view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClickSex'");
        target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        sexView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one picker
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSex();
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onClickBirthday'");
        target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBirthday();
            }
        });
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The confirm button has no field on the activity. It is looked up only to attach
        // onClickConfirm and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of failing later on the already-null view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.etName = null;
        target.etIdCard = null;
        target.llSex = null;
        target.tvSex = null;
        target.llBirthday = null;
        target.tvBirthday = null;
        target.etPhone = null;
        target.toolbar = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        sexView.setOnClickListener(null);
        sexView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
