/*
 * Fills the footer holder's tvJump and btSelect fields from its inflated view when the holder's
 * constructor calls ButterKnife.bind, and clears them in unbind.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class GuideTagAdapter$FooterViewHolder$$ViewBinder<T extends GuideTagAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so the footer layout must define both tv_jump
    // and bt_select.
    view = finder.findRequiredView(source, R.id.tv_jump, "field 'tvJump'");
    target.tvJump = (TextView) finder.castView(view, R.id.tv_jump, "field 'tvJump'");
    view = finder.findRequiredView(source, R.id.bt_select, "field 'btSelect'");
    target.btSelect = (Button) finder.castView(view, R.id.bt_select, "field 'btSelect'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder stop referencing the views after unbinding.
    target.tvJump = null;
    target.btSelect = null;
  }
}
