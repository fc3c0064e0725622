/*
 * Binds the rank screen's commit button on top of the base binding. The constructor stores the
 * view in tvCommit and forwards debounced clicks to onViewClicked. unbind nulls the field and
 * detaches the listener.
 */
package com.melsarix.social.project.loveradio.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.ReadBaseActivity_ViewBinding;

public class LoveRadioRankActivity_ViewBinding<T extends LoveRadioRankActivity> extends ReadBaseActivity_ViewBinding<T> {
  private View tvCommitView;

  public LoveRadioRankActivity_ViewBinding(final T target, View source) {
    super(target, source);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tvCommit = null;

    // This runs after the base unbind. A second unbind would fail here, because tvCommitView is
    // already null.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
