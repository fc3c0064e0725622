/*
 * Drives the row that asks whether the patient receives government assistance. Bind restores the
 * card's yes/no choice and description into the holder, then installs a select listener and a text
 * watcher that write the user's changes back into that card. The holder handles option clicks
 * itself, shows the description box only for the "has" choice, and reports "none" or "has" through
 * SelectListener. onCheck validates a card without touching any view and returns a ProjectFilter
 * whose visible flag is false, with a message, when the answer is incomplete.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditSuccourCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.SelectableTextView;

public class CreditSuccourProvider extends ItemViewProvider<CreditSuccourCard,CreditSuccourProvider.ProjectNameS3VH> implements CardCheckListener {

    public CreditSuccourProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * Each bind overwrites this, so it refers only to the most recently bound holder.
     */
    private ProjectNameS3VH mHolder;

    /**
     * The three mark callbacks have empty bodies, so the text watcher's call to onOkMark has no
     * visible effect.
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

    @Override
    public ProjectFilter onCheck(BaseCard card) {
        // The cast sits outside the try, so a card of another type throws ClassCastException
        // instead of producing a filter.
        CreditSuccourCard newCard = (CreditSuccourCard) card;
        ProjectFilter projectFilter = new ProjectFilter();
        projectFilter.visible = true;
        try{
            // Null data means no answer yet and fails; false passes without looking at desc; true
            // requires a description.
            if(newCard.data != null){
                if(newCard.data){//如果为是，不能为空
                    String desc = newCard.desc;
                    if(TextUtils.isEmpty(desc)){
                        projectFilter.visible = false;
                        projectFilter.keyword = "您还未完善者是否享受政府救助";
                    }else{
                        int len = desc.length();
                        // Length counts the UTF-16 units of the stored text: 9 characters fail, 10
                        // and 200 pass, and 201 fail.
                        if(len < 10 || len > 200){
                            projectFilter.visible = false;
                            projectFilter.keyword = "救助说明限填10-200字";
                        }
                    }
                }
            }else{
                projectFilter.visible = false;
                projectFilter.keyword = "您还未完善者是否享受政府救助";
            }
        }catch (Exception e){
            projectFilter.visible = false;
            projectFilter.keyword = "您还未完善者是否享受政府救助";
        }
        return projectFilter;
    }

    @Override
    public void onBindViewHolder(ProjectNameS3VH holder, CreditSuccourCard card) {
        holder.tvTitle.setText("患者是否享受政府救助");
        holder.ivIcon.setBackgroundResource(R.mipmap.ic_sick_credit_gov_assistance2);
        holder.ivIcon.setVisibility(View.VISIBLE);

        // The watcher of an earlier bind is detached before the text is restored, so restoring
        // the text does not reach another card.
        holder.etSuccourDesc.removeTextChangedListener(holder.textWatcher);
        // With the watcher detached, this write does not run afterTextChanged, so card.desc is
        // left exactly as stored.
        holder.etSuccourDesc.setText(card.desc);
        //回显数据，同时置数据
        holder.resetChecks();
        // "none" checks the first option and hides the description box, and "has" checks the
        // second and shows it; null or any other value keeps the cleared state from resetChecks,
        // with nothing selected.
        String select = card.getSelect();
        if("none".equals(select)){
            holder.tvSelect1.setCheck(true);
            holder.llEditRoot.setVisibility(View.GONE);
        }else if("has".equals(select)){
            holder.tvSelect2.setCheck(true);
            holder.llEditRoot.setVisibility(View.VISIBLE);
        }
        //设置监听
        holder.setListener(new ProjectNameS3VH.SelectListener() {
            @Override
            public void onSelected(String select) {
                card.setSelect(select);
            }
        });
        //设置输入文字监听
        holder.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The card keeps the trimmed text while the counter shows the raw length: typing "
                // abc  " stores "abc" but shows 7/200.
                card.desc = holder.etSuccourDesc.getText().toString().trim();
                holder.tvEditMark.setText(s.length() + "/200");
                //检查是否通过
                ProjectFilter projectFilter = onCheck(card);
                if(projectFilter != null && projectFilter.visible){
                    onOkMark();
                }
            }
        });
        mHolder = holder;
    }

    @Override
    public ProjectNameS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectNameS3VH(inflater.inflate(R.layout.item_project_credit_s2_succour, parent, false), mOnItemClickListener);
    }

    public static class ProjectNameS3VH extends CommonVh implements View.OnClickListener {

        @BindView(R.id.iv_project_edit_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvTitle;
        @BindView(R.id.tv_succour1)
        SelectableTextView tvSelect1;
        @BindView(R.id.tv_succour2)
        SelectableTextView tvSelect2;
        @BindView(R.id.ll_edit_root)
        ViewGroup llEditRoot;
        @BindView(R.id.et_project_edit_money_content)
        EditText etSuccourDesc;
        @BindView(R.id.tv_project_edit_mark)
        TextView tvEditMark;

        private SelectListener listener;
        private TextWatcher textWatcher;


        /**
         * Both options share this holder as their click handler, and onClick tells them apart by
         * view id.
         */
        public ProjectNameS3VH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            tvSelect1.setOnClickListener(this);
            tvSelect2.setOnClickListener(this);
        }

        private void resetChecks() {
            tvSelect1.setCheck(false);
            tvSelect2.setCheck(false);
            llEditRoot.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Clearing first makes the choice exclusive: the previously checked option is
            // unchecked and the box hidden, then only the tapped option is set.
            resetChecks();
            switch (v.getId()){
                case R.id.tv_succour1:
                    tvSelect1.setCheck(true);
                    llEditRoot.setVisibility(View.GONE);
                    if(listener != null){
                        listener.onSelected("none");
                    }
                    break;
                case R.id.tv_succour2:
                    tvSelect2.setCheck(true);
                    llEditRoot.setVisibility(View.VISIBLE);
                    if(listener != null){
                        listener.onSelected("has");
                    }
                    break;
            }
        }

        public void setListener(SelectListener listener) {
            this.listener = listener;
        }


        /**
         * Removing the previous watcher first keeps at most one watcher from this holder on the
         * text box, so edits never write into a card bound earlier.
         */
        public void setTextWatcher(TextWatcher textWatcher) {
            etSuccourDesc.removeTextChangedListener(this.textWatcher);
            this.textWatcher = textWatcher;
            etSuccourDesc.addTextChangedListener(textWatcher);
        }

        public interface SelectListener{
            void onSelected(String select);
        }
    }
}
