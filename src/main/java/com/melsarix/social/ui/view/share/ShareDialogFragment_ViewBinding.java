/*
 * Wires the share sheet's five buttons, found by id in the inflated view, to weChat, weChatMoment,
 * qq, weiBo and cancel on the target fragment, each through a debouncing click listener. Each view
 * is kept so unbind can detach it. No view is stored in the fragment, since it declares no bound
 * fields.
 */
package com.melsarix.social.ui.view.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ShareDialogFragment_ViewBinding<T extends ShareDialogFragment> implements Unbinder {
    protected T target;
    private View weChatView;
    private View weChatMomentView;
    private View qqView;
    private View weiboView;
    private View bottomCancelView;

    public ShareDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView raises an error naming the method from the description when the id is
        // missing, so the layout must contain all five ids.
        View view = Utils.findRequiredView(source, R.id.wechatView, "method 'weChat'");
        this.weChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weChat();
            }
        });

        View weiXinMoment = Utils.findRequiredView(source, R.id.wechatMomentView, "method 'weChatMoment'");
        this.weChatMomentView = weiXinMoment;
        weiXinMoment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weChatMoment();
            }
        });

        View qqView = Utils.findRequiredView(source, R.id.qqView, "method 'qq'");
        this.qqView = qqView;
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qq();
            }
        });

        View weiboView = Utils.findRequiredView(source, R.id.weiboView, "method 'weiBo'");
        this.weiboView = weiboView;
        weiboView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weiBo();
            }
        });

        View bottomCancel = Utils.findRequiredView(source, R.id.bottomCancel, "method 'cancel'");
        this.bottomCancelView = bottomCancel;
        bottomCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each listener is removed before its reference is dropped, so a late tap on a retained
        // view no longer reaches the fragment.
        weChatView.setOnClickListener(null);
        weChatView = null;
        weChatMomentView.setOnClickListener(null);
        weChatMomentView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        weiboView.setOnClickListener(null);
        weiboView = null;
        bottomCancelView.setOnClickListener(null);
        bottomCancelView = null;

        this.target = null;
    }
}
