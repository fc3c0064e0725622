/*
 * Looks up the close button, web view and title text view in a view hierarchy and assigns them to
 * the matching fields of a CommonH5DetailExplainActivity. The constructor does all the lookups at
 * once. unbind nulls the three fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.melsarix.social.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CommonH5DetailExplainActivity_ViewBinding<T extends CommonH5DetailExplainActivity> implements Unbinder {
  protected T target;

  public CommonH5DetailExplainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.webView = null;
    target.tvTitle = null;

    this.target = null;
  }
}
