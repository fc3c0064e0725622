/*
 * Connects a LoveRadioContentVH to its layout: bind finds the text field and the counter by
 * required id lookups and casts them to EditText and TextView, and unbind clears both.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioContentProvider$LoveRadioContentVH$$ViewBinder<T extends LoveRadioContentProvider.LoveRadioContentVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This field must be set before the holder's constructor adds its watcher.
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.tv_font_num, "field 'tvFontNum'");
        target.tvFontNum = finder.castView(view, R.id.tv_font_num, "field 'tvFontNum'");
    }

    @Override
    public void unbind(T target) {
        target.etContent = null;
        target.tvFontNum = null;
    }
}
