/*
 * Connects the project header holder to its layout. bind resolves ten ids in the header view into
 * the holder's fields, and unbind nulls the same ten. The holder's constructor registers a click
 * listener on tvContact right after ButterKnife.bind, so this binding has to run first there.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.widget.lvmaomao.progress.SimpleProgressBar;

public class ProjectDetailDreamAdapter$VHHeader$$ViewBinder<T extends ProjectDetailDreamAdapter.VHHeader> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id must exist in item_project_detail_dream_header, the layout the adapter inflates
        // for this holder; findRequiredView throws with the quoted field name for a missing one.
        view = finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'");
        target.cvAvatar = finder.castView(view, R.id.cv_avatar, "field 'cvAvatar'");
        view = finder.findRequiredView(source, R.id.ll_avatar, "field 'vAvatar'");
        // vAvatar is typed as plain View, so the found view is stored as it is, without a castView
        // step.
        target.vAvatar = view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
        target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
        view = finder.findRequiredView(source, R.id.simpleProgress, "field 'simpleProgress'");
        target.simpleProgress = finder.castView(view, R.id.simpleProgress, "field 'simpleProgress'");
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
        view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        view = finder.findRequiredView(source, R.id.tv_backed_count, "field 'tvBackedCount'");
        target.tvBackedCount = finder.castView(view, R.id.tv_backed_count, "field 'tvBackedCount'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the set that bind fills, so no header view stays reachable through the
        // holder after unbinding.
        target.cvAvatar = null;
        target.vAvatar = null;
        target.tvName = null;
        target.tvState = null;
        target.tvTitle = null;
        target.tvContact = null;
        target.simpleProgress = null;
        target.tvTotalAmount = null;
        target.tvCurrentAmount = null;
        target.tvBackedCount = null;
    }
}
