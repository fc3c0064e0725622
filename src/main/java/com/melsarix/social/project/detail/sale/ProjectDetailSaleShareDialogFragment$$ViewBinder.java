/*
 * Wires the share sheet's layout to the fragment. It stores the others container in its field and
 * gives each share target, and the cancel button, a click listener that calls the matching handler
 * on the fragment. Every view is required, so a layout missing any of these ids fails at bind time
 * with the quoted member name. Unbind clears only the container field; the click listeners stay on
 * the views.
 */
package com.melsarix.social.project.detail.sale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectDetailSaleShareDialogFragment$$ViewBinder<T extends ProjectDetailSaleShareDialogFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.others, "field 'othersContainer'");
		target.othersContainer = view;
		view = finder.findRequiredView(source, R.id.qrCodeView, "method 'onClickQrCode'");
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
		// does not dismiss the sheet and notify the listener twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickQrCode();
			}
		});
		view = finder.findRequiredView(source, R.id.wechatMomentView, "method 'onClickWechatMoment'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickWechatMoment();
			}
		});
		view = finder.findRequiredView(source, R.id.wechatView, "method 'onClickWechat'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickWechat();
			}
		});
		view = finder.findRequiredView(source, R.id.qqView, "method 'onClickQqView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickQqView();
			}
		});
		view = finder.findRequiredView(source, R.id.weiboView, "method 'onClickWeibo'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickWeibo();
			}
		});
		view = finder.findRequiredView(source, R.id.keywordsView, "method 'onClickKeywords'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickKeywords();
			}
		});
		view = finder.findRequiredView(source, R.id.bottomCancel, "method 'onClickCancel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickCancel();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.othersContainer = null;
	}
}
