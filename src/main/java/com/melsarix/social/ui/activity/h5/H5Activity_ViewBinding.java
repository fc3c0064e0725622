/*
 * Wires H5Activity's six view fields to their views by resource id: the constructor looks up each
 * view in the source view and assigns it to the target, and unbind sets them all back to null.
 * findRequiredView and findRequiredViewAsType fail when a view is missing or has the wrong type,
 * so the layout must contain all six ids. Once unbind has run, calling it again throws
 * IllegalStateException.
 */
package com.melsarix.social.ui.activity.h5;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
    protected T target;

    public H5Activity_ViewBinding(T target, View source) {
        this.target = target;
        target.greenToolbar = Utils.findRequiredViewAsType(source, R.id.greenToolbar, "field 'greenToolbar'", Toolbar.class);
        target.whiteToolbar = Utils.findRequiredViewAsType(source, R.id.whiteToolbar, "field 'whiteToolbar'", Toolbar.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
        target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        target.vShare = Utils.findRequiredViewAsType(source, R.id.v_share, "field 'vShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target marks the bindings as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.greenToolbar = null;
        target.whiteToolbar = null;
        target.contentContainer = null;
        target.toolbarShadow = null;
        target.loadingProgress = null;
        target.vShare = null;

        this.target = null;
    }
}
