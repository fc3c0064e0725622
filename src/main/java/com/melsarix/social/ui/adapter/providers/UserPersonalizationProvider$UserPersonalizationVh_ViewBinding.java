/*
 * Wires the views of the personal-center project card item into the fields of a
 * UserPersonalizationVh and later releases them. The constructor looks up each view by id in the
 * inflated item and stores it on the target holder, so it must run before any code reads those
 * fields. unbind clears every field and the stored target, and a second call throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

/**
 * Binding for one holder instance; the generic bound lets the same code assign any subclass of
 * UserPersonalizationVh.
 */
public class UserPersonalizationProvider$UserPersonalizationVh_ViewBinding<T extends UserPersonalizationProvider.UserPersonalizationVh> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  protected T target;

  public UserPersonalizationProvider$UserPersonalizationVh_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that quotes the given field description if the id
    // is missing from source or the view is not of the requested class, so a layout change that
    // drops one of these ids surfaces here rather than as a later null.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // vBottom is declared as a plain View, so findRequiredView is used and no class check or cast
    // is needed; vLine below is handled the same way.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.imgTriangle = Utils.findRequiredViewAsType(source, R.id.img_triangle, "field 'imgTriangle'", ImageView.class);
    target.llProjectRoot = Utils.findRequiredViewAsType(source, R.id.ll_project_root, "field 'llProjectRoot'", LinearLayout.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'imgThumbnail'", ImageView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
    target.tvAuditStatusDescribe = Utils.findRequiredViewAsType(source, R.id.tv_audit_status_describe, "field 'tvAuditStatusDescribe'", TextView.class);
    // The field is named btn but bound to the tv_create_spread_pictures id; the quoted string uses
    // the field name, so error messages name the field, not the id.
    target.btnCreateSpreadPictures = Utils.findRequiredViewAsType(source, R.id.tv_create_spread_pictures, "field 'btnCreateSpreadPictures'", TextView.class);
    target.btnCommonAction = Utils.findRequiredViewAsType(source, R.id.tv_common_action, "field 'btnCommonAction'", TextView.class);
    target.llProjectCardRoot = Utils.findRequiredViewAsType(source, R.id.ll_project_card_root, "field 'llProjectCardRoot'", LinearLayout.class);
    target.tvProjectStateAuditing = Utils.findRequiredViewAsType(source, R.id.tv_project_state_auditing, "field 'tvProjectStateAuditing'", TextView.class);
    target.tvZxPromptDetail = Utils.findRequiredViewAsType(source, R.id.tv_zx_prompt_detail, "field 'tvZxPromptDetail'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llBtnRoot = Utils.findRequiredViewAsType(source, R.id.ll_btn_root, "field 'llBtnRoot'", LinearLayout.class);
    target.llProjectAbstract = Utils.findRequiredViewAsType(source, R.id.ll_project_abstract, "field 'llProjectAbstract'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first call target is null, and this throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.ivArrow = null;
    target.llItem = null;
    target.vBottom = null;
    target.imgTriangle = null;
    target.llProjectRoot = null;
    target.imgThumbnail = null;
    target.tvProjectTitle = null;
    target.tvTotalAmount = null;
    target.tvCurrentAmount = null;
    target.tvAuditStatusDescribe = null;
    target.btnCreateSpreadPictures = null;
    target.btnCommonAction = null;
    target.llProjectCardRoot = null;
    target.tvProjectStateAuditing = null;
    target.tvZxPromptDetail = null;
    target.vLine = null;
    target.llBtnRoot = null;
    target.llProjectAbstract = null;

    // Dropping the holder reference last marks this binding as cleared for the guard above.
    this.target = null;
  }
}
