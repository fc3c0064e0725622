/*
 * ButterKnife binding for AdActivity. The constructor looks up both required views, stores them
 * into the activity's fields and attaches debouncing click listeners that call onAdImageClick and
 * onCountDownClick. The views are also kept here so unbind can detach those listeners and clear
 * the fields; unbind may run only once.
 */
package com.melsarix.social.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class AdActivity_ViewBinding<T extends AdActivity> implements Unbinder {
  protected T target;

  private View adImageView;

  private View countDownView;

  public AdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onAdImageClick'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    adImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'btnCuntDown' and method 'onCountDownClick'");
    target.btnCuntDown = Utils.castView(view, R.id.btn_count_down, "field 'btnCuntDown'", TextView.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountDownClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivAd = null;
    target.btnCuntDown = null;

    adImageView.setOnClickListener(null);
    adImageView = null;
    countDownView.setOnClickListener(null);
    countDownView = null;

    this.target = null;
  }
}
