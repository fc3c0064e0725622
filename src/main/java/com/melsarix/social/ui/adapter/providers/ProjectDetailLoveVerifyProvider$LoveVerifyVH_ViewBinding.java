/*
 * Looks up the nine view fields of ProjectDetailLoveVerifyProvider.LoveVerifyVH in an inflated
 * item view and clears them again in unbind. Each field is found by id under source and cast to
 * its declared type, including the custom CatContentView for imgCat.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class ProjectDetailLoveVerifyProvider$LoveVerifyVH_ViewBinding<T extends ProjectDetailLoveVerifyProvider.LoveVerifyVH> implements Unbinder {
  protected T target;

  /**
   * Every id is required: a missing view throws an exception naming the field, such as 'field
   * 'imgCat'', so the layout inflated for this holder must contain all nine.
   */
  public ProjectDetailLoveVerifyProvider$LoveVerifyVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tvFirst, "field 'tvFirst'", TextView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", ImageView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivSecond'", ImageView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tvThird, "field 'tvThird'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.imgCat = Utils.findRequiredViewAsType(source, R.id.img_cat, "field 'imgCat'", CatContentView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvFirst = null;
    target.ivFirst = null;
    target.tvSecond = null;
    target.ivSecond = null;
    target.tvThird = null;
    target.rlItem = null;
    target.tvContent = null;
    target.tvBtn = null;
    target.imgCat = null;

    this.target = null;
  }
}
