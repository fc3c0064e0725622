/*
 * Provides the editable income item of the project form: a switch that turns the section on, and
 * two slider-and-number pairs for income and total assets. bind loads the card into the widgets
 * through intView, which ends by calling upload to enable the sliders or zero them to match the
 * switch. collect later reads the displayed numbers and the switch state back into the card. While
 * the listeners are attached, slider moves copy their progress into the text views, and a user tap
 * on the switch calls upload. The text views, not the sliders, hold the values that collect
 * stores.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectIncomeCard;
import com.melsarix.social.project.love.dialog2.ProjectBaseView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;

public class ProjectIncomeInfoProvider extends ProjectItemProvider<ProjectIncomeCard, ProjectIncomeInfoProvider.ProjectIncomeInfoVH> {


    public ProjectIncomeInfoProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectFilter check(ProjectIncomeCard card) {
        // Unlike the two other providers here, returns a non-null filter, built with true, for
        // every card whatever its content.
        return new ProjectFilter(true);
    }

    @Override
    public ProjectIncomeInfoVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectIncomeInfoVH(inflater.inflate(R.layout.item_project_edit_income_info, parent, false));
    }

    public class ProjectIncomeInfoVH extends ProjectVH<ProjectIncomeCard, ProjectIncomeInfoVH> {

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
        @BindView(R.id.tvIncome)
        TextView tvIncome;
        @BindView(R.id.msbIncome)
        MarkSeekBar msbIncome;
        @BindView(R.id.tvTotalMoney)
        TextView tvTotalMoney;
        @BindView(R.id.msbTotalMoney)
        MarkSeekBar msbTotalMoney;

        public ProjectIncomeInfoVH(View itemView) {
            this(itemView, null);
        }

        public ProjectIncomeInfoVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // Listeners are attached only when the provider's own listener, not the constructor
            // argument, is a ProjectBaseView. Otherwise the text views change only through intView
            // and upload.
            if (ProjectIncomeInfoProvider.this.mOnItemClickListener instanceof ProjectBaseView) {
                toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // isPressed limits this to user taps, so the toggle.setChecked call in
                        // intView does not run upload a second time.
                        if (toggle.isPressed()) {
                            upload(b);
                        }
                    }
                });

                msbIncome.setOnSeekBarChangeListener(new MarkSeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(MarkSeekBar seekBar, int progress, boolean fromUser) {
                        // Copies the slider into its label as a decimal string; for example,
                        // progress 35 shows "35". collect later reads this label.
                        tvIncome.setText("" +progress);
                    }

                    @Override
                    public void onStartTrackingTouch(MarkSeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(MarkSeekBar seekBar) {

                    }
                });

                msbTotalMoney.setOnSeekBarChangeListener(new MarkSeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(MarkSeekBar seekBar, int progress, boolean fromUser) {
                        tvTotalMoney.setText(""+progress);
                    }

                    @Override
                    public void onStartTrackingTouch(MarkSeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(MarkSeekBar seekBar) {

                    }
                });

            }
        }

        /**
         * Fills every widget from the card, then applies the switch state through upload. So an
         * unchecked card always shows 0 for both amounts, even when it stores other values.
         */
        private void intView(ProjectIncomeCard projectIncomeCard) {
            tvProjectEditLabel.setText(projectIncomeCard.titleContent);
            ivProjectEditIcon.setVisibility(View.VISIBLE);
            ivProjectEditIcon.setBackgroundResource(projectIncomeCard.icon);
            toggle.setVisibility(View.VISIBLE);
            toggle.setChecked(projectIncomeCard.isChecked);
            // Both sliders share the card's single max. It is set before progress so that the
            // stored amount is applied against this card's range.
            msbIncome.setMax(projectIncomeCard.max);
            msbTotalMoney.setMax(projectIncomeCard.max);

            if (projectIncomeCard.income.income != null) {
                // A value that is not a plain integer, such as "12.5", makes Integer.valueOf
                // throw. The slider then falls back to 0, while the label still shows "12.5" as
                // given.
                try{
                    msbIncome.setProgress(Integer.valueOf(projectIncomeCard.income.income));
                }catch (Exception e){
                    msbIncome.setProgress(0);
                }
                tvIncome.setText(projectIncomeCard.income.income);
            } else {
                msbIncome.setProgress(0);
                tvIncome.setText("0");
            }

            if (projectIncomeCard.income.totalAssets != null) {
                try{
                    msbTotalMoney.setProgress(Integer.valueOf(projectIncomeCard.income.totalAssets));
                }catch (Exception e){
                    msbTotalMoney.setProgress(0);
                }
                tvTotalMoney.setText(projectIncomeCard.income.totalAssets);
            } else {
                msbTotalMoney.setProgress(0);
                tvTotalMoney.setText("0");
            }
            upload(projectIncomeCard.isChecked);
        }

        @Override
        public void collect(ProjectIncomeCard card) {
            if (tvIncome.getText().toString().equals("0")) {
                card.income.income = null;
            } else {
                card.income.income = tvIncome.getText().toString();
            }

            if (tvTotalMoney.getText().toString().equals("0")) {
                card.income.totalAssets = null;
            } else {
                card.income.totalAssets = tvTotalMoney.getText().toString();
            }

            card.isChecked = toggle.isChecked();
        }

        @Override
        public void bind(ProjectIncomeCard projectIncomeCard) {
            intView(projectIncomeCard);
        }

        /**
         * When b is true, only enables the sliders and their mark bars and keeps the current
         * values. When b is false, first resets both labels and sliders to 0 and then disables
         * them, so a later collect stores null for both.
         */
        private void upload(boolean b) {
            if (b) {
                msbIncome.setEnabled(true);
                msbIncome.setClickable(true);
                msbIncome.setIsMarkbarEnabled(true);
                msbTotalMoney.setEnabled(true);
                msbTotalMoney.setClickable(true);
                msbTotalMoney.setIsMarkbarEnabled(true);
            } else {
                tvIncome.setText("0");
                msbIncome.setProgress(0);
                msbIncome.setEnabled(false);
                msbIncome.setClickable(false);
                msbIncome.setIsMarkbarEnabled(false);

                tvTotalMoney.setText("0");
                msbTotalMoney.setProgress(0);
                msbTotalMoney.setEnabled(false);
                msbTotalMoney.setClickable(false);
                msbTotalMoney.setIsMarkbarEnabled(false);
            }
        }
    }
}
