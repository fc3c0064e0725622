/*
 * Binds ProjectReviewStatusActivity's annotated view fields to views of its layout, wires the
 * commit button to btnCommit, and clears the fields again on unbind.
 */
package com.melsarix.social.project.create.step3.reviewstauts;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectReviewStatusActivity$$ViewBinder<T extends com.melsarix.social.project.create.step3.reviewstauts.ProjectReviewStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_rejected_text, "field 'tvRejectedText'");
    target.tvRejectedText = finder.castView(view, R.id.tv_rejected_text, "field 'tvRejectedText'");
    view = finder.findRequiredView(source, R.id.rv_view1, "field 'rvView1'");
    target.rvView1 = finder.castView(view, R.id.rv_view1, "field 'rvView1'");
    view = finder.findRequiredView(source, R.id.rv_view2, "field 'rvView2'");
    target.rvView2 = finder.castView(view, R.id.rv_view2, "field 'rvView2'");
    view = finder.findRequiredView(source, R.id.ll_smart, "field 'llSmart'");
    target.llSmart = finder.castView(view, R.id.ll_smart, "field 'llSmart'");
    view = finder.findRequiredView(source, R.id.tv_tip_content, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip_content, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.ll_header_info, "field 'llHeaderInfo'");
    target.llHeaderInfo = finder.castView(view, R.id.ll_header_info, "field 'llHeaderInfo'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has processed
    // the previous one, so a double tap does not run btnCommit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnCommit(
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvRejectedText = null;
    target.rvView1 = null;
    target.rvView2 = null;
    target.llSmart = null;
    target.tvTip = null;
    target.llHeaderInfo = null;
    target.ivArrow = null;
    target.btnCommit = null;
  }
}
