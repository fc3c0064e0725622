/*
 * Fills AppealActivity's @Bind fields for ButterKnife. bind looks up each required view by id in
 * source, casts it to the field type and assigns it to target, and unbind clears the same three
 * fields to null.
 */
package com.melsarix.social.trade.refund.buyer.appeal;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class AppealActivity$$ViewBinder<T extends com.melsarix.social.trade.refund.buyer.appeal.AppealActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is missing, and
        // castView reuses that description if the view has the wrong type.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar,
                "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.etAppealReasonContent = (EditText) finder.castView((View) finder.findRequiredView(source,
                R.id.et_appeal_reason_content, "field 'etAppealReasonContent'"), R.id.et_appeal_reason_content,
                "field 'etAppealReasonContent'");
        target.uploadImageView = (UploadImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.v_upload_image, "field 'uploadImageView'"), R.id.v_upload_image, "field 'uploadImageView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.etAppealReasonContent = null;
        target.uploadImageView = null;
    }
}
