/*
 * Wires LoveRadioLovePointActivity's @Bind fields and its @OnClick handler to views after the base
 * ReadBaseActivity binder has run, and clears them on unbind. bind looks up each view by id and
 * casts it to the field's type. For tv_date, tv_area and tv_setting it also installs a
 * DebouncingOnClickListener that forwards the tap to onViewClicked. findRequiredView fails with
 * the given description if an id is missing from the layout, so the layout and this field list
 * must stay in step.
 */
package com.melsarix.social.project.loveradio.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.ReadBaseActivity$$ViewBinder;

public class LoveRadioLovePointActivity$$ViewBinder<T extends LoveRadioLovePointActivity> extends ReadBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Base-class views are bound before this class's own views, using the same finder and
        // source.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        // Debouncing keeps rapid repeat taps from opening the same popup or dialog twice; all
        // three clickable views share the single onViewClicked switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlLoveBroadcast = finder.castView(finder.findRequiredView(source, R.id.rl_love_broadcast, "field 'rlLoveBroadcast'"), R.id.rl_love_broadcast, "field 'rlLoveBroadcast'");
        target.userLogo = finder.castView(finder.findRequiredView(source, R.id.user_logo, "field 'userLogo'"), R.id.user_logo, "field 'userLogo'");
        target.tvLoveRadioRanking = finder.castView(finder.findRequiredView(source, R.id.tv_love_radio_ranking, "field 'tvLoveRadioRanking'"), R.id.tv_love_radio_ranking, "field 'tvLoveRadioRanking'");
        target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vBottomLine is declared as a plain View, so it is assigned without a cast.
        target.vBottomLine = finder.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
        target.llBottomLovePoint = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_love_point, "field 'llBottomLovePoint'"), R.id.ll_bottom_love_point, "field 'llBottomLovePoint'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, then every field bound here is set to null, so the
        // activity holds no view references after unbinding.
        super.unbind(target);
        target.tvDate = null;
        target.tvArea = null;
        target.rlLoveBroadcast = null;
        target.userLogo = null;
        target.tvLoveRadioRanking = null;
        target.tvNickname = null;
        target.tvContent = null;
        target.tvSetting = null;
        target.vBottomLine = null;
        target.llBottomLovePoint = null;
    }
}
