/*
 * Renders and validates one form card describing a household's car situation. onCreateViewHolder
 * inflates the layout into a ProjectNameS3VH. onBindViewHolder draws the card's state into that
 * holder and installs a SelectionListener and a money TextWatcher, which copy each user choice
 * back into the CreditCarCard and redraw. The rows form a cascade: a top choice of "none", "has"
 * or "private", then for "has" a count, a status, and preset values or a custom amount, revealed
 * in turn by updateNum, updateStatus and updateValues. onCheck walks the same cascade to decide
 * whether the card is complete and reports through a ProjectFilter's visible flag and keyword.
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
import com.melsarix.social.project.create.step3.credit.step1.card.CreditCarCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.SelectTextView;
import com.melsarix.social.ui.view.SelectableTextView;
import com.melsarix.social.util.NumberFormatUtils;

public class CreditCarProvider extends ItemViewProvider<CreditCarCard, CreditCarProvider.ProjectNameS3VH>
        implements CardCheckListener {
    /**
     * The three CardCheckListener marking callbacks have empty bodies here, so the onOkMark call
     * made by the money watcher has no visible effect from this class.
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
     * Starts from visible = true and returns early with visible = false and a keyword at the first
     * missing or out-of-range field; reaching the end without an early return means the card
     * passes. The card must be a CreditCarCard, because the cast comes before the try and a
     * different type throws to the caller.
     */
    @Override
    public ProjectFilter onCheck(BaseCard card) {
        CreditCarCard cardData = (CreditCarCard) card;
        ProjectFilter result = new ProjectFilter();
        result.visible = true;

        try {
            // A card with no data is treated as never filled in and gets the default keyword.
            if (cardData.data == null) {
                result.visible = false;
                result.keyword = "您还未完善患者家庭车辆情况";
                return result;
            } else {
                // "none" needs no further fields and passes at once, as does "private" further
                // down.
                if ("none".equals(cardData.getSelect())) {
                    return result;
                }

                if ("has".equals(cardData.getSelect())) {
                    // A count below 1 means no count option was chosen.
                    if (cardData.getNum() < 1) {
                        result.visible = false;
                        result.keyword = "您还未完善患者家庭车辆情况";
                        return result;
                    }

                    // Status 1 needs a detail choice. Any of the three presets passes without
                    // looking at the amount; "custom" must also carry an in-range amount; anything
                    // else, including null, fails.
                    if (cardData.getStatus() == 1) {
                        if ("selec1".equals(cardData.getDetailSelect())
                                || "selec2".equals(cardData.getDetailSelect())
                                || "selec3".equals(cardData.getDetailSelect())) {
                            return result;
                        }

                        if ("custom".equals(cardData.getDetailSelect())) {
                            // stored amount is the entered value × 10000 × 100
                            long value = cardData.getDetailCustonAmount() / (10000 * 100);
                            // The division truncates. A stored 3,500,000 gives 3 and passes; a
                            // stored 999,999 gives 0 and fails with the default keyword; a stored
                            // 100,000,000,000 gives 100000 and fails with the over-limit keyword.
                            // The accepted entered range is therefore 1 to 99999.
                            if (value <= 0) {
                                result.visible = false;
                                result.keyword = "您还未完善患者家庭车辆情况";
                                return result;
                            } else {
                                if (value >= 100000) {
                                    result.visible = false;
                                    result.keyword = "您输入的金额过高";
                                    return result;
                                }
                            }
                        } else {
                            result.visible = false;
                            result.keyword = "您还未完善患者家庭车辆情况";
                            return result;
                        }

                    } else if (cardData.getStatus() == 2 || cardData.getStatus() == 3) {
                        // Statuses 2 and 3 have no preset row, so only the amount is checked, with
                        // the same 1 to 99999 range, and the detail choice is ignored.
                        long value = cardData.getDetailCustonAmount() / (10000 * 100);
                        if (value <= 0) {
                            result.visible = false;
                            result.keyword = "您还未完善患者家庭车辆情况";
                            return result;
                        } else {
                            if (value >= 100000) {
                                result.visible = false;
                                result.keyword = "您输入的金额过高";
                                return result;
                            }
                        }

                    } else {
                        // Any status other than 1, 2 or 3, such as an unset one, fails.
                        result.visible = false;
                        result.keyword = "您还未完善患者家庭车辆情况";
                        return result;
                    }

                } else if ("private".equals(cardData.getSelect())) {
                    return result;
                } else {
                    // An unrecognised or null top choice fails.
                    result.visible = false;
                    result.keyword = "您还未完善患者家庭车辆情况";
                    return result;
                }
            }
        } catch (Exception e) {
            // An exception thrown while reading the card's fields inside the try is reported with
            // the default keyword instead of propagating.
            result.visible = false;
            result.keyword = "您还未完善患者家庭车辆情况";
        }
        // Reached after a passing amount check in status 1 with "custom", in status 2 or in status
        // 3, or after the catch.
        return result;
    }

    /**
     * Points at the most recently bound holder. The money watcher reads its input from the holder
     * it was created for.
     */
    private ProjectNameS3VH mHolder;

    @Override
    public void onBindViewHolder(ProjectNameS3VH holder, CreditCarCard card) {
        // The previous money watcher is detached first, so the setText calls made while redrawing
        // (through showDetailAmount) do not fire it and write the redrawn text back into the card.
        // setMoneyWatcher attaches a fresh watcher at the end. Holders are reused across cards, so
        // every checked mark is cleared before one is set.
        holder.etMoneyInput.removeTextChangedListener(holder.textWatcher);
        holder.clearSelectionChecks();
        holder.tvTitle.setText("患者家庭车辆情况");
        holder.ivIcon.setBackgroundResource(R.mipmap.ic_sick_credit_car2);
        holder.ivIcon.setVisibility(View.VISIBLE);
        // Only "has" shows the lower rows and draws them through updateNum; the other choices hide
        // them.
        if ("none".equals(card.getSelect())) {
            holder.tvSelect1.setCheck(true);
            holder.setSelectionsVisible(false);
        } else if ("has".equals(card.getSelect())) {
            holder.tvSelect2.setCheck(true);
            holder.setSelectionsVisible(true);
            holder.updateNum(card);
        } else if ("private".equals(card.getSelect())) {
            holder.tvSelect3.setCheck(true);
            holder.setSelectionsVisible(false);
        } else {
            //reset
            holder.setSelectionsVisible(false);
            // An unknown or null choice leaves all three top options unchecked and the lower rows
            // hidden.
            holder.clearSelectionChecks();
        }
        // The callbacks capture this holder and card, so clicks write into the card bound most
        // recently. Each one stores the new value and then redraws the cascade from the card
        // through updateNum.
        holder.setListener(new ProjectNameS3VH.SelectionListener() {
            @Override
            public void onSelectChanged(String select) {
                card.setSelect(select);
                holder.updateNum(card);
            }

            @Override
            public void onStatusSelected(int status) {
                card.setStatus(status);
                holder.updateNum(card);
            }

            @Override
            public void onNumSelected(int num) {
                card.setNum(num);
                holder.updateNum(card);
            }

            @Override
            public void onDetailSelected(String select, long custonAmount) {
                card.setDetailSelect(select, custonAmount);
                holder.updateNum(card);
            }
        });
        // afterTextChanged reads the trimmed field with 0 as the parse fallback and scales it, so
        // entering 25 stores 25,000,000. It passes null as the selection argument, then runs
        // onCheck and calls onOkMark only when the card passes.
        holder.setMoneyWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                long value = NumberFormatUtils.parseLongOrFallback(holder.etMoneyInput.getText().toString().trim(), 0);
                // 10000 * 100 is computed as an int (1,000,000) and then multiplies the long
                // value, so the product is a long.
                value *= 10000 * 100;
                card.setDetailSelect(null, value);
                ProjectFilter filter = onCheck(card);
                if (filter != null && filter.visible) {
                    onOkMark();
                }
            }
        });
        // Records this holder as the one bound last.
        mHolder = holder;
    }

    @Override
    public ProjectNameS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with parent for layout parameters but not attached to it.
        View view = inflater.inflate(R.layout.item_project_credit_s1_car, parent, false);
        // Each new holder registers its own click handlers in its constructor, so the provider
        // only supplies the view and the item click listener.
        return new ProjectNameS3VH(view, mOnItemClickListener);
    }

    public CreditCarProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * Holds one card row's views and turns clicks into SelectionListener calls. onClick marks the
     * clicked option at once; the listener then updates the card and calls updateNum, which
     * redraws every lower row from the card.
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

        @BindView(R.id.rl_selections_root)
        ViewGroup rlSeletionsRoot;

        @BindView(R.id.tv_num1)
        SelectTextView tvNum1;

        @BindView(R.id.tv_num2)
        SelectTextView tvNum2;

        @BindView(R.id.tv_num3)
        SelectTextView tvNum3;

        @BindView(R.id.ll_status_root)
        ViewGroup llStatusRoot;

        @BindView(R.id.tv_sell_status1)
        SelectTextView tvStatus1;
        @BindView(R.id.tv_sell_status2)
        SelectTextView tvStatus2;
        @BindView(R.id.tv_sell_status3)
        SelectTextView tvStatus3;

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
         * Null until setListener is called; clicks before that only change the checked marks.
         */
        private SelectionListener listener;
        /**
         * The watcher attached by the last bind, kept so that setMoneyWatcher can detach it before
         * adding the next one.
         */
        private TextWatcher textWatcher;

        /**
         * Only acts for "has". A count of 1 checks the first option, 2 the second and any larger
         * count the third. A count below 1 hides every row below.
         */
        private void updateNum(CreditCarCard data) {
            if (data == null) return;
            if ("has".equals(data.getSelect())) {
                // All three are cleared first, so at most one count is checked after a redraw.
                tvNum1.setCheck(false);
                tvNum2.setCheck(false);
                tvNum3.setCheck(false);

                if (data.getNum() >= 1) {

                    if (data.getNum() == 1) {
                        tvNum1.setCheck(true);
                    } else if (data.getNum() == 2) {
                        tvNum2.setCheck(true);
                    } else {
                        tvNum3.setCheck(true);
                    }

                    // The status row appears only once a count exists, and updateStatus carries
                    // the cascade on.
                    llStatusRoot.setVisibility(View.VISIBLE);
                    updateStatus(data);

                } else {
                    llStatusRoot.setVisibility(View.GONE);
                    llValueRoot1.setVisibility(View.GONE);
                    llValueRoot2.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Repeats updateNum's guards and checks one status. Status 1 shows the preset row and the
         * amount row and hands on to updateValues, which may hide the amount row again. Statuses 2
         * and 3 show only the amount row, filled by showDetailAmount. Any other status hides both
         * rows.
         */
        private void updateStatus(CreditCarCard data) {
            if (data == null) return;
            if ("has".equals(data.getSelect())) {
                if (data.getNum() < 1) return;
                tvStatus1.setCheck(false);
                tvStatus2.setCheck(false);
                tvStatus3.setCheck(false);

                if (data.getStatus() == 1) {
                    tvStatus1.setCheck(true);
                    llValueRoot1.setVisibility(View.VISIBLE);
                    llValueRoot2.setVisibility(View.VISIBLE);
                    updateValues(data);
                } else if (data.getStatus() == 2) {
                    tvStatus2.setCheck(true);
                    llValueRoot1.setVisibility(View.GONE);
                    llValueRoot2.setVisibility(View.VISIBLE);
                    showDetailAmount(data);
                } else if (data.getStatus() == 3) {
                    tvStatus3.setCheck(true);
                    llValueRoot1.setVisibility(View.GONE);
                    llValueRoot2.setVisibility(View.VISIBLE);
                    showDetailAmount(data);
                } else {
                    llValueRoot1.setVisibility(View.GONE);
                    llValueRoot2.setVisibility(View.GONE);
                }

            }
        }

        /**
         * Shows up to three template entries as presets. Slots beyond the template's size stay
         * hidden, and a null template hides all three. The custom option is
         * always shown.
         */
        private void updateValues(CreditCarCard data) {
            if (data == null) return;
            if ("has".equals(data.getSelect())) {
                if (data.getNum() < 1) return;
                if (data.getStatus() != 1) return;

                tvValue1.setVisibility(View.GONE);
                tvValue2.setVisibility(View.GONE);
                tvValue3.setVisibility(View.GONE);
                if (data.template != null) {
                    if (data.template.size() >= 1) {
                        tvValue1.setVisibility(View.VISIBLE);
                        tvValue1.setText(data.template.get(0).getTextForSelect());
                    }
                    if (data.template.size() >= 2) {
                        tvValue2.setVisibility(View.VISIBLE);
                        tvValue2.setText(data.template.get(1).getTextForSelect());
                    }
                    if (data.template.size() >= 3) {
                        tvValue3.setVisibility(View.VISIBLE);
                        tvValue3.setText(data.template.get(2).getTextForSelect());
                    }
                }
                tvValue4.setVisibility(View.VISIBLE);
                tvValue4.setText("自定义");

                // The preset marks are cleared and at most one is set from the detail choice. The
                // amount row stays visible only for "custom"; a preset or a missing choice hides
                // it.
                tvValue1.setCheck(false);
                tvValue2.setCheck(false);
                tvValue3.setCheck(false);
                tvValue4.setCheck(false);

                if ("selec1".equals(data.getDetailSelect())) {
                    tvValue1.setCheck(true);
                    llValueRoot2.setVisibility(View.GONE);
                } else if ("selec2".equals(data.getDetailSelect())) {
                    tvValue2.setCheck(true);
                    llValueRoot2.setVisibility(View.GONE);
                } else if ("selec3".equals(data.getDetailSelect())) {
                    tvValue3.setCheck(true);
                    llValueRoot2.setVisibility(View.GONE);
                } else if ("custom".equals(data.getDetailSelect())) {
                    tvValue4.setCheck(true);
                    llValueRoot2.setVisibility(View.VISIBLE);
                    // For example, a stored 7,000,000 shows as 7 in the field.
                    showDetailAmount(data);
                } else {
                    llValueRoot2.setVisibility(View.GONE);
                }

            }
        }

        private void clearSelectionChecks() {
            tvSelect1.setCheck(false);
            tvSelect2.setCheck(false);
            tvSelect3.setCheck(false);
        }

        /**
         * The view fields must already be non-null when super returns, because this registers the
         * holder as the click handler on every option.
         */
        public ProjectNameS3VH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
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

            // This watcher is added once per holder and is never touched by setMoneyWatcher, which
            // swaps only the per-bind watcher.
            etMoneyInput.addTextChangedListener(new ZeroClearTextWatcher(etMoneyInput));
        }

        @Override
        public void onClick(View v) {
            // Each id matches at most one of the four groups below. Within a group, all marks are
            // cleared and the clicked one set before the listener is told, so the visual change
            // does not wait for the redraw.
            int viewId = v.getId();

            if (viewId == R.id.tv_select1 || viewId == R.id.tv_select2 || viewId == R.id.tv_select3) {
                clearSelectionChecks();
                if (viewId == R.id.tv_select1) {
                    tvSelect1.setCheck(true);
                    setSelectionsVisible(false);
                    if (listener != null) {
                        listener.onSelectChanged("none");
                    }

                } else if (viewId == R.id.tv_select2) {
                    tvSelect2.setCheck(true);
                    setSelectionsVisible(true);
                    if (listener != null) {
                        listener.onSelectChanged("has");
                    }
                } else if (viewId == R.id.tv_select3) {
                    setSelectionsVisible(false);
                    tvSelect3.setCheck(true);
                    if (listener != null) {
                        listener.onSelectChanged("private");
                    }
                }
            }

            if (viewId == R.id.tv_num1 || viewId == R.id.tv_num2 || viewId == R.id.tv_num3) {
                tvNum1.setCheck(false);
                tvNum2.setCheck(false);
                tvNum3.setCheck(false);
                if (viewId == R.id.tv_num1) {
                    tvNum1.setCheck(true);
                    if (listener != null) {
                        listener.onNumSelected(1);
                    }
                } else if (viewId == R.id.tv_num2) {
                    tvNum2.setCheck(true);
                    if (listener != null) {
                        listener.onNumSelected(2);
                    }
                } else if (viewId == R.id.tv_num3) {
                    tvNum3.setCheck(true);
                    if (listener != null) {
                        listener.onNumSelected(3);
                    }
                }
            }

            if (viewId == R.id.tv_sell_status1 || viewId == R.id.tv_sell_status2 || viewId == R.id.tv_sell_status3) {
                tvStatus1.setCheck(false);
                tvStatus2.setCheck(false);
                tvStatus3.setCheck(false);
                if (viewId == R.id.tv_sell_status1) {
                    tvStatus1.setCheck(true);
                    if (listener != null) {
                        listener.onStatusSelected(1);
                    }
                } else if (viewId == R.id.tv_sell_status2) {
                    tvStatus2.setCheck(true);
                    if (listener != null) {
                        listener.onStatusSelected(2);
                    }
                } else if (viewId == R.id.tv_sell_status3) {
                    tvStatus3.setCheck(true);
                    if (listener != null) {
                        listener.onStatusSelected(3);
                    }
                }
            }

            if (viewId == R.id.tv_value1 || viewId == R.id.tv_value2 || viewId == R.id.tv_value3 || viewId == R.id.tv_value4) {
                tvValue1.setCheck(false);
                tvValue2.setCheck(false);
                tvValue3.setCheck(false);
                tvValue4.setCheck(false);
                if (viewId == R.id.tv_value1) {
                    tvValue1.setCheck(true);
                    if (listener != null) {
                        // Presets send -1 as the amount, which onCheck never reads for a preset
                        // choice.
                        listener.onDetailSelected("selec1", -1);
                    }
                } else if (viewId == R.id.tv_value2) {
                    tvValue2.setCheck(true);
                    if (listener != null) {
                        listener.onDetailSelected("selec2", -1);
                    }
                } else if (viewId == R.id.tv_value3) {
                    tvValue3.setCheck(true);
                    if (listener != null) {
                        listener.onDetailSelected("selec3", -1);
                    }
                } else if (viewId == R.id.tv_value4) {
                    tvValue4.setCheck(true);
                    // Choosing custom takes whatever is already in the field, so a typed 12 is
                    // sent as 12,000,000. An empty or unparsable field gives 0, which onCheck
                    // rejects.
                    long value = NumberFormatUtils.parseLongOrFallback(etMoneyInput.getText().toString().trim(), 0);
                    if (listener != null) {
                        listener.onDetailSelected("custom", value * 10000 * 100);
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

        private void showDetailAmount(CreditCarCard data) {
            // Reverses the 1,000,000 scaling with truncating division. Any stored amount below
            // 1,000,000, including a negative one, shows an empty field instead of 0. Outside
            // binding, the setText fires the attached money watcher, which writes the shown amount
            // back to the card.
            long value = data.getDetailCustonAmount() / (10000 * 100);
            if (value > 0) {
                etMoneyInput.setText(value + "");
            } else {
                etMoneyInput.setText("");
            }
        }

        public void setMoneyWatcher(TextWatcher watcher) {
            // Removing before adding keeps at most one per-bind watcher on the field, even though
            // a holder is rebound many times.
            etMoneyInput.removeTextChangedListener(textWatcher);
            textWatcher = watcher;
            etMoneyInput.addTextChangedListener(watcher);
        }

        /**
         * Each callback carries the raw new value: a count 1 to 3, a status 1 to 3, or a detail
         * choice with an amount already scaled by 1,000,000 (or -1 for presets).
         */
        public interface SelectionListener {
            void onSelectChanged(String select);

            void onNumSelected(int num);

            void onStatusSelected(int status);

            void onDetailSelected(String select, long custonAmount);
        }
    }
}
