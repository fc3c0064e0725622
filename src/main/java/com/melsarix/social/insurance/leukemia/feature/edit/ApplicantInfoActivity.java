/*
 * Edits the policy holder's name, ID card number and phone, with an InsuredInfoPresenter filling
 * the fields from the launching Intent and saving them from the menu. onCreate binds views first,
 * then installs the name length limit, then creates the presenter, whose initData may call
 * showInfo and so needs the bound fields. Back navigation, from the toolbar or the hardware key,
 * closes at once when all three fields are empty. Otherwise it asks for confirmation through one
 * lazily created dialog. Instance state is delegated to the presenter.
 */
package com.melsarix.social.insurance.leukemia.feature.edit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.CommonDialog;

/**
 * 填写投保人信息
 */
public class ApplicantInfoActivity extends BaseActivity implements InsuredInfoView{

    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_card_no)
    EditText mEtCardNo;
    @Bind(R.id.et_phone_number)
    EditText mEtPhoneNumber;

    private CommonDialog dialog;
    private InsuredInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_applicant_info);
        // Must run before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
        initPresenter();
    }

    private void initViews() {
        setToolbarText(getString(R.string.leukemia_applicant_toolbar));
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts input longer than 20 characters: a pasted 25-character name keeps its first
                // 20 and a message is shown. setText fires this watcher again, but the new length
                // is 20, so it stops there.
                if (!TextUtils.isEmpty(s) && s.length() > 20) {
                    mEtName.setText(s.subSequence(0, 20));
                    showMessage("不能超过20字");
                }
            }
        });
    }

    private void initPresenter() {
        presenter = new InsuredInfoPresenterImpl(this, this);
        presenter.initData(getIntent());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super so it is part of the saved bundle. On
        // restore it reads that state back before the superclass restores the views.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        presenter.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void showInfo(String name, String cardNo, String phone, String relation) {
        mEtName.setText(name);
        mEtCardNo.setText(cardNo);
        mEtPhoneNumber.setText(phone);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.save) {
            // The fields are passed in the order name, card number, phone.
            presenter.save(mEtName.getText().toString(), mEtCardNo.getText().toString(), mEtPhoneNumber.getText().toString());
        }
        if (item.getItemId() == android.R.id.home) {
            handleBack();
        }
        VdsAgent.handleClickResult(new Boolean(true));
        // Always reports the item as handled, so other menu items never reach the superclass.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Takes over the back key so unsaved input goes through the same confirmation as the
        // toolbar home button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleBack() {
        if (TextUtils.isEmpty(mEtName.getText()) && TextUtils.isEmpty(mEtCardNo.getText()) && TextUtils.isEmpty(mEtPhoneNumber.getText())) {
            finishView();
        } else {
            // Built on the first back press that finds input, then reused on later presses.
            if (dialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setTitle(R.string.project_edit_back_prompt_title);
                // Confirming dismisses the dialog and closes the page, discarding input.
                // Cancelling only dismisses it and keeps the page open.
                builder.setPositiveButtonResStyled(R.string.action_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(final DialogInterface dialog, final int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        finishView();
                    }
                }, R.drawable.common_green_corner_selector);
                builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                    }
                });
                dialog = builder.create();
            }
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
    }
}
