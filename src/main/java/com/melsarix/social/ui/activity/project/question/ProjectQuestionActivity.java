/*
 * Lets the user submit a question about a project: the text, a phone number, an on/off switch
 * value and any uploaded images, sent through a QuestionPresenter. onCreate binds the views, sets
 * up the toolbar and creates the presenter from the launching intent. It then turns the switch on,
 * links the upload view to this activity and wires the switch listener. On commit, validateInput
 * must pass before all four values go to presenter.submit. The presenter can toggle the commit
 * item through setSubmitEnabled, and it is released in onDestroy.
 */
package com.melsarix.social.ui.activity.project.question;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.interaction.project.question.QuestionPresenter;
import com.melsarix.social.interaction.project.question.QuestionStateView;
import com.melsarix.social.interaction.project.question.QuestionView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProjectQuestionActivity extends BaseActivity implements QuestionStateView {

    /**
     * Null until onCreateOptionsMenu has run; setSubmitEnabled dereferences it without a check.
     */
    private MenuItem commitItem;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.v_upload_image)
    UploadImageView uploadImageView;
    @Bind(R.id.sv_result)
    SwitchView svResult;
    @Bind(R.id.et_question_content)
    EditText etQuestionContent;
    @Bind(R.id.et_question_phone)
    EditText etQuestionPhone;
    private QuestionView presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_question);
        ButterKnife.bind(this);
        initToolbar();
        initPresenter();
        initDefaults();
        initSwitchListener();
    }

    protected void initDefaults() {
        // The switch starts opened, so submit receives true unless the user turns it off.
        svResult.setOpened(true);
        // The upload view gets this activity; its picker results come back through
        // onActivityResult below.
        uploadImageView.setActivity(this);
    }

    private void initPresenter() {
        presenter = new QuestionPresenter(this, this);
        presenter.handleIntent(getIntent());
    }


    private void initSwitchListener() {
        // Each callback applies the requested state through toggleSwitch, so isOpened, read at
        // commit, reflects the user's last toggle.
        svResult.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                svResult.toggleSwitch(true);
            }

            @Override
            public void toggleToOff(View view) {
                svResult.toggleSwitch(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded without checking the request or result code.
        uploadImageView.onActivityResult(requestCode, resultCode, data);
    }


    private void initToolbar() {
        toolbar.setTitle(getString(R.string.project_question_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_commit, menu);
        commitItem = menu.findItem(R.id.commit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // When validation fails, the item falls through to the base class instead of being
        // consumed; the phone number and the image count are never checked.
        if (item.getItemId() == R.id.commit && validateInput()) {
            presenter.submit(
                    etQuestionContent.getText().toString(),
                    etQuestionPhone.getText().toString(),
                    svResult.isOpened(),
                    uploadImageView.getAdapterList());
            SensorsDataAutoTrackHelper.trackMenuItem(this,item);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return result;
    }


    @Override
    public void setSubmitEnabled(boolean isNeedEnable) {
        commitItem.setEnabled(isNeedEnable);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    /**
     * Both text checks use the trimmed text: whitespace-only gives the empty message, and a
     * trimmed length of 1 or 2 gives the too-short message. For example, " ab " trims to 2
     * characters and is rejected, while "abc" passes. After that, any upload still running blocks
     * the submit.
     */
    private boolean validateInput() {
        String questionContent = etQuestionContent.getText().toString();
        if (questionContent.trim().isEmpty()) {
            showMessage(getString(R.string.project_question_content_not_mull));
            return false;
        }
        if (questionContent.trim().length() <= 2) {
            showMessage(getString(R.string.project_question_content_easy));
            return false;
        }
        if (!uploadImageView.isFull()) {
            showMessage(getString(R.string.project_question_pic_uploading));
            return false;
        }
        return true;
    }
}
