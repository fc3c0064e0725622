/*
 * Fills the activity's bound view fields from a layout source, and clears them again. bind looks
 * up each id with findRequiredView and casts the view with castView. It passes a field description
 * each time, so a failed lookup or cast can name the field. unbind sets the same ten fields back
 * to null, so the activity no longer holds the views.
 */
package com.melsarix.social.guide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * The bound on T lets this code assign the package-visible fields of IntentionGuideActivity, or of
 * any subclass, directly.
 */
public class IntentionGuideActivity$$ViewBinder<T extends IntentionGuideActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups do not follow the field order in the activity. Each find-and-cast pair is
        // independent, so reordering them only changes which absent view is reported first.
        view = finder.findRequiredView(source, R.id.tv_title_step1, "field 'tvTitleStep1'");
        target.tvTitleStep1 = (TextView) finder.castView(view, R.id.tv_title_step1, "field 'tvTitleStep1'");
        view = finder.findRequiredView(source, R.id.ll_step1, "field 'llStep1'");
        target.llStep1 = (LinearLayout) finder.castView(view, R.id.ll_step1, "field 'llStep1'");
        view = finder.findRequiredView(source, R.id.tv_title_step2, "field 'tvTitleStep2'");
        target.tvTitleStep2 = (TextView) finder.castView(view, R.id.tv_title_step2, "field 'tvTitleStep2'");
        view = finder.findRequiredView(source, R.id.ll_step2, "field 'llStep2'");
        target.llStep2 = (LinearLayout) finder.castView(view, R.id.ll_step2, "field 'llStep2'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
        target.tvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
        view = finder.findRequiredView(source, R.id.btn_gowx, "field 'btnGowx'");
        target.btnGowx = (Button) finder.castView(view, R.id.btn_gowx, "field 'btnGowx'");
        view = finder.findRequiredView(source, R.id.btn_gomain, "field 'btnGomain'");
        target.btnGomain = (Button) finder.castView(view, R.id.btn_gomain, "field 'btnGomain'");
        view = finder.findRequiredView(source, R.id.img_step1, "field 'imgStep1'");
        target.imgStep1 = (ImageView) finder.castView(view, R.id.img_step1, "field 'imgStep1'");
        view = finder.findRequiredView(source, R.id.img_step2, "field 'imgStep2'");
        target.imgStep2 = (ImageView) finder.castView(view, R.id.img_step2, "field 'imgStep2'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, so the activity's view fields are null until
        // bind runs again.
        target.tvTitleStep1 = null;
        target.llStep1 = null;
        target.tvTitleStep2 = null;
        target.llStep2 = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.btnGowx = null;
        target.btnGomain = null;
        target.imgStep1 = null;
        target.imgStep2 = null;
    }
}
