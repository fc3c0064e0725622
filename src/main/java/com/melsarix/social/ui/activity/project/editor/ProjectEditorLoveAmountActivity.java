/*
 * Screen for changing a project's fundraising goal: the user enters a new amount, a reason and up
 * to nine images. A MoneyEditPresenter built from the intent fills in the previous amount and the
 * hint, and performs the submit. Focus changes on both inputs log analytics events, and leaving
 * the amount field re-evaluates whether the range prompt shows. The presenter calls back through
 * setLoading, showTotalAmount, showCoverTip and dismiss, and is released in onDestroy.
 */
package com.melsarix.social.ui.activity.project.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.interaction.project.modify.love.money.MoneyEditPageView;
import com.melsarix.social.interaction.project.modify.love.money.MoneyEditPresenter;
import com.melsarix.social.interaction.project.modify.love.money.MoneyEditView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.UploadImageView;

/**
 * 修改筹款金额
 *
 */
public class ProjectEditorLoveAmountActivity extends BaseActivity implements MoneyEditPageView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_goal_amount)
    EditText etGoalAmount;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.v_upload_image)
    UploadImageView uploadImageView;
    @Bind(R.id.tv_pre_amount)
    TextView tvPreAmount;
    @Bind(R.id.tv_publish)
    TextView tvUpdate;
    @Bind(R.id.tv_prompt)
    TextView tvPrompt;

    /**
     * Created last in onCreate, after binding, the upload view setup and the toolbar.
     */
    private MoneyEditView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_editor_love_amount);
        ButterKnife.bind(this);
        onConfirm3();
        initToolbar();
        initPresenter();
    }

    private void onConfirm3() {
        uploadImageView.setActivity(this);
        uploadImageView.resetStyle();
        uploadImageView.setMaxCount(9);
        uploadImageView.setDefaultAddImage(R.mipmap.bg_pic_nine);
        shareToWeChat();
    }

    private void shareToWeChat() {
        etGoalAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus logs a click. Losing focus logs the typed text and, for the amount
                // field only, refreshes the prompt.
                if (hasFocus) {
                    StatisticsManager.getInstance().trackFileEvent("Input_Amount", "APP_WA_ProjectManagement_ChangeAmount", "FileClick");
                } else {
                    updatePromptVisibility(etGoalAmount.getText().toString());
                    StatisticsManager.getInstance().trackFileEvent("Input_Amount", etGoalAmount.getText().toString(), "APP_WA_ProjectManagement_ChangeAmount");
                }
            }
        });

        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsManager.getInstance().trackFileEvent("Input_Reason", "APP_WA_ProjectManagement_ChangeAmountReason", "FileClick");
                } else {
                    StatisticsManager.getInstance().trackFileEvent("Input_Reason", etContent.getText().toString(), "APP_WA_ProjectManagement_ChangeAmountReason");
                }
            }
        });
    }

    // The prompt stays visible unless the amount is a number in (1000, 500000]
    private void updatePromptVisibility(String results) {
        int visibility = View.VISIBLE;
        // Empty text keeps the prompt visible. Examples: "1000" stays visible, "1001" and "500000"
        // hide it, and "500001" shows it. "12.5", or a value too large for an int, throws
        // NumberFormatException, which is caught and leaves the prompt visible.
        if (!TextUtils.isEmpty(results)) {
            try {
                int money = Integer.parseInt(results);
                if (money > 1000 && money <= 500000) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }
        tvPrompt.setVisibility(visibility);
    }

    @Override
    public void dismiss() {
        // Only sets the result; the screen is not finished here.
        setResult(RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, so images that were picked or captured reach the upload view.
        uploadImageView.onActivityResult(requestCode, resultCode, data);
    }

    private void initPresenter() {
        presenter = new MoneyEditPresenter(this, this);
        presenter.handleIntent(getIntent());
    }

    private void initToolbar() {
        toolbar.setTitle(getString(R.string.project_menu_editor_amount));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void setLoading(boolean enable) {
        // The presenter controls whether the publish button accepts taps.
        tvUpdate.setEnabled(enable);
    }

    @OnClick(R.id.tv_publish)
    public void Update() {
        submit();
    }

    public void submit() {
        // Submission goes ahead only when isFull() returns true; otherwise the
        // img_uploading message is shown and nothing is sent. Both fields are passed as raw
        // unparsed text, together with the upload view's list.
        if (!uploadImageView.isFull()) {
            showMessage(getString(R.string.img_uploading));
        } else {
            presenter.submitMoney(etGoalAmount.getText().toString(), etContent.getText().toString(), uploadImageView.getAdapterList());
        }
    }

    @Override
    public void showTotalAmount(String amount) {
        // Formats the previous amount into the project_detail_total_amount_pre string.
        tvPreAmount.setText(getString(R.string.project_detail_total_amount_pre, amount));
    }

    @Override
    public void showCoverTip() {
        etContent.setHint(R.string.project_editor_modify_cause_hint_sick);
    }

    @Override
    protected void onDestroy() {
        // Released here, ending the presenter lifetime that initPresenter began.
        presenter.release();
        super.onDestroy();
    }


}
