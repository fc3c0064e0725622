/*
 * Binds the fourteen view fields of a ProjectSupplementProvider.ProjectSupplementVH to views found
 * under a root view, and releases them again. The constructor resolves every field by resource id
 * as soon as it runs, so the holder's fields can be used right after it. unbind nulls the same
 * fields and then forgets the holder, so each binding can be unbound at most once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSupplementProvider$ProjectSupplementVH_ViewBinding<T extends ProjectSupplementProvider.ProjectSupplementVH> implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind resets it to null, which is how a
   * second unbind is detected.
   */
  protected T target;

  public ProjectSupplementProvider$ProjectSupplementVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the requested class. It throws
    // if the view is absent or of another type, so a layout missing any of these ids fails here
    // rather than at first use. The quoted field names appear only in that error message.
    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
    target.tvProjectEditIncomeContent = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_income_content, "field 'tvProjectEditIncomeContent'", TextView.class);
    target.tvProjectEditHouseContent = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_house_content, "field 'tvProjectEditHouseContent'", TextView.class);
    target.tvProjectEditCarContent = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_car_content, "field 'tvProjectEditCarContent'", TextView.class);
    target.tvProjectEditInsContent = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_ins_content, "field 'tvProjectEditInsContent'", TextView.class);
    target.tvProjectEditHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", SwitchCompat.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    target.llHouse = Utils.findRequiredViewAsType(source, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.llIns = Utils.findRequiredViewAsType(source, R.id.ll_ins, "field 'llIns'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the null check and the clearing below work on one
    // reference.
    T target = this.target;
    // A second call to unbind ends here, because the last step of the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.tvProjectEditIncomeContent = null;
    target.tvProjectEditHouseContent = null;
    target.tvProjectEditCarContent = null;
    target.tvProjectEditInsContent = null;
    target.tvProjectEditHelp = null;
    target.toggle = null;
    target.llIncome = null;
    target.llHouse = null;
    target.llCar = null;
    target.llIns = null;
    target.tvTip = null;

    // Once this is cleared, this object no longer keeps the holder reachable, and the check above
    // can spot a repeat call.
    this.target = null;
  }
}
