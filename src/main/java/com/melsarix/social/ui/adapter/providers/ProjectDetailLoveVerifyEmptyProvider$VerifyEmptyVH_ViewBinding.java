/*
 * Connects the button and cat-content views of a VerifyEmptyVH holder to views in its layout and
 * releases them on unbind. Each lookup checks both the id and the expected view type.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class ProjectDetailLoveVerifyEmptyProvider$VerifyEmptyVH_ViewBinding<T extends ProjectDetailLoveVerifyEmptyProvider.VerifyEmptyVH> implements Unbinder {
  protected T target;

  public ProjectDetailLoveVerifyEmptyProvider$VerifyEmptyVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.imgCat = Utils.findRequiredViewAsType(source, R.id.img_cat, "field 'imgCat'", CatContentView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may be called only once per binding; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBtn = null;
    target.imgCat = null;

    this.target = null;
  }
}
