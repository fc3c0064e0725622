/*
 * Fills each of the Holder's eleven view fields with the view found by its id under source, using
 * Utils.findRequiredViewAsType, which fails at once when a view is missing or has the wrong type.
 * unbind nulls those same fields and then the target, so the views can be released and a second
 * unbind is refused.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.SelectableTextView;

public class ProjectYourSickIdentifyS3Provider$Holder_ViewBinding<T extends ProjectYourSickIdentifyS3Provider.Holder> implements Unbinder {

	/**
	 * Held until unbind; null afterwards marks the bindings as cleared.
	 */
	protected T target;

	public ProjectYourSickIdentifyS3Provider$Holder_ViewBinding(T target, View source) {
		this.target = target;

		target.tvProjectEditHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'", TextView.class);
		// The field name and the layout id differ here, so a rename on either side must keep this
		// pairing.
		target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvTitleTop'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.llEdit1 = Utils.findRequiredViewAsType(source, R.id.ll_edit1, "field 'llEdit1'", ViewGroup.class);
		target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", SelectableTextView.class);
		target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", SelectableTextView.class);
		target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", SelectableTextView.class);
		target.llEdit2 = Utils.findRequiredViewAsType(source, R.id.ll_edit2, "field 'llEdit2'", ViewGroup.class);
		target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
		target.camera = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_camera, "field 'camera'", ImageView.class);
		target.cameraTips = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_camera_tips, "field 'cameraTips'", ImageView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws rather than silently running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvProjectEditHelp = null;
		target.tvTitleTop = null;
		target.tvTitle = null;
		target.llEdit1 = null;
		target.tvId = null;
		target.tvBirth = null;
		target.tvOther = null;
		target.llEdit2 = null;
		target.etContent = null;
		target.camera = null;
		target.cameraTips = null;

		// Cleared last, after the fields, so the guard above stops every later call.
		this.target = null;
	}
}
