/*
 * Connects a ProjectPublishHeadVH to its item view: the constructor finds the title and subtitle
 * TextViews by id and stores them in the holder, and unbind nulls both fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.ads.R;

public class ProjectPublishHeadProvider$ProjectPublishHeadVH_ViewBinding<T extends ProjectPublishHeadProvider.ProjectPublishHeadVH> implements Unbinder {
  protected T target;

  public ProjectPublishHeadProvider$ProjectPublishHeadVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted field
    // name appears in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.subtitle = null;

    this.target = null;
  }
}
