/*
 * Real-name certification screen where the user enters a name and ID number and must tick an
 * agreement box before submitting. On start it shows a tip dialog and repeats the same tip text
 * under the form. Submit passes the trimmed inputs to AutonymPresenter. isInputValid, part of the
 * AutonymView contract, checks the agreement box and, when it is unticked, shakes the explanation
 * area and shows a toast.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.passport.util.ToastUtil;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.editor.AutonymAttestationBean;
import com.melsarix.social.interaction.account.AutonymPresenter;
import com.melsarix.social.interaction.account.AutonymPresenterImpl;
import com.melsarix.social.interaction.account.AutonymView;
import com.melsarix.social.project.love.dialog2.ClickCallback;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.DialogUtil;

public class AutonymAttestationActivity extends BaseActivity implements AutonymView {
    /**
     * Target of the shake animation when the agreement box is unticked.
     */
    @BindView(R.id.llExplain)
    View llExplain;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_id_no)
    EditText etIdNo;
    @BindView(R.id.expTip)
    TextView expTip;

    private AutonymPresenter presenter;


    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autonym_attestation);

        ButterKnife.bind(this);

        // The toolbar is set up before the presenter is created.
        initToolbar();
        initPresenter();
        // The cast selects the ClickCallback overload of showStringDialog; no callback is passed.
        DialogUtil.showStringDialog(this, "温馨提示", getResources().getString(R.string.description_of_idcard_entry), (ClickCallback) null);
        expTip.setText(getString(R.string.description_of_idcard_entry));
    }

    @OnClick(R.id.tvProtocol)
    void onClickProtocol() {
        // Agreeing in the explanation dialog ticks the box and declining unticks it, so this
        // dialog can both grant and withdraw agreement.
        DialogUtil.showIdentifyExplainDialog(this, v -> cbAgree.setChecked(true), v -> cbAgree.setChecked(false));
    }

    @OnClick(R.id.tv_submit)
    void onClickSubmit() {
        // The inputs are trimmed but not checked here; any check on them is left to the presenter.
        String username = etName.getText().toString().trim();
        String idNo = etIdNo.getText().toString().trim();

        presenter.submitAutonym(username, idNo);
    }

    private void initPresenter() {
        presenter = new AutonymPresenterImpl(this, this);
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("实名认证");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void showAutonym(AutonymAttestationBean bean) {
    }

    @Override
    public boolean isInputValid() {
        boolean isValid = cbAgree.isChecked();

        if (!isValid) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
            llExplain.startAnimation(animation);
            ToastUtil.showShort(this, "认证需要阅读并同意《身份证明信息使用说明》");
        }

        return isValid;
    }
}
