/*
 * Assigns and clears CheckTxtVh's Bind fields. bind finds check and span_content in the source
 * view, throwing if either is missing, and casts them to CheckBox and SpanTextView; unbind sets
 * both to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.qsc.SpanTextView;

/**
 * 绑定多行文字加checkbox卡片的视图
 */
public class CheckTxtProvider$CheckTxtVh$$ViewBinder<T extends CheckTxtProvider.CheckTxtVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // CheckTxtVh's constructor dereferences mCheck right after super, so this lookup must
        // already have run by then.
        view = finder.findRequiredView(source, R.id.check, "field 'mCheck'");
        target.mCheck = finder.castView(view, R.id.check, "field 'mCheck'");
        view = finder.findRequiredView(source, R.id.span_content, "field 'mSpanContent'");
        target.mSpanContent = finder.<SpanTextView>castView(view, R.id.span_content, "field 'mSpanContent'");
    }

    @Override
    public void unbind(T target) {
        target.mCheck = null;
        target.mSpanContent = null;
    }
}
