/*
 * Finds the six views of a support row by resource id, casts them to their field types and stores
 * them on the holder, and unbind nulls them again. VHSupportItem calls into this through
 * ButterKnife.bind before it sets listeners on rlProjectDetail and btnSeeProject.
 */
package com.melsarix.social.ui.adapter.project.backed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectBackedSuccessAdapter$VHSupportItem$$ViewBinder<T extends ProjectBackedSuccessAdapter.VHSupportItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a mismatched view class stops binding with an error that quotes the field
    // name.
    target.projectIcon = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.iv_bank_logo, "field 'projectIcon'"), R.id.iv_bank_logo, "field 'projectIcon'");
    target.itemTitle = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_supervise_time, "field 'itemTitle'"), R.id.tv_supervise_time, "field 'itemTitle'");
    target.updateTime = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.update_time, "field 'updateTime'"), R.id.update_time, "field 'updateTime'");
    target.currStatus = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_document_name, "field 'currStatus'"), R.id.tv_document_name, "field 'currStatus'");
    view = finder.findRequiredView(source, R.id.rl_project_detail, "field 'rlProjectDetail'");
    target.rlProjectDetail = view;
    // The order-detail id is stored as btnSeeProject, the name VHSupportItem uses.
    view = finder.findRequiredView(source, R.id.btn_see_project_order_detail, "field 'btnSeeProject'");
    target.btnSeeProject = (Button)finder.castView(view, R.id.btn_see_project_order_detail, "field 'btnSeeProject'");
  }

  /**
   * Each field set in bind is nulled here, so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.projectIcon = null;
    target.itemTitle = null;
    target.updateTime = null;
    target.currStatus = null;
    target.rlProjectDetail = null;
    target.btnSeeProject = null;
  }
}
