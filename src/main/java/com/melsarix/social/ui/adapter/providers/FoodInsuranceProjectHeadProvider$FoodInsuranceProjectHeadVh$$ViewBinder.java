/*
 * Binds the project-header holder's email TextView by id as a required view, so a missing id fails
 * binding; unbind clears it.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class FoodInsuranceProjectHeadProvider$FoodInsuranceProjectHeadVh$$ViewBinder<T extends FoodInsuranceProjectHeadProvider.FoodInsuranceProjectHeadVh>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
        target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    }

    @Override
    public void unbind(T target) {
        target.tvEmail = null;
    }
}
