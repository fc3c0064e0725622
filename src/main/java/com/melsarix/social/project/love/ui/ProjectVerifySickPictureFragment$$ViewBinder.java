/*
 * Binds the fragment's ButterKnife view fields to views in its layout, after the parent binder has
 * bound the fields inherited from EditBaseFragment. Every view is required: findRequiredView fails
 * with the field name in its message if the id is missing, and castView casts the view to the
 * field's type. unbind first lets the parent clear its fields, then sets every field here to null
 * so the fragment holds no references to the old view tree.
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

public class ProjectVerifySickPictureFragment$$ViewBinder<T extends ProjectVerifySickPictureFragment>
        extends EditBaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent fields are bound first, so the base-class views are in place before this
        // class's own.
        super.bind(finder, target, source);
        target.llWeb = finder.castView((View) finder.findRequiredView(source, R.id.ll_web, "field 'llWeb'"), R.id.ll_web, "field 'llWeb'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivClose = finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
        target.wvWebview = finder.castView((View) finder.findRequiredView(source, R.id.wv_webview, "field 'wvWebview'"), R.id.wv_webview, "field 'wvWebview'");
        target.rlContent = finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
        target.rlGuide2 = finder.castView((View) finder.findRequiredView(source, R.id.rl_guide2, "field 'rlGuide2'"), R.id.rl_guide2, "field 'rlGuide2'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.llWeb = null;
        target.tvTitle = null;
        target.ivClose = null;
        target.wvWebview = null;
        target.rlContent = null;
        target.rlGuide2 = null;
    }
}
