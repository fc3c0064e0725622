/*
 * Binds Container1500's vLine field to the v_line view, failing with the quoted description if it
 * is missing, and clears the field on unbind.
 */
package com.business.modulation.sdk.view.containers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class Container1500$$ViewBinder<T extends Container1500> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.vLine = (View) finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override public void unbind(T target) {
        target.vLine = null;
    }
}
