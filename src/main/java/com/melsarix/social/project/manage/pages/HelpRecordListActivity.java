/*
 * Shows a project's trend cards as a pull-to-refresh, pageable list, each card with its own
 * comment thread, plus a header with the helper count and an underlined link that sends one
 * thank-you to everyone. The activity only renders and collects input: loading, reply routing and
 * server calls all go through HelpRecordListPresenter, which answers through the
 * HelpRecordListView methods. Comment clicks record which card (itemPosition) and which comment
 * (commentPosition) were touched, and the later addComment, removeComment and replaceComments
 * callbacks edit that card in place, so those fields must be set before the presenter replies. A
 * guide popup appears the first time the window gains focus.
 */
package com.melsarix.social.project.manage.pages;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.project.ProjectManageCommentCard;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import java.util.List;

import app.project.dialog.TipPopup;

public class HelpRecordListActivity extends BaseActivity
        implements HelpRecordListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView recyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.v_title_view)
    Toolbar toolbar;

    private HelpRecordPresenter presenter;
    private CardAdapter adapter;

    /**
     * Adapter index of the card whose comments were last acted on; -1 until a card click sets it,
     * and addComment, removeComment and replaceComments all read it.
     */
    private int itemPosition = -1;
    /**
     * Index, inside that card's comment list, of the comment last tapped; only the onReplyClick
     * path sets it, and removeComment deletes at this index.
     */
    private int commentPosition;
    /**
     * Cleared on first focus so the guide tip is shown at most once per activity instance.
     */
    public boolean guidePending = true;        // 引导是否尚未展示

    /**
     * Chooses which preset replies showReplyInput hides and where the text goes: REPLAY_ALL sends
     * through replyToAll, the other two through submitReply with the tapped ids.
     */
    private enum ReplyType {
        REPLAY_ALL,
        REPLY_SOMEONE,
        REPLY_COMMENT
    }

    /**
     * 设置默认标题栏
     */
    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.group_donate_list_my_support_tab));
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }
        toolbar.setNavigationIcon(R.mipmap.back_rrrow);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color333));
        toolbar.setBackgroundColor(getResources().getColor(R.color.common_white));
    }

    private void initPresenter() {
        presenter = new HelpRecordListPresenter(this, this);
        // Reads the project ids and starts the first page load; an intent without data or ids
        // makes the presenter call onComplete instead.
        presenter.handleIntent(getIntent());
        presenter.loadCurrentUser();
    }

    private void initView() {
        setupToolbar();

        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        adapter = new CardAdapter(this);
        // The card callbacks pass positions so the presenter's later answers can be applied to the
        // right card and comment.
        adapter.setOnItemClickListener(new ItemActionListener() {

            @Override
            public void onItemOnclick(int position) {
            }

            @Override
            public void onSomeoneClick(String commentUuid, String userUuid, int position) {
                // Only the card index is recorded here; commentPosition keeps whatever the last
                // reply click set.
                itemPosition = position;
                presenter.onReplyClick(commentUuid, userUuid);
            }

            @Override
            public void onReplyClick(String commentUuid, String userUuid, String content, int position, int itemPosition) {
                commentPosition = position;
                // The outer field is named explicitly because the parameter itemPosition shadows
                // it.
                HelpRecordListActivity.this.itemPosition = itemPosition;
                presenter.replyToComment(commentUuid, userUuid, content);
            }

            @Override
            public void onMoreClick(final String cursor, int position) {
                //点击加载更多
                itemPosition = position;
                // Comments loaded for this cursor replace the card's list in replaceComments.
                presenter.loadMoreComments(cursor);
            }
        });
        recyclerView.setAdapter(adapter);

        tvHelp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHelp.getPaint().setAntiAlias(true);//抗锯齿
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A message to everyone targets no comment, so both ids are null.
                showReplyInput(ReplyType.REPLAY_ALL, null, null);
            }
        });
    }

    TipPopup guidePopup;

    // 展示引导
    private void showGuideTip() {
        // Runs only after the first focus, by which time the list has been laid out and getWidth
        // is no longer 0. The popup spans the list minus 16dp on each side: a 1080px list with
        // dp2px(16) giving 48 yields 1080 - 96 = 984px, shifted 48px right.
        int width = recyclerView.getWidth() - DisplayUtils.dp2px(16) * 2;
        int height = DisplayUtils.dp2px(35);

        TipPopup.Builder builder = new TipPopup.Builder(this);
        builder.setCorner(TipPopup.Corner.RIGHT_TOP);
        builder.setContent("点击[一键感谢捐助者]感谢帮助你的好心人");
        builder.setTitle("我知道了");
        builder.setClickOnContent(false);
        builder.setAnchor(llTitle);
        builder.setWidth2(width);
        builder.setHeight(height);
        builder.setOffsetX(DisplayUtils.dp2px(16));
        builder.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        guidePopup = builder.build();
        guidePopup.showAsDropDown();
    }

    @Override
    public void setSupportCount(String count) {
        // Html.fromHtml renders count inside a green font span between fixed text.
        tvCount.setText(android.text.Html.fromHtml(String.format("已获得<font color=\"#00B500\">%s</font>人帮助", count)));
    }

    @Override
    public void showComments(List cards, String cursor) {
        // A refresh or the first page replaces the list; any other cursor, such as "loadMore",
        // appends the cards.
        if ("refresh".equals(cursor) || "1".equals(cursor)) {
            adapter.clear();
        }
        adapter.addAll(cards);
    }

    @Override
    public void finishRefresh() {
        // Stops the swipe layout's refresh or load-more indicator.
        recyclerView.finishLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_record_list);
        ButterKnife.bind(this);
        // initView comes first because handleIntent inside initPresenter starts the first load,
        // whose results land in the adapter initView creates; the click listeners read presenter
        // only when tapped, so it may still be null while they are set up.
        initView();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        if (guidePopup != null) {
            // Dismisses the guide so its window does not outlive the activity.
            guidePopup.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Pull-up paging passes the literal cursor "loadMore"; refreshComments also fetches the
     * support count again each time.
     */
    @Override
    public void onLoadMore() {
        //加载更多
        presenter.refreshComments("loadMore");
    }

    /**
     * Pull-down passes "refresh", which showComments treats as a reset of the list.
     */
    @Override
    public void onRefresh() {
        //刷新
        presenter.refreshComments("refresh");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // 首次获得焦点时展示引导
        if (hasFocus && guidePending) {
            // Cleared before showing so later focus changes, for example after a dialog closes, do
            // not show it again.
            guidePending = false;
            showGuideTip();
        }
    }

    /**
     * Extends the adapter's click listener with the actions comment cards report; positions are
     * adapter indices and comment indices within a card.
     */
    public interface ItemActionListener extends CardAdapter.OnItemClickListener {

        void onSomeoneClick(String commentUuid, String userUuid, int position);

        void onReplyClick(String commentUuid, String userUuid, String content, int position, int itemPosition);

        /**
         * 加载更多评论
         */
        void onMoreClick(String cursor, int index);
    }

    /**
     * Called by the presenter when a user whose uuid equals projectUserUuid taps a commenter;
     * opens the input with the non-comment presets.
     */
    @Override
    public void replyToSomeone(final String commentUuid, final String userUuid) {
        showReplyInput(ReplyType.REPLY_SOMEONE, commentUuid, userUuid);
    }

    /**
     * Called by the presenter when that same user taps a comment written by someone else.
     */
    @Override
    public void replyToComment(final String commentUuid, final String userUuid) {
        showReplyInput(ReplyType.REPLY_COMMENT, commentUuid, userUuid);
    }

    /**
     * 删除评论
     */
    @Override
    public void showDeleteDialog(final String commentUuid) {
        // Nothing is deleted until the red confirm button is pressed; the presenter answers with
        // removeComment, which drops the comment at commentPosition.
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle("您确定要删除评论吗？");
        builder.setPositiveButtonTextStyled("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.deleteComment(commentUuid);
            }
        }, R.drawable.common_red_corner_selector);
        builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Builds a fresh input dialog on each call; which preset buttons are hidden depends on type,
     * and REPLY_COMMENT also changes the title.
     */
    private void showReplyInput(ReplyType type, final String commentUuid, final String userUuid) {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_self_commit_input_orange, null);

        // Replying to a comment hides presets rb_2 and rb_4 with v_2 and v_4; the other types hide
        // rb_5 and v_4.
        if (type == ReplyType.REPLY_COMMENT) {
            TextView tvTitle = layout.findViewById(R.id.tv_title);
            tvTitle.setText(getResources().getString(R.string.reply_ta_comment));
            layout.findViewById(R.id.rb_2).setVisibility(View.GONE);
            layout.findViewById(R.id.v_2).setVisibility(View.GONE);
            layout.findViewById(R.id.rb_4).setVisibility(View.GONE);
            layout.findViewById(R.id.v_4).setVisibility(View.GONE);
        } else {
            layout.findViewById(R.id.rb_5).setVisibility(View.GONE);
            layout.findViewById(R.id.v_4).setVisibility(View.GONE);
        }

        final EditText input = layout.findViewById(R.id.msg);
        RadioGroup rgReply = (RadioGroup) layout.findViewById(R.id.rg_reply);
        // Tapping a preset replaces whatever was typed with the button's text and moves the cursor
        // to its end.
        rgReply.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                CharSequence text = rb.getText();
                input.setText(text);
                input.setSelection(text.length());
            }
        });
        TextView tvReply = (TextView) layout.findViewById(R.id.tv_reply);
        ImageView ivClose = layout.findViewById(R.id.iv_close);

        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentStyle)
                .setView(layout).create();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the empty check, so an empty send closes it and
                // only shows a toast.
                dialog.dismiss();
                String reply = input.getEditableText().toString();
                if (TextUtils.isEmpty(reply)) {
                    ToastUtil2.show(HelpRecordListActivity.this, "内容不能为空");
                    return;
                }
                // REPLAY_ALL ignores the null ids; both other types send the tapped comment and
                // user ids.
                if (type == ReplyType.REPLAY_ALL) {
                    presenter.replyToAll(reply);
                } else {
                    presenter.submitReply(commentUuid, userUuid, reply);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void removeComment() {
        // Uses itemPosition and commentPosition from the last click; a card that is not a comment
        // card, or has no comments, is left unchanged.
        BaseCard oldValue = adapter.getItem(itemPosition);
        if (!(oldValue instanceof ProjectManageCommentCard)) return;
        ProjectManageCommentCard card = (ProjectManageCommentCard) oldValue;

        if (card.comments == null || card.comments.isEmpty()) return;
        card.comments.remove(commentPosition);

        // Redraws only the edited card.
        adapter.notifyItemChanged(itemPosition);
    }

    @Override
    public void replaceComments(List<TrendCommentBean> list) {
        // Fills the card with the comments fetched after onMoreClick, replacing its whole list
        // rather than appending.
        BaseCard oldValue = adapter.getItem(itemPosition);
        if (!(oldValue instanceof ProjectManageCommentCard)) return;
        ProjectManageCommentCard card = (ProjectManageCommentCard) oldValue;

        if (card.comments == null) return;
        card.comments.clear();
        card.comments.addAll(list);

        adapter.notifyItemChanged(itemPosition);
    }

    @Override
    public void showReplyDialog(final String commentUuid, final String userUuid) {
        // Same flow as showReplyInput but from a layout with no hidden presets and a fixed title;
        // every send goes to submitReply.
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_commit_input_orange, null);
        final EditText input = layout.findViewById(R.id.msg);
        RadioGroup rgReply = (RadioGroup) layout.findViewById(R.id.rg_reply);
        rgReply.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                CharSequence text = rb.getText();
                input.setText(text);
                input.setSelection(text.length());
            }
        });
        TextView tvReply = (TextView) layout.findViewById(R.id.tv_reply);
        ImageView ivClose = layout.findViewById(R.id.iv_close);
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        tvTitle.setText("回复TA的评论");

        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentStyle)
                .setView(layout).create();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String reply = input.getEditableText().toString();
                if (TextUtils.isEmpty(reply)) {
                    ToastUtil2.show(HelpRecordListActivity.this, "内容不能为空");
                    return;
                }

                presenter.submitReply(commentUuid, userUuid, reply);
            }
        });
        dialog.show();
    }

    @Override
    public void addComment(TrendCommentBean bean) {
        // Appends the newly posted comment to the card at itemPosition and redraws it.
        BaseCard oldValue = adapter.getItem(itemPosition);
        if (!(oldValue instanceof ProjectManageCommentCard)) return;

        ProjectManageCommentCard card = (ProjectManageCommentCard) oldValue;
        card.comments.add(bean);

        adapter.notifyItemChanged(itemPosition);
    }
}
