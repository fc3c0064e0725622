/*
 * Connects the activity's layout to its fields and click handlers, and undoes that on request. The
 * constructor looks up each required view in `source` by id, assigns it to the matching field on
 * the target activity, and attaches a debouncing click listener for the clickable views. Each
 * clickable view is also kept in a field of its own so that unbind can detach its listener. Unbind
 * clears the activity's view fields, detaches every listener and drops the target, so it may be
 * called only once.
 */
package com.melsarix.social.project.love.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectCreateIntelligentInfoActivity_ViewBinding<T extends ProjectCreateIntelligentInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses a null value here to detect a
     * second call.
     */
    protected T target;
    /**
     * Views kept only so unbind can remove their listeners.
     */
    private View view2131298061;
    private View view2131297175;
    private View view2131297207;
    private View view2131297275;
    private View view2131296442;

    public ProjectCreateIntelligentInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etGoalAmount = Utils.findRequiredViewAsType(source, R.id.et_goal_amount, "field 'etGoalAmount'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // The relation row is both a bound field and a click target, so it is found once, then
        // cast and wired.
        view = Utils.findRequiredView(source, R.id.ll_relation, "field 'llRelation' and method 'onClickRelation'");
        target.llRelation = Utils.castView(view, R.id.ll_relation, "field 'llRelation'", LinearLayout.class);
        view2131297275 = view;
        // Each tap is forwarded to the activity's handler through a debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRelation();
            }
        });
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
        target.llParty = Utils.findRequiredViewAsType(source, R.id.ll_party, "field 'llParty'", LinearLayout.class);
        target.etParty = Utils.findRequiredViewAsType(source, R.id.et_party, "field 'etParty'", EditText.class);
        target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
        target.etIllnessName = Utils.findRequiredViewAsType(source, R.id.et_illness_name, "field 'etIllnessName'", EditText.class);
        target.etPatientAge = Utils.findRequiredViewAsType(source, R.id.et_patient_age, "field 'etPatientAge'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClickDate'");
        target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        view2131297175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDate();
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.etHospitalName = Utils.findRequiredViewAsType(source, R.id.et_hospital_name, "field 'etHospitalName'", EditText.class);
        target.etExpenditure = Utils.findRequiredViewAsType(source, R.id.et_expenditure, "field 'etExpenditure'", EditText.class);
        // The commit, hometown and exit views are click targets only, with no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickCommit'");
        view2131298061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hometown, "method 'onClickIllnessCity'");
        view2131297207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickIllnessCity();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClickExit'");
        view2131296442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickExit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.etGoalAmount = null;
        target.etName = null;
        target.llRelation = null;
        target.tvRelation = null;
        target.llParty = null;
        target.etParty = null;
        target.tvHometown = null;
        target.etIllnessName = null;
        target.etPatientAge = null;
        target.llDate = null;
        target.tvDate = null;
        target.etHospitalName = null;
        target.etExpenditure = null;

        // Detaching listeners stops a later tap from calling into the activity after its fields
        // have been cleared.
        view2131297275.setOnClickListener(null);
        view2131297275 = null;
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
        view2131298061.setOnClickListener(null);
        view2131298061 = null;
        view2131297207.setOnClickListener(null);
        view2131297207 = null;
        view2131296442.setOnClickListener(null);
        view2131296442 = null;

        // Cleared last, which is what lets the check at the top reject a repeat call.
        this.target = null;
    }
}
