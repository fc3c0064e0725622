/*
 * Binds the unit holder's four views by resource id for ButterKnife and releases them on unbind.
 * It follows the usual ButterKnife pattern: for each field, find the view by id, then cast it to
 * the field's type and assign it.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.progress.ProgressView;

public class UploadPictureUnitViewHolder$$ViewBinder<T extends UploadPictureUnitViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and castView checks the view's
    // type. The quoted field name is used in the error message.
    view = finder.findRequiredView(source, R.id.picture, "field 'imgPicture'");
    target.imgPicture = (ImageView) finder.castView(view, R.id.picture, "field 'imgPicture'");
    view = finder.findRequiredView(source, R.id.progress, "field 'viewProgress'");
    target.viewProgress = (ProgressView) finder.castView(view, R.id.progress, "field 'viewProgress'");
    view = finder.findRequiredView(source, R.id.text, "field 'txtText'");
    target.txtText = (TextView) finder.castView(view, R.id.text, "field 'txtText'");
    view = finder.findRequiredView(source, R.id.re_record_tv, "field 'imgDelete'");
    target.imgDelete = (ImageView) finder.castView(view, R.id.re_record_tv, "field 'imgDelete'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to its views after unbind.
    target.imgPicture = null;
    target.viewProgress = null;
    target.txtText = null;
    target.imgDelete = null;
  }
}
