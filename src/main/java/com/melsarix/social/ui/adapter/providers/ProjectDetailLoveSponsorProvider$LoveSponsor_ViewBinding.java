/*
 * Connects the four TextView fields of a LoveSponsor holder to views in its item layout and later
 * releases them, following Butterknife's Unbinder contract. The constructor looks each view up by
 * id once, and unbind nulls the fields and then the target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailLoveSponsorProvider$LoveSponsor_ViewBinding<T extends ProjectDetailLoveSponsorProvider.LoveSponsor> implements Unbinder {
  protected T target;

  public ProjectDetailLoveSponsorProvider$LoveSponsor_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws if the id is missing or the view is not a TextView, so construction either
    // sets all four fields or fails.
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'ivLook'", TextView.class);
    target.ivPersonalHelp = Utils.findRequiredViewAsType(source, R.id.iv_personal_help, "field 'ivPersonalHelp'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvCreditStatement = Utils.findRequiredViewAsType(source, R.id.tv_credit_statement, "field 'tvCreditStatement'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nulling target at the end makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLook = null;
    target.ivPersonalHelp = null;
    target.tvReport = null;
    target.tvCreditStatement = null;

    this.target = null;
  }
}
