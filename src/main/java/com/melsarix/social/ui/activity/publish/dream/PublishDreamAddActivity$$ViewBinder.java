/*
 * Binds the four views of PublishDreamAddActivity to its annotated fields. bind finds each
 * required view by id and casts it to the field's type, failing with the field description if one
 * is missing. unbind sets each field back to null.
 */
package com.melsarix.social.ui.activity.publish.dream;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PublishDreamAddActivity$$ViewBinder<T extends PublishDreamAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind in onCreate, before loadIntentData writes into the text fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    target.ivToolbarStep = finder.castView(view, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_support_money, "field 'etSupportMoney'");
    target.etSupportMoney = finder.castView(view, R.id.et_support_money, "field 'etSupportMoney'");
    view = finder.findRequiredView(source, R.id.et_return_content, "field 'etReturnContent'");
    target.etReturnContent = finder.castView(view, R.id.et_return_content, "field 'etReturnContent'");
  }

  @Override public void unbind(T target) {
    target.ivToolbarStep = null;
    target.toolbar = null;
    target.etSupportMoney = null;
    target.etReturnContent = null;
  }
}
