/*
 * Provides the list card where a user explains a large fundraising amount: an editor for the text,
 * an optional underlined help link, an optional tip, and, for smart cards, buttons to clear or
 * restore the text and to ask for a new suggested description. The adapter inflates and binds the
 * holder, and bind pushes card state into the views while collect reads the trimmed text back. The
 * provider remembers the most recently bound holder so that the check callbacks (error mark, ok
 * mark, focus) can restyle or focus its editor. onCheck and check both validate the card's
 * content, with different length rules.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.fund.ProjectFundInfoActivity;
import com.melsarix.social.project.create.step3.fund.ProjectSmartInfoActivity;
import com.melsarix.social.project.love.dialog2.ProjectCardView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ProjectContentProvider;
import com.melsarix.social.ui.adapter.providers.ProjectItemProvider;
import com.melsarix.social.ui.adapter.providers.ProjectVH;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.KeyboardUtil;

public class ProjectCreateHugeMoneyDescProvider extends ProjectItemProvider<ProjectCreateHugeMoneyDescCard, ProjectCreateHugeMoneyDescProvider.ProjectContentVH> implements CardCheckListener {

    /**
     * Last holder passed to onBindViewHolder; it stays null until the first bind, and the mark and
     * focus callbacks do nothing before then.
     */
    private ProjectContentVH mHolder;

    public ProjectCreateHugeMoneyDescProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }


    @Override
    public ProjectContentVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The holder gets no listener of its own; its callbacks reach the provider's
        // mOnItemClickListener through the outer instance.
        return new ProjectContentVH(inflater.inflate(R.layout.item_project_create_huge_money_content, parent, false), null);
    }

    /**
     * Holder for one description card; helpView is inflated lazily and kept across binds, and
     * savedContent holds the text cleared by the self-write toggle.
     */
    public class ProjectContentVH extends ProjectVH<ProjectCreateHugeMoneyDescCard, ProjectContentProvider.ProjectContentVH> {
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
        String savedContent;
        View helpView;

        public ProjectContentVH(View itemView) {
            this(itemView, null);
        }

        public ProjectContentVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            // setFlags replaces every paint flag with underline only, which is why bind turns
            // anti-aliasing back on before showing the help text.
            tvProjectEditAsy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvProjectEditAsy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link only works when the view's context is the fund info activity; the
                    // smart info screen's result comes back to that activity under request code
                    // 100.
                    if (tvProjectEditAsy.getContext() instanceof ProjectFundInfoActivity) {
                        Intent intent = new Intent(tvProjectEditAsy.getContext(), ProjectSmartInfoActivity.class);
                        ((ProjectFundInfoActivity) tvProjectEditAsy.getContext()).startActivityForResult(intent, 100);
                    }
                }
            });


            etProjectEditMainContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focus changes are reported with the holder's adapter position only when the
                    // listener is a ProjectCardView; any other listener gets no notice.
                    if (ProjectCreateHugeMoneyDescProvider.this.mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) ProjectCreateHugeMoneyDescProvider.this.mOnItemClickListener).onItemToggled(getAdapterPosition(), hasFocus);
                    }
                }
            });
            // The holder itself is registered as the editor's text watcher, so it must be a
            // TextWatcher through ProjectVH.
            etProjectEditMainContent.addTextChangedListener(this);
        }

        @Override
        public void collect(ProjectCreateHugeMoneyDescCard card) {
            // Trimmed, so the length limits in onCheck and check see text without leading or
            // trailing spaces.
            card.content = etProjectEditMainContent.getText().toString().trim();
        }

        @Override
        public void bind(ProjectCreateHugeMoneyDescCard card) {
            tvProjectEditLabel.setText(card.getTitle());


            etProjectEditMainContent.setText(card.content);
            if (!TextUtils.isEmpty(card.help)) {
                tvProjectEditAsy.getPaint().setAntiAlias(true);
                tvProjectEditAsy.setVisibility(View.VISIBLE);
                tvProjectEditAsy.setText(card.help);
            } else {
                tvProjectEditAsy.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(card.popUpTipContent)) {
                tvHowTo.setVisibility(View.VISIBLE);
                tvHowTo.setText(card.popUpTipContent);
            } else {
                tvHowTo.setVisibility(View.GONE);
            }
            // An empty hintContent leaves whatever hint the editor already has, including one from
            // a previous bind of a reused holder.
            if (!TextUtils.isEmpty(card.hintContent)) {
                etProjectEditMainContent.setHint(card.hintContent);
            }

            // The help panel is only inserted when the item's root view is a LinearLayout.
            if (itemView instanceof LinearLayout) {
                expandHelp((LinearLayout) itemView, card.helpExpanded);
            }

            // Smart cards show the toggle and the change button; the toggle's label and icon start
            // from card.isSelfWrite.
            if (card.isSmart) {
                tvSelfWrite.setVisibility(View.VISIBLE);
                if (card.isSelfWrite) {
                    tvSelfWrite.setText("自己写");
                    Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_self_write);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                } else {
                    tvSelfWrite.setText(" 恢复  ");
                    Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_restore);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                }
                tvChange.setVisibility(View.VISIBLE);
                // The change button only gets a click handler when the listener is a
                // CardActionListener; otherwise it is visible but does nothing.
                if (ProjectCreateHugeMoneyDescProvider.this.mOnItemClickListener instanceof ProjectFundInfoActivity.CardActionListener) {
                    tvChange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ProjectFundInfoActivity.CardActionListener) ProjectCreateHugeMoneyDescProvider.this.mOnItemClickListener).refreshHelpDesc();
                        }
                    });
                }

                tvSelfWrite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing keeps the current text in savedContent before blanking the
                        // editor, so the next click can put it back; both branches flip
                        // card.isSelfWrite so a later bind shows the matching label.
                        if (card.isSelfWrite) {
                            card.isSelfWrite = false;
                            savedContent = etProjectEditMainContent.getText().toString();
                            etProjectEditMainContent.setText("");
                            Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_restore);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                            tvSelfWrite.setText(" 恢复  ");
                        } else {
                            card.isSelfWrite = true;
                            etProjectEditMainContent.setText(savedContent);
                            Drawable drawable = tvSelfWrite.getContext().getResources().getDrawable(R.mipmap.ic_self_write);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvSelfWrite.setCompoundDrawables(drawable, null, null, null);
                            tvSelfWrite.setText("自己写");
                        }
                    }
                });
            } else {
                tvChange.setVisibility(View.GONE);
                tvSelfWrite.setVisibility(View.GONE);
            }
        }

        /**
         * Adds the help panel when expand is true and removes it otherwise; the indexOfChild check
         * stops the same panel from being added twice.
         */
        public void expandHelp(LinearLayout container, boolean expand) {

            if (expand) {
                if (helpView == null) {
                    helpView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.how_to_example, null);
                }
                if (container.indexOfChild(helpView) == -1) {
                    View arrow = helpView.findViewById(R.id.arrow);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrow.getLayoutParams();
                    tvProjectEditLabel.measure(0, 0);
                    // The arrow is placed under the middle of the help link: the label's measured
                    // width plus half the link's text width, since the division applies only to
                    // measureText. For example, a 120 px label and an 80 px link give a margin of
                    // 160 px.
                    params.leftMargin = (int) (tvProjectEditLabel.getMeasuredWidth() + tvProjectEditAsy.getPaint().measureText(tvProjectEditAsy.getText().toString()) / 2);
                    arrow.setLayoutParams(params);
                    TextView text = (TextView) helpView.findViewById(R.id.text);
                    text.setText(Html.fromHtml(itemView.getContext().getString(R.string.how_to_write_content)));
                    // The panel goes directly after the row holding the help link, so that row
                    // must be a direct child of the container.
                    container.addView(helpView, container.indexOfChild((View) tvProjectEditAsy.getParent()) + 1);
                }
            } else {
                if (helpView != null) {
                    container.removeView(helpView);
                }
            }

        }
    }

    @Override
    public void onBindViewHolder(ProjectContentVH holder, ProjectCreateHugeMoneyDescCard card) {
        super.onBindViewHolder(holder, card);
        // The holder is shown only when the card needs checking, and is then kept in mHolder for
        // the mark and focus callbacks.
        holder.setVisible(card.needCheck);
        mHolder = holder;
    }

    /**
     * Cards with needCheck false always pass. Otherwise empty content fails with one message, and
     * content shorter than 10 or longer than 100 characters fails with another: 9 characters fail,
     * 10 and 100 pass, 101 fail.
     */
    @Override
    public ProjectFilter onCheck(BaseCard card) {
        ProjectCreateHugeMoneyDescCard descCard = (ProjectCreateHugeMoneyDescCard) card;
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;

        if (descCard.needCheck) {
            if (TextUtils.isEmpty(descCard.content)) {
                filter.visible = false;
                filter.keyword = "您的筹款求助金额超过50万，需要说明原因";
            } else {
                if (descCard.content.length() < 10 || descCard.content.length() > 100) {
                    filter.visible = false;
                    filter.keyword = "大额筹款说明，限填10至100个字";
                }
            }
        }

        return filter;
    }

    @Override
    public void onErrorMark() {
        if (mHolder != null) {
            // Marks the last bound editor with a red border after a failed check; onOkMark puts
            // back the gray background.
            mHolder.etProjectEditMainContent.setBackgroundResource(R.drawable.common_project_edit_red_border);
        }
    }

    @Override
    public void onFocus() {
        if (mHolder != null) {
            // Shows the keyboard for the last bound editor, using the application context to get
            // the keyboard helper.
            KeyboardUtil.getInstance(AppContext.getContext()).showKeyboard(mHolder.etProjectEditMainContent);
        }
    }

    @Override
    public void onOkMark() {
        if (mHolder != null) {
            mHolder.etProjectEditMainContent.setBackgroundResource(R.drawable.common_project_edit_gray_backgound);
        }
    }


    /**
     * Unlike onCheck, this ignores needCheck and sets no lower bound: empty content fails at once,
     * and only content over 100 characters fails with a different message.
     */
    @Override
    public ProjectFilter check(ProjectCreateHugeMoneyDescCard card) {
        ProjectFilter filter = new ProjectFilter();
        filter.visible = true;

        if (TextUtils.isEmpty(card.content)) {
            filter.visible = false;
            filter.keyword = "您的筹款求助金额超过50万，需要说明原因";
            return filter;
        }

        if (card.content.length() > 100) {
            filter.visible = false;
            filter.keyword = "不可继续输入";
        }

        return filter;
    }
}
