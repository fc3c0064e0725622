/*
 * Extends the EditBaseFragment binding with five views of ProjectVerifySickDetailFragment, letting
 * the parent constructor bind the shared fields first. None of these views gets a click listener,
 * so unbind only has to null the fields.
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

public class ProjectVerifySickDetailFragment_ViewBinding<T extends ProjectVerifySickDetailFragment> extends EditBaseFragment_ViewBinding<T> {

    public ProjectVerifySickDetailFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.wvWebview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wvWebview'", WebView.class);
        target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local before super.unbind runs, and this class's fields are
        // cleared from that local afterwards.
        ProjectVerifySickDetailFragment target = (ProjectVerifySickDetailFragment) this.target;
        super.unbind();

        target.llWeb = null;
        target.tvTitle = null;
        target.ivClose = null;
        target.wvWebview = null;
        target.rlGuide = null;
    }
}
