/*
 * Binds a TaskVH's title, description, button and tag views by id, throwing if any of them is
 * missing or has the wrong type. unbind nulls those four fields and the target. No listeners are
 * attached here, because TaskVH sets its click handling on itemView in code.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectTaskProvider$TaskVH_ViewBinding<T extends ProjectTaskProvider.TaskVH> implements Unbinder {
  protected T target;

  public ProjectTaskProvider$TaskVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvButton = null;
    target.imgTag = null;

    this.target = null;
  }
}
