/*
 * Finds the required picture and text views by id in the source, casts them to ImageView and
 * TextView and stores them in the holder. A missing view fails with the field name in its message,
 * and unbind sets both fields back to null.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorSampleViewHolder$$ViewBinder<T extends ProjectEditorSampleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.imgPicture = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.picture, "field 'imgPicture'"), R.id.picture, "field 'imgPicture'");
        target.txtText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'txtText'"), R.id.text, "field 'txtText'");
    }

    @Override
    public void unbind(T target) {
        target.imgPicture = null;
        target.txtText = null;
    }
}
