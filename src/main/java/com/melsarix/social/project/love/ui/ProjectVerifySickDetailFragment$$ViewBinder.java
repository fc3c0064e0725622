/*
 * Binds the FAQ-panel and guide-overlay views of ProjectVerifySickDetailFragment after the parent
 * binder has bound the fields the fragment inherits. Each view is looked up by id as required, so
 * a missing id fails with the field name in the message, and is then cast to its field's type.
 * unbind lets the superclass clear its fields first and then nulls these five.
 */
package com.melsarix.social.project.love.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectVerifySickDetailFragment$$ViewBinder<T extends com.melsarix.social.project.love.ui.ProjectVerifySickDetailFragment>
    extends com.melsarix.social.project.love.ui.EditBaseFragment$$ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.llWeb = null;
    target.tvTitle = null;
    target.ivClose = null;
    target.wvWebview = null;
    target.rlGuide = null;
  }
}
