/*
 * Binds the dialog's wheels, title, close icon, commit button and third-wheel container from the
 * inflated layout into its fields. It routes clicks on the commit and close views to onViewClicked
 * and onViewCloseClicked through debouncing listeners. The constructor does all binding at once;
 * unbind nulls the fields, detaches both click listeners and may run only once.
 */
package com.melsarix.social.project.love.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.wx.wheelview.widget.WheelView;

public class WheelViewAddressDialog_ViewBinding<T extends WheelViewAddressDialog> implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View viewCommit;
    private View viewClose;

    public WheelViewAddressDialog_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup names the field it fills, which appears in the error raised when the view is
        // absent or of the wrong type.
        target.idWheelProvince = Utils.findRequiredViewAsType(source, R.id.id_wheel_province, "field 'idWheelProvince'", WheelView.class);
        target.idWheelDistrict = Utils.findRequiredViewAsType(source, R.id.id_wheel_district, "field 'idWheelDistrict'", WheelView.class);
        View view = Utils.findRequiredView(source, R.id.iv_whell_commit, "field 'ivWhellCommit' and method 'onViewClicked'");
        target.ivWhellCommit = Utils.castView(view, R.id.iv_whell_commit, "field 'ivWhellCommit'", TextView.class);
        this.viewCommit = view;
        // The debouncing listener turns rapid repeated taps into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                target.onViewClicked();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewCloseClicked'");
        target.ivClose = Utils.castView(view3, R.id.iv_close, "field 'ivClose'", ImageView.class);
        this.viewClose = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                target.onViewCloseClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.idWheelCity = Utils.findRequiredViewAsType(source, R.id.id_wheel_city, "field 'idWheelCity'", WheelView.class);
        target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    }

    /**
     * Clears every bound field and both listeners; a second call finds target null and throws
     * IllegalStateException.
     */
    public void unbind() {
        T t = this.target;
        if (t != null) {
            t.idWheelProvince = null;
            t.idWheelDistrict = null;
            t.ivWhellCommit = null;
            t.ivClose = null;
            t.tvTitle = null;
            t.idWheelCity = null;
            t.rlThree = null;
            this.viewCommit.setOnClickListener(null);
            this.viewCommit = null;
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
