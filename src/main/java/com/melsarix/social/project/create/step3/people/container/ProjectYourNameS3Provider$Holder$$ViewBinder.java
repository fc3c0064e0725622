/*
 * Connects the view fields of ProjectYourNameS3Provider.Holder to the views in an inflated row and
 * detaches them again. bind looks each view up by id with findRequiredView, so a missing view
 * fails with an error that names the field. castView then converts it to the field's type. The
 * title id comes from the support library's R, and the other three ids come from the app's R.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.support.v4.R;
import android.view.View;

import butterknife.ButterKnife;

public class ProjectYourNameS3Provider$Holder$$ViewBinder<T extends ProjectYourNameS3Provider.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run before the holder's fields are read, because the holder's text-watcher setter uses
   * etContent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.castView(view, com.melsarix.social.R.id.ll_edit, "field 'llEdit'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.melsarix.social.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, com.melsarix.social.R.id.et_content, "field 'etContent'");
  }

  /**
   * Sets every bound field back to null, so a holder used after unbind throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.llEdit = null;
    target.tvTitle = null;
    target.etContent = null;
  }
}
