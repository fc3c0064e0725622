/*
 * Binds RefundActivity's six @Bind fields for ButterKnife. bind resolves each id in source as a
 * required view, casts it to the field's declared type and stores it on target. unbind sets all
 * six back to null, so the activity holds no view references afterwards.
 */
package com.melsarix.social.trade.refund.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.library.widget.views.NiceSpinner;
import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class RefundActivity$$ViewBinder<T extends com.melsarix.social.trade.refund.common.RefundActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup passes the field description twice, so both a missing view and a wrongly
        // typed view report which field failed.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar,
                "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.etRefundReason = (EditText) finder.castView((View) finder.findRequiredView(source,
                R.id.et_refund_reason, "field 'etRefundReason'"), R.id.et_refund_reason, "field 'etRefundReason'");
        target.tvRefundMoney = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_refund_money, "field 'tvRefundMoney'"), R.id.tv_refund_money, "field 'tvRefundMoney'");
        target.etRefundReasonContent = (EditText) finder.castView((View) finder.findRequiredView(source,
                R.id.et_refund_reason_content, "field 'etRefundReasonContent'"), R.id.et_refund_reason_content,
                "field 'etRefundReasonContent'");
        target.uploadImageView = (UploadImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.v_upload_image, "field 'uploadImageView'"), R.id.v_upload_image, "field 'uploadImageView'");
        // spinner is cast to the library's NiceSpinner, so the view at R.id.spinner must be of
        // that type or castView fails.
        target.spinner = (NiceSpinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner,
                "field 'spinner'"), R.id.spinner, "field 'spinner'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears every field that bind sets; a field added to one method must also be added
        // to the other.
        target.toolbar = null;
        target.etRefundReason = null;
        target.tvRefundMoney = null;
        target.etRefundReasonContent = null;
        target.uploadImageView = null;
        target.spinner = null;
    }
}
