/*
 * Looks up the required picture view by id in the given source, casts it to ImageView and stores
 * it in the holder's imgPicture. unbind clears the field again, so the holder stops referencing
 * the view.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEditorAddPictureUnitViewHolder$$ViewBinder<T extends ProjectEditorAddPictureUnitViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.imgPicture = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.picture, "field 'imgPicture'"), R.id.picture, "field 'imgPicture'");
    }

    @Override
    public void unbind(T target) {
        target.imgPicture = null;
    }
}
