/*
 * Binds the four views of ProjectDetailSaleRewardAdapter.VHItem for one reward row and nulls them
 * on unbind.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailSaleRewardAdapter$VHItem$$ViewBinder<T extends ProjectDetailSaleRewardAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
    // tvTitle is looked up by a numeric id literal instead of an R.id field. It must match the
    // literal in VHItem's @Bind so that both name the same view, and castView still checks that
    // the view is a TextView.
    view = finder.findRequiredView(source, 2131297965, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297965, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPlaces, "field 'tvPlaces'");
    target.tvPlaces = finder.castView(view, R.id.tvPlaces, "field 'tvPlaces'");
  }

  @Override
  public void unbind(T target) {
    target.ivAvatar = null;
    target.tvAmount = null;
    target.tvTitle = null;
    target.tvPlaces = null;
  }
}
