/*
 * Fills the seven view fields of the transaction summary holder from its layout and clears them
 * again. The constructor looks each one up by id under source. unbind nulls them and drops the
 * target, after which another unbind call throws.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView2;

public class TransactionDetailAdapter$VHHeadItem_ViewBinding<T extends TransactionDetailAdapter.VHHeadItem> implements Unbinder {
  protected T target;

  public TransactionDetailAdapter$VHHeadItem_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent or the view is not the requested
    // class. A layout missing any of these seven ids therefore fails when the holder is created,
    // not when it is bound.
    target.ivProjectLogo = Utils.findRequiredViewAsType(source, R.id.iv_project_logo, "field 'ivProjectLogo'", CircleImageView2.class);
    // The field names do not follow the ids: title reads tv_supervise_time and subTitle reads
    // tv_document_name.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_supervise_time, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'subTitle'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.text_support_money, "field 'typeText'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.tv_support_money, "field 'money'", TextView.class);
    target.projectDetail = Utils.findRequiredViewAsType(source, R.id.project_detail, "field 'projectDetail'", ImageView.class);
    target.rlProjectDetail = Utils.findRequiredViewAsType(source, R.id.rl_project_detail, "field 'rlProjectDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectLogo = null;
    target.title = null;
    target.subTitle = null;
    target.typeText = null;
    target.money = null;
    target.projectDetail = null;
    target.rlProjectDetail = null;

    this.target = null;
  }
}
