/*
 * Adds the verify tip's image and container to the bindings of EditBaseFragment_ViewBinding, which
 * binds the shared views first.
 */
package com.melsarix.social.project.love.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectBaseVerifyFragment_ViewBinding<T extends ProjectBaseVerifyFragment> extends EditBaseFragment_ViewBinding<T> {
  public ProjectBaseVerifyFragment_ViewBinding(T target, View source) {
    super(target, source);

      target.ivVerifyTip = Utils.findRequiredViewAsType(source, R.id.iv_verify_tip, "field 'ivVerifyTip'", ImageView.class);
      target.llVerifyTip = Utils.findRequiredViewAsType(source, R.id.ll_verify_tip, "field 'llVerifyTip'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, which sets this.target to null; reading it
    // afterwards would give null.
    T target = this.target;

    super.unbind();

      target.ivVerifyTip = null;
      target.llVerifyTip = null;
  }
}
