/*
 * Wires the activity's annotated view fields from a root view and clears them again on unbind. The
 * constructor looks up each of the ten ids as a required view of the declared type and assigns it
 * to the target. unbind nulls the same ten fields and drops the target reference, so a second
 * unbind throws IllegalStateException.
 */
package com.melsarix.social.guide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class IntentionGuideActivity_ViewBinding<T extends IntentionGuideActivity> implements Unbinder {
  protected T target;

  public IntentionGuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or has another type. The quoted text
    // names the field in that error message.
    target.tvTitleStep1 = Utils.findRequiredViewAsType(source, R.id.tv_title_step1, "field 'tvTitleStep1'", TextView.class);
    target.llStep1 = Utils.findRequiredViewAsType(source, R.id.ll_step1, "field 'llStep1'", LinearLayout.class);
    target.tvTitleStep2 = Utils.findRequiredViewAsType(source, R.id.tv_title_step2, "field 'tvTitleStep2'", TextView.class);
    target.llStep2 = Utils.findRequiredViewAsType(source, R.id.ll_step2, "field 'llStep2'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.btnGowx = Utils.findRequiredViewAsType(source, R.id.btn_gowx, "field 'btnGowx'", Button.class);
    target.btnGomain = Utils.findRequiredViewAsType(source, R.id.btn_gomain, "field 'btnGomain'", Button.class);
    target.imgStep1 = Utils.findRequiredViewAsType(source, R.id.img_step1, "field 'imgStep1'", ImageView.class);
    target.imgStep2 = Utils.findRequiredViewAsType(source, R.id.img_step2, "field 'imgStep2'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleStep1 = null;
    target.llStep1 = null;
    target.tvTitleStep2 = null;
    target.llStep2 = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.btnGowx = null;
    target.btnGomain = null;
    target.imgStep1 = null;
    target.imgStep2 = null;

    // Dropping the reference makes any later unbind call fail at the check above.
    this.target = null;
  }
}
