/*
 * Binds every annotated view field of LoveVerifyActivity to its view in the inflated layout and
 * clears them again. bind runs when ButterKnife.bind(this) is called in onCreate, before any other
 * setup. It writes straight into the target's fields, which is why those fields are protected or
 * package-private in the same package. unbind sets each of the same fields to null, so both
 * methods must list exactly the same fields; a field missing from one is either left unbound or
 * kept after unbinding.
 */
package com.melsarix.social.ui.activity.publish.love;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

/**
 * The bound T may be any LoveVerifyActivity subclass; the fields set here are the ones the couple,
 * inherit and organization screens inherit.
 */
public class LoveVerifyActivity$$ViewBinder<T extends LoveVerifyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView looks up the id in source and castView casts the view to
     * the field's type. The quoted field text only names the field in the error raised when the id
     * is absent or the view has another type. Every id must therefore exist in the layout,
     * including sections that subclasses hide later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // No explicit cast here; castView's generic return type is inferred from the ImageView
        // field.
        target.ivToolbarStep = finder.castView((View) finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'"), R.id.iv_toolbar_step, "field 'ivToolbarStep'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.etCreatorName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_creator_name, "field 'etCreatorName'"), R.id.et_creator_name, "field 'etCreatorName'");
        target.etCreatorId = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_creator_id, "field 'etCreatorId'"), R.id.et_creator_id, "field 'etCreatorId'");
        target.llCreatorPhone = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_creator_phone, "field 'llCreatorPhone'"), R.id.ll_creator_phone, "field 'llCreatorPhone'");
        // The field type is plain View, so the found view is assigned without castView.
        target.vCreatorPhone = (View) finder.findRequiredView(source, R.id.v_creator_phone, "field 'vCreatorPhone'");
        target.etCreatorPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_creator_phone, "field 'etCreatorPhone'"), R.id.et_creator_phone, "field 'etCreatorPhone'");
        target.rvCreatorPhoto = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_creator_photo, "field 'rvCreatorPhoto'"), R.id.rv_creator_photo, "field 'rvCreatorPhoto'");
        // Id rv_band_card fills field rvBandCard, which holds the bank card list.
        target.rvBandCard = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_band_card, "field 'rvBandCard'"), R.id.rv_band_card, "field 'rvBandCard'");
        target.llAddBank = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_add_bank, "field 'llAddBank'"), R.id.ll_add_bank, "field 'llAddBank'");
        target.aidedName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.aided_name, "field 'aidedName'"), R.id.aided_name, "field 'aidedName'");
        target.aidedIdCard = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.aided_id_card, "field 'aidedIdCard'"), R.id.aided_id_card, "field 'aidedIdCard'");
        target.rvAidedPhoto = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_aided_photo, "field 'rvAidedPhoto'"), R.id.rv_aided_photo, "field 'rvAidedPhoto'");
        // ll_aided and the other containers are bound even when a subclass will hide them, because
        // visibility changes only after binding.
        target.llAided = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_aided, "field 'llAided'"), R.id.ll_aided, "field 'llAided'");
        target.etOrganizationName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_organization_name, "field 'etOrganizationName'"), R.id.et_organization_name, "field 'etOrganizationName'");
        target.etOrganizationPhoto = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_organization_photo, "field 'etOrganizationPhoto'"), R.id.et_organization_photo, "field 'etOrganizationPhoto'");
        target.llOrganized = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_organized, "field 'llOrganized'"), R.id.ll_organized, "field 'llOrganized'");
        target.rvRelationPhoto = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_relation_photo, "field 'rvRelationPhoto'"), R.id.rv_relation_photo, "field 'rvRelationPhoto'");
        target.llAidedRelation = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_aided_relation, "field 'llAidedRelation'"), R.id.ll_aided_relation, "field 'llAidedRelation'");
        target.tvRelationNameHeader = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_relation_name_header, "field 'tvRelationNameHeader'"), R.id.tv_relation_name_header, "field 'tvRelationNameHeader'");
        target.tvRelationNameFooter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_relation_name_footer, "field 'tvRelationNameFooter'"), R.id.tv_relation_name_footer, "field 'tvRelationNameFooter'");
        target.tvHospitalName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'"), R.id.tv_hospital_name, "field 'tvHospitalName'");
        target.rvHospitalPhoto = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_hospital_photo, "field 'rvHospitalPhoto'"), R.id.rv_hospital_photo, "field 'rvHospitalPhoto'");
        target.tvAidedSample = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_aided_sample, "field 'tvAidedSample'"), R.id.tv_aided_sample, "field 'tvAidedSample'");
        target.tvRelationSample = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_relation_sample, "field 'tvRelationSample'"), R.id.tv_relation_sample, "field 'tvRelationSample'");
        target.tvHospitalSample = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hospital_sample, "field 'tvHospitalSample'"), R.id.tv_hospital_sample, "field 'tvHospitalSample'");
        // Both sample images get click listeners in bindClickListeners, so they must be bound by
        // then.
        target.ivSampleIdCard1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sample_id_card1, "field 'ivSampleIdCard1'"), R.id.iv_sample_id_card1, "field 'ivSampleIdCard1'");
        target.ivSampleIdCard2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sample_id_card2, "field 'ivSampleIdCard2'"), R.id.iv_sample_id_card2, "field 'ivSampleIdCard2'");
    }

    /**
     * Nulls the same fields bind set, in the same order, so the target keeps no view references
     * afterwards; any later use of them throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.ivToolbarStep = null;
        target.toolbar = null;
        target.etCreatorName = null;
        target.etCreatorId = null;
        target.llCreatorPhone = null;
        target.vCreatorPhone = null;
        target.etCreatorPhone = null;
        target.rvCreatorPhoto = null;
        target.rvBandCard = null;
        target.llAddBank = null;
        target.aidedName = null;
        target.aidedIdCard = null;
        target.rvAidedPhoto = null;
        target.llAided = null;
        target.etOrganizationName = null;
        target.etOrganizationPhoto = null;
        target.llOrganized = null;
        target.rvRelationPhoto = null;
        target.llAidedRelation = null;
        target.tvRelationNameHeader = null;
        target.tvRelationNameFooter = null;
        target.tvHospitalName = null;
        target.rvHospitalPhoto = null;
        target.tvAidedSample = null;
        target.tvRelationSample = null;
        target.tvHospitalSample = null;
        target.ivSampleIdCard1 = null;
        target.ivSampleIdCard2 = null;
    }
}
