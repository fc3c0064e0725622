/*
 * ButterKnife binding for the footer holder: the constructor finds the pay channel container and
 * the remark field in the footer row, failing if either id is missing, and it must run before the
 * holder adds its channel views to the container. unbind nulls both fields and then the target, so
 * calling it twice throws.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSupportLoveAdapter$VHFooter_ViewBinding<T extends ProjectSupportLoveAdapter.VHFooter> implements
  Unbinder {
  protected T target;

  public ProjectSupportLoveAdapter$VHFooter_ViewBinding(T target, View source) {
    this.target = target;

    target.containerPayChannel = Utils.findRequiredViewAsType(source, R.id.pay_channel_container, "field "
      + "'containerPayChannel'", LinearLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.containerPayChannel = null;
    target.mEtContent = null;

    this.target = null;
  }
}
