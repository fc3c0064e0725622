/*
 * Connects the preview holder's four fields to their views by id. ivProjectImg is cast to
 * RoundImageView, so the layout must use that type for iv_project_img. unbind clears every field
 * again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.RoundImageView;

public class ManageProjectPreviewCardProvider$ManageProjectPreviewCardViewHolder$$ViewBinder<T extends ManageProjectPreviewCardProvider.ManageProjectPreviewCardViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, T target, Object source) {
		// findRequiredView fails with the given field text when an id is missing from the layout,
		// and castView fails when the view type does not match.
		target.ivPointer = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pointer,
				"field 'ivPointer'"), R.id.iv_pointer, "field 'ivPointer'");
		target.ivProjectImg = (RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_project_img,
				"field 'ivProjectImg'"), R.id.iv_project_img, "field 'ivProjectImg'");
		target.tvProjectName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_name,
				"field 'tvProjectName'"), R.id.tv_project_name, "field 'tvProjectName'");
		target.tvProjectDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_desc,
				"field 'tvProjectDesc'"), R.id.tv_project_desc, "field 'tvProjectDesc'");
	}

	/**
	 * Dropping the references keeps the holder from holding on to views after it is unbound.
	 */
	@Override public void unbind(T target) {
		target.ivPointer = null;
		target.ivProjectImg = null;
		target.tvProjectName = null;
		target.tvProjectDesc = null;
	}
}
