/*
 * Attaches the header's avatar image and text views from a source by id, and clears both fields on
 * unbind.
 */
package com.melsarix.social.ui.activity.project.group.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HeaderView$$ViewBinder<T extends HeaderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout without the avatar or text id fails with the quoted
        // field name.
        target.imgAvatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'imgAvatar'"), R.id.avatar, "field 'imgAvatar'");
        target.txtText = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'txtText'"), R.id.text, "field 'txtText'");
    }

    @Override
    public void unbind(T target) {
        target.imgAvatar = null;
        target.txtText = null;
    }
}
