/*
 * Connects the LoveRadioSuccessActivity view fields to their views by id and routes the value text
 * and both buttons to onViewClicked through debouncing click listeners. bind must run before the
 * fields are used; unbind sets each reference back to null so the views are no longer held.
 */
package com.melsarix.social.project.loveradio.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class LoveRadioSuccessActivity$$ViewBinder<T extends com.melsarix.social.project.loveradio.ui.LoveRadioSuccessActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar is looked up by the integer id as written; findRequiredView throws, quoting the
    // description text, if no view has that id.
    view = finder.findRequiredView(source, 2131297817, "field 'barTool'");
    target.barTool = finder.castView(view, 2131297817, "field 'barTool'");
    view = finder.findRequiredView(source, R.id.tv_format_content, "field 'tvFormatContent'");
    target.tvFormatContent = finder.castView(view, R.id.tv_format_content, "field 'tvFormatContent'");
    // The description names both the field and the click method, so the error for a missing view
    // reports both.
    view = finder.findRequiredView(source, R.id.tv_love_radio_value, "field 'tvLoveRadioValue' and method 'onViewClicked'");
    target.tvLoveRadioValue = finder.castView(view, R.id.tv_love_radio_value, "field 'tvLoveRadioValue'");
    // DebouncingOnClickListener ignores clicks that arrive while one is still being handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_type_1, "field 'btnType1' and method 'onViewClicked'");
    target.btnType1 = finder.castView(view, R.id.btn_type_1, "field 'btnType1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_type_2, "field 'btnType2' and method 'onViewClicked'");
    target.btnType2 = finder.castView(view, R.id.btn_type_2, "field 'btnType2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_cat, "field 'imgCat'");
    target.imgCat = finder.castView(view, R.id.img_cat, "field 'imgCat'");
  }

  /**
   * Nulls every bound field; after this, any access to the views from the activity would throw.
   */
  @Override public void unbind(T target) {
    target.barTool = null;
    target.tvFormatContent = null;
    target.tvLoveRadioValue = null;
    target.btnType1 = null;
    target.btnType2 = null;
    target.imgCat = null;
  }
}
