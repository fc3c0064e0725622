/*
 * Binds the image, time and description views of a task-time row holder by id from the source
 * view, each cast to its widget type, and unbind releases them. unbind nulls the holder's fields
 * and then its own target, so a second unbind call throws IllegalStateException.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectTaskTimeProvider$TaskTimeVH_ViewBinding<T extends ProjectTaskTimeProvider.TaskTimeVH> implements Unbinder {
  protected T target;

  public ProjectTaskTimeProvider$TaskTimeVH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvTime = null;
    target.tvDesc = null;

    this.target = null;
  }
}
