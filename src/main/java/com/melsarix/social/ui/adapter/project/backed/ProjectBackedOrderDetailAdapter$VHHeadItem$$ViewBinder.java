/*
 * Looks up each view of the order-detail header row by resource id, casts it to the type of the
 * matching field on a VHHeadItem, and stores it in that field; unbind later clears the same
 * fields. ButterKnife.bind in the holder's constructor reaches this bind, so a header holder has
 * all its views in place before the adapter writes any order data into them. Each lookup pairs an
 * id with a quoted field description, and that description appears only in the error raised when
 * the view is absent or of the wrong type.
 */
package com.melsarix.social.ui.adapter.project.backed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView2;
import com.melsarix.social.R;

/**
 * The type parameter lets one binder serve VHHeadItem or any subclass of it, because it only
 * touches fields declared on VHHeadItem.
 */
public class ProjectBackedOrderDetailAdapter$VHHeadItem$$ViewBinder<T extends ProjectBackedOrderDetailAdapter.VHHeadItem> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view passed to ButterKnife.bind, and finder decides how views are
   * searched inside it. All eighteen lookups are required, so a header layout lacking any of these
   * ids makes binding fail with an error instead of leaving a field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_project_detail, "field 'rlProjectDetail'");
    target.rlProjectDetail = finder.castView(view, R.id.rl_project_detail, "field 'rlProjectDetail'");
    view = finder.findRequiredView(source, R.id.iv_project_logo, "field 'ivProjectLogo'");
    target.ivProjectLogo = finder.castView(view, R.id.iv_project_logo, "field 'ivProjectLogo'");
    // The field named title is filled from the view with id tv_supervise_time, and subTitle from
    // tv_document_name, so the ids follow the header layout rather than the field names.
    view = finder.findRequiredView(source, R.id.tv_supervise_time, "field 'title'");
    target.title = finder.castView(view, R.id.tv_supervise_time, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_document_name, "field 'subTitle'");
    target.subTitle = finder.castView(view, R.id.tv_document_name, "field 'subTitle'");
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'");
    view = finder.findRequiredView(source, R.id.tv_description1, "field 'tvDescription1'");
    target.tvDescription1 = finder.castView(view, R.id.tv_description1, "field 'tvDescription1'");
    view = finder.findRequiredView(source, R.id.tv_description2, "field 'tvDescription2'");
    target.tvDescription2 = finder.castView(view, R.id.tv_description2, "field 'tvDescription2'");
    view = finder.findRequiredView(source, R.id.tv_description3, "field 'tvDescription3'");
    target.tvDescription3 = finder.castView(view, R.id.tv_description3, "field 'tvDescription3'");
    view = finder.findRequiredView(source, R.id.tv_description4, "field 'tvDescription4'");
    target.tvDescription4 = finder.castView(view, R.id.tv_description4, "field 'tvDescription4'");
    view = finder.findRequiredView(source, R.id.tv_description5, "field 'tvDescription5'");
    target.tvDescription5 = finder.castView(view, R.id.tv_description5, "field 'tvDescription5'");
    view = finder.findRequiredView(source, R.id.tv_description6, "field 'tvDescription6'");
    target.tvDescription6 = finder.castView(view, R.id.tv_description6, "field 'tvDescription6'");
    view = finder.findRequiredView(source, R.id.tv_description7, "field 'tvDescription7'");
    target.tvDescription7 = finder.castView(view, R.id.tv_description7, "field 'tvDescription7'");
    view = finder.findRequiredView(source, R.id.tv_description8, "field 'tvDescription8'");
    target.tvDescription8 = finder.castView(view, R.id.tv_description8, "field 'tvDescription8'");
    view = finder.findRequiredView(source, R.id.tv_description9, "field 'tvDescription9'");
    target.tvDescription9 = finder.castView(view, R.id.tv_description9, "field 'tvDescription9'");
    view = finder.findRequiredView(source, R.id.tv_description10, "field 'tvDescription10'");
    target.tvDescription10 = finder.castView(view, R.id.tv_description10, "field 'tvDescription10'");
    // These are the carrier row, the waybill row and the divider, which the adapter shows or hides
    // together depending on whether the order has logistics data.
    view = finder.findRequiredView(source, R.id.ll_fedEx_express, "field 'llFedExExpress'");
    target.llFedExExpress = finder.castView(view, R.id.ll_fedEx_express, "field 'llFedExExpress'");
    view = finder.findRequiredView(source, R.id.ll_waybill_number, "field 'llWaybillNumber'");
    target.llWaybillNumber = finder.castView(view, R.id.ll_waybill_number, "field 'llWaybillNumber'");
    view = finder.findRequiredView(source, R.id.iv_cutting_line, "field 'ivCuttingLine'");
    target.ivCuttingLine = finder.castView(view, R.id.iv_cutting_line, "field 'ivCuttingLine'");
  }

  /**
   * Sets every field assigned in bind back to null, so the holder no longer references the row's
   * views; the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.rlProjectDetail = null;
    target.ivProjectLogo = null;
    target.title = null;
    target.subTitle = null;
    target.btnCopy = null;
    target.tvDescription1 = null;
    target.tvDescription2 = null;
    target.tvDescription3 = null;
    target.tvDescription4 = null;
    target.tvDescription5 = null;
    target.tvDescription6 = null;
    target.tvDescription7 = null;
    target.tvDescription8 = null;
    target.tvDescription9 = null;
    target.tvDescription10 = null;
    target.llFedExExpress = null;
    target.llWaybillNumber = null;
    target.ivCuttingLine = null;
  }
}
