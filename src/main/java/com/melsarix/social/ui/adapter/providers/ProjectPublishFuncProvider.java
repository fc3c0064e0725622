/*
 * Renders a titled block whose body is a nested three-column grid of further cards.
 * onCreateViewHolder inflates item_project_publish_func and builds a holder, which creates its own
 * GridLayoutManager and CardAdapter once. onBindViewHolder then passes each card to the holder's
 * bind, which refills that adapter and sets the title. Holders are built through the one-argument
 * constructor, so their own click listener is null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.card.ProjectPublishFuncCard;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * 发布项目页 子项容器
 */
public class ProjectPublishFuncProvider extends ItemViewProvider<ProjectPublishFuncCard, ProjectPublishFuncProvider.ProjectPublishFuncVH> {
    public ProjectPublishFuncProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectPublishFuncVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ProjectPublishFuncVH(inflater.inflate(R.layout.item_project_publish_func, parent, false));
    }

    @Override
    public void onBindViewHolder(ProjectPublishFuncVH holder, ProjectPublishFuncCard card) {
        holder.bind(card);
    }

    /**
     * Each holder keeps one CardAdapter for its whole life, and later binds refill that same
     * adapter.
     */
    public class ProjectPublishFuncVH extends CommonVh {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recycler)
        RecyclerView recycler;

        CardAdapter adapter;

        public ProjectPublishFuncVH(View itemView) {
            this(itemView, null);
        }

        public ProjectPublishFuncVH(View itemView, final CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // recycler is used straight after super, so the views must already be bound when the
            // CommonVh constructor returns. The span count of 3 lays the inner cards out three per
            // row: seven cards fill rows of 3, 3 and 1.
            recycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            adapter = new CardAdapter(itemView.getContext());
            recycler.setAdapter(adapter);
        }

        /**
         * Replaces the inner list with the card's baseCards. The title is cleared when the card has
         * none, so a recycled holder never keeps the previous card's title.
         */
        public void bind(ProjectPublishFuncCard card) {
            adapter.clear();
            adapter.addAll(card.baseCards);
            if (!TextUtils.isEmpty(card.title)) {
                tvTitle.setText(card.title);
            } else {
                tvTitle.setText("");
            }
        }
    }
}
