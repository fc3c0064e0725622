/*
 * Second login step: it shows the number the code is sent to, lets the user ask for that code by
 * text message or by voice, and submits the typed code. A LoginSecondPresenter created in onCreate
 * reads the launching intent. The presenter then drives the view through showPrompt and through
 * the setters that change the label and enabled state of the two request views.
 */
package com.melsarix.social.ui.activity.login;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.interaction.login.second.LoginSecondPresenter;
import com.melsarix.social.interaction.login.second.LoginSecondPresenterImpl;
import com.melsarix.social.interaction.login.second.LoginSecondView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.ColorSpanUtils;

public class LoginSecondActivity extends BaseActivity implements LoginSecondView {

    @Bind(R.id.tv_prompt)
    TextView tvPrompt;
    @Bind(R.id.tv_text_code)
    TextView tvTextCode;
    @Bind(R.id.tv_voice_code)
    TextView tvVoiceCode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.bt_login)
    Button btLogin;

    private LoginSecondPresenter presenter;

    @OnClick(R.id.tv_text_code)
    void sendTextCode() {
        // The strings "sms" and "voice" are the channel values sent to the presenter, and the two
        // handlers differ only in this value.
        presenter.sendCode("sms");
    }

    @OnClick(R.id.tv_voice_code)
    void sendVoiceCode() {
        presenter.sendCode("voice");
    }

    @OnClick(R.id.bt_login)
    void btLogin() {
        // The typed code is passed as raw text, including an empty string.
        presenter.login(etCode.getEditableText().toString());
    }

    @OnClick(R.id.back)
    void onClickBack() {
        M_();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sencod);
        // Binding must come after setContentView and before initInputWatcher, which uses etCode.
        ButterKnife.bind(this);
        initInputWatcher();
        initPresenter();
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new LoginSecondPresenterImpl(this, this);
            // Unlike the first login step, this presenter gets init with no start call before it.
            presenter.init(getIntent());
        }
    }


    private void initInputWatcher() {
        etCode.addTextChangedListener(new CodeTextWatcher(this));
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass teardown runs.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showPrompt(String number, String code) {
        // For code "86" and number "N", the string resource is formatted with "+86  N", which has
        // two spaces between them.
        String formatNumber = getString(R.string.login_label_seventeenth, "+" + code + "  " + number);
        // The offsets 7 and 11 are fixed, so the highlighted range does not shift with the length
        // of the code or number.
        tvPrompt.setText(ColorSpanUtils.createColorSpan(formatNumber, 0xff43ac43, 7, 11));
    }

    @Override
    public void setTextCodeText(String text) {
        tvTextCode.setText(text);
    }

    @Override
    public void setTextCodeEnabled(boolean enabled) {
        tvTextCode.setEnabled(enabled);
    }

    @Override
    public void setVoiceCodeText(String text) {
        tvVoiceCode.setText(text);
    }

    @Override
    public void setVoiceCodeEnabled(boolean enabled) {
        tvVoiceCode.setEnabled(enabled);
    }
}
