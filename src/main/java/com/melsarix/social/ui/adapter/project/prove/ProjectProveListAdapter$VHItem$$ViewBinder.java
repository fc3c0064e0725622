/*
 * Fills all ten view fields of ProjectProveListAdapter.VHItem from its row layout by id and nulls
 * them on unbind. Every lookup goes through findRequiredView, so a missing id makes binding throw,
 * and castView checks each view against the field's type.
 */
package com.melsarix.social.ui.adapter.project.prove;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectProveListAdapter$VHItem$$ViewBinder<T extends ProjectProveListAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // cv_avatar must be a CircleImageView in the layout, since the field is typed that way and
    // castView rejects any other view class.
    target.cvAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'"), R.id.cv_avatar, "field 'cvAvatar'");
    target.tvRealName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'"), R.id.tv_real_name, "field 'tvRealName'");
    target.tvRelation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'"), R.id.tv_relation, "field 'tvRelation'");
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvValueText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value_text, "field 'tvValueText'"), R.id.tv_value_text, "field 'tvValueText'");
    target.tvValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'"), R.id.tv_value, "field 'tvValue'");
    target.tvValuePoint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value_point, "field 'tvValuePoint'"), R.id.tv_value_point, "field 'tvValuePoint'");
    // rl_love_value is cast to RelativeLayout, the container the adapter shows and hides as the
    // love-point badge.
    target.rlLoveValue = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_love_value, "field 'rlLoveValue'"), R.id.rl_love_value, "field 'rlLoveValue'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is cleared here, so a new field must be added to both methods.
    target.cvAvatar = null;
    target.tvRealName = null;
    target.tvRelation = null;
    target.tvContent = null;
    target.tvDelete = null;
    target.tvTime = null;
    target.tvValueText = null;
    target.tvValue = null;
    target.tvValuePoint = null;
    target.rlLoveValue = null;
  }
}
