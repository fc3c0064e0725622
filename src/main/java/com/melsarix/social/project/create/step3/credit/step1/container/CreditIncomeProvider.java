/*
 * Shows and validates one card recording a patient's family annual income: three top choices
 * stored as "none", "has" and "private", and under "has" up to three preset amounts plus a typed
 * custom amount. onBindViewHolder resets the holder, restores its checks from the card through
 * bindDetail, then installs a SelectListener and a TextWatcher that write taps and typing back
 * into the card. onCheck reads the card alone and returns a ProjectFilter whose visible flag is
 * false, with a message in keyword, when the income is incomplete or too high. Custom amounts are
 * stored as the typed number times 1,000,000.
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
import com.melsarix.social.project.create.step3.credit.step1.card.CreditIncomeCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.SelectTextView;
import com.melsarix.social.ui.view.SelectableTextView;
import com.melsarix.social.util.NumberFormatUtils;

public class CreditIncomeProvider extends ItemViewProvider<CreditIncomeCard, CreditIncomeProvider.ProjectNameS3VH> implements CardCheckListener {
    private ProjectNameS3VH mHolder;

    public CreditIncomeProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectNameS3VH holder, final CreditIncomeCard card) {
        // Resets all three top-level choices first, so a recycled holder never shows a check left
        // over from another card.
        // Detaches the previous card's watcher so setText in bindDetail cannot write into it.
        holder.etCustomIncome.removeTextChangedListener(holder.watcher);
        holder.clearSelectChecks();
        holder.tvTitle.setText("患者家庭年收入情况");
        holder.ivIcon.setBackgroundResource(R.mipmap.ic_sick_credit_income2);
        holder.ivIcon.setVisibility(View.VISIBLE);

        // Restores the top choice saved in the card, and a null or unrecognised value leaves all
        // three unchecked. Every branch ends in bindDetail, which shows or hides the amount
        // section to match.
        if ("none".equals(card.getSelect())) {
            holder.tvSelect1.setCheck(true);
            holder.bindDetail(card);
        } else if ("has".equals(card.getSelect())) {
            holder.tvSelect2.setCheck(true);
            holder.bindDetail(card);
        } else if ("private".equals(card.getSelect())) {
            holder.tvSelect3.setCheck(true);
            holder.bindDetail(card);
        } else {
            holder.clearSelectChecks();
            holder.bindDetail(card);
        }

        // A new listener is set on every bind, so taps write into the card bound last and not into
        // a card this holder showed before recycling. Each callback stores the choice in the card
        // first, because bindDetail renders purely from the card's state.
        holder.setListener(new ProjectNameS3VH.SelectListener() {
            @Override
            public void onSelect(String _select) {
                card.setSelect(_select);
                holder.bindDetail(card);
            }

            @Override
            public void onDetailSelect(String _select, long _value) {
                card.setDetailSelect(_select, _value);
                holder.bindDetail(card);
            }
        });

        // Attached only after the bindDetail call above, so the setText done while restoring the
        // card does not count as typing. Later re-renders from the listener run with it attached:
        // tapping custom with 12 in the field stores 12,000,000, bindDetail writes "12" back, and
        // this watcher stores the same 12,000,000 again.
        holder.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text falls back to 0. The number is scaled by 1,000,000, so
                // "35" becomes 35,000,000, the same scale the custom button uses.
                long value = 100L * 10000L * NumberFormatUtils.parseLongOrFallback(holder.etCustomIncome.getText().toString().trim(), 0L);
                // Any edit marks the card's detail choice as custom with the new amount.
                card.setDetailSelect("custom", value);
                // The amount is checked on every change. Only a passing result calls onOkMark, and
                // a failing one makes no call.
                ProjectFilter result = onCheck(card);
                if (result != null && result.visible) {
                    onOkMark();
                }
            }
        });
        mHolder = holder;
    }

    @Override
    public void onOkMark() {

    }

    @Override
    public void onErrorMark() {

    }

    @Override
    public ProjectNameS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectNameS3VH(inflater.inflate
                (R.layout.item_project_credit_s1_income, parent, false), mOnItemClickListener);
    }

    @Override
    public void onFocus() {

    }

    /**
     * Starts from a passing result and switches to failing with a message in keyword. These cases
     * pass: "none" or "private"; "has" with preset "selec1", "selec2" or "selec3"; and "has" with
     * a custom amount that lies between 1 and 99,999 after dividing by 1,000,000. Everything else
     * fails with the "not yet completed" message, including null data, a missing detail choice or
     * an exception from a getter.
     */
    @Override
    public ProjectFilter onCheck(BaseCard card) {
        // The cast sits outside the try, so a card of another type throws ClassCastException to
        // the caller instead of producing a failing result.
        CreditIncomeCard _card = (CreditIncomeCard) card;
        ProjectFilter result = new ProjectFilter();
        result.visible = true;
        try {
            if (_card.data != null) {
                if ("none".equals(_card.getSelect())) {
                } else if ("has".equals(_card.getSelect())) {
                    if ("selec1".equals(_card.getDetailSelect())) {
                    } else if ("selec2".equals(_card.getDetailSelect())) {
                    } else if ("selec3".equals(_card.getDetailSelect())) {
                    } else if ("custom".equals(_card.getDetailSelect())) {
                        // This is integer division: 999,999 gives 0 and fails as incomplete, while
                        // 5,000,000 gives 5 and passes.
                        long valueCustom = _card.getDetailCustonAmount() / 1000000L;
                        if (valueCustom <= 0) {
                            result.visible = false;
                            result.keyword = "您还未完善患者家庭年收入情况";
                        } else if (valueCustom >= 10000L * 10L) {
                            result.visible = false;
                            result.keyword = "您输入的金额过高";
                        }
                    } else {
                        result.visible = false;
                        result.keyword = "您还未完善患者家庭年收入情况";
                    }
                } else if ("private".equals(_card.getSelect())) {
                } else {
                    result.visible = false;
                    result.keyword = "您还未完善患者家庭年收入情况";
                }
            } else {
                result.visible = false;
                result.keyword = "您还未完善患者家庭年收入情况";
            }
        } catch (Exception e) {
            result.visible = false;
            result.keyword = "您还未完善患者家庭年收入情况";
        }
        return result;
    }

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
         * Receives the holder's tap results. While it is null, taps still toggle checks but reach
         * no card.
         */
        private SelectListener listener;
        /**
         * The one provider-supplied watcher on the input, kept so it can be removed before another
         * card is bound. The ZeroClearTextWatcher added in the constructor is not held here, and
         * neither setTextWatcher nor onBindViewHolder ever removes it.
         */
        private TextWatcher watcher;

        /**
         * The bound fields are used right after super returns, so they must be populated by then.
         * The holder itself handles clicks for the three choices and the four amount buttons.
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
         * Handles two independent id groups. A choice tap clears all three checks, checks the
         * tapped one and reports "none", "has" or "private". An amount tap does the same across
         * four buttons. Presets report -1 as the value, while custom reads the field with a
         * fallback of 0 and scales it by 1,000,000, so "8" gives 8,000,000 and empty text gives 0,
         * which onCheck rejects.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_select1
                    || id == R.id.tv_select2
                    || id == R.id.tv_select3) {
                clearSelectChecks();
                if (id == R.id.tv_select1) {
                    tvSelect1.setCheck(true);
                    if (listener != null) {
                        listener.onSelect("none");
                    }
                } else if (id == R.id.tv_select2) {
                    tvSelect2.setCheck(true);
                    if (listener != null) {
                        listener.onSelect("has");
                    }
                } else if (id == R.id.tv_select3) {
                    tvSelect3.setCheck(true);
                    if (listener != null) {
                        listener.onSelect("private");
                    }
                }
            }

            if (id == R.id.tv_money1
                    || id == R.id.tv_money2
                    || id == R.id.tv_money3
                    || id == R.id.tv_money4) {
                clearMoneyChecks();
                if (id == R.id.tv_money1) {
                    tvMoney1.setCheck(true);
                    if (listener != null) {
                        listener.onDetailSelect("selec1", -1L);
                    }
                } else if (id == R.id.tv_money2) {
                    tvMoney2.setCheck(true);
                    if (listener != null) {
                        listener.onDetailSelect("selec2", -1L);
                    }
                } else if (id == R.id.tv_money3) {
                    tvMoney3.setCheck(true);
                    if (listener != null) {
                        listener.onDetailSelect("selec3", -1L);
                    }
                } else if (id == R.id.tv_money4) {
                    tvMoney4.setCheck(true);
                    long value = NumberFormatUtils.parseLongOrFallback(etCustomIncome.getText().toString().trim(), 0L);
                    if (listener != null) {
                        listener.onDetailSelect("custom", value * 10000L * 100L);
                    }
                }
            }
        }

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

        private void clearSelectChecks() {
            tvSelect1.setCheck(false);
            tvSelect2.setCheck(false);
            tvSelect3.setCheck(false);
        }

        private void clearMoneyChecks() {
            tvMoney1.setCheck(false);
            tvMoney2.setCheck(false);
            tvMoney3.setCheck(false);
            tvMoney4.setCheck(false);
        }

        /**
         * Renders the amount section from the card alone. Only "has" shows rlDetailRoot and
         * updates the amount buttons and input. For any other choice, only rlDetailRoot's
         * visibility changes and the buttons, checks and input keep their state.
         */
        private void bindDetail(CreditIncomeCard _card) {
            if (_card == null) return;

            if ("none".equals(_card.getSelect())) {
                setDetailVisible(false);
            } else if ("has".equals(_card.getSelect())) {
                setDetailVisible(true);
            } else if ("private".equals(_card.getSelect())) {
                setDetailVisible(false);
            } else {
                setDetailVisible(false);
            }

            if ("has".equals(_card.getSelect())) {

                // Up to three template entries fill the preset buttons in order. Buttons without a
                // matching entry stay GONE, and entries past the third are ignored. If template is
                // null, the preset buttons stay GONE.
                tvMoney1.setVisibility(View.GONE);
                tvMoney2.setVisibility(View.GONE);
                tvMoney3.setVisibility(View.GONE);
                if (_card.template != null) {

                    if (_card.template.size() >= 1) {
                        tvMoney1.setVisibility(View.VISIBLE);
                        tvMoney1.setText(_card.template.get(0).getTextForSelect());
                    }

                    if (_card.template.size() >= 2) {
                        tvMoney2.setVisibility(View.VISIBLE);
                        tvMoney2.setText(_card.template.get(1).getTextForSelect());
                    }

                    if (_card.template.size() >= 3) {
                        tvMoney3.setVisibility(View.VISIBLE);
                        tvMoney3.setText(_card.template.get(2).getTextForSelect());
                    }
                }

                // The custom button, labelled "custom", is shown whatever the template holds, so a
                // custom amount is always possible under "has".
                tvMoney4.setVisibility(View.VISIBLE);
                tvMoney4.setText("自定义");
            }

            // Money checks are cleared and only the saved detail choice is re-checked. The input
            // row shows only for custom, and with no detail choice nothing is checked.
            if ("has".equals(_card.getSelect())) {
                clearMoneyChecks();
                if ("selec1".equals(_card.getDetailSelect())) {
                    tvMoney1.setCheck(true);
                    llInputRoot.setVisibility(View.GONE);
                } else if ("selec2".equals(_card.getDetailSelect())) {
                    tvMoney2.setCheck(true);
                    llInputRoot.setVisibility(View.GONE);
                } else if ("selec3".equals(_card.getDetailSelect())) {
                    tvMoney3.setCheck(true);
                    llInputRoot.setVisibility(View.GONE);
                } else if ("custom".equals(_card.getDetailSelect())) {
                    tvMoney4.setCheck(true);
                    llInputRoot.setVisibility(View.VISIBLE);
                    // Reverses the ×1,000,000 scale: 35,000,000 shows "35", and anything under
                    // 1,000,000 leaves the field empty instead of showing 0.
                    long customValue = _card.getDetailCustonAmount() / 1000000L;
                    if (customValue > 0) {
                        etCustomIncome.setText("" + customValue);
                    } else {
                        etCustomIncome.setText("");
                    }
                } else {
                    clearMoneyChecks();
                    llInputRoot.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Removes the stored watcher by reference before adding the new one, so at most one
         * provider watcher is attached at a time.
         */
        public void setTextWatcher(TextWatcher _watcher) {
            etCustomIncome.removeTextChangedListener(watcher);
            watcher = _watcher;
            etCustomIncome.addTextChangedListener(_watcher);
        }

        /**
         * onSelect carries the top choice. onDetailSelect carries the detail key with either -1
         * for presets or the custom amount already scaled by 1,000,000.
         */
        public interface SelectListener {
            void onSelect(String select);

            void onDetailSelect(String select, long value);
        }
    }
}
