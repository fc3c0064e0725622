/*
 * Connects an AppHomeAdItemVH holder to its row. The constructor finds the title and description
 * TextViews and the cover ImageView by id and stores them in tvTitle, tvDes and ivCover. unbind
 * sets all three fields and the target to null, so a second call throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class AppHomeAdItemProvider$AppHomeAdItemVH_ViewBinding<T extends AppHomeAdItemProvider.AppHomeAdItemVH> implements Unbinder {
  protected T target;

  public AppHomeAdItemProvider$AppHomeAdItemVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDes = null;
    target.ivCover = null;

    this.target = null;
  }
}
