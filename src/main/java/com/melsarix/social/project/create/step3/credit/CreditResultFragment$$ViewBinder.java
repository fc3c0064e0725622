/*
 * Wires CreditResultFragment to its layout. bind looks up tv_state_describe and rl_btns into the
 * two view fields and attaches a listener to each of the four clickable views, each forwarding to
 * the matching on-click method. unbind clears only the two fields.
 */
package com.melsarix.social.project.create.step3.credit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class CreditResultFragment$$ViewBinder<T extends CreditResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_state_describe, "field 'tvStatus'");
        target.tvStatus = (TextView) finder.castView(view, R.id.tv_state_describe, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.rl_btns, "field 'tvBtns'");
        target.tvBtns = (ViewGroup) finder.castView(view, R.id.rl_btns, "field 'tvBtns'");
        view = finder.findRequiredView(source, R.id.iv_custom_phone, "method 'onClickCustomPhone'");
        // DebouncingOnClickListener drops repeat clicks that come before the first one is handled,
        // so a double tap does not start two shares or two dial intents.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCustomPhone(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_goto_project_detail, "method 'onClickProjectDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickProjectDetail(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_share_project, "method 'onClickShareProject'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareProject(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone, "method 'onClickPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPhone(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners stay attached to their views. Setting these fields to null is what
        // makes the fragment's null checks skip status updates after onDestroyView.
        target.tvStatus = null;
        target.tvBtns = null;
    }
}
