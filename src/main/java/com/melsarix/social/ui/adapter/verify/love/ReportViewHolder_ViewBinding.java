/*
 * Binds the report holder's four views from a source view and clears them on unbind. A binding
 * holds its target only between those two calls.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ReportViewHolder_ViewBinding<T extends ReportViewHolder> implements Unbinder {
    protected T target;

    public ReportViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or the view has the wrong class, and
        // the message names the field.
        target.txtHospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'txtHospital'", TextView.class);
        target.edtIllness = Utils.findRequiredViewAsType(source, R.id.illness, "field 'edtIllness'", EditText.class);
        target.txtHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'txtHint'", TextView.class);
        target.picturesContainer = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'picturesContainer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtHospital = null;
        target.edtIllness = null;
        target.txtHint = null;
        target.picturesContainer = null;

        // Dropping target makes this binding single-use.
        this.target = null;
    }
}
