/*
 * Wires ProjectShareImageActivity's six @Bind fields and its @OnClick reload handler to the
 * inflated layout. bind calls findRequiredView for each id, whose quoted label names the field or
 * method in any failure. castView then converts the view to the field's type. The reload button
 * gets a DebouncingOnClickListener that forwards taps to target.reload. unbind clears only the six
 * fields.
 */
package com.melsarix.social.ui.activity.project;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectShareImageActivity$$ViewBinder<T extends ProjectShareImageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
        target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.whiteToolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.whiteToolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.unavailableView, "field 'unavailableView'");
        // The field's type is plain View, so the found view is assigned without a cast.
        target.unavailableView = view;
        view = finder.findRequiredView(source, R.id.cardview, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.cardview, "field 'cardView'");
        // The reload view is not kept in a field; only its click listener is installed, and unbind
        // leaves that listener in place.
        view = finder.findRequiredView(source, R.id.reload, "method 'reload'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling these fields drops the activity's references to the views; reading them after
        // unbind gives null.
        target.ivQrCode = null;
        target.ivCover = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.unavailableView = null;
        target.cardView = null;
    }
}
