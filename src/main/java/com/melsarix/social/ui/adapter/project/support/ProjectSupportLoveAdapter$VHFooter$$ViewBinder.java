/*
 * Connects VHFooter's two bound fields to views in the footer row: bind looks each one up by id as
 * a required view and casts it, and unbind clears them again.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSupportLoveAdapter$VHFooter$$ViewBinder<T extends ProjectSupportLoveAdapter.VHFooter> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id fails in findRequiredView, with the field name in its message.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pay_channel_container, "field 'containerPayChannel'");
        target.containerPayChannel = (LinearLayout) finder.castView(view, R.id.pay_channel_container, "field 'containerPayChannel'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
    }

    @Override public void unbind(T target) {
        target.containerPayChannel = null;
        target.mEtContent = null;
    }
}
