/*
 * Binds ReportViewHolder's four view fields from the inflated layout and clears them again. bind
 * looks up each id with findRequiredView, which fails with the quoted field name if the view is
 * absent, and then casts the view to the field's type. unbind nulls the same four fields.
 */
package com.melsarix.social.ui.adapter.verify.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ReportViewHolder$$ViewBinder<T extends ReportViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hospital, "field 'txtHospital'");
    target.txtHospital = finder.castView(view, R.id.hospital, "field 'txtHospital'");
    view = finder.findRequiredView(source, R.id.illness, "field 'edtIllness'");
    target.edtIllness = finder.castView(view, R.id.illness, "field 'edtIllness'");
    view = finder.findRequiredView(source, R.id.hint, "field 'txtHint'");
    target.txtHint = finder.castView(view, R.id.hint, "field 'txtHint'");
    view = finder.findRequiredView(source, R.id.pictures, "field 'picturesContainer'");
    target.picturesContainer = finder.castView(view, R.id.pictures, "field 'picturesContainer'");
  }

  /**
   * Only the holder's references are cleared; after this, any use of these fields throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.txtHospital = null;
    target.edtIllness = null;
    target.txtHint = null;
    target.picturesContainer = null;
  }
}
