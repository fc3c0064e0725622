/*
 * Connects the policy holder's seven fields to their views by id. Each field has a declared type,
 * such as TagFlowLayout for flowLayout and LinearLayout for llContent, and the layout must match
 * those types. unbind resets all seven fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyInsuranceMainPolicyProvider$ViewHolder$$ViewBinder<T extends MyInsuranceMainPolicyProvider.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, T target, Object source) {
		// Each lookup fails, naming the field in its message, when the id is missing, and castView
		// fails when the found view is not of the declared type.
		target.llContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content,
				"field 'llContent'"), R.id.ll_content, "field 'llContent'");
		target.insurancePlanName = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.insurance_plan_name, "field 'insurancePlanName'"), R.id.insurance_plan_name,
				"field 'insurancePlanName'");
		target.insurancePlanIcon = (ImageView) finder.castView((View) finder.findRequiredView(source,
				R.id.insurance_plan_icon, "field 'insurancePlanIcon'"), R.id.insurance_plan_icon,
				"field 'insurancePlanIcon'");
		// flowLayout must be a TagFlowLayout, because initInnerFlowLayout calls setAdapter on it.
		target.flowLayout = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flowLayout,
				"field 'flowLayout'"), R.id.flowLayout, "field 'flowLayout'");
		target.tvTimeInterval = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_interval,
				"field 'tvTimeInterval'"), R.id.tv_time_interval, "field 'tvTimeInterval'");
		target.tvTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price,
				"field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
		target.tvState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"),
				R.id.tv_state, "field 'tvState'");
	}

	/**
	 * Clears every reference, including llContent, which the tag adapter uses as the inflation
	 * parent.
	 */
	@Override public void unbind(T target) {
		target.llContent = null;
		target.insurancePlanName = null;
		target.insurancePlanIcon = null;
		target.flowLayout = null;
		target.tvTimeInterval = null;
		target.tvTotalPrice = null;
		target.tvState = null;
	}
}
