/*
 * Collects a name, an identity card number and a phone number for an insurance application, and
 * hands them to the presenter when the commit menu item is chosen. The presenter is created once
 * from the launching intent. It calls back to prefill and lock fields, to show a confirmation
 * dialog, or to move on to the success page. Two text links report themselves to the presenter
 * through the codes TEXT_1 and TEXT_2.
 */
package com.melsarix.social.ui.activity.insurance;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.CertifyBean;
import com.melsarix.social.interaction.activity.insurance.insert.InsuranceInsertPresenter;
import com.melsarix.social.interaction.activity.insurance.insert.InsuranceInsertPresenterImpl;
import com.melsarix.social.interaction.activity.insurance.insert.InsuranceInsertView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;

public class InsuranceInsertActivity extends BaseActivity implements InsuranceInsertView {

    /**
     * Codes passed to presenter.onTextClick to tell the tv_text1 and tv_text2 links apart.
     */
    private static final int TEXT_1 = 1;
    private static final int TEXT_2 = 2;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_identity_card_number)
    EditText etIdentityCardNumber;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;

    @OnClick(R.id.tv_text1)
    void tvText1() {
        presenter.onTextClick(TEXT_1);
    }

    @OnClick(R.id.tv_text2)
    void tv_text2() {
        presenter.onTextClick(TEXT_2);
    }
    private InsuranceInsertPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_insert);
        ButterKnife.bind(this);
        initToolbar();
        initPresenter();
    }

    private void initPresenter() {
        // The null check makes a repeated call a no-op, so init sees the intent only once per
        // instance.
        if (presenter == null) {
            presenter = new InsuranceInsertPresenterImpl(this, this);
            presenter.init(getIntent());
        }
    }

    private void initToolbar() {
        // Looks the toolbar up again even though ButterKnife.bind has already set it. The title is
        // set before the toolbar is passed to a.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.setting_label_protection));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_commit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.commit) {
            // Each field's text is passed exactly as typed, with no trimming or checks in this
            // method.
            presenter.commit(etName.getEditableText().toString(), etIdentityCardNumber.getEditableText().toString(), etPhoneNumber.getEditableText().toString());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void fillCertifyInfo(CertifyBean certifyBean) {
        // A null bean changes nothing. Each non-empty value is written into its field and the
        // field is locked. An empty or null value leaves the field editable without clearing what
        // the user typed. For example, realName "A" with an empty phone locks the name field and
        // leaves the phone field open.
        if (certifyBean != null) {
            if (!TextUtils.isEmpty(certifyBean.realName)) {
                etName.setText(certifyBean.realName);
                etName.setEnabled(false);
            } else {
                etName.setEnabled(true);
            }
            if (!TextUtils.isEmpty(certifyBean.certNo)) {
                etIdentityCardNumber.setText(certifyBean.certNo);
                etIdentityCardNumber.setEnabled(false);
            } else {
                etIdentityCardNumber.setEnabled(true);
            }
            if (!TextUtils.isEmpty(certifyBean.phone)) {
                etPhoneNumber.setText(certifyBean.phone);
                etPhoneNumber.setEnabled(false);
            } else {
                etPhoneNumber.setEnabled(true);
            }
        }
    }

    @Override
    public void openSuccessPage() {
        // Opens the success page, then closes this one through closePage.
        UriRouter.startActivity(this, InsuranceSuccessActivity.class);
        closePage();
    }

    @Override
    public void showDeleteDialog(String content) {
        // Inflated without a parent because the dialog supplies the window. The sure button's
        // listener receives both this activity and the dialog.
        View view = getLayoutInflater().inflate(R.layout.layout_protection_dialog_delete_x, null);
        TextView tvContent = ((TextView) view.findViewById(R.id.tv_content));
        tvContent.setText(content);
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentStyle)
                .setView(view)
                .setCancelable(false)
                .create();
        btnSure.setOnClickListener(new DeleteDialogSureListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
