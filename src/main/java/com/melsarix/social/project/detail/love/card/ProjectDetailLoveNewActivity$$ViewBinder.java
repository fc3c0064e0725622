/*
 * Connects ProjectDetailLoveNewActivity's @Bind fields and @OnClick methods to its inflated
 * layout. bind runs when the activity calls ButterKnife.bind(this) in onCreate. Each field's view
 * is looked up by id, cast to the field type and assigned to the target. Each annotated click
 * method gets a listener that calls back into the target. unbind clears the field references
 * again.
 */
package com.melsarix.social.project.detail.love.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectDetailLoveNewActivity$$ViewBinder<T extends ProjectDetailLoveNewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given description when an id is missing, so every id listed
     * here must exist in the bound layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
        target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
        view = finder.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClickMenu'");
        target.ivToolbarMenu = finder.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'");
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled, so a quick double tap calls onClickMenu once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickMenu();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_toolbar_home, "field 'ivToolbarHome' and method 'onClickHome'");
        // Plain View fields are assigned directly, without castView.
        target.ivToolbarHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickHome();
            }
        });
        // castView checks the view against the field's type and fails with the field description
        // if they do not match.
        view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.bottomContainer, "field 'bottomContainer'");
        target.bottomContainer = view;
        view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onClickShare'");
        target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickShare();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_new_message, "field 'ivNewMessage'");
        target.ivNewMessage = finder.castView(view, R.id.iv_new_message, "field 'ivNewMessage'");
        view = finder.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onClickManager'");
        target.tvManager = finder.castView(view, R.id.tv_manager, "field 'tvManager'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickManager();
            }
        });
        view = finder.findRequiredView(source, R.id.fl_donati_enter, "field 'flDonatiEnter'");
        target.flDonatiEnter = finder.castView(view, R.id.fl_donati_enter, "field 'flDonatiEnter'");
        view = finder.findRequiredView(source, R.id.fl_img_bg, "field 'flImgBg'");
        target.flImgBg = finder.castView(view, R.id.fl_img_bg, "field 'flImgBg'");
        view = finder.findRequiredView(source, R.id.fl_img_close, "field 'flImgClose'");
        target.flImgClose = finder.castView(view, R.id.fl_img_close, "field 'flImgClose'");
        view = finder.findRequiredView(source, R.id.tvSupport, "field 'tvSupport' and method 'onClickSupport'");
        target.tvSupport = finder.castView(view, R.id.tvSupport, "field 'tvSupport'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickSupport();
            }
        });
        view = finder.findRequiredView(source, R.id.fl_parent, "field 'flParent'");
        target.flParent = finder.castView(view, R.id.fl_parent, "field 'flParent'");
        // tv_love_broadcast only needs a click handler, so no field is set for it.
        view = finder.findRequiredView(source, R.id.tv_love_broadcast, "method 'onClickLoveBroadcast'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickLoveBroadcast();
            }
        });
    }

    /**
     * The click listeners stay on the views; only the activity's references are dropped, which is
     * why showLoading checks recyclerView for null.
     */
    @Override public void unbind(T target) {
        target.tvToolbarTitle = null;
        target.ivToolbarMenu = null;
        target.ivToolbarHome = null;
        target.recyclerView = null;
        target.bottomContainer = null;
        target.tvShare = null;
        target.ivNewMessage = null;
        target.tvManager = null;
        target.flDonatiEnter = null;
        target.flImgBg = null;
        target.flImgClose = null;
        target.tvSupport = null;
        target.flParent = null;
    }
}
