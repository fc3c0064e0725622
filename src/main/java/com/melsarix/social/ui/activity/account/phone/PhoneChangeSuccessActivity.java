/*
 * Confirms that the phone number was changed. It shows the new number, taken from the "phone"
 * query parameter of the intent's data URI, and its one button closes the screen and calls
 * login().
 */
package com.melsarix.social.ui.activity.account.phone;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

public class PhoneChangeSuccessActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_change_success);
        ButterKnife.bind(PhoneChangeSuccessActivity.this);
        initViews();
    }

    private void initViews() {
        toolbar.setTitle(getString(R.string.center_editor_bind_phone_success));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Without a data URI the phone line is hidden but keeps its space in the layout.
        if (getIntent() == null || getIntent().getData() == null) {
            tvPhone.setVisibility(View.INVISIBLE);
            return;
        }
        String phone = getIntent().getData().getQueryParameter("phone");
        // An empty or absent phone parameter leaves the layout's own text in place.
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(getString(R.string.center_editor_new_bind_phone_effect, phone));
        }
    }

    @OnClick(R.id.btn_back_home)
    void onClickBackLogin() {
        // Closes this screen before calling login().
        finish();
        login();
    }
}
