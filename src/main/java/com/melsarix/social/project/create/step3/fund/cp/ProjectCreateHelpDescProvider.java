/*
 * Shows the fundraising-description card in the project creation list and checks what the user
 * typed. The provider creates and binds ProjectContentVH holders and remembers the last bound one,
 * so the checker callbacks (mark OK, mark error, focus) act on that holder's editor. The holder
 * copies each edit into the card and posts a TipItem on EventBus when the card asks for change
 * notices. It switches between the user's own text and a cleared editor, posts ProjectSettings
 * events for that toggle, and inserts or removes an inline how-to panel. Two length rules exist:
 * check() flags content longer than 18 characters, and onCheck() accepts 10 to 5000 characters.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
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
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.create.model.ProjectSettings;
import com.melsarix.social.project.create.step3.create.model.TipItem;
import com.melsarix.social.project.create.step3.fund.ProjectFundInfoActivity;
import com.melsarix.social.project.flow.ResponseLoader;
import com.melsarix.social.project.love.dialog2.ProjectCardView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ProjectContentProvider;
import com.melsarix.social.ui.adapter.providers.ProjectItemProvider;
import com.melsarix.social.ui.adapter.providers.ProjectVH;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.KeyboardUtil;

import de.greenrobot.event.EventBus;

public class ProjectCreateHelpDescProvider extends ProjectItemProvider<ProjectCreateHelpDescCard, ProjectCreateHelpDescProvider.ProjectContentVH> implements CardCheckListener {

    /**
     * Holder from the most recent bind; it stays null until the first bind, and the three
     * mark/focus callbacks do nothing until then.
     */
    private ProjectContentVH mHolder;

    public ProjectCreateHelpDescProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectContentVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectContentVH(inflater.inflate(R.layout.item_project_create_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ProjectContentVH holder, ProjectCreateHelpDescCard item) {
        super.onBindViewHolder(holder, item);
        // Only the latest bound holder is kept, so with several bound cards the callbacks reach
        // the last one bound.
        mHolder = holder;
    }

    @Override
    public void onOkMark() {
        if (mHolder != null) {
            // Gray background restores the normal look after a failed check has drawn the red
            // border.
            mHolder.etProjectEditMainContent.setBackgroundResource(R.drawable.common_project_edit_gray_backgound);
        }
    }

    @Override
    public void onErrorMark() {
        if (mHolder != null) {
            mHolder.etProjectEditMainContent.setBackgroundResource(R.drawable.common_project_edit_red_border);
        }
    }

    @Override
    public void onFocus() {
        if (mHolder != null) {
            // Raises the soft keyboard on the editor so the user can correct the flagged field
            // right away.
            KeyboardUtil.getInstance(AppContext.getContext()).showKeyboard(mHolder.etProjectEditMainContent);
        }
    }

    @Override
    public ProjectFilter check(ProjectCreateHelpDescCard card) {
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;
        if (TextUtils.isEmpty(card.content)) {
            filter.visible = false;
            filter.keyword = "小于3个字符，弹引导智能填写弹窗";
            return filter;
        }
        if (card.content.length() > 18) {
            filter.visible = false;
            filter.keyword = "不可继续输入";
        }
        return filter;
    }

    @Override
    public ProjectFilter onCheck(final BaseCard baseCard) {
        // The cast assumes the caller only passes cards of this provider's type; any other
        // BaseCard throws ClassCastException.
        ProjectCreateHelpDescCard card = (ProjectCreateHelpDescCard) baseCard;
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;
        if (TextUtils.isEmpty(card.content)) {
            filter.visible = false;
            filter.keyword = "请正确填写筹款说明";
            return filter;
        }
        if (card.content.length() >= 10 && card.content.length() <= 5000) {
            return filter;
        } else {
            filter.visible = false;
            filter.keyword = "请正确填写筹款说明";
        }
        return filter;
    }

    /**
     * Holder for one description card; it keeps the editor, the card content and the self-write
     * toggle in step.
     */
    public class ProjectContentVH extends ProjectVH<ProjectCreateHelpDescCard, ProjectContentProvider.ProjectContentVH> {
        @BindView(R.id.et_project_edit_main_content)
        EditText etProjectEditMainContent;
        @BindView(R.id.tvHowTo)
        TextView tvHowTo;
        @BindView(R.id.tv_project_edit_label)
        TextView tvProjectEditLabel;
        @BindView(R.id.tv_project_edit_asy)
        TextView tvProjectEditAsy;
        @BindView(R.id.tv_self_write)
        TextView tvSelfWrite;
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.tv_smart_statement)
        TextView tvSmartStatement;

        /**
         * Inflated once, on the first expand, and then reused, so later expand calls add the same
         * view again instead of inflating a new one.
         */
        View helpView;
        /**
         * Text saved when the user switches away from their own text, so the restore click can put
         * it back; it belongs to the holder, not the card.
         */
        String savedContent;
        private String previousContent;
        /**
         * Created on first use by showHelpPopup and reused for later calls.
         */
        private ResponseLoader helpPopup;

        public ProjectContentVH(View itemView) {
            // Passes no listener; the click and focus handlers read the enclosing provider's
            // listener instead.
            this(itemView, null);
        }

        public ProjectContentVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // setFlags replaces the whole paint flag set, so anti-aliasing is off until bind turns
            // it on again for the help link.
            tvProjectEditAsy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tvProjectEditAsy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Smart fill starts only when the provider's listener is the fund-info
                    // activity's CardActionListener; with any other listener the click does
                    // nothing.
                    if (ProjectCreateHelpDescProvider.this.mOnItemClickListener instanceof ProjectFundInfoActivity.CardActionListener) {
                        ((ProjectFundInfoActivity.CardActionListener) ProjectCreateHelpDescProvider.this.mOnItemClickListener).startSmartCreate();
                    }
                }
            });
            etProjectEditMainContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Tells a ProjectCardView listener which adapter position gained or lost
                    // focus.
                    if (ProjectCreateHelpDescProvider.this.mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) ProjectCreateHelpDescProvider.this.mOnItemClickListener).onItemToggled(getAdapterPosition(), hasFocus);
                    }
                    if (!hasFocus) {
                        // Leaving the editor opens the help popup.
                        showHelpPopup();
                    }

                    // Analytics fire only for the two named event ids: gaining focus sends a click
                    // event, and losing focus sends the typed text.
                    if (!TextUtils.isEmpty(baseCard.event_id)) {
                        if (baseCard.event_id.equals("APP_WA_ProjectInfo_LastStep") || baseCard.event_id.equals("APP_WA_Project_PassPageSubmit")) {
                            if (hasFocus) {
                                StatisticsManager.getInstance().trackFileEvent("Input_ProjectIntro", baseCard.event_id, "FileClick");
                            } else {
                                StatisticsManager.getInstance().trackFileEvent("Input_ProjectIntro", etProjectEditMainContent.getText().toString(), baseCard.event_id);
                            }
                        }
                    }
                }
            });
            // The holder itself is the TextWatcher, so afterTextChanged below keeps the card in
            // step with every edit.
            etProjectEditMainContent.addTextChangedListener(this);
        }

        private void showHelpPopup() {
            if (helpPopup == null) {
                // Created lazily and attached to the editor's context once; each later call only
                // runs load(null) again.
                helpPopup = new ResponseLoader(2);
                helpPopup.attach(etProjectEditMainContent.getContext());
            }
            helpPopup.load(null);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (baseCard instanceof ProjectCreateHelpDescCard) {
                ProjectCreateHelpDescCard card = (ProjectCreateHelpDescCard) baseCard;
                // The old value is kept before the overwrite so a change can be detected. For
                // example, going from "ab" to "abc" posts a TipItem, while a setText with the same
                // string posts nothing.
                previousContent = card.content;
                String content = s.toString();
                card.content = content;
                if (card.isValueChangeNotice) {
                    if (!content.equals(previousContent)) {
                        EventBus.getDefault().post(new TipItem(card.cardId, card.content));
                    }
                }
            }
        }

        @Override
        public void collect(ProjectCreateHelpDescCard card) {
            // Unlike afterTextChanged, which stores the raw text, collect stores the trimmed text,
            // so surrounding spaces are dropped from the final card value.
            card.content = etProjectEditMainContent.getText().toString().trim();
        }

        @Override
        public void bind(final ProjectCreateHelpDescCard item) {
            tvProjectEditLabel.setText(item.getTitle());
            // setText goes through the text watcher, so binding writes item.content back into the
            // card as well.
            etProjectEditMainContent.setText(item.content);
            if (!TextUtils.isEmpty(item.popUpTipContent)) {
                tvHowTo.setVisibility(View.VISIBLE);
                tvHowTo.setText(item.popUpTipContent);

            } else tvHowTo.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.hintContent)) {
                // The hint is set only when the card provides one; otherwise the editor keeps
                // whatever hint it already had.
                etProjectEditMainContent.setHint(item.hintContent);
            }
            if (itemView instanceof LinearLayout) {
                // The how-to panel is shown or removed according to the card's helpExpanded flag,
                // and only when the item root is a LinearLayout.
                expandHelp((LinearLayout) itemView, item.helpExpanded);
            }
            if (item.isOneHelpOne) {
                tvProjectEditAsy.setVisibility(View.GONE);
                tvSelfWrite.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
            } else {
                // The help link shows only for cards that have help text and are not smart cards;
                // smart cards show the smart-statement and self-write controls instead.
                if (!TextUtils.isEmpty(item.help) && !item.isSmart) {
                    tvProjectEditAsy.getPaint().setAntiAlias(true);
                    tvProjectEditAsy.setVisibility(View.VISIBLE);
                    tvProjectEditAsy.setText(item.help);
                } else {
                    tvProjectEditAsy.setVisibility(View.GONE);
                }
                if (item.isSmart) {
                    tvSmartStatement.setVisibility(View.VISIBLE);
                    tvSelfWrite.setVisibility(View.VISIBLE);
                    if (item.isSelfWrite) {
                        tvSelfWrite.setText("自己写");
                        Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_self_write);
                        // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                        // are set to its natural size first; without them the icon would not show.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        tvSelfWrite.setText(" 恢复  ");
                        Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_restore);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                    }
                    tvChange.setVisibility(View.VISIBLE);
                    // The change button gets a click handler only when the listener is the
                    // fund-info CardActionListener; otherwise it is visible but does nothing when
                    // clicked.
                    if (ProjectCreateHelpDescProvider.this.mOnItemClickListener instanceof ProjectFundInfoActivity.CardActionListener) {
                        tvChange.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((ProjectFundInfoActivity.CardActionListener) ProjectCreateHelpDescProvider.this.mOnItemClickListener).refreshHelpDesc();
                                showHelpPopup();
                            }
                        });
                    }

                    tvSelfWrite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Smart-card variant of the toggle: it also asks the activity to
                            // refresh the help description before switching between the user's
                            // text and the cleared editor.
                            postSelfWriteEvent(item.cardId, v.getId(), item.isSelfWrite, item.event_id);
                            ((ProjectFundInfoActivity.CardActionListener) ProjectCreateHelpDescProvider.this.mOnItemClickListener).refreshHelpDesc();
                            showHelpPopup();
                            if (item.isSelfWrite) {
                                item.isSelfWrite = false;
                                savedContent = etProjectEditMainContent.getText().toString();
                                etProjectEditMainContent.setText("");
                                Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_restore);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                                tvSelfWrite.setText(" 恢复  ");
                                showHelpPopup();
                            } else {
                                item.isSelfWrite = true;
                                etProjectEditMainContent.setText(savedContent);
                                Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_self_write);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                                tvSelfWrite.setText("自己写");
                                showHelpPopup();
                            }

                        }
                    });
                } else {
                    tvChange.setVisibility(View.GONE);
                    tvSelfWrite.setVisibility(View.GONE);
                    tvSmartStatement.setVisibility(View.GONE);
                }
                // Self-write toggle. In self-write mode a click saves the current text, clears the
                // editor and shows the restore label and icon. In restore mode a click puts the
                // saved text back and shows the self-write label again. For example, "abc" is
                // cleared by one click and comes back on the next. Every click posts the mode that
                // was in force before the switch.
                tvSelfWrite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postSelfWriteEvent(item.cardId, v.getId(), item.isSelfWrite, item.event_id);
                        if (item.isSelfWrite) {
                            item.isSelfWrite = false;
                            savedContent = etProjectEditMainContent.getText().toString();
                            etProjectEditMainContent.setText("");
                            Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_restore);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                            tvSelfWrite.setText(" 恢复  ");
                            showHelpPopup();
                        } else {
                            item.isSelfWrite = true;
                            etProjectEditMainContent.setText(savedContent);
                            Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_self_write);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                            tvSelfWrite.setText("自己写");
                            showHelpPopup();
                        }

                    }
                });
            }
        }

        /**
         * Packs the toggle click into a ProjectSettings event: the card id goes into count, the
         * clicked view id into position, the self-write flag before the switch into selected, and
         * the event id into title. The event is then posted on the default EventBus.
         */
        private void postSelfWriteEvent(int clickCount, int viewID, boolean isSelfWrite, String title) {
            ProjectSettings settings = new ProjectSettings();
            settings.count = clickCount;
            settings.position = viewID;
            settings.selected = isSelfWrite;
            settings.title = title;
            EventBus.getDefault().post(settings);
        }

        /**
         * With the flag true, the how-to panel is added once, right after the row that holds the
         * help link. With the flag false, the panel is removed if it was ever inflated.
         */
        public void expandHelp(LinearLayout linearLayout, boolean exittext) {
            if (exittext) {
                if (helpView == null) {
                    helpView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.how_to_example, null);
                }
                // This index check keeps repeated binds from adding the panel a second time.
                if (linearLayout.indexOfChild(helpView) == -1) {
                    View v = helpView.findViewById(R.id.arrow);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
                    // A measure with zero specs is unspecified, so the label reports its natural
                    // width even before layout.
                    tvProjectEditLabel.measure(0, 0);
                    // The arrow sits at the label width plus half the help text width. For
                    // example, a 200px label and a 80px text give a margin of 240.
                    layoutParams.leftMargin = (int) (tvProjectEditLabel.getMeasuredWidth() + tvProjectEditAsy.getPaint().measureText(tvProjectEditAsy.getText().toString()) / 2.0F);
                    v.setLayoutParams(layoutParams);
                    TextView textView = (TextView) helpView.findViewById(R.id.text);
                    textView.setText(Html.fromHtml(itemView.getContext().getString(R.string.how_to_write_content)));

                    linearLayout.addView(helpView, linearLayout.indexOfChild((View) tvProjectEditAsy.getParent()) + 1);
                }
            } else {
                if (helpView != null) {
                    linearLayout.removeView(helpView);
                }
            }
        }

    }

}
