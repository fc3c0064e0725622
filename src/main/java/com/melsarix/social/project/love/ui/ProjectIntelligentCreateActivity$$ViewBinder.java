/*
 * ButterKnife binder for ProjectIntelligentCreateActivity, run by ButterKnife.bind(this) in
 * onCreate after setContentView. bind looks up each view in the source, casts it into the matching
 * field, and attaches debounced click listeners that call onClickTitleChange, onClickContentChange
 * and onClickCommit; unbind nulls the fields. findRequiredView throws when a view is missing, so
 * every id used here must exist in the inflated layout.
 */
package com.melsarix.social.project.love.ui;

import android.view.View;

import com.melsarix.social.R;

/**
 * T is bounded to the activity type so that its package-private and protected fields and click
 * methods can be reached directly from this package.
 */
public class ProjectIntelligentCreateActivity$$ViewBinder<T extends com.melsarix.social.project.love.ui.ProjectIntelligentCreateActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This lookup uses a numeric id rather than an R constant. The same id is passed to
        // castView, and the quoted field name only feeds the exception message when the view is
        // absent or of the wrong type.
        view = finder.findRequiredView(source, 2131297817, "field 'barTool'");
        target.barTool = finder.castView(view, 2131297817, "field 'barTool'");
        view = finder.findRequiredView(source, R.id.tv_tip_content, "field 'tvTipContent'");
        target.tvTipContent = finder.castView(view, R.id.tv_tip_content, "field 'tvTipContent'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
        view = finder.findRequiredView(source, R.id.tv_commitment, "field 'tvCommitment'");
        target.tvCommitment = finder.castView(view, R.id.tv_commitment, "field 'tvCommitment'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_content, "field 'tvProjectEditContent'");
        target.tvProjectEditContent = finder.castView(view, R.id.tv_project_edit_content, "field 'tvProjectEditContent'");
        view = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
        target.uploadImageView = finder.castView(view, R.id.v_upload_image, "field 'uploadImageView'");
        view = finder.findRequiredView(source, R.id.tv_examples2, "field 'tvExamples2'");
        target.tvExamples2 = finder.castView(view, R.id.tv_examples2, "field 'tvExamples2'");
        view = finder.findRequiredView(source, R.id.tv_examples1, "field 'tvExamples1'");
        target.tvExamples1 = finder.castView(view, R.id.tv_examples1, "field 'tvExamples1'");
        view = finder.findRequiredView(source, R.id.et_project_edit_main_content, "field 'etProjectEditMainContent'");
        target.etProjectEditMainContent = finder.castView(view, R.id.et_project_edit_main_content, "field 'etProjectEditMainContent'");
        view = finder.findRequiredView(source, R.id.et_project_edit_title_content, "field 'etProjectEditTitleContent'");
        target.etProjectEditTitleContent = finder.castView(view, R.id.et_project_edit_title_content, "field 'etProjectEditTitleContent'");
        view = finder.findRequiredView(source, R.id.et_project_edit_money_content, "field 'etProjectEditMoneyContent'");
        target.etProjectEditMoneyContent = finder.castView(view, R.id.et_project_edit_money_content, "field 'etProjectEditMoneyContent'");
        // examples1View and examples2View are declared as plain View, so they are assigned without
        // castView.
        view = finder.findRequiredView(source, R.id.examples1View, "field 'examples1View'");
        target.examples1View = view;
        view = finder.findRequiredView(source, R.id.examples2View, "field 'examples2View'");
        target.examples2View = view;
        view = finder.findRequiredView(source, R.id.tvHowToImages, "field 'tvHowToImages'");
        target.tvHowToImages = finder.castView(view, R.id.tvHowToImages, "field 'tvHowToImages'");
        view = finder.findRequiredView(source, R.id.tv_title_change, "method 'onClickTitleChange'");
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
        // main thread, has run, so a fast double tap calls the target method only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClickTitleChange();
          }
        });
        view = finder.findRequiredView(source, R.id.tv_content_change, "method 'onClickContentChange'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClickContentChange();
          }
        });
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClickCommit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClickCommit();
          }
        });
      }

  /**
   * Only the fields are cleared; the click listeners attached in bind are left on their views.
   * Code that may run after this, such as the focus listener in initViews, has to null-check the
   * fields.
   */
  @Override public void unbind(T target) {
        target.barTool = null;
        target.tvTipContent = null;
        target.llContainer = null;
        target.scrollView = null;
        target.rootView = null;
    target.tvCommitment = null;
    target.tvProjectEditContent = null;
    target.uploadImageView = null;
    target.tvExamples2 = null;
    target.tvExamples1 = null;
    target.etProjectEditMainContent = null;
    target.etProjectEditTitleContent = null;
    target.etProjectEditMoneyContent = null;
    target.examples1View = null;
    target.examples2View = null;
    target.tvHowToImages = null;
  }
}
