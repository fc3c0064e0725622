/*
 * First login screen: the user enters a phone number and picks a country, or chooses a third-party
 * platform, and each action goes to a LoginFirstPresenter that is built once in onCreate. The
 * presenter answers through the LoginFirstView methods, filling in the name, avatar and country.
 * It calls navigateToSecond to open LoginSecondActivity with the number and country. Picking a
 * country is a round trip: the country row starts CountrySelectActivity with request code 100, and
 * onActivityResult reads the Parcelable "country" extra back under that same code.
 */
package com.melsarix.social.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.login.Country;
import com.melsarix.social.interaction.login.first.LoginFirstPresenter;
import com.melsarix.social.interaction.login.first.LoginFirstPresenterImpl;
import com.melsarix.social.interaction.login.first.LoginFirstView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.account.country.CountrySelectActivity;
import com.melsarix.social.util.UriRouter;
import com.squareup.picasso.Picasso;

public class LoginFirstActivity extends BaseActivity implements LoginFirstView {
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv_country_code)
    TextView tvCountryCode;

    @Bind(R.id.et_number_input)
    EditText etNumberInput;

    @Bind(R.id.bt_login_next)
    Button btNext;

    private LoginFirstPresenter presenter;

    @OnClick(R.id.ll_country_parent)
    void onClickCountry() {
        // Request code 100 must match the case in onActivityResult, or the picked country is
        // ignored.
        UriRouter.startActivityForResult(this, CountrySelectActivity.class, 100);
    }

    @OnClick(R.id.bt_login_next)
    void onClickNext() {
        // The raw text goes through unchecked, and an empty field gives an empty string, so
        // checking it is up to the presenter.
        presenter.submitNumber(etNumberInput.getEditableText().toString());
    }

    @OnClick(R.id.iv_weibo_view)
    void onClickWeibo() {
        // The values 1, 2 and 21 are passed unchanged, and the presenter decides what each one
        // selects.
        presenter.loginWithPlatform(1);
    }

    @OnClick(R.id.iv_qq_view)
    void onClickQq() {
        presenter.loginWithPlatform(2);
    }

    @OnClick(R.id.iv_wechat_view)
    void onClickWechat() {
        presenter.loginWithPlatform(21);
    }

    @OnClick(R.id.back)
    void onClickBack() {
        M_();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_first);
        // Binding must come after setContentView so the views exist, and before initInputWatcher,
        // which uses etNumberInput.
        ButterKnife.bind(this);
        initInputWatcher();
        initPresenter();
    }

    private void initPresenter() {
        // The null check keeps one presenter per activity instance, and start runs before init
        // receives the launching intent.
        if (presenter == null) {
            presenter = new LoginFirstPresenterImpl(this, this);
            presenter.start();
            presenter.init(getIntent());
        }
    }

    private void initInputWatcher() {
        etNumberInput.addTextChangedListener(new NumberTextWatcher(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // A cancelled picker may return null data or no country extra, and either way the
                // shown country and the presenter stay as they were.
                if (data != null) {
                    Country country = data.getParcelableExtra("country");
                    if (country != null) {
                        showCountry(country);
                        presenter.onCountrySelected(country);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass teardown runs.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void navigateToSecond(String number, Country country) {
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        bundle.putParcelable("country", country);
        UriRouter.startActivity(this, LoginSecondActivity.class, bundle);
    }

    @Override
    public void showName(String name) {
        tvName.setText(name);
    }

    @Override
    public void showAvatar(String url) {
        // A null or empty URL skips loading, so the avatar keeps whatever image it already shows.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this).load(url)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)
                    .into(ivAvatar);
        }
    }

    @Override
    public void showCountry(Country country) {
        String code = country.telCode;
        String name = country.chineseName;
        // For dialCode "86" and countryName "X" this shows "+86   X", with three spaces between
        // the code and the name.
        tvCountryCode.setText("+" + code + "   " + name);
    }
}
