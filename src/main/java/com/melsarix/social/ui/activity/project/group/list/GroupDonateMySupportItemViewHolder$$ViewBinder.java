/*
 * Copies the picture, title, state and time views of a supported-project list item into the
 * holder's fields, casting each to ImageView or TextView, and nulls them on unbind.
 */
package com.melsarix.social.ui.activity.project.group.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class GroupDonateMySupportItemViewHolder$$ViewBinder<T extends GroupDonateMySupportItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops binding with an error naming the quoted field when an id is
        // absent, so the item layout must define all four ids.
        view = (View) finder.findRequiredView(source, R.id.picture, "field 'imgPicture'");
        target.imgPicture = (ImageView) finder.castView(view, R.id.picture, "field 'imgPicture'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'txtTitle'");
        target.txtTitle = (TextView) finder.castView(view, R.id.title, "field 'txtTitle'");
        view = (View) finder.findRequiredView(source, R.id.state, "field 'txtState'");
        target.txtState = (TextView) finder.castView(view, R.id.state, "field 'txtState'");
        view = (View) finder.findRequiredView(source, R.id.time, "field 'txtTime'");
        target.txtTime = (TextView) finder.castView(view, R.id.time, "field 'txtTime'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same four fields that bind set.
        target.imgPicture = null;
        target.txtTitle = null;
        target.txtState = null;
        target.txtTime = null;
    }
}
