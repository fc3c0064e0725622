/*
 * Connects the row's child views to the holder's fields, and later clears those fields. The
 * constructor finds each id in the source view and assigns the view to the matching field on
 * target. It keeps target so that unbind can null the same eleven fields. Call unbind at most once
 * for each binding.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class UserNewPersonalizationProvider$UserPersonalizationVh_ViewBinding<T extends UserNewPersonalizationProvider.UserPersonalizationVh>
        implements Unbinder {
    /**
     * Set once by the constructor and set back to null by unbind, which uses it as its
     * already-cleared marker.
     */
    protected T target;

    /**
     * Every lookup is required. A missing id, or a view of a different class, fails here when the
     * holder is created instead of leaving a null field to fail later.
     */
    public UserNewPersonalizationProvider$UserPersonalizationVh_ViewBinding(T target, View source) {
        this.target = target;

        target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
        target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'imgThumbnail'", ImageView.class);
        target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
        // The field's name says button, but it is bound as a TextView, so the layout's view only
        // needs to be a TextView.
        target.btnCreateSpreadPictures = Utils.findRequiredViewAsType(source, R.id.tv_create_spread_pictures, "field 'btnCreateSpreadPictures'", TextView.class);
        target.btnCommonAction = Utils.findRequiredViewAsType(source, R.id.tv_common_action, "field 'btnCommonAction'", TextView.class);
        target.llProjectCardRoot = Utils.findRequiredViewAsType(source, R.id.ll_project_card_root, "field 'llProjectCardRoot'", LinearLayout.class);
        target.tvZxPromptDetail = Utils.findRequiredViewAsType(source, R.id.tv_zx_prompt_detail, "field 'tvZxPromptDetail'", TextView.class);
        target.llBtnRoot = Utils.findRequiredViewAsType(source, R.id.ll_btn_root, "field 'llBtnRoot'", LinearLayout.class);
        target.llProjectAbstract = Utils.findRequiredViewAsType(source, R.id.ll_project_abstract, "field 'llProjectAbstract'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCardTitle = null;
        target.imgThumbnail = null;
        target.tvProjectTitle = null;
        target.tvTotalAmount = null;
        target.tvCurrentAmount = null;
        target.btnCreateSpreadPictures = null;
        target.btnCommonAction = null;
        target.llProjectCardRoot = null;
        target.tvZxPromptDetail = null;
        target.llBtnRoot = null;
        target.llProjectAbstract = null;

        // Dropping the reference releases the holder and makes any later unbind fail the check
        // above.
        this.target = null;
    }
}
