/*
 * Shows one comment thread as trend items plus their comments, with pull-to-refresh and load-more.
 * MessageCommentPresenter reads the launching intent and loads data under a "refresh" or
 * "loadMore" tag. It answers through showTrends, showComments, showComment and
 * showLikeSuccess. The adapter's listener forwards reply, entity, delete and link taps to the
 * presenter or the router, and the presenter asks this activity to open the reply and delete
 * dialogs. The presenter is created after the views and released in onDestroy.
 */
package com.melsarix.social.ui.activity.comment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.splash.MessageCommentView;
import com.melsarix.social.interaction.splash.MessageCommentPresenter;
import com.melsarix.social.interaction.splash.TrendListView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.comment.CommentMessageContextAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import java.util.List;

public class CommentMessageContextActivity extends BaseActivity implements TrendListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    QSCSwapRecyclerView recyclerView;

    /**
     * Built in initViews before the presenter exists. Every presenter callback below writes into
     * it.
     */
    private CommentMessageContextAdapter adapter;
    /**
     * Its listener methods only read this field when an item is tapped, and by then initPresenter
     * has set it.
     */
    private MessageCommentView presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_message);
        ButterKnife.bind(this);
        this.initToolbar();
        // initViews runs before initPresenter so the adapter exists before the presenter can
        // deliver anything. refreshData comes last because onRefresh dereferences presenter.
        this.initViews();
        this.initPresenter();
        this.refreshData();
    }

    private void refreshData() {
        this.onRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_comment, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_comment) {
            // The presenter is asked to drop the top comment from this adapter first, and only
            // then is the comment message list opened on top.
            presenter.removeTopComment(adapter);
            PageRouter.startActivity(this, CommentMessageActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initPresenter() {
        presenter = new MessageCommentPresenter(this, this);
        // Runs before refreshData, so the presenter has seen the launching intent before the first
        // loadComments call.
        presenter.handleIntent(getIntent());
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.comment_message_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initViews() {
        adapter = new CommentMessageContextAdapter(this);
        adapter.setListener(new CommentMessageContextAdapter.CommentActionListener() {
            @Override
            public void onEntityClick(String commentId, String entityId, String userName) {
                presenter.replyToUser(commentId, entityId, userName);
            }

            @Override
            public void onCoverClick(ImageView imageView, List<CommonCoverBean> articleCovers, int pageIndex) {
                PageRouter.showCoverBeans(CommentMessageContextActivity.this, articleCovers, pageIndex);
            }

            @Override
            public void onProjectContextClick(String id, String entityId) {
                presenter.deleteComment(id, entityId);
            }

            @Override
            public void onHeadClick() {
                // Raised by the adapter after it removes a comment; the response is to open the
                // comment message list.
                PageRouter.startActivity(CommentMessageContextActivity.this, CommentMessageActivity.class);
            }

            @Override
            public void onReplyClick(String commentId, String entityId, String commentContext, String userId, String userName) {
                presenter.replyToCommentUser(commentId, entityId, commentContext, userId, userName);
            }

            @Override
            public void onItemClick2(String url) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                try {
                    Uri uri = Uri.parse(url);
                    String action = uri.getQueryParameter("jump");
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }
                    intentToUri(Uri.parse(action));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        recyclerView.getCustomRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes do not alter the list view's own size, so it can
        // skip relayout of the container.
        recyclerView.getCustomRecyclerView().setHasFixedSize(true);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showTrends(List<TrendBean> trendList, String from) {
        // "refresh" replaces the contents, and any other tag, including null, appends, so
        // load-more pages accumulate after the first page.
        if ("refresh".equals(from)) {
            adapter.clear();
        }
        adapter.addAll(trendList);
    }

    @Override
    public void hideRefresh() {
        // Stops the swipe layout's loading indicator whether or not any rows arrived.
        recyclerView.finishLoading();
    }

    @Override
    public void netErrorReload() {
        // A network-error retry always restarts with a refresh.
        this.onRefresh();
    }

    @Override
    public void onLoadMore() {
        this.presenter.loadComments("loadMore");
    }

    @Override
    public void onRefresh() {
        this.presenter.loadComments("refresh");
    }

    @Override
    public void showComments(List<TrendCommentBean> list) {
        adapter.setComments(list);
    }

    @Override
    public void showComment(TrendCommentBean bean) {
        adapter.addComment(bean);
    }

    @Override
    public void showLikeSuccess() {
        adapter.removeComment();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy, while the activity is still fully
        // alive.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showReplyDialog(final String commentId, final String projectUuid, final String context, final String hint) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_commit_input, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.msg);
        final TextView textView = (TextView) dialogView.findViewById(R.id.tv_num);
        textView.setText(getString(R.string.project_comment_input_count, 0));
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(getString(R.string.action_reply) + hint);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after each edit; for example, typing "abc" shows 3.
                textView.setText(getString(R.string.project_comment_input_count, s.length()));
            }
        });
        TextView replyBtn = (TextView) dialogView.findViewById(R.id.tv_reply);
        TextView cancelBtn = (TextView) dialogView.findViewById(R.id.tv_cancel);
        // The dialog is final so both button listeners can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentStyle).setView(dialogView).create();
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        replyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the empty check, so empty input closes the dialog and
                // shows a toast, and the user must open it again.
                dialog.dismiss();
                String message = editText.getEditableText().toString();
                if (TextUtils.isEmpty(message)) {
                    ToastUtil2.show(CommentMessageContextActivity.this, "内容不能为空");
                } else {
                    presenter.replyComment(commentId, projectUuid, context, message);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showOwnComment(final String commentId, final String userId) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle("您确定要删除评论吗？");
        builder.setPositiveButtonTextStyled("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.likeComment(commentId, userId);
            }
        }, R.drawable.common_red_corner_selector);
        builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
