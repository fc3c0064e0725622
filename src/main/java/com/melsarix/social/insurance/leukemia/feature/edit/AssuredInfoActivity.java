/*
 * Edits an insured person's relation, name, ID card number and phone. The relation is picked from
 * a bottom pop-up whose items come from the presenter. Choosing a relation either prefills the
 * fields from values stored in SharedPreferences or clears them, and a second self entry is
 * refused by asking the presenter. onCreate binds views, installs the name limit, creates the
 * presenter and then loads the Intent data and pop-up items, so the presenter must exist before
 * loadInfo. Saving, back handling and state saving follow the applicant screen's presenter-driven
 * pattern, with the relation included.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.insurance.BasePopBottomActivity;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.CommonDialog;

/**
 * 填写被保人信息
 */
public class AssuredInfoActivity extends BasePopBottomActivity implements InsuredInfoView{

    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_card_no)
    EditText mEtCardNo;
    @Bind(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @Bind(R.id.tv_relation)
    TextView mTvRelation;
    /**
     * Tapping the relation row opens the pop-up; the click is wired up by the view binder.
     */
    @OnClick(R.id.ll_relation) void setRelation() {
        showPopView();
    }

    private InsuredInfoPresenter presenter;
    private CommonDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assured_info);
        ButterKnife.bind(this);
        initViews();
        initPresenter();
        loadInfo();
    }

    private void initViews() {
        setToolbarText(getString(R.string.leukemia_assured_toolbar));
        initPop(false, false);
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 20-character name limit: longer input is cut to its first 20 characters and
                // a message is shown. The watcher fires again on setText but sees length 20 and
                // stops.
                if (!TextUtils.isEmpty(s) && s.length() > 20) {
                    mEtName.setText(s.subSequence(0, 20));
                    showMessage("不能超过20字");
                }
            }
        });
    }

    private void initPresenter() {
        presenter = new InsuredInfoPresenterImpl(this, this);
    }

    private void loadInfo() {
        // initData runs before getRelations, so the relation list reflects the loaded data.
        presenter.initData(getIntent());
        updateData(presenter.getRelations());
    }

    @Override
    protected void onPopHide() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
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
        mTvRelation.setText(relation);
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
            // Unlike the applicant screen, relation is passed first, then name, card number and
            // phone.
            presenter.save(mTvRelation.getText().toString(), mEtName.getText().toString(), mEtCardNo.getText().toString(), mEtPhoneNumber.getText().toString());
        }
        if (item.getItemId() == android.R.id.home) {
            handleBack();
        }
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    @Override
    protected void onPopItemClick(String relation) {
        // Ignores empty selections and the placeholder prompt text, leaving every field unchanged.
        if (!TextUtils.isEmpty(relation) && !relation.equals(getString(R.string.leukemia_assured_relation_select))) {
            // Picking the leukemia_assured_a option is refused with a message when the presenter
            // already has a self relation. Otherwise it sets the relation and fills the fields
            // from the stored leukemia_name, leukemia_card_no and leukemia_phone values.
            if (relation.equals(getString(R.string.leukemia_assured_a))) {
                if (presenter.hasSelfRelation()) {
                    showMessage("已存在本人关系");
                } else {
                    mTvRelation.setText(relation);
                    String name = DeadlineReminder.getInstance(this).getString("leukemia_name");
                    String cardNo = DeadlineReminder.getInstance(this).getString("leukemia_card_no");
                    String phone = DeadlineReminder.getInstance(this).getString("leukemia_phone");
                    // Prefills only when all three stored values are present; if any is empty the
                    // current field contents stay.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardNo) && !TextUtils.isEmpty(phone)) {
                        mEtName.setText(name);
                        mEtCardNo.setText(cardNo);
                        mEtPhoneNumber.setText(phone);
                    }
                }
            } else {
                // Any other relation clears the three fields, so details entered for an earlier
                // choice are not carried over.
                mTvRelation.setText(relation);
                mEtName.setText("");
                mEtCardNo.setText("");
                mEtPhoneNumber.setText("");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleBack() {
        // The relation text counts too, so a picked relation alone is enough to trigger the
        // confirmation.
        if (TextUtils.isEmpty(mTvRelation.getText()) && TextUtils.isEmpty(mEtName.getText()) &&
                TextUtils.isEmpty(mEtCardNo.getText()) && TextUtils.isEmpty(mEtPhoneNumber.getText())) {
            finishView();
        } else {
            // The dialog is built once and reused. Confirming closes the page; cancelling keeps
            // it.
            if (dialog == null) {
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setTitle(R.string.project_edit_back_prompt_title);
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
