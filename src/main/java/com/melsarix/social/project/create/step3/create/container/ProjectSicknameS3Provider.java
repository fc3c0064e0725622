/*
 * Renders the disease-name card in a card list, where, unlike the name and phone cards, an empty
 * field counts as valid. onBindViewHolder loads the card's text into the EditText and installs a
 * watcher that only copies the trimmed text back onto the card, without rerunning the check. It
 * also posts CardPosition events on bind and on focus changes. onCheck returns a ProjectFilter
 * with a pass flag and a message. mHolder keeps the most recently bound holder for onFocus and the
 * two mark methods.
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
import com.melsarix.social.project.create.step3.create.card.ProjectSicknameS3Card;
import com.melsarix.social.project.create.step3.card.CardPosition;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

import de.greenrobot.event.EventBus;

/**
 * 所患疾病
 */

public class ProjectSicknameS3Provider extends ItemViewProvider<ProjectSicknameS3Card, ProjectSicknameS3Provider.ProjectSicknameS3VH> implements CardCheckListener {

    /**
     * A single reference that each bind replaces; the null checks below make the focus and mark
     * methods no-ops before the first bind.
     */
    private ProjectSicknameS3VH mHolder;

    public ProjectSicknameS3Provider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectSicknameS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectSicknameS3VH(inflater.inflate(R.layout.item_project_s3_sickedit, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectSicknameS3VH holder, final ProjectSicknameS3Card item) {
        holder.tvProjectEditLabel.setText("所患疾病");
        // Without this removal, setText would fire the watcher holding the previously shown card
        // and overwrite that card's content.
        holder.etProjectEditMoneyContent.removeTextChangedListener(holder.textWatcher);
        holder.etProjectEditMoneyContent.setText(item.content);
        holder.etProjectEditMoneyContent.setEnabled(item.isEditable);
        holder.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher only stores the trimmed text. It runs no check and never changes
                // the background.
                item.content = holder.etProjectEditMoneyContent.getText().toString().trim();
            }
        });
        // Code 0 is posted on each bind, then 1 or 2 when the field gains or loses focus.
        EventBus.getDefault().post(new CardPosition(item, 0));
        holder.etProjectEditMoneyContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EventBus.getDefault().post(new CardPosition(item, 1));
                } else {
                    EventBus.getDefault().post(new CardPosition(item, 2));
                }
            }
        });
        // Assigned last, so onFocus and the mark methods use the holder bound most recently.
        mHolder = holder;
    }

    /**
     * Trims the content. Null or empty passes with an empty keyword, 1 to 20 characters pass, and
     * a longer entry, for example 25 characters, fails with the length message. Any exception
     * raised during the check also fails with that message.
     */
    @Override
    public ProjectFilter onCheck(BaseCard card) {
        ProjectSicknameS3Card nameCard = (ProjectSicknameS3Card) card;
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;
        try {
            String content;
            if (!TextUtils.isEmpty(nameCard.content)) {
                content = nameCard.content.trim();
            } else {
                content = nameCard.content;
            }
            if (TextUtils.isEmpty(content)){
                filter.visible = true;
                filter.keyword = "";
            }
            else if (content.length() < 1 || content.length() > 20) {
                filter.visible = false;
                filter.keyword = "请填写正确的疾病名称/简称，限填1-20个字";
            }
        } catch (Exception e) {
            filter.visible = false;
            filter.keyword = "请填写正确的疾病名称/简称，限填1-20个字";
        }
        return filter;
    }

    /**
     * Only requests focus on the last bound field; unlike the name and phone providers, it does
     * not show the keyboard.
     */
    @Override
    public void onFocus() {
        if (mHolder != null) {
            mHolder.etProjectEditMoneyContent.requestFocus();
        }
    }

    @Override
    public void onOkMark() {
        if (mHolder != null) {
            mHolder.llEdit.setBackgroundResource(R.drawable.common_project_sickedit_gray_backgound);
        }
    }

    @Override
    public void onErrorMark() {
        if (mHolder != null) {
            mHolder.llEdit.setBackgroundResource(R.drawable.common_project_sickedit_red_border);
        }
    }

    public static class ProjectSicknameS3VH extends CommonVh {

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
        private TextWatcher textWatcher;

        public ProjectSicknameS3VH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        /**
         * Swaps out the watcher attached by the previous call, so a recycled holder writes only
         * into its current card.
         */
        public void setTextWatcher(TextWatcher newTextWatcher) {
            etProjectEditMoneyContent.removeTextChangedListener(textWatcher);
            textWatcher = newTextWatcher;
            etProjectEditMoneyContent.addTextChangedListener(textWatcher);
        }
    }
}
