/*
 * Binds the love point screen's views and clicks in ButterKnife's generated style. The constructor
 * finds each required view in source and stores it in the target's field. For the date, area and
 * setting labels, it also installs a debouncing listener that forwards the clicked view to
 * onViewClicked, where the view id chooses the action. Those three clickable views are kept here
 * as well, so unbind can detach their listeners after nulling the target's fields. The base
 * binding is constructed first and unbound first.
 */
package com.melsarix.social.project.loveradio.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.project.UserLogoView;
import com.melsarix.social.project.loveradio.ReadBaseActivity_ViewBinding;

public class LoveRadioLovePointActivity_ViewBinding<T extends LoveRadioLovePointActivity> extends ReadBaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind can clear the listeners. unbind dereferences these before nulling them,
     * so it can run only once.
     */
    private View tvDateView;
    private View tvAreaView;
    private View tvSettingView;

    public LoveRadioLovePointActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // If the id is absent from the layout, findRequiredView throws with this description
        // instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        tvDateView = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the main
        // thread re-enables clicks, so a fast double tap does not open two popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        tvAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlLoveBroadcast = Utils.findRequiredViewAsType(source, R.id.rl_love_broadcast, "field 'rlLoveBroadcast'", RelativeLayout.class);
        target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", UserLogoView.class);
        target.tvLoveRadioRanking = Utils.findRequiredViewAsType(source, R.id.tv_love_radio_ranking, "field 'tvLoveRadioRanking'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        tvSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vBottomLine is a plain View, so no cast is needed here.
        target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
        target.llBottomLovePoint = Utils.findRequiredViewAsType(source, R.id.ll_bottom_love_point, "field 'llBottomLovePoint'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind runs, so this class can still clear its
        // fields afterwards.
        LoveRadioLovePointActivity target = (LoveRadioLovePointActivity) this.target;

        super.unbind();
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

        // Detaching the listeners drops their references to the activity held through the click
        // lambdas' captured target.
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
    }
}
