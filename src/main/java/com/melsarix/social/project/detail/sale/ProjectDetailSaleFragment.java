/*
 * Abstract base for screens that show a list of comments in a swipe-to-load recycler view. After
 * inflating and binding the layout, onViewCreated registers the fragment as the load-more listener
 * and then calls the subclass hooks initListeners and initContent, in that order. As a
 * TrendCommentView it shows a reply dialog and a delete confirmation and forwards the user's
 * choice to onReplyComment and onDeleteComment, which subclasses override. The list display
 * callbacks have empty bodies here, so subclasses supply that behaviour.
 */
package com.melsarix.social.project.detail.sale;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.interaction.trend.detail.comment.TrendCommentView;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import java.util.List;

/**
 * 评论列表页面的基类
 */

public abstract class ProjectDetailSaleFragment extends BaseFragment implements OnLoadMoreListener, TrendCommentView {

    @BindView(R.id.qsc_swap_recycler_view)
    protected QSCSwapRecyclerView mQscSwapRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_qsc_no_header_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load-more listener is set before the subclass hooks run, and the recycler view is
        // already bound when they do.
        initLoadMore();
        initListeners();
        initContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void initLoadMore() {
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
    }

    protected void setAdapter(RecyclerView.Adapter adapter) {
        // Delegates with a header count of 0.
        setAdapter(adapter, 0);
    }

    protected void setAdapter(RecyclerView.Adapter adapter, int heardViewCount) {
        mQscSwapRecyclerView.setAdapter(adapter);
    }


    @Override
    public void finishLoading() {
        // Returns quietly when the recycler view field is null, for example before binding.
        if (mQscSwapRecyclerView == null) {
            return;
        }
        mQscSwapRecyclerView.finishLoading();
    }

    @Override
    public void showComments(List<TrendCommentBean> comments) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void appendComment(TrendCommentBean comment) {

    }

    protected abstract void initListeners();

    protected abstract void initContent();

    @Override
    public void showReplyDialog(final String commentId, final String commentTo) {
        // The input counter starts at 0 and is rewritten after every edit.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_commit_input, null);
        final TextView withInputCountTextView = (TextView) layout.findViewById(R.id.tv_num);
        withInputCountTextView.setText(getContext().getString(R.string.project_comment_input_count, 0));
        final EditText withMessageMsgView = (EditText) layout.findViewById(R.id.msg);
        withMessageMsgView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "hello" puts 5 into the formatted count string.
                withInputCountTextView.setText(getContext().getString(R.string.project_comment_input_count, s.length()));
            }
        });
        TextView withReplyTextView = (TextView) layout.findViewById(R.id.tv_reply);
        TextView withCancelTextView = (TextView) layout.findViewById(R.id.tv_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.TransparentStyle);
        final AlertDialog dialog = builder.setView(layout).create();
        withCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        withReplyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the text is checked, so empty input closes it and shows
                // a toast rather than keeping it open.
                dialog.dismiss();
                String content = withMessageMsgView.getEditableText().toString();
                // Only an empty string is rejected; text made of spaces is still passed to
                // onReplyComment.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil2.show(getContext(), "内容不能为空");
                    return;
                }
                onReplyComment(commentId, commentTo, content);
            }
        });
        dialog.show();
    }

    @Override
    public void showDeleteDialog(final String id) {
        // Only the red-styled positive button calls onDeleteComment; the cancel button just closes
        // the dialog.
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setTitleText("您确定要删除评论吗？");
        builder.setPositiveButtonTextStyled("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onDeleteComment(id);
            }
        }, R.drawable.common_red_corner_selector);
        builder.setNegativeButtonRes(R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 回复评论
     */
    protected void onReplyComment(String commentId, String commentTo, String content) {

    }

    /**
     * 删除评论
     */
    protected void onDeleteComment(String id) {

    }
}
