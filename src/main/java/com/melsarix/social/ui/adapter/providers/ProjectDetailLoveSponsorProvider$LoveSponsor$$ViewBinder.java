/*
 * Connects the four LoveSponsor text view fields to views found by id in the item layout, and sets
 * them back to null on unbind. The LoveSponsor constructor styles ivLook, ivPersonalHelp and
 * tvReport right after its super call, so these fields must already be assigned by then.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveSponsorProvider$LoveSponsor$$ViewBinder<T extends ProjectDetailLoveSponsorProvider.LoveSponsor> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the layout, and castView fails when the
    // view is not a TextView, naming the field in either error.
    target.ivLook = finder.castView(finder.<View>findRequiredView(source, R.id.iv_look, "field 'ivLook'"), R.id.iv_look, "field 'ivLook'");
    target.ivPersonalHelp = finder.castView(finder.<View>findRequiredView(source, R.id.iv_personal_help, "field 'ivPersonalHelp'"), R.id.iv_personal_help, "field 'ivPersonalHelp'");
    target.tvReport = finder.castView(finder.<View>findRequiredView(source, R.id.tv_report, "field 'tvReport'"), R.id.tv_report, "field 'tvReport'");
    target.tvCreditStatement = finder.castView(finder.<View>findRequiredView(source, R.id.tv_credit_statement, "field 'tvCreditStatement'"), R.id.tv_credit_statement, "field 'tvCreditStatement'");
  }

  @Override public void unbind(T target) {
    // After unbind the holder's view fields are null, so holder code that touches them would
    // throw.
    target.ivLook = null;
    target.ivPersonalHelp = null;
    target.tvReport = null;
    target.tvCreditStatement = null;
  }
}
