package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectDetailHelpTitleCard;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * The owner's title above the help records: the card's text (共收到12次帮助, or 还没有收到爱心善款).
 */
public class ProjectDetailHelpTitleProvider extends ItemViewProvider<ProjectDetailHelpTitleCard, ProjectDetailHelpTitleProvider.HelpTitleVH> {

    public ProjectDetailHelpTitleProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public HelpTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new HelpTitleVH(inflater.inflate(R.layout.item_project_detail_help_title, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(HelpTitleVH holder, ProjectDetailHelpTitleCard card) {
        holder.tvTitle.setText(card.text);
    }

    public static class HelpTitleVH extends CommonVh {
        TextView tvTitle;

        public HelpTitleVH(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
