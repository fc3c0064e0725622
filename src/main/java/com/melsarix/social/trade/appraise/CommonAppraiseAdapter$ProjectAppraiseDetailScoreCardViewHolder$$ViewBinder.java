/*
 * Binds the score card's goods and logistics RatingViews, their score texts and the project score
 * label into the holder, and clears them on unbind. No click listeners are attached, so the card
 * only displays values.
 */
package com.melsarix.social.trade.appraise;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;

public class CommonAppraiseAdapter$ProjectAppraiseDetailScoreCardViewHolder$$ViewBinder<T extends CommonAppraiseAdapter.ProjectAppraiseDetailScoreCardViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The goods rating id is goodsRatingView, the same id the rate card binder uses. Logistics
        // here uses logisticsRatingView, whereas the rate card uses logisticRatingView, so each
        // layout must match its own binder.
        target.goodsRatingView = (RatingView) finder.castView((View) finder.findRequiredView(
                source, R.id.goodsRatingView, "field 'goodsRatingView'"),
                R.id.goodsRatingView, "field 'goodsRatingView'");
        target.tvGoods = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_goods, "field 'tvGoods'"),
                R.id.tv_goods, "field 'tvGoods'");
        target.tvCommentProjectScore = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_comment_project_score, "field 'tvCommentProjectScore'"),
                R.id.tv_comment_project_score, "field 'tvCommentProjectScore'");
        target.logisticsRatingView = (RatingView) finder.castView((View) finder.findRequiredView(
                source, R.id.logisticsRatingView, "field 'logisticsRatingView'"),
                R.id.logisticsRatingView, "field 'logisticsRatingView'");
        target.tvLogistics = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_logistics, "field 'tvLogistics'"),
                R.id.tv_logistics, "field 'tvLogistics'");
    }

    @Override
    public void unbind(T target) {
        target.goodsRatingView = null;
        target.tvGoods = null;
        target.tvCommentProjectScore = null;
        target.logisticsRatingView = null;
        target.tvLogistics = null;
    }
}
