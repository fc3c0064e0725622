/*
 * Shows a two-choice row asking whether the patient has medical insurance. It reuses the same
 * two-selection layout and the same "none"/"has" keywords as CreditBusinessInsuranceProvider.
 * onBindViewHolder clears the options, shows the stored choice, and hooks a listener that copies
 * later taps into the bound card. onCheck then judges the card complete only when its data is
 * non-null, and otherwise returns a hidden filter carrying a prompt.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditMedicalInsuranceCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.SelectableTextView;

public class CreditMedicalInsuranceProvider extends ItemViewProvider<CreditMedicalInsuranceCard, CreditMedicalInsuranceProvider.ProjectNameS3VH> implements CardCheckListener {

    /**
     * Set to the holder from the latest onBindViewHolder call.
     */
    private ProjectNameS3VH mHolder;

    public CreditMedicalInsuranceProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectNameS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_project_credit_s2_two_selection, viewGroup, false);
        return new ProjectNameS3VH(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectNameS3VH mHolder, final CreditMedicalInsuranceCard card) {
        // Recycled holders may still show an earlier card's check mark, so both options are reset
        // before this card's value is applied.
        mHolder.resetSelection();
        mHolder.tvTitle.setText("患者有无医保");
        mHolder.ivIcon.setBackgroundResource(R.mipmap.ic_sick_credit_medical_insurance2);
        mHolder.ivIcon.setVisibility(View.VISIBLE);
        // Mapping: "none" checks tv_select1 and "has" checks tv_select2. A null or unknown value
        // ends in the else branch with both options unchecked.
        if ("none".equals(card.getSelect())) {
            mHolder.tv_select1.setCheck(true);
        } else if ("has".equals(card.getSelect())) {
            mHolder.tv_select2.setCheck(true);
        } else {
            mHolder.resetSelection();
        }
        // The anonymous listener holds this specific card. Replacing it on every bind stops taps
        // on a reused holder from writing into a card that is no longer shown.
        mHolder.setListener(new ProjectNameS3VH.CreditMedicalSelectListener() {
            @Override
            public void onSelect(String keyword) {
                card.setSelect(keyword);
            }
        });
        this.mHolder = mHolder;
    }

    @Override
    public void onFocus() {

    }

    @Override
    public void onErrorMark() {

    }

    @Override
    public void onOkMark() {

    }


    @Override
    public ProjectFilter onCheck(BaseCard currentCard) {
        // A wrong card type fails here with ClassCastException, outside the try. A null card
        // passes the cast, and its failure when data is read is caught and reported as incomplete.
        CreditMedicalInsuranceCard currentRealCard = (CreditMedicalInsuranceCard) currentCard;
        ProjectFilter filter = new ProjectFilter();
        // visible starts true. It is turned false, with the prompt in keyword, only when data is
        // null or cannot be read.
        filter.visible = true;
        try {
            Boolean isCurrentCardEmpty = (currentRealCard.data == null);

            if (isCurrentCardEmpty) {
                filter.visible = false;
                filter.keyword = "您还未完善患者有无医保";
            }
        } catch (Exception e) {
            filter.visible = false;
            filter.keyword = "您还未完善患者有无医保";
        }
        return filter;
    }

    public static class ProjectNameS3VH extends CommonVh implements View.OnClickListener {
        private CreditMedicalSelectListener listener;

        public ProjectNameS3VH(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            tv_select1.setOnClickListener(this);
            tv_select2.setOnClickListener(this);
        }

        @BindView(R.id.iv_project_edit_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvTitle;

        @BindView(R.id.tv_selection1)
        SelectableTextView tv_select1;
        @BindView(R.id.tv_selection2)
        SelectableTextView tv_select2;

        @Override
        public void onClick(View v) {
            // Clearing both options before checking the tapped one keeps at most one option
            // checked at any time.
            resetSelection();

            int id = v.getId();
            if (id == R.id.tv_selection1) {
                tv_select1.setCheck(true);
                // No listener exists before the first bind, so early taps update only the visuals.
                if (null != listener) {
                    listener.onSelect("none");
                }

            } else if (id == R.id.tv_selection2) {
                tv_select2.setCheck(true);
                if (null != listener) {
                    listener.onSelect("has");
                }

            }
        }

        private void resetSelection() {
            tv_select1.setCheck(false);
            tv_select2.setCheck(false);
        }

        public void setListener(CreditMedicalSelectListener listener) {
            this.listener = listener;
        }

        public interface CreditMedicalSelectListener {
            void onSelect(String keyword);
        }

    }
}
