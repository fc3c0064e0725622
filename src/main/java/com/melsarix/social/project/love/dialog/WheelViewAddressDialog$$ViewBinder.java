/*
 * Binds the dialog's views by resource id into its package-visible fields and connects the commit
 * and close views to onViewClicked and onViewCloseClicked. findRequiredView fails if the layout
 * lacks a view, so every id here must exist in dialog_city_select. Clicks go through
 * DebouncingOnClickListener, so rapid repeated taps are collapsed into one. ButterKnife.unbind in
 * onDestroyView calls unbind, which clears the fields.
 */
package com.melsarix.social.project.love.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class WheelViewAddressDialog$$ViewBinder<T extends WheelViewAddressDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.idWheelProvince = finder.castView((View) finder.findRequiredView(source,R.id.id_wheel_province, "field 'idWheelProvince'"), R.id.id_wheel_province, "field 'idWheelProvince'");
        target.idWheelDistrict = finder.castView((View) finder.findRequiredView(source, R.id.id_wheel_district, "field 'idWheelDistrict'"), R.id.id_wheel_district, "field 'idWheelDistrict'");
        View view;
        // The same view reference is stored in the field and given the click listener, so the
        // field and the handler always refer to one view.
        view = (View) finder.findRequiredView(source, R.id.iv_whell_commit, "field 'ivWhellCommit' and method 'onViewClicked'");
        target.ivWhellCommit = finder.castView(view, R.id.iv_whell_commit, "field 'ivWhellCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewCloseClicked'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewCloseClicked();
            }
        });
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, 2131298394, "field 'tvTitle'"), 2131298394, "field 'tvTitle'");
        target.idWheelCity = finder.castView((View) finder.findRequiredView(source, R.id.id_wheel_city, "field 'idWheelCity'"), R.id.id_wheel_city, "field 'idWheelCity'");
        target.rlThree = finder.castView((View) finder.findRequiredView(source, R.id.rl_three, "field 'rlThree'"), R.id.rl_three, "field 'rlThree'");
    }

    @Override
    public void unbind(T target) {
        target.idWheelProvince = null;
        target.idWheelDistrict = null;
        target.ivWhellCommit = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.idWheelCity = null;
        target.rlThree = null;
    }
}
