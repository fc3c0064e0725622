/*
 * Sets CatContentView's two bound fields by looking up their ids under the source view, and sets
 * them to null again on unbind.
 */
package com.melsarix.social.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CatContentView_ViewBinding<T extends CatContentView> implements Unbinder {
    protected T target;

    public CatContentView_ViewBinding(T target, View source) {
        this.target = target;
        // The quoted field name is passed so that a failed lookup can report which field it was
        // for.
        target.tvCatText = Utils.findRequiredViewAsType(source, R.id.tv_cat_text, "field 'tvCatText'", TextView.class);
        target.tvCatType = Utils.findRequiredViewAsType(source, R.id.tv_cat_type, "field 'tvCatType'", ImageView.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvCatText = null;
        target.tvCatType = null;

    }
}
