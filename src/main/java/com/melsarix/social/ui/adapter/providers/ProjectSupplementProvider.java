/*
 * Supplies an optional card in a card list that summarises property data (income, houses, car and
 * insurance) and has an enable switch. bind copies the card into the views. collect writes the
 * switch state back and drops house and car entries that carry no data. The switch listener holds
 * the bound card, so switching off by hand wipes both the shown text and the card's property data.
 * Tapping a row, or switching on by hand, reports the holder's adapter position when the listener
 * is a ProjectCardView.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Paint;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.bean.PropertyBean;
import com.melsarix.social.project.love.bean.PropertyIncomeBean;
import com.melsarix.social.project.love.bean.PropertyItemBean;
import com.melsarix.social.project.love.card.ProjectSupplementCard;
import com.melsarix.social.project.love.dialog2.ProjectCardView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

/**
 * 患者增信
 */

public class ProjectSupplementProvider extends ProjectItemProvider<ProjectSupplementCard, ProjectSupplementProvider.ProjectSupplementVH> {

    public ProjectSupplementProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectSupplementVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_project_edit_supplement, parent, false);
        return new ProjectSupplementVH(view);
    }

    /**
     * Returns a filter built with true for every card, without looking at its content.
     */
    @Override
    public ProjectFilter check(ProjectSupplementCard card) {
        return new ProjectFilter(true);
    }

    public class ProjectSupplementVH extends ProjectVH<ProjectSupplementCard, ProjectSupplementVH> implements View.OnClickListener {

        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;

        @BindView(R.id.tv_project_edit_income_content)
        TextView tvProjectEditIncomeContent;
        @BindView(R.id.tv_project_edit_house_content)
        TextView tvProjectEditHouseContent;
        @BindView(R.id.tv_project_edit_car_content)
        TextView tvProjectEditCarContent;
        @BindView(R.id.tv_project_edit_ins_content)
        TextView tvProjectEditInsContent;
        @BindView(R.id.tv_project_edit_help)
        TextView tvProjectEditHelp;
        /**
         * 是否启用
         */
        @BindView(R.id.toggle)
        SwitchCompat toggle;

        @BindView(R.id.ll_income)
        LinearLayout llIncome;
        @BindView(R.id.ll_house)
        LinearLayout llHouse;
        @BindView(R.id.ll_car)
        LinearLayout llCar;
        @BindView(R.id.ll_ins)
        LinearLayout llIns;

        @BindView(R.id.tv_tip)
        TextView tvTip;

        /**
         * Created once per holder and reused across binds; bind points it at the current card.
         */
        ToggleCheckListener toggleCheckListener;

        public ProjectSupplementVH(View itemView) {
            this(itemView, null);
        }

        /**
         * The view fields are used right after super returns, so they must already be bound by
         * then. All four rows share this holder as their click handler, and the switch listener is
         * installed once here rather than on every bind.
         */
        public ProjectSupplementVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            tvProjectEditLabel.setText("患者增信补充");
            // setFlags replaces the paint's whole flag set with the underline flag alone, which is
            // why anti-aliasing has to be turned back on in the next line.
            tvProjectEditAsy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tvProjectEditAsy.getPaint().setAntiAlias(true);//抗锯齿
            tvProjectEditHelp.setText("(选填)");
            tvProjectEditHelp.setVisibility(View.VISIBLE);
            llIncome.setOnClickListener(this);
            llHouse.setOnClickListener(this);
            llCar.setOnClickListener(this);
            llIns.setOnClickListener(this);
            toggleCheckListener = new ToggleCheckListener();
            toggle.setOnCheckedChangeListener(toggleCheckListener);
        }

        @Override
        public void bind(ProjectSupplementCard data) {
            // The listener must hold the new card before setChecked runs, so that a later manual
            // switch-off clears this card and not the one the holder showed before.
            toggleCheckListener.setCard(data);
            // This change is made by code, not by a touch, so the listener's isPressed test
            // ignores it and no data is cleared while binding.
            toggle.setChecked(data.isEnable);

            // data.toggle only decides whether the switch is shown; its on or off state comes from
            // isEnable above.
            toggle.setVisibility(data.toggle ? View.VISIBLE : View.GONE);
            tvTip.setVisibility(data.isVisibleTip ? View.VISIBLE : View.GONE);
            PropertyBean propertyBean = data.propertyBean;
            // With a null propertyBean the content views are cleared, so a recycled holder never
            // shows an earlier card's text.
            if (propertyBean != null){
                PropertyIncomeBean income = propertyBean.income;
                if (income != null){
                    tvProjectEditIncomeContent.setText(income.getArgument());
                }else {
                    tvProjectEditIncomeContent.setText("");
                }

                PropertyItemBean houses = data.propertyBean.houses;
                if (houses != null){
                    tvProjectEditHouseContent.setText(getArgument(houses));
                }else {
                    tvProjectEditHouseContent.setText("");
                }

                PropertyItemBean car = data.propertyBean.car;
                if (car != null){
                    tvProjectEditCarContent.setText(getArgument(car));
                }else {
                    tvProjectEditCarContent.setText("");
                }

                tvProjectEditInsContent.setText(data.propertyBean.getInsuranceDesc());
            } else {
                tvProjectEditIncomeContent.setText("");
                tvProjectEditHouseContent.setText("");
                tvProjectEditCarContent.setText("");
                tvProjectEditInsContent.setText("");
            }
        }

        /**
         * Builds a one-line summary from count, worth and status, joined by " / ". A count of "0"
         * prints 无 instead of a number, and a worth that is empty or "0" is left out. Example:
         * numb "2", worth "50" and status "1" give 数量:2 / 价值:50万 / 状态:在售, while numb "0" with
         * empty worth and status gives only 无.
         */
        private StringBuilder getArgument(PropertyItemBean item) {
            StringBuilder stringBuilder = new StringBuilder();
            boolean numEmpty = false;
            boolean worthEmpty = false;

            if (!TextUtils.isEmpty(item.numb)) {
                if (item.numb.equals("0")) {
                    stringBuilder.append("无");
                } else
                    stringBuilder.append("数量:" + item.numb);
            } else numEmpty = true;

            if (!TextUtils.isEmpty(item.worth) && !"0".equals(item.worth)) {
                // A separator goes in only when the count wrote something. With an empty count,
                // the worth starts the line, so numb "" and worth "30" give 价值:30万.
                if (!numEmpty) stringBuilder.append(" / ");
                stringBuilder.append("价值:" + item.worth + "万");
            } else worthEmpty = true;
            if (!TextUtils.isEmpty(item.status)) {
                if (!numEmpty || !worthEmpty) stringBuilder.append(" / ");
                if ("0".equals(item.status)) {
                    stringBuilder.append("状态:未售");
                } else if ("1".equals(item.status)) {
                    stringBuilder.append("状态:在售");
                } else if ("2".equals(item.status)) {
                    stringBuilder.append("状态:已售");
                }
            }
            return stringBuilder;
        }

        @Override
        public void collect(ProjectSupplementCard data) {
            // The switch state is saved even when the card has no property data.
            data.isEnable = toggle.isChecked();

            if (data.propertyBean == null) return;
            PropertyItemBean car = data.propertyBean.car;
            if (car != null) {
                // A car entry counts as empty when count and status are both null and worth is
                // null or "0", and it is then removed from the card. Only null counts as missing
                // here, so an empty-string count keeps the entry. Houses get the same test below.
                if (car.numb == null && car.status == null)
                    if (car.worth == null || car.worth.equals("0")) {
                        data.propertyBean.car = null;
                    }
            }
            PropertyItemBean houses = data.propertyBean.houses;
            if (houses != null) {
                if (houses.numb == null && houses.status == null)
                    if (houses.worth == null || houses.worth.equals("0")) {
                        data.propertyBean.houses = null;
                    }
            }

        }

        @Override
        public void onClick(View view) {
            // Only a ProjectCardView listener is told. With any other listener, or none, a tap
            // does nothing and does not even check the switch.
            if (ProjectSupplementProvider.this.mOnItemClickListener instanceof ProjectCardView) {
                // Opening a row turns the card on. This change is made by code, so it fails the
                // listener's pressed test and clears no data.
                toggle.setChecked(true);
                ((ProjectCardView) ProjectSupplementProvider.this.mOnItemClickListener).onCardViewed(getAdapterPosition());
            }
        }

        private class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

            private ProjectSupplementCard card;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isPressed is true only while the user is touching the switch, so changes made by
                // bind or onClick pass through here without effect.
                if (toggle.isPressed()) {
                    if (b) {
                        if (ProjectSupplementProvider.this.mOnItemClickListener instanceof ProjectCardView) {
                            ((ProjectCardView) ProjectSupplementProvider.this.mOnItemClickListener).onCardViewed(getAdapterPosition());
                        }
                    } else {
                        // Switching off by hand empties all four summaries on screen and, if a
                        // card is bound, clears its income, houses, car and insurance.
                        tvProjectEditIncomeContent.setText("");
                        tvProjectEditCarContent.setText("");
                        tvProjectEditHouseContent.setText("");
                        tvProjectEditInsContent.setText("");
                        // A card with no property data has nothing to clear here.
                        if (card != null && card.propertyBean != null) {
                            card.propertyBean.income = null;
                            card.propertyBean.houses = null;
                            card.propertyBean.car = null;
                            // Insurance is cleared through setInsNull rather than by assigning a
                            // field.
                            card.propertyBean.setInsNull();
                        }
                    }
                }
            }

            /**
             * Called from bind before the switch state is set, so the wipe on a manual switch-off
             * always acts on the card currently shown.
             */
            public void setCard(ProjectSupplementCard card) {
                this.card = card;
            }
        }
    }
}
