/*
 * Screen where a user fills in a proof. The user picks a relation on a separate list screen,
 * enters a name, phone, certificate and free text, and submits it all through
 * ProveCertifyPresenter. onCreate binds the views, sets up the toolbar and listeners, then builds
 * the presenter and hands it the launching intent. The presenter answers through the
 * ProveCertifyView methods, which show the commitment text and show or hide the certificate block.
 * The chosen relation comes back in onActivityResult and reaches the presenter as a string id
 * before commit.
 */
package com.melsarix.social.ui.activity.project.prove;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.prove.ProjectProveRelationBean;
import com.melsarix.social.interaction.project.prove.certify.ProveCertifyPresenter;
import com.melsarix.social.interaction.project.prove.certify.ProveCertifyPresenterImpl;
import com.melsarix.social.interaction.project.prove.certify.ProveCertifyView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.PageRouter;

public class ProjectProveEditorActivity extends BaseActivity implements ProveCertifyView, TextWatcher {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.et_cert)
    EditText etCert;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_number_input)
    EditText etPhoneNumberInput;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.ll_certify_container)
    View llCertifyContainer;
    @BindView(R.id.tv_commitment)
    TextView tvCommitment;

    /**
     * Created in initPresenter and released in onDestroy; every method that calls it assumes
     * onCreate has already run.
     */
    private ProveCertifyPresenter presenter;

    private void initPresenter() {
        presenter = new ProveCertifyPresenterImpl(this, this);
        presenter.handleIntent(getIntent());
    }

    private void initViews() {
        toolbar.setTitle("我要证明");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Taps on the relation row go to onClick below, which opens the relation picker.
        findViewById(R.id.ll_relation).setOnClickListener(this);
        // Each edit of the content field ends in afterTextChanged, which refreshes the character
        // counter.
        etContent.addTextChangedListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_prove_editor);
        ButterKnife.bind(this);
        // Views are bound and set up before the presenter is built, so any view callback made
        // while it handles the intent finds the fields set.
        initViews();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showDocument(String content) {
        tvCommitment.setText(content);
    }

    @Override
    public void setCertifyEditable(boolean editable) {
        // GONE rather than INVISIBLE, so a hidden certificate block takes no layout space.
        llCertifyContainer.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Request code 8 is the value onActivityResult matches when the picker returns.
        if (id == R.id.ll_relation) {
            // 选择关系
            PageRouter.startActivityForResult2(this, ProjectProveRelationActivity.class, 8);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode; a null intent or a missing "prove"
        // extra returns early and keeps the previous relation.
        if (requestCode == 8) {
            if (data == null) return;
            ProjectProveRelationBean relation = data.getParcelableExtra("prove");
            if (relation == null) return;
            // The presenter gets the id as text, so relation id 2 becomes "2", while the label
            // shows the relation name.
            presenter.setRelation(String.valueOf(relation.relationId));
            tvRelation.setText(relation.relationName);
        }
    }

    @OnClick(R.id.tv_commit)
    void onClickCommit() {
        // Name, phone and certificate are trimmed, but the content text is passed as typed, with
        // surrounding whitespace kept.
        presenter.submitProve(etName.getEditableText().toString().trim(), etPhoneNumberInput.getText().toString().trim(), etCert.getEditableText().toString().trim(), etContent.getEditableText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the full current length; typing 12 characters formats the limit string
        // with 12.
        tvLimit.setText(getString(R.string.activity_love_prove_one_content_limit, s.length()));
    }
}
