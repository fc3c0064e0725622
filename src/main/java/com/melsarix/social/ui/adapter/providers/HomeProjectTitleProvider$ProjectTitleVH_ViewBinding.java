/*
 * Wires a ProjectTitleVH to its three views. The constructor looks each one up by id in the given
 * source view and stores it on the holder, and unbind later drops those references. Each binding
 * object can be unbound once; a second call throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class HomeProjectTitleProvider$ProjectTitleVH_ViewBinding<T extends HomeProjectTitleProvider.ProjectTitleVH>
        implements Unbinder {
    protected T target;

    public HomeProjectTitleProvider$ProjectTitleVH_ViewBinding(T target, View source) {
        this.target = target;

        // A view that is missing, or is of another type, makes the lookup fail with an exception
        // whose message names this field.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon,
                "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content,
                "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvContent = null;

        this.target = null;
    }
}
