/*
 * Wires ProjectCreateFragment's annotated fields and click handlers to the views of its inflated
 * layout, in the form ButterKnife.bind expects. The constructor finds each view by id in the
 * source view and throws if one is missing or has the wrong type. It assigns the fragment's fields
 * directly, which is why they are not private. unbind undoes all of this and clears the target.
 */
package com.melsarix.social.project.create.step3.create;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectCreateFragment_ViewBinding<T extends ProjectCreateFragment> implements Unbinder {
    protected T target;

    /**
     * Kept outside the target so unbind can remove its listener.
     */
    private View submitView;

    private View problemsView;

    public ProjectCreateFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        //头部bar
        target.barTool = Utils.findRequiredViewAsType(source, R.id.bar_tool, "field 'barTool'", Toolbar.class);

        View submit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClickSubmit'");
        target.btn_commit = Utils.castView(submit, R.id.btn_commit, "field 'btn_commit'", TextView.class);
        submitView = submit;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so rapid taps do not call onClickSubmit twice.
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit(p0);
            }
        });

        target.llDraftPrompt = Utils.findRequiredViewAsType(source, R.id.ll_draft_prompt, "field 'llDraftPrompt'", LinearLayout.class);
        target.tvGoProjectlist = Utils.findRequiredViewAsType(source, R.id.tv_go_projectlist, "field 'tvGoProjectlist'", TextView.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.flCheck = Utils.findRequiredView(source, R.id.flCheck, "field 'flCheck'");

        View problems = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'commonProblems'");
        target.tvProblem = Utils.castView(problems, R.id.tv_problem, "field 'tvProblem'", TextView.class);
        problemsView = problems;
        problems.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commonProblems();
            }
        });

        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.barTool = null;
        target.btn_commit = null;
        target.llDraftPrompt = null;
        target.tvGoProjectlist = null;
        target.cbAgree = null;
        target.flCheck = null;
        target.tvProblem = null;
        target.tvProtocol = null;

        // The two clickable views are cleared here because they are stored outside the target.
        submitView.setOnClickListener(null);
        submitView = null;
        problemsView.setOnClickListener(null);
        problemsView = null;
        this.target = null;
    }
}
