/*
 * Shows a project's rating summary in a list item: the review count, score text, star rating,
 * rating tags in a flow layout and an optional divider. onCreateViewHolder inflates the layout,
 * and the holder constructor installs a TagAdapter on the flow layout. onBindViewHolder then only
 * updates that adapter with the card's tags. A null card hides the whole rateParent block.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectRateCard;
import com.melsarix.social.bean.project.ProjectRateTagBean;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.progress.NumberParser;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProjectDetailRateProvider extends ItemViewProvider<ProjectRateCard, ProjectDetailRateProvider.ProjectRateVH> {
    public ProjectDetailRateProvider(CardAdapter.OnItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public ProjectRateVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_project_detail_sale_rate_item, parent, false);
        return new ProjectRateVH(v, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectRateVH holder, ProjectRateCard card) {
        if (card != null) {
            // Visibility is set explicitly because a recycled holder may have had rateParent
            // hidden by an earlier null card.
            holder.rateParent.setVisibility(View.VISIBLE);
            // ivPointer is hidden for every card.
            holder.ivPointer.setVisibility(View.GONE);
            // A count that is null, empty or "0" selects the no-reviews string. Otherwise the
            // count, for example "12", is formatted into the text.
            if (!TextUtils.isEmpty(card.rateCount) && !card.rateCount.equals("0")) {
                holder.tvCommentNum.setText(holder.tvCommentNum.getContext().getString(R.string.comment_project_num, card.rateCount));
            } else {
                holder.tvCommentNum.setText(holder.tvCommentNum.getContext().getString(R.string.comment_project_num_null));
            }
            // The same NumberParser ratio of stars to rateCount feeds both the score text and the
            // star bar, so the two always show one value.
            holder.tvCommentScore.setText(holder.tvCommentScore.getContext().getString(R.string.comment_project_score, String.valueOf(NumberParser.ratio(card.stars, card.rateCount))));
            holder.ratingView.setRating(NumberParser.ratio(card.stars, card.rateCount));
            // Tags go into the adapter installed by the holder constructor; an empty tag list
            // hides the flow layout.
            if (!card.rateTags.isEmpty()) {
                holder.flowLayout.setVisibility(View.VISIBLE);
                holder.flowLayout.getAdapter().update(card.rateTags);
            } else {
                holder.flowLayout.setVisibility(View.GONE);
            }
            // The divider is shown only when the card reports praiseBeanEmpty.
            if (card.praiseBeanEmpty) {
                holder.common_big_divider.setVisibility(View.VISIBLE);
            } else {
                holder.common_big_divider.setVisibility(View.GONE);
            }
        } else {
            holder.rateParent.setVisibility(View.GONE);
        }
    }

    public static class ProjectRateVH extends CommonVh {

        @BindView(R.id.goodsRatingView)
        RatingView ratingView;
        @BindView(R.id.tv_comment_project_score)
        TextView tvCommentScore;
        @BindView(R.id.tv_comment_project_num)
        TextView tvCommentNum;
        @BindView(R.id.iv_pointer)
        ImageView ivPointer;
        @BindView(R.id.flowLayout)
        TagFlowLayout flowLayout;
        @BindView(R.id.rateParent)
        LinearLayout rateParent;
        @BindView(R.id.common_big_divider)
        View common_big_divider;

        public ProjectRateVH(View itemView) {
            // Delegates with a null listener so that the flow layout adapter is still set up.
            this(itemView, null);
        }

        public ProjectRateVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            // The inflater is taken once from the item's context and captured by the tag adapter.
            final LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            flowLayout.setAdapter(new TagAdapter<ProjectRateTagBean>() {
                @Override
                public View getView(FlowLayout parent, int position, ProjectRateTagBean bean) {
                    // Each tag gets its own TextView, inflated against flowLayout for layout
                    // params but not attached to it. Its text combines the tag's name and count
                    // through a string resource.
                    TextView view = (TextView) inflater.inflate(R.layout.item_project_comment_flow_layout, flowLayout, false);
                    view.setText(view.getContext().getString(R.string.comment_project_flow, bean.name, bean.count));
                    return view;
                }
            });
        }
    }
}
