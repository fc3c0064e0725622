/*
 * Connects InsurancePaySuccessOrFailedActivity to its inflated layout for ButterKnife. bind looks
 * up five views into the activity's fields and gives four share views click listeners, each of
 * which calls a package-private method on the activity. unbind clears only the field references.
 * The activity's ButterKnife.bind call drives this class, so it has to run after setContentView,
 * or else the required lookups fail.
 */
package com.melsarix.social.ui.activity.project.support;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class InsurancePaySuccessOrFailedActivity$$ViewBinder<T extends InsurancePaySuccessOrFailedActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView throws, using the given description, when the id is absent from source.
        // castView then casts the found view to the field's declared type.
        target.mSpanContent = finder.castView(finder.findRequiredView(source, R.id.span_content, "field 'mSpanContent'"), R.id.span_content, "field 'mSpanContent'");
        target.mIvSucceed = finder.castView(finder.findRequiredView(source, R.id.iv_succeed, "field 'mIvSucceed'"), R.id.iv_succeed, "field 'mIvSucceed'");
        target.mLlShare = finder.castView(finder.findRequiredView(source, R.id.ll_share, "field 'mLlShare'"), R.id.ll_share, "field 'mLlShare'");
        target.mTvText = finder.castView(finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'"), R.id.tv_text, "field 'mTvText'");
        target.mRvActions = finder.castView(finder.findRequiredView(source, R.id.rv_actions, "field 'mRvActions'"), R.id.rv_actions, "field 'mRvActions'");
        // The same local is reused for each clickable view. The debouncing listener drops clicks
        // that arrive before the previous click's posted re-enable has run.
        View view;
        view = finder.findRequiredView(source, R.id.wechatView, "method 'mWeChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mWeChat();
            }
        });
        view = finder.findRequiredView(source, R.id.wechatMomentView, "method 'mWeChatMoment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mWeChatMoment();
            }
        });
        view = finder.findRequiredView(source, R.id.qqView, "method 'qqView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qqView();
            }
        });
        view = finder.findRequiredView(source, R.id.sinaView, "method 'mSinaView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mSinaView();
            }
        });
    }

    /**
     * Only the bound fields are nulled. The click listeners stay attached to the views and still
     * hold target.
     */
    @Override
    public void unbind(T target) {
        target.mSpanContent = null;
        target.mIvSucceed = null;
        target.mLlShare = null;
        target.mTvText = null;
        target.mRvActions = null;
    }
}
