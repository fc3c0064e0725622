/*
 * Binds the reward editor's toolbar, the money and content inputs, and the save and delete
 * buttons, and clears all five references again on unbind.
 */
package com.melsarix.social.ui.activity.project.dream;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class DreamEditRewardActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.project.dream.DreamEditRewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.money, "field 'edtMoney'");
    target.edtMoney = finder.castView(view, R.id.money, "field 'edtMoney'");
    view = finder.findRequiredView(source, R.id.content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.save, "field 'btnSave'");
    // The delete action is bound to the view with id re_record_tv.
    view = finder.findRequiredView(source, R.id.re_record_tv, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.re_record_tv, "field 'btnDelete'");
  }

  /**
   * Every bound view reference is set back to null so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.edtMoney = null;
    target.edtContent = null;
    target.btnSave = null;
    target.btnDelete = null;
  }
}
