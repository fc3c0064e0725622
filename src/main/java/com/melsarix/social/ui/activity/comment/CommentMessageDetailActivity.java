/*
 * Shows a single trend and its comments in a plain RecyclerView, with no refresh or paging.
 * CommentJumpPresenter reads the launching intent in handleIntent and delivers the trend through
 * showTrendDetail. Reply, entity, link and cover taps go from the adapter's listener to the
 * presenter or the router. The presenter then opens the reply and delete dialogs here
 * (showReplyDialog and showOwnComment) and reports results through showComment and
 * showLikeSuccess. A network-error retry repeats handleIntent with the same intent, and the
 * presenter is released in onDestroy.
 */
package com.melsarix.social.ui.activity.comment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.splash.CommentJumpView;
import com.melsarix.social.interaction.splash.CommentJumpPresenter;
import com.melsarix.social.interaction.splash.CommentDetailView;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.comment.CommentMessageDetailAdapter;
import com.melsarix.social.ui.view.swap.EmptyWrapperAdapter;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class CommentMessageDetailActivity extends BaseActivity implements CommentDetailView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private CommentMessageDetailAdapter adapter;
    /**
     * Created last in onCreate. The adapter's listener reads it only on a tap, after it has been
     * set.
     */
    private CommentJumpView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_message_detail);
        ButterKnife.bind(this);

        this.initToolbar();
        // initViews precedes initPresenter so the adapter already exists when handleIntent starts
        // producing data. Unlike the list screens, nothing else triggers a load.
        this.initViews();
        this.initPresenter();
    }

    @Override
    protected void onResume() {
        // Zeroed on every resume, so returning to this screen resets the counter again.
        super.onResume();
        //消息进入清空消息tip
        DeadlineReminder.getInstance(Application.getInstance()).putInt(
                "comment_red_point",
                0);

    }

    private void initPresenter() {
        presenter = new CommentJumpPresenter(this, this);
        presenter.handleIntent(getIntent());
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.comment_message_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initViews() {
        adapter = new CommentMessageDetailAdapter(this);
        adapter.setOnCommentActionListener(new CommentMessageDetailAdapter.OnCommentActionListener() {
            @Override
            public void onReplyClick(String commentId, String projectUuid, String context, String replyUserId, String replyUserName) {
                presenter.replyToCommentUser(commentId, projectUuid, context, replyUserId, replyUserName);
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
                    // Malformed or opaque URLs make getQueryParameter throw; the exception is only
                    // logged, and nothing opens.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCommentClick(String id, String entityId, String userName) {
                presenter.replyToUser(id, entityId, userName);
            }

            @Override
            public void onImageClick(ImageView imageView, List<CommonCoverBean> articleCovers, int pageIndex) {
                PageRouter.showCoverBeans(CommentMessageDetailActivity.this, articleCovers, pageIndex);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adapter changes do not resize the RecyclerView itself, so it can skip relayout of the
        // container.
        recyclerView.setHasFixedSize(true);
        // The RecyclerView gets the wrapper, while the field keeps the inner adapter because all
        // data calls go to it directly.
        EmptyWrapperAdapter emptyWrapperAdapter = new EmptyWrapperAdapter(adapter);
        recyclerView.setAdapter(emptyWrapperAdapter);
    }


    @Override
    public void showLikeSuccess() {
        adapter.removeComment();
    }

    @Override
    public void showTrendDetail(TrendBean trendBean) {
        // The single trend is wrapped in a one-element list because the adapter accepts lists.
        List<TrendBean> list = new ArrayList<>();
        list.add(trendBean);
        adapter.addAll(list);
    }

    @Override
    public void showComment(TrendCommentBean trendCommentBean) {
        adapter.addComment(trendCommentBean);
    }


    @Override
    public void showReplyDialog(final String id, final String entityId, final String context, final String toUserName) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_commit_input, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.msg);
        final TextView textView = (TextView) dialogView.findViewById(R.id.tv_num);
        textView.setText(getString(R.string.project_comment_input_count, 0));
        if (!TextUtils.isEmpty(toUserName)) {
            editText.setHint(getString(R.string.action_reply) + toUserName);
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
                // Shows the current length after each edit; for example, five typed characters
                // show 5.
                textView.setText(getString(R.string.project_comment_input_count, s.length()));
            }
        });
        TextView replyBtn = (TextView) dialogView.findViewById(R.id.tv_reply);
        TextView cancelBtn = (TextView) dialogView.findViewById(R.id.tv_cancel);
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
                // The dialog closes before the check, so an empty message leaves only a toast and
                // the user has to reopen the dialog.
                dialog.dismiss();
                String message = editText.getEditableText().toString();
                if (TextUtils.isEmpty(message)) {
                    ToastUtil2.show(CommentMessageDetailActivity.this, "内容不能为空");
                } else {
                    presenter.replyComment(id, entityId, context, message);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showOwnComment(final String id, final String entityId) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle("您确定要删除评论吗？");
        builder.setPositiveButtonTextStyled("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.likeComment(id, entityId);
            }
        }, R.drawable.common_red_corner_selector);
        builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void netErrorReload() {
        // Retries by running handleIntent again on the original launching intent, since this
        // screen has no refresh path.
        presenter.handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity finishes tearing down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
