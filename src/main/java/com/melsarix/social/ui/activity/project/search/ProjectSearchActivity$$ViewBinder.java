/*
 * Connects ProjectSearchActivity's annotated fields to the views in its layout and wires up the
 * search button. bind looks up each required id in the source, casts it to the field's type and
 * stores it on the target; a missing id makes binding fail with an exception. unbind clears the
 * same five fields, so the activity no longer holds references to its views.
 */
package com.melsarix.social.ui.activity.project.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.search.FlowLayout;

public class ProjectSearchActivity$$ViewBinder<T extends ProjectSearchActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.refreshLayout = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.etInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_et_input, "field 'etInput'"), R.id.search_et_input, "field 'etInput'");
        target.mFlowLayout = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_flowlayout, "field 'mFlowLayout'"), R.id.id_flowlayout, "field 'mFlowLayout'");
        target.llSearchLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search_layout, "field 'llSearchLayout'"), R.id.ll_search_layout, "field 'llSearchLayout'");
        // The search button is not kept in a field; it only receives a SearchButtonClickListener
        // built from this binder and the target.
        View view = (View) finder.findRequiredView(source, R.id.search_bt, "method 'onSearch'");
        view.setOnClickListener(new SearchButtonClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The click listener set in bind is not removed here; only the field references are
        // cleared.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.etInput = null;
        target.mFlowLayout = null;
        target.llSearchLayout = null;
    }
}
