/*
 * Connects CommonInputView to its inflated children. bind looks up each required id in the source,
 * casts it into the matching field and routes send-icon clicks through a debouncing listener to
 * btn(). unbind nulls the three fields.
 */
package com.melsarix.social.ui.view.input;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class CommonInputView$$ViewBinder<T extends CommonInputView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.etInput = finder.castView((View) finder.findRequiredView(source, R.id.et_input, "field 'etInput'"), R.id.et_input, "field 'etInput'");
        // The view is kept in a local so one lookup serves both the ivSend field and its click
        // listener. A missing id fails with the description string given here.
        View view = (View) finder.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'btn'");
        target.ivSend = (ImageView) finder.castView(view, R.id.iv_send, "field 'ivSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.btn();
            }
        });
        target.llInput = finder.castView((View) finder.findRequiredView(source, R.id.ll_input, "field 'llInput'"), R.id.ll_input, "field 'llInput'");
    }

    @Override
    public void unbind(T target) {
        target.etInput = null;
        target.ivSend = null;
        target.llInput = null;
    }

}
