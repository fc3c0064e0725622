/*
 * Connects LoveRadioSuccessActivity to its layout. The constructor looks up the toolbar, the text
 * views and the cat view in a root view and stores them in the activity's fields. It routes clicks
 * on the value link and both buttons to onViewClicked. A view that is missing or of the wrong type
 * makes the lookup throw, so construction fails immediately. unbind reverses every assignment and
 * listener.
 */
package com.melsarix.social.project.loveradio.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class LoveRadioSuccessActivity_ViewBinding<T extends LoveRadioSuccessActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept separately so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View tvLoveRadioValueView;

  private View btnType1View;

  private View btnType2View;

  public LoveRadioSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.barTool = Utils.findRequiredViewAsType(source, R.id.bar_tool, "field 'barTool'", Toolbar.class);
    target.tvFormatContent = Utils.findRequiredViewAsType(source, R.id.tv_format_content, "field 'tvFormatContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_love_radio_value, "field 'tvLoveRadioValue' and method 'onViewClicked'");
    target.tvLoveRadioValue = Utils.castView(view, R.id.tv_love_radio_value, "field 'tvLoveRadioValue'", TextView.class);
    tvLoveRadioValueView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so onViewClicked does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type_1, "field 'btnType1' and method 'onViewClicked'");
    target.btnType1 = Utils.castView(view, R.id.btn_type_1, "field 'btnType1'", TextView.class);
    btnType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type_2, "field 'btnType2' and method 'onViewClicked'");
    target.btnType2 = Utils.castView(view, R.id.btn_type_2, "field 'btnType2'", TextView.class);
    btnType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgCat = Utils.findRequiredViewAsType(source, R.id.img_cat, "field 'imgCat'", CatContentView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can only be called once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barTool = null;
    target.tvFormatContent = null;
    target.tvLoveRadioValue = null;
    target.btnType1 = null;
    target.btnType2 = null;
    target.imgCat = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click handlers.
    tvLoveRadioValueView.setOnClickListener(null);
    tvLoveRadioValueView = null;
    btnType1View.setOnClickListener(null);
    btnType1View = null;
    btnType2View.setOnClickListener(null);
    btnType2View = null;

    this.target = null;
  }
}
