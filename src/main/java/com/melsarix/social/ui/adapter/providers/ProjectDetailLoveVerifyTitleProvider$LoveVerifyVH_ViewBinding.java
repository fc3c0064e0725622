/*
 * Looks up the title holder's two view fields and clears them in unbind. ivArrow is read from the
 * id iv_dialog_flag, so that field's name and id differ.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailLoveVerifyTitleProvider$LoveVerifyVH_ViewBinding<T extends ProjectDetailLoveVerifyTitleProvider.LoveVerifyVH> implements Unbinder {
  protected T target;

  /**
   * Both ids are required; a missing one throws an exception naming the field.
   */
  public ProjectDetailLoveVerifyTitleProvider$LoveVerifyVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_dialog_flag, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvDialog = null;
    target.ivArrow = null;

    this.target = null;
  }
}
