/*
 * Connects a Container2009 to its inflated layout: the constructor looks up each required view by
 * id, casts it into the matching field and attaches a debounced click listener on the view-more
 * button that calls onContentClick. unbind reverses this by nulling the fields and detaching the
 * listener. It can be called only once, since a second call finds target null and throws.
 */
package com.business.modulation.sdk.view.containers;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.modulation.sdk.view.support.layout.VerticalListLayout;
import com.melsarix.social.R;

public class Container2009_ViewBinding<T extends Container2009> implements Unbinder {
  /**
   * Container being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same button view.
   */
  private View btnViewmoreView;

  public Container2009_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llItemNewsRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_news_root, "field 'llItemNewsRoot'", VerticalListLayout.class);
    target.llItemVideoRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_video_root, "field 'llItemVideoRoot'", VerticalListLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_viewmore, "field 'btnViewmore' and method 'onContentClick'");
    target.btnViewmore = Utils.castView(view, R.id.btn_viewmore, "field 'btnViewmore'", Button.class);
    btnViewmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContentClick(clicked);
      }
    });
    target.tvTagTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_title1, "field 'tvTagTitle1'", RadioButton.class);
    target.tvTagTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_title2, "field 'tvTagTitle2'", RadioButton.class);
    target.rgTagRoot = Utils.findRequiredViewAsType(source, R.id.rg_tag_root, "field 'rgTagRoot'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llItemNewsRoot = null;
    target.llItemVideoRoot = null;
    target.btnViewmore = null;
    target.tvTagTitle1 = null;
    target.tvTagTitle2 = null;
    target.rgTagRoot = null;

    btnViewmoreView.setOnClickListener(null);
    btnViewmoreView = null;

    this.target = null;
  }
}
