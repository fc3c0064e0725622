/*
 * Binds each view field of the project item view holder to the view with the matching id in an
 * inflated item layout, and clears those fields again on unbind. The constructor looks up every id
 * in the source view, checks it against the expected type and stores it on the target. unbind
 * nulls the same fields and drops the target, so each binding can be cleared only once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

/**
 * The type parameter lets this binding serve the holder class or any subclass of it. The fields it
 * writes must stay reachable from this package.
 */
public class AppHomeNewProjectItemProvider$AppHomeProjectItemVH_ViewBinding<T extends AppHomeNewProjectItemProvider.AppHomeProjectItemVH> implements Unbinder {
  /**
   * Holds the holder until unbind runs. A null value marks the binding as already cleared, and
   * unbind checks for it.
   */
  protected T target;

  public AppHomeNewProjectItemProvider$AppHomeProjectItemVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the layout has no view with
    // that id, or if the view is of another type. The layout and the holder fields therefore have
    // to change together.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectState = Utils.findRequiredViewAsType(source, R.id.tv_project_state, "field 'tvProjectState'", TextView.class);
    target.tvTotalAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_1, "field 'tvTotalAmount1'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
    target.tvTotalAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_2, "field 'tvTotalAmount2'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", AngleProgressBar.class);
    target.tvReviewDescription = Utils.findRequiredViewAsType(source, R.id.tv_review_description, "field 'tvReviewDescription'", TextView.class);
    target.llBtnGroup = Utils.findRequiredViewAsType(source, R.id.ll_btn_group, "field 'llBtnGroup'", LinearLayout.class);
    target.tvShareImg = Utils.findRequiredViewAsType(source, R.id.tv_share_img, "field 'tvShareImg'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvBigBtn = Utils.findRequiredViewAsType(source, R.id.tv_big_btn, "field 'tvBigBtn'", TextView.class);
    target.tvZxPrompt = Utils.findRequiredViewAsType(source, R.id.tv_zx_prompt, "field 'tvZxPrompt'", TextView.class);
    target.rlTitleRoot = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rlTitleRoot'", RelativeLayout.class);
    target.llPromptDetailRoot = Utils.findRequiredViewAsType(source, R.id.ll_prompt_detail_root, "field 'llPromptDetailRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the null check and the clearing below work on one
    // reference.
    T target = this.target;
    // A second call throws, because the first call ends by setting this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, so the holder stops referencing the
    // views of the layout it was bound to.
    target.llRoot = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvProjectState = null;
    target.tvTotalAmount1 = null;
    target.llMoney = null;
    target.tvCurrentAmount = null;
    target.tvTotalAmount2 = null;
    target.progressBar = null;
    target.tvReviewDescription = null;
    target.llBtnGroup = null;
    target.tvShareImg = null;
    target.tvShare = null;
    target.tvBigBtn = null;
    target.tvZxPrompt = null;
    target.rlTitleRoot = null;
    target.llPromptDetailRoot = null;

    this.target = null;
  }
}
