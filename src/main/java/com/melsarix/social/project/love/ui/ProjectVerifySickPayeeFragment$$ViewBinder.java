/*
 * Binds the four FAQ-panel views of ProjectVerifySickPayeeFragment after the
 * ProjectBaseVerifyFragment binder has bound the inherited fields. Each id must exist, or binding
 * fails naming the field, and each view is cast to its field's type. unbind lets the parent clear
 * its fields, then sets these four to null.
 */
package com.melsarix.social.project.love.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectVerifySickPayeeFragment$$ViewBinder<T extends com.melsarix.social.project.love.ui.ProjectVerifySickPayeeFragment>
    extends com.melsarix.social.project.love.ui.ProjectBaseVerifyFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ll_web, "field 'llWeb'");
    target.llWeb = finder.castView(view, R.id.ll_web, "field 'llWeb'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.wv_webview, "field 'wvWebview'");
    target.wvWebview = finder.castView(view, R.id.wv_webview, "field 'wvWebview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.llWeb = null;
    target.tvTitle = null;
    target.ivClose = null;
    target.wvWebview = null;
  }
}
