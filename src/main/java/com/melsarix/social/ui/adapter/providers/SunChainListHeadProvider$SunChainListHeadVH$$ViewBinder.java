/*
 * Connects the header holder to its layout: for each of ten ids it finds the view in source and
 * stores it, cast to the field's type, in the matching holder field; unbind clears all ten.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SunChainListHeadProvider$SunChainListHeadVH$$ViewBinder<T extends SunChainListHeadProvider.SunChainListHeadVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with an error naming the field when the id is missing, so
        // every one of these ids must be present in the layout; the description string only feeds
        // that message.
        view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
        // castView converts the found view to the field's declared type, here TextView, so a view
        // of another class under this id fails at this step.
        target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.support_num, "field 'supportNum'");
        target.supportNum = finder.castView(view, R.id.support_num, "field 'supportNum'");
        view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
        target.amount = finder.castView(view, R.id.amount, "field 'amount'");
        view = finder.findRequiredView(source, R.id.love_point, "field 'lovePoint'");
        target.lovePoint = finder.castView(view, R.id.love_point, "field 'lovePoint'");
        // The two image fields are cast to ImageView the same way the text fields are cast to
        // TextView.
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.iv_shadow, "field 'ivShadow'");
        target.ivShadow = finder.castView(view, R.id.iv_shadow, "field 'ivShadow'");
        view = finder.findRequiredView(source, R.id.tv_type1, "field 'tvType1'");
        target.tvType1 = finder.castView(view, R.id.tv_type1, "field 'tvType1'");
        view = finder.findRequiredView(source, R.id.tv_type2, "field 'tvType2'");
        target.tvType2 = finder.castView(view, R.id.tv_type2, "field 'tvType2'");
        view = finder.findRequiredView(source, R.id.tv_type3, "field 'tvType3'");
        target.tvType3 = finder.castView(view, R.id.tv_type3, "field 'tvType3'");
    }

    /**
     * Setting every field back to null releases the holder's hold on the views; they must be bound
     * again before the holder's bind touches them.
     */
    @Override public void unbind(T target) {
        target.tvUser = null;
        target.tvDate = null;
        target.supportNum = null;
        target.amount = null;
        target.lovePoint = null;
        target.ivImage = null;
        target.ivShadow = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.tvType3 = null;
    }
}
