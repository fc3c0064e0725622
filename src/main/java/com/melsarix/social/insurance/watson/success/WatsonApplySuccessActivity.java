/*
 * Shows a confirmation screen after an application is submitted. onCreate inflates the layout,
 * binds views with ButterKnife, then sets up the toolbar and the message in imgCat. The only
 * action, the btn_type_2 button, ends the screen through onComplete.
 */
package com.melsarix.social.insurance.watson.success;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.CatContentView;

public class WatsonApplySuccessActivity extends BaseActivity {

    @BindView(R.id.img_cat)
    CatContentView imgCat;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Reads toolbar and imgCat, so it must run after ButterKnife.bind has filled them. The message
     * is start-aligned and vertically centred.
     */
    private void initToolbar() {
        toolbar.setTitle("申请成功");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        imgCat.setCatContent(getResources().getString(R.string.wfo_apply_submit_success),
                Gravity.START | Gravity.CENTER_VERTICAL,
                4);
    }

    @OnClick(R.id.btn_type_2)
    void onClickBack() {
        onComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watson_apply_success);
        ButterKnife.bind(this);
        initToolbar();
    }

}
