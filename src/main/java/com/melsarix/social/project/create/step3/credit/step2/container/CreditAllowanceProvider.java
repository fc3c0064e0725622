/*
 * Renders and validates a two-option allowance question in the project form. onBindViewHolder
 * clears both choices, fills the title and icons, checks the option matching the card's stored
 * answer, and installs a listener so that a tap writes back through setSelect. onCheck marks the
 * card incomplete, with a prompt message, while no answer is stored. The holder maps its first
 * option to SELECT_NONE and its second to SELECT_HAS, and its question icon opens an explanatory
 * dialog.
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

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditAllowanceCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.SelectableTextView;
import com.melsarix.social.util.AndroidUtilsCompat;
import app.project.dialog.AlertDialogBuilder;

/**
 * 低保户，just low_security
 */

public class CreditAllowanceProvider extends ItemViewProvider<CreditAllowanceCard, CreditAllowanceProvider.ProjectNameS3VH> implements
        CardCheckListener {

    private ProjectNameS3VH mHolder;

    public CreditAllowanceProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }



    @Override
    public void onBindViewHolder(ProjectNameS3VH holder, CreditAllowanceCard item) {

        // Reset first because a recycled holder keeps the checks of the card it showed last; an
        // unanswered card then shows neither option checked.
        holder.resetChecks();

        holder.tvTitle.setText("患者是否是低保户");
        holder.ivIcon.setBackgroundResource(R.mipmap.ic_sick_credit_low_security2);
        holder.ivIcon.setVisibility(View.VISIBLE);
        holder.ivQuestion.setBackgroundResource(R.drawable.project_credit_s2_question_icon);
        holder.ivQuestion.setVisibility(View.VISIBLE);

        // Option 1 stands for none and option 2 for has, matching the mapping in the holder's
        // onClick.
        if (CreditAllowanceCard.SELECT_NONE.equals(item.getSelect())) {
            holder.tvSelect1.setCheck(true);
        }else if(CreditAllowanceCard.SELECT_HAS.equals(item.getSelect())) {
            holder.tvSelect2.setCheck(true);
        }

        // Each bind replaces the listener, so taps on a recycled holder update the card now shown
        // rather than the previous one.
        holder.setOnSelectListener(new ProjectNameS3VH.OnSelectListener(){

            @Override
            public void onSelect(String select) {
                item.setSelect(select);
            }
        });

        mHolder = holder;
    }

    @Override
    public ProjectNameS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so the adapter, not the inflater, adds the row to its parent.
        return new ProjectNameS3VH(inflater.inflate(R.layout.item_project_credit_s2_two_selection, parent, false), mOnItemClickListener);
    }

    /**
     * A passing card returns visible true. When data is null, for example a card never tapped, it
     * returns visible false with the prompt in keyword.
     */
    @Override
    public ProjectFilter onCheck(BaseCard item) {
        CreditAllowanceCard card = (CreditAllowanceCard)item;
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;

        try{
            if(card.data ==null){

                filter.visible = false;
                filter.keyword = "您还未完善患者是否低保户";

            }
        }catch(Exception e){
            // Any exception in the check is reported the same way as a missing answer.
            filter.visible = false;
            filter.keyword = "您还未完善患者是否低保户";
        }

        return filter;
    }

    /**
     * The focus and mark hooks do nothing for this card.
     */
    @Override
    public void onFocus() {

    }

    @Override
    public void onOkMark() {

    }

    @Override
    public void onErrorMark() {

    }

    /**
     * The bound fields are package-visible so that the generated binding class in this package can
     * assign them.
     */
    public static class ProjectNameS3VH extends CommonVh implements View.OnClickListener{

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

        private OnSelectListener listener;

        public ProjectNameS3VH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);

            // Both options share this holder as their click handler, and it tells them apart by
            // view id.
            tvSelect1.setOnClickListener(this);
            tvSelect2.setOnClickListener(this);

        }

        private void resetChecks(){
            tvSelect1.setCheck(false);
            tvSelect2.setCheck(false);
        }

        public void setOnSelectListener(OnSelectListener listener){
            this.listener = listener;
        }

        /**
         * Clears both options and then checks the tapped one, so exactly one stays selected. It
         * then reports the matching constant if a listener has been set.
         */
        @Override
        public void onClick(View v) {
            resetChecks();
            switch (v.getId()){
                case R.id.tv_selection1:
                    tvSelect1.setCheck(true);

                    if(listener!=null)
                        listener.onSelect(CreditAllowanceCard.SELECT_NONE);

                    break;
                case R.id.tv_selection2:
                    tvSelect2.setCheck(true);

                    if(listener!=null)
                        listener.onSelect(CreditAllowanceCard.SELECT_HAS);

                    break;
            }

        }

        /**
         * Kept so that a new tap can dismiss a dialog that is still showing before a replacement
         * is built.
         */
        private AlertDialogBuilder dialog;

        // 问号图标：弹出低保户说明
        @OnClick(R.id.iv_project_question_icon)
        public void onQuestionClick(View view) {
            // The helper's result is checked because the view's context may not resolve to an
            // Activity; when none is found the tap does nothing.
            Activity activity = AndroidUtilsCompat.findActivity(view);
            if(activity instanceof Activity){
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }

                dialog = new AlertDialogBuilder(activity);
                dialog.setTitleText("什么是低保户？");
                dialog.setMessageText("低保户是指因家庭成员存在重度残疾或疾病丧失劳动力，享受最低生活保障补助的家庭。其住房或收入明显低于当地低保标准的居（村）民。");
                dialog.setMessageGravity(Gravity.LEFT);
                dialog.showConfirmOnly();
                // The confirm button and cancel both just dismiss the dialog, and the dialog
                // changes no card state.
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
                dialog.setButtonTextColor(Color.parseColor("#FF9300"));
                dialog.show();
            }
        }

        /**
         * Carries SELECT_NONE or SELECT_HAS from the holder's option taps to whoever bound the
         * holder.
         */
        public interface OnSelectListener{
            void onSelect(String select);
        }
    }
}
