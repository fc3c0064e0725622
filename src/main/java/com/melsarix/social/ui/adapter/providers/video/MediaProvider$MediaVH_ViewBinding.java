/*
 * Binds the four view fields of a MediaVH for Butterknife. The constructor finds the cover image,
 * state label, duration text and name by resource ID, throwing if any is missing. unbind clears
 * them and throws if called twice.
 */
package com.melsarix.social.ui.adapter.providers.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class MediaProvider$MediaVH_ViewBinding<T extends MediaProvider.MediaVH> implements Unbinder {
    protected T target;

    public MediaProvider$MediaVH_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the fields be cleared before this binding drops its
        // holder.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_photo = null;
        target.tv_state = null;
        target.tv_time = null;
        target.name = null;

        this.target = null;
    }
}
