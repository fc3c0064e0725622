/*
 * Wires the share dialog's five buttons to its handler methods. bind finds each required id in the
 * source and attaches a DebouncingOnClickListener that calls weChat, weChatMoment, qq, weiBo or
 * cancel on the target. No fields are assigned, which is why unbind has nothing to clear.
 */
package com.melsarix.social.ui.view.share;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ShareDialogFragment$$ViewBinder<T extends ShareDialogFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent, with a description naming the method that
        // needed it. The single local view is reused for each later lookup.
        View view = (View) finder.findRequiredView(source, R.id.wechatView, "method 'weChat'");
        // The debouncing listener ignores clicks that arrive before its reset runs on the main
        // thread, so a fast double tap does not start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.weChat();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.wechatMomentView, "method 'weChatMoment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.weChatMoment();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.qqView, "method 'qq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.qq();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.weiboView, "method 'weiBo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.weiBo();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bottomCancel, "method 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }

}
