/*
 * Binds the title, description and phone-icon views of the top-tip holder by id, and nulls all
 * three in unbind.
 */
package com.melsarix.social.project.create.step3.credit.step1.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CreditTopTipProvider$ProjectTopTipS3VH_ViewBinding<T extends CreditTopTipProvider.ProjectTopTipS3VH> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing from the layout or the view has another type.
   */
  public CreditTopTipProvider$ProjectTopTipS3VH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivCustomPhone = Utils.findRequiredViewAsType(source, R.id.iv_custom_phone, "field 'ivCustomPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivCustomPhone = null;

    this.target = null;
  }
}
