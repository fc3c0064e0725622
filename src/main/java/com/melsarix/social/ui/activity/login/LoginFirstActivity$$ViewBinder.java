/*
 * ButterKnife view binder for LoginFirstActivity. bind looks up each required view in the source,
 * casts it and stores it in the target's package-visible fields, and it attaches one click
 * listener for each @OnClick handler. unbind clears the stored fields.
 */
package com.melsarix.social.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoginFirstActivity$$ViewBinder<T extends LoginFirstActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks the id, and the description string names the
        // field or method in that error.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode'");
        target.tvCountryCode = finder.castView(view, R.id.tv_country_code, "field 'tvCountryCode'");
        view = finder.findRequiredView(source, R.id.et_number_input, "field 'etNumberInput'");
        target.etNumberInput = finder.castView(view, R.id.et_number_input, "field 'etNumberInput'");
        // One lookup feeds both the btNext field and its click listener, so both use the same view
        // object.
        view = finder.findRequiredView(source, R.id.bt_login_next, "field 'btNext' and method 'onClickNext'");
        target.btNext = finder.castView(view, R.id.bt_login_next, "field 'btNext'");
        view.setOnClickListener(new NextClickListener(this, target));
        // Views wired only for clicks, such as the country row and the back view, are never stored
        // on the target.
        view = finder.findRequiredView(source, R.id.ll_country_parent, "method 'onClickCountry'");
        view.setOnClickListener(new CountryClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_weibo_view, "method 'onClickWeibo'");
        view.setOnClickListener(new WeiboClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_qq_view, "method 'onClickQq'");
        view.setOnClickListener(new QqClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_wechat_view, "method 'onClickWechat'");
        view.setOnClickListener(new WechatClickListener(this, target));
        // The description string names onClickBack as the handler behind this listener.
        view = finder.findRequiredView(source, R.id.back, "method 'onClickBack'");
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled, and the listeners set in bind stay attached to their views.
        target.ivAvatar = null;
        target.tvName = null;
        target.tvCountryCode = null;
        target.etNumberInput = null;
        target.btNext = null;
    }
}
