/*
 * Screen for moving the account to a new phone number. The user enters the number, requests a code
 * by SMS or voice, types the code and submits. The activity handles input, while
 * PhoneBindPresenter makes the requests and calls back through the PhoneBindPageView methods
 * to change labels and enabled states. onCreate binds views before initViews and builds the
 * presenter before any click can reach it. A country chosen on a separate screen comes back under
 * request code 100 and goes to both the label and the presenter.
 */
package com.melsarix.social.ui.activity.account.phone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.passport.ui.bean.CountryDisplayBean;
import com.melsarix.passport.ui.country.LoginCountryActivity;
import com.melsarix.social.R;
import com.melsarix.social.interaction.phone.PhoneBindPageView;
import com.melsarix.social.interaction.phone.PhoneBindPresenter;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.PageRouter;

public class PhoneChangeActivity extends BaseActivity implements PhoneBindPageView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.safeCodeSend)
    TextView tvSafeCodeSend;
    @BindView(R.id.et_number_input)
    EditText etNumberInput;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_voice_code)
    TextView tvVoiceCode;
    @BindView(R.id.bt_commit)
    Button btCommit;

    private PhoneBindPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_chang);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(PhoneChangeActivity.this);
        initViews();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new PhoneBindPresenter(PhoneChangeActivity.this, this);
        presenter.handleIntent(getIntent());
    }

    private void initViews() {
        toolbar.setTitle(getString(R.string.center_editor_new_bind_phone_info));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only after the setSupportActionBar call above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        etNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS send link is enabled only while the number field is non-empty, and
                // clearing the field disables it again. setPhoneEnabled also changes this view, so
                // the most recent call wins.
                tvSafeCodeSend.setEnabled(s.length() > 0);
            }
        });
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit depends only on the code length; the phone number is checked again in
                // onClickCommit.
                btCommit.setEnabled(s.length() > 0);
            }
        });
    }

    @OnClick(R.id.safeCodeSend)
    void sendTextCode() {
        // Empty input sends nothing. The channel string passed to changePhone selects SMS here and
        // voice below.
        String phone = etNumberInput.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            presenter.changePhone("sms", phone);
        }
    }

    @OnClick(R.id.tv_voice_code)
    void sendVoiceCode() {
        String phone = etNumberInput.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            presenter.changePhone("voice", phone);
        }
    }

    @OnClick(R.id.bt_commit)
    void onClickCommit() {
        String phone = etNumberInput.getText().toString();
        String code = etAuthCode.getText().toString();
        // Both fields must be non-empty, which also covers a number cleared while the submit
        // button stayed enabled.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            presenter.saveProfile(phone, code);
        }
    }

    @OnClick(R.id.ll_country_parent)
    void onClickCountry() {
        // Request code 100 must match the case in onActivityResult.
        PageRouter.startActivityForResult2(this, LoginCountryActivity.class, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                // A cancelled pick returns no data or no country, and the current label and
                // presenter state stay unchanged.
                if (data == null) {
                    break;
                }
                CountryDisplayBean country = data.getParcelableExtra("country");
                if (country == null) {
                    break;
                }
                setCountry(country);
                presenter.setCountry(country);
                break;
            default:
                // Other request codes go to the base class.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setCodeEnabled(boolean enable) {
        // Toggles the phone number input field.
        etNumberInput.setEnabled(enable);
    }

    @Override
    public void setButtonText(String string) {
        // The presenter's button text is shown on the voice code link.
        tvVoiceCode.setText(string);
    }

    @Override
    public void setHintText(String string) {
        // The presenter's hint text replaces the label of the SMS send link.
        tvSafeCodeSend.setText(string);
    }

    @Override
    public void setButtonEnabled(boolean enable) {
        // Enables or disables the voice code link.
        tvVoiceCode.setEnabled(enable);
    }

    @Override
    public void setPhoneEnabled(boolean enable) {
        // Toggles the SMS send link, the same view the number watcher enables.
        tvSafeCodeSend.setEnabled(enable);
    }

    @Override
    public void setCountry(CountryDisplayBean displayBean) {
        String tel = displayBean.tel;
        String chinese = displayBean.chinese;
        // The label is a plus sign, the dialing code, three spaces and then the name, e.g. tel
        // "86" gives "+86   " followed by the name.
        tvCountryCode.setText("+" + tel + "   " + chinese);

    }
}
