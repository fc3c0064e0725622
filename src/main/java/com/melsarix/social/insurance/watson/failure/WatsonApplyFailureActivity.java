/*
 * Screen shown after an application fails. It displays the text from the intent's "text" extra
 * inside a CatContentView and lets the user leave through a back button. onCreate binds the views
 * first, because both initView and initToolbar use the bound fields.
 */
package com.melsarix.social.insurance.watson.failure;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.CatContentView;

public class WatsonApplyFailureActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_cat)
    CatContentView imgCat;

    private void initToolbar() {
        // The title is set before setSupportActionBar, and the action bar only exists after that
        // call, which the next two lines depend on.
        toolbar.setTitle("申请失败");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initView() {
        String mText = getIntent().getStringExtra("text");
        // A missing or empty "text" extra triggers onComplete.
        if (TextUtils.isEmpty(mText)) {
            onComplete();
        }
        imgCat.setCatContent(mText, Gravity.START | Gravity.CENTER_VERTICAL, 3);
    }

    @OnClick(R.id.btn_type_2)
    void onClickBack() {
        onComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watson_apply_failure);
        // Must come after setContentView, because binding looks up views in the inflated layout.
        // It must also come before initView and initToolbar, which dereference the bound fields.
        ButterKnife.bind(this);
        initView();
        initToolbar();
    }
}
