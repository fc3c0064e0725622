/*
 * Renders the phone-number card in a card list and checks the number as it is typed.
 * onBindViewHolder loads the card's content into the holder's EditText and installs a watcher that
 * stores the trimmed text on the card and reruns onCheck. It also posts CardPosition events on
 * bind and whenever the field gains or loses focus. onCheck reports its result as a ProjectFilter,
 * with visible as the pass flag and keyword as the message. The last bound holder is kept in
 * mHolder, which is where onFocus and the mark methods apply their changes.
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
import com.melsarix.social.project.create.step3.create.card.ProjectPhoneS3Card;
import com.melsarix.social.project.create.step3.card.CardPosition;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.KeyboardUtil;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProjectPhoneS3Provider extends ItemViewProvider<ProjectPhoneS3Card, ProjectPhoneS3Provider.ProjectPhoneS3VH> implements CardCheckListener {

    /**
     * There is one holder reference per provider, overwritten on each bind. While it is still
     * null, onFocus, onOkMark and onErrorMark do nothing.
     */
    private ProjectPhoneS3VH mHolder;

    public ProjectPhoneS3Provider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectPhoneS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectPhoneS3VH(inflater.inflate(R.layout.item_project_s3_edit_phone, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectPhoneS3VH holder, final ProjectPhoneS3Card item) {
        holder.tvProjectEditLabel.setText("您的手机号");
        // Removing the previous card's watcher before setText stops the new card's text from being
        // copied into the card this holder showed before.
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
                // The card is updated in place with the trimmed field text. Only a passing check
                // resets the background here; a failing number leaves it as it was.
                item.content = holder.etProjectEditMoneyContent.getText().toString().trim();
                ProjectFilter filter = onCheck(item);
                if (filter != null && filter.visible) {
                    ProjectPhoneS3Provider.this.onOkMark();
                }
            }
        });
        // Code 0 goes out on every bind, while the focus listener sends 1 on gaining focus and 2
        // on losing it.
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
     * Trims the content and accepts only text matching the pattern: exactly 11 digits with a
     * leading 1. "10000000000" passes, while "1000000000" (10 digits) or "20000000000" fails with
     * the tips string resource. Null or empty fails with the empty-field message, and any
     * exception also yields the tips message.
     */
    @Override
    public ProjectFilter onCheck(BaseCard card) {
        ProjectPhoneS3Card phoneCard = (ProjectPhoneS3Card) card;
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;
        try {
            String content;
            if (!TextUtils.isEmpty(phoneCard.content)) {
                content = phoneCard.content.trim();
            } else {
                content = phoneCard.content;
            }
            Pattern sPattern = Pattern.compile("^1\\d{10}$");
            // A null content is matched as empty text, so it reaches the empty-field message
            // below.
            Matcher matcher = sPattern.matcher(content == null ? "" : content);
            if (TextUtils.isEmpty(content)){
                filter.visible = false;
                filter.keyword = "请填写您的手机号";
            }
            else if (!matcher.matches()) {
                filter.visible = false;
                filter.keyword = AppContext.getContext().getString(R.string.check_phone_number_tips);
            }
        } catch (Exception e) {
            filter.visible = false;
            filter.keyword = AppContext.getContext().getString(R.string.check_phone_number_tips);
        }
        return filter;
    }

    /**
     * Shows the soft keyboard for the field of the last bound holder, using the application
     * context.
     */
    @Override
    public void onFocus() {
        if (mHolder != null) {
            KeyboardUtil.getInstance(AppContext.getContext()).showKeyboard(mHolder.etProjectEditMoneyContent);
        }
    }

    @Override
    public void onOkMark() {
        if (mHolder != null) {
            mHolder.llEdit.setBackgroundResource(R.drawable.common_project_edit_gray_backgound);
        }
    }

    @Override
    public void onErrorMark() {
        if (mHolder != null) {
            mHolder.llEdit.setBackgroundResource(R.drawable.common_project_edit_red_border);
        }
    }

    public static class ProjectPhoneS3VH extends CommonVh {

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

        public ProjectPhoneS3VH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        /**
         * Detaches the watcher set by the previous call before attaching the new one, so only the
         * current card's watcher stays attached.
         */
        public void setTextWatcher(TextWatcher newTextWatcher) {
            etProjectEditMoneyContent.removeTextChangedListener(textWatcher);
            textWatcher = newTextWatcher;
            etProjectEditMoneyContent.addTextChangedListener(textWatcher);
        }
    }
}
