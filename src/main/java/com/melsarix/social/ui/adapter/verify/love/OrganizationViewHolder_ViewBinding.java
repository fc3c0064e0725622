/*
 * Binds the organization holder's three views from a source view and clears them on unbind. The
 * assigned and cleared fields must match OrganizationViewHolder's @BindView fields.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class OrganizationViewHolder_ViewBinding<T extends OrganizationViewHolder> implements Unbinder {
    protected T target;

    public OrganizationViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if name, tel or pictures is missing from source or has the wrong type.
        target.edtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'edtName'", EditText.class);
        target.edtTel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'edtTel'", EditText.class);
        target.picturesContainer = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'picturesContainer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once, because a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtName = null;
        target.edtTel = null;
        target.picturesContainer = null;

        this.target = null;
    }
}
