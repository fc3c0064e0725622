/*
 * Connects the timeline holder's eight fields to the inflated row. bind looks up each id as a
 * required view. The two connector lines are stored as plain View with no cast. The icon, the
 * texts and the phone container are cast to ImageView, TextView and LinearLayout, each failing
 * with the quoted field name when the view is missing or has another type. unbind sets all eight
 * fields to null, so the holder keeps no reference to the views afterwards.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonTimelineCardProvider$CommonTimelineCardViewHolder$$ViewBinder<T extends CommonTimelineCardProvider.CommonTimelineCardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The provider only sets background colours on the connector lines, which View already
        // supports, so no cast is made.
        target.lineUp = (View) finder.findRequiredView(source, R.id.line_up, "field 'lineUp'");
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.lineDown = (View) finder.findRequiredView(source, R.id.line_down, "field 'lineDown'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvTel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'"), R.id.tv_tel, "field 'tvTel'");
        target.llTel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tel, "field 'llTel'"), R.id.ll_tel, "field 'llTel'");
    }

    @Override
    public void unbind(T target) {
        target.lineUp = null;
        target.ivIcon = null;
        target.lineDown = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvDate = null;
        target.tvTel = null;
        target.llTel = null;
    }
}
