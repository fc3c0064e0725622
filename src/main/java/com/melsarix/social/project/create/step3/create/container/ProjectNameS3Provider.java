/*
 * Renders the patient-name card in a card list and checks it as the user types. onBindViewHolder
 * fills the holder's EditText from the card and attaches a watcher that writes the trimmed text
 * back into the card and reruns onCheck. It also posts CardPosition events on bind and on focus
 * changes. onCheck returns a ProjectFilter: its visible flag is the pass result, and its keyword
 * carries the message to show on failure. The provider keeps only the most recently bound holder
 * in mHolder, and onFocus, onOkMark and onErrorMark act on that holder.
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
import com.melsarix.social.project.create.step3.create.card.ProjectNameS3Card;
import com.melsarix.social.project.create.step3.card.CardPosition;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.KeyboardUtil;

import de.greenrobot.event.EventBus;

/**
 * 姓名
 */

public class ProjectNameS3Provider extends ItemViewProvider<ProjectNameS3Card, ProjectNameS3Provider.ProjectNameS3VH> implements CardCheckListener {

    /**
     * This one field is shared by every bind of this provider, so it refers to a single holder at
     * a time. It is null until the first bind, and the null checks below make onFocus and the mark
     * methods do nothing until then.
     */
    private ProjectNameS3VH mHolder;

    public ProjectNameS3Provider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectNameS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectNameS3VH(inflater.inflate(R.layout.item_project_s3_edit_name, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectNameS3VH holder, final ProjectNameS3Card item) {

        holder.tvProjectEditLabel.setText("患者姓名");
        // The old watcher captured the previously shown card. Detaching it before setText stops
        // the newly bound card's text from being written into that old card.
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
                // Reads the field itself, trims it and stores it on the card in place. Only a
                // passing check changes the background here; a failing edit leaves the current
                // background unchanged.
                item.content = holder.etProjectEditMoneyContent.getText().toString().trim();
                ProjectFilter filter = onCheck(item);
                if (filter != null && filter.visible) {
                    ProjectNameS3Provider.this.onOkMark();
                }
            }
        });
        // Code 0 is posted on every bind. The focus listener below posts 1 when focus is gained
        // and 2 when it is lost, each carrying this card.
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
        // Assigned last, after the listeners are set, so onFocus and the mark methods use the
        // holder bound most recently.
        mHolder = holder;
    }

    /**
     * Trims the content and requires 2 to 20 characters. For example, "  Al  " becomes "Al" and
     * passes, "A" fails with the length message, and null or empty fails with the empty-field
     * message. Any exception raised during the check also yields the length message.
     */
    @Override
    public ProjectFilter onCheck(BaseCard card) {
        ProjectNameS3Card nameCard = (ProjectNameS3Card) card;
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
                filter.visible = false;
                filter.keyword = "请填写患者姓名";
            }
            else if (content.length() < 2 || content.length() > 20) {
                filter.visible = false;
                filter.keyword = "请填写患者真实姓名，限2-20个字";
            }
        } catch (Exception e) {
            filter.visible = false;
            filter.keyword = "请填写患者真实姓名，限2-20个字";
        }
        return filter;
    }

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

    public static class ProjectNameS3VH extends CommonVh {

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

        public ProjectNameS3VH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        /**
         * Removes the watcher attached by the previous call before adding the new one, so a
         * recycled holder keeps only the latest card's watcher.
         */
        public void setTextWatcher(TextWatcher newTextWatcher) {
            etProjectEditMoneyContent.removeTextChangedListener(textWatcher);
            textWatcher = newTextWatcher;
            etProjectEditMoneyContent.addTextChangedListener(textWatcher);
        }
    }
}
