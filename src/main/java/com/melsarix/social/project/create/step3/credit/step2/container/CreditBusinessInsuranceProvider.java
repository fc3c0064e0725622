/*
 * Shows a two-choice row asking whether the patient has commercial insurance, stores the answer on
 * its card, and reports whether the card is complete. onCreateViewHolder inflates the shared
 * two-selection layout. onBindViewHolder paints the title, the icon and the card's stored answer,
 * then installs a listener that writes taps back into that card. The holder turns a tap on the
 * first option into "none" and a tap on the second into "has", the same strings the bind step
 * reads back. onCheck, reached through CardCheckListener, builds the filter that says whether the
 * answer is still missing.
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
import com.melsarix.social.project.create.step3.credit.step2.card.CreditBusinessInsuranceCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.SelectableTextView;

public class CreditBusinessInsuranceProvider extends ItemViewProvider<CreditBusinessInsuranceCard, CreditBusinessInsuranceProvider.ProjectNameS3VH> implements CardCheckListener {

    /**
     * Assigned the holder passed to the most recent onBindViewHolder call.
     */
    private ProjectNameS3VH mHolder;

    public CreditBusinessInsuranceProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectNameS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_project_credit_s2_two_selection, viewGroup, false);
        return new ProjectNameS3VH(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectNameS3VH mHolder, final CreditBusinessInsuranceCard card) {
        // Holders are recycled, so both options are cleared first. Otherwise a check mark left
        // from a previously bound card would stay next to this card's answer.
        mHolder.resetSelection();
        mHolder.tvTitle.setText("患者有无商业保险");
        mHolder.ivIcon.setBackgroundResource(R.mipmap.project_credit_s2_bussiness_icon);
        mHolder.ivIcon.setVisibility(View.VISIBLE);
        // If getSelect() returns "has", only the second option is checked; null or any other value
        // leaves both unchecked. Calling equals on the literal means a null selection cannot
        // throw.
        if ("none".equals(card.getSelect())) {
            mHolder.tvSelect1.setCheck(true);
        } else if ("has".equals(card.getSelect())) {
            mHolder.tvSelect2.setCheck(true);
        } else {
            mHolder.resetSelection();
        }
        // Each bind creates a new listener that captures this card. After the holder is rebound,
        // taps update the new card, not the one it showed before.
        mHolder.setListener(new ProjectNameS3VH.CreditBusinessSelectListener() {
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
        // The cast is outside the try, so a card of another type throws ClassCastException to the
        // caller. A null card casts fine, then fails when data is read inside the try, and gets
        // the same incomplete result.
        CreditBusinessInsuranceCard currentRealCard = (CreditBusinessInsuranceCard) currentCard;
        ProjectFilter filter = new ProjectFilter();
        // A complete card keeps visible true. An incomplete one gets visible false plus a keyword
        // holding the prompt that tells the user this question is unanswered.
        filter.visible = true;
        try {
            Boolean isCurrentCardEmpty = (currentRealCard.data == null);

            if (isCurrentCardEmpty) {
                filter.visible = false;
                filter.keyword = "您还未完善患者有无商业保险";
            }
        } catch (Exception e) {
            filter.visible = false;
            filter.keyword = "您还未完善患者有无商业保险";
        }
        return filter;
    }

    public static class ProjectNameS3VH extends CommonVh implements View.OnClickListener {
        private CreditBusinessSelectListener listener;
        @BindView(R.id.iv_project_edit_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvTitle;
        @BindView(R.id.tv_selection1)
        SelectableTextView tvSelect1;
        @BindView(R.id.tv_selection2)
        SelectableTextView tvSelect2;

        /**
         * tvSelect1 and tvSelect2 must already be bound when super returns, or setOnClickListener
         * would throw NullPointerException.
         */
        public ProjectNameS3VH(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            tvSelect1.setOnClickListener(this);
            tvSelect2.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clearing both options first makes the pair single-choice: tapping option two after
            // option one leaves only option two checked.
            resetSelection();

            int id = v.getId();
            if (id == R.id.tv_selection1) {
                tvSelect1.setCheck(true);
                // listener stays null until the first bind, so a tap before then only changes the
                // check marks.
                if (null != listener) {
                    listener.onSelect("none");
                }

            } else if (id == R.id.tv_selection2) {
                tvSelect2.setCheck(true);
                if (null != listener) {
                    listener.onSelect("has");
                }

            }
        }

        private void resetSelection() {
            tvSelect1.setCheck(false);
            tvSelect2.setCheck(false);
        }

        public void setListener(CreditBusinessSelectListener listener) {
            this.listener = listener;
        }

        public interface CreditBusinessSelectListener {
            void onSelect(String keyword);
        }

    }
}
