/*
 * Wires an IconTwoRowProvider.IconTwoRowVh to its five views by id: two images, the title, the
 * subtitle and the amount text. Each lookup fails with an exception naming the field if the view
 * is missing or of another type. unbind nulls every field and then the target, so the holder no
 * longer keeps the views and a repeated call throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class IconTwoRowProvider$IconTwoRowVh_ViewBinding<T extends IconTwoRowProvider.IconTwoRowVh>
        implements Unbinder {
    protected T target;

    public IconTwoRowProvider$IconTwoRowVh_ViewBinding(T target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon,
                "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title,
                "field 'tvSubTitle'", TextView.class);
        target.ivRotateIcon = Utils.findRequiredViewAsType(source, R.id.iv_rotate_icon,
                "field 'ivRotateIcon'", ImageView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount,
                "field 'tvAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.ivRotateIcon = null;
        target.tvAmount = null;

        // Clearing target is what the null check above relies on to detect a second unbind.
        this.target = null;
    }
}
