/*
 * Contact page with a toolbar and three click targets: two open the dialer with a fixed number,
 * and one copies an account name to the clipboard and confirms with a toast. ButterKnife.bind
 * wires these clicks through ContactUsActivity_ViewBinding.
 */
package com.melsarix.social.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.progress.ClipboardUtil;

public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("联系我们");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 左上角返回键
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    //呼叫
    @OnClick(R.id.ll_one)
    void callTel() {
        // ACTION_DIAL only fills the number into the dialer and places no call, so no call
        // permission is needed.
        PageRouter.openUriWithAction(this, Uri.parse("tel:10100000"), Intent.ACTION_DIAL);
    }

    //呼叫合作人
    @OnClick(R.id.ll_two)
    void callTelPartner() {
        PageRouter.openUriWithAction(this, Uri.parse("tel:01000000000"), Intent.ACTION_DIAL);
    }

    @OnClick(R.id.bt_copy)
    void copyWXNo() {
        // The confirmation toast appears only when copyText reports success.
        if (ClipboardUtil.copyText(ContactUsActivity.this, "example_wechat_account")) {
            showMessage("已成功复制到剪贴板");
        }
    }
}
