/*
 * Third step of the agreement signing flow. The screen inflates its layout, binds the toolbar and
 * four share icons through ButterKnife, and sets a fixed toolbar title with an up button.
 * bindListeners runs after binding but attaches nothing, so the share icons have no click handling
 * in this class.
 */
package com.melsarix.social.ui.activity.project.support;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

public class SupportSignProtocolThreeActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_share_wechat)
    ImageView ivShareWechat;
    @Bind(R.id.iv_share_wechat_moment)
    ImageView ivShareWechatMoment;
    @Bind(R.id.iv_share_qq_zone)
    ImageView ivShareQqZone;
    @Bind(R.id.iv_share_weibo)
    ImageView ivShareWeibo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_support_sign_protocol3);
        ButterKnife.bind(this);
        initToolbar();
        bindListeners();
    }

    private void bindListeners() {

    }

    private void initToolbar() {
        toolbar.setTitle("签署协议");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
