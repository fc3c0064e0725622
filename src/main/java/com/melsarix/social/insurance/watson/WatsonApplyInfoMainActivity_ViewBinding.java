/*
 * Wires the views of a WatsonApplyInfoMainActivity layout into the activity's fields and routes
 * taps on the submit view to its onClickSubmit method. The constructor runs once, with the
 * activity and its root view, and looks up each view by id. unbind later clears every field the
 * constructor set and detaches the click listener, so the activity stops holding views after
 * teardown. The target reference is the state the two calls share: unbind reaches the fields
 * through it and then clears it to mark the binding as finished.
 */
package com.melsarix.social.insurance.watson;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class WatsonApplyInfoMainActivity_ViewBinding<T extends WatsonApplyInfoMainActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the listener it attaches, since the target has no field for
     * this view.
     */
    private View submitButton;

    public WatsonApplyInfoMainActivity_ViewBinding(final T target, View view) {
        this.target = target;
        // Each lookup checks that the id exists under the root view and casts it to the named
        // class. A missing id or a wrong type throws at bind time, and the quoted text names the
        // field in the message.
        target.cvPersonage = Utils.findRequiredViewAsType(view, R.id.cv_personage, "field 'cvPersonage'"
                , CardView.class);
        target.cvIllness = Utils.findRequiredViewAsType(view, R.id.cv_illness, "field 'cvIllness'",
                CardView.class);
        target.tvPersonageModify = Utils.findRequiredViewAsType(view, R.id.tv_personage_modify, "field 'tvPersonageModify'"
                , TextView.class);
        target.llPersonageCard = Utils.findRequiredViewAsType(view, R.id.ll_personage_card, "field 'llPersonageCard'"
                , LinearLayout.class);
        target.tvPersonageHint = Utils.findRequiredViewAsType(view, R.id.tv_personage_hint, "field 'tvPersonageHint'"
                , TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(view, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rlIllness = Utils.findRequiredViewAsType(view, R.id.rl_illness, "field 'rlIllness'",
                RelativeLayout.class);
        target.tvIllnessModify = Utils.findRequiredViewAsType(view, R.id.tv_illness_modify, "field 'tvIllnessModify'"
                , TextView.class);
        target.llIllnessCard = Utils.findRequiredViewAsType(view, R.id.ll_illness_card, "field 'llIllnessCard'",
                LinearLayout.class);
        target.tvIllnessHint = Utils.findRequiredViewAsType(view, R.id.tv_Illness_hint, "field 'tvIllnessHint'",
                TextView.class);
        target.tvDiseaseName = Utils.findRequiredViewAsType(view, R.id.tv_disease_name, "field 'tvDiseaseName'",
                TextView.class);
        target.tvDiseaseCategory = Utils.findRequiredViewAsType(view, R.id.tv_disease_category, "field 'tvDiseaseCategory'"
                , TextView.class);
        target.tvDiseaseDate = Utils.findRequiredViewAsType(view, R.id.tv_disease_date, "field 'tvDiseaseDate'",
                TextView.class);
        target.tvTreatmentState = Utils.findRequiredViewAsType(view, R.id.tv_treatment_state, "field " +
                "'tvTreatmentState'", TextView.class);
        target.tvRegion = Utils.findRequiredViewAsType(view, R.id.tv_region, "field 'tvRegion'",
                TextView.class);
        target.rvImg = Utils.findRequiredViewAsType(view, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Looked up as a plain View because only its click is needed, not a typed field on the
        // target.
        submitButton = Utils.findRequiredView(view, R.id.tv_submit, "method 'onClickSubmit'");
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap does not call onClickSubmit twice.
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.cvPersonage = null;
        target.cvIllness = null;
        target.tvPersonageModify = null;
        target.llPersonageCard = null;
        target.tvPersonageHint = null;
        target.tvName = null;
        target.tvIdCard = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.tvPhone = null;
        target.rlIllness = null;
        target.tvIllnessModify = null;
        target.llIllnessCard = null;
        target.tvIllnessHint = null;
        target.tvDiseaseName = null;
        target.tvDiseaseCategory = null;
        target.tvDiseaseDate = null;
        target.tvTreatmentState = null;
        target.tvRegion = null;
        target.rvImg = null;
        target.toolbar = null;
        // Removing the listener drops the anonymous class's captured reference to target, so the
        // activity is not kept reachable through the view.
        submitButton.setOnClickListener(null);
        submitButton = null;
        this.target = null;
    }
}
