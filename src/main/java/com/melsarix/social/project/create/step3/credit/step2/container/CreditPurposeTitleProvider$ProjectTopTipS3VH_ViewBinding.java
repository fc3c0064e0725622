/*
 * Wires a ProjectTopTipS3VH holder to its row. The constructor looks up the tip text view and the
 * question icon, stores them in the holder's fields, and sends debounced icon clicks to
 * onQuestionClick. unbind clears those fields and the click listener, and it can run only once,
 * because a second call finds target null and throws.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CreditPurposeTitleProvider$ProjectTopTipS3VH_ViewBinding<T extends CreditPurposeTitleProvider.ProjectTopTipS3VH> implements Unbinder {
  protected T target;

  private View viewQuestionIcon;

  public CreditPurposeTitleProvider$ProjectTopTipS3VH_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_project_question_icon, "field 'ivQuestion' and method 'onQuestionClick'");
    target.ivQuestion = Utils.castView(view, R.id.iv_project_question_icon, "field 'ivQuestion'", ImageView.class);
    // The icon is kept here so that unbind can detach its click listener after the holder's fields
    // are nulled.
    viewQuestionIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onQuestionClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.ivQuestion = null;

    viewQuestionIcon.setOnClickListener(null);
    viewQuestionIcon = null;

    this.target = null;
  }
}
