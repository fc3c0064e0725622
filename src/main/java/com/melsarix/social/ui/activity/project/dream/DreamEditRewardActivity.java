/*
 * Creates, edits or deletes one reward entry and returns the outcome to the caller through
 * setResult. The caller passes the reward index as a string extra, together with money and
 * content; when both texts are empty the screen is in create mode and the delete button is hidden.
 * Saving returns only after validation. Deleting returns the same index with money and content set
 * to null. The index, money, content and isEditing values survive recreation through the saved
 * bundle.
 */
package com.melsarix.social.ui.activity.project.dream;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.KeyboardUtil;
import com.melsarix.social.util.StringUtils;

public class DreamEditRewardActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.money)
    EditText edtMoney;
    @Bind(R.id.content)
    EditText edtContent;
    @Bind(R.id.save)
    Button btnSave;
    @Bind(R.id.re_record_tv)
    Button btnDelete;
    boolean isEditing;
    String money;
    String content;
    int rewardIndex;
    private Dialog deleteDialog;

    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            // VdsAgent records the click before it is dispatched.
            VdsAgent.onClick(this, v);
            // One listener serves both buttons and tells them apart by identity.
            if (v == btnSave) {
                submitReward();
            } else if (v == btnDelete) {
                showDeleteDialog();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_add_reward);
        ButterKnife.bind(this);
        // The intent extras are read only on first creation; on recreation the fields come from
        // saved state.
        if (savedInstanceState == null) {
            readIntent();
        } else {
            // These keys must match the ones written in onSaveInstanceState.
            rewardIndex = savedInstanceState.getInt("index");
            money = savedInstanceState.getString("money");
            content = savedInstanceState.getString("content");
            isEditing = savedInstanceState.getBoolean("isEditing");
        }
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", rewardIndex);
        outState.putString("money", money);
        outState.putString("content", content);
        outState.putBoolean("isEditing", isEditing);
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        deleteDialog = null;
        super.onDestroy();
    }

    private void submitReward() {
        // The fields take the trimmed input before validation, so a rejected save still changes
        // what onSaveInstanceState stores.
        money = edtMoney.getText().toString().trim();
        content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            showToast(getString(R.string.project_editor_edit_reward_money_empty));
        } else if (!StringUtils.isNumeric(money) || StringUtils.toIntOrDefault(money, 0) < 1) {
            showToast(getString(R.string.project_editor_amount_of_money_less_than_one_tip));
        } else if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.project_editor_edit_reward_content_empty));
        } else {
            finishWithResult();
        }
    }

    private void deleteReward() {
        // Null money and content in the result tell the caller that the reward at this index was
        // deleted.
        content = null;
        money = null;
        finishWithResult();
    }

    public void finishWithResult() {
        // The keyboard is hidden before the result is set and the activity finishes.
        KeyboardUtil.getInstance(this).hideKeyboard(edtContent);
        Intent data = new Intent();
        data.putExtra("index", rewardIndex);
        data.putExtra("money", money);
        data.putExtra("content", content);
        setResult(RESULT_OK, data);
        finish();
    }

    private void readIntent() {
        Intent intent = getIntent();
        // The index arrives as a string, so the caller must pass a numeric value or parseInt
        // throws.
        rewardIndex = Integer.parseInt(intent.getStringExtra("index"));
        money = intent.getStringExtra("money");
        content = intent.getStringExtra("content");
        // Example: money "" and content "" give false, which is create mode; money "5" and content
        // "" give true, which is edit mode.
        isEditing = !(TextUtils.isEmpty(money) && TextUtils.isEmpty(content));
    }

    private void initViews() {
        toolbar.setTitle(isEditing ? R.string.project_editor_dream_reward_title_edit : R.string.project_editor_dream_reward_title_create);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        edtMoney.setText(money);
        edtContent.setText(content);
        btnSave.setOnClickListener(clickListener);
        if (isEditing) {
            btnDelete.setOnClickListener(clickListener);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }
    }

    private void showDeleteDialog() {
        // The dialog is built on the first request and then reused.
        if (deleteDialog == null) {
            deleteDialog = new CommonDialog.Builder(this)
                    .setTitle(R.string.app_prompt)
                    .setMessage(R.string.project_editor_dream_reward_delete_tip)
                    .setPositiveButton(R.string.action_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            VdsAgent.onClick(this, dialogInterface, i);
                            dialogInterface.dismiss();
                            deleteReward();
                        }
                    })
                    .setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            VdsAgent.onClick(this, dialogInterface, i);
                            dialogInterface.dismiss();
                        }
                    })
                    .create();
        }
        // The isShowing check stops the dialog from being shown a second time while it is already
        // open.
        if (!deleteDialog.isShowing()) {
            Dialog dialog = deleteDialog;
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog(dialog);
            }
        }
    }

    private void dismissDialog() {
        // An open dialog is closed here so it does not outlive the activity.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }
}
