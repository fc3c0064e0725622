/*
 * Wires the fund-info screen's views into the activity's fields and routes taps on two views to
 * its handlers. The ll_smart view is stored as a field and also given a click handler, while
 * tv_problem only gets a handler. Both clickable views are kept here so that unbind can detach
 * their listeners. Each lookup throws if its id is absent from the layout.
 */
package com.melsarix.social.project.create.step3.fund;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectFundInfoActivity_ViewBinding<T extends ProjectFundInfoActivity> implements Unbinder {
    private View llSmartView;
    private View problemView;
    protected T target;

    public ProjectFundInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
        // The description passed to each lookup names the field and the method, and it appears in
        // the exception when the view is missing.
        View view = Utils.findRequiredView(source, R.id.ll_smart, "field 'llSmart' and method 'onClickSmart'");
        target.llSmart = Utils.castView(view, R.id.ll_smart, "field 'llSmart'", LinearLayout.class);
        this.llSmartView = view;
        // The debouncing listener ignores a second tap that arrives too soon after the first, so a
        // quick double tap calls onClickSmart only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSmart();
            }
        });
        target.llDraftPrompt = Utils.findRequiredViewAsType(source, R.id.ll_draft_prompt, "field 'llDraftPrompt'", LinearLayout.class);
        target.tvGoProjectlist = Utils.findRequiredViewAsType(source, R.id.tv_go_projectlist, "field 'tvGoProjectlist'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_problem, "method 'commonProblems'");
        this.problemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commonProblems();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.list = null;
        target.btnCommit = null;
        target.llSmart = null;
        target.llDraftPrompt = null;
        target.tvGoProjectlist = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // activity.
        this.llSmartView.setOnClickListener(null);
        this.llSmartView = null;
        this.problemView.setOnClickListener(null);
        this.problemView = null;

        this.target = null;
    }
}
