/*
 * Connects the activity's view fields and click handlers to the inflated layout. The constructor
 * looks up each required id in source, assigns it to the target's field, and attaches click
 * listeners that call the matching handler. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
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
import com.melsarix.social.ui.view.UploadImageView;

/**
 * 病例信息页的视图绑定
 */
public class PatientIllnessInfoActivity_ViewBinding<T extends PatientIllnessInfoActivity> implements Unbinder {
    /**
     * Kept only so unbind can clear its fields. It is set to null there to mark the bindings as
     * released.
     */
    protected T target;

    /**
     * References to the clickable rows are held here so unbind can remove their listeners after
     * the target fields are cleared.
     */
    private View illnessCityView;
    private View confirmView;
    private View illnessTypeView;
    private View illnessDateView;
    private View treatmentConditionView;


    public PatientIllnessInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string names the field, and where relevant the handler, in the error
        // raised when the id is missing from the layout.
        target.etIllnessName = Utils.findRequiredViewAsType(source, R.id.et_illness_name, "field 'etIllnessName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_illness_type, "field 'llIllnessType' and method 'onClickIllnessType'");
        target.llIllnessType = Utils.castView(view, R.id.ll_illness_type, "field 'llIllnessType'", LinearLayout.class);
        illnessTypeView = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another, so a
        // quick double tap opens only one picker.
        illnessTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickIllnessType();
            }
        });

        target.tvIllnessType = Utils.findRequiredViewAsType(source, R.id.tv_illness_type, "field 'tvIllnessType'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_illness_date, "field 'llIllnessDate' and method 'onClickIllnessDate'");
        target.llIllnessDate = Utils.castView(view, R.id.ll_illness_date, "field 'llIllnessDate'", LinearLayout.class);

        illnessDateView = view;
        illnessDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickIllnessDate();
            }
        });

        target.tvIllnessDate = Utils.findRequiredViewAsType(source, R.id.tv_illness_date, "field 'tvIllnessDate'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_treatment_condition, "field 'llTreatmentCondition' and method 'onClickTreatmentCondition'");
        target.llTreatmentCondition = Utils.castView(view, R.id.ll_treatment_condition, "field 'llTreatmentCondition'", LinearLayout.class);

        treatmentConditionView = view;
        treatmentConditionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickTreatmentCondition();
            }
        });

        target.tvTreatmentCondition = Utils.findRequiredViewAsType(source, R.id.tv_treatment_condition, "field 'tvTreatmentCondition'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_illness_city, "field 'llIllnessCity' and method 'onClickIllnessCity'");
        target.llIllnessCity = Utils.castView(view, R.id.ll_illness_city, "field 'llIllnessCity'", LinearLayout.class);
        illnessCityView = view;
        illnessCityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickIllnessCity();
            }
        });

        target.tvIllnessCity = Utils.findRequiredViewAsType(source, R.id.tv_illness_city, "field 'tvIllnessCity'", TextView.class);
        target.uploadImageView = Utils.findRequiredViewAsType(source, R.id.v_upload_image, "field 'uploadImageView'", UploadImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // The confirm button is looked up only for its click handler and is not stored on the
        // target.
        view = Utils.findRequiredView(source, R.id.v_bottom_confirm, "method 'onClickConfirm'");
        confirmView = view;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickConfirm();
            }
        });


    }

    /**
     * Clears the target's view references and detaches all five click listeners, so the views stop
     * calling into the activity.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etIllnessName = null;
        target.llIllnessType = null;
        target.tvIllnessType = null;
        target.llIllnessDate = null;
        target.tvIllnessDate = null;
        target.llTreatmentCondition = null;
        target.tvTreatmentCondition = null;
        target.llIllnessCity = null;
        target.tvIllnessCity = null;
        target.uploadImageView = null;
        target.toolbar = null;

        // These calls use the fields held by this binding, not the target's fields that were just
        // set to null.
        illnessTypeView.setOnClickListener(null);
        illnessTypeView = null;

        illnessDateView.setOnClickListener(null);
        illnessDateView = null;

        treatmentConditionView.setOnClickListener(null);
        treatmentConditionView = null;


        illnessCityView.setOnClickListener(null);
        illnessCityView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        // Cleared last, which lets the guard above detect any later call.
        this.target = null;
    }
}
