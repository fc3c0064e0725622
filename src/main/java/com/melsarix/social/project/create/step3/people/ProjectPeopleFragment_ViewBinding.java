/*
 * Wires a ProjectPeopleFragment's view fields and click handlers to an inflated layout through
 * ButterKnife's Unbinder contract. The constructor looks up each required view by id and assigns
 * it to the target. Three views get debounced click listeners that call the fragment's submit,
 * protocol and common-problems methods. unbind reverses all of this, and it may run only once per
 * binding.
 */
package com.melsarix.social.project.create.step3.people;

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

public class ProjectPeopleFragment_ViewBinding<T extends ProjectPeopleFragment> implements Unbinder {

    /**
     * Kept so unbind can null this fragment's fields; it is set to null at the end of unbind,
     * which marks the bindings as cleared.
     */
    protected T target;
    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View viewCommit;
    private View viewProblem;
    private View viewProtocol;

    public ProjectPeopleFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // Each required lookup fails with an error quoting its description string when the id is
        // absent from the layout or the view has the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.barTool = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'barTool'", Toolbar.class);
        // The view is looked up once as a plain View, so the same instance serves as the field,
        // the click source and the handle kept for unbind.
        View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClickSubmit'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
        viewCommit = view;
        // DebouncingOnClickListener drops a click that arrives right after one it just handled, so
        // a fast double tap calls onClickSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit(v);
            }
        });
        target.llDraftPrompt = Utils.findRequiredViewAsType(source, R.id.ll_draft_prompt, "field 'llDraftPrompt'", LinearLayout.class);
        target.tvGoProjectlist = Utils.findRequiredViewAsType(source, R.id.tv_go_projectlist, "field 'tvGoProjectlist'", TextView.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.flCheck = Utils.findRequiredView(source, R.id.flCheck, "field 'flCheck'");
        // The local view variable is reused here; the protocol and problem views are bound only
        // for clicks and are not stored on the target.
        view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onClickProtocol'");
        viewProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickProtocol();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_problem, "method 'commonProblems'");
        viewProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCommonProblems();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws at this point because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.barTool = null;
        target.btn_commit = null;
        target.llDraftPrompt = null;
        target.tvGoProjectlist = null;
        target.cbAgree = null;
        target.flCheck = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes after unbinding.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;
        viewProblem.setOnClickListener(null);
        viewProblem = null;

        this.target = null;
    }
}
