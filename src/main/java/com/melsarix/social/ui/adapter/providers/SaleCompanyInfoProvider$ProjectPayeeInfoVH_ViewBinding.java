/*
 * Connects a ProjectPayeeInfoVH to the views in its inflated item layout. The constructor fills
 * the holder's five widget fields from the source view, and unbind clears them again so the holder
 * no longer keeps those views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class SaleCompanyInfoProvider$ProjectPayeeInfoVH_ViewBinding<T extends SaleCompanyInfoProvider.ProjectPayeeInfoVH> implements Unbinder {
    protected T target;

    /**
     * Each lookup fails with an exception naming the field if the layout lacks that ID or holds a
     * view of another type.
     */
    public SaleCompanyInfoProvider$ProjectPayeeInfoVH_ViewBinding(T target, View source) {
        this.target = target;

        target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
        target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
        target.etPayeeName = Utils.findRequiredViewAsType(source, R.id.et_payee_name, "field 'etPayeeName'", EditText.class);
        target.etPayeeIdCard = Utils.findRequiredViewAsType(source, R.id.et_payee_id_card, "field 'etPayeeIdCard'", EditText.class);
        target.etPayeePhone = Utils.findRequiredViewAsType(source, R.id.et_payee_phone, "field 'etPayeePhone'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call reaches this check with target already null and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivProjectEditIcon = null;
        target.tvProjectEditLabel = null;
        target.etPayeeName = null;
        target.etPayeeIdCard = null;
        target.etPayeePhone = null;

        this.target = null;
    }
}
