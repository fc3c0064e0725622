/*
 * Connects BaseInsuranceDetailActivity's annotated fields and click handlers to views under a
 * source view, and undoes this in unbind. The constructor looks up each required id, casts it to
 * the field type, and attaches debouncing listeners that call confirm and onClick. The two
 * clickable views are kept so that unbind can detach their listeners. unbind works once; a second
 * call throws because target is already null.
 */
package com.melsarix.social.insurance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.qsc.SpanTextView;

public class BaseInsuranceDetailActivity_ViewBinding<T extends BaseInsuranceDetailActivity>
    implements Unbinder {
    protected T target;
    /**
     * These are kept only so unbind can remove the click listeners later.
     */
    private View viewConfirm;
    private View viewUserService;

    public BaseInsuranceDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'confirm'");
        target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", Button.class);
        viewConfirm = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so confirm is not fired twice
        // by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.confirm();
            }
        });
        // This view has no click handler, so no View reference is kept for it.
        target.mLeukemiaDetailRecyclerView = Utils.findRequiredViewAsType(source,
            R.id.leukemia_detail_recycler_view, "field 'mLeukemiaDetailRecyclerView'",
            RecyclerView.class);
        target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'",
            SpanTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_user_service, "field 'rlUserService' and method 'onClick'");
        target.rlUserService = Utils.castView(view, R.id.rl_user_service, "field 'rlUserService'", RelativeLayout.class);
        viewUserService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mConfirm = null;
        target.mLeukemiaDetailRecyclerView = null;
        target.mTotal = null;
        target.rlUserService = null;

        // The listeners are removed so the views no longer reach target through the anonymous
        // listener classes.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewUserService.setOnClickListener(null);
        viewUserService = null;

        this.target = null;
    }
}
