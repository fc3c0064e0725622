/*
 * ButterKnife binding for an insurance row: the constructor fills the holder's icon, title,
 * content, price, switch and unit fields from the row view, and each lookup fails if its id is
 * absent from the layout. unbind clears all six fields and the target, so a second call throws.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;

public class ProjectSupportLoveAdapter$VHInsurance_ViewBinding<T extends ProjectSupportLoveAdapter.VHInsurance> implements
  Unbinder {
  protected T target;

  public ProjectSupportLoveAdapter$VHInsurance_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    // The title is looked up by a numeric literal rather than an R field, and it must equal the
    // literal in VHInsurance's @BindView so that both refer to the same view.
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131298512, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mSwCheck = Utils.findRequiredViewAsType(source, R.id.sw_check, "field 'mSwCheck'", SwitchView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvMoney = null;
    target.mSwCheck = null;
    target.mUnit = null;

    this.target = null;
  }
}
