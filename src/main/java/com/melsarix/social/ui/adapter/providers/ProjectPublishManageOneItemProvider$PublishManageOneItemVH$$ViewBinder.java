/*
 * Assigns PublishManageOneItemVH's five view fields (avatar, tvStep, tvText, ivFk and ivJt) by
 * looking up each id in the inflated row and casting it to the field's type. unbind nulls them
 * all.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectPublishManageOneItemProvider$PublishManageOneItemVH$$ViewBinder<T extends ProjectPublishManageOneItemProvider.PublishManageOneItemVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // avatar is cast to CircleImageView, so the layout's avatar view must be of that type or bind
    // throws.
    target.avatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.tvStep = finder.castView((View) finder.findRequiredView(source, R.id.tv_step, "field 'tvStep'"), R.id.tv_step, "field 'tvStep'");
    target.tvText = finder.castView((View) finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
    target.ivFk = finder.castView((View) finder.findRequiredView(source, R.id.iv_fk, "field 'ivFk'"), R.id.iv_fk, "field 'ivFk'");
    target.ivJt = finder.castView((View) finder.findRequiredView(source, R.id.iv_jt, "field 'ivJt'"), R.id.iv_jt, "field 'ivJt'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder's fields are null, so onBindViewHolder must not run on an unbound
    // holder.
    target.avatar = null;
    target.tvStep = null;
    target.tvText = null;
    target.ivFk = null;
    target.ivJt = null;
  }
}
