/*
 * Links a LoveRadioPayVH to its row layout: the constructor finds the image and name views by id
 * and stores them in the holder, and unbind clears both fields once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class LoveRadioPayProvider$LoveRadioPayVH_ViewBinding<T extends LoveRadioPayProvider.LoveRadioPayVH> implements Unbinder {
  protected T target;

  public LoveRadioPayProvider$LoveRadioPayVH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.tvName = null;

    this.target = null;
  }
}
