/*
 * Connects a ProjectDetailSaleShareDialogFragment to its layout. The constructor looks up the
 * others container and seven clickable views, and attaches to each view a debounced listener that
 * calls the matching onClick method on the fragment. Each clickable view is kept in a field so
 * that unbind can detach its listener and drop the reference. Only one unbind is allowed per
 * binding.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailSaleShareDialogFragment_ViewBinding<T extends ProjectDetailSaleShareDialogFragment> implements Unbinder {
    protected T target;
    private View viewBottomCancel;
    private View viewQrCode;
    private View viewKeywords;
    private View viewQq;
    private View viewWeibo;
    private View viewWechat;
    private View viewWechatMoment;

    public ProjectDetailSaleShareDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the quoted string names
        // the field or method in that error.
        target.othersContainer = Utils.findRequiredView(source, R.id.others, "field 'othersContainer'");
        view = Utils.findRequiredView(source, R.id.qrCodeView, "method 'onClickQrCode'");
        viewQrCode = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQrCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.wechatMomentView, "method 'onClickWechatMoment'");
        viewWechatMoment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWechatMoment();
            }
        });
        view = Utils.findRequiredView(source, R.id.wechatView, "method 'onClickWechat'");
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWechat();
            }
        });
        view = Utils.findRequiredView(source, R.id.qqView, "method 'onClickQqView'");
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQqView();
            }
        });
        view = Utils.findRequiredView(source, R.id.weiboView, "method 'onClickWeibo'");
        viewWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWeibo();
            }
        });
        view = Utils.findRequiredView(source, R.id.keywordsView, "method 'onClickKeywords'");
        viewKeywords = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickKeywords();
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomCancel, "method 'onClickCancel'");
        viewBottomCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.othersContainer = null;
        // Listeners are removed before the view references are dropped; the anonymous listeners
        // capture the fragment, so leaving them attached would keep it reachable from the views.
        viewQrCode.setOnClickListener(null);
        viewQrCode = null;
        viewWechatMoment.setOnClickListener(null);
        viewWechatMoment = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewWeibo.setOnClickListener(null);
        viewWeibo = null;
        viewKeywords.setOnClickListener(null);
        viewKeywords = null;
        viewBottomCancel.setOnClickListener(null);
        viewBottomCancel = null;
        // Clearing target last marks the binding as spent for the check at the top.
        this.target = null;
    }
}
