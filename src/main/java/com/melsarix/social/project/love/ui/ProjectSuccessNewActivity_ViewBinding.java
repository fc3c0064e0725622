/*
 * Binds the ProjectSuccessNewActivity views by id and routes clicks on both buttons, through
 * debounced listeners, to onViewClicked. The two button views are kept here so unbind can detach
 * their listeners after nulling the activity's fields. A second unbind throws.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.CatContentView;

public class ProjectSuccessNewActivity_ViewBinding<T extends ProjectSuccessNewActivity> implements Unbinder {
  protected T target;

  private View btnType1View;

  private View btnType2View;

  public ProjectSuccessNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail binding at once, naming the field, when a view is missing or of
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgCat = Utils.findRequiredViewAsType(source, R.id.img_cat, "field 'imgCat'", CatContentView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_type_1, "field 'btnType1' and method 'onViewClicked'");
    target.btnType1 = Utils.castView(view, R.id.btn_type_1, "field 'btnType1'", TextView.class);
    btnType1View = view;
    // Both listeners call the same method, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type_2, "field 'btnType2' and method 'onViewClicked'");
    target.btnType2 = Utils.castView(view, R.id.btn_type_2, "field 'btnType2'", TextView.class);
    btnType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.imgCat = null;
    target.ivTip = null;
    target.btnType1 = null;
    target.btnType2 = null;

    btnType1View.setOnClickListener(null);
    btnType1View = null;
    btnType2View.setOnClickListener(null);
    btnType2View = null;

    // Clearing target is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
