/*
 * Shows and validates the applicant's name card in the project form list. onBindViewHolder hides
 * the title row, fills the field from a ProjectYourNameS3Card, installs a watcher that writes the
 * trimmed text back into the card, and posts CardPosition events on bind and on focus changes.
 * onCheck accepts trimmed content of 2 to 20 chars. onErrorMark, onOkMark and onFocus work on
 * mHolder, the last bound holder, and do nothing before a first bind.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.card.CardPosition;
import com.melsarix.social.project.create.step3.people.card.ProjectYourNameS3Card;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.KeyboardUtil;
import com.melsarix.social.util.AppContext;

import de.greenrobot.event.EventBus;

public class ProjectYourNameS3Provider extends ItemViewProvider<ProjectYourNameS3Card, ProjectYourNameS3Provider.Holder> implements CardCheckListener {

    /**
     * Overwritten on every bind, so the check callbacks reach only the last bound name card.
     */
    private Holder mHolder;

    public ProjectYourNameS3Provider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final ProjectYourNameS3Card nameCard) {
        holder.setVisible(nameCard.isVisible);
        holder.title.setVisibility(View.GONE);
        holder.tvTitle.setText("您的姓名");
        holder.etContent.setHint("填写您的真实姓名");
        // The old watcher is removed before setText so loading this card's text is not written
        // into the card bound before; unlike the ID card provider, the new watcher is added after
        // setText, so content loaded here stays untrimmed until the user edits it.
        holder.etContent.removeTextChangedListener(holder.textWatcher);
        holder.etContent.setText(nameCard.content);
        holder.etContent.setEnabled(nameCard.isEditable);

        // setTextWatcher removes the same old watcher again, which is already off the field, then
        // adds the one tied to this card.
        holder.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the holder captured in this bind; the value is
                // stored trimmed.
                nameCard.content = holder.etContent.getText().toString().trim();
            }
        });

        // Posts 0 on bind; the focus listener posts 1 on focus gain and 2 on focus loss.
        EventBus.getDefault().post(new CardPosition(nameCard, 0));
        holder.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    EventBus.getDefault().post(new CardPosition(nameCard, 1));
                } else {
                    EventBus.getDefault().post(new CardPosition(nameCard, 2));
                }

                // Only that event id is tracked: focus gain sends it with FileClick, focus loss
                // sends an empty string followed by it.
                if (!TextUtils.isEmpty(nameCard.event_id) && nameCard.event_id.equals("APP_WA_Project_PassPageSubmit")) {
                    if (b) {
                        StatisticsManager.getInstance().trackFileEvent("Input_UserName", nameCard.event_id, "FileClick");
                    } else {
                        StatisticsManager.getInstance().trackFileEvent("Input_UserName", "", nameCard.event_id);
                    }
                }
            }
        });

        mHolder = holder;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_project_s3_people_edit_yourname, parent, false), mOnItemClickListener);
    }

    @Override
    public ProjectFilter onCheck(BaseCard card) {
        ProjectYourNameS3Card nameCard = (ProjectYourNameS3Card) card;
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;
        try {
            // Null stays null and fails the isEmpty check below, giving the fill-in message.
            String content = !TextUtils.isEmpty(nameCard.content) ? nameCard.content.trim() : nameCard.content;
            if (TextUtils.isEmpty(content)) {
                filter.visible = false;
                filter.keyword = "请填写您的姓名";
            } else {
                // Both bounds are inclusive and count UTF-16 chars of the trimmed text: ' Li '
                // trims to 2 chars and passes, 'L' fails, and 21 chars fail.
                if (content.length() < 2 || content.length() > 20) {
                    filter.visible = false;
                    filter.keyword = "请填写您的真实姓名，限2-20个字";
                }
            }

        } catch (Exception e) {
            // Any exception here gets the same length message as an out-of-range name.
            filter.visible = false;
            filter.keyword = "请填写您的真实姓名，限2-20个字";
        }

        return filter;
    }

    @Override
    public void onErrorMark() {
        if (mHolder != null) {
            mHolder.llEdit.setBackgroundResource(R.drawable.common_project_edit_red_border);
        }
    }

    @Override
    public void onFocus() {
        if (mHolder != null) {
            KeyboardUtil.getInstance(AppContext.getContext()).showKeyboard(mHolder.etContent);
        }
    }

    @Override
    public void onOkMark() {
        if (mHolder != null) {
            mHolder.llEdit.setBackgroundResource(R.drawable.common_project_edit_gray_backgound);
        }
    }

    public static class Holder extends CommonVh {

        @BindView(R.id.ll_edit)
        ViewGroup llEdit;
        @BindView(R.id.tv_project_edit_label)
        TextView tvTitle;
        @BindView(R.id.et_content)
        EditText etContent;

        /**
         * Read directly by onBindViewHolder in the outer class so it can be removed before setText
         * runs.
         */
        private TextWatcher textWatcher;
        @BindView(com.huawei.ads.R.id.title)
        LinearLayout title;

        public Holder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        public void setTextWatcher(TextWatcher textWatcher) {
            this.etContent.removeTextChangedListener(this.textWatcher);
            this.textWatcher = textWatcher;
            this.etContent.addTextChangedListener(textWatcher);
        }
    }
}
