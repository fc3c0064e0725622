/*
 * Second certification step: collects a name, an ID number and an account type chosen in a radio
 * group, and passes them to an AuthPresenterImpl that receives this activity for both of its
 * constructor arguments. The presenter is created before the views because initViews calls
 * selectAccountType, which uses it. Submitting calls presenter.certify, and the presenter reports
 * back through onAuthSubmitFinished. Both the toolbar up button and the back key start
 * CertifyFirstActivity again and finish this screen, instead of popping the back stack.
 */
package com.melsarix.social.ui.activity.account.certify;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.melsarix.social.R;
import com.melsarix.social.interaction.account.certify.AuthPresenter;
import com.melsarix.social.interaction.account.certify.AuthPresenterImpl;
import com.melsarix.social.interaction.account.certify.AuthView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;

public class CertifySecondActivity extends BaseActivity implements View.OnClickListener, AuthView {

    private EditText nameEditText;
    private EditText idEditText;

    private AuthPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certify_second);
        // Must run before initViews, which calls selectAccountType and so dereferences presenter.
        initPresenter();
        initViews();
    }

    private void initPresenter() {
        presenter = new AuthPresenterImpl(this, this);
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_auth_second);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        nameEditText = (EditText) findViewById(R.id.nameInput);
        idEditText = (EditText) findViewById(R.id.idInput);

        findViewById(R.id.auth).setOnClickListener(this);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
        // Sends the button already checked in the layout to the presenter right away, so a type is
        // set even if the user never touches the group. Later changes go through the listener
        // given this activity.
        selectAccountType(radioGroup.getCheckedRadioButtonId());
    }

    /**
     * Maps the checked radio id to a type code: radio0 gives "0", radio1 gives "1" and radio2
     * gives "2". Any other id, including -1 when nothing is checked, leaves the presenter's type
     * unchanged.
     */
    void selectAccountType(int checkedId) {
        switch (checkedId) {
            case R.id.radio0:
                presenter.setCertifyType("0");
                break;
            case R.id.radio1:
                presenter.setCertifyType("1");
                break;
            case R.id.radio2:
                presenter.setCertifyType("2");
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean selected = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                selected = true;
                goBackToFirst();
                break;
        }
        // Only the home item is consumed here. Every other item falls through to the base class.
        return selected || super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auth:
                // Passes the raw text of both fields. Nothing is trimmed or checked for emptiness
                // before the call.
                presenter.certify(
                        nameEditText.getEditableText().toString(),
                        idEditText.getEditableText().toString()
                );
                break;
        }
    }

    private void goBackToFirst() {
        UriRouter.startActivity(this, CertifyFirstActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        goBackToFirst();
    }

    @Override
    public void onAuthSubmitFinished() {
        // Completion is handed to the inherited onComplete once the presenter reports that
        // submission has finished.
        onComplete();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
