/*
 * Connects a GuideFragment's six view fields to the views of its inflated layout and releases them
 * again. bind looks up each id with findRequiredView, which throws if the view is absent, and
 * castView converts the view to the field's declared type. The description string names the field
 * in that error. unbind nulls the same six fields, so the fragment keeps no view references once
 * its views are gone.
 */
package com.melsarix.social.guide;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.rong.imkit.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, com.melsarix.social.R.id.tv_sub_title, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.iv_content, "field 'ivContent'");
    target.ivContent = finder.castView(view, com.melsarix.social.R.id.iv_content, "field 'ivContent'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.bt_action, "field 'btAction'");
    target.btAction = finder.castView(view, com.melsarix.social.R.id.bt_action, "field 'btAction'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, com.melsarix.social.R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_yszc, "field 'tvYszc'");
    target.tvYszc = finder.castView(view, com.melsarix.social.R.id.tv_yszc, "field 'tvYszc'");
  }

  /**
   * Must clear exactly the fields that bind set; a field added to bind but not here would keep its
   * view reachable.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivContent = null;
    target.btAction = null;
    target.ivCheck = null;
    target.tvYszc = null;
  }
}
