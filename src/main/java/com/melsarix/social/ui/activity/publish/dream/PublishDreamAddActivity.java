/*
 * Second step of dream publishing: the user enters a support amount and a return description,
 * which are validated into a ProjectWantBean and submitted through a ProjectWantPresenter. The
 * mode comes from the launching intent's flags and decides the menu shown, whether an existing
 * item prefills the fields, and where the result goes in returnResult. When editing, the item's
 * position and bean arrive as extras.
 */
package com.melsarix.social.ui.activity.publish.dream;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectWantBean;
import com.melsarix.social.interaction.publish.dream.want.ProjectWantPresenter;
import com.melsarix.social.interaction.publish.dream.want.ProjectWantPresenterImpl;
import com.melsarix.social.interaction.publish.dream.want.ProjectWantView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.editor.ProjectEditorDreamTwoActivity;

public class PublishDreamAddActivity extends BaseActivity implements ProjectWantView {

    @Bind(R.id.iv_toolbar_step)
    ImageView ivToolbarStep;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_support_money)
    EditText etSupportMoney;
    @Bind(R.id.et_return_content)
    EditText etReturnContent;

    /**
     * mode:{
     * 0:publish
     * 1:projectEdit
     * 2:Modify(in publish)
     * 3:modify(in project edit)
     * }
     */
    private int mode;

    /**
     * ipdrean条目位置
     */
    private int itemPosition = -1;

    /**
     * Built fresh in loadIntentData. Editing modes copy wantId and totalAmount from the old bean,
     * and checkAmount later fills totalAmount and title.
     */
    private ProjectWantBean want;

    private ProjectWantPresenter presenter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Modes 2 and 3 share the confirm menu; any other mode value inflates no menu.
        switch (mode) {
            case 0:
                getMenuInflater().inflate(R.menu.common_menu_next_step, menu);
                break;
            case 1:
                getMenuInflater().inflate(R.menu.common_menu_complete, menu);
                break;
            case 2:
                getMenuInflater().inflate(R.menu.common_menu_confirm, menu);
                break;
            case 3:
                getMenuInflater().inflate(R.menu.common_menu_confirm, menu);
                break;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        int id = item.getItemId();
        // All three action ids take the same path. Every item, including these, is still passed on
        // to the default handling afterwards.
        if (id == R.id.next_step || id == R.id.complete || id == R.id.action_confirm) {
            if (checkAmount()) {
                presenter.submit(want);
            }
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dream_step_add);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind because it may write into the text fields; it also sets
        // mode before the menu is created.
        loadIntentData();
        initToolbar();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ProjectWantPresenterImpl(this, this);
    }

    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ivToolbarStep.setImageResource(R.mipmap.ic_publish_step_two);
    }

    private void loadIntentData() {
        want = new ProjectWantBean();
        // The mode is read from the intent's flags, not from an extra.
        mode = getIntent().getFlags();
        if (mode == 2 || mode == 3) {
            itemPosition = getIntent().getIntExtra("itemPosition", -1);
            // Prefilling needs both an editing mode and a valid position; otherwise the form
            // starts empty with a new bean. The cursor is placed after the prefilled amount.
            if (itemPosition != -1) {
                ProjectWantBean oldWant = getIntent().getParcelableExtra("itemBean");
                if (oldWant != null) {
                    want.wantId = oldWant.wantId;
                    want.totalAmount = oldWant.totalAmount;
                    etSupportMoney.setText(oldWant.totalAmount);
                    etReturnContent.setText(oldWant.title);
                    etSupportMoney.setSelection(etSupportMoney.getText().length());
                }
            }
        }
    }

    public boolean checkAmount() {
        boolean isCheckPass;
        String amount = etSupportMoney.getText().toString();
        double amountDouble = 0;
        try {
            // Leading zeros are stripped before parsing: "007.5" becomes "7.5". "0" becomes an
            // empty string, which fails to parse and leaves the value at 0, so it is rejected.
            amount = amount.replaceFirst("^0*", "");
            amountDouble = Double.valueOf(amount);
        } catch (Exception e) {
        }

        if (amountDouble <= 0) {
            showToast("筹款金额不能为空");
            isCheckPass = false;
        } else {
            // The stripped string, not the parsed number, is stored, so "0.5" is kept as ".5"; the
            // title is taken as typed and may be empty.
            want.totalAmount = amount;
            want.title = etReturnContent.getText().toString();
            isCheckPass = true;
        }
        return isCheckPass;
    }

    @Override
    public void returnResult() {
        // The list-screen intent always carries the new bean as "newData". Mode 0 also forwards
        // "publishData" and starts that screen. Modes 1 and 2 return this intent as the result,
        // and mode 2 adds the item position. Mode 3 returns a separate intent with the same
        // extras. Every mode then finishes this screen.
        Intent intent = new Intent(PublishDreamAddActivity.this, PublishDreamListActivity.class);
        intent.putExtra("newData", want);
        switch (mode) {
            case 0:
                intent.putExtra("publishData", (Parcelable) getIntent().getParcelableExtra("publishData"));
                startActivity(intent);
                break;
            case 1:
                setResult(RESULT_OK, intent);
                break;
            case 2:
                intent.putExtra("itemPosition", itemPosition);
                setResult(RESULT_OK, intent);
                break;
            case 3:
                Intent intent1 = new Intent(PublishDreamAddActivity.this, ProjectEditorDreamTwoActivity.class);
                intent1.putExtra("newData", want);
                intent1.putExtra("itemPosition", itemPosition);
                setResult(RESULT_OK, intent1);
                break;
        }

        finish();
    }
}
