/*
 * Binds the dream project detail activity's views and click handlers from the inflated layout onto
 * the activity's fields. bind first lets the base binder fill the inherited fields, then looks up
 * each id, casts it to the field's declared type and attaches click handlers. unbind undoes the
 * field assignments in the same way, base first. Each view looked up in bind is required, so a
 * layout missing one of these ids fails at bind time instead of leaving a null field.
 */
package com.melsarix.social.project.detail.dream;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.base.ProjectDetailBaseActivity$$ViewBinder;

/**
 * Extends the base binder so one bind call fills both the base activity's fields and this
 * activity's fields.
 */
public class ProjectDetailDreamActivity$$ViewBinder<T extends ProjectDetailDreamActivity> extends ProjectDetailBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base fields are bound first, so anything the base binder sets up is already there
        // when this activity's own fields are assigned.
        super.bind(finder, target, source);
        // findRequiredView fails with an error naming the field if the id is absent, and castView
        // checks the view against the field's type, so a wrong view class in the layout is
        // reported here instead of at first use.
        target.bannerPager = finder.castView((View) finder.findRequiredView(source, R.id.dd_banner_viewpager, "field 'bannerPager'"), R.id.dd_banner_viewpager, "field 'bannerPager'");
        target.bannerIndicator = finder.castView((View) finder.findRequiredView(source, R.id.dd_banner_indicator, "field 'bannerIndicator'"), R.id.dd_banner_indicator, "field 'bannerIndicator'");
        target.avatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvProjectTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_project_title, "field 'tvProjectTitle'"), R.id.tv_project_title, "field 'tvProjectTitle'");
        target.tvProjectDetail = finder.castView((View) finder.findRequiredView(source, R.id.tv_project_detail, "field 'tvProjectDetail'"), R.id.tv_project_detail, "field 'tvProjectDetail'");
        // The description names both the field and the method, so a missing tv_btn reports both of
        // them. The same View is reused for the cast and the listener.
        View view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'readMore'");
        target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double
        // tap calls readMore once instead of opening the full detail twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.readMore();
            }
        });
        target.tvProjectTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'"), R.id.tv_project_time, "field 'tvProjectTime'");
        target.simpleProgress = finder.castView((View) finder.findRequiredView(source, R.id.simple_progress, "field 'simpleProgress'"), R.id.simple_progress, "field 'simpleProgress'");
        target.tvTargetAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_target_amount, "field 'tvTargetAmount'"), R.id.tv_target_amount, "field 'tvTargetAmount'");
        target.tvMoneyAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_amount, "field 'tvMoneyAmount'"), R.id.tv_money_amount, "field 'tvMoneyAmount'");
        target.tvSupportNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_support_number, "field 'tvSupportNumber'"), R.id.tv_support_number, "field 'tvSupportNumber'");
        target.tvTag1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_tag_1, "field 'tvTag1'"), R.id.tv_tag_1, "field 'tvTag1'");
        target.tvTag2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_tag_2, "field 'tvTag2'"), R.id.tv_tag_2, "field 'tvTag2'");
        // layMask, layMask2 and layMaskTip are declared as plain View, so no castView type check
        // is needed and the found view is assigned directly.
        target.layMask = (View) finder.findRequiredView(source, R.id.layMask, "field 'layMask'");
        target.layMask2 = (View) finder.findRequiredView(source, R.id.layMask2, "field 'layMask2'");
        target.layMaskTip = (View) finder.findRequiredView(source, R.id.layMaskTip, "field 'layMaskTip'");
        target.tvToolbarTitle2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_title2, "field 'tvToolbarTitle2'"), R.id.tv_toolbar_title2, "field 'tvToolbarTitle2'");
        // The local view variable is reused here for the second field that also carries a click
        // handler.
        view = finder.findRequiredView(source, R.id.iv_toolbar_menu2, "field 'ivToolbarMenu2' and method 'onClickMenu2'");
        target.ivToolbarMenu2 = finder.castView(view, R.id.iv_toolbar_menu2, "field 'ivToolbarMenu2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMenu2();
            }
        });
        // ivToolbarHome2 is a plain View field, so the found view is stored first and the listener
        // is then set through the field.
        target.ivToolbarHome2 = (View) finder.findRequiredView(source, R.id.iv_toolbar_home2, "field 'ivToolbarHome2' and method 'onClickHome2'");
        target.ivToolbarHome2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHome2();
            }
        });
        target.shipParent = finder.castView((View) finder.findRequiredView(source, R.id.shipParent, "field 'shipParent'"), R.id.shipParent, "field 'shipParent'");
        target.tvFundUseDetail = finder.castView((View) finder.findRequiredView(source, R.id.tv_fund_use_detail, "field 'tvFundUseDetail'"), R.id.tv_fund_use_detail, "field 'tvFundUseDetail'");
        target.llVerify = finder.castView((View) finder.findRequiredView(source, R.id.ll_verify, "field 'llVerify'"), R.id.ll_verify, "field 'llVerify'");
        target.rvVerify = finder.castView((View) finder.findRequiredView(source, R.id.rv_verify, "field 'rvVerify'"), R.id.rv_verify, "field 'rvVerify'");
        target.llFeedbackContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_feedback_content, "field 'llFeedbackContent'"), R.id.ll_feedback_content, "field 'llFeedbackContent'");
        target.llDdLinearLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_ddLinearLayout, "field 'llDdLinearLayout'"), R.id.ll_ddLinearLayout, "field 'llDdLinearLayout'");
        ((View) finder.findRequiredView(source, R.id.layMaskClose, "method 'layMaskClose'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.layMaskClose();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.bannerPager = null;
        target.bannerIndicator = null;
        target.avatar = null;
        target.tvName = null;
        target.tvProjectTitle = null;
        target.tvProjectDetail = null;
        target.tvBtn = null;
        target.tvProjectTime = null;
        target.simpleProgress = null;
        target.tvTargetAmount = null;
        target.tvMoneyAmount = null;
        target.tvSupportNumber = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.layMask = null;
        target.layMask2 = null;
        target.layMaskTip = null;
        target.tvToolbarTitle2 = null;
        target.ivToolbarMenu2 = null;
        target.ivToolbarHome2 = null;
        target.shipParent = null;
        target.tvFundUseDetail = null;
        target.llVerify = null;
        target.rvVerify = null;
        target.llFeedbackContent = null;
        target.llDdLinearLayout = null;
    }
}
