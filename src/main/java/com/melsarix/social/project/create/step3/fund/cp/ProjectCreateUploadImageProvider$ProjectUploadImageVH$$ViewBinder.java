/*
 * Binds the holder's view fields by id from the inflated item layout and clears them again,
 * following ButterKnife's ViewBinder contract. bind looks up each id, fails with the quoted field
 * description if the view is missing, and casts it to the field's type. unbind sets the same
 * fields to null so the holder stops referencing the views. Fields the holder fills lazily, such
 * as coverView, tvTipMiddle and helpExampleView, are not touched here.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * Generic in T so the same binder also serves subclasses of the holder.
 */
public class ProjectCreateUploadImageProvider$ProjectUploadImageVH$$ViewBinder<T extends ProjectCreateUploadImageProvider.ProjectUploadImageVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the item layout must contain every id
    // listed here, even for views that end up hidden.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_tip_bottom, "field 'tvTipBottom'");
    target.tvTipBottom = finder.castView(view, R.id.tv_tip_bottom, "field 'tvTipBottom'");
    view = finder.findRequiredView(source, R.id.tv_tip_top, "field 'tvTipTop'");
    target.tvTipTop = finder.castView(view, R.id.tv_tip_top, "field 'tvTipTop'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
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
    // Must mirror bind: every field assigned there is nulled here, so a field added to one list
    // must also be added to the other.
    target.rvList = null;
    target.tvSubtitle = null;
    target.tvTipBottom = null;
    target.tvTipTop = null;
    target.llTitle = null;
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
