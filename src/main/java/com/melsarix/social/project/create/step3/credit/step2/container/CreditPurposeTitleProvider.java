/*
 * Supplies the adapter row that heads the fundraising-purpose section. It inflates the row, gives
 * it a fixed title and a visible question icon, and builds a confirm-only dialog explaining the
 * two purpose categories when the icon is tapped. The card passed to bind is never read, so every
 * such row looks the same.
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

import app.project.dialog.AlertDialogBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditPurposeTitleCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AndroidUtilsCompat;

public class CreditPurposeTitleProvider extends ItemViewProvider<CreditPurposeTitleCard,CreditPurposeTitleProvider.ProjectTopTipS3VH> {

    public CreditPurposeTitleProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectTopTipS3VH holder, CreditPurposeTitleCard card) {
        holder.title.setText("筹款用途");
        holder.ivQuestion.setBackgroundResource(R.drawable.project_credit_s2_question_icon);
        holder.ivQuestion.setVisibility(View.VISIBLE);

    }

    @Override
    public ProjectTopTipS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the adapter rather than the inflater adds the row to parent;
        // parent still supplies the layout params.
        return new ProjectTopTipS3VH(inflater.inflate(R.layout.item_project_credit_s2_purpose_title, parent, false), mOnItemClickListener);
    }

    public static class ProjectTopTipS3VH extends CommonVh {

        @BindView(R.id.tv_tip)
        TextView title;
        @BindView(R.id.iv_project_question_icon)
        ImageView ivQuestion;

        public ProjectTopTipS3VH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }


        /**
         * Kept per holder so that a new tap can close a dialog this holder opened earlier that is
         * still showing.
         */
        private AlertDialogBuilder dialog;
        @OnClick(R.id.iv_project_question_icon)
        public void onQuestionClick(View view) {
            Activity activity = AndroidUtilsCompat.findActivity(view);
            // instanceof is false for null, so nothing happens when no Activity is found for the
            // view.
            if (activity instanceof Activity) {
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                // A new builder is made on every tap; the previous one is only dismissed, never
                // reused.
                dialog = new AlertDialogBuilder(activity);
                dialog.setTitleText("筹款金额款项用途");
                dialog.setMessageText("医疗药品费用是指：\n"
                        + "患者治疗需要的：自费药费用，靶向药费用，手术费等费用；\n\n"

                        + "康复护理费用是指：\n"
                        + "患者康复需要的：护工费用，康复器材等费用；");
                // The multi-line explanation is left aligned instead of centred.
                dialog.setMessageGravity(Gravity.LEFT);
                dialog.showConfirmOnly();
                // The button and a cancel both just dismiss the dialog, and nothing is reported
                // back to the card or the adapter.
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
                // The button color is parsed from a hex string on each tap, and parseColor throws
                // on a malformed string.
                dialog.setButtonTextColor(Color.parseColor("#FF9300"));
                dialog.show();
            }
        }
    }
}
