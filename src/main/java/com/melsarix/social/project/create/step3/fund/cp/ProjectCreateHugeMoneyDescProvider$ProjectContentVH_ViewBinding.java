/*
 * Wires the six annotated views of the large-amount description holder by looking each one up by
 * id in the inflated item view, and later drops those references so the holder no longer keeps the
 * views.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectCreateHugeMoneyDescProvider$ProjectContentVH_ViewBinding<T extends ProjectCreateHugeMoneyDescProvider.ProjectContentVH> implements Unbinder {
	protected T target;

	public ProjectCreateHugeMoneyDescProvider$ProjectContentVH_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails with an exception naming the field if the layout lacks that id or
		// holds a view of another type, so the layout and the holder must stay in step.
		target.etProjectEditMainContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_main_content, "field 'etProjectEditMainContent'", EditText.class);
		target.tvHowTo = Utils.findRequiredViewAsType(source, R.id.tvHowTo, "field 'tvHowTo'", TextView.class);
		target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
		target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
		target.tvSelfWrite = Utils.findRequiredViewAsType(source, R.id.tv_self_write, "field 'tvSelfWrite'", TextView.class);
		target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second call to unbind finds target already null and throws, so each binding may be
		// cleared once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.etProjectEditMainContent = null;
		target.tvHowTo = null;
		target.tvProjectEditLabel = null;
		target.tvProjectEditAsy = null;
		target.tvSelfWrite = null;
		target.tvChange = null;

		this.target = null;
	}
}
