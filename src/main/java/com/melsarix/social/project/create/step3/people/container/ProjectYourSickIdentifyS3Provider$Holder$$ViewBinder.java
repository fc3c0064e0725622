/*
 * Binds the Holder's nine annotated view fields to views in the inflated row by resource id, and
 * clears them again on unbind. Holder's constructor uses tvId, tvBirth, tvOther and etContent
 * right after super returns, so this bind has to have run by then.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SelectableTextView;

public class ProjectYourSickIdentifyS3Provider$Holder$$ViewBinder<T extends ProjectYourSickIdentifyS3Provider.Holder> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each id with findRequiredView and casts the view to the field's type; the
     * field-name text is passed along for the messages used when a view is missing or has the
     * wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvProjectEditHelp = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'"), R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
        target.tvTitleTop = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_project_edit_label, "field 'tvTitleTop'"), R.id.tv_project_edit_label, "field 'tvTitleTop'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.llEdit1 = finder.castView((View) finder.findRequiredView(
                source, R.id.ll_edit1, "field 'llEdit1'"), R.id.ll_edit1, "field 'llEdit1'");
        target.tvId = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
        target.tvBirth = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_birth, "field 'tvBirth'"), R.id.tv_birth, "field 'tvBirth'");
        target.tvOther = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_other, "field 'tvOther'"), R.id.tv_other, "field 'tvOther'");
        target.llEdit2 = finder.castView((View) finder.findRequiredView(
                source, R.id.ll_edit2, "field 'llEdit2'"), R.id.ll_edit2, "field 'llEdit2'");
        target.etContent = finder.castView((View) finder.findRequiredView(
                source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    }

    /**
     * Sets every bound field to null so the Holder holds no references to the row's views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvProjectEditHelp = null;
        target.tvTitleTop = null;
        target.tvTitle = null;
        target.llEdit1 = null;
        target.tvId = null;
        target.tvBirth = null;
        target.tvOther = null;
        target.llEdit2 = null;
        target.etContent = null;
    }
}
