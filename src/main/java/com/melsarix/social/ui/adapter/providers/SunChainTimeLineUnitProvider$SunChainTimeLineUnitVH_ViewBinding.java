/*
 * Attaches the six views of a timeline row to a SunChainTimeLineUnitVH: the top and bottom
 * connectors, the circle, the left column, the date and the content. unbind nulls them again, so
 * the holder no longer holds the layout's views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class SunChainTimeLineUnitProvider$SunChainTimeLineUnitVH_ViewBinding<T extends SunChainTimeLineUnitProvider.SunChainTimeLineUnitVH> implements Unbinder {
  protected T target;

  public SunChainTimeLineUnitProvider$SunChainTimeLineUnitVH_ViewBinding(T target, View source) {
    this.target = target;

    target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", TextView.class);
    // vCircle is looked up as a plain View with no type check, because the holder declares it only
    // as View.
    target.vCircle = Utils.findRequiredView(source, R.id.v_circle, "field 'vCircle'");
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTop = null;
    target.vCircle = null;
    target.vBottom = null;
    target.llLeft = null;
    target.date = null;
    target.content = null;

    this.target = null;
  }
}
