/*
 * Connects the eleven views of a sun chain list row to a SuncChainListItemVH. These are the amount
 * badge image and text, the background image, the title, the top block and three label/value
 * pairs. unbind nulls each of them and the target, so a holder can be unbound only once; a second
 * call throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class SuncChainListItemProvider$SuncChainListItemVH_ViewBinding<T extends SuncChainListItemProvider.SuncChainListItemVH> implements Unbinder {
  protected T target;

  public SuncChainListItemProvider$SuncChainListItemVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another class, so the row layout must
    // contain all eleven ids with these view types.
    target.ivAmount = Utils.findRequiredViewAsType(source, R.id.iv_amount, "field 'ivAmount'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The type1 to type3 fields come in left/right pairs. The holder writes labels into the left
    // views and values into the right ones.
    target.tvType1Left = Utils.findRequiredViewAsType(source, R.id.tv_type1_left, "field 'tvType1Left'", TextView.class);
    target.tvType1Right = Utils.findRequiredViewAsType(source, R.id.tv_type1_right, "field 'tvType1Right'", TextView.class);
    target.tvType2Left = Utils.findRequiredViewAsType(source, R.id.tv_type2_left, "field 'tvType2Left'", TextView.class);
    target.tvType2Right = Utils.findRequiredViewAsType(source, R.id.tv_type2_right, "field 'tvType2Right'", TextView.class);
    target.tvType3Left = Utils.findRequiredViewAsType(source, R.id.tv_type3_left, "field 'tvType3Left'", TextView.class);
    target.tvType3Right = Utils.findRequiredViewAsType(source, R.id.tv_type3_right, "field 'tvType3Right'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the holder's references to the row's views after unbind.
    target.ivAmount = null;
    target.tvAmount = null;
    target.ivBg = null;
    target.tvTitleLeft = null;
    target.rlTop = null;
    target.tvType1Left = null;
    target.tvType1Right = null;
    target.tvType2Left = null;
    target.tvType2Right = null;
    target.tvType3Left = null;
    target.tvType3Right = null;

    this.target = null;
  }
}
