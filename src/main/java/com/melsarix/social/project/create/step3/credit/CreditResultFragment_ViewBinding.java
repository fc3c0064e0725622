/*
 * Binds the fragment's status text and button group to its views and routes four clickable views
 * to its handler methods through debounced listeners. Unbind undoes both, so the fragment and its
 * views stop referencing each other.
 */
package com.melsarix.social.project.create.step3.credit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CreditResultFragment_ViewBinding<T extends CreditResultFragment> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept in a field so unbind can remove its listener later.
     */
    private View viewCustomPhone;

    private View viewProjectDetail;

    private View viewShareProject;

    private View viewPhone;

    public CreditResultFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // These are required lookups, so a layout missing any of these ids fails binding with an
        // error naming the field or method.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_state_describe, "field 'tvStatus'", TextView.class);
        target.tvBtns = Utils.findRequiredViewAsType(source, R.id.rl_btns, "field 'tvBtns'", ViewGroup.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_custom_phone, "method 'onClickCustomPhone'");
        viewCustomPhone = view;
        // DebouncingOnClickListener ignores taps that come too soon after another, so a quick
        // double tap does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCustomPhone(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_goto_project_detail, "method 'onClickProjectDetail'");
        viewProjectDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickProjectDetail(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_project, "method 'onClickShareProject'");
        viewShareProject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareProject(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClickPhone'");
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPhone(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvStatus = null;
        target.tvBtns = null;
        // The listeners capture target, so they are cleared before the view fields are nulled;
        // otherwise the views would keep the fragment reachable.
        viewCustomPhone.setOnClickListener(null);
        viewCustomPhone = null;

        viewProjectDetail.setOnClickListener(null);
        viewProjectDetail = null;

        viewShareProject.setOnClickListener(null);
        viewShareProject = null;

        viewPhone.setOnClickListener(null);
        viewPhone = null;

        this.target = null;
    }
}
