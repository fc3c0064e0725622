/*
 * Fills the four figures of a ProjectDataCard into the text views of a ProjectDataVH. The provider
 * sets no click handlers and the holder keeps no callback, so this card is for display only.
 */
package com.melsarix.social.project.manage.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.manage.card.ProjectDataCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;

public class ProjectDataProvider extends ItemViewProvider<ProjectDataCard, ProjectDataProvider.ProjectDataVH> {

    public ProjectDataProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectDataVH holder, ProjectDataCard card) {
        // Every bind overwrites all four text views, so a recycled holder never shows the previous
        // card's figures. The values go to setText as they are, with no formatting or null
        // handling.
        holder.tvExposureCount.setText(card.exposureCount);
        holder.tvForwardCount.setText(card.forwardCount);
        holder.tvHelpCount.setText(card.helpCount);
        holder.tvLeftDay.setText(card.leftDays);
    }

    @Override
    public ProjectDataVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to the parent, since RecyclerView adds the item view itself.
        return new ProjectDataVH(inflater.inflate(R.layout.item_manage_project_data , parent , false), mOnItemClickListener);
    }

    public class ProjectDataVH extends CommonVh {

        @BindView(R.id.tv_exposure_count)
        TextView tvExposureCount;
        @BindView(R.id.tv_forward_count)
        TextView tvForwardCount;
        @BindView(R.id.tv_help_count)
        TextView tvHelpCount;
        @BindView(R.id.tv_left_day)
        TextView tvLeftDay;

        public ProjectDataVH(View view, CardAdapter.OnItemClickListener adapterItemClick) {
            super(view, adapterItemClick);
        }
    }

}
