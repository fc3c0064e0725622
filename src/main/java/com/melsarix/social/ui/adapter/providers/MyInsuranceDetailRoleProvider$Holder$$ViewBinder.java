/*
 * Binds the role holder's single tvRole field to R.id.tv_role, failing when that id is missing,
 * and clears it on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class MyInsuranceDetailRoleProvider$Holder$$ViewBinder<T extends MyInsuranceDetailRoleProvider.Holder>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.tvRole = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'"),
				R.id.tv_role, "field 'tvRole'");
	}

	/**
	 * Cleared so the holder drops its view reference after unbind.
	 */
	@Override public void unbind(T target) {
		target.tvRole = null;
	}
}
