/*
 * Shows project comments in a RecyclerView as one styled line each: the sender's nickname, an
 * optional reply target and the message. The adapter owns its list, which is filled by copying
 * from the constructor argument or from setComments. onBindViewHolder builds a colored
 * SpannableString from each comment. A tap on the text reports the row position to the
 * ReplyClickListener given through setOnReplyClickListener.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.comment.ProjectCommentBean;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情留言列表
 */
public class ProjectDetailCommentAdapter extends RecyclerView.Adapter {

    /**
     * Rebuilt on every bind, so it holds only the last built line and belongs to no particular
     * row.
     */
    private SpannableString spannable;
    private ReplyClickListener listener;
    private List<ProjectCommentBean> comments = new ArrayList<>();

    public void setOnReplyClickListener(ReplyClickListener listener) {
        this.listener = listener;
    }

    public interface ReplyClickListener {
        void onReplyClick(int position);
    }

    /**
     * Starts with an empty list, because the delegated constructor skips a null argument.
     */
    public ProjectDetailCommentAdapter() {
        this(null);
    }

    public ProjectDetailCommentAdapter(List<ProjectCommentBean> comments) {
        // Only the items are copied, so later changes to the caller's list do not reach the
        // adapter.
        if (comments != null && !comments.isEmpty()) {
            this.comments.addAll(comments);
        }
    }

    /**
     * The list is replaced in place, and the whole data set is notified as changed.
     */
    public void setComments(List<ProjectCommentBean> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_detail_common, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VHItem vhItem = (VHItem) holder;
        ProjectCommentBean comment = getComment(position);
        String sender = comment.sender.nickname;
        String replyContent = comment.content;

        // For a reply the text is sender + 回复 + receiver + ： + content; for example, sender "Ann"
        // and receiver "Bo" give "Ann回复Bo：hi".
        if (comment.refer) {
            String receive = comment.receive.nickname;
            spannable = new SpannableString(sender + "回复" + receive + "：" + replyContent);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4284b6")), 0, sender.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span skips the two characters of 回复. In the example it covers 5 to 7,
            // exactly "Bo", while the first span covers 0 to 3, "Ann".
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4284b6")), sender.length() + 2, receive.length() + sender.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // A plain comment is sender + ： + content, with only the sender colored.
            spannable = new SpannableString(sender + "：" + replyContent);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4284b6")), 0, sender.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        vhItem.replyContent.setText(spannable);
        // A new listener is set on each bind, so the reported position is the one this holder was
        // last bound at.
        vhItem.replyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReplyClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public ProjectCommentBean getComment(int position) {
        return comments.get(position);
    }

    class VHItem extends RecyclerView.ViewHolder {
        @Bind(R.id.replyContent)
        EmojiconTextView replyContent;

        VHItem(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
