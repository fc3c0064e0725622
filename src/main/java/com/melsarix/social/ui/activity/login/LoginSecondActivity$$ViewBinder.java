/*
 * ButterKnife view binder for LoginSecondActivity. bind finds each required view and stores the
 * five fields on the target. It also attaches click listeners to the two code-request views, the
 * login button and the back view. unbind nulls the fields.
 */
package com.melsarix.social.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoginSecondActivity$$ViewBinder<T extends LoginSecondActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tvPrompt'");
        target.tvPrompt = finder.castView(view, R.id.tv_prompt, "field 'tvPrompt'");
        // The text-code view is both a stored field and a click target, so a single lookup feeds
        // both the cast and the listener.
        view = finder.findRequiredView(source, R.id.tv_text_code, "field 'tvTextCode' and method 'sendTextCode'");
        target.tvTextCode = finder.castView(view, R.id.tv_text_code, "field 'tvTextCode'");
        view.setOnClickListener(new TextCodeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'sendVoiceCode'");
        target.tvVoiceCode = finder.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'");
        view.setOnClickListener(new VoiceCodeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        // The field and its handler share the name btLogin, and the description string covers
        // both.
        view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'btLogin'");
        target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
        view.setOnClickListener(new LoginClickListener(this, target));
        // The back view is wired for clicks only and has no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClickBack'");
        view.setOnClickListener(new SecondBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The listeners set in bind stay on the views, and only the target's references are
        // dropped.
        target.tvPrompt = null;
        target.tvTextCode = null;
        target.tvVoiceCode = null;
        target.etCode = null;
        target.btLogin = null;
    }
}
