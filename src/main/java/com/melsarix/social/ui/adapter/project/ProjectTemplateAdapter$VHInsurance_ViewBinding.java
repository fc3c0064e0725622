/*
 * Looks up the view with id iv_insurance in the item view and stores it in a
 * ProjectTemplateAdapter.VHInsurance's ivInsurance field, failing if it is missing or not an
 * ImageView. unbind clears the field and then the target, so a second call throws.
 */
package com.melsarix.social.ui.adapter.project;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectTemplateAdapter$VHInsurance_ViewBinding<T extends ProjectTemplateAdapter.VHInsurance> implements Unbinder {
    protected T target;

    public ProjectTemplateAdapter$VHInsurance_ViewBinding(T target, View source) {
        this.target = target;

        target.ivInsurance = Utils.findRequiredViewAsType(source, R.id.iv_insurance, "field 'ivInsurance'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivInsurance = null;
        this.target = null;
    }
}
