/*
 * Implements ButterKnife's ViewBinder for Container2009. bind looks up each annotated view by id,
 * casts it to the field's type and stores it on the target. unbind clears those fields.
 * ButterKnife.bind(this) in Container2009 resolves to this class, so bind runs during
 * inflateViewInner.
 */
package com.business.modulation.sdk.view.containers;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.business.modulation.sdk.view.support.layout.VerticalListLayout;
import com.melsarix.social.R;

public class Container2009$$ViewBinder<T extends Container2009> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with this field description when the id is missing from the
        // layout. So every field below is non-null once bind returns.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.ll_item_news_root, "field 'llItemNewsRoot'");
        target.llItemNewsRoot = (VerticalListLayout) finder.castView(view, R.id.ll_item_news_root, "field 'llItemNewsRoot'");
        view = (View) finder.findRequiredView(source, R.id.ll_item_video_root, "field 'llItemVideoRoot'");
        target.llItemVideoRoot = (VerticalListLayout) finder.castView(view, R.id.ll_item_video_root, "field 'llItemVideoRoot'");
        view = (View) finder.findRequiredView(source, R.id.btn_viewmore, "field 'btnViewmore' and method 'onContentClick'");
        target.btnViewmore = (Button) finder.castView(view, R.id.btn_viewmore, "field 'btnViewmore'");
        // The button's click goes through DebouncingOnClickListener, which drops rapid repeated
        // clicks before calling onContentClick on the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContentClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tag_title1, "field 'tvTagTitle1'");
        target.tvTagTitle1 = (RadioButton) finder.castView(view, R.id.tv_tag_title1, "field 'tvTagTitle1'");
        view = (View) finder.findRequiredView(source, R.id.tv_tag_title2, "field 'tvTagTitle2'");
        target.tvTagTitle2 = (RadioButton) finder.castView(view, R.id.tv_tag_title2, "field 'tvTagTitle2'");
        view = (View) finder.findRequiredView(source, R.id.rg_tag_root, "field 'rgTagRoot'");
        target.rgTagRoot = (RadioGroup) finder.castView(view, R.id.rg_tag_root, "field 'rgTagRoot'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the container release its views. Any later use of them before
        // another bind would hit null.
        target.tvTitle = null;
        target.llItemNewsRoot = null;
        target.llItemVideoRoot = null;
        target.btnViewmore = null;
        target.tvTagTitle1 = null;
        target.tvTagTitle2 = null;
        target.rgTagRoot = null;
    }
}
