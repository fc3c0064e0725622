/*
 * Connects the dividend detail screen's annotated widget fields to views in its layout, and clears
 * them again, under ButterKnife's ViewBinder contract. bind fills each field from the given
 * source, and unbind drops those references.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView2;
import com.melsarix.social.R;

public class ProjectDividendDetailActivity$$ViewBinder<T extends ProjectDividendDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up in source, then castView turns
   * the result into the field's declared type. The quoted description is the text used to name the
   * field in the failure when a view is missing or has the wrong type. All seven views are
   * required, so a layout missing any id fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_project_logo, "field 'ivProjectLogo'");
    target.ivProjectLogo = finder.castView(view, R.id.iv_project_logo, "field 'ivProjectLogo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_support_money, "field 'tvSupportMoney'");
    target.tvSupportMoney = finder.castView(view, R.id.tv_support_money, "field 'tvSupportMoney'");
    view = finder.findRequiredView(source, R.id.tv_description1, "field 'tvDescription1'");
    target.tvDescription1 = finder.castView(view, R.id.tv_description1, "field 'tvDescription1'");
    view = finder.findRequiredView(source, R.id.tv_description2, "field 'tvDescription2'");
    target.tvDescription2 = finder.castView(view, R.id.tv_description2, "field 'tvDescription2'");
    view = finder.findRequiredView(source, R.id.tv_description3, "field 'tvDescription3'");
    target.tvDescription3 = finder.castView(view, R.id.tv_description3, "field 'tvDescription3'");
  }

  /**
   * Clears every field set in bind, so the target stops holding views from the layout.
   */
  @Override public void unbind(T target) {
    target.ivProjectLogo = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvSupportMoney = null;
    target.tvDescription1 = null;
    target.tvDescription2 = null;
    target.tvDescription3 = null;
  }
}
