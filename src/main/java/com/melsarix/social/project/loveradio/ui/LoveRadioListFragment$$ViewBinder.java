/*
 * ButterKnife binder for LoveRadioListFragment. On top of the parent fragment binder, it finds and
 * stores the required header layout and help text view. The help view's clicks go through a
 * debouncing listener to onViewClicked. unbind nulls both fields after the parent's unbind, so the
 * fragment keeps no stale views.
 */
package com.melsarix.social.project.loveradio.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.ReadBaseFragment$$ViewBinder;

public class LoveRadioListFragment$$ViewBinder<T extends LoveRadioListFragment> extends ReadBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each findRequiredView fails the bind with an error naming the described field if that id is
    // absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.rl_love_radio_header, "field 'rlLoveRadioHeader'");
    target.rlLoveRadioHeader = finder.castView(view, R.id.rl_love_radio_header, "field 'rlLoveRadioHeader'");
    view = finder.findRequiredView(source, R.id.tv_love_radio_help, "field 'tvLoveRadioHelp' and method 'onViewClicked'");
    target.tvLoveRadioHelp = finder.castView(view, R.id.tv_love_radio_help, "field 'tvLoveRadioHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing these after super.unbind releases the views once the fragment's view is gone.
    target.rlLoveRadioHeader = null;
    target.tvLoveRadioHelp = null;
  }
}
