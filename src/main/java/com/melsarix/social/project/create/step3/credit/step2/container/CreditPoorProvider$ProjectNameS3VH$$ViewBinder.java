/*
 * Connects the poor-household holder's fields to views in its inflated layout and wires the
 * question icon's click to onQuestionClick. Each view is looked up by id as a required view and
 * cast to its field's type; the strings passed along name the field or method for failure
 * messages. unbind clears the same five fields.
 */
package com.melsarix.social.project.create.step3.credit.step2.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SelectableTextView;

public class CreditPoorProvider$ProjectNameS3VH$$ViewBinder<T extends CreditPoorProvider.ProjectNameS3VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivIcon'"), R.id.iv_project_edit_icon, "field 'ivIcon'");
    View view;
    // The question icon is fetched once and used twice: it is stored as ivQuestion and it also
    // receives the click listener.
    view = (View) finder.findRequiredView(source, R.id.iv_project_question_icon, "field 'ivQuestion' and method 'onQuestionClick'");
    target.ivQuestion = (ImageView) finder.castView(view, R.id.iv_project_question_icon, "field 'ivQuestion'");
    // Taps go through a debouncing listener before reaching onQuestionClick, so rapid repeated
    // taps collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuestionClick(v);
      }
    });
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvTitle'"), R.id.tv_project_edit_label, "field 'tvTitle'");
    target.tvSelect1 = (SelectableTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_selection1, "field 'tvSelect1'"), R.id.tv_selection1, "field 'tvSelect1'");
    target.tvSelect2 = (SelectableTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_selection2, "field 'tvSelect2'"), R.id.tv_selection2, "field 'tvSelect2'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the holder no longer refers to those views after
    // unbinding.
    target.ivIcon = null;
    target.ivQuestion = null;
    target.tvTitle = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;
  }
}
