/*
 * Shows spell order evaluations in a RecyclerView, one row each with avatar, name, a good or bad
 * icon, date, text, a horizontal photo strip and a nested comment list. Each holder builds its own
 * photo and comment adapters once in its constructor, and onBindViewHolder then only hands the
 * bean's photos and comments to those adapters and shows or hides the strip, the list and the flag
 * icon. Row taps reach OnEvaluateClickListener when one is set. getItemCount and getBean read the
 * same beans list.
 */
package com.melsarix.social.ui.adapter.account.spell;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.account.spell.SpellOrderEvaluateAllBean;
import com.melsarix.social.ui.adapter.project.ProjectPhotoAdapter;
import com.melsarix.social.ui.adapter.project.detail.ProjectDetailCommentAdapter;
import com.melsarix.social.ui.view.TemplatePhotoRecyclerView;
import com.melsarix.social.util.NetworkUtil;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

/**
 * Shows every evaluation as one row; an unset beans list shows no rows. context is only read here,
 * so it must be set before the first row is bound, or the holder constructor fails.
 */
public class SpellOrderEvaluateAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * When null, row taps are dropped in onClick.
     */
    private OnEvaluateClickListener listener;
    private List<SpellOrderEvaluateAllBean> beans;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params come from its XML
        // root while the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spell_order_evaluate_all, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns VHItem.
        VHItem holder = (VHItem) viewHolder;
        SpellOrderEvaluateAllBean bean = getBean(i);
        // The avatar load starts only when isMobileConnected returns false; otherwise the image
        // view keeps what it last showed.
        if (!NetworkUtil.isMobileConnected(context)) {
            ImageLoader.with(context).load(bean.avatar).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(holder.ivAvatar);
        }
        holder.tvName.setText(bean.name);

        // Calling equals on the literal keeps a null state from throwing; any value but "1", null
        // included, picks the bad icon.
        boolean state = "1".equals(bean.state);//是否是好评
        holder.ivEvaluateState.setImageResource(state ? R.mipmap.ic_spell_order_evaluate_good : R.mipmap.ic_spell_order_evaluate_bad);
        holder.tvDate.setText(bean.date);
        holder.tvContent.setText(bean.content);

        //图片
        if (null != bean.photo && !bean.photo.isEmpty()) {
            // The strip shows only with at least one photo; the cast holds since the constructor
            // set a ProjectPhotoAdapter on it.
            holder.rvEvaluatePhoto.setVisibility(View.VISIBLE);
            ((ProjectPhotoAdapter) holder.rvEvaluatePhoto.getAdapter()).setCovers(bean.photo);
        } else {
            holder.rvEvaluatePhoto.setVisibility(View.GONE);
        }

        //评论
        if (null != bean.conversation && !bean.conversation.isEmpty()) {
            // The comment list and the flag icon are shown or hidden together, keyed on a
            // non-empty conversation.
            holder.rvCommentList.setVisibility(View.VISIBLE);
            holder.ivFlag.setVisibility(View.VISIBLE);
            ProjectDetailCommentAdapter adapter = (ProjectDetailCommentAdapter) holder.rvCommentList.getAdapter();
            adapter.setComments(bean.conversation);
            holder.rvCommentList.setAdapter(adapter);
        } else {
            holder.rvCommentList.setVisibility(View.GONE);
            holder.ivFlag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getBean is never reached without a list.
        return beans == null ? 0 : beans.size();
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener, ProjectPhotoAdapter.OnPhotoClickListener,ProjectDetailCommentAdapter.ReplyClickListener {
        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_flag)
        ImageView ivFlag;
        @Bind(R.id.iv_evaluate_state)
        ImageView ivEvaluateState;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_content)
        EmojiconTextView tvContent;
        @Bind(R.id.rv_evaluate_photo)
        TemplatePhotoRecyclerView rvEvaluatePhoto;
        @Bind(R.id.rv_comment_list)
        RecyclerView rvCommentList;

        /**
         * ButterKnife.bind must come first: the setup below reads rvEvaluatePhoto and
         * rvCommentList, which are null until bound. Both nested adapters are made once here and
         * reused for every bean this holder later shows.
         */
        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ProjectPhotoAdapter projectPhotoAdapter = new ProjectPhotoAdapter(context);
            projectPhotoAdapter.setOnItemClickListener(this);
            rvEvaluatePhoto.setHasFixedSize(true);
            rvEvaluatePhoto.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvEvaluatePhoto.setItemAnimator(new DefaultItemAnimator());
            rvEvaluatePhoto.setNestedScrollingEnabled(false);
            rvEvaluatePhoto.setAdapter(projectPhotoAdapter);

            ProjectDetailCommentAdapter commentAdapter = new ProjectDetailCommentAdapter();
            commentAdapter.setOnReplyClickListener(this);
            rvCommentList.setLayoutManager(new LinearLayoutManager(context));
            rvCommentList.setHasFixedSize(true);
            rvCommentList.setAdapter(commentAdapter);
        }

        @Override
        public void onClick(View v) {
            if (null == listener)return;
            int pos = getAdapterPosition();
            // NO_POSITION comes back while the holder has no current place in the data, such as
            // after its row was removed; the tap is then dropped.
            if (pos == RecyclerView.NO_POSITION)return;
            listener.onEvaluateClick();
        }

        @Override
        public void onItemClick() {

        }

        @Override
        public void onReplyClick(int commentsId) {

        }
    }

    /**
     * 条目点击接口
     */
    public interface OnEvaluateClickListener {
        void onEvaluateClick();
    }

    /**
     * No range check: an index outside beans throws; callers pass only bound or adapter positions.
     */
    private SpellOrderEvaluateAllBean getBean(int pos) {
        return beans.get(pos);
    }
}
