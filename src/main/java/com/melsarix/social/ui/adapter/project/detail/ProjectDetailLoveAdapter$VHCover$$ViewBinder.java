/*
 * Binds the cover holder's single list view, found by rv_covers inside source, into
 * target.rvCovers, and unbind sets that field back to null so the holder drops the view.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailLoveAdapter$VHCover$$ViewBinder<T extends ProjectDetailLoveAdapter.VHCover> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_covers, "field 'rvCovers'");
    target.rvCovers = finder.castView(view, R.id.rv_covers, "field 'rvCovers'");
  }

  @Override public void unbind(T target) {
    target.rvCovers = null;
  }
}
