/*
 * Looks up the money provider holder's thirteen view fields in an inflated item view and later
 * clears them. The constructor finds each id under source through ButterKnife's Utils, casts it to
 * the field's declared type and keeps the holder as target. unbind nulls the same thirteen fields
 * and then target, so it must run after construction and only once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailLoveVerifyMoneyProvider$LoveVerifyVH_ViewBinding<T extends ProjectDetailLoveVerifyMoneyProvider.LoveVerifyVH> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws an exception naming the field, such as 'field 'ivImg3'', when an
   * id is absent under source. Every one of the thirteen ids must therefore exist in the layout
   * inflated for this holder, since none of them is optional.
   */
  public ProjectDetailLoveVerifyMoneyProvider$LoveVerifyVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.llImg1 = Utils.findRequiredViewAsType(source, R.id.ll_img1, "field 'llImg1'", LinearLayout.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.llImg2 = Utils.findRequiredViewAsType(source, R.id.ll_img2, "field 'llImg2'", LinearLayout.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    target.llImg3 = Utils.findRequiredViewAsType(source, R.id.ll_img3, "field 'llImg3'", LinearLayout.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
    target.ivImg4 = Utils.findRequiredViewAsType(source, R.id.iv_img4, "field 'ivImg4'", ImageView.class);
    target.llImg4 = Utils.findRequiredViewAsType(source, R.id.ll_img4, "field 'llImg4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently returning, so each binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvTitle = null;
    target.tvContent1 = null;
    target.ivImg1 = null;
    target.llImg1 = null;
    target.tvContent2 = null;
    target.ivImg2 = null;
    target.llImg2 = null;
    target.tvContent3 = null;
    target.ivImg3 = null;
    target.llImg3 = null;
    target.tvContent4 = null;
    target.ivImg4 = null;
    target.llImg4 = null;

    // Clearing target last means this binding no longer holds the holder or its views.
    this.target = null;
  }
}
