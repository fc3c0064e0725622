/*
 * Attaches the cover image and title views of the project info block by id, and clears them on
 * unbind.
 */
package com.melsarix.social.ui.activity.project.group.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectInfoView$$ViewBinder<T extends ProjectInfoView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imgCover = finder.castView((View) finder.findRequiredView(source, R.id.cover, "field 'imgCover'"), R.id.cover, "field 'imgCover'");
        target.txtTitle = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'txtTitle'"), R.id.title, "field 'txtTitle'");
    }

    @Override
    public void unbind(T target) {
        target.imgCover = null;
        target.txtTitle = null;
    }
}
