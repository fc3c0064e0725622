/*
 * Connects Container1200 to its layout: bind finds the avatar, id, nickname and signature views by
 * id and casts each to its field type, and unbind sets those fields back to null. Each lookup
 * fails with its quoted field description if the layout lacks that id, and no click listeners are
 * attached.
 */
package com.business.modulation.sdk.view.containers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class Container1200$$ViewBinder<T extends Container1200> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.avatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
        target.tvId = finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
        target.tvNickName = finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickName'"), R.id.tv_nickname, "field 'tvNickName'");
        target.tvSignature = finder.castView((View) finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'"), R.id.tv_signature, "field 'tvSignature'");
    }

    @Override public void unbind(T target) {
        target.avatar = null;
        target.tvId = null;
        target.tvNickName = null;
        target.tvSignature = null;
    }
}
