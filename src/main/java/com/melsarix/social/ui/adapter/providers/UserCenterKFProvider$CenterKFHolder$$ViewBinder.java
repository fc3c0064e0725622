/*
 * Connects the views of a CenterKFHolder to the ids in its layout. bind looks up each of the eight
 * ids under source and stores the cast view in the matching field, and unbind clears those fields
 * again. bind must run before CenterKFHolder.bind touches any of these fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class UserCenterKFProvider$CenterKFHolder$$ViewBinder<T extends UserCenterKFProvider.CenterKFHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout. A layout that lacks any of these ids therefore fails here at bind time, not later at
    // setText.
    view = finder.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService'");
    // No type argument is written here, so castView's result type is inferred from the field it is
    // assigned to.
    target.llCustomerService = finder.castView(view, R.id.ll_customer_service, "field 'llCustomerService'");
    view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel'");
    target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.img_icon_online, "field 'imgIconOnline'");
    target.imgIconOnline = finder.castView(view, R.id.img_icon_online, "field 'imgIconOnline'");
    view = finder.findRequiredView(source, R.id.tv_title_online, "field 'tvTitleOnline'");
    target.tvTitleOnline = finder.castView(view, R.id.tv_title_online, "field 'tvTitleOnline'");
    view = finder.findRequiredView(source, R.id.tv_content_online, "field 'tvContentOnline'");
    target.tvContentOnline = finder.castView(view, R.id.tv_content_online, "field 'tvContentOnline'");
  }

  @Override public void unbind(T target) {
    // Setting every field to null drops the holder's references to the inflated views.
    target.llCustomerService = null;
    target.llTel = null;
    target.imgIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imgIconOnline = null;
    target.tvTitleOnline = null;
    target.tvContentOnline = null;
  }
}
