/*
 * Fills the six view fields of a ProjectBackedAdapter.VHItem from its row view, and clears them
 * again. bind looks up each id through the finder, which fails with the quoted field description
 * if the view is missing, then casts the view to the field's type. unbind sets the same fields
 * back to null. The holder's constructor triggers bind through ButterKnife.bind.
 */
package com.melsarix.social.ui.adapter.project.backed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectBackedAdapter$VHItem$$ViewBinder<T extends ProjectBackedAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The description string is passed to both calls so that a missing view or a wrong view
        // type names the field in its error.
        target.projectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bank_logo, "field 'projectIcon'"), R.id.iv_bank_logo, "field 'projectIcon'");
        target.itemTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_supervise_time, "field 'itemTitle'"), R.id.tv_supervise_time, "field 'itemTitle'");
        target.updateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.update_time, "field 'updateTime'"), R.id.update_time, "field 'updateTime'");
        target.currStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_document_name, "field 'currStatus'"), R.id.tv_document_name, "field 'currStatus'");
        // No cast is needed here because the field is declared as a plain View.
        target.rlProjectDetail = (View) finder.findRequiredView(source, R.id.rl_project_detail, "field 'rlProjectDetail'");
        target.btnSeeProject = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_see_project_order_detail, "field 'btnSeeProject'"), R.id.btn_see_project_order_detail, "field 'btnSeeProject'");
    }

    /**
     * Clears every reference that bind assigned, so the holder stops pointing at views of a layout
     * it no longer uses.
     */
    @Override
    public void unbind(T target) {
        target.projectIcon = null;
        target.itemTitle = null;
        target.updateTime = null;
        target.currStatus = null;
        target.rlProjectDetail = null;
        target.btnSeeProject = null;
    }
}
