/*
 * Fills the five view fields of a ProveVH from its inflated layout. If a required id is missing or
 * has the wrong view type, it throws an exception that names the field. No listeners are attached,
 * so unbind only nulls the fields and the target. A second unbind call throws
 * IllegalStateException.
 */
package com.melsarix.social.project.manage.provider;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectProveProvider$ProveVH_ViewBinding<T extends ProjectProveProvider.ProveVH> implements Unbinder {
  protected T target;

  public ProjectProveProvider$ProveVH_ViewBinding(T target, View source) {
    this.target = target;

    target.rvProveList = Utils.findRequiredViewAsType(source, R.id.rv_prove_list, "field 'rvProveList'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvProveMore = Utils.findRequiredViewAsType(source, R.id.rv_prove_more, "field 'rvProveMore'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the fields are not cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvProveList = null;
    target.tvContent = null;
    target.rvProveMore = null;
    target.tvName = null;
    target.tvPosition = null;

    this.target = null;
  }
}
