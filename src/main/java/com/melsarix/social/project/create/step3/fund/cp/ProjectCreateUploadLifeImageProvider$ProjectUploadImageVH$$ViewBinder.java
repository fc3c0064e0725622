/*
 * Connects the holder's twelve annotated view fields to views found by id in the inflated row, and
 * clears them again on unbind. Fields the holder fills itself, such as coverView, coverTipView and
 * helpExampleView, are left untouched here.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.love.UploadImageViewGroup;

public class ProjectCreateUploadLifeImageProvider$ProjectUploadImageVH$$ViewBinder<T extends ProjectCreateUploadLifeImageProvider.ProjectUploadImageVH> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rvList must be bound before the holder constructor's body runs, because the constructor
    // registers the grid and help listeners right after super returns.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_tip_bottom, "field 'tvTipBottom'");
    target.tvTipBottom = finder.castView(view, R.id.tv_tip_bottom, "field 'tvTipBottom'");
    view = finder.findRequiredView(source, R.id.tv_tip_top, "field 'tvTipTop'");
    target.tvTipTop = finder.castView(view, R.id.tv_tip_top, "field 'tvTipTop'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.vs, "field 'viewStub'");
    target.viewStub = finder.castView(view, R.id.vs, "field 'viewStub'");
    view = finder.findRequiredView(source, R.id.space13, "field 'space13'");
    target.space13 = finder.castView(view, R.id.space13, "field 'space13'");
    view = finder.findRequiredView(source, R.id.space6, "field 'space6'");
    target.space6 = finder.castView(view, R.id.space6, "field 'space6'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.tv_optional_hint, "field 'tvOptionalHint'");
    target.tvOptionalHint = finder.castView(view, R.id.tv_optional_hint, "field 'tvOptionalHint'");
  }

  @Override
  public void unbind(T target) {
    target.rvList = null;
    target.tvSubtitle = null;
    target.tvTipBottom = null;
    target.tvTipTop = null;
    target.tvTitle = null;
    target.tvHelp = null;
    target.viewStub = null;
    target.space13 = null;
    target.space6 = null;
    target.tvDescription = null;
    target.tvHint = null;
    target.tvOptionalHint = null;
  }
}
