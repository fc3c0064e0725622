/*
 * Binds the holder's five views by id from an inflated row and routes taps on the question icon to
 * onQuestionClick through a debouncing listener. Each lookup uses the required variant, so the
 * layout must contain all five ids. unbind then nulls every bound field and detaches the click
 * listener, and after that the binding cannot be used again.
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

public class CreditAllowanceProvider$ProjectNameS3VH_ViewBinding<T extends CreditAllowanceProvider.ProjectNameS3VH> implements Unbinder {
  protected T target;

  /**
   * The question icon is kept here because unbind must remove its click listener after the target
   * fields are cleared.
   */
  private View viewQuestionIcon;

  public CreditAllowanceProvider$ProjectNameS3VH_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivIcon'", ImageView.class);
    viewQuestionIcon = Utils.findRequiredView(source, R.id.iv_project_question_icon, "field 'ivQuestion' and method 'onQuestionClick'");
    target.ivQuestion = Utils.castView(viewQuestionIcon, R.id.iv_project_question_icon, "field 'ivQuestion'", ImageView.class);
    // DebouncingOnClickListener drops rapid repeat taps, so quick double taps do not open the
    // dialog twice in a row.
    viewQuestionIcon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvTitle'", TextView.class);
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_selection1, "field 'tvSelect1'", SelectableTextView.class);
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_selection2, "field 'tvSelect2'", SelectableTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.ivQuestion = null;
    target.tvTitle = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;

    // Removing the listener drops the anonymous class's reference to target held by the view.
    viewQuestionIcon.setOnClickListener(null);
    viewQuestionIcon = null;

    this.target = null;
  }
}
