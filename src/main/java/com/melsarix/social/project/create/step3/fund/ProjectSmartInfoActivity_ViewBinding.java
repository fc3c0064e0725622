/*
 * Connects the smart-info screen's layout to the activity. Sixteen views are stored in the
 * activity's fields, and five views get click handlers that call onClickRelation, onClickDate,
 * onClickCommit, onClickSelfWrite and onClickIllnessCity. Three of those clickable views are also
 * activity fields, while tv_self_write and ll_hometown are held only here. Binding must run after
 * the layout is set, since every lookup throws when its id is absent, and unbind reverses both the
 * fields and the listeners.
 */
package com.melsarix.social.project.create.step3.fund;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSmartInfoActivity_ViewBinding<T extends ProjectSmartInfoActivity> implements Unbinder {
    /**
     * Clickable views are held separately so unbind can remove their listeners, including those of
     * views with no activity field.
     */
    private View hometownView;
    private View llDateView;
    private View llRelationView;
    private View selfWriteView;
    private View tvCommitView;
    protected T target;

    /**
     * The target is final so the anonymous listeners can call back into the activity.
     */
    public ProjectSmartInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etGoalAmount = Utils.findRequiredViewAsType(source, R.id.et_goal_amount, "field 'etGoalAmount'", EditText.class);
        // A single lookup serves both the field and the click handler, so the same view object is
        // cast, stored and wired.
        View view = Utils.findRequiredView(source, R.id.ll_relation, "field 'llRelation' and method 'onClickRelation'");
        // castView checks that the found view is a LinearLayout and throws with the given
        // description if it is not.
        target.llRelation = Utils.castView(view, R.id.ll_relation, "field 'llRelation'", LinearLayout.class);
        this.llRelationView = view;
        // Taps on the relation row call onClickRelation; a repeat tap that comes too soon is
        // ignored, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRelation();
            }
        });
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
        target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
        target.etIllnessName = Utils.findRequiredViewAsType(source, R.id.et_illness_name, "field 'etIllnessName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClickDate'");
        target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        this.llDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDate();
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.etHospitalName = Utils.findRequiredViewAsType(source, R.id.et_hospital_name, "field 'etHospitalName'", EditText.class);
        target.etExpenditure = Utils.findRequiredViewAsType(source, R.id.et_expenditure, "field 'etExpenditure'", EditText.class);
        // The label views are bound under their own ids, separate from the input views beside
        // them, for example tv_goal_amount next to et_goal_amount.
        target.tv_goal_amount = Utils.findRequiredViewAsType(source, R.id.tv_goal_amount, "field 'tv_goal_amount'", TextView.class);
        target.tv_relation_text = Utils.findRequiredViewAsType(source, R.id.tv_relation_text, "field 'tv_relation_text'", TextView.class);
        target.tv_illness_name = Utils.findRequiredViewAsType(source, R.id.tv_illness_name, "field 'tv_illness_name'", TextView.class);
        target.tv_hometown_text = Utils.findRequiredViewAsType(source, R.id.tv_hometown_text, "field 'tv_hometown_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClickCommit'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        this.tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommit();
            }
        });
        target.ivJt = Utils.findRequiredViewAsType(source, R.id.iv_jt, "field 'ivJt'", ImageView.class);
        // tv_self_write and ll_hometown have no activity field; they are looked up only to attach
        // their handlers.
        view = Utils.findRequiredView(source, R.id.tv_self_write, "method 'onClickSelfWrite'");
        this.selfWriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelfWrite();
            }
        });
        // The hometown row, not the tvHometown text inside it, receives the tap, which goes to
        // onClickIllnessCity.
        view = Utils.findRequiredView(source, R.id.ll_hometown, "method 'onClickIllnessCity'");
        this.hometownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickIllnessCity();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since target is set to null only at the end of a completed
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.etGoalAmount = null;
        target.llRelation = null;
        target.tvRelation = null;
        target.tvHometown = null;
        target.etIllnessName = null;
        target.llDate = null;
        target.tvDate = null;
        target.etHospitalName = null;
        target.etExpenditure = null;
        target.tv_goal_amount = null;
        target.tv_relation_text = null;
        target.tv_illness_name = null;
        target.tv_hometown_text = null;
        target.tvCommit = null;
        target.ivJt = null;

        // Each stored clickable view loses its listener, which breaks the handler's link to the
        // activity. These fields are non-null only between construction and the first unbind.
        this.llRelationView.setOnClickListener(null);
        this.llRelationView = null;
        this.llDateView.setOnClickListener(null);
        this.llDateView = null;
        this.tvCommitView.setOnClickListener(null);
        this.tvCommitView = null;
        this.selfWriteView.setOnClickListener(null);
        this.selfWriteView = null;
        this.hometownView.setOnClickListener(null);
        this.hometownView = null;

        this.target = null;
    }
}
