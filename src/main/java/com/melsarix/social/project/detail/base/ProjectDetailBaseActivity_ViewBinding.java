/*
 * Binds ProjectDetailBaseActivity's annotated fields to views in a source view and wires its click
 * handlers, then undoes all of it in unbind. The constructor looks up each id, failing if one is
 * absent or of the wrong type, and for the six clickable views installs debouncing listeners that
 * call the matching target method. Those six views are also kept in private fields so unbind can
 * detach their listeners after the target's fields are nulled.
 */
package com.melsarix.social.project.detail.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.animation.AnimationLayout;
import com.lorbebex.library.design.DdHeaderLayout;
import com.lorbebex.library.design.DdToolBarView;

public class ProjectDetailBaseActivity_ViewBinding<T extends ProjectDetailBaseActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null as its last step, which marks the bindings as
   * cleared.
   */
  protected T target;

  private View toolbarMenuView;

  private View toolbarHomeView;

  private View chatView;

  private View favoriteView;

  private View shareView;

  private View supportView;

  public ProjectDetailBaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ddHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ddHeaderLayout, "field 'ddHeaderLayout'", DdHeaderLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The description names both the field and the handler, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClickMenu'");
    target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", DdToolBarView.class);
    toolbarMenuView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap calls onClickMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_home, "field 'ivToolbarHome' and method 'onClickHome'");
    // ivToolbarHome is declared as a plain View, so no cast is needed.
    target.ivToolbarHome = view;
    toolbarHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    target.mAnimationLayout = Utils.findRequiredViewAsType(source, R.id.animationLayout, "field 'mAnimationLayout'", AnimationLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.contentPager = Utils.findRequiredViewAsType(source, R.id.contentPager, "field 'contentPager'", ViewPager.class);
    // bottomContainer is also a plain View and gets no click handler.
    target.bottomContainer = Utils.findRequiredView(source, R.id.bottomContainer, "field 'bottomContainer'");
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClickChat'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFavorite, "field 'tvFavorite' and method 'onClickFavorite'");
    target.tvFavorite = Utils.castView(view, R.id.tvFavorite, "field 'tvFavorite'", TextView.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onClickShare'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSupport, "field 'tvSupport' and method 'onClickSupport'");
    target.tvSupport = Utils.castView(view, R.id.tvSupport, "field 'tvSupport'", TextView.class);
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSupport();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ddHeaderLayout = null;
    target.tvToolbarTitle = null;
    target.ivToolbarMenu = null;
    target.ivToolbarHome = null;
    target.mAnimationLayout = null;
    target.tabLayout = null;
    target.contentPager = null;
    target.bottomContainer = null;
    target.tvChat = null;
    target.tvFavorite = null;
    target.tvShare = null;
    target.tvSupport = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the handlers.
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    toolbarHomeView.setOnClickListener(null);
    toolbarHomeView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    supportView.setOnClickListener(null);
    supportView = null;

    this.target = null;
  }
}
