/*
 * Connects SaleBasicInfoActivity to its layout. bind looks up, by resource id, each view the
 * activity declares with @Bind, casts it to the field's type and stores it on the activity. unbind
 * clears the same fields again. ButterKnife.bind in the activity's onCreate calls bind, so every
 * field here is set before the activity's own setup reads it. The field and id pairs must match
 * the @Bind annotations in the activity, and a field added there needs a line in both methods
 * here.
 */
package com.melsarix.social.ui.activity.publish.sale;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;
import com.melsarix.social.R;
import com.melsarix.social.ui.view.upload.UpLoadImageAndVideoView;

/**
 * The binder is typed on T, so a subclass of the activity can reuse it. The fields it writes have
 * no access modifier on the activity, which is why this class has to sit in the same package.
 */
public class SaleBasicInfoActivity$$ViewBinder<T extends SaleBasicInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required. findRequiredView fails with an error naming the field when the id
     * is absent from source, and castView names the same field when the view found is not of the
     * expected class. A layout mismatch therefore shows up at bind time instead of as a later
     * null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rootView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
        target.imgToolBar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'imgToolBar'"), R.id.iv_toolbar_step, "field 'imgToolBar'");
        target.barTool = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'barTool'"), R.id.toolbar, "field 'barTool'");
        target.containerForm = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.form, "field 'containerForm'"), R.id.form, "field 'containerForm'");
        target.btnTips = (Button) finder.castView((View) finder.findRequiredView(source, R.id.tips, "field 'btnTips'"), R.id.tips, "field 'btnTips'");
        target.edtMoney = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.money, "field 'edtMoney'"), R.id.money, "field 'edtMoney'");
        target.txtDeadline = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.deadline, "field 'txtDeadline'"), R.id.deadline, "field 'txtDeadline'");
        target.barSeek = (MarkSeekBar) finder.castView((View) finder.findRequiredView(source, R.id.seek_bar, "field 'barSeek'"), R.id.seek_bar, "field 'barSeek'");
        target.viewAddressToggle = (SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.address_toggle, "field 'viewAddressToggle'"), R.id.address_toggle, "field 'viewAddressToggle'");
        target.txtPrivacyLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.privacy_label, "field 'txtPrivacyLabel'"), R.id.privacy_label, "field 'txtPrivacyLabel'");
        target.viewPrivacyToggle = (SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.privacy_toggle, "field 'viewPrivacyToggle'"), R.id.privacy_toggle, "field 'viewPrivacyToggle'");
        // No cast is needed here because the field is declared as a plain View, so any view type
        // in the layout is accepted for the tag row.
        target.viewAddTags = (View) finder.findRequiredView(source, R.id.add_tags, "field 'viewAddTags'");
        target.txtTagLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tags_label, "field 'txtTagLabel'"), R.id.tags_label, "field 'txtTagLabel'");
        target.txtTags = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tags, "field 'txtTags'"), R.id.tags, "field 'txtTags'");
        target.edtServiceTel = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.service_tel, "field 'edtServiceTel'"), R.id.service_tel, "field 'edtServiceTel'");
        target.edtFreight = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.freight, "field 'edtFreight'"), R.id.freight, "field 'edtFreight'");
        target.edtDeliveryDate = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.delivery_date, "field 'edtDeliveryDate'"), R.id.delivery_date, "field 'edtDeliveryDate'");
        target.edtProductTitle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.product_title, "field 'edtProductTitle'"), R.id.product_title, "field 'edtProductTitle'");
        target.edtProductDetail = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.product_detail, "field 'edtProductDetail'"), R.id.product_detail, "field 'edtProductDetail'");
        target.txtCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.count, "field 'txtCount'"), R.id.count, "field 'txtCount'");
        // The upload widget is bound like the other views. The activity then wires it up with
        // setActivity, setTemplate and attach.
        target.uploadImageView = (UpLoadImageAndVideoView) finder.castView((View) finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'"), R.id.v_upload_image, "field 'uploadImageView'");
    }

    /**
     * Sets every bound field back to null so the activity no longer references its views. The list
     * mirrors bind one to one, and a field left out would keep its view reachable.
     */
    @Override
    public void unbind(T target) {
        target.rootView = null;
        target.imgToolBar = null;
        target.barTool = null;
        target.containerForm = null;
        target.btnTips = null;
        target.edtMoney = null;
        target.txtDeadline = null;
        target.barSeek = null;
        target.viewAddressToggle = null;
        target.txtPrivacyLabel = null;
        target.viewPrivacyToggle = null;
        target.viewAddTags = null;
        target.txtTagLabel = null;
        target.txtTags = null;
        target.edtServiceTel = null;
        target.edtFreight = null;
        target.edtDeliveryDate = null;
        target.edtProductTitle = null;
        target.edtProductDetail = null;
        target.txtCount = null;
        target.uploadImageView = null;
    }
}
