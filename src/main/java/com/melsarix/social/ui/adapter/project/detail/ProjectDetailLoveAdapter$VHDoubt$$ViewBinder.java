/*
 * Connects the three doubt text views, looked up by their tv_doubt ids inside source, to target's
 * first, second and third fields, and unbind nulls them in the same order.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveAdapter$VHDoubt$$ViewBinder<T extends ProjectDetailLoveAdapter.VHDoubt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field names differ from the ids, so the description strings quote the field name, and
    // that is what an error reports when tv_doubt_first is missing.
    view = finder.findRequiredView(source, R.id.tv_doubt_first, "field 'tvFirst'");
    target.tvFirst = finder.castView(view, R.id.tv_doubt_first, "field 'tvFirst'");
    view = finder.findRequiredView(source, R.id.tv_doubt_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tv_doubt_second, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.tv_doubt_third, "field 'tvThird'");
    target.tvThird = finder.castView(view, R.id.tv_doubt_third, "field 'tvThird'");
  }

  @Override public void unbind(T target) {
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
  }
}
