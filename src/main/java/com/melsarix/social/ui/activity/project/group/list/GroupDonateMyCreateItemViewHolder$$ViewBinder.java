/*
 * Copies the picture, six text views and the action button of a created-project list item into the
 * holder's fields, casting each to its widget type, and nulls them all on unbind.
 */
package com.melsarix.social.ui.activity.project.group.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class GroupDonateMyCreateItemViewHolder$$ViewBinder<T extends GroupDonateMyCreateItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id stops binding with an error that names the field
        // given in the quoted string.
        view = (View) finder.findRequiredView(source, R.id.picture, "field 'imgPicture'");
        target.imgPicture = (ImageView) finder.castView(view, R.id.picture, "field 'imgPicture'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'txtTitle'");
        target.txtTitle = (TextView) finder.castView(view, R.id.title, "field 'txtTitle'");
        // txtCurrent and txtTarget receive labelled amounts in the holder's bind.
        view = (View) finder.findRequiredView(source, R.id.current, "field 'txtCurrent'");
        target.txtCurrent = (TextView) finder.castView(view, R.id.current, "field 'txtCurrent'");
        view = (View) finder.findRequiredView(source, R.id.target, "field 'txtTarget'");
        target.txtTarget = (TextView) finder.castView(view, R.id.target, "field 'txtTarget'");
        // R.id.presons backs txtPresonCount, which bind fills from item.donate.presonCount.
        view = (View) finder.findRequiredView(source, R.id.presons, "field 'txtPresonCount'");
        target.txtPresonCount = (TextView) finder.castView(view, R.id.presons, "field 'txtPresonCount'");
        view = (View) finder.findRequiredView(source, R.id.progress, "field 'txtProgress'");
        target.txtProgress = (TextView) finder.castView(view, R.id.progress, "field 'txtProgress'");
        view = (View) finder.findRequiredView(source, R.id.state, "field 'txtState'");
        target.txtState = (TextView) finder.castView(view, R.id.state, "field 'txtState'");
        // castView fails when the view at R.id.action is not a Button.
        view = (View) finder.findRequiredView(source, R.id.action, "field 'btnAction'");
        target.btnAction = (Button) finder.castView(view, R.id.action, "field 'btnAction'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eight fields that bind set, dropping the references to the item view.
        target.imgPicture = null;
        target.txtTitle = null;
        target.txtCurrent = null;
        target.txtTarget = null;
        target.txtPresonCount = null;
        target.txtProgress = null;
        target.txtState = null;
        target.btnAction = null;
    }
}
