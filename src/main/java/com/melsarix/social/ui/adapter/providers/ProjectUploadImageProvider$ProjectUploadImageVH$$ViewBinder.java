/*
 * Connects the twelve ProjectUploadImageVH view fields to their views by resource id and clears
 * them on unbind. llProjectUploadAdd, tvTipMiddle and llhelpExpanded are not bound here because
 * the holder creates them itself in bind and expandHelp.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.love.UploadImageViewGroup;

public class ProjectUploadImageProvider$ProjectUploadImageVH$$ViewBinder<T extends ProjectUploadImageProvider.ProjectUploadImageVH>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView fails with an error naming the field when its id is absent from
     * source, so the item layout must contain all twelve ids. The holder's constructor uses rvList
     * and tvProjectEditAsy right after super(...), so binding must be complete by then.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView checks the found view against the field's type, here UploadImageViewGroup, and
        // reports the field description if the type does not match.
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (UploadImageViewGroup) finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
        target.tvSubtitle = (TextView) finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
        view = finder.findRequiredView(source, R.id.tv_tip_bottom, "field 'tvTipBottom'");
        target.tvTipBottom = (TextView) finder.castView(view, R.id.tv_tip_bottom, "field 'tvTipBottom'");
        view = finder.findRequiredView(source, R.id.tv_tip_top, "field 'tvTipTop'");
        target.tvTipTop = (TextView) finder.castView(view, R.id.tv_tip_top, "field 'tvTipTop'");
        view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'llTitle'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
        target.tvProjectEditLabel = (TextView) finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
        target.tvProjectEditHelp = (TextView) finder.castView(view, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
        target.tvProjectEditAsy = (TextView) finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
        // The stub must still be in the layout when it is bound; the holder inflates it later, on
        // its first bind.
        view = finder.findRequiredView(source, R.id.vs, "field 'viewStub'");
        target.viewStub = (ViewStub) finder.castView(view, R.id.vs, "field 'viewStub'");
        view = finder.findRequiredView(source, R.id.space13, "field 'space13'");
        target.space13 = (Space) finder.castView(view, R.id.space13, "field 'space13'");
        view = finder.findRequiredView(source, R.id.space6, "field 'space6'");
        target.space6 = (Space) finder.castView(view, R.id.space6, "field 'space6'");
        view = finder.findRequiredView(source, R.id.tvHowToImages, "field 'tvHowToImages'");
        target.tvHowToImages = (TextView) finder.castView(view, R.id.tvHowToImages, "field 'tvHowToImages'");
    }

    /**
     * Nulls every bound field so the holder drops its view references; the views the holder
     * created lazily are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.rvList = null;
        target.tvSubtitle = null;
        target.tvTipBottom = null;
        target.tvTipTop = null;
        target.llTitle = null;
        target.tvProjectEditLabel = null;
        target.tvProjectEditHelp = null;
        target.tvProjectEditAsy = null;
        target.viewStub = null;
        target.space13 = null;
        target.space6 = null;
        target.tvHowToImages = null;
    }
}
