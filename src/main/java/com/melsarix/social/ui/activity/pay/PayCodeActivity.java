/*
 * Serves as the base screen for entering a payment verification code. It binds the phone label,
 * send-code button and code field, sets up a back-enabled toolbar with a title from the subclass,
 * and adds a confirm menu action. Subclasses supply the presenter and decide what sending and
 * submitting a code do. onCreate calls initPresenter last, after the views and listeners exist.
 */
package com.melsarix.social.ui.activity.pay;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.interaction.pay.PayView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.ToastUtils;

public abstract class PayCodeActivity extends BaseActivity implements PayView {

    @BindView(R.id.phone)
    TextView tvPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getToolbarTitle());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_code);
        // Binding must come before setSendCodeListener, which dereferences tvSendCode.
        ButterKnife.bind(this);
        initToolbar();
        setSendCodeListener();
        initPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pay_code, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // An empty field shows a centred toast asking for the code and submits nothing. Any
            // non-empty text, even spaces alone, is passed to submitCode.
            if (TextUtils.isEmpty(etCode.getEditableText().toString())) {
                ToastUtils.showCenteredShort("请输入验证码");
            } else {
                submitCode(etCode.getEditableText().toString());
            }
            // The confirm item reports itself as handled in both branches, and all other items
            // fall through to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setSendCodeListener() {
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
    }

    protected abstract void initPresenter();

    protected abstract void sendCode();

    protected abstract void submitCode(String code);

    protected abstract String getToolbarTitle();
}
