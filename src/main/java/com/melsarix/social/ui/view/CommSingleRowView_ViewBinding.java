/*
 * Sets the four bound fields of a CommSingleRowView by looking up their ids under the source view,
 * and clears them on unbind. The target reference is kept only so that unbind can set those same
 * fields to null.
 */
package com.melsarix.social.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

/**
 * Description : 带箭头的列表：标题文字   显示内容  >
 */

public class CommSingleRowView_ViewBinding<T extends CommSingleRowView> implements Unbinder {
    protected T target;

    public CommSingleRowView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup uses the required form, so every one of the four ids must be present in the
        // inflated account_item_view layout.
        target.mAccountLogoIV = Utils.findRequiredViewAsType(source, R.id.mAccountLogoIV, "field 'mAccountLogoIV'", ImageView.class);
        target.mAccountNameTV = Utils.findRequiredViewAsType(source, R.id.mAccountNameTV, "field 'mAccountNameTV'", TextView.class);
        target.mArrowIV = Utils.findRequiredViewAsType(source, R.id.mArrowIV, "field 'mArrowIV'", ImageView.class);
        target.mAccountNumTV = Utils.findRequiredViewAsType(source, R.id.mAccountNumTV, "field 'mAccountNumTV'", TextView.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target before the fields means a second unbind throws IllegalStateException
        // rather than silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mAccountLogoIV = null;
        target.mAccountNameTV = null;
        target.mArrowIV = null;
        target.mAccountNumTV = null;

    }
}
