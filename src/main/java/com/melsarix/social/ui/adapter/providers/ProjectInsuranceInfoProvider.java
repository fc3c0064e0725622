/*
 * Provides the insurance item of the project form. The first of five check boxes matches the
 * card's insIsNo state, and the other four match its socialSecurity, insurance, lowSecurity and
 * govAssistance flags. bind turns the card's state into checked boxes and enables or disables them
 * from the card's isChecked flag. collect turns the checked boxes back into card state. Only when
 * the provider's listener is a ProjectBaseView does the holder listen to the five boxes, keeping
 * btn1 exclusive of the other four, and to user taps on the switch.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectInsuranceInfoCard;
import com.melsarix.social.project.love.dialog2.ProjectBaseView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class ProjectInsuranceInfoProvider extends ProjectItemProvider<ProjectInsuranceInfoCard, ProjectInsuranceInfoProvider.ProjectInsuranceInfoVH> {

    public ProjectInsuranceInfoProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * Implements the check-change callback itself, so one method serves all five boxes.
     */
    public class ProjectInsuranceInfoVH extends ProjectVH<ProjectInsuranceInfoCard, ProjectInsuranceInfoVH> implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_help)
        TextView tvProjectEditHelp;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        @BindView(R.id.toggle)
        SwitchCompat toggle;
        @BindView(R.id.btn1)
        CheckBox btn1;
        @BindView(R.id.btn2)
        CheckBox btn2;
        @BindView(R.id.btn3)
        CheckBox btn3;
        @BindView(R.id.btn4)
        CheckBox btn4;
        @BindView(R.id.btn5)
        CheckBox btn5;

        public ProjectInsuranceInfoVH(View itemView) {
            this(itemView, null);
        }

        public ProjectInsuranceInfoVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // Tested on the provider's listener field, not on the constructor argument, which is
            // null when the holder comes from onCreateViewHolder.
            if (ProjectInsuranceInfoProvider.this.mOnItemClickListener instanceof ProjectBaseView) {
                toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Only user taps count, so the toggle.setChecked call in bind passes
                        // through here without clearing the boxes.
                        if (toggle.isPressed()) {
                            // Both directions clear all five boxes, so switching on starts from no
                            // selection. Switching off clears the boxes before disabling them,
                            // which leaves collect with none checked.
                            if (b) {
                                btn1.setEnabled(true);
                                btn2.setEnabled(true);
                                btn3.setEnabled(true);
                                btn4.setEnabled(true);
                                btn5.setEnabled(true);

                                btn1.setClickable(true);
                                btn2.setClickable(true);
                                btn3.setClickable(true);
                                btn4.setClickable(true);
                                btn5.setClickable(true);

                                btn1.setChecked(false);
                                btn2.setChecked(false);
                                btn3.setChecked(false);
                                btn4.setChecked(false);
                                btn5.setChecked(false);

                            } else {
                                btn1.setChecked(false);
                                btn2.setChecked(false);
                                btn3.setChecked(false);
                                btn4.setChecked(false);
                                btn5.setChecked(false);

                                btn1.setEnabled(false);
                                btn2.setEnabled(false);
                                btn3.setEnabled(false);
                                btn4.setEnabled(false);
                                btn5.setEnabled(false);

                                btn1.setClickable(false);
                                btn2.setClickable(false);
                                btn3.setClickable(false);
                                btn4.setClickable(false);
                                btn5.setClickable(false);
                            }
                        }
                    }
                });

                btn1.setOnCheckedChangeListener(this);
                btn2.setOnCheckedChangeListener(this);
                btn3.setOnCheckedChangeListener(this);
                btn4.setOnCheckedChangeListener(this);
                btn5.setOnCheckedChangeListener(this);
            }
        }

        @Override
        public void collect(ProjectInsuranceInfoCard card) {
            if (!btn1.isChecked() && !btn2.isChecked() && !btn3.isChecked() && !btn4.isChecked() && !btn5.isChecked()) {
                card.setInsNull();
            } else if (btn1.isChecked()) {
                card.setInsNo();
            } else {
                card.setInsNo();
                card.noInsurance = false;
                if (btn2.isChecked()) {
                    card.socialSecurity = true;
                }
                if (btn3.isChecked()) {
                    card.insurance = true;
                }
                if (btn4.isChecked()) {
                    card.lowSecurity = true;
                }
                if (btn5.isChecked()) {
                    card.govAssistance = true;
                }
            }
        }

        @Override
        public void bind(ProjectInsuranceInfoCard projectInsuranceInfoCard) {
            // Mirrors collect. insIsNull leaves every box unchecked, and insIsNo checks only btn1.
            // Any other state checks each of btn2 to btn5 whose Boolean flag is non-null and true;
            // a null flag counts as unchecked.
            if (projectInsuranceInfoCard.insIsNull()) {
                btn1.setChecked(false);
                btn2.setChecked(false);
                btn3.setChecked(false);
                btn4.setChecked(false);
                btn5.setChecked(false);
            } else if (projectInsuranceInfoCard.insIsNo()) {
                btn1.setChecked(true);
                btn2.setChecked(false);
                btn3.setChecked(false);
                btn4.setChecked(false);
                btn5.setChecked(false);
            } else {
                // Clears all boxes first, so a false or null flag never leaves a box checked from
                // an earlier bind.
                btn1.setChecked(false);
                btn2.setChecked(false);
                btn3.setChecked(false);
                btn4.setChecked(false);
                btn5.setChecked(false);
                if (projectInsuranceInfoCard.socialSecurity != null && projectInsuranceInfoCard.socialSecurity) {
                    btn2.setChecked(true);
                }
                if (projectInsuranceInfoCard.insurance != null && projectInsuranceInfoCard.insurance) {
                    btn3.setChecked(true);
                }

                if (projectInsuranceInfoCard.lowSecurity != null && projectInsuranceInfoCard.lowSecurity) {
                    btn4.setChecked(true);
                }

                if (projectInsuranceInfoCard.govAssistance != null && projectInsuranceInfoCard.govAssistance) {
                    btn5.setChecked(true);
                }
            }
            // The boxes are set before the switch and enabled state. setChecked works on disabled
            // boxes, so the card's selection shows even when the section is off.
            toggle.setChecked(projectInsuranceInfoCard.isChecked);

            // Enabled and clickable both follow the card's isChecked flag, matching what the
            // switch listener sets on user taps.
            if (projectInsuranceInfoCard.isChecked) {
                btn1.setEnabled(true);
                btn2.setEnabled(true);
                btn3.setEnabled(true);
                btn4.setEnabled(true);
                btn5.setEnabled(true);

                btn1.setClickable(true);
                btn2.setClickable(true);
                btn3.setClickable(true);
                btn4.setClickable(true);
                btn5.setClickable(true);
            } else {
                btn1.setEnabled(false);
                btn2.setEnabled(false);
                btn3.setEnabled(false);
                btn4.setEnabled(false);
                btn5.setEnabled(false);

                btn1.setClickable(false);
                btn2.setClickable(false);
                btn3.setClickable(false);
                btn4.setClickable(false);
                btn5.setClickable(false);
            }

            // The label text and icon are fixed here, not read from the card.
            tvProjectEditLabel.setText("缴纳保险");
            ivProjectEditIcon.setVisibility(View.VISIBLE);
            ivProjectEditIcon.setBackgroundResource(R.mipmap.ic_project_edit_insurance_type);
            toggle.setVisibility(View.VISIBLE);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (compoundButton.getId() == R.id.btn1) {
                if (isChecked) {
                    btn2.setChecked(false);
                    btn3.setChecked(false);
                    btn4.setChecked(false);
                    btn5.setChecked(false);
                }
            } else {
                if (isChecked) {
                    btn1.setChecked(false);
                }
            }
        }
    }

    @Override
    public ProjectInsuranceInfoVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Uses the one-argument holder constructor, so the listener argument passed to the
        // superclass is null.
        return new ProjectInsuranceInfoVH(inflater.inflate(R.layout.item_project_edit_insturance_info, parent, false));
    }

    @Override
    public ProjectFilter check(ProjectInsuranceInfoCard card) {
        return null;
    }
}
