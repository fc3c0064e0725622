/*
 * Binds the holder's title, description and icon fields to the required views with matching ids,
 * casting each to its field type, and nulls all three on unbind. A layout missing any of these ids
 * fails at bind time rather than later, when the field is used.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CreditTopTipProvider$ProjectTopTipS3VH$$ViewBinder<T extends CreditTopTipProvider.ProjectTopTipS3VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_custom_phone, "field 'ivCustomPhone'");
    target.ivCustomPhone = finder.castView(view, R.id.iv_custom_phone, "field 'ivCustomPhone'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same three fields that bind set; the click handler reads ivCustomPhone, so clicks
    // must not reach it after unbind.
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivCustomPhone = null;
  }
}
