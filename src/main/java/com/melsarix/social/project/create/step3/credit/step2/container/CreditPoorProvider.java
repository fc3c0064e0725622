/*
 * Shows a two-choice row asking whether the patient is a registered poor household, with a
 * question icon that opens an explanation dialog. Binding follows the other credit step-two
 * providers: reset the options, paint title and icons, show the card's stored "none" or "has", and
 * attach a listener that writes taps into the bound card. The holder handles two kinds of tap:
 * option taps go through its own onClick, and icon taps arrive through the binding's debounced
 * listener at onQuestionClick. onCheck reports the card incomplete when its data is null.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.project.dialog.AlertDialogBuilder;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditPoorCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.SelectableTextView;
import com.melsarix.social.util.AndroidUtilsCompat;

public class CreditPoorProvider extends ItemViewProvider<CreditPoorCard, CreditPoorProvider.ProjectNameS3VH> implements CardCheckListener {


    /**
     * Set to the holder passed to the latest onBindViewHolder call.
     */
    private ProjectNameS3VH mHolder;

    public CreditPoorProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectNameS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_project_credit_s2_two_selection, viewGroup, false);
        return new ProjectNameS3VH(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectNameS3VH mHolder, final CreditPoorCard card) {
        // Both options are cleared up front because a recycled holder can still show the previous
        // card's check mark.
        mHolder.resetSelection();
        mHolder.tvTitle.setText("患者是否建档立卡贫困户");
        mHolder.ivIcon.setBackgroundResource(R.mipmap.ic_sick_credit_poor_household2);
        mHolder.ivIcon.setVisibility(View.VISIBLE);

        // Only this provider sets and shows the question icon. The rows of the other providers
        // that use this layout never set it.
        mHolder.ivQuestion.setBackgroundResource(R.drawable.project_credit_s2_question_icon);
        mHolder.ivQuestion.setVisibility(View.VISIBLE);
        // "none" maps to tvSelect1 and "has" to tvSelect2; a missing or unknown value leaves both
        // cleared.
        if ("none".equals(card.getSelect())) {
            mHolder.tvSelect1.setCheck(true);
        } else if ("has".equals(card.getSelect())) {
            mHolder.tvSelect2.setCheck(true);
        } else {
            mHolder.resetSelection();
        }
        // The listener captures this card and is replaced on each bind, so taps always update the
        // card the holder currently shows.
        mHolder.setListener(new ProjectNameS3VH.CreditPoorSelectListener() {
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
        // The cast happens before the try, so a card of the wrong type throws ClassCastException
        // to the caller. A null card gets past the cast, then fails when data is read, and is
        // reported as incomplete.
        CreditPoorCard currentRealCard = (CreditPoorCard) currentCard;
        ProjectFilter filter = new ProjectFilter();
        // The default is visible. It changes only when data is null or cannot be read, and then
        // the prompt goes into keyword.
        filter.visible = true;
        try {
            Boolean isCurrentCardEmpty = (currentRealCard.data == null);
            if (isCurrentCardEmpty) {
                filter.visible = false;
                filter.keyword = "您还未完善患者是否是建档立卡贫困户";
            }
        } catch (Exception e) {
            filter.visible = false;
            filter.keyword = "您还未完善患者是否是建档立卡贫困户";
        }
        return filter;
    }

    /**
     * Holds the row's views, the selection listener and the last explanation dialog. Option taps
     * come in through View.OnClickListener and question-icon taps through onQuestionClick.
     */
    public static class ProjectNameS3VH extends CommonVh implements View.OnClickListener {
        private CreditPoorSelectListener listener;

        /**
         * The bound fields below must be set by the time super returns, or these
         * setOnClickListener calls would throw NullPointerException.
         */
        public ProjectNameS3VH(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            tvSelect1.setOnClickListener(this);
            tvSelect2.setOnClickListener(this);
        }

        @BindView(R.id.iv_project_edit_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_project_question_icon)
        ImageView ivQuestion;
        @BindView(R.id.tv_project_edit_label)
        TextView tvTitle;

        @BindView(R.id.tv_selection1)
        SelectableTextView tvSelect1;
        @BindView(R.id.tv_selection2)
        SelectableTextView tvSelect2;

        /**
         * The last dialog opened from this holder, kept so a later click can dismiss it before a
         * new one opens.
         */
        private AlertDialogBuilder dialog;

        @Override
        public void onClick(View v) {
            // Both options are unchecked before the tapped one is checked, so the pair behaves as
            // single-choice.
            resetSelection();
            int id = v.getId();
            if (id == R.id.tv_selection1) {
                tvSelect1.setCheck(true);
                // listener is null before the first bind, so early taps change only the check
                // marks.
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

        public void setListener(CreditPoorSelectListener listener) {
            this.listener = listener;
        }

        public interface CreditPoorSelectListener {
            void onSelect(String keyword);
        }

        @OnClick(R.id.iv_project_question_icon)
        public void onQuestionClick(View view) {
            Activity activity = AndroidUtilsCompat.findActivity(view);
            // instanceof is false for null, so nothing is shown when no Activity can be found for
            // the view.
            if (activity instanceof Activity) {
                // Close a previously shown explanation before opening a new one
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A new builder is created for every click and replaces the field, so the next
                // click can find this one and dismiss it.
                dialog = new AlertDialogBuilder(activity);
                dialog.setTitleText("什么是建档立卡贫困户？");
                dialog.setMessageText("建档立卡贫困户是指：建立了贫困档案，具有贫困户证件和《扶贫手册》的贫困家庭。");
                dialog.setMessageGravity(Gravity.LEFT);
                dialog.showConfirmOnly();
                // Both the single button and a cancel dismiss the dialog; neither changes the card
                // or the selection.
                dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                // Color.parseColor throws IllegalArgumentException on a malformed string, so this
                // literal must stay a valid hex color.
                dialog.setButtonTextColor(Color.parseColor("#FF9300"));
                dialog.show();
            }
        }
    }
}
