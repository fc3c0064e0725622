/*
 * Shows one card where the user picks, for drug costs and for nursing costs, one of three options
 * (none, has, unsure), and sets the two amounts with a seek bar. onBindViewHolder builds the title
 * from the card's target amount and wires a seek-bar listener and a selection listener, both of
 * which write back into the card. It then redraws through the holder's bind and update methods,
 * and onCheck later reads the same card to decide whether the card passes. The card is the shared
 * state: its two selections, edited flags, amounts and a progress cache keyed by the selection
 * pair drive every redraw. The seek-bar listener must be set before updateSeekBar runs, because
 * that method moves the bar, and the resulting progress events are what store the amounts in the
 * card.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditPurposeMoneyCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.ui.view.SelectableTextView;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.NumberFormatUtils;
import com.melsarix.social.util.ScreenSize;
import com.melsarix.social.util.ToastUtils;

public class CreditPurposeMoneyProvider extends ItemViewProvider<CreditPurposeMoneyCard, CreditPurposeMoneyProvider.ProjectNameS3VH> implements CardCheckListener {
    /**
     * Holds the holder from the most recent bind; each bind overwrites it.
     */
    private ProjectNameS3VH mHolder;

    public CreditPurposeMoneyProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * The filter keeps visible true only when both groups carry their edited flag, neither
     * selection is "unknown", and the two are not both "none". Any failure, including an exception
     * thrown while reading the card, returns visible false with the message that the fundraising
     * purpose is not yet complete. For example, drug_has with nurse_none passes, while drug_none
     * with nurse_none fails.
     */
    @Override
    public ProjectFilter onCheck(BaseCard baseCard) {
        // The cast sits outside the try block, so a card of another type throws ClassCastException
        // to the caller instead of producing a failing filter.
        CreditPurposeMoneyCard card = (CreditPurposeMoneyCard) baseCard;
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;
        try {
            /** 0、准备工作 **/
            if (!card.isDrugEdited || !card.isNurseEdited || "unknown".equals(card.getDrugSelect()) || "unknown".equals(card.getNurseSelect())) {
                filter.visible = false;
                filter.keyword = "您还未完善筹款用途";
                return filter;
            }
            /** 1、药品费、护理费都选择无 **/
            if ("drug_none".equals(card.getDrugSelect())
                    && "nurse_none".equals(card.getNurseSelect())) {
                filter.visible = false;
                filter.keyword = "您还未完善筹款用途";
                return filter;
            }
        } catch (Exception e) {
            filter.visible = false;
            filter.keyword = "您还未完善筹款用途";
            return filter;
        }
        return filter;
    }

    @Override
    public void onBindViewHolder(ProjectNameS3VH holder, CreditPurposeMoneyCard card) {
        // Only the drug group is cleared here. bindDrugSelection and bindNurseSelection below each
        // clear their own group again before checking the stored value, so a recycled holder keeps
        // no old checks.
        holder.clearDrugSelection();
        // Integer division by 100 drops the remainder. For example, a targetAmout of 1234599 gives
        // 12345, and the title reads "目标筹款金额：12345元" (target fundraising amount).
        long target = card.targetAmout / 100;
        holder.tvTitle.setText("目标筹款金额：" + target + "元");
        holder.ivIcon.setBackgroundResource(R.mipmap.ic_sick_credit_income2);
        holder.ivIcon.setVisibility(View.VISIBLE);
        // A new listener replaces the one from any earlier bind, so a recycled holder writes only
        // into the card it currently shows.
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While the bar is enabled, progress is held within 2 to 98: 1 becomes 2, 99
                // becomes 98, and 57 stays 57. The resulting value goes to both amount setters and
                // into the cache under the current drug and nurse pair. When the bar is disabled,
                // the fixed positions set by updateSeekBar (0, 50 or 100) pass through unclamped.
                if (seekBar.isEnabled()) {
                    if (progress < 2) {
                        seekBar.setProgress(2);
                        card.setDrugAmount(2);
                        card.setNurseAmount(2);
                        card.setProgressToCache(card.getDrugSelect(), card.getNurseSelect(), "" + 2);
                    } else if (progress > 98) {
                        seekBar.setProgress(98);
                        card.setDrugAmount(98);
                        card.setNurseAmount(98);
                        card.setProgressToCache(card.getDrugSelect(), card.getNurseSelect(), "" + 98);
                    } else {
                        card.setDrugAmount(progress);
                        card.setNurseAmount(progress);
                        card.setProgressToCache(card.getDrugSelect(), card.getNurseSelect(), "" + progress);
                    }
                } else {
                    card.setDrugAmount(progress);
                    card.setNurseAmount(progress);
                    card.setProgressToCache(card.getDrugSelect(), card.getNurseSelect(), "" + progress);
                }
                // Redraws both cost texts after every progress change, whether the user dragged
                // the bar or code moved it.
                holder.bindCostText(card);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Selections are restored first, then updateSeekBar may move the bar and so fire the
        // listener above to update the amounts. bindCostText runs last so the texts are correct
        // even when the bar position did not change and no progress event fired.
        holder.bindDrugSelection(card);
        holder.bindNurseSelection(card);
        holder.updateSeekBar(card);
        holder.bindCostText(card);
        // A click stores the new selection in the card, then repeats the update and redraw steps
        // so the bar's visibility, position and the cost texts follow the new pair.
        holder.setListener(new ProjectNameS3VH.SelectionListener() {
            @Override
            public void onDrugSelected(String value) {
                card.setDrugSelect(value);
                holder.updateSeekBar(card);
                holder.bindCostText(card);
            }

            @Override
            public void onNurseSelected(String value) {
                card.setNurseSelect(value);
                holder.updateSeekBar(card);
                holder.bindCostText(card);
            }
        });
        mHolder = holder;
    }

    @Override
    public ProjectNameS3VH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // The view is inflated without attaching it to the parent; the adapter places it itself.
        View view = layoutInflater.inflate(R.layout.item_project_credit_s2_purpose_money, parent, false);
        return new ProjectNameS3VH(view, mOnItemClickListener);
    }

    /**
     * The mark and focus callbacks are empty, so this card shows no error, OK or focus state of
     * its own.
     */
    @Override
    public void onErrorMark() {
    }

    @Override
    public void onFocus() {
    }

    @Override
    public void onOkMark() {
    }

    /**
     * Holds the views for one money-purpose item. The three option views in each group behave as
     * single-choice buttons, and updateSeekBar shows or hides the seek bar and cost texts
     * according to the selected pair.
     */
    public static class ProjectNameS3VH extends CommonVh implements View.OnClickListener {

        @BindView(R.id.iv_project_edit_icon)
        ImageView ivIcon;

        @BindView(R.id.iv_project_question_icon)
        ImageView ivQuestion;

        @BindView(R.id.tv_project_edit_label)
        TextView tvTitle;

        @BindView(R.id.tv_drug_select1)
        SelectableTextView tvDrugSelect1;

        @BindView(R.id.tv_drug_select2)
        SelectableTextView tvDrugSelect2;

        @BindView(R.id.tv_drug_select3)
        SelectableTextView tvDrugSelect3;

        @BindView(R.id.tv_nurse_select1)
        SelectableTextView tvNurseSelect1;

        @BindView(R.id.tv_nurse_select2)
        SelectableTextView tvNurseSelect2;

        @BindView(R.id.tv_nurse_select3)
        SelectableTextView tvNurseSelect3;

        @BindView(R.id.rl_money_desc_root)
        ViewGroup rlMoneyDescRoot;

        @BindView(R.id.tv_drug_cost)
        TextView tvDrugCost;

        @BindView(R.id.tv_nurse_cost)
        TextView tvNurseCost;

        @BindView(R.id.rl_seekbar_root)
        ViewGroup rlSeekbarRoot;

        @BindView(R.id.tv_nurse_seekbar)
        SeekBar seekBar;

        /**
         * Set on every bind; onClick skips the callback while it is null, so clicks before the
         * first bind only change the checks.
         */
        private SelectionListener listener;

        public ProjectNameS3VH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            // The option views are used right after super returns, so they must already be
            // assigned by then. This holder handles all six option clicks itself in onClick.
            super(itemView, onItemClickListener);
            tvDrugSelect1.setOnClickListener(this);
            tvDrugSelect2.setOnClickListener(this);
            tvDrugSelect3.setOnClickListener(this);
            tvNurseSelect1.setOnClickListener(this);
            tvNurseSelect2.setOnClickListener(this);
            tvNurseSelect3.setOnClickListener(this);
            // On screens the helper reports as smaller than 480 by 800, both cost texts drop to 10
            // dip.
            if (ScreenSize.isSmallerThanScreen(480, 800)) {
                tvDrugCost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvNurseCost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }

        private void clearDrugSelection() {
            tvDrugSelect1.setCheck(false);
            tvDrugSelect2.setCheck(false);
            tvDrugSelect3.setCheck(false);
        }

        private void clearNurseSelection() {
            tvNurseSelect1.setCheck(false);
            tvNurseSelect2.setCheck(false);
            tvNurseSelect3.setCheck(false);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_drug_select1 || id == R.id.tv_drug_select2 || id == R.id.tv_drug_select3) {
                clearDrugSelection();
                if (id == R.id.tv_drug_select1) {
                    tvDrugSelect1.setCheck(true);
                    if (listener != null) {
                        listener.onDrugSelected("drug_none");
                    }
                } else if (id == R.id.tv_drug_select2) {
                    tvDrugSelect2.setCheck(true);
                    if (listener != null) {
                        listener.onDrugSelected("drug_has");
                    }
                } else if (id == R.id.tv_drug_select3) {
                    tvDrugSelect3.setCheck(true);
                    if (listener != null) {
                        listener.onDrugSelected("drug_unsure");
                    }
                }
            }

            if (id == R.id.tv_nurse_select1 || id == R.id.tv_nurse_select2 || id == R.id.tv_nurse_select3) {
                clearNurseSelection();
                if (id == R.id.tv_nurse_select1) {
                    tvNurseSelect1.setCheck(true);
                    if (listener != null) {
                        listener.onNurseSelected("nurse_none");
                    }
                } else if (id == R.id.tv_nurse_select2) {
                    tvNurseSelect2.setCheck(true);
                    if (listener != null) {
                        listener.onNurseSelected("nurse_has");
                    }
                } else if (id == R.id.tv_nurse_select3) {
                    tvNurseSelect3.setCheck(true);
                    if (listener != null) {
                        listener.onNurseSelected("nurse_unsure");
                    }
                }
            }
        }

        /**
         * Sets the bar's visibility, enabled state and position from the card using four separate
         * if/else chains, one per drug value, each testing four nurse values; since the drug value
         * is a single string, at most one branch runs. has/has and has/unsure enable the bar at
         * the cached position or 80, and unsure/has enables it at the cached position or 20.
         * has/none and none/has show a disabled bar. Every other pair hides the money area and
         * parks the bar at 50.
         */
        private void updateSeekBar(CreditPurposeMoneyCard card) {
            if (null != card) {
                /** 0、准备工作 **/
                if (!card.isDrugEdited || !card.isNurseEdited) {
                    rlMoneyDescRoot.setVisibility(View.GONE);
                    rlSeekbarRoot.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    seekBar.setProgress(50);
                    return;
                }
                /** 1、药品费、护理费都选择有 **/
                if ("drug_has".equals(card.getDrugSelect())
                        && "nurse_has".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.VISIBLE);
                    rlSeekbarRoot.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    seekBar.setEnabled(true);
                    // Because the cache is keyed by the selection pair, each pair remembers its
                    // own last position. An entry that parses to 0, the fallback passed here,
                    // counts as no entry. For example, "65" restores 65, while a non-numeric entry
                    // falls back to 80.
                    String cache = card.getProgressFromCache("drug_has", "nurse_has");
                    int cacheNum = NumberFormatUtils.parseIntOrFallback(cache, 0);
                    if (cacheNum != 0) {
                        seekBar.setProgress(NumberFormatUtils.parseIntOrFallback(cache, 0));
                    } else {
                        seekBar.setProgress(80);
                    }
                }

                /** 2、药品费选择有、护理费选择都选择无 **/
                else if ("drug_has".equals(card.getDrugSelect())
                        && "nurse_none".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.VISIBLE);
                    rlSeekbarRoot.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    // Disabled at 100: when the value changes, the progress listener stores 100
                    // for both amounts without clamping.
                    seekBar.setEnabled(false);
                    seekBar.setProgress(100);
                }

                /** 3、药品费选择有、护理费选择不确定 **/
                else if ("drug_has".equals(card.getDrugSelect())
                        && "nurse_unsure".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.VISIBLE);
                    rlSeekbarRoot.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    seekBar.setEnabled(true);
                    String cache = card.getProgressFromCache("drug_has", "nurse_unsure");
                    if (NumberFormatUtils.parseIntOrFallback(cache, 0) != 0) {
                        seekBar.setProgress(NumberFormatUtils.parseIntOrFallback(cache, 0));
                    } else {
                        seekBar.setProgress(80);
                    }
                }

                /** 4、药品费选择有、护理费用途未完善 **/
                else if ("drug_has".equals(card.getDrugSelect())
                        && "unknown".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.GONE);
                    rlSeekbarRoot.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    seekBar.setProgress(50);
                }

                //------------------------------------------
                /** 1、药品费选择无、护理费选择有 **/
                if ("drug_none".equals(card.getDrugSelect())
                        && "nurse_has".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.VISIBLE);
                    rlSeekbarRoot.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    seekBar.setEnabled(false);
                    // The mirror of the drug-only case: the bar is shown disabled at 0, and the
                    // listener stores 0 for both amounts when the value changes.
                    seekBar.setProgress(0);
                }

                /** 2、药品费选择无、护理费选择都选择无 **/
                else if ("drug_none".equals(card.getDrugSelect())
                        && "nurse_none".equals(card.getNurseSelect())) {
                    // Both groups set to none is refused. The area is hidden, a centered toast
                    // says the purposes cannot both be none, both groups are unchecked, and both
                    // edited flags are reset. The card's selection strings stay as they were, but
                    // onCheck now fails and later updates take the early hidden return until both
                    // groups are edited again.
                    rlMoneyDescRoot.setVisibility(View.GONE);
                    rlSeekbarRoot.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    seekBar.setProgress(50);
                    /** Toast信息 **/
                    ToastUtils.showCenteredShort("筹款用途不可都选无");
                    /** 清除选择状态 **/
                    clearDrugSelection();
                    clearNurseSelection();
                    card.isDrugEdited = false;
                    card.isNurseEdited = false;
                }

                /** 3、药品费选择无、护理费选择不确定 **/
                else if ("drug_none".equals(card.getDrugSelect())
                        && "nurse_unsure".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.GONE);
                    rlSeekbarRoot.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    seekBar.setProgress(50);
                }

                /** 4、药品费选择无、护理费用途未完善 **/
                else if ("drug_none".equals(card.getDrugSelect())
                        && "unknown".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.GONE);
                    rlSeekbarRoot.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    seekBar.setProgress(50);
                }

                //------------------------------------------
                /** 1、药品费选择不确定、护理费选择有 **/
                if ("drug_unsure".equals(card.getDrugSelect())
                        && "nurse_has".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.VISIBLE);
                    rlSeekbarRoot.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    seekBar.setEnabled(true);
                    String cache = card.getProgressFromCache("drug_unsure", "nurse_has");
                    int cacheNum = NumberFormatUtils.parseIntOrFallback(cache, 0);
                    if (cacheNum != 0) {
                        seekBar.setProgress(NumberFormatUtils.parseIntOrFallback(cache, 0));
                    } else {
                        // Same as the drug_has/nurse_has case, except that with no cached position
                        // the bar starts at 20 instead of 80.
                        seekBar.setProgress(20);
                    }
                }

                /** 2、药品费选择不确定、护理费选择无 **/
                else if ("drug_unsure".equals(card.getDrugSelect())
                        && "nurse_none".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.GONE);
                    rlSeekbarRoot.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    seekBar.setProgress(50);
                }

                /** 3、药品费、护理费都选择不确定 **/
                else if ("drug_unsure".equals(card.getDrugSelect())
                        && "nurse_unsure".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.GONE);
                    rlSeekbarRoot.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    seekBar.setProgress(50);
                }

                /** 4、药品费选择不确定、护理费用途未完善 **/
                else if ("drug_unsure".equals(card.getDrugSelect())
                        && "unknown".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.GONE);
                    rlSeekbarRoot.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    seekBar.setProgress(50);
                }

                //------------------------------------------
                /** 1、药品费用途未完善、护理费选择有 **/
                if ("unknown".equals(card.getDrugSelect())
                        && "nurse_has".equals(card.getNurseSelect())) {
                    // Whenever the drug selection is "unknown", every nurse value leads to the
                    // same hidden, disabled state at 50.
                    rlMoneyDescRoot.setVisibility(View.GONE);
                    rlSeekbarRoot.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    seekBar.setProgress(50);
                }

                /** 2、药品费用途未完善、护理费选择无 **/
                else if ("unknown".equals(card.getDrugSelect())
                        && "nurse_none".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.GONE);
                    rlSeekbarRoot.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    seekBar.setProgress(50);
                }

                /** 3、药品费用途未完善、护理费选择不确定 **/
                else if ("unknown".equals(card.getDrugSelect())
                        && "nurse_unsure".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.GONE);
                    rlSeekbarRoot.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    seekBar.setProgress(50);
                }

                /** 4、药品费、护理费用途都未完善 **/
                else if ("unknown".equals(card.getDrugSelect())
                        && "unknown".equals(card.getNurseSelect())) {
                    rlMoneyDescRoot.setVisibility(View.GONE);
                    rlSeekbarRoot.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                    seekBar.setProgress(50);
                }
            }

        }

        /**
         * Restores the check from the stored drug value; "unknown" or any other string leaves all
         * three options unchecked.
         */
        private void bindDrugSelection(CreditPurposeMoneyCard card) {
            if (card != null) {
                clearDrugSelection();
                if ("drug_none".equals(card.getDrugSelect())) {
                    tvDrugSelect1.setCheck(true);
                } else if ("drug_has".equals(card.getDrugSelect())) {
                    tvDrugSelect2.setCheck(true);
                } else if ("drug_unsure".equals(card.getDrugSelect())) {
                    tvDrugSelect3.setCheck(true);
                }
            }
        }

        /**
         * Same restoring rule for the nursing group, which maps none, has and unsure to the first,
         * second and third option.
         */
        private void bindNurseSelection(CreditPurposeMoneyCard card) {
            if (card != null) {
                clearNurseSelection();
                if ("nurse_none".equals(card.getNurseSelect())) {
                    tvNurseSelect1.setCheck(true);
                } else if ("nurse_has".equals(card.getNurseSelect())) {
                    tvNurseSelect2.setCheck(true);
                } else if ("nurse_unsure".equals(card.getNurseSelect())) {
                    tvNurseSelect3.setCheck(true);
                }
            }
        }

        public void setListener(SelectionListener listener) {
            this.listener = listener;
        }

        /**
         * Each callback receives one of the three strings of its group, such as "drug_unsure" or
         * "nurse_none".
         */
        public interface SelectionListener {
            void onDrugSelected(String value);

            void onNurseSelected(String value);
        }

        /**
         * Amounts are integer-divided by 100 like the title, so 12399 shows as 123. Each line
         * fills the two-part string resource with a label ("医疗药品费用：" for drug cost, "康复护理费用：" for
         * nursing cost), the number and "元". The result is then parsed as HTML so any markup in
         * the resource is rendered.
         */
        private void bindCostText(CreditPurposeMoneyCard card) {
            if (card != null) {
                long drugCostCent = card.getDrugAmount();
                long nurseCostCent = card.getNurseAmount();
                long drugCostYuan = drugCostCent / 100;
                long nurseCostYuan = nurseCostCent / 100;
                tvDrugCost.setText(toSpanned(String.format(AppContext.getApplication().getString(R.string.credit_step2_purpose_money_two_part), "医疗药品费用：", "" + drugCostYuan, "元")));
                tvNurseCost.setText(toSpanned(String.format(AppContext.getApplication().getString(R.string.credit_step2_purpose_money_two_part), "康复护理费用：", "" + nurseCostYuan, "元")));
            }
        }

        /**
         * Returns null when parsing throws, after printing the stack trace; TextView.setText
         * treats null as empty text.
         */
        private Spanned toSpanned(String text) {
            try {
                return Html.fromHtml(text);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
            return null;
        }

    }
}
