/*
 * Shows the user's real-name verification record. onCreate binds the three text views, sets up the
 * toolbar, then creates an AutonymPresenterImpl and asks it to load, and the presenter answers
 * through showAutonym. A validStatus of "0" shows a notice and calls onComplete. Otherwise the
 * info fields fill the name, ID number and time views, or a data-error notice appears when info is
 * null.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.editor.AutonymAttestationBean;
import com.melsarix.social.interaction.account.AutonymPresenter;
import com.melsarix.social.interaction.account.AutonymPresenterImpl;
import com.melsarix.social.interaction.account.AutonymView;
import com.melsarix.social.ui.activity.BaseActivity;

public class AutonymAttestationCheckActivity extends BaseActivity implements AutonymView {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private Toolbar toolbar;
    private AutonymPresenter presenter;

    /**
     * Runs last in onCreate because loadAutonym can lead to showAutonym, which writes the text
     * views that ButterKnife.bind must already have set.
     */
    private void initPresenter() {
        presenter = new AutonymPresenterImpl(this, this);
        presenter.loadAutonym();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("实名认证");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean isInputValid() {
        return true;
    }

    @Override
    public void showAutonym(AutonymAttestationBean autonymAttestationBean) {
        // Only the exact string "0" counts as unverified. A null or any other status falls through
        // to reading info.
        if ("0".equals(autonymAttestationBean.validStatus)) {
            showMessage("未认证");
            onComplete();
        } else {
            if (autonymAttestationBean.info != null) {
                tvName.setText(autonymAttestationBean.info.realName);
                tvIdNo.setText(autonymAttestationBean.info.certNo);
                tvTime.setText(autonymAttestationBean.info.validTime);
            } else {
                showMessage("认证数据异常");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autonym_attestation_check);
        // Fills the three @BindView fields before any later step uses them.
        ButterKnife.bind(this);
        initToolbar();
        initPresenter();
    }
}
