/*
 * Renders and validates one card of a nested form: a three-way choice, then, only for "has", a
 * count of 1 to 3, then for counts 2 or 3 a status of 1 to 3, then either one of up to three
 * template values or a custom money amount. onCreateViewHolder inflates the row, and
 * onBindViewHolder paints it from a CreditHouseCard and installs a SelectionListener and a
 * TextWatcher that write user changes back into that same card. Each listener callback updates the
 * card and reruns updateNumber, which cascades through updateStatus, updateValues and
 * showCustomAmount. onCheck walks the same levels and reports through ProjectFilter whether the
 * card is complete and in range.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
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
import com.melsarix.social.project.create.step3.credit.step1.card.CreditHouseCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.SelectTextView;
import com.melsarix.social.ui.view.SelectableTextView;
import com.melsarix.social.util.NumberFormatUtils;
import com.melsarix.social.util.ScreenSize;

/**
 * Item provider for the family-housing card; it builds, binds and validates the card and keeps the
 * last bound holder in mHolder.
 */
public class CreditHouseProvider extends ItemViewProvider<CreditHouseCard, CreditHouseProvider.ProjectNameS3VH> implements CardCheckListener {
    private ProjectNameS3VH mHolder;

    public CreditHouseProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * A missing or invalid level throws inside the try and ends as visible=false with the catch
     * block's message; a filled custom amount that is too large instead sets visible=false with
     * the out-of-range message without throwing. The cast sits outside the try, so a
     * non-CreditHouseCard argument throws ClassCastException to the caller, while a null argument
     * passes the cast and fails at card.data inside the try.
     */
    @Override
    public ProjectFilter onCheck(BaseCard baseCard) {
        CreditHouseCard card = (CreditHouseCard) baseCard;
        ProjectFilter result = new ProjectFilter();
        result.visible = true;
        try {
            // Null data is rejected before any other field is read.
            if (card.data == null) {
                throw new IllegalArgumentException("data");
            } else if ("none".equals(card.getSelect())) {
                //ok
            } else if ("has".equals(card.getSelect())) {
                // A count of 1 needs no further detail; counts 2 and 3 require a valid status, any
                // other count is invalid.
                if (card.getNum() == 1) {
                    //ok
                } else if (card.getNum() == 2 || card.getNum() == 3) {
                    if (card.getStatus() == 1) {
                        if ("selec1".equals(card.getDetailSelect())
                                || "selec2".equals(card.getDetailSelect())
                                || "selec3".equals(card.getDetailSelect())) {
                            //ok
                        } else if ("custom".equals(card.getDetailSelect())) {
                            // Division by 1,000,000 undoes the input scaling and truncates: stored
                            // 25000000 gives 25 and passes, stored 999999 gives 0 and is treated
                            // as missing.
                            long amount = card.getDetailCustonAmount() / 1000000;
                            if (amount <= 0) {
                                throw new IllegalArgumentException("amount");
                            } else if (amount >= 100000) {
                                // Reached for 100000 and above after scaling, e.g. input 100000 is
                                // stored as 100000000000 and divides back to 100000; 99999 still
                                // passes.
                                result.visible = false;
                                result.keyword = "您输入的金额过高";
                            }
                        } else {
                            throw new IllegalArgumentException("detailselect");
                        }
                    } else if (card.getStatus() == 2 || card.getStatus() == 3) {
                        // Statuses 2 and 3 skip the preset choice and need a positive custom
                        // amount, checked against the same bounds as the custom branch above.
                        long amount = card.getDetailCustonAmount() / 1000000;
                        if (amount <= 0) {
                            throw new IllegalArgumentException("amount");
                        } else if (amount >= 100000) {
                            result.visible = false;
                            result.keyword = "您输入的金额过高";
                        }
                    } else {
                        throw new IllegalArgumentException("status");
                    }
                } else {
                    throw new IllegalArgumentException("num");
                }
            } else if ("private".equals(card.getSelect())) {
                //ok
            } else {
                throw new IllegalArgumentException("select");
            }
        } catch (Exception e) {
            // Catches every exception from the chain, including a NullPointerException from a null
            // card, and overwrites any keyword set earlier.
            result.visible = false;
            result.keyword = "您还未完善患者家庭房产情况";
        }
        return result;
    }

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
     * Holder for one row: it handles clicks on all option views and forwards each choice to the
     * SelectionListener of the current bind, and it keeps the current bind's TextWatcher so the
     * next bind can swap it out.
     */
    public static class ProjectNameS3VH extends CommonVh implements View.OnClickListener {
        @BindView(R.id.iv_project_edit_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvTitle;

        /**
         * The three top-level options send select values none, has and private in onClick.
         */
        @BindView(R.id.tv_select1)
        SelectableTextView tvSelect1;
        @BindView(R.id.tv_select2)
        SelectableTextView tvSelect2;
        @BindView(R.id.tv_select3)
        SelectableTextView tvSelect3;
        @BindView(R.id.rl_selections_root)
        ViewGroup rlSeletionsRoot;
        /**
         * Count options for 1, 2 and 3, shown only under the has choice.
         */
        @BindView(R.id.tv_num1)
        SelectTextView tvNum1;
        @BindView(R.id.tv_num2)
        SelectTextView tvNum2;
        @BindView(R.id.tv_num3)
        SelectTextView tvNum3;

        /**
         * Status row; updateNumber shows it for counts 2 and 3 only.
         */
        @BindView(R.id.ll_status_root)
        ViewGroup llSellStatusRoot;
        @BindView(R.id.tv_sell_status1)
        SelectTextView tvStatus1;
        @BindView(R.id.tv_sell_status2)
        SelectTextView tvStatus2;
        @BindView(R.id.tv_sell_status3)
        SelectTextView tvStatus3;

        /**
         * llValueRoot1 holds the preset and custom options and is shown only for status 1;
         * llValueRoot2 is shown on every path that calls showCustomAmount.
         */
        @BindView(R.id.ll_value_root1)
        ViewGroup llValueRoot1;
        @BindView(R.id.tv_value1)
        SelectTextView tvValue1;
        @BindView(R.id.tv_value2)
        SelectTextView tvValue2;
        @BindView(R.id.tv_value3)
        SelectTextView tvValue3;
        @BindView(R.id.tv_value4)
        SelectTextView tvValue4;
        @BindView(R.id.ll_value_root2)
        ViewGroup llValueRoot2;
        @BindView(R.id.et_project_edit_money_content)
        EditText etMoneyInput;

        /**
         * Replaced on every bind and null before the first one, which is why onClick checks it
         * before each call.
         */
        private SelectionListener listener;
        /**
         * Kept so setTextWatcher and onBindViewHolder can remove exactly the watcher the previous
         * bind added.
         */
        private TextWatcher textWatcher;

        /**
         * Registers this holder as click listener on all thirteen option views once; per-card
         * behaviour arrives later through the listener set on each bind.
         */
        public ProjectNameS3VH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            tvSelect1.setOnClickListener(this);
            tvSelect2.setOnClickListener(this);
            tvSelect3.setOnClickListener(this);
            tvNum1.setOnClickListener(this);
            tvNum2.setOnClickListener(this);
            tvNum3.setOnClickListener(this);
            tvStatus1.setOnClickListener(this);
            tvStatus2.setOnClickListener(this);
            tvStatus3.setOnClickListener(this);
            tvValue1.setOnClickListener(this);
            tvValue2.setOnClickListener(this);
            tvValue3.setOnClickListener(this);
            tvValue4.setOnClickListener(this);
            // Added once here and never removed by setTextWatcher, which swaps only the watcher
            // stored in textWatcher.
            etMoneyInput.addTextChangedListener(new ZeroClearTextWatcher(etMoneyInput));
            // When ScreenSize.isSmallerThanScreen(480, 800) returns true the count labels shrink
            // to 12dp.
            if(ScreenSize.isSmallerThanScreen(480,800)) {
                tvNum1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                tvNum2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                tvNum3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            }
        }

        /**
         * Start of the redraw cascade and a no-op unless select is has. It clears the count
         * checks, and for count 2 or 3 shows the status row and descends into updateStatus; for
         * count 1 or any other value it hides the three deeper containers. For none or private
         * nothing here runs; setSelectionsVisible(false) hides the whole block instead.
         */
        private void updateNumber(CreditHouseCard card) {
            if (card != null && "has".equals(card.getSelect())) {
                tvNum1.setCheck(false);
                tvNum2.setCheck(false);
                tvNum3.setCheck(false);
                if (card.getNum() == 1) {
                    tvNum1.setCheck(true);
                    llSellStatusRoot.setVisibility(View.GONE);
                    llValueRoot1.setVisibility(View.GONE);
                    llValueRoot2.setVisibility(View.GONE);
                } else if (card.getNum() == 2) {
                    tvNum2.setCheck(true);
                    llSellStatusRoot.setVisibility(View.VISIBLE);
                    updateStatus(card);
                } else if (card.getNum() == 3) {
                    tvNum3.setCheck(true);
                    llSellStatusRoot.setVisibility(View.VISIBLE);
                    updateStatus(card);
                } else {
                    llSellStatusRoot.setVisibility(View.GONE);
                    llValueRoot1.setVisibility(View.GONE);
                    llValueRoot2.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The guard repeats updateNumber's conditions, so a count of 1 does nothing here. Status 1
         * shows both value containers and defers to updateValues; statuses 2 and 3 hide the preset
         * row and go straight to the custom amount.
         */
        private void updateStatus(CreditHouseCard card) {
            if (card != null && "has".equals(card.getSelect())
                    && (card.getNum() == 2 || card.getNum() == 3)) {
                tvStatus1.setCheck(false);
                tvStatus2.setCheck(false);
                tvStatus3.setCheck(false);
                if (card.getStatus() == 1) {
                    tvStatus1.setCheck(true);
                    llValueRoot1.setVisibility(View.VISIBLE);
                    // updateValues may hide llValueRoot2 again straight after, so its final
                    // visibility depends on detailSelect.
                    llValueRoot2.setVisibility(View.VISIBLE);
                    updateValues(card);
                } else if (card.getStatus() == 2) {
                    tvStatus2.setCheck(true);
                    llValueRoot1.setVisibility(View.GONE);
                    llValueRoot2.setVisibility(View.VISIBLE);
                    showCustomAmount(card);
                } else if (card.getStatus() == 3) {
                    tvStatus3.setCheck(true);
                    llValueRoot1.setVisibility(View.GONE);
                    llValueRoot2.setVisibility(View.VISIBLE);
                    showCustomAmount(card);
                } else {
                    llValueRoot1.setVisibility(View.GONE);
                    llValueRoot2.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Template entries beyond the third are ignored; with a null template the three preset
         * options stay hidden.
         */
        private void updateValues(CreditHouseCard card) {
            if (card != null && "has".equals(card.getSelect())
                    && (card.getNum() == 2 || card.getNum() == 3)
                    && card.getStatus() == 1) {
                // All presets are hidden first so a shorter template on a recycled row leaves no
                // stale option showing.
                tvValue1.setVisibility(View.GONE);
                tvValue2.setVisibility(View.GONE);
                tvValue3.setVisibility(View.GONE);
                if (card.template != null) {
                    if (card.template.size() >= 1) {
                        tvValue1.setVisibility(View.VISIBLE);
                        tvValue1.setText(card.template.get(0).getTextForSelect());
                    }
                    if (card.template.size() >= 2) {
                        tvValue2.setVisibility(View.VISIBLE);
                        tvValue2.setText(card.template.get(1).getTextForSelect());
                    }
                    if (card.template.size() >= 3) {
                        tvValue3.setVisibility(View.VISIBLE);
                        tvValue3.setText(card.template.get(2).getTextForSelect());
                    }
                }
                // The custom option is shown in every case, even without a template.
                tvValue4.setVisibility(View.VISIBLE);
                tvValue4.setText("自定义");
                tvValue1.setCheck(false);
                tvValue2.setCheck(false);
                tvValue3.setCheck(false);
                tvValue4.setCheck(false);
                // A preset choice hides llValueRoot2, and so does an unknown detailSelect; only
                // custom keeps it visible and refills the amount field.
                if ("selec1".equals(card.getDetailSelect())) {
                    tvValue1.setCheck(true);
                    llValueRoot2.setVisibility(View.GONE);
                } else if ("selec2".equals(card.getDetailSelect())) {
                    tvValue2.setCheck(true);
                    llValueRoot2.setVisibility(View.GONE);
                } else if ("selec3".equals(card.getDetailSelect())) {
                    tvValue3.setCheck(true);
                    llValueRoot2.setVisibility(View.GONE);
                } else if ("custom".equals(card.getDetailSelect())) {
                    tvValue4.setCheck(true);
                    llValueRoot2.setVisibility(View.VISIBLE);
                    showCustomAmount(card);
                } else {
                    llValueRoot2.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Clears only the three top-level checks; deeper levels are reset by the update methods.
         */
        private void clearSelectChecks() {
            tvSelect1.setCheck(false);
            tvSelect2.setCheck(false);
            tvSelect3.setCheck(false);
        }

        /**
         * Each group first unchecks all its siblings and then checks the tapped view, so it
         * behaves as a single choice; the listener then writes the value into the bound card and
         * reruns the redraw cascade. stepOne to stepThree are the numeric codes sent for both
         * count and status.
         */
        @Override
        public void onClick(View v) {
            int vid = v.getId();
            int stepOne = 1;
            int stepTwo = 2;
            int stepThree = 3;
            if (vid == R.id.tv_select1 || vid == R.id.tv_select2 || vid == R.id.tv_select3) {
                clearSelectChecks();
                if (vid == R.id.tv_select1) {
                    tvSelect1.setCheck(true);
                    // none and private hide the nested options; only has shows them.
                    setSelectionsVisible(false);
                    if (listener != null) {
                        listener.setSelect("none");
                    }
                } else if (vid == R.id.tv_select2) {
                    tvSelect2.setCheck(true);
                    setSelectionsVisible(true);
                    if (listener != null) {
                        listener.setSelect("has");
                    }
                } else if (vid == R.id.tv_select3) {
                    setSelectionsVisible(false);
                    tvSelect3.setCheck(true);
                    if (listener != null) {
                        listener.setSelect("private");
                    }
                }
            }

            if (vid == R.id.tv_num1 || vid == R.id.tv_num2 || vid == R.id.tv_num3) {
                tvNum1.setCheck(false);
                tvNum2.setCheck(false);
                tvNum3.setCheck(false);
                if (vid == R.id.tv_num1) {
                    tvNum1.setCheck(true);
                    if (listener != null) {
                        listener.setNum(stepOne);
                    }
                } else if (vid == R.id.tv_num2) {
                    tvNum2.setCheck(true);
                    if (listener != null) {
                        listener.setNum(stepTwo);
                    }
                } else if (vid == R.id.tv_num3) {
                    tvNum3.setCheck(true);
                    if (listener != null) {
                        listener.setNum(stepThree);
                    }
                }
            }

            if (vid == R.id.tv_sell_status1 || vid == R.id.tv_sell_status2 || vid == R.id.tv_sell_status3) {
                tvStatus1.setCheck(false);
                tvStatus2.setCheck(false);
                tvStatus3.setCheck(false);
                if (vid == R.id.tv_sell_status1) {
                    tvStatus1.setCheck(true);
                    if (listener != null) {
                        listener.setStatus(stepOne);
                    }
                } else if (vid == R.id.tv_sell_status2) {
                    tvStatus2.setCheck(true);
                    if (listener != null) {
                        listener.setStatus(stepTwo);
                    }
                } else if (vid == R.id.tv_sell_status3) {
                    tvStatus3.setCheck(true);
                    if (listener != null) {
                        listener.setStatus(stepThree);
                    }
                }
            }

            if (vid == R.id.tv_value1 || vid == R.id.tv_value2 || vid == R.id.tv_value3 || vid == R.id.tv_value4) {
                tvValue1.setCheck(false);
                tvValue2.setCheck(false);
                tvValue3.setCheck(false);
                tvValue4.setCheck(false);
                if (vid == R.id.tv_value1) {
                    tvValue1.setCheck(true);
                    if (listener != null) {
                        listener.setDetailSelect("selec1", -1);
                    }
                } else if (vid == R.id.tv_value2) {
                    tvValue2.setCheck(true);
                    if (listener != null) {
                        listener.setDetailSelect("selec2", -1);
                    }
                } else if (vid == R.id.tv_value3) {
                    tvValue3.setCheck(true);
                    if (listener != null) {
                        listener.setDetailSelect("selec3", -1);
                    }
                } else if (vid == R.id.tv_value4) {
                    tvValue4.setCheck(true);
                    // Picking custom takes whatever is typed now, parsed with fallback 0 and
                    // scaled by 1,000,000, e.g. "30" becomes 30000000; a result of 0 makes onCheck
                    // report the card as incomplete.
                    long amount = NumberFormatUtils.parseLongOrFallback(etMoneyInput.getText().toString().trim(), 0);
                    if (listener != null) {
                        listener.setDetailSelect("custom", amount * 10000 * 100);
                    }
                }
            }
        }

        public void setListener(SelectionListener listener) {
            this.listener = listener;
        }

        private void setSelectionsVisible(boolean visible) {
            if (visible) {
                rlSeletionsRoot.setVisibility(View.VISIBLE);
            } else {
                rlSeletionsRoot.setVisibility(View.GONE);
            }
        }

        /**
         * Divides by 1,000,000 to show the amount in input units, e.g. stored 25000000 shows "25";
         * zero or negative shows an empty field. Setting the text fires every watcher attached at
         * that moment.
         */
        private void showCustomAmount(CreditHouseCard card) {
            long custonAmount = card.getDetailCustonAmount() / 1000000;
            if (custonAmount > 0) {
                etMoneyInput.setText(custonAmount + "");
            } else {
                etMoneyInput.setText("");
            }
        }

        /**
         * The old watcher is removed before the new one is added, so only the latest bind's
         * watcher stays attached besides the one from the constructor.
         */
        public void setTextWatcher(TextWatcher textWatcher) {
            etMoneyInput.removeTextChangedListener(this.textWatcher);
            this.textWatcher = textWatcher;
            etMoneyInput.addTextChangedListener(this.textWatcher);
        }

        /**
         * Callbacks from the holder back to the bind; each implementation in onBindViewHolder
         * updates the card and reruns updateNumber.
         */
        public interface SelectionListener {

            void setSelect(String select);

            void setStatus(int status);

            void setNum(int num);

            /**
             * amount is -1 for the preset choices and the scaled typed amount for custom.
             */
            void setDetailSelect(String detailSelect, long amount);

        }
    }

    /**
     * Order matters: the previous watcher is removed first so text set while painting, through
     * showCustomAmount, is not written into the card of the previous bind; the new watcher is
     * installed only at the end, once the field already shows this card's amount.
     */
    @Override
    public void onBindViewHolder(final ProjectNameS3VH holder, final CreditHouseCard card) {
        holder.etMoneyInput.removeTextChangedListener(holder.textWatcher);
        // The holder is recycled, so checks left from another card are cleared before painting.
        holder.clearSelectChecks();
        holder.tvTitle.setText("患者家庭房产情况");
        holder.ivIcon.setBackgroundResource(R.mipmap.ic_sick_credit_house2);
        holder.ivIcon.setVisibility(View.VISIBLE);
        if ("none".equals(card.getSelect())) {
            holder.tvSelect1.setCheck(true);
            holder.setSelectionsVisible(false);
        } else if ("has".equals(card.getSelect())) {
            holder.tvSelect2.setCheck(true);
            holder.setSelectionsVisible(true);
            holder.updateNumber(card);
        } else if ("private".equals(card.getSelect())) {
            holder.tvSelect3.setCheck(true);
            holder.setSelectionsVisible(false);
        } else {
            // A null or unknown select hides the nested options and leaves no top-level option
            // checked.
            holder.setSelectionsVisible(false);
            holder.clearSelectChecks();
        }
       // A fresh listener per bind captures this card and holder, so clicks update the card
       // currently shown.
       holder.setListener(new ProjectNameS3VH.SelectionListener() {

            @Override
            public void setSelect(String select) {
                card.setSelect(select);
                holder.updateNumber(card);
            }

            @Override
            public void setStatus(int status) {
                card.setStatus(status);
                // Every callback reruns the whole cascade from updateNumber, not only the level
                // that changed.
                holder.updateNumber(card);
            }

            @Override
            public void setNum(int num) {
                card.setNum(num);
                holder.updateNumber(card);
            }

            @Override
            public void setDetailSelect(String detailSelect, long amount) {
                card.setDetailSelect(detailSelect, amount);
                holder.updateNumber(card);
            }

        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the holder passed in to this bind.
                // Yuan are scaled by 10000 * 100, e.g. input "25" gives 25000000 stored.
                long amount = NumberFormatUtils.parseLongOrFallback(holder.etMoneyInput.getText().toString().trim(), 0) * 10000 * 100;
                // Writes the typed amount with a null detailSelect, then validates the updated
                // card.
                card.setDetailSelect(null, amount);
                ProjectFilter filter = onCheck(card);
                // Only a passing check is reported; failures lead to no call here.
                if ((filter != null) && (filter.visible)) {
                    onOkMark();
                }
            }
        };
        holder.setTextWatcher(textWatcher);
        // Stored after the watcher is installed.
        mHolder = holder;
    }

    @Override
    public ProjectNameS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false so the parent adds the view itself, and given the
        // provider's click listener.
        return new ProjectNameS3VH(inflater.inflate(R.layout.item_project_credit_s1_house, parent, false), this.mOnItemClickListener);
    }
}
