/*
 * Wires ProjectPeopleFragment's views. bind looks up the recycler view, toolbar and submit button
 * in the inflated layout and assigns them to the fragment's fields. It also attaches debounced
 * click listeners that call onClickSubmit and commonProblems. Every lookup goes through
 * findRequiredView, so a missing id fails during binding rather than later.
 */
package com.melsarix.social.project.create.step3.people;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectPeopleFragment$$ViewBinder<T extends ProjectPeopleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mRecyclerView'"), R.id.qsc_swap_recycler_view, "field 'mRecyclerView'");
        target.barTool = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.bar_tool, "field 'barTool'"), R.id.bar_tool, "field 'barTool'");
        // The submit button is looked up once and used both for the field and for its listener;
        // the problem link below gets a listener but no field.
        View view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClickSubmit'");
        target.btn_commit = (TextView) finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSubmit(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_problem, "method 'commonProblems'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showCommonProblems();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.barTool = null;
        target.btn_commit = null;
    }
}
