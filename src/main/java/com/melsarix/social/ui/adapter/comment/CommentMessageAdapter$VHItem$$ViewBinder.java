/*
 * Connects a VHItem's view fields to the views in its row layout. bind looks up each required view
 * by its id and casts it to the field's type, and unbind sets all five fields back to null. If an
 * id is missing or a view has the wrong type, the finder reports an error that names the field,
 * using the description string passed with each lookup.
 */
package com.melsarix.social.ui.adapter.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class CommentMessageAdapter$VHItem$$ViewBinder<T extends CommentMessageAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is fetched and then cast in two steps, with the same id and field label passed
        // to both, so any error names the field that failed.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'circleImageView'");
        target.circleImageView = (CircleImageView) finder.castView(view, R.id.iv_avatar, "field 'circleImageView'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_comments, "field 'tvContents'");
        target.tvContents = (TextView) finder.castView(view, R.id.tv_comments, "field 'tvContents'");
        view = finder.findRequiredView(source, R.id.iv_project_img, "field 'ivProjectImg'");
        target.ivProjectImg = (ImageView) finder.castView(view, R.id.iv_project_img, "field 'ivProjectImg'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.circleImageView = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContents = null;
        target.ivProjectImg = null;
    }
}
