/*
 * Looks up the content holder's editable text field and its character counter by resource id,
 * storing them in the holder's fields. unbind nulls both and then the target, so a second unbind
 * throws. The holder's constructor adds a text watcher to etContent right after its super call, so
 * etContent must already be bound at that point.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class LoveRadioContentProvider$LoveRadioContentVH_ViewBinding<T extends LoveRadioContentProvider.LoveRadioContentVH> implements Unbinder {
    protected T target;

    public LoveRadioContentProvider$LoveRadioContentVH_ViewBinding(T target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvFontNum = Utils.findRequiredViewAsType(source, R.id.tv_font_num, "field 'tvFontNum'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etContent = null;
        target.tvFontNum = null;

        this.target = null;
    }
}
