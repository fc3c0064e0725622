/*
 * Finds the dialog fragment's pager, cancel text and indicator by view id, assigns them to its
 * fields and sends taps on the cancel text to onClickCancel. unbind clears those fields and the
 * click listener, and can run only once.
 */
package com.melsarix.social.project.detail.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.WrapContentHeightViewPager;

import me.relex.circleindicator.CircleIndicator;

public class ProjectDetailManagerDialogFragment_ViewBinding<T extends ProjectDetailManagerDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the cancel view.
   */
  private View cancelView;

  public ProjectDetailManagerDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_menu, "field 'viewPager'", WrapContentHeightViewPager.class);
    // Throws if the layout lacks this id, naming both the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'textView' and method 'onClickCancel'");
    target.textView = Utils.castView(view, R.id.tv_cancel, "field 'textView'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so cancel
    // is not handled twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.textView = null;
    target.indicator = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
