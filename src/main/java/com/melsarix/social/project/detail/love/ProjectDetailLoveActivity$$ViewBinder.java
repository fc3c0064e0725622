/*
 * Binds the activity's annotated fields and click handlers to views in the inflated layout, and
 * clears them again. bind first lets the base binder do its work, then looks up each view by id as
 * a required view, so a layout missing any of these ids fails when binding instead of leaving a
 * null field. Click handlers are attached as DebouncingOnClickListener instances that simply
 * forward to the activity's methods. unbind runs the base unbind and then nulls every field bound
 * here, so views are no longer held once the activity lets them go.
 */
package com.melsarix.social.project.detail.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.base.ProjectDetailBaseActivity$$ViewBinder;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

/**
 * The type parameter lets subclasses of the activity reuse this binder, and extending the base
 * binder keeps the base class's fields bound as well.
 */
public class ProjectDetailLoveActivity$$ViewBinder<T extends ProjectDetailLoveActivity> extends ProjectDetailBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so fields and listeners declared on the base activity are bound before this
        // class's own.
        super.bind(finder, target, source);
        target.tvToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'"), R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
        target.tvProjectTitle = finder.castView(finder.findRequiredView(source, R.id.tv_project_title, "field 'tvProjectTitle'"), R.id.tv_project_title, "field 'tvProjectTitle'");
        target.tvProjectTime = finder.castView(finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'"), R.id.tv_project_time, "field 'tvProjectTime'");
        target.simpleProgress = finder.castView(finder.findRequiredView(source, R.id.simple_progress, "field 'simpleProgress'"), R.id.simple_progress, "field 'simpleProgress'");
        target.tvTargetAmount = finder.castView(finder.findRequiredView(source, R.id.tv_target_amount, "field 'tvTargetAmount'"), R.id.tv_target_amount, "field 'tvTargetAmount'");
        target.tvMoneyAmount = finder.castView(finder.findRequiredView(source, R.id.tv_money_amount, "field 'tvMoneyAmount'"), R.id.tv_money_amount, "field 'tvMoneyAmount'");
        target.tvPersonalTime = finder.castView(finder.findRequiredView(source, R.id.tv_personal_time, "field 'tvPersonalTime'"), R.id.tv_personal_time, "field 'tvPersonalTime'");
        // vLine is a plain View, so no cast is needed.
        target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.llYqb = finder.castView(finder.findRequiredView(source, R.id.ll_yqb, "field 'llYqb'"), R.id.ll_yqb, "field 'llYqb'");
        target.tvYqbTime = finder.castView(finder.findRequiredView(source, R.id.tv_yqb_time, "field 'tvYqbTime'"), R.id.tv_yqb_time, "field 'tvYqbTime'");
        target.tvProjectDetail = finder.castView(finder.findRequiredView(source, R.id.tv_project_detail, "field 'tvProjectDetail'"), R.id.tv_project_detail, "field 'tvProjectDetail'");
        View view;
        // tv_btn is both stored as a field and given a click listener, so one lookup serves both.
        // The description text names the field and the method for the error reported if the view
        // is missing.
        view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'readMore'");
        target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
        // The debouncing listener drops extra taps that arrive in quick succession, so readMore
        // does not open the detail text screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.readMore();
            }
        });
        target.rvTrendCover = finder.castView(finder.findRequiredView(source, R.id.rv_trend_cover, "field 'rvTrendCover'"), R.id.rv_trend_cover, "field 'rvTrendCover'");
        target.llSponsor = finder.castView(finder.findRequiredView(source, R.id.ll_sponsor, "field 'llSponsor'"), R.id.ll_sponsor, "field 'llSponsor'");
        target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.tvAcceptanceContent = finder.castView(finder.findRequiredView(source, R.id.tv_acceptance_content, "field 'tvAcceptanceContent'"), R.id.tv_acceptance_content, "field 'tvAcceptanceContent'");
        target.llVerify = finder.castView(finder.findRequiredView(source, R.id.ll_verify, "field 'llVerify'"), R.id.ll_verify, "field 'llVerify'");
        target.rvVerify = finder.castView(finder.findRequiredView(source, R.id.rv_verify, "field 'rvVerify'"), R.id.rv_verify, "field 'rvVerify'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.llLoveProve = finder.castView(finder.findRequiredView(source, R.id.ll_love_prove, "field 'llLoveProve'"), R.id.ll_love_prove, "field 'llLoveProve'");
        // The empty placeholder is both a field and a tap target. It forwards to the same handler
        // as tv_done, which is wired further down.
        view = finder.findRequiredView(source, R.id.ll_love_prove_empty, "field 'llLoveProveEmpty' and method 'onActionProveAdd'");
        target.llLoveProveEmpty = finder.castView(view, R.id.ll_love_prove_empty, "field 'llLoveProveEmpty'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionProveAdd();
            }
        });
        target.rvProveList = finder.castView(finder.findRequiredView(source, R.id.rv_prove_list, "field 'rvProveList'"), R.id.rv_prove_list, "field 'rvProveList'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.ivNewTag = finder.castView(finder.findRequiredView(source, R.id.iv_new_tag, "field 'ivNewTag'"), R.id.iv_new_tag, "field 'ivNewTag'");
        // tv_explain gets only a listener and no field, because the activity keeps no reference to
        // it.
        view = finder.findRequiredView(source, R.id.tv_explain, "method 'fundFlow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fundFlow();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_done, "method 'onActionProveAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionProveAdd();
            }
        });
        // rv_prove_more, tv_done and tv_chat are likewise looked up for their listeners alone.
        view = finder.findRequiredView(source, R.id.rv_prove_more, "method 'proveMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.proveMore();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_chat, "method 'onClickChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChat();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, then this class's own. Listeners stay on the views
        // themselves, so only the field references are released here.
        super.unbind(target);
        target.tvToolbarTitle = null;
        target.tvProjectTitle = null;
        target.tvProjectTime = null;
        target.simpleProgress = null;
        target.tvTargetAmount = null;
        target.tvMoneyAmount = null;
        target.tvPersonalTime = null;
        target.vLine = null;
        target.llYqb = null;
        target.tvYqbTime = null;
        target.tvProjectDetail = null;
        target.tvBtn = null;
        target.rvTrendCover = null;
        target.llSponsor = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvAcceptanceContent = null;
        target.llVerify = null;
        target.rvVerify = null;
        target.tvTitle = null;
        target.llLoveProve = null;
        target.llLoveProveEmpty = null;
        target.rvProveList = null;
        target.tvContent = null;
        target.ivNewTag = null;
    }
}
