/*
 * Binds the four view fields of a MediaDescriptionVH for Butterknife. The constructor finds the
 * collection title row, its text, the description text and the toggle button by resource ID, and
 * unbind sets them back to null.
 */
package com.melsarix.social.ui.adapter.providers.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class MediaDescriptionProvider$MediaDescriptionVH_ViewBinding<T extends MediaDescriptionProvider.MediaDescriptionVH> implements Unbinder {
    protected T target;

    /**
     * The lookups are required, so a layout missing any of these IDs makes construction throw.
     */
    public MediaDescriptionProvider$MediaDescriptionVH_ViewBinding(T target, View source) {
        this.target = target;

        target.ll_project_title = Utils.findRequiredViewAsType(source, R.id.ll_project_title, "field 'll_project_title'", LinearLayout.class);
        target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.tv_detail_btn = Utils.findRequiredViewAsType(source, R.id.tv_detail_btn, "field 'tv_detail_btn'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds no target and throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_project_title = null;
        target.tv_project_title = null;
        target.tv_description = null;
        target.tv_detail_btn = null;

        this.target = null;
    }
}
