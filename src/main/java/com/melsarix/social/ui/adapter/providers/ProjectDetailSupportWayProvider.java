/*
 * Renders one support-way entry of a project card list. The card's first flag chooses between a
 * heading and a divider, and the content text is followed by the formatted amount, with the amount
 * in red. Holders are inflated with the adapter listener, which this provider does not use for
 * clicks.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveSupportWayCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailSupportWayProvider extends ItemViewProvider
        <ProjectLoveSupportWayCard, ProjectDetailSupportWayProvider.ProjectSupportWayVH> {

  public ProjectDetailSupportWayProvider(CardAdapter.OnItemClickListener onItemClickListener) {
    super(onItemClickListener);
  }

  @Override
  public void onBindViewHolder(ProjectSupportWayVH holder, ProjectLoveSupportWayCard item) {

    if (item != null) {
      // The first entry shows the heading instead of the divider. INVISIBLE rather than GONE keeps
      // the space of both views, so the row layout does not shift between first and later entries.
      if (item.isFirst) {
        holder.vLine.setVisibility(View.INVISIBLE);
        holder.tvTitle.setVisibility(View.VISIBLE);

      } else {
        holder.vLine.setVisibility(View.VISIBLE);
        holder.tvTitle.setVisibility(View.INVISIBLE);
      }

      SpannableStringBuilder builder = new SpannableStringBuilder(item.content + holder.tvContent
              .getContext().getString(R.string.center_withdraw_money, item.amount));
      // The red span starts right after content and runs for the length of amount: content "Gift"
      // and amount "20" colour indices 4 and 5 of the built text.
      builder.setSpan(new ForegroundColorSpan(holder.tvContent.getContext().getResources()
              .getColor(R.color.common_text_red)), item.content.length(), item.content.length() + item.amount.length(), Spannable
              .SPAN_EXCLUSIVE_EXCLUSIVE);

      holder.tvContent.setText(builder);
    }

  }

  @Override
  public ProjectSupportWayVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    return new ProjectSupportWayVH(inflater.inflate(R.layout.item_project_detail_support_way,
            parent, false), mOnItemClickListener);
  }

  public static class ProjectSupportWayVH extends CommonVh {

    @BindView(R.id.v_line)
    View vLine;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    public ProjectSupportWayVH(View itemView) {
      super(itemView);
    }

    public ProjectSupportWayVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
      super(itemView, onItemClickListener);
    }
  }

}
