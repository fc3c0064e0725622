/*
 * Binds each view of the draft card row to its field in HomeDraftInfoProvider.VH, and clears those
 * fields again later. The constructor looks up every view by id under the given root view and
 * stores it on the target holder. unbind() nulls the same fifteen fields and drops the target
 * reference, so each binding object can be unbound only once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

public class HomeDraftInfoProvider$VH_ViewBinding<T extends HomeDraftInfoProvider.VH> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through findRequiredViewAsType, which throws if the id is absent under source
   * or the view is not of the requested class. The quoted field text is what appears in that
   * error. The inflated layout must therefore hold all fifteen ids, or construction stops at the
   * first one missing.
   */
  public HomeDraftInfoProvider$VH_ViewBinding(T target, View source) {
    this.target = target;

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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a second call lands here and throws
    // IllegalStateException instead of nulling fields on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Dropping the reference lets the holder be released, and it arms the guard above for any
    // later call.
    this.target = null;
  }
}
