/*
 * Looks up the tip TextView in the inflated row and stores it in the holder's tvTip, then clears
 * that field on unbind. unbind nulls target afterwards, so a second call throws
 * IllegalStateException.
 */
package com.melsarix.social.project.create.step3.create.container;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectBottomTipS3Provider$ProjectTopTipS3VH_ViewBinding<T extends ProjectBottomTipS3Provider.ProjectTopTipS3VH> implements Unbinder {
  protected T target;

  public ProjectBottomTipS3Provider$ProjectTopTipS3VH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here if the layout lacks this id or the view is not a TextView.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTip = null;

    this.target = null;
  }
}
