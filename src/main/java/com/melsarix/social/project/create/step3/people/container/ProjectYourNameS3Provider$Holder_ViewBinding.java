/*
 * Binds the name holder's four view fields to the views found by id inside the item's root view
 * and clears them on unbind. title is looked up through a different R class than the other three
 * ids; any missing or wrongly typed view fails with an error naming the field.
 */
package com.melsarix.social.project.create.step3.people.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.ads.R;

public class ProjectYourNameS3Provider$Holder_ViewBinding<T extends ProjectYourNameS3Provider.Holder> implements Unbinder {
  protected T target;

  public ProjectYourNameS3Provider$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.ll_edit, "field 'llEdit'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.tv_project_edit_label, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.llEdit = null;
    target.tvTitle = null;
    target.etContent = null;

    this.target = null;
  }
}
