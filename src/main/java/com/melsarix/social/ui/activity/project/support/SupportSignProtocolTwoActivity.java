/*
 * Screen with phone-number and code inputs. Tapping the send label asks a SignProtocolPresenter
 * for a code over the "sms" channel, and the commit button moves on to
 * SupportSignProtocolThreeActivity. Views are bound in onCreate before the toolbar and presenter
 * are set up. The presenter changes the send label's text and enabled state through the
 * SignProtocolView callbacks, and it is told to shut down in onDestroy.
 */
package com.melsarix.social.ui.activity.project.support;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.interaction.project.support.protocol.SignProtocolPresenter;
import com.melsarix.social.interaction.project.support.protocol.SignProtocolPresenterImpl;
import com.melsarix.social.interaction.project.support.protocol.SignProtocolView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;

public class SupportSignProtocolTwoActivity extends BaseActivity implements SignProtocolView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;


    @Bind(R.id.et_phone_number_input)
    EditText etPhoneNumberInput;
    @Bind(R.id.et_safe_code_input)
    EditText etSafeCodeInput;
    @Bind(R.id.tv_safe_code_send)
    TextView tvSafeCodeSend;
    @Bind(R.id.tv_not_received_code)
    TextView tvNotReceviedCode;
    @Bind(R.id.bt_commit)
    Button btCommit;
    SignProtocolPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_support_sign_protocol2);
        // Binding must come before initToolbar and requestCode, because both read the bound
        // fields; the presenter is created last.
        ButterKnife.bind(this);
        initToolbar();
        bindCommitClick();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        // The activity fills both constructor arguments. As a SignProtocolView it receives the
        // label updates through setSafeCodeText and setSafeCodeEnabled.
        presenter = new SignProtocolPresenterImpl(this,this);
        presenter.start();
    }

    @OnClick(R.id.tv_safe_code_send)
    void sendSafeCode(){
        requestCode("sms");
    }

    private void requestCode(String channel) {
        // The phone text is passed as typed, without trimming. The not-received hint is shown as
        // soon as the request is issued, whatever its outcome.
        presenter.requestCode(etPhoneNumberInput.getEditableText().toString(),channel);
        tvNotReceviedCode.setVisibility(View.VISIBLE);
    }

    private void bindCommitClick() {
        // This listener is set by hand instead of through the binder. A tap starts
        // SupportSignProtocolThreeActivity with no extras and does not read the inputs.
        findViewById(R.id.bt_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UriRouter.startActivity(SupportSignProtocolTwoActivity.this,SupportSignProtocolThreeActivity.class);
            }
        });
    }

    private void initToolbar() {

        toolbar.setTitle("签署协议");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void setSafeCodeText(String text) {
        tvSafeCodeSend.setText(text);
    }

    @Override
    public void setSafeCodeEnabled(boolean isEnabled) {
        tvSafeCodeSend.setEnabled(isEnabled);
    }
}
