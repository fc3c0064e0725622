/*
 * Binds ProjectIndexTipFragment's fields to views found by id in the source view. Each lookup
 * fails with a message naming the field when the view is absent or of the wrong type. Three views
 * also get ButterKnife debouncing click listeners, which filter rapid repeated clicks and forward
 * the view to onViewClicked. unbind nulls every field, removes the listeners and drops the target,
 * and a second unbind throws.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class ProjectIndexTipFragment_ViewBinding<T extends ProjectIndexTipFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable views only so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View btnType1View;
  private View btnType2View;
  private View llBottomView;

  public ProjectIndexTipFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivToolbarStep = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // A single lookup serves both the field and the click listener. It is found as a plain View
    // first, then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.btn_type_1, "field 'btnType1' and method 'onViewClicked'");
    target.btnType1 = Utils.castView(view, R.id.btn_type_1, "field 'btnType1'", TextView.class);
    btnType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type_2, "field 'btnType2' and method 'onViewClicked'");
    target.btnType2 = Utils.castView(view, R.id.btn_type_2, "field 'btnType2'", TextView.class);
    btnType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.cat = Utils.findRequiredViewAsType(source, R.id.cat, "field 'cat'", CatContentView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeating it is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivToolbarStep = null;
    target.toolbar = null;
    target.btnType1 = null;
    target.btnType2 = null;
    target.tvPhoneNumber = null;
    target.cat = null;
    target.text = null;
    target.llContainer = null;
    target.llBottom = null;
    target.scrollView = null;

    // Detaching the listeners stops the anonymous classes from holding the target through the
    // views.
    btnType1View.setOnClickListener(null);
    btnType1View = null;
    btnType2View.setOnClickListener(null);
    btnType2View = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;

    this.target = null;
  }
}
