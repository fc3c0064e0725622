/*
 * Shows a pull-to-refresh, load-more list of trends and routes list actions and dialog results to
 * a TrendPresenter. The presenter is built in onCreate and destroyed in onDestroy. The first
 * refresh comes from the base lazy-load hook; later loads come from the list's refresh and
 * load-more callbacks, which both call loadTrends with an action string. The presenter answers
 * through the TrendView methods, which update the adapter or open confirmation, comment-input and
 * notification dialogs whose buttons call back into the presenter.
 */
package com.melsarix.social.ui.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.trend.comment.TrendPresenter;
import com.melsarix.social.interaction.trend.comment.TrendPresenterImpl;
import com.melsarix.social.interaction.trend.comment.TrendView;
import com.melsarix.social.ui.adapter.trend.TrendBrowseAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import java.util.List;

public class TrendBrowseFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, OnRefreshListener, TrendView {

    /**
     * Created in onCreate, before any view callback can reach it, and used by the adapter listener
     * and the dialog buttons.
     */
    private TrendPresenter presenter;
    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;
    private TrendBrowseAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The toolbar is hidden, but it is still installed as the support action bar when the host is
     * an AppCompatActivity.
     */
    private void initToolbar() {
        toolbar.setVisibility(View.GONE);
        toolbar.setTitle(getString(R.string.main_activity_menu_bottom_index_1));
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
        }
    }

    /**
     * Needs presenter to be set, which holds because onCreate runs before onCreateView, and needs
     * the bound recycler view, so it must run after ButterKnife.bind.
     */
    private void initRecyclerView() {
        adapter = new TrendBrowseAdapter(getContext());
        adapter.setListener(new TrendBrowseAdapter.TrendActionListener() {
            @Override
            public void replyToComment(String trendId, String commentId, String parentId, String userId) {
                presenter.handleComment(trendId, commentId, parentId, userId);
            }

            @Override
            public void openProject(String id, String type) {
                PageRouter.openPageInNewTask(getContext(), id, type);
            }

            @Override
            public void commentOnTrend(String trendId, String parentId, String userId) {
                presenter.replyComment(trendId, parentId, userId);
            }

            @Override
            public void onItemClick2(String url) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Both parse steps share one try block; any exception is printed and the click is
                // ignored.
                try {
                    // the real target is carried in the "jump" query parameter
                    Uri uri = Uri.parse(url);
                    String jumpUri = uri.getQueryParameter("jump");
                    // A url without a non-empty jump parameter is ignored. For "a?jump=b", the
                    // decoded value "b" is parsed and opened with ACTION_VIEW through intentToUri.
                    if (TextUtils.isEmpty(jumpUri)) {
                        return;
                    }
                    intentToUri(Uri.parse(jumpUri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showMoreComments(String trendId, String commentId) {
                // Passes the trend and comment ids on to presenter.deleteTrend.
                presenter.deleteTrend(trendId, commentId);
            }

            @Override
            public void playVideo(String url) {
                showMessage("video url");
            }

            @Override
            public void toggleInform(String userId, int isFavorite) {
                // The adapter supplies the current favorite flag, and the dialog picks its texts
                // from it.
                showBellStateDialog(userId, isFavorite);
            }
        });

        // Wraps the adapter so new items fade in over 500 ms. The wrapper is what gets attached to
        // the view, while items are still added through adapter.
        jp.wasabeef.recyclerview.adapters.AnimationAdapter alphaAdapter = new jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);

        mQscSwapRecyclerView.setAdapter(alphaAdapter);
        // This fragment handles both the load-more and the refresh gesture.
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
        mQscSwapRecyclerView.setOnRefreshListener(this);
    }

    @Override
    protected void lazyLoad() {
        // The first visible load is a full refresh, which clears the adapter when its results
        // arrive.
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext is available here because onAttach runs before onCreate.
        presenter = new TrendPresenterImpl(getContext(), this);
        presenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_common_qsc_recyclerview, container, false);
        // Fills the annotated fields from the inflated layout; both init steps below read them.
        ButterKnife.bind(this, v);
        initRecyclerView();
        initToolbar();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base class finishes destroying the fragment.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // The action string goes to the presenter and comes back in showTrends, where "refresh"
        // clears the list and any other value appends.
        presenter.loadTrends("loadMore");
    }

    @Override
    public void onRefresh() {
        presenter.loadTrends("refresh");
    }

    @Override
    public void showMessage2(String action) {
        // Ends the list's refresh or load-more indicator; the action argument is not read.
        mQscSwapRecyclerView.finishLoading();
    }

    @Override
    public void netErrorReload() {
        // A reload after a network error runs a full refresh, replacing the empty base version.
        onRefresh();
    }

    @Override
    public void showTrends(List<TrendBean> resultFeeds, String action) {
        // Example with pages of 10 items: "refresh" leaves 10 items, and a following "loadMore"
        // with 10 more leaves 20.
        mQscSwapRecyclerView.setVisibility(View.VISIBLE);
        if ("refresh".equals(action)) {
            adapter.clear();
        }
        adapter.addAll(resultFeeds);
    }

    @Override
    public void showNewComment(TrendCommentBean bean) {
        adapter.addComment(bean);
    }

    @Override
    public void showComments(List<TrendCommentBean> comments) {
        adapter.replaceComments(comments);
    }

    @Override
    public void showPraiseCount(Integer count) {
        adapter.onInformed(count);
    }

    @Override
    public void onRefreshDone() {
        adapter.removeComment();
    }

    @Override
    public void resetPraiseState() {
        // Reports the failure and clears the adapter's informing flag.
        showMessage("设置失败");
        adapter.setInforming(false);
    }

    @Override
    public void showDeleteDialog(final String trendId, final String commentId) {
        // Only the positive button reaches the presenter, through refreshComments with the same
        // ids; cancel just closes the dialog.
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setTitle("您确定要删除评论吗？");
        builder.setPositiveButtonTextStyled("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.refreshComments(trendId, commentId);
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

    @Override
    public void showReportDialog(final String trendId, final String commentId, final String beAtId) {
        // Builds a comment input dialog whose counter shows the current text length, starting at
        // 0.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_commit_input, null);
        final TextView tvCount = ((TextView) view.findViewById(R.id.tv_num));
        tvCount.setText(getString(R.string.project_comment_input_count, 0));
        final EditText edit = ((EditText) view.findViewById(R.id.msg));
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates on every edit; for example, typing "abc" shows 3.
                tvCount.setText(getString(R.string.project_comment_input_count, s.length()));
            }
        });
        final TextView tvReply = (TextView) view.findViewById(R.id.tv_reply);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext(),
                R.style.TransparentStyle).setView(view).create();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the text is checked, so empty input ends with a toast
                // and no comment is sent.
                alertDialog.dismiss();
                String content = edit.getEditableText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil2.showToast(getContext(), "内容不能为空");
                    return;
                }
                // Sends the reply with the trend id, the comment id and the id of the user being
                // answered.
                presenter.addComment(trendId, commentId, beAtId, content);
            }
        });
        alertDialog.show();
    }

    /**
     * isFavorite picks the texts: 0 selects the shield title, message and button, and any other
     * value the open ones. On confirm, the flag is passed unchanged to presenter.praiseComment.
     */
    public void showBellStateDialog(final String userId, final int isFavorite) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        // Back and outside touches cannot close it, so one of the two button paths below always
        // runs.
        builder.setCancelable(false);
        builder.setTitle(isFavorite == 0 ?
                R.string.app_bell_state_shield_title : R.string.app_bell_state_open_title);
        builder.setMessage(isFavorite == 0 ?
                R.string.app_bell_state_shield_content : R.string.app_bell_state_open_content);
        builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Cancel also clears the adapter's informing flag, as resetPraiseState does.
                adapter.setInforming(false);
            }
        });
        builder.setPositiveButton(
                isFavorite == 0 ?
                        R.string.app_bell_button_shield : R.string.app_bell_button_open,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.praiseComment(userId, isFavorite);
                    }
                });
        builder.create().show();
    }
}
