/*
 * Binds the seven views of the rating summary row into a VHRateItem and clears them again in
 * unbind. The divider is taken as a plain View, since only its visibility is changed. The holder's
 * constructor runs this through ButterKnife.bind before it uses flowLayout to attach its tag
 * adapter.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProjectDetailSaleCommentAdapter$VHRateItem_ViewBinding<T extends ProjectDetailSaleCommentAdapter.VHRateItem> implements Unbinder {
  protected T target;

  public ProjectDetailSaleCommentAdapter$VHRateItem_ViewBinding(T target, View source) {
    this.target = target;

    target.ratingView = Utils.findRequiredViewAsType(source, R.id.goodsRatingView, "field 'ratingView'", RatingView.class);
    target.tvCommentScore = Utils.findRequiredViewAsType(source, R.id.tv_comment_project_score, "field 'tvCommentScore'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_project_num, "field 'tvCommentNum'", TextView.class);
    target.ivPointer = Utils.findRequiredViewAsType(source, R.id.iv_pointer, "field 'ivPointer'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.rateParent = Utils.findRequiredViewAsType(source, R.id.rateParent, "field 'rateParent'", LinearLayout.class);
    // There is no type check here: any View with this id is accepted.
    target.common_big_divider = Utils.findRequiredView(source, R.id.common_big_divider, "field 'common_big_divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on a holder whose bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ratingView = null;
    target.tvCommentScore = null;
    target.tvCommentNum = null;
    target.ivPointer = null;
    target.flowLayout = null;
    target.rateParent = null;
    target.common_big_divider = null;

    this.target = null;
  }
}
