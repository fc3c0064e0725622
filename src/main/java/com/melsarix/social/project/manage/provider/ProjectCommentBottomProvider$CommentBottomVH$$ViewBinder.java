/*
 * Binds CommentBottomVH.tvThanks to R.id.tv_thanks in the row. It fails with the field description
 * if that view is missing or is not a TextView, and unbind clears the field again.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectCommentBottomProvider$CommentBottomVH$$ViewBinder<T extends ProjectCommentBottomProvider.CommentBottomVH> implements ButterKnife.ViewBinder<T> {
    public ProjectCommentBottomProvider$CommentBottomVH$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvThanks = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_thanks, "field 'tvThanks'"), R.id.tv_thanks, "field 'tvThanks'");
    }

    @Override
    public void unbind(T target) {
        target.tvThanks = null;
    }
}
