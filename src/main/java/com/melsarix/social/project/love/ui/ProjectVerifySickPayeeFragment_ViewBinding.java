/*
 * Binds the payee screen's help-panel views to its fields after the inherited bindings, and nulls
 * them again on unbind.
 */
package com.melsarix.social.project.love.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectVerifySickPayeeFragment_ViewBinding<T extends ProjectVerifySickPayeeFragment> extends ProjectBaseVerifyFragment_ViewBinding<T> {

    public ProjectVerifySickPayeeFragment_ViewBinding(T target, View source) {
        super(target, source);
        // Each lookup throws, naming the field, if the id is missing from source or the view has
        // another type.
        target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.wvWebview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wvWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind, which clears this.target, so the fields below can still be
        // nulled.
        T target = this.target;
        super.unbind();

        target.llWeb = null;
        target.tvTitle = null;
        target.ivClose = null;
        target.wvWebview = null;
    }
}
