/*
 * Renders and validates one form card that records a patient's household financial assets.
 * onBindViewHolder resets a possibly recycled holder, checks the option that matches the card's
 * select value, and calls bindDetail to show or hide the amount section. The holder's click
 * handler and the per-card text watcher then write the user's choices back into the same card and
 * rebind it. The card is the shared state: select is none, has or private, and under has the
 * detail choice is a preset or custom with a scaled amount. onCheck reads that state to decide
 * whether the card passes and which message it shows.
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
import com.melsarix.social.project.create.step3.credit.step1.card.CreditFinanceCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.SelectTextView;
import com.melsarix.social.ui.view.SelectableTextView;
import com.melsarix.social.util.NumberFormatUtils;

/**
 * 家庭金融资产
 */
public class CreditFinanceProvider extends ItemViewProvider<CreditFinanceCard, CreditFinanceProvider.ProjectNameS3VH> implements CardCheckListener {

    /**
     * Holds the most recently bound holder; the assignment comes last in onBindViewHolder.
     */
    private ProjectNameS3VH mHolder;

    public CreditFinanceProvider(CardAdapter.OnItemClickListener l) {
        super(l);
    }

    /**
     * The result starts visible, which means the card passes. It flips to not visible with a
     * message when data is null, nothing is selected, has lacks a valid detail choice, or a custom
     * amount is out of range. none and private pass with no further checks.
     */
    @Override
    public ProjectFilter onCheck(BaseCard c) {

        CreditFinanceCard card = (CreditFinanceCard) c;
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;

        // Any exception thrown while reading the card's values is reported as an incomplete card
        // instead of being propagated.
        try {
            if (card.data != null) {
                if ("none".equals(card.getSelect())) {

                } else if ("has".equals(card.getSelect())) {
                    // The three presets pass without an amount check, since clicks store them with
                    // -1 as the amount.
                    if ("selec1".equals(card.getDetailSelect())
                            || "selec2".equals(card.getDetailSelect())
                            || "selec3".equals(card.getDetailSelect())) {
                        //ok
                    } else if ("custom".equals(card.getDetailSelect())) {
                        // Undoes the input scaling. A stored 5,000,000 gives 5 and passes, and
                        // anything below 1,000,000 gives 0 and is reported as incomplete. A result
                        // of 100000 or more gets the too-high message, so accepted entries run
                        // from 1 to 99999.
                        long _i = card.getDetailCustonAmount() / 10000 / 100;
                        if (_i <= 0) {
                            filter.visible = false;
                            filter.keyword = "您还未完善患者家庭金融资产情况";
                        } else if (_i >= 100000) {
                            filter.visible = false;
                            filter.keyword = "您输入的金额过高";
                        }
                    } else {
                        // has with no detail choice, or an unrecognised one, fails as incomplete.
                        filter.visible = false;
                        filter.keyword = "您还未完善患者家庭金融资产情况";
                    }
                } else if ("private".equals(card.getSelect())) {

                } else {
                    //未选择
                    filter.visible = false;
                    filter.keyword = "您还未完善患者家庭金融资产情况";
                }
            } else {

                filter.visible = false;
                filter.keyword = "您还未完善患者家庭金融资产情况";
            }
        } catch (Exception ex) {
            filter.visible = false;
            filter.keyword = "您还未完善患者家庭金融资产情况";
        }
        return filter;
    }

    /**
     * Empty hook. The text watcher calls it when the card passes, so that call has no visible
     * effect here.
     */
    @Override
    public void onOkMark() {

    }

    @Override
    public void onErrorMark() {

    }

    @Override
    public void onFocus() {

    }

    /**
     * Binds in a fixed order: detach the old watcher, reset the checks and header, restore the
     * card's state, then install a fresh listener and watcher that capture this holder and this
     * card.
     */
    @Override
    public void onBindViewHolder(final ProjectNameS3VH holder, final CreditFinanceCard planCard) {

        // Clears all three choices first because recycled holders may still show a previous card's
        // checked state.
        // Detaches the previous card's watcher so setText in bindDetail cannot write into it.
        holder.etCustomIncome.removeTextChangedListener(holder.textWatcher);
        holder.clearSelectChecks();
        holder.tvTitle.setText("患者家庭金融财产情况");
        holder.ivIcon.setBackgroundResource(R.mipmap.project_credit_s1_finance_icon);
        holder.ivIcon.setVisibility(View.VISIBLE);

        // At most one of the three options is checked, chosen from the card's select value; any
        // other value leaves all three cleared. bindDetail runs in every branch.
        if ("none".equals(planCard.getSelect())) {
            //无财产记录
            holder.tvSelect1.setCheck(true);
            holder.bindDetail(planCard);
        } else if ("has".equals(planCard.getSelect())) {
            //有财产记录
            holder.tvSelect2.setCheck(true);
            holder.bindDetail(planCard);
        } else if ("private".equals(planCard.getSelect())) {
            //未公开财产记录
            holder.tvSelect3.setCheck(true);
            holder.bindDetail(planCard);
        } else {
            //未选择
            holder.clearSelectChecks();
            holder.bindDetail(planCard);
        }

        // Replaced on each bind so that clicks update the card now shown in this row. Each
        // callback stores the choice and rebinds, so the amount section follows it.
        holder.setListener(new CreditFinanceProvider.ProjectNameS3VH.SelectListener() {
            @Override
            public void onSelect(String value) {
                //选择是否有财产
                planCard.setSelect(value);
                holder.bindDetail(planCard);
            }

            @Override
            public void onDetailSelect(String diffValue, long value) {
                planCard.setDetailSelect(diffValue, value);
                holder.bindDetail(planCard);
            }
        });

        // Installed after bindDetail, so restoring the saved amount does not run this watcher.
        // From here on, each edit stores the typed amount as a custom choice.
        holder.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads from the holder this card was bound to.
                String value = holder.etCustomIncome.getText().toString().trim();
                // 0 is the fallback passed for text that does not parse. Typing 12 stores 12 *
                // 10000 * 100 = 120,000,000, and a stored 0 fails onCheck as incomplete.
                long valueLong = NumberFormatUtils.parseLongOrFallback(value, 0L);
                valueLong = valueLong * 10000 * 100;
                // Typing switches the card to custom even if a preset view is checked, without
                // rebinding the views.
                planCard.setDetailSelect("custom", valueLong);
                ProjectFilter filter = onCheck(planCard);
                // Only a passing result triggers the mark; a failing one does nothing here.
                if (filter != null && filter.visible) {
                    onOkMark();
                }
            }
        });

        mHolder = holder;
    }

    @Override
    public ProjectNameS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated against parent for its layout parameters but not attached to it. The holder
        // receives the provider's click listener.
        return new ProjectNameS3VH(inflater.inflate(R.layout.item_project_credit_s1_financial, parent, false),
                mOnItemClickListener);
    }

    /**
     * Holds one row's views and turns clicks on the three select options and four amount options
     * into SelectListener calls. It keeps one listener and one per-card text watcher, both
     * replaced on each bind.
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
         * Click callbacks: onSelect receives none, has or private. onDetailSelect receives a
         * detail key and an amount, which is -1 for presets.
         */
        public interface SelectListener {
            void onSelect(String value);

            void onDetailSelect(String value1, long value2);
        }

        private SelectListener listener;

        private TextWatcher textWatcher;

        /**
         * The bound views must already be set when super returns, because they are used right
         * after. The zero-clear watcher is added once here and, unlike textWatcher, is never
         * swapped.
         */
        public ProjectNameS3VH(View itemView, CardAdapter.OnItemClickListener l) {
            super(itemView, l);
            tvSelect1.setOnClickListener(this);
            tvSelect2.setOnClickListener(this);
            tvSelect3.setOnClickListener(this);
            tvMoney1.setOnClickListener(this);
            tvMoney2.setOnClickListener(this);
            tvMoney3.setOnClickListener(this);
            tvMoney4.setOnClickListener(this);
            etCustomIncome.addTextChangedListener(new ZeroClearTextWatcher(etCustomIncome));
        }

        private void clearSelectChecks() {
            tvSelect1.setCheck(false);
            tvSelect2.setCheck(false);
            tvSelect3.setCheck(false);
        }

        /**
         * Called before checking a single amount option, so only the clicked one shows as checked.
         */
        private void clearMoneyChecks() {
            tvMoney1.setCheck(false);
            tvMoney2.setCheck(false);
            tvMoney3.setCheck(false);
            tvMoney4.setCheck(false);
        }

        @Override
        public void onClick(View v) {
            // The select group and the money group are tested separately, and an id can match at
            // most one of them.
            int id = v.getId();
            if (id == R.id.tv_select1 || id == R.id.tv_select2 || id == R.id.tv_select3) {
                // Checks the clicked option in the view at once, before the listener updates the
                // card and rebinds.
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

            if (id == R.id.tv_money1 || id == R.id.tv_money2 || id == R.id.tv_money3 || id == R.id.tv_money4) {
                clearMoneyChecks();
                if (id == R.id.tv_money1) {
                    tvMoney1.setCheck(true);
                    if (listener != null) {
                        listener.onDetailSelect("selec1", -1);
                    }
                } else if (id == R.id.tv_money2) {
                    tvMoney2.setCheck(true);
                    if (listener != null) {
                        listener.onDetailSelect("selec2", -1);
                    }
                } else if (id == R.id.tv_money3) {
                    tvMoney3.setCheck(true);
                    if (listener != null) {
                        listener.onDetailSelect("selec3", -1);
                    }
                } else if (id == R.id.tv_money4) {
                    tvMoney4.setCheck(true);

                    // Choosing custom takes whatever is already in the box, scaled the same way as
                    // in the watcher.
                    String value = etCustomIncome.getText().toString().trim();
                    long valueLong = NumberFormatUtils.parseLongOrFallback(value, 0L);
                    valueLong = valueLong * 10000 * 100;

                    if (listener != null) {
                        listener.onDetailSelect("custom", valueLong);
                    }
                }
            }
        }

        public void setListener(SelectListener l) {
            this.listener = l;
        }

        private void setDetailVisible(boolean visible) {
            if (visible) {
                rlDetailRoot.setVisibility(View.VISIBLE);
            } else {
                rlDetailRoot.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the amount section only for has. For any other choice the preset and check updates
         * below are skipped, and those views keep their last state while hidden.
         */
        private void bindDetail(CreditFinanceCard card) {
            if (card != null) {
                if ("none".equals(card.getSelect())) {
                    setDetailVisible(false);
                } else if ("has".equals(card.getSelect())) {
                    setDetailVisible(true);
                } else if ("private".equals(card.getSelect())) {
                    setDetailVisible(false);
                } else {
                    //未选择
                    setDetailVisible(false);
                }

                if ("has".equals(card.getSelect())) {
                    // Presets are hidden first so a shorter or missing template does not leave
                    // stale options from a recycled row; at most three template entries are shown.
                    tvMoney1.setVisibility(View.GONE);
                    tvMoney2.setVisibility(View.GONE);
                    tvMoney3.setVisibility(View.GONE);
                    // A two-entry template shows the first two presets and leaves the third
                    // hidden; the custom option is shown in every case.
                    if (card.template != null) {

                        if (card.template.size() >= 1) {
                            tvMoney1.setVisibility(View.VISIBLE);
                            tvMoney1.setText(card.template.get(0).getTextForSelect());
                        }
                        if (card.template.size() >= 2) {
                            tvMoney2.setVisibility(View.VISIBLE);
                            tvMoney2.setText(card.template.get(1).getTextForSelect());
                        }
                        if (card.template.size() >= 3) {
                            tvMoney3.setVisibility(View.VISIBLE);
                            tvMoney3.setText(card.template.get(2).getTextForSelect());
                        }
                    }
                    tvMoney4.setVisibility(View.VISIBLE);
                    tvMoney4.setText("自定义");
                }

                if ("has".equals(card.getSelect())) {
                    // Moves the check to match the card's detail choice. The input box is shown
                    // only for custom.
                    clearMoneyChecks();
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

                        // A stored 120,000,000 shows 12. Anything below 1,000,000 shows an empty
                        // box rather than 0.
                        long _i = card.getDetailCustonAmount() / 10000 / 100;
                        if (_i > 0) {
                            etCustomIncome.setText(_i + "");
                        } else {
                            etCustomIncome.setText("");
                        }
                    } else {
                        clearMoneyChecks();
                        llInputRoot.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * Removes the previous per-card watcher before adding the new one, so only one card's
         * watcher listens to the box at a time.
         */
        public void setTextWatcher(TextWatcher watcher) {
            etCustomIncome.removeTextChangedListener(textWatcher);
            textWatcher = watcher;
            etCustomIncome.addTextChangedListener(watcher);
        }
    }
}
