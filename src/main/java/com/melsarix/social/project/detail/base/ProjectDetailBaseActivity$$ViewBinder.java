/*
 * Connects the activity's annotated fields and click handlers to views in its layout. bind looks
 * up each id in the source, casts the view to the field's type and stores it; for clickable ids it
 * also attaches a listener that calls the matching handler. unbind clears the same twelve fields,
 * so the activity no longer holds the views afterwards. bind must run after the layout is set,
 * because every lookup is required.
 */
package com.melsarix.social.project.detail.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.animation.AnimationLayout;
import com.lorbebex.library.design.DdHeaderLayout;
import com.lorbebex.library.design.DdToolBarView;

public class ProjectDetailBaseActivity$$ViewBinder<T extends ProjectDetailBaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that names the field when an id is missing, so every id
   * here must exist in each subclass's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ddHeaderLayout = finder.castView((View) finder.findRequiredView(source, R.id.ddHeaderLayout, "field 'ddHeaderLayout'"), R.id.ddHeaderLayout, "field 'ddHeaderLayout'");
    target.tvToolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'"), R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    // One local is reused for ids that need both a field and a click listener, so a single lookup
    // serves both.
    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClickMenu'");
    target.ivToolbarMenu = finder.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'");
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // calls onClickMenu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_toolbar_home, "field 'ivToolbarHome' and method 'onClickHome'");
    // Stored as a plain View with no cast, matching the field's declared type.
    target.ivToolbarHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    target.mAnimationLayout = finder.castView((View) finder.findRequiredView(source, R.id.animationLayout, "field 'mAnimationLayout'"), R.id.animationLayout, "field 'mAnimationLayout'");
    target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.contentPager = finder.castView((View) finder.findRequiredView(source, R.id.contentPager, "field 'contentPager'"), R.id.contentPager, "field 'contentPager'");
    target.bottomContainer = finder.findRequiredView(source, R.id.bottomContainer, "field 'bottomContainer'");
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClickChat'");
    target.tvChat = finder.castView(view, R.id.tv_chat, "field 'tvChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChat();
      }
    });
    view = finder.findRequiredView(source, R.id.tvFavorite, "field 'tvFavorite' and method 'onClickFavorite'");
    target.tvFavorite = finder.castView(view, R.id.tvFavorite, "field 'tvFavorite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavorite();
      }
    });
    view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onClickShare'");
    target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.tvSupport, "field 'tvSupport' and method 'onClickSupport'");
    target.tvSupport = finder.castView(view, R.id.tvSupport, "field 'tvSupport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSupport();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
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
  }
}
