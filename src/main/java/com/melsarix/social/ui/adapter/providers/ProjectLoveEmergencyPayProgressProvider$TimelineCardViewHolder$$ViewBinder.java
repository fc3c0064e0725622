/*
 * Assigns and clears the eight views of TimelineCardViewHolder. bind finds each id in source with
 * findRequiredView, which fails and names the field when the id is missing, and castView casts the
 * typed fields. lineUp and lineDown are plain Views and need no cast. unbind sets every field
 * bound here back to null, so a field added to the holder needs a line in both methods.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectLoveEmergencyPayProgressProvider$TimelineCardViewHolder$$ViewBinder<T extends ProjectLoveEmergencyPayProgressProvider.TimelineCardViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.lineUp = (View) finder.findRequiredView(source, R.id.line_up, "field 'lineUp'");
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.lineDown = (View) finder.findRequiredView(source, R.id.line_down, "field 'lineDown'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvTel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'"), R.id.tv_tel, "field 'tvTel'");
        // llTel must be a LinearLayout in common_timeline_item, or castView rejects it.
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
