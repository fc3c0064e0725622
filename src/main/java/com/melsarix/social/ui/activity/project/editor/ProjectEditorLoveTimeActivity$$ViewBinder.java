/*
 * Binds the time editor's toolbar, end-time and day labels, seek bar and content container to
 * their fields. Each goes through findRequiredView, so a missing view fails the bind with the
 * field name. Unbind clears all five references; the menu item and presenter are not handled here
 * and stay with the activity.
 */
package com.melsarix.social.ui.activity.project.editor;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;

public class ProjectEditorLoveTimeActivity$$ViewBinder<T extends ProjectEditorLoveTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.markSeekBar, "field 'markSeekBar'");
    target.markSeekBar = finder.castView(view, R.id.markSeekBar, "field 'markSeekBar'");
    view = finder.findRequiredView(source, R.id.ll_common_page, "field 'llCommonPage'");
    target.llCommonPage = finder.castView(view, R.id.ll_common_page, "field 'llCommonPage'");
  }

  /**
   * Runs against the same target that bind filled; these fields read as null after this.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvEndTime = null;
    target.tvDay = null;
    target.markSeekBar = null;
    target.llCommonPage = null;
  }
}
