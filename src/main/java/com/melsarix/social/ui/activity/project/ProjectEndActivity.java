/*
 * Lets the user type a text and submit it to a TerminationPresenter to end a project early. A live
 * character counter tracks the text, and the submit button is enabled only while the text is
 * non-empty. onCreate binds the views first, then installs the text listener and the zero count,
 * then the toolbar and the submit click handler. Only after that does it build the presenter and
 * pass it the launching Intent. The presenter reports success back through onTerminateSuccess,
 * which sets the result the caller receives.
 */
package com.melsarix.social.ui.activity.project;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.interaction.project.termination.TerminationDataView;
import com.melsarix.social.interaction.project.termination.TerminationPresenter;
import com.melsarix.social.interaction.project.termination.TerminationView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProjectEndActivity extends BaseActivity implements TextWatcher, TerminationDataView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.bt_commit_check)
    Button confirm;

    @Bind(R.id.et_content)
    EditText content;

    @Bind(R.id.tv_num)
    TextView number;

    /**
     * Built in initPresenter and given this activity as both its context and its
     * TerminationDataView callback; the submit click handler reads it.
     */
    private TerminationView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_end);
        // Must follow setContentView and precede the helper calls below, because they all
        // dereference the bound fields.
        ButterKnife.bind(this);
        onConfirm3();
        shareToWeChat();
        initPresenter();

    }

    private void initPresenter() {
        presenter = new TerminationPresenter(this, this);
        presenter.parseIntent(getIntent());
    }

    private void onConfirm3() {
        content.addTextChangedListener(this);
        // Starts the counter at an empty box: the format resource gets 0 until afterTextChanged
        // supplies the real length.
        number.setText(getString(R.string.project_advance_end, 0));
    }

    private void shareToWeChat() {
        // Sets the toolbar as the action bar so the up and home flags below apply to it.
        setSupportActionBar(toolbar);
        toolbar.setTitle("提前结束");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Passes the full typed text unchanged; after any edit the button is enabled only
                // for a length above zero.
                presenter.confirmTermination(content.getEditableText().toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typing "abc" formats the counter with 3 and enables confirm; deleting back to empty
        // formats it with 0 and disables confirm again.
        number.setText(getString(R.string.project_advance_end, s.length()));
        confirm.setEnabled(s.length() > 0);
    }


    @Override
    public void onTerminateSuccess() {
        // Only records RESULT_OK; the activity does not finish here, so the caller sees the result
        // once the user leaves the screen.
        setResult(Activity.RESULT_OK);
    }
}
