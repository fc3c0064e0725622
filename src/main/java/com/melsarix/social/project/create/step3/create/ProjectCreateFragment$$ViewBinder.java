/*
 * Wires the fragment to its layout: each required view is looked up by id, cast and stored in the
 * fragment's fields, and clicks on the submit button and the problem link are routed to the
 * fragment through debouncing listeners. bind must run before those fields are used; unbind clears
 * only the three field references and leaves the click listeners on the views.
 */
package com.melsarix.social.project.create.step3.create;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectCreateFragment$$ViewBinder<T extends ProjectCreateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.qsc_tool_bar, "field 'barTool'");
    target.barTool = finder.castView(view, R.id.qsc_tool_bar, "field 'barTool'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClickSubmit'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    // The debouncing listener drops clicks that follow too quickly, so a double tap calls
    // onClickSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
    // tv_problem has no field; only its click is bound.
    view = finder.findRequiredView(source, R.id.tv_problem, "method 'commonProblems'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonProblems();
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
