/*
 * Binds an empty-state holder's icon and text views from the source view into its fields, and
 * nulls them in unbind. Only one unbind is allowed: a second call finds target null and throws.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailSaleTrendAdapter$VHEmpty_ViewBinding<T extends ProjectDetailSaleTrendAdapter.VHEmpty> implements Unbinder {
    protected T target;

    public ProjectDetailSaleTrendAdapter$VHEmpty_ViewBinding(T target, View source) {
        this.target = target;

        target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'", ImageView.class);
        // The text field is looked up by the id iv_empty_text and must be a TextView, or
        // findRequiredViewAsType throws.
        target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.iv_empty_text, "field 'tvEmptyText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivEmptyIcon = null;
        target.tvEmptyText = null;

        this.target = null;
    }
}
