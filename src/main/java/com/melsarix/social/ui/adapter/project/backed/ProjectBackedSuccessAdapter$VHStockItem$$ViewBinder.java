/*
 * Finds each view of a stock row by resource id, casts it and stores it on the holder, and unbind
 * nulls the same nine fields. This row has the most click targets, the detail area plus four
 * buttons. VHStockItem wires all of them to its one click handler right after ButterKnife.bind
 * calls this bind.
 */
package com.melsarix.social.ui.adapter.project.backed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectBackedSuccessAdapter$VHStockItem$$ViewBinder<T extends ProjectBackedSuccessAdapter.VHStockItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView both stop binding with an error quoting the field when the id
    // is missing or the view has another class.
    target.projectIcon = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.iv_bank_logo, "field 'projectIcon'"), R.id.iv_bank_logo, "field 'projectIcon'");
    target.itemTitle = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_supervise_time, "field 'itemTitle'"), R.id.tv_supervise_time, "field 'itemTitle'");
    target.updateTime = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.update_time, "field 'updateTime'"), R.id.update_time, "field 'updateTime'");
    target.currStatus = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_document_name, "field 'currStatus'"), R.id.tv_document_name, "field 'currStatus'");
    view = finder.findRequiredView(source, R.id.rl_project_detail, "field 'rlProjectDetail'");
    target.rlProjectDetail = view;
    // The four buttons are looked up in the same way; all of them must exist in the stock layout
    // or binding fails.
    view = finder.findRequiredView(source, R.id.btn_bonus, "field 'btnBonus'");
    target.btnBonus = (Button)finder.castView(view, R.id.btn_bonus, "field 'btnBonus'");
    view = finder.findRequiredView(source, R.id.btn_supervise, "field 'btnSupervise'");
    target.btnSupervise = (Button)finder.castView(view, R.id.btn_supervise, "field 'btnSupervise'");
    view = finder.findRequiredView(source, R.id.btn_see_project_order_detail, "field 'btnSeeProjectOrderDetail'");
    target.btnSeeProjectOrderDetail = (Button)finder.castView(view, R.id.btn_see_project_order_detail, "field 'btnSeeProjectOrderDetail'");
    view = finder.findRequiredView(source, R.id.btn_sign_protocol, "field 'btnSignProtocol'");
    target.btnSignProtocol = (Button)finder.castView(view, R.id.btn_sign_protocol, "field 'btnSignProtocol'");
  }

  /**
   * Clearing all nine fields drops the holder's references to the row's views; each field set in
   * bind has its matching line here.
   */
  @Override public void unbind(T target) {
    target.projectIcon = null;
    target.itemTitle = null;
    target.updateTime = null;
    target.currStatus = null;
    target.rlProjectDetail = null;
    target.btnBonus = null;
    target.btnSupervise = null;
    target.btnSeeProjectOrderDetail = null;
    target.btnSignProtocol = null;
  }
}
