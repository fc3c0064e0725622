/*
 * Binds the sale project detail screen's views and click handlers onto a ProjectDetailSaleActivity
 * and clears those references again. bind first lets the parent binder fill the inherited fields,
 * then looks up each id in source, casts it to the field's type and stores it on the target. For
 * ids with a handler, one lookup serves both the field and the listener. Each listener forwards to
 * a method on the target, so those methods must keep these names and signatures. unbind reverses
 * the process: the parent clears its fields first, then every field set here is set to null.
 */
package com.melsarix.social.project.detail.sale;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ornolfr.ratingview.RatingView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;
import com.melsarix.social.R;
import com.melsarix.social.project.detail.base.ProjectDetailBaseActivity$$ViewBinder;
import com.lorbebex.library.banner.DdBannerIndicator;
import com.lorbebex.library.design.DdLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProjectDetailSaleActivity$$ViewBinder<T extends ProjectDetailSaleActivity> extends ProjectDetailBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent runs first so base-class fields and listeners exist before this level's views
        // are looked up; unbind keeps the same parent-first order.
        super.bind(finder, target, source);
        // findRequiredView throws when the id is not in source, and castView throws when the view
        // found is not of the field's type; the quoted text only names the field in those error
        // messages.
        target.bannerPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.dd_banner_viewpager, "field 'bannerPager'"), R.id.dd_banner_viewpager, "field 'bannerPager'");
        target.bannerIndicator = (DdBannerIndicator) finder.castView((View) finder.findRequiredView(source, R.id.dd_banner_indicator, "field 'bannerIndicator'"), R.id.dd_banner_indicator, "field 'bannerIndicator'");
        // Plain View fields skip castView because findRequiredView already returns a View.
        target.headerParent = (View) finder.findRequiredView(source, R.id.headerParent, "field 'headerParent'");
        // Scratch variable reused for every id that needs both a field and a listener, so each
        // such id is looked up once.
        View view;
        // The view is stored as a plain View here, unlike the later combined lookups, which cast
        // it to TextView before storing it.
        view = (View) finder.findRequiredView(source, R.id.ll_avatar, "field 'vAvatar' and method 'onClickHeaderAvatar'");
        target.vAvatar = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
        // main-thread pass; that flag is shared by all such listeners, so a fast double tap calls
        // onClickHeaderAvatar only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHeaderAvatar();
            }
        });
        target.cvAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar'"), R.id.cv_avatar, "field 'cvAvatar'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.simpleProgress = (AngleProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.simpleProgress, "field 'simpleProgress'"), R.id.simpleProgress, "field 'simpleProgress'");
        target.tvTotalAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvCurrentAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'"), R.id.tv_current_amount, "field 'tvCurrentAmount'");
        target.tvBackedCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_backed_count, "field 'tvBackedCount'"), R.id.tv_backed_count, "field 'tvBackedCount'");
        target.tvRateAvg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rate_avg, "field 'tvRateAvg'"), R.id.tv_rate_avg, "field 'tvRateAvg'");
        view = (View) finder.findRequiredView(source, R.id.tv_test, "field 'tvTest' and method 'onTestOnClick'");
        // castView is applied to the view already found instead of doing a second lookup, and the
        // same uncast reference then receives the listener.
        target.tvTest = (TextView) finder.castView(view, R.id.tv_test, "field 'tvTest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTestOnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClickHeaderContact'");
        target.tvContact = (TextView) finder.castView(view, R.id.tv_contact, "field 'tvContact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHeaderContact();
            }
        });
        target.shipParent = (View) finder.findRequiredView(source, R.id.shipParent, "field 'shipParent'");
        target.tvFreight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'"), R.id.tv_freight, "field 'tvFreight'");
        target.tvDelivery = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery'"), R.id.tv_delivery, "field 'tvDelivery'");
        target.rateParent = (View) finder.findRequiredView(source, R.id.rateParent, "field 'rateParent'");
        target.ratingView = (RatingView) finder.castView((View) finder.findRequiredView(source, R.id.goodsRatingView, "field 'ratingView'"), R.id.goodsRatingView, "field 'ratingView'");
        target.tvCommentScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_project_score, "field 'tvCommentScore'"), R.id.tv_comment_project_score, "field 'tvCommentScore'");
        // A tap on the comment count text opens the rate detail through intentToRateDetail.
        view = (View) finder.findRequiredView(source, R.id.tv_comment_project_num, "field 'tvCommentNum' and method 'intentToRateDetail'");
        target.tvCommentNum = (TextView) finder.castView(view, R.id.tv_comment_project_num, "field 'tvCommentNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentToRateDetail();
            }
        });
        target.flowLayout = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'"), R.id.flowLayout, "field 'flowLayout'");
        target.llDdLinearLayout = (DdLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ddLinearLayout, "field 'llDdLinearLayout'"), R.id.ll_ddLinearLayout, "field 'llDdLinearLayout'");
        // The listener calls lookAtAllFeedback, which redraws the whole reward list into
        // llDdLinearLayout.
        view = (View) finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'lookAtAllFeedback'");
        target.tvBtn = (TextView) finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lookAtAllFeedback();
            }
        });
        target.ll_food_insurance = (View) finder.findRequiredView(source, R.id.ll_food_insurance, "field 'll_food_insurance'");
        target.ivLogo = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'");
        target.tvFoodInsuranceTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_food_insurance_tv, "field 'tvFoodInsuranceTitle'"), R.id.item_food_insurance_tv, "field 'tvFoodInsuranceTitle'");
        // detailView and rl_food_insurance only get listeners; no field holds them, so unbind has
        // nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.detailView, "method 'onClickHeaderDetailView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHeaderDetailView();
            }
        });
        // The food-insurance row is clickable even while ll_food_insurance is hidden, as long as
        // the target handles an empty url.
        view = (View) finder.findRequiredView(source, R.id.rl_food_insurance, "method 'onClickFoodInsurance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFoodInsurance();
            }
        });
    }
    @Override
    public void unbind(T target) {
        // The parent's fields are cleared before this level's, the same order bind used.
        super.unbind(target);
        target.bannerPager = null;
        target.bannerIndicator = null;
        target.headerParent = null;
        target.vAvatar = null;
        target.cvAvatar = null;
        target.tvName = null;
        target.tvState = null;
        target.tvTitle = null;
        target.simpleProgress = null;
        target.tvTotalAmount = null;
        target.tvCurrentAmount = null;
        target.tvBackedCount = null;
        target.tvRateAvg = null;
        target.tvTest = null;
        target.tvContact = null;
        target.shipParent = null;
        target.tvFreight = null;
        target.tvDelivery = null;
        target.rateParent = null;
        target.ratingView = null;
        target.tvCommentScore = null;
        target.tvCommentNum = null;
        target.flowLayout = null;
        target.llDdLinearLayout = null;
        target.tvBtn = null;
        target.ll_food_insurance = null;
        target.ivLogo = null;
        target.tvFoodInsuranceTitle = null;
    }
}
