/*
 * Fills the six view fields of a verify list row holder from its item view, and clears them again
 * on unbind.
 */
package com.melsarix.social.project.detail.love;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class ProjectDetailLoveVerifyAdapter$VHItem_ViewBinding<T extends ProjectDetailLoveVerifyAdapter.VHItem> implements Unbinder {
  protected T target;

  public ProjectDetailLoveVerifyAdapter$VHItem_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view found is of another
    // class.
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tvFirst, "field 'tvFirst'", TextView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", ImageView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivSecond'", ImageView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tvThird, "field 'tvThird'", TextView.class);
    target.imgCat = Utils.findRequiredViewAsType(source, R.id.img_cat, "field 'imgCat'", CatContentView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one nulled the target reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFirst = null;
    target.ivFirst = null;
    target.tvSecond = null;
    target.ivSecond = null;
    target.tvThird = null;
    target.imgCat = null;

    // Dropping the target both releases the holder and marks the bindings as cleared for the check
    // above.
    this.target = null;
  }
}
