/*
 * Assigns the recommendation image and text views of a TagImageVH from its row and clears both on
 * unbind. A second unbind throws because target is already null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class TagImageProvider$TagImageVH_ViewBinding<T extends TagImageProvider.TagImageVH> implements Unbinder {
  protected T target;

  public TagImageProvider$TagImageVH_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw at holder creation if the id is missing or the view has the wrong type,
    // so the layout must keep both.
    target.mIvRecommendImg = Utils.findRequiredViewAsType(source, R.id.iv_recommend_img, "field 'mIvRecommendImg'", ImageView.class);
    target.mTvRecommendTxt = Utils.findRequiredViewAsType(source, R.id.tv_recommend_txt, "field 'mTvRecommendTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvRecommendImg = null;
    target.mTvRecommendTxt = null;

    this.target = null;
  }
}
