/*
 * Binds the dialog's annotated fields to views by resource id, attaches the click handlers for
 * confirm and close, and clears every field on unbind. Each lookup uses findRequiredView, and the
 * message string names the field and method involved. onDestroyView in the dialog calls
 * ButterKnife.unbind, which leads to the unbind method here.
 */
package com.melsarix.social.project.love.dialog.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.wx.wheelview.widget.WheelView;

public class WheelViewDialog$$ViewBinder<T extends WheelViewDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.idWheelProvince = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.id_wheel_province, "field 'idWheelProvince'"), R.id.id_wheel_province, "field 'idWheelProvince'");
        target.idWheelDistrict = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.id_wheel_district, "field 'idWheelDistrict'"), R.id.id_wheel_district, "field 'idWheelDistrict'");
        // One view serves both as the ivWhellCommit field and as the click target for
        // onViewClicked.
        View view = (View) finder.findRequiredView(source, R.id.iv_whell_commit, "field 'ivWhellCommit' and method 'onViewClicked'");
        target.ivWhellCommit = (TextView) finder.castView(view, R.id.iv_whell_commit, "field 'ivWhellCommit'");
        // Clicks go through DebouncingOnClickListener, which then calls the dialog's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The close view is bound the same way, with its clicks sent to onViewCloseClicked.
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewCloseClicked'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewCloseClicked();
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.idWheelCity = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.id_wheel_city, "field 'idWheelCity'"), R.id.id_wheel_city, "field 'idWheelCity'");
        target.rlThree = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_three, "field 'rlThree'"), R.id.rl_three, "field 'rlThree'");
        target.rlTwo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_two, "field 'rlTwo'"), R.id.rl_two, "field 'rlTwo'");
    }

    /**
     * After this every bound field is null, which is why DistrictSelectedListener checks the
     * wheels for null before using them.
     */
    @Override
    public void unbind(T target) {
        target.idWheelProvince = null;
        target.idWheelDistrict = null;
        target.ivWhellCommit = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.idWheelCity = null;
        target.rlThree = null;
        target.rlTwo = null;
    }
}
