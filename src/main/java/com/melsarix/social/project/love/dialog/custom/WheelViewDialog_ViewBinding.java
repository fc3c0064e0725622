/*
 * Binds the views of a WheelViewDialog layout into the dialog's fields and wires its commit and
 * close clicks, then undoes all of it in unbind. The constructor looks up each id in source and
 * fails if a view is missing or of the wrong type. It keeps the two clickable views so unbind can
 * detach their listeners. unbind may run only once; a second call throws.
 */
package com.melsarix.social.project.love.dialog.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.wx.wheelview.widget.WheelView;

public class WheelViewDialog_ViewBinding<T extends WheelViewDialog> implements Unbinder {
    /**
     * Nulled by unbind; a null target is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View commitView;

    private View closeView;

    public WheelViewDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.idWheelProvince = Utils.findRequiredViewAsType(source, R.id.id_wheel_province, "field 'idWheelProvince'", WheelView.class);
        target.idWheelDistrict = Utils.findRequiredViewAsType(source, R.id.id_wheel_district, "field 'idWheelDistrict'", WheelView.class);

        // The view is fetched as a plain View first so the same reference can carry the listener
        // and also be cast into the TextView field.
        View view = Utils.findRequiredView(source, R.id.iv_whell_commit, "field 'ivWhellCommit' and method 'onViewClicked'");
        target.ivWhellCommit = Utils.castView(view, R.id.iv_whell_commit, "field 'ivWhellCommit'", TextView.class);
        commitView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        // The view variable is reused for the close button; its listener calls onViewCloseClicked.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewCloseClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewCloseClicked();
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.idWheelCity = Utils.findRequiredViewAsType(source, R.id.id_wheel_city, "field 'idWheelCity'", WheelView.class);
        target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
        target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the fields and listeners are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.idWheelProvince = null;
        target.idWheelDistrict = null;
        target.ivWhellCommit = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.idWheelCity = null;
        target.rlThree = null;
        target.rlTwo = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners that point back to the dialog.
        commitView.setOnClickListener(null);
        commitView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
