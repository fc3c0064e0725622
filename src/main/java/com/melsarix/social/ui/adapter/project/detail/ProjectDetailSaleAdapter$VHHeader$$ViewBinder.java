/*
 * Fills the project header holder's eleven view fields from the source by id and clears them in
 * unbind. The VHHeader constructor depends on vAvatar and tvContact being set here, because it
 * attaches its click listener to both right after binding.
 */
package com.melsarix.social.ui.adapter.project.detail;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailSaleAdapter$VHHeader$$ViewBinder<T extends ProjectDetailSaleAdapter.VHHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // vAvatar keeps the plain View type, so no cast is done; any view at R.id.ll_avatar satisfies
    // it, since it only has to accept clicks.
    target.vAvatar = finder.findRequiredView(source, R.id.ll_avatar, "field 'vAvatar'");
    // Every other field is cast to its declared type; a mismatch, such as a plain View at
    // R.id.cv_avatar, ends binding with an exception naming 'cvAvatar'.
    target.cvAvatar = finder.castView(finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'"), R.id.cv_avatar, "field 'cvAvatar'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvContact = finder.castView(finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'"), R.id.tv_contact, "field 'tvContact'");
    target.tvState = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.simpleProgress = finder.castView(finder.findRequiredView(source, R.id.simpleProgress, "field 'simpleProgress'"), R.id.simpleProgress, "field 'simpleProgress'");
    target.tvTotalAmount = finder.castView(finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvCurrentAmount = finder.castView(finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'"), R.id.tv_current_amount, "field 'tvCurrentAmount'");
    target.tvBackedCount = finder.castView(finder.findRequiredView(source, R.id.tv_backed_count, "field 'tvBackedCount'"), R.id.tv_backed_count, "field 'tvBackedCount'");
    target.tvRateAvg = finder.castView(finder.findRequiredView(source, R.id.tv_rate_avg, "field 'tvRateAvg'"), R.id.tv_rate_avg, "field 'tvRateAvg'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears all eleven fields in the same order bind set them.
    target.vAvatar = null;
    target.cvAvatar = null;
    target.tvName = null;
    target.tvContact = null;
    target.tvState = null;
    target.tvTitle = null;
    target.simpleProgress = null;
    target.tvTotalAmount = null;
    target.tvCurrentAmount = null;
    target.tvBackedCount = null;
    target.tvRateAvg = null;
  }
}
