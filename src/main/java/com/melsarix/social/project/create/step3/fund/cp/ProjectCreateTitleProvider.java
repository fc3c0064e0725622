/*
 * Shows the fundraising title row of a card list and checks what is typed into it. The provider
 * creates the holder, binds it to a ProjectCreateTitleCard, and fits it with a text watcher. That
 * watcher writes the trimmed text back into the card, re-runs check(), and may post a TipItem on
 * EventBus. The holder switches its hint, smart-fill and "write it yourself" controls by the
 * card's flags, and tracks focus for analytics. The CardCheckListener marks (red border, gray
 * background, keyboard focus) act on mHolder, the holder bound most recently, so they do nothing
 * until the first bind.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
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
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.create.model.ProjectSettings;
import com.melsarix.social.project.create.step3.create.model.TipItem;
import com.melsarix.social.project.create.step3.fund.ProjectFundInfoActivity;
import com.melsarix.social.project.flow.ProjectDraftCallback;
import com.melsarix.social.project.flow.ResponseLoader;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ProjectItemProvider;
import com.melsarix.social.ui.adapter.providers.ProjectTitleProvider;
import com.melsarix.social.ui.adapter.providers.ProjectVH;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.KeyboardUtil;

import de.greenrobot.event.EventBus;

/**
 * 标题
 */
public class ProjectCreateTitleProvider extends ProjectItemProvider<ProjectCreateTitleCard, ProjectCreateTitleProvider.ProjectTitleVH> implements CardCheckListener {

    /**
     * Only the latest bound holder is kept, so with several rows the marks reach just the last one
     * bound.
     */
    private ProjectTitleVH mHolder;
    /**
     * Shared by every watcher this provider creates; each one stores the card's previous content
     * here before overwriting it.
     */
    private String lastContent;

    public ProjectCreateTitleProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    public class ProjectTitleVH extends ProjectVH<ProjectCreateTitleCard, ProjectTitleProvider.ProjectTitleVH> {
        //标题
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        //说明
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        //标题输入框
        @BindView(R.id.et_project_edit_title_content)
        EditText etProjectEditTitleContent;
        //自己写
        @BindView(R.id.tv_self_write)
        TextView tvSelfWrite;
        //换一句
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.tv_smart_statement)
        TextView tvSmartStatement;
        //切换到自己写前保存的内容
        String savedContent;

        /**
         * Kept on the holder so the next bind can detach the watcher that belongs to the previous
         * card.
         */
        TextWatcher titleWatcher;

        /**
         * Created on first use and reused after that; see refreshInputHelper().
         */
        private ResponseLoader inputHelper;

        View helpView;

        public ProjectTitleVH(View view) {
            // The single-argument form passes no click listener to the base holder.
            this(view, null);
        }

        @Override
        public void collect(ProjectCreateTitleCard projectCreateTitleCard) {
            // Trimming matches what the watcher stores, so "  Help Dad  " is saved as "Help Dad".
            projectCreateTitleCard.content = etProjectEditTitleContent.getText().toString().trim();
        }

        public ProjectTitleVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);


            tvProjectEditLabel.setText("筹款标题");
            etProjectEditTitleContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Losing focus refreshes the loader; gaining it does not.
                    if (!hasFocus) {
                        refreshInputHelper();
                    }
                    // Tracking runs only for these two event ids: gaining focus logs "FileClick",
                    // and losing it logs the text as it stands, untrimmed.
                    if (!TextUtils.isEmpty(baseCard.event_id) && (baseCard.event_id.equals("APP_WA_ProjectInfo_LastStep")
                            || baseCard.event_id.equals("APP_WA_Project_PassPageSubmit"))) {
                        if (hasFocus) {
                            StatisticsManager.getInstance().trackFileEvent("Input_ProjectTitle", baseCard.event_id, "FileClick");
                        } else {
                            StatisticsManager.getInstance().trackFileEvent("Input_ProjectTitle", etProjectEditTitleContent.getText().toString(), baseCard.event_id);
                        }
                    }
                }
            });
        }

        private void refreshInputHelper() {
            // The loader is attached to the field's context once, when it is first created; each
            // later call only reloads it.
            if (inputHelper == null) {
                inputHelper = new ResponseLoader(2);
                inputHelper.attach(etProjectEditTitleContent.getContext());
            }
            inputHelper.load((ProjectDraftCallback) null);
        }

        @Override
        public void bind(final ProjectCreateTitleCard card) {
            // Setting the text here fires any text watchers already on the field.
            etProjectEditTitleContent.setText(card.content);

            // The help panel can only be inserted when the row root is a LinearLayout; for any
            // other root the helpExpanded flag is ignored.
            if (itemView instanceof LinearLayout) {
                expandHelp((LinearLayout) itemView, card.helpExpanded);
            }

            //说明区分1助1
            if (card.isOneHelpOne) {
                tvProjectEditAsy.setVisibility(View.GONE);
                tvSelfWrite.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
            } else {
                //是否需要显示助力说明
                if (!TextUtils.isEmpty(card.help) && !card.isSmart) {
                    tvProjectEditAsy.getPaint().setAntiAlias(true);
                    tvProjectEditAsy.setVisibility(View.VISIBLE);
                    tvProjectEditAsy.setText(card.help);
                } else {
                    tvProjectEditAsy.setVisibility(View.GONE);
                }

                //设置下划线
                tvProjectEditAsy.getPaint().setFlags(tvProjectEditAsy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tvProjectEditAsy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens on click unless the provider's listener is the fund-info
                        // CardActionListener.
                        if (ProjectCreateTitleProvider.this.mOnItemClickListener instanceof ProjectFundInfoActivity.CardActionListener) {
                            ((ProjectFundInfoActivity.CardActionListener) ProjectCreateTitleProvider.this.mOnItemClickListener).startSmartCreate();
                        }
                    }
                });

                //是否智能填充显示
                if (card.isSmart) {
                    tvSelfWrite.setVisibility(View.VISIBLE);
                    tvChange.setVisibility(View.VISIBLE);
                    tvSmartStatement.setVisibility(View.VISIBLE);
                    // 换一个 回调
                    if (ProjectCreateTitleProvider.this.mOnItemClickListener instanceof ProjectFundInfoActivity.CardActionListener) {
                        tvChange.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((ProjectFundInfoActivity.CardActionListener) ProjectCreateTitleProvider.this.mOnItemClickListener).refreshTitle();
                                refreshInputHelper();
                            }
                        });
                    }
                    tvSelfWrite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The event is posted before the state flips, so it carries the
                            // isSelfWrite value from before the click, and it is posted even when
                            // the empty-field guard returns.
                            postSelfWriteEvent(card.cardId, v.getId(), card.isSelfWrite, card.event_id);
                            //文本输入
                            if (card.isSelfWrite) {
                                // There is nothing to save from an empty field, so the toggle
                                // stays as it is.
                                if (TextUtils.isEmpty(etProjectEditTitleContent.getText().toString())) {
                                    return;
                                }
                                card.isSelfWrite = false;
                                // Example: "Help my dad" is saved here and the field is cleared;
                                // the next click restores it. Clearing the field also fires the
                                // watcher, so card.content becomes "".
                                savedContent = etProjectEditTitleContent.getText().toString();
                                //清空edittext
                                etProjectEditTitleContent.setText("");
                                Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_restore);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                //把上面显示为 “恢复”
                                tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                                tvSelfWrite.setText(" 恢复  ");

                                refreshInputHelper();
                            } else {
                                card.isSelfWrite = true;
                                //把恢复的内容设入
                                etProjectEditTitleContent.setText(savedContent);
                                Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_self_write);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                //把上面显示为 “自己写”
                                tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                                tvSelfWrite.setText("自己写");
                                refreshInputHelper();
                            }
                        }
                    });
                    //根据状态改变显示文案
                    if (card.isSelfWrite) {
                        Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_self_write);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        //把上面显示为 “自己写”
                        tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                        tvSelfWrite.setText("自己写");
                    } else {
                        Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_restore);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        //把上面显示为 “恢复”
                        tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                        tvSelfWrite.setText(" 恢复  ");
                    }
                } else {
                    tvSelfWrite.setVisibility(View.GONE);
                    tvChange.setVisibility(View.GONE);
                    tvSmartStatement.setVisibility(View.GONE);
                }
            }
        }


        public void expandHelp(LinearLayout container, boolean show) {
            if (show) {
                // The help view is inflated once per holder and reused across binds.
                if (helpView == null) {
                    helpView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.how_to_example, null);
                }
                // This check stops a second copy being added when the row is bound again while
                // expanded.
                if (container.indexOfChild(helpView) == -1) {
                    View arrow = helpView.findViewById(R.id.arrow);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) arrow.getLayoutParams();
                    // Measuring with 0, 0 (UNSPECIFIED) gives the label's natural width even
                    // before layout.
                    tvProjectEditLabel.measure(0, 0);
                    // The arrow sits at the label's width plus half the hint text's width, under
                    // the middle of the hint. Example: a label 120px wide and a hint 80px wide
                    // give a margin of 120 + 40 = 160.
                    layoutParams.leftMargin = (int) (tvProjectEditLabel.getMeasuredWidth() + tvProjectEditAsy.getPaint().measureText(tvProjectEditAsy.getText().toString()) / 2);
                    arrow.setLayoutParams(layoutParams);
                    TextView textView = ((TextView) helpView.findViewById(R.id.text));
                    textView.setText(Html.fromHtml(itemView.getContext().getString(R.string.how_to_write_title)));
                    // The panel goes right after the child that holds the hint. If that parent is
                    // not a direct child of the container, indexOfChild gives -1 and the panel is
                    // inserted at the top.
                    container.addView(helpView, container.indexOfChild((View) tvProjectEditAsy.getParent()) + 1);
                }
            } else {
                if (helpView != null) {
                    container.removeView(helpView);
                }
            }
        }

        /**
         * 发送选择变化事件
         */
        private void postSelfWriteEvent(int cardId, int id, boolean isSelected, String cardTitle) {
            // The settings fields carry other data: count holds the card id, position the clicked
            // view's id, selected the self-write flag, and title the event id.
            ProjectSettings select = new ProjectSettings();
            select.count = cardId;
            select.position = id;
            select.selected = isSelected;
            select.title = cardTitle;
            EventBus.getDefault().post(select);
        }
    }

    @Override
    public ProjectFilter onCheck(BaseCard t) {
        // The cast throws ClassCastException for any card other than a ProjectCreateTitleCard.
        return check((ProjectCreateTitleCard) t);
    }

    @Override
    public void onErrorMark() {
        if (mHolder != null) {
            mHolder.etProjectEditTitleContent.setBackgroundResource(R.drawable.common_project_edit_red_border);
        }
    }

    @Override
    public void onFocus() {
        if (mHolder != null) {
            KeyboardUtil.getInstance(AppContext.getContext()).showKeyboard(mHolder.etProjectEditTitleContent);
        }
    }

    @Override
    public void onOkMark() {
        if (mHolder != null) {
            mHolder.etProjectEditTitleContent.setBackgroundResource(R.drawable.common_project_edit_gray_backgound);
        }
    }

    @Override
    public ProjectCreateTitleProvider.ProjectTitleVH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ProjectTitleVH(layoutInflater.inflate(R.layout.item_project_create_title_step3, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ProjectCreateTitleProvider.ProjectTitleVH holder, final ProjectCreateTitleCard element) {
        // Removing the old watcher before the base bind keeps text set during binding out of the
        // previous card's content, since each watcher writes into the card it was made for.
        if (holder.titleWatcher != null) {
            holder.etProjectEditTitleContent.removeTextChangedListener(holder.titleWatcher);
        }
        super.onBindViewHolder(holder, element);

        //内容注册一个监听器
        holder.titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with content "abc", typing a trailing space gives "abc " which trims to
                // "abc", equal to lastContent, so no TipItem is sent.
                lastContent = element.content;
                element.content = s.toString().trim();

                final ProjectFilter check = onCheck(element);

                // A passing check clears the red mark; a failing check leaves the background as it
                // is here.
                if (check != null && check.visible) {
                    //设置内容合格，清除标记
                    onOkMark();
                }
                if (element.isValueChangeNotice) {
                    if (!element.content.equals(lastContent))
                        EventBus.getDefault().post(new TipItem(element.cardId, element.content));

                }
            }
        };
        // The new watcher is added only after binding, so the text set in bind() does not pass
        // through it.
        holder.etProjectEditTitleContent.addTextChangedListener(holder.titleWatcher);

        // Remember this holder so later marks and focus requests reach its input field.
        mHolder = holder;
    }

    /**
     * 输入校验  提示
     */
    @Override
    public ProjectFilter check(ProjectCreateTitleCard card) {
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;

        // Checks run in order and the first failure returns. Empty content gets the fixed message,
        // and content shorter than ProjectHelper.Defaults.defaultTabIndex gets the minimum-length
        // message.
        if (TextUtils.isEmpty(card.content)) {
            filter.visible = false;
            filter.keyword = "请正确填写筹款标题";
            return filter;
        }
        // Length is that of the trimmed text, so padding spaces never count toward the minimum.
        if (card.content.length() < ProjectHelper.Defaults.defaultTabIndex) {
            filter.visible = false;
            filter.keyword = Application.getInstance().getResources().getString(R.string.project_title_min_content);
            return filter;
        }

        return filter;
    }
}
