/*
 * Connects NewShareDialogFragment to its inflated layout. The constructor fills the fragment's
 * three bound fields and gives each of the eight channel views a click listener that calls the
 * matching handler; unbind releases all of it. The fragment's editor views are not part of this
 * binding because they live inside the ViewStub.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class NewShareDialogFragment_ViewBinding<T extends NewShareDialogFragment> implements Unbinder {
    /**
     * Set to null by unbind; that null value marks the bindings as released.
     */
    protected T target;

    /**
     * Each channel view is kept so that unbind can detach its click listener.
     */
    private View wechatMomentView;

    private View wechatView;

    private View qqView;

    private View qzoneView;

    private View weiboView;

    private View ieView;

    private View copyView;

    private View refreshView;

    public NewShareDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view is of another type; the quoted
        // description appears only in that error message.
        target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.shareTitle, "field 'tvShareTitle'", TextView.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_Other, "field 'llOther'", LinearLayout.class);
        target.vsEditPanel = Utils.findRequiredViewAsType(source, R.id.vs_edit_panel, "field 'vsEditPanel'", ViewStub.class);

        wechatMomentView = Utils.findRequiredView(source, R.id.wechatMomentView, "method 'onClickWechatMoment'");
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a quick double tap cannot run a handler twice while the sheet is closing.
        wechatMomentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickWechatMoment();
            }
        });
        wechatView = Utils.findRequiredView(source, R.id.wechatView, "method 'onClickWechat'");
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickWechat();
            }
        });

        qqView = Utils.findRequiredView(source, R.id.qqView, "method 'onClickQqView'");
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickQqView();
            }
        });

        qzoneView = Utils.findRequiredView(source, R.id.qzoneView, "method 'onClickQzoneCode'");
        qzoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickQzoneCode();
            }
        });
        weiboView = Utils.findRequiredView(source, R.id.weiboView, "method 'onClickWeibo'");
        weiboView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickWeibo();
            }
        });

        ieView = Utils.findRequiredView(source, R.id.ie_view, "method 'onClickIE'");
        ieView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickIE();
            }
        });

        copyView = Utils.findRequiredView(source, R.id.copy_view, "method 'onClickCopy'");
        copyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCopy();
            }
        });

        refreshView = Utils.findRequiredView(source, R.id.refresh_view, "method 'onClickRefresh'");
        refreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickRefresh();
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of failing later on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the fragment's bound fields so they stop referencing the old view hierarchy.
        target.tvShareTitle = null;
        target.llOther = null;
        target.vsEditPanel = null;

        // Each listener is removed before its reference is dropped, so the view can no longer call
        // into the fragment.
        wechatMomentView.setOnClickListener(null);
        wechatMomentView = null;

        wechatView.setOnClickListener(null);
        wechatView = null;

        qqView.setOnClickListener(null);
        qqView = null;

        qzoneView.setOnClickListener(null);
        qzoneView = null;

        weiboView.setOnClickListener(null);
        weiboView = null;

        ieView.setOnClickListener(null);
        ieView = null;

        copyView.setOnClickListener(null);
        copyView = null;

        refreshView.setOnClickListener(null);
        refreshView = null;

        // Cleared last, so the guard above reports a double unbind only after every binding has
        // been released.
        this.target = null;
    }
}
