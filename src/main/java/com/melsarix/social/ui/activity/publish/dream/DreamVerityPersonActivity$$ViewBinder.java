/*
 * Connects DreamVerityPersonActivity's annotated fields to views looked up by id in the given
 * source, and clears them again on unbind. bind finds each required view, casts it to the field's
 * type and assigns it to the target. The sample ID-card image gets both its field and a click
 * listener that calls sampleIdCard. unbind sets every bound field back to null.
 */
package com.melsarix.social.ui.activity.publish.dream;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

/**
 * 自动生成类,使用{@link DreamVerityPersonActivity}里面的注解
 *
 */
public class DreamVerityPersonActivity$$ViewBinder<T extends DreamVerityPersonActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent from the layout.
        // castView fails the same way if the view is not of the field's type.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.etRealName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_realName, "field 'etRealName'"), R.id.et_realName, "field 'etRealName'");
        target.etIDNo = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_ID_No, "field 'etIDNo'"), R.id.et_ID_No, "field 'etIDNo'");
        target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.uploadImageViewId = (UploadImageView) finder.castView((View) finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageViewId'"), R.id.v_upload_image, "field 'uploadImageViewId'");
        target.uploadImageViewOterhs = (UploadImageView) finder.castView((View) finder.findRequiredView(source, R.id.v_upload_image_other, "field 'uploadImageViewOterhs'"), R.id.v_upload_image_other, "field 'uploadImageViewOterhs'");
        target.rvBandCard = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_band_card, "field 'rvBandCard'"), R.id.rv_band_card, "field 'rvBandCard'");
        target.llAddBank = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_add_bank, "field 'llAddBank'"), R.id.ll_add_bank, "field 'llAddBank'");
        target.ivToolbarStep = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'"), R.id.iv_toolbar_step, "field 'ivToolbarStep'");
        View view;
        // A single lookup serves both the field and the click method, so its description names
        // both.
        view = (View) finder.findRequiredView(source, R.id.iv_sample_id_card, "field 'ivSampleIdCard' and method 'sampleIdCard'");
        target.ivSampleIdCard = (ImageView) finder.castView(view, R.id.iv_sample_id_card, "field 'ivSampleIdCard'");
        // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap opens one
        // sample screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.sampleIdCard();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After unbind every view field on the activity is null, so code that runs later must not
        // touch them.
        target.toolbar = null;
        target.etRealName = null;
        target.etIDNo = null;
        target.etPhone = null;
        target.uploadImageViewId = null;
        target.uploadImageViewOterhs = null;
        target.rvBandCard = null;
        target.llAddBank = null;
        target.ivToolbarStep = null;
        target.ivSampleIdCard = null;
    }
}
