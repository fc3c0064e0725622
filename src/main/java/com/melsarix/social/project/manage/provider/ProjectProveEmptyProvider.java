/*
 * Renders the empty state of a project's proof list. onCreateViewHolder inflates
 * item_project_prove_empty into a ProveEmptyVH, and onBindViewHolder picks the button text and
 * image from the card's isSelf flag. Tapping the button asks the adapter's listener to scroll to
 * this holder's position, but only when that listener is a ProjectManageView; with any other
 * listener the tap does nothing.
 */
package com.melsarix.social.project.manage.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.project.manage.card.ProjectProveEmptyCard;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

/**
 * 项目凭证 空状态provider
 *
 */

public class ProjectProveEmptyProvider extends ItemViewProvider<ProjectProveEmptyCard, ProjectProveEmptyProvider.ProveEmptyVH> {
    public ProjectProveEmptyProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProveEmptyVH holder, ProjectProveEmptyCard project) {
        // The provider holds no Context, so string resources are resolved through a bound view.
        Context context = holder.tvDone.getContext();

        // Both branches set both views, so a recycled holder never shows the previous card's text
        // or image.
        if (project.isSelf) {
            holder.tvDone.setText(context.getString(R.string.project_detail_love_prove_invite_friend));
            holder.ivEmptyText.setImageResource(R.mipmap.ic_prove_empty_text);
        } else {
            holder.tvDone.setText(context.getString(R.string.project_detail_love_prove_help));
            holder.ivEmptyText.setImageResource(R.mipmap.ic_prove_empty_text_other);
        }

    }

    @Override
    public ProveEmptyVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProveEmptyVH(inflater.inflate(R.layout.item_project_prove_empty, parent, false), mOnItemClickListener);
    }

    public class ProveEmptyVH extends CommonVh {

        @BindView(R.id.tv_done)
        TextView tvDone;
        @BindView(R.id.iv_empty_text)
        ImageView ivEmptyText;
        /**
         * This stays null unless the listener given to the constructor implements
         * ProjectManageView, and onActionProveAdd returns early in that case.
         */
        ProjectManageView listener;

        public ProveEmptyVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            if (listener instanceof ProjectManageView) {
                this.listener = (ProjectManageView) listener;
            }
        }

        @OnClick(R.id.tv_done)
        void onActionProveAdd() {
            if (null == listener) {
                return;
            }

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
            // current adapter position; that value is passed on unchanged.
            listener.scrollToPosition(getAdapterPosition());
        }
    }
}
