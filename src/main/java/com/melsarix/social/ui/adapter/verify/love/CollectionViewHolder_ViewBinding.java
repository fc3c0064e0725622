/*
 * Binds the five collection views from a source view into a CollectionViewHolder and clears them
 * on unbind. It keeps target only between those two calls.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CollectionViewHolder_ViewBinding<T extends CollectionViewHolder> implements Unbinder {
    protected T target;

    public CollectionViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name appears in that message.
        target.edtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'edtName'", EditText.class);
        target.edtIdentity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'edtIdentity'", EditText.class);
        target.edtTel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'edtTel'", EditText.class);
        target.imgSample = Utils.findRequiredViewAsType(source, R.id.sample, "field 'imgSample'", ImageView.class);
        target.picturesContainer = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'picturesContainer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After unbind, target is null, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the views be released even if the holder lives on.
        target.edtName = null;
        target.edtIdentity = null;
        target.edtTel = null;
        target.imgSample = null;
        target.picturesContainer = null;

        this.target = null;
    }
}
