/*
 * Supplies the fundraising-amount row of the project form. onCreateViewHolder inflates the row and
 * builds a ProjectMoneyVH, and onBindViewHolder remembers the last bound holder in mHolder;
 * onFocus, onErrorMark and onOkMark use mHolder to open the keyboard or swap the edit area's
 * background. onCheck validates the card's text as a whole number from 1000 to 500000 and reports
 * failures through a ProjectFilter with visible set to false and a message. The holder writes each
 * edit back into the card, posts events on EventBus, and calls ResponseLoader when the field loses
 * focus.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.create.model.ProjectNameInfo;
import com.melsarix.social.project.create.step3.create.model.TipItem;
import com.melsarix.social.project.create.step3.reviewstauts.ProjectReviewStatusActivity;
import com.melsarix.social.project.flow.ProjectDraftCallback;
import com.melsarix.social.project.flow.ResponseLoader;
import com.melsarix.social.project.love.card.ProjectMoneyCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ProjectItemProvider;
import com.melsarix.social.ui.adapter.providers.ProjectMoneyProvider;
import com.melsarix.social.ui.adapter.providers.ProjectVH;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.KeyboardUtil;

import de.greenrobot.event.EventBus;

public class ProjectCreateMoneyProvider extends ProjectItemProvider<ProjectCreateMoneyCard, ProjectCreateMoneyProvider
    .ProjectMoneyVH> implements CardCheckListener {

    /**
     * Holds only the most recently bound holder and is null before the first bind, so the focus
     * and mark methods do nothing until then.
     */
    private ProjectCreateMoneyProvider.ProjectMoneyVH mHolder;

    public ProjectCreateMoneyProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectMoneyVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectMoneyVH(inflater.inflate(R.layout.item_project_edit_money, parent, false),
            mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectMoneyVH holder, ProjectCreateMoneyCard item) {
        super.onBindViewHolder(holder, item);
        // Overwritten on every bind, so if several money rows are bound, only the last one
        // receives focus and border changes.
        mHolder = holder;
    }

    @Override
    public ProjectFilter onCheck(BaseCard item) {
        // The cast sits outside the try below, so an item of another card type throws
        // ClassCastException to the caller instead of producing a filter.
        ProjectCreateMoneyCard moneyItem = (ProjectCreateMoneyCard) item;
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;
        try {
            // Only non-empty text is trimmed; null or empty content passes through unchanged and
            // is caught by the emptiness check.
            String validContent = (!TextUtils.isEmpty(moneyItem.content) ? moneyItem.content.trim() : moneyItem.content);
            if (TextUtils.isEmpty(validContent)) {
                filter.visible = false;
                filter.keyword = "请填写您需要的筹款金额";
            } else if (Integer.parseInt(validContent) < 1000 || Integer.parseInt(validContent) > 500000) {
                filter.visible = false;
                filter.keyword = "筹款金额限填 1000元至50万元";
            }
        } catch (Exception e) {
            filter.visible = false;
            filter.keyword = "请正确填写您需要的筹款金额";
        }
        return filter;
    }

    @Override
    public ProjectFilter check(ProjectCreateMoneyCard item) {
        return null;
    }

    @Override
    public void onFocus() {
        if (null != mHolder) {
            KeyboardUtil.getInstance(AppContext.getContext()).showKeyboard(mHolder.etProjectEditMoneyContent);
        }
    }

    @Override
    public void onErrorMark() {
        if (null != mHolder) {
            mHolder.llEdit.setBackgroundResource(R.drawable.common_project_edit_red_border);
        }
    }

    @Override
    public void onOkMark() {
        if (null != mHolder) {
            mHolder.llEdit.setBackgroundResource(R.drawable.common_project_edit_gray_backgound);
        }
    }

    public class ProjectMoneyVH extends ProjectVH<ProjectMoneyCard, ProjectMoneyProvider.ProjectMoneyVH> {
        @BindView(R.id.et_project_edit_money_content)
        EditText etProjectEditMoneyContent;
        @BindView(R.id.iv_project_edit_icon)
        ImageView ivProjectEditIcon;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        @BindView(R.id.ll_edit)
        ViewGroup llEdit;
        @BindView(R.id.tv_border)
        TextView tvBorder;
        @BindView(R.id.tv_smart)
        TextView tvSmart;
        /**
         * Created lazily in the focus listener below, so it stays null until the field first loses
         * focus.
         */
        private ResponseLoader inputHelper;

        /**
         * Card content before the latest edit; it is compared with the new text so that a TipItem
         * is posted only on a real change.
         */
        private String previousContent;

        public ProjectMoneyVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            tvProjectEditLabel.setText("筹款金额");
            etProjectEditMoneyContent.setHint("请填写您需要的筹款金额");
            // The holder registers itself as the text watcher, so afterTextChanged also runs when
            // bind calls setText, writing the card's own content back and possibly posting events.
            etProjectEditMoneyContent.addTextChangedListener(this);
            etProjectEditMoneyContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // The loader is created on the first loss of focus, attached to the edit
                    // text's context, and reused for every later loss of focus.
                    if (!hasFocus) {
                        if (null == inputHelper) {
                            inputHelper = new ResponseLoader(2);
                            inputHelper.attach(etProjectEditMoneyContent.getContext());
                        }
                        inputHelper.load((ProjectDraftCallback) null);
                    }

                    // Statistics are sent only for these two event ids: gaining focus logs a
                    // click, and losing focus logs the text currently typed.
                    if (!TextUtils.isEmpty(baseCard.event_id) && (baseCard
                        .event_id.equals("APP_WA_ProjectInfo_LastStep") || baseCard
                        .event_id.equals("APP_WA_Project_PassPageSubmit"))) {
                        if (hasFocus) {
                            StatisticsManager.getInstance().trackFileEvent("Input_Amount", baseCard
                                .event_id, "FileClick");

                        } else {
                            StatisticsManager.getInstance().trackFileEvent("Input_Amount",
                                etProjectEditMoneyContent.getText().toString(), baseCard.event_id);
                        }
                    }
                }
            });
        }

        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // All spaces are removed, not just the outer ones, so "10 000" is stored as "10000".
            String content = editable.toString().replace(" ", "");
            if (baseCard instanceof ProjectCreateMoneyCard) {
                ProjectCreateMoneyCard projectMoneyCard = (ProjectCreateMoneyCard) baseCard;
                previousContent = projectMoneyCard.content;
                projectMoneyCard.content = content;
                // A TipItem is posted only when the card asks for change notices and the text
                // differs from the stored content.
                if (projectMoneyCard.isValueChangeNotice && !content.equals(previousContent)) {
                    EventBus.getDefault().post(new TipItem(projectMoneyCard.cardId, projectMoneyCard.content));
                }
            }
            // A ProjectNameInfo carrying the amount text is posted on every edit, whatever the
            // card type.
            ProjectNameInfo nameInfo = new ProjectNameInfo();
            nameInfo.name = content;
            EventBus.getDefault().post(nameInfo);
        }

        @Override
        public void bind(ProjectMoneyCard item) {
            if (item.displaySmartBtn) {
                tvSmart.setVisibility(View.VISIBLE);
                tvSmart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ProjectReviewStatusActivity.TopListListener) onItemClickListener).onSmartInfoRequested();
                    }
                });
            } else {
                tvSmart.setVisibility(View.GONE);
            }
            etProjectEditMoneyContent.setText(item.content);
            etProjectEditMoneyContent.setEnabled(item.isEditable);
            // The border view is shown only when the card is marked noEdit, independently of the
            // enabled state set above.
            tvBorder.setVisibility(item.noEdit ? View.VISIBLE : View.GONE);
        }

        @Override
        public void collect(ProjectMoneyCard item) {
            // Only leading and trailing whitespace is trimmed here, whereas afterTextChanged
            // strips every space.
            item.content = etProjectEditMoneyContent.getText().toString().trim();
        }
    }
}
