/*
 * Renders and validates the amount row. onBindViewHolder fills fixed label and help text, loads
 * card.content into the EditText and installs a watcher that copies each edit back into the card
 * and reruns onCheck. It also posts CardPosition events over EventBus on bind and on focus
 * changes. The provider keeps the most recently bound holder in mHolder, and the CardCheckListener
 * callbacks onErrorMark, onOkMark and onFocus act on it; before any bind they do nothing.
 */
package com.melsarix.social.project.create.step3.create.container;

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
import com.melsarix.social.project.create.step3.card.CardPosition;
import com.melsarix.social.project.create.step3.create.card.ProjectMoneyS3Card;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.KeyboardUtil;

import de.greenrobot.event.EventBus;

/**
 * S3 ProviderController
 */
public class ProjectMoneyS3Provider extends ItemViewProvider<ProjectMoneyS3Card, ProjectMoneyS3Provider.ProjectMoneyS3VH> implements CardCheckListener {

    /**
     * Only the last holder passed to onBindViewHolder; the mark and focus callbacks affect that
     * row alone.
     */
    private ProjectMoneyS3VH mHolder;

    public ProjectMoneyS3Provider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectFilter onCheck(final BaseCard card) {
        // The cast sits outside the try, so a card of another type throws ClassCastException
        // instead of yielding a failing filter.
        ProjectMoneyS3Card projectCard = (ProjectMoneyS3Card) card;
        ProjectFilter filter = new ProjectFilter();
        // Starts as passing; each failure path below sets visible to false and puts the message in
        // keyword.
        filter.visible = true;
        try {

            String money = null;
            // Only non-empty text is trimmed; null or empty passes through, and whitespace-only
            // text trims to empty, so both reach the empty-amount message.
            if (!TextUtils.isEmpty(projectCard.content)) {
                money = projectCard.content.trim();
            } else {
                money = projectCard.content;
            }

            if (TextUtils.isEmpty(money)) {
                filter.visible = false;
                filter.keyword = "请填写您需要的筹款金额";
            } else if (Integer.parseInt(money) < 1000 || Integer.parseInt(money) > 500000) {
                filter.visible = false;
                filter.keyword = "筹款金额限填 1000元至50万元";
            }

        } catch (Exception e) {
            // Any parse failure gets the generic wrong-amount message.
            filter.visible = false;
            filter.keyword = "请正确填写您需要的筹款金额";
        }

        return filter;
    }

    /**
     * 报错时边缘变红
     */
    @Override
    public void onErrorMark() {
        // Shows the red-border background; onOkMark restores the gray one.
        if (mHolder != null) {
            mHolder.etProjectEditMoneyContent.setBackgroundResource(R.drawable.common_project_edit_red_border);
        }
    }

    /**
     * 获焦时弹出键盘
     */
    @Override
    public void onFocus() {
        if (mHolder != null) {
            // Raises the soft keyboard for the amount field of the last bound row.
            KeyboardUtil.getInstance(AppContext.getContext()).showKeyboard(mHolder.etProjectEditMoneyContent);
        }
    }

    /**
     * 通过检查变成正常状态
     */
    @Override
    public void onOkMark() {
        if (mHolder != null) {
            mHolder.etProjectEditMoneyContent.setBackgroundResource(R.drawable.common_project_edit_gray_backgound);
        }
    }

    @Override
    public void onBindViewHolder(ProjectMoneyS3VH mHolder, final ProjectMoneyS3Card card) {
        mHolder.tvProjectEditLabel.setText("筹款金额");
        mHolder.tvProjectEditHelp.setText("(没筹满也可提现)");
        mHolder.tvProjectEditHelp.setVisibility(View.VISIBLE);
        // Detaching the old watcher before setText keeps it from firing on the new text; on a
        // recycled row it would otherwise write this card's content into the previous card.
        mHolder.etProjectEditMoneyContent.removeTextChangedListener(mHolder.textWatcher);
        mHolder.etProjectEditMoneyContent.setText(card.content);
        // Only isEditable controls the field here; noEdit is not read.
        mHolder.etProjectEditMoneyContent.setEnabled(card.isEditable);
        // The watcher captures this card, so later edits update it. It calls only onOkMark on
        // success, so a red border stays until the value becomes valid.
        mHolder.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, so "  2000 " becomes "2000" before onCheck runs.
                card.content = s.toString().trim();
                ProjectFilter filter = onCheck(card);
                if (filter != null && filter.visible) {
                    onOkMark();
                }
            }
        });

        // The second argument tells receivers apart: 0 on bind, 1 when the field gains focus, 2
        // when it loses it.
        EventBus.getDefault().post(new CardPosition(card, 0));
        mHolder.etProjectEditMoneyContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EventBus.getDefault().post(new CardPosition(card, 1));
                } else {
                    EventBus.getDefault().post(new CardPosition(card, 2));
                }
            }
        });

        // Stored last, once the listeners are in place, so the callbacks target this row.
        this.mHolder = mHolder;
    }

    @Override
    public ProjectMoneyS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectMoneyS3VH(inflater.inflate(R.layout.item_project_s3_edit_money, parent, false), mOnItemClickListener);
    }

    public static class ProjectMoneyS3VH extends CommonVh {
        @BindView(R.id.ll_edit)
        ViewGroup llEdit;
        @BindView(R.id.et_project_edit_money_content)
        EditText etProjectEditMoneyContent;
        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        @BindView(R.id.tv_project_edit_help)
        TextView tvProjectEditHelp;
        @BindView(R.id.tv_amount_limitation)
        TextView tvAmountLimitation;

        /**
         * Remembers the attached watcher so it can be removed before another is added; without
         * that, each rebind would stack another listener on the field.
         */
        private TextWatcher textWatcher;

        public ProjectMoneyS3VH(View itemView, CardAdapter.OnItemClickListener clickListener) {
            super(itemView, clickListener);

        }

        public void setTextWatcher(TextWatcher textWatcher) {
            etProjectEditMoneyContent.removeTextChangedListener(this.textWatcher);
            this.textWatcher = textWatcher;
            etProjectEditMoneyContent.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Shows the limitation hint for empty or out-of-range amounts and hides it for 1000 to 500000.
     * It dereferences mHolder, so a bind must come first.
     */
    private void moneyBottomPrompt(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                int temp = Integer.parseInt(content);
                if (temp >= 1000 && temp <= 500000) {
                    mHolder.tvAmountLimitation.setVisibility(View.GONE);
                } else {
                    mHolder.tvAmountLimitation.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mHolder.tvAmountLimitation.setVisibility(View.VISIBLE);
        }
    }
}
