/*
 * Binds the two rating rows of an appraisal rate card, each a label plus a RatingView, and the
 * more-options icon, whose clicks call the holder's onOptionMore. Unbind sets each of the five
 * fields back to null. The adapter decides later whether the icon is visible, but binding attaches
 * the listener in every case.
 */
package com.melsarix.social.trade.appraise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;

public class CommonAppraiseAdapter$AppraiseProjectRateCardViewHolder$$ViewBinder<T extends CommonAppraiseAdapter.AppraiseProjectRateCardViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.commentGoods = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.comment_goods, "field 'commentGoods'"),
                R.id.comment_goods, "field 'commentGoods'");
        target.goodsRatingView = (RatingView) finder.castView((View) finder.findRequiredView(
                source, R.id.goodsRatingView, "field 'goodsRatingView'"),
                R.id.goodsRatingView, "field 'goodsRatingView'");
        target.commentLogistics = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.comment_logistics, "field 'commentLogistics'"),
                R.id.comment_logistics, "field 'commentLogistics'");
        target.logisticRatingView = (RatingView) finder.castView((View) finder.findRequiredView(
                source, R.id.logisticRatingView, "field 'logisticRatingView'"),
                R.id.logisticRatingView, "field 'logisticRatingView'");
        View view;
        // One lookup serves both the ivOptionMore field and the click wiring, which is why its
        // error description names the method as well.
        view = (View) finder.findRequiredView(source, R.id.iv_option_more,
                "field 'ivOptionMore' and method 'onOptionMore'");
        target.ivOptionMore = (ImageView) finder.castView(view, R.id.iv_option_more, "field 'ivOptionMore'");
        // Clicks are debounced: a second tap before the re-enable runs on the main thread is
        // ignored, so a quick double tap fires onOptionMore once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionMore();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.commentGoods = null;
        target.goodsRatingView = null;
        target.commentLogistics = null;
        target.logisticRatingView = null;
        target.ivOptionMore = null;
    }
}
