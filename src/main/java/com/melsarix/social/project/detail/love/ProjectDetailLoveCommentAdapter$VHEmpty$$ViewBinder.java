/*
 * Wires the two views of the empty-state row into its holder: bind finds each required view by
 * resource id and casts it to its field's type, and unbind nulls both fields again.
 */
package com.melsarix.social.project.detail.love;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveCommentAdapter$VHEmpty$$ViewBinder<T extends ProjectDetailLoveCommentAdapter.VHEmpty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivEmptyIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'"), R.id.iv_empty_icon, "field 'ivEmptyIcon'");
    // The text field is looked up under R.id.iv_empty_text, the same id that VHEmpty's annotation
    // names, so the layout must use that id for its text view.
    target.tvEmptyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty_text, "field 'tvEmptyText'"), R.id.iv_empty_text, "field 'tvEmptyText'");
  }

  /**
   * After this, the holder's icon and text fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivEmptyIcon = null;
    target.tvEmptyText = null;
  }
}
