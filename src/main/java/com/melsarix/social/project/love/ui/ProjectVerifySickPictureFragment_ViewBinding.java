/*
 * Binds the picture screen's help-panel, content and guide views to its fields after the inherited
 * bindings. unbind nulls them again, so the fragment holds no references to these views after
 * unbinding.
 */
package com.melsarix.social.project.love.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectVerifySickPictureFragment_ViewBinding<T extends ProjectVerifySickPictureFragment> extends EditBaseFragment_ViewBinding<T> {

    public ProjectVerifySickPictureFragment_ViewBinding(T target, View source) {
        super(target, source);
        // Each lookup throws, naming the field, if the id is absent from source or the view is of
        // another type.
        target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.wvWebview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wvWebview'", WebView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.rlGuide2 = Utils.findRequiredViewAsType(source, R.id.rl_guide2, "field 'rlGuide2'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind, which clears this.target, so the six fields can still be
        // nulled.
        T target = this.target;
        super.unbind();

        target.llWeb = null;
        target.tvTitle = null;
        target.ivClose = null;
        target.wvWebview = null;
        target.rlContent = null;
        target.rlGuide2 = null;
    }
}
