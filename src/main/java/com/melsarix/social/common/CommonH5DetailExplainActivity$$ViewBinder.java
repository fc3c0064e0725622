/*
 * Binds the close button, the WebView and the title text view into CommonH5DetailExplainActivity's
 * package-visible fields by id, and nulls the same three in unbind. The activity's onCreate runs
 * this through ButterKnife.bind before any field is used.
 */
package com.melsarix.social.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonH5DetailExplainActivity$$ViewBinder<T extends CommonH5DetailExplainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
        target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        // The title view is a required view like the other two, so a layout without it fails here.
        view = finder.findRequiredView(source, 2131298394, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131298394, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.btnClose = null;
        target.webView = null;
        target.tvTitle = null;
    }
}
