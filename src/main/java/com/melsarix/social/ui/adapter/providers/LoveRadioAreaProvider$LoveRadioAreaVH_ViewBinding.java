/*
 * Looks up the three views of an area-row holder by resource id when constructed and stores them
 * in its fields. unbind nulls those fields and then drops the target. Each lookup throws if the
 * inflated layout lacks the id or holds a view of another type.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class LoveRadioAreaProvider$LoveRadioAreaVH_ViewBinding<T extends LoveRadioAreaProvider.LoveRadioAreaVH> implements Unbinder {
    protected T target;

    public LoveRadioAreaProvider$LoveRadioAreaVH_ViewBinding(T target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end of the first unbind, a second call fails here
        // instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvText = null;
        target.ivSelect = null;
        target.vLine = null;

        this.target = null;
    }
}
