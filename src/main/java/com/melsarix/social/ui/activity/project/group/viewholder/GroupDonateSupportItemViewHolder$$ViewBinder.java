/*
 * Attaches and detaches the support item holder's view fields. bind finds each required view by id
 * in the given source, casts it to the field's type and stores it on the target. unbind clears the
 * same five fields.
 */
package com.melsarix.social.ui.activity.project.group.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class GroupDonateSupportItemViewHolder$$ViewBinder<T extends GroupDonateSupportItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name is used in the error raised when the layout has no view with that
        // id.
        target.imgAvatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'imgAvatar'"), R.id.avatar, "field 'imgAvatar'");
        target.txtInfo = finder.castView((View) finder.findRequiredView(source, R.id.info, "field 'txtInfo'"), R.id.info, "field 'txtInfo'");
        target.txtComment = finder.castView((View) finder.findRequiredView(source, R.id.comment, "field 'txtComment'"), R.id.comment, "field 'txtComment'");
        target.txtTime = finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'txtTime'"), R.id.time, "field 'txtTime'");
        // divider is declared as a plain View, so it needs no cast to a narrower type.
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind(T target) {
        target.imgAvatar = null;
        target.txtInfo = null;
        target.txtComment = null;
        target.txtTime = null;
        target.divider = null;
    }
}
