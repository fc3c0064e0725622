/*
 * Supplies the list view for a top-tip card in a card adapter. It inflates the tip layout, gives
 * the adapter's click listener to a ProjectTopTipS3VH, and fills that holder's text view on bind.
 * The holder's views come from ProjectTopTipS3VH_ViewBinding.
 */
package com.melsarix.social.project.create.step3.create.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.create.step3.create.card.ProjectTopTipS3Card;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

public class ProjectTopTipS3Provider extends ItemViewProvider<ProjectTopTipS3Card, ProjectTopTipS3Provider.ProjectTopTipS3VH> {
    public ProjectTopTipS3Provider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectTopTipS3VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated with attachToRoot false because the list attaches item views
        // itself.
        return new ProjectTopTipS3VH(
                inflater.inflate(R.layout.item_project_s3_top_tip, parent, false),
                mOnItemClickListener
        );
    }

    @Override
    public void onBindViewHolder(ProjectTopTipS3VH holder, ProjectTopTipS3Card item) {
        // The card item is never read, so every card of this type shows the same fixed text.
        holder.tvTip.setText("填写您的筹款信息，立即开始筹款吧");
    }

    public static class ProjectTopTipS3VH extends CommonVh {

        @BindView(R.id.iv_tip)
        ImageView ivTip;
        @BindView(R.id.tv_tip_content)
        TextView tvTip;

        public ProjectTopTipS3VH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
