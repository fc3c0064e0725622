/*
 * Connects MediaVH to its layout: bind looks up each of the four ids in the source view as a
 * required view, casts it to the field's type and stores it, and unbind sets those fields back to
 * null.
 */
package com.melsarix.social.ui.adapter.providers.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class MediaProvider$MediaVH$$ViewBinder<T extends MediaProvider.MediaVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is absent from the inflated layout, and the "field
        // '...'" string names the field in that error.
        target.iv_photo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'"), R.id.iv_photo, "field 'iv_photo'");
        target.tv_state = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'"), R.id.tv_state, "field 'tv_state'");
        target.tv_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any later use of these fields sees null.
        target.iv_photo = null;
        target.tv_state = null;
        target.tv_time = null;
        target.name = null;
    }
}
