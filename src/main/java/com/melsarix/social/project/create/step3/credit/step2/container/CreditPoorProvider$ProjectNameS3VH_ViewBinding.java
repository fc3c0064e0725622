/*
 * Connects the poor-household holder's views and sends taps on the question icon to
 * onQuestionClick. Four views are found by type. The question icon is looked up once, cast into
 * ivQuestion, kept in viewQuestionIcon and given a click listener. unbind nulls every holder
 * field, removes that listener and clears target, so calling unbind a second time throws.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SelectableTextView;

public class CreditPoorProvider$ProjectNameS3VH_ViewBinding<T extends CreditPoorProvider.ProjectNameS3VH> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it put on the icon.
   */
  private View viewQuestionIcon;

  public CreditPoorProvider$ProjectNameS3VH_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivIcon'", ImageView.class);
    View view;
    // The icon is fetched as a plain View because it serves both the ivQuestion field and the
    // click method; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_project_question_icon, "field 'ivQuestion' and method 'onQuestionClick'");
    target.ivQuestion = Utils.castView(view, R.id.iv_project_question_icon, "field 'ivQuestion'", ImageView.class);
    viewQuestionIcon = view;
    // ButterKnife's debouncing listener guards onQuestionClick against rapid repeated taps before
    // passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuestionClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvTitle'", TextView.class);
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_selection1, "field 'tvSelect1'", SelectableTextView.class);
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_selection2, "field 'tvSelect2'", SelectableTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.ivQuestion = null;
    target.tvTitle = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;

    // The listener is removed before the reference is dropped, so the icon no longer calls into
    // the released holder.
    viewQuestionIcon.setOnClickListener(null);
    viewQuestionIcon = null;

    this.target = null;
  }
}
