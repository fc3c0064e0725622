/*
 * Connects a LoveBroadcastedProvider.VH to its layout. bind finds eight views by id, casts each to
 * the type of its field, from ImageView to LinearLayout, and stores it. unbind sets all eight
 * fields back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveBroadcastedProvider$VH$$ViewBinder<T extends LoveBroadcastedProvider.VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the layout must contain all eight ids; a missing one makes
        // findRequiredView fail with a message naming the field.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
        target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_look_detail, "field 'tvLookDetail'");
        target.tvLookDetail = finder.castView(view, R.id.tv_look_detail, "field 'tvLookDetail'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
        view = finder.findRequiredView(source, R.id.tv_praise_number, "field 'tvPraiseNumber'");
        target.tvPraiseNumber = finder.castView(view, R.id.tv_praise_number, "field 'tvPraiseNumber'");
        // castView takes the same id and description, so a view of the wrong type is reported
        // against this field.
        view = finder.findRequiredView(source, R.id.ll_broadcast, "field 'llBroadcast'");
        target.llBroadcast = finder.castView(view, R.id.ll_broadcast, "field 'llBroadcast'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the views once the binding ends.
        target.ivIcon = null;
        target.tvRegion = null;
        target.tvTime = null;
        target.tvLookDetail = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.tvPraiseNumber = null;
        target.llBroadcast = null;
    }
}
