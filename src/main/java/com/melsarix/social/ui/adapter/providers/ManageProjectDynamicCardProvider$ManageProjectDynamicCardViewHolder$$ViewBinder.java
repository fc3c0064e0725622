/*
 * Connects the dynamic card holder's three fields to their views by resource id, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor leads to bind here.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ManageProjectDynamicCardProvider$ManageProjectDynamicCardViewHolder$$ViewBinder<T extends ManageProjectDynamicCardProvider.ManageProjectDynamicCardViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, T target, Object source) {
		// findRequiredView fails, using the "field ..." text in its message, when the id is
		// missing from the layout, and castView fails when the view has the wrong type.
		target.tvCatDynamic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cat_dynamic,
				"field 'tvCatDynamic'"), R.id.tv_cat_dynamic, "field 'tvCatDynamic'");
		target.ivPointer = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pointer,
				"field 'ivPointer'"), R.id.iv_pointer, "field 'ivPointer'");
		target.tvPublish = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_publish,
				"field 'tvPublish'"), R.id.tv_publish, "field 'tvPublish'");
	}

	/**
	 * Nulls each field so the holder no longer points at views from a detached layout.
	 */
	@Override public void unbind(T target) {
		target.tvCatDynamic = null;
		target.ivPointer = null;
		target.tvPublish = null;
	}
}
