/*
 * Assigns the slot's four views (picture, progress, text and delete) from the source by id into
 * the holder's fields, casting each one to ImageView, ProgressView or TextView. A missing or
 * wrongly typed view makes bind fail with a message naming the field. Because T accepts any
 * subclass of the holder, subclasses share this binding. unbind nulls all four fields, so the
 * holder drops its view references.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.progress.ProgressView;

public class ProjectEditorPictureUnitViewHolder$$ViewBinder<T extends ProjectEditorPictureUnitViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.imgPicture = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.picture, "field 'imgPicture'"), R.id.picture, "field 'imgPicture'");
        target.viewProgress = (ProgressView) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'viewProgress'"), R.id.progress, "field 'viewProgress'");
        target.txtText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'txtText'"), R.id.text, "field 'txtText'");
        target.imgDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.delete, "field 'imgDelete'"), R.id.delete, "field 'imgDelete'");
    }

    @Override
    public void unbind(T target) {
        target.imgPicture = null;
        target.viewProgress = null;
        target.txtText = null;
        target.imgDelete = null;
    }
}
