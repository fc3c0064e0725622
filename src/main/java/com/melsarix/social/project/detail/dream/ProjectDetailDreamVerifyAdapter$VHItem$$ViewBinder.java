/*
 * Finds the six views of a verification row by id and assigns them to the holder: two title texts,
 * two check images and two check labels. A missing view fails with the field's name. unbind sets
 * all six fields back to null.
 */
package com.melsarix.social.project.detail.dream;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailDreamVerifyAdapter$VHItem$$ViewBinder<T extends ProjectDetailDreamVerifyAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found, then cast to the field's type, and the quoted text names the field in
    // the failure message.
    view = finder.findRequiredView(source, R.id.tvFirst1, "field 'tvFirst1'");
    target.tvFirst1 = finder.castView(view, R.id.tvFirst1, "field 'tvFirst1'");
    view = finder.findRequiredView(source, R.id.tvFirst2, "field 'tvFirst2'");
    target.tvFirst2 = finder.castView(view, R.id.tvFirst2, "field 'tvFirst2'");
    view = finder.findRequiredView(source, R.id.ivFirst, "field 'ivFirst'");
    target.ivFirst = finder.castView(view, R.id.ivFirst, "field 'ivFirst'");
    view = finder.findRequiredView(source, R.id.tvSecond, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tvSecond, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.ivSecond, "field 'ivSecond'");
    target.ivSecond = finder.castView(view, R.id.ivSecond, "field 'ivSecond'");
    view = finder.findRequiredView(source, R.id.tvThird, "field 'tvThird'");
    target.tvThird = finder.castView(view, R.id.tvThird, "field 'tvThird'");
  }

  @Override public void unbind(T target) {
    target.tvFirst1 = null;
    target.tvFirst2 = null;
    target.ivFirst = null;
    target.tvSecond = null;
    target.ivSecond = null;
    target.tvThird = null;
  }
}
