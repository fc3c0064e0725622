/*
 * Connects the activity's fields to the views in its layout. bind() looks up each required view by
 * id, casts it into the matching field, and attaches debouncing click listeners that call
 * onLoadMoreClick and btnWallet. unbind() nulls those same fields. findRequiredView throws when
 * the id is missing, using the quoted description to name the field or method that needed it, so
 * any layout change must keep every id listed here.
 */
package com.melsarix.social.project.manage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectManageActivity$$ViewBinder<T extends com.melsarix.social.project.manage.ProjectManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up and then cast with the same id. The description string only shows
        // up in the error raised on failure.
        view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
        target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
        view = finder.findRequiredView(source, 2131297493, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, 2131297493, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
        view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
        view = finder.findRequiredView(source, R.id.ll_backed_count, "field 'llBackedCount'");
        target.llBackedCount = finder.castView(view, R.id.ll_backed_count, "field 'llBackedCount'");
        view = finder.findRequiredView(source, R.id.img_project_ico, "field 'imgProjectIco'");
        target.imgProjectIco = finder.castView(view, R.id.img_project_ico, "field 'imgProjectIco'");
        view = finder.findRequiredView(source, R.id.tv_abstract_title, "field 'tvAbstractTitle'");
        target.tvAbstractTitle = finder.castView(view, R.id.tv_abstract_title, "field 'tvAbstractTitle'");
        view = finder.findRequiredView(source, R.id.tv_abstract_content, "field 'tvAbstractContent'");
        target.tvAbstractContent = finder.castView(view, R.id.tv_abstract_content, "field 'tvAbstractContent'");
        view = finder.findRequiredView(source, R.id.tv_abstract_whole, "field 'tvAbstractWhole'");
        target.tvAbstractWhole = finder.castView(view, R.id.tv_abstract_whole, "field 'tvAbstractWhole'");
        view = finder.findRequiredView(source, R.id.rl_abstract_whole_root, "field 'rlAbstractWholeRoot'");
        target.rlAbstractWholeRoot = finder.castView(view, R.id.rl_abstract_whole_root, "field 'rlAbstractWholeRoot'");
        view = finder.findRequiredView(source, R.id.ll_head_root, "field 'llHeadRoot'");
        target.llHeadRoot = finder.castView(view, R.id.ll_head_root, "field 'llHeadRoot'");
        view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
        target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
        view = finder.findRequiredView(source, R.id.appBar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.appBar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.img_float_cs, "field 'imgFloatCs'");
        target.imgFloatCs = finder.castView(view, R.id.img_float_cs, "field 'imgFloatCs'");
        view = finder.findRequiredView(source, R.id.ll_forward, "field 'llForward'");
        target.llForward = finder.castView(view, R.id.ll_forward, "field 'llForward'");
        view = finder.findRequiredView(source, R.id.btn_forward, "field 'btnForward'");
        target.btnForward = finder.castView(view, R.id.btn_forward, "field 'btnForward'");
        // This one view fills a field and also gets a click handler, so its description names
        // both.
        view = finder.findRequiredView(source, R.id.ll_project_abstract, "field 'llProjectAbstract' and method 'onLoadMoreClick'");
        target.llProjectAbstract = finder.castView(view, R.id.ll_project_abstract, "field 'llProjectAbstract'");
        // DebouncingOnClickListener ignores further clicks until the main thread has reset it, so
        // a double tap calls onLoadMoreClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLoadMoreClick();
            }
        });
        // The ViewStub itself is bound here; showTextCard later inflates it and looks up its child
        // views.
        view = finder.findRequiredView(source, R.id.vs_donation_towx_card, "field 'vsDonationTowxCard'");
        target.vsDonationTowxCard = finder.castView(view, R.id.vs_donation_towx_card, "field 'vsDonationTowxCard'");
        view = finder.findRequiredView(source, R.id.fl_donati_enter, "field 'flDonatiEnter'");
        target.flDonatiEnter = finder.castView(view, R.id.fl_donati_enter, "field 'flDonatiEnter'");
        view = finder.findRequiredView(source, R.id.fl_img_bg, "field 'flImgBg'");
        target.flImgBg = finder.castView(view, R.id.fl_img_bg, "field 'flImgBg'");
        view = finder.findRequiredView(source, R.id.fl_img_close, "field 'flImgClose'");
        target.flImgClose = finder.castView(view, R.id.fl_img_close, "field 'flImgClose'");
        // The wallet button gets only a click handler. No field keeps the view, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_wallet, "method 'btnWallet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnWallet();
            }
        });
    }

    /**
     * Clears the view references in the same order they were bound, so the activity no longer
     * holds the views.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.recyclerView = null;
        target.tabs = null;
        target.imgHead = null;
        target.tvName = null;
        target.tvTotalAmount = null;
        target.tvCurrentAmount = null;
        target.llBackedCount = null;
        target.imgProjectIco = null;
        target.tvAbstractTitle = null;
        target.tvAbstractContent = null;
        target.tvAbstractWhole = null;
        target.rlAbstractWholeRoot = null;
        target.llHeadRoot = null;
        target.mainContent = null;
        target.appBar = null;
        target.imgFloatCs = null;
        target.llForward = null;
        target.btnForward = null;
        target.llProjectAbstract = null;
        target.vsDonationTowxCard = null;
        target.flDonatiEnter = null;
        target.flImgBg = null;
        target.flImgClose = null;
    }
}
