/*
 * Binds ProjectSupportInvestActivity's list field to the view with id list in bind and clears it
 * in unbind; a missing view makes binding fail with an exception.
 */
package com.melsarix.social.ui.activity.project.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSupportInvestActivity$$ViewBinder<T extends ProjectSupportInvestActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'"), R.id.list, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
