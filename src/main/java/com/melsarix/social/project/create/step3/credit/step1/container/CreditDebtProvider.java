/*
 * Shows and checks one form card about household debt, whose state lives in a CreditDebtCard. The
 * user picks a type, "none", "has" or "private", and for "has" also picks an amount: one of up to
 * three template entries or a custom number typed into an EditText. onCreateViewHolder inflates
 * the holder. onBindViewHolder resets it, checks the views that match the card, and installs a
 * SelectListener and a TextWatcher that both capture that card. A click in the holder reaches the
 * listener, which writes the choice into the card and redraws through updateDetail. onCheck
 * separately turns the card into a ProjectFilter whose visible flag is false, with a message in
 * keyword, when the card is incomplete or the custom amount is out of range.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.callback.ZeroClearTextWatcher;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditDebtCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.SelectTextView;
import com.melsarix.social.ui.view.SelectableTextView;
import com.melsarix.social.util.NumberFormatUtils;

public class CreditDebtProvider extends ItemViewProvider<CreditDebtCard, CreditDebtProvider.ProjectNameS3VH> implements CardCheckListener {


    /**
     * Handles clicks on the type and amount options itself and forwards each choice to the
     * SelectListener set during bind; it does not write to the card directly.
     */
    public static class ProjectNameS3VH extends CommonVh implements View.OnClickListener {

        @BindView(R.id.iv_project_edit_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_project_edit_label)
        TextView tvTitle;

        @BindView(R.id.tv_select1)
        SelectableTextView tvSelect1;

        @BindView(R.id.tv_select2)
        SelectableTextView tvSelect2;

        @BindView(R.id.tv_select3)
        SelectableTextView tvSelect3;

        @BindView(R.id.rl_detail_root)
        ViewGroup rlDetailRoot;

        @BindView(R.id.tv_money1)
        SelectTextView tvMoney1;

        @BindView(R.id.tv_money2)
        SelectTextView tvMoney2;

        @BindView(R.id.tv_money3)
        SelectTextView tvMoney3;

        @BindView(R.id.tv_money4)
        SelectTextView tvMoney4;

        @BindView(R.id.ll_input)
        ViewGroup llInputRoot;

        @BindView(R.id.et_project_edit_money_content)
        EditText etCustomIncome;

        /**
         * onSelect receives a type key and onSelectDetail an amount key plus an amount, where
         * template items pass -1 and the custom item passes the scaled typed value.
         */
        public interface SelectListener {
            void onSelect(String select);

            void onSelectDetail(String select, long amount);
        }


        /**
         * The bound views are used right after super returns, so the base constructor must already
         * have bound them, or these calls would fail on null fields.
         */
        public ProjectNameS3VH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);

            tvSelect1.setOnClickListener(this);
            tvSelect2.setOnClickListener(this);
            tvSelect3.setOnClickListener(this);

            tvMoney1.setOnClickListener(this);
            tvMoney2.setOnClickListener(this);
            tvMoney3.setOnClickListener(this);
            tvMoney4.setOnClickListener(this);

            etCustomIncome.addTextChangedListener(new ZeroClearTextWatcher(etCustomIncome));

        }

        /**
         * Unchecks all three type options so that callers can then check exactly one, giving the
         * group radio-button behaviour.
         */
        private void clearTypeSelection() {
            tvSelect1.setCheck(false);
            tvSelect2.setCheck(false);
            tvSelect3.setCheck(false);
        }

        /**
         * Unchecks all four amount options, so that the next setCheck(true) leaves exactly one of
         * them checked.
         */
        private void clearMoneySelection() {
            tvMoney1.setCheck(false);
            tvMoney2.setCheck(false);
            tvMoney3.setCheck(false);
            tvMoney4.setCheck(false);
        }

        /**
         * The type group and the amount group are tested separately, and a clicked id matches at
         * most one of them; in each group everything is cleared first, then the clicked item is
         * checked and its key is reported.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.tv_select1
                    || id == R.id.tv_select2
                    || id == R.id.tv_select3
                    ) {
                //类型选择

                clearTypeSelection();

                if (id == R.id.tv_select1) {
                    //类型：无
                    tvSelect1.setCheck(true);

                    if (listener != null) {
                        // These keys, "none", "has" and "private", are the same strings that
                        // updateDetail and onCheck compare against.
                        listener.onSelect("none");
                    }

                } else if (id == R.id.tv_select2) {
                    //类型：有
                    tvSelect2.setCheck(true);

                    if (listener != null) {
                        listener.onSelect("has");
                    }

                } else if (id == R.id.tv_select3) {
                    //类型：私密
                    tvSelect3.setCheck(true);

                    if (listener != null) {
                        listener.onSelect("private");
                    }

                }

            }

            if (id == R.id.tv_money1
                    || id == R.id.tv_money2
                    || id == R.id.tv_money3
                    || id == R.id.tv_money4
                    ) {
                //金额选择

                clearMoneySelection();

                if (id == R.id.tv_money1) {
                    //金额：模板1
                    tvMoney1.setCheck(true);

                    if (listener != null) {
                        // Template options report -1 because no amount is carried here; only the
                        // custom option computes one.
                        listener.onSelectDetail("selec1" , -1);
                    }

                } else if (id == R.id.tv_money2) {
                    //金额：模板2
                    tvMoney2.setCheck(true);

                    if (listener != null) {
                        listener.onSelectDetail("selec2" , -1);
                    }

                } else if (id == R.id.tv_money3) {
                    //金额：模板3
                    tvMoney3.setCheck(true);

                    if (listener != null) {
                        listener.onSelectDetail("selec3", -1);
                    }

                } else if (id == R.id.tv_money4) {
                    //自定义
                    tvMoney4.setCheck(true);

                    // An empty or unparsable entry is passed with 0 as the fallback value, which
                    // onCheck later treats as incomplete.
                    long m = NumberFormatUtils.parseLongOrFallback(etCustomIncome.getText().toString().trim(), 0);

                    if (listener != null) {
                        // Scales the typed number by 1,000,000: for example, "5" becomes
                        // 5,000,000. As Java long arithmetic, a typed value above about 9.2
                        // trillion would wrap around.
                        listener.onSelectDetail("custom" , m * 10000 * 100);
                    }

                }

            }
        }

        /**
         * Stays null until the first bind, so clicks before then only change the check marks.
         */
        private SelectListener listener;

        public void setListener(SelectListener listener) {
            this.listener = listener;
        }

        private void setDetailVisible(boolean visible) {
            if (visible) {
                rlDetailRoot.setVisibility(View.VISIBLE);
            } else {
                rlDetailRoot.setVisibility(View.GONE);
            }
        }

        /**
         * Redraws in three steps: it shows the detail area only for "has", fills the template
         * amount items, then applies the detail choice to the checks, the input row and the text.
         */
        private void updateDetail(CreditDebtCard card) {

            if (card == null) {
                return;
            }

            if ("none".equals(card.getSelect())) {
                //类型：无

                setDetailVisible(false);
            } else if ("has".equals(card.getSelect())) {
                //类型：有

                setDetailVisible(true);
            } else if ("private".equals(card.getSelect())) {
                //类型：私密

                setDetailVisible(false);
            } else {
                // A null or unrecognised type hides the detail area, as "none" and "private" do.
                setDetailVisible(false);
            }


            if ("has".equals(card.getSelect())) {
                //要显示详情设置

                //先隐藏模板金额项
                tvMoney1.setVisibility(View.GONE);
                tvMoney2.setVisibility(View.GONE);
                tvMoney3.setVisibility(View.GONE);

                if (card.template != null) {

                    if (card.template.size() >= 1 ) {
                        tvMoney1.setVisibility(View.VISIBLE);
                        tvMoney1.setText(card.template.get(0).getTextForSelect());
                    }

                    if (card.template.size() >= 2 ) {
                        tvMoney2.setVisibility(View.VISIBLE);
                        tvMoney2.setText(card.template.get(1).getTextForSelect());
                    }

                    if (card.template.size() >= 3 ) {
                        tvMoney3.setVisibility(View.VISIBLE);
                        tvMoney3.setText(card.template.get(2).getTextForSelect());
                    }

                }

                tvMoney4.setVisibility(View.VISIBLE);

                tvMoney4.setText("自定义");
            }


            if ("has".equals(card.getSelect())) {

                // The check state is only set to true here and never cleared first, except in the
                // final branch. A click or a bind clears the group before this runs.
                if ("selec1".equals(card.getDetailSelect())) {
                    tvMoney1.setCheck(true);
                    llInputRoot.setVisibility(View.GONE);
                } else if ("selec2".equals(card.getDetailSelect())) {
                    tvMoney2.setCheck(true);
                    llInputRoot.setVisibility(View.GONE);
                } else if ("selec3".equals(card.getDetailSelect())) {
                    tvMoney3.setCheck(true);
                    llInputRoot.setVisibility(View.GONE);
                } else if ("custom".equals(card.getDetailSelect())) {
                    tvMoney4.setCheck(true);
                    llInputRoot.setVisibility(View.VISIBLE);

                    // Reverses the ×1,000,000 scaling: 5,000,000 shows as "5", while 0 or a
                    // negative amount shows an empty field.
                    long m = card.getDetailCustonAmount()/1000000;
                    if (m > 0) {
                        etCustomIncome.setText(""+m );
                    } else {
                        etCustomIncome.setText("");
                    }
                } else {
                    // With no recognised detail choice, nothing in the amount group stays checked
                    // and the input row is hidden.
                    clearMoneySelection();
                    llInputRoot.setVisibility(View.GONE);
                }

            }

        }

        /**
         * Holds the watcher that is currently attached, so that the next call can detach it before
         * attaching a new one; this keeps a recycled holder from writing edits into a card it no
         * longer shows.
         */
        private TextWatcher textWatcher;
        public void setCustomIncomeWatcher(TextWatcher textWatcher) {
            etCustomIncome.removeTextChangedListener(this.textWatcher);
            this.textWatcher = textWatcher;

            etCustomIncome.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Holds the holder from the most recent bind. The text watcher reads the field through its
     * own holder, not through this reference.
     */
    private ProjectNameS3VH mHolder;

    public CreditDebtProvider(CardAdapter.OnItemClickListener clickListener) {
        super(clickListener);
    }


    /**
     * Runs on every bind, including a bind of a recycled holder, so all view state is rebuilt from
     * the card rather than trusted from the previous bind.
     */
    @Override
    public void onBindViewHolder(final ProjectNameS3VH holder, final CreditDebtCard card) {

        // Clears type and amount checks left over from whatever card this recycled holder showed before.
        holder.clearTypeSelection();
        holder.clearMoneySelection();
        // Detaching the old watcher before updateDetail means that its setText on the custom field
        // does not fire the watcher of the card this holder showed before.
        holder.etCustomIncome.removeTextChangedListener(holder.textWatcher);

        holder.tvTitle.setText("患者家庭欠款情况");
        holder.ivIcon.setBackgroundResource(R.mipmap.ic_sick_credit_overdraft2);
        holder.ivIcon.setVisibility(View.VISIBLE);

        // Each branch checks the matching type option and then redraws the details; for an unknown
        // type no option stays checked.
        if ("none".equals(card.getSelect())) {
            //类型：无

            holder.tvSelect1.setCheck(true);

            holder.updateDetail(card);
        } else if ("has".equals(card.getSelect())) {
            //类型：有

            holder.tvSelect2.setCheck(true);

            holder.updateDetail(card);
        } else if ("private".equals(card.getSelect())) {
            //类型：私密

            holder.tvSelect3.setCheck(true);

            holder.updateDetail(card);
        } else {
            holder.clearTypeSelection();

            holder.updateDetail(card);
        }

        // The new listener captures this card and this holder, replacing the one from any earlier
        // bind.
        holder.setListener(new ProjectNameS3VH.SelectListener() {
            @Override
            public void onSelect(String select) {
                card.setSelect(select);

                holder.updateDetail(card);
            }

            @Override
            public void onSelectDetail(String select , long articleId) {

                card.setDetailSelect(select, articleId);

                holder.updateDetail(card);

            }
        });

        holder.setCustomIncomeWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads from the holder this watcher is attached to.
                String last = holder.etCustomIncome.getText().toString().trim();
                // Uses the same ×1,000,000 scaling as the click path, with 0 as the fallback for
                // text that does not parse.
                long amount = NumberFormatUtils.parseLongOrFallback(last, 0) * 10000 * 100;
                // Any edit records the card as "custom" whichever amount item is checked, and the
                // views are not redrawn here.
                card.setDetailSelect("custom", amount);

                // The same validation that onCheck gives the form runs on every keystroke, and
                // onOkMark is called only when it passes.
                ProjectFilter filter = onCheck(card);

                if (filter != null && filter.visible) {
                    CreditDebtProvider.this.onOkMark();
                }

            }
        });

        mHolder = holder;

    }

    @Override
    public ProjectNameS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false because the list adds the item view to its parent itself.
        return new ProjectNameS3VH(inflater.inflate(R.layout.item_project_credit_s1_debt, root, false), mOnItemClickListener);
    }

    @Override
    public void onOkMark() {

    }

    @Override
    public void onErrorMark() {

    }

    @Override
    public void onFocus() {

    }

    @Override
    public ProjectFilter onCheck(BaseCard baseCard) {

        // A card of another type makes this cast throw, which the catch below turns into the
        // "incomplete" result.
        CreditDebtCard creditCard = (CreditDebtCard) baseCard;

        ProjectFilter filter = new ProjectFilter();

        filter.visible = true;

        try {
            // A card with no data fails before its type is examined.
            if (creditCard.data == null) {
                filter.visible = false;
                filter.keyword = "您还未完善患者家庭欠款情况";
                return filter;
            }

            // "none" and "private" need nothing more to pass; "has" also needs a detail choice.
            if ("none".equals(creditCard.getSelect())) {
                //类型：无

            } else if ("has".equals(creditCard.getSelect())) {
                //类型：有

                if ("selec1".equals(creditCard.getDetailSelect())) {

                } else if ("selec2".equals(creditCard.getDetailSelect())) {

                } else if ("selec3".equals(creditCard.getDetailSelect())) {

                } else if ("custom".equals(creditCard.getDetailSelect())) {
                    // For 3,000,000 stored, m is 3 and the card passes; 0 fails as incomplete, and
                    // 100,000,000,000 gives m = 100000, which fails as too high.
                    long m = creditCard.getDetailCustonAmount() / 1000000;
                    if (m <= 0) {
                        filter.visible = false;
                        filter.keyword = "您还未完善患者家庭欠款情况";
                    } else if (m >= 100000) {
                        filter.visible = false;
                        filter.keyword = "您输入的金额过高";
                    }
                } else {
                    // "has" with no recognised detail choice fails as incomplete.
                    filter.visible = false;
                    filter.keyword = "您还未完善患者家庭欠款情况";
                }


            } else if ("private".equals(creditCard.getSelect())) {
                //类型：私密
            } else {

                // A null or unrecognised type fails as incomplete.
                filter.visible = false;
                filter.keyword = "您还未完善患者家庭欠款情况";

            }
        } catch (Exception e){
            // Any exception in the checks above is reported as the same "incomplete" message
            // rather than being thrown to the caller.
            filter.visible = false;
            filter.keyword = "您还未完善患者家庭欠款情况";
        }

        return filter;
    }


}
