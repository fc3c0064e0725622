/*
 * Copies the seven views of a rating item from its inflated layout into a ProjectRateVH, and
 * clears them again on unbind. Construction must come before unbind, and unbind may run only once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProjectDetailRateProvider$ProjectRateVH_ViewBinding<T extends ProjectDetailRateProvider.ProjectRateVH> implements Unbinder {
  protected T target;

  public ProjectDetailRateProvider$ProjectRateVH_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view type fails construction, and the quoted name
    // identifies the field in that failure.
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.goodsRatingView, "field 'ratingView'", RatingView.class);
    target.tvCommentScore = Utils.findRequiredViewAsType(source, R.id.tv_comment_project_score, "field 'tvCommentScore'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_project_num, "field 'tvCommentNum'", TextView.class);
    target.ivPointer = Utils.findRequiredViewAsType(source, R.id.iv_pointer, "field 'ivPointer'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.rateParent = Utils.findRequiredViewAsType(source, R.id.rateParent, "field 'rateParent'", LinearLayout.class);
    // The divider is stored as a plain View, so only its presence is checked.
    target.common_big_divider = Utils.findRequiredView(source, R.id.common_big_divider, "field 'common_big_divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ratingView = null;
    target.tvCommentScore = null;
    target.tvCommentNum = null;
    target.ivPointer = null;
    target.flowLayout = null;
    target.rateParent = null;
    target.common_big_divider = null;

    // Releasing target lets the holder and its views be collected.
    this.target = null;
  }
}
