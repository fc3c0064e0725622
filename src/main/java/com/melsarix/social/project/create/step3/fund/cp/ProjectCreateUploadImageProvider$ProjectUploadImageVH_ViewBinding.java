/*
 * Binds a view holder's fields to the views of its inflated item layout and clears them again. The
 * constructor looks each view up by id under the given root and stores it on the target. unbind
 * then nulls the same thirteen fields and drops the target, so it can run only once per binding.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.project.love.UploadImageViewGroup;

public class ProjectCreateUploadImageProvider$ProjectUploadImageVH_ViewBinding<T extends ProjectCreateUploadImageProvider.ProjectUploadImageVH> implements Unbinder {
  protected T target;

  /**
   * Each lookup is a required one, so a missing id or a view of the wrong type fails here, while
   * the holder is being built, rather than on first use. The quoted field name is only the text
   * used in that failure message.
   */
  public ProjectCreateUploadImageProvider$ProjectUploadImageVH_ViewBinding(T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", UploadImageViewGroup.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvTipBottom = Utils.findRequiredViewAsType(source, R.id.tv_tip_bottom, "field 'tvTipBottom'", TextView.class);
    target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.vs, "field 'viewStub'", ViewStub.class);
    target.space13 = Utils.findRequiredViewAsType(source, R.id.space13, "field 'space13'", Space.class);
    target.space6 = Utils.findRequiredViewAsType(source, R.id.space6, "field 'space6'", Space.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvOptionalHint = Utils.findRequiredViewAsType(source, R.id.tv_optional_hint, "field 'tvOptionalHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because the first call cleared it at the
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.tvSubtitle = null;
    target.tvTipBottom = null;
    target.tvTipTop = null;
    target.llTitle = null;
    target.tvTitle = null;
    target.tvHelp = null;
    target.viewStub = null;
    target.space13 = null;
    target.space6 = null;
    target.tvDescription = null;
    target.tvHint = null;
    target.tvOptionalHint = null;

    // Clearing the reference after the fields releases the holder and marks this binding as spent.
    this.target = null;
  }
}
