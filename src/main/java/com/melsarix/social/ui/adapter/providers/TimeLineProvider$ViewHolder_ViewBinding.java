/*
 * Wires each field of a TimeLineProvider.ViewHolder to its child view in the inflated timeline
 * row, and later clears them. The constructor looks up every view by id and fails at once on a
 * missing or mistyped one. unbind nulls the same fields and then the stored target, so unbind can
 * succeed only once per instance.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class TimeLineProvider$ViewHolder_ViewBinding<T extends TimeLineProvider.ViewHolder>
    implements Unbinder {
  /**
   * Holder whose fields were filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  public TimeLineProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.top_space, "field 'topSpace'", Space.class);
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.ivTimeLinePoint = Utils.findRequiredViewAsType(source, R.id.iv_time_line_point, "field 'ivTimeLinePoint'", ImageView.class);
    target.ivTimeLineCurrentPoint = Utils.findRequiredViewAsType(source, R.id.iv_time_line_current_point, "field 'ivTimeLineCurrentPoint'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topSpace = null;
    target.topLine = null;
    target.bottomLine = null;
    target.ivTimeLinePoint = null;
    target.ivTimeLineCurrentPoint = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.btn = null;
    target.bottomSpace = null;

    // Cleared only after every field, so a repeat call reaches the guard above.
    this.target = null;
  }
}
