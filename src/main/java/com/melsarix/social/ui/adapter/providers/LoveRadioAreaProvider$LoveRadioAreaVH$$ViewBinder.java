/*
 * Connects a LoveRadioAreaVH to its layout: bind looks up the text, the check icon and the divider
 * by id and stores them, and unbind clears the three fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveRadioAreaProvider$LoveRadioAreaVH$$ViewBinder<T extends LoveRadioAreaProvider.LoveRadioAreaVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
        target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
        view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
        target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
        view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        // The divider field is a plain View, so the found view is stored without a cast.
        target.vLine = view;
    }

    @Override
    public void unbind(T target) {
        target.tvText = null;
        target.ivSelect = null;
        target.vLine = null;
    }
}
