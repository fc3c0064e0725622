/*
 * Screen for ending a project early from the activity_project_love_end layout. It collects a
 * free-text reason, shows its length, and submits it through a TerminationPresenter. Setup in
 * onCreate runs in a fixed order: bind views, wire the text watcher and initial count, configure
 * the toolbar and submit click, then create the presenter from the launching Intent. The
 * TextWatcher callbacks keep the counter and the button's enabled state in step with the text.
 * onTerminateSuccess is the presenter's success callback.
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

public class ProjectLoveEndActivity extends BaseActivity implements TextWatcher, TerminationDataView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.bt_commit_check)
    Button confirm;

    @Bind(R.id.et_content)
    EditText content;

    @Bind(R.id.tv_num)
    TextView number;

    /**
     * Created last in onCreate, with this activity serving as its context and its
     * TerminationDataView; the submit click handler uses it.
     */
    private TerminationView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_love_end);
        // The helper calls that follow read the bound fields, so binding has to happen here, right
        // after the layout is set.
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
        // The counter shows a length of 0 until the first edit reaches afterTextChanged.
        number.setText(getString(R.string.project_advance_end, 0));
    }

    private void shareToWeChat() {
        setSupportActionBar(toolbar);
        toolbar.setTitle("提前结束");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The click sends whatever text is in the box to the presenter; enabling the button on
        // non-empty text is left to afterTextChanged.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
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
        // For example, five typed characters put 5 into the formatted counter and enable confirm;
        // an empty box puts 0 and disables it.
        number.setText(getString(R.string.project_advance_end, s.length()));
        confirm.setEnabled(s.length() > 0);
    }


    @Override
    public void onTerminateSuccess() {
        // Sets RESULT_OK for the caller without finishing, so the screen stays open until the user
        // leaves.
        setResult(Activity.RESULT_OK);
    }


}
