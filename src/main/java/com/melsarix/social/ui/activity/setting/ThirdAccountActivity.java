/*
 * Lists the user's linked WeChat, QQ and Weibo accounts and opens a binding page for each one. The
 * presenter is created after the layout is bound. It delivers results to showThirdAccounts, which
 * caches them in accountList. Clicking a row sends that platform's cached list, or null before any
 * load succeeds, to BindThirdAccountActivity with request code 1. An OK result from that page
 * reloads the accounts.
 */
package com.melsarix.social.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.setting.ThirdAccountListBean;
import com.melsarix.social.interaction.setting.ThirdAccountListPresenter;
import com.melsarix.social.interaction.setting.ThirdAccountListView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.CommSingleRowView;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;

public class ThirdAccountActivity extends BaseActivity implements ThirdAccountListView {
    @BindView(R.id.mWechatAccount)
    CommSingleRowView mWechatAccount;
    @BindView(R.id.mQQAccount)
    CommSingleRowView mQQAccount;
    @BindView(R.id.mSinaAccount)
    CommSingleRowView mSinaAccount;
    @BindView(R.id.mToolbar)
    Toolbar toolbar;

    private ThirdAccountListPresenter presenter;
    private ThirdAccountListBean accountList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        // Must follow initLayout, because the results written by showThirdAccounts go into the
        // bound rows.
        loadAccounts();
    }

    private void loadAccounts() {
        presenter = new ThirdAccountListPresenter(getApplicationContext(), this);
        presenter.loadThirdAccounts();
    }

    @OnClick(R.id.mWechatAccount)
    public void enterWecahtAccount() {
        String identity = getString(R.string.share_wechat);
        // accountList stays null until the first non-null result arrives, so a click before then
        // opens the page with only a title.
        openBindPage(identity, accountList != null ? accountList.mWechatAccounts : null);
    }

    @OnClick(R.id.mQQAccount)
    public void enterQQAccount() {
        String identity = getString(R.string.qq);
        openBindPage(identity, accountList != null ? accountList.mQQAccounts : null);
    }

    @OnClick(R.id.mSinaAccount)
    public void enterSinaAccount() {
        String identity = getString(R.string.share_weibo);
        openBindPage(identity, accountList != null ? accountList.mSinaAccounts : null);
    }

    @Override
    public void showThirdAccounts(ThirdAccountListBean accountList) {
        hideLoading();
        // A null result only hides the loading indicator; the cached list and the row contents
        // stay as they were.
        if (accountList != null) {
            this.accountList = accountList;
            // Each row is passed its own platform's account list.
            mWechatAccount.showCount(accountList.mWechatAccounts);
            mQQAccount.showCount(accountList.mQQAccounts);
            mSinaAccount.showCount(accountList.mSinaAccounts);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used in openBindPage. Any
        // other result, such as a cancel, leaves the list unchanged.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            showLoading();
            presenter.loadThirdAccounts();
        }
    }

    private void initLayout() {
        setContentView(R.layout.activity_third_account);
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        toolbar.setTitle(getString(R.string.third_account));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void openBindPage(String title, ArrayList<ThirdAccountListBean.ThirdAccountBean> thirdAccountList) {
        Bundle bundle = new Bundle();
        // An empty list is left out of the bundle just like null, so in both cases the bind page
        // finds no list key.
        if (thirdAccountList != null && thirdAccountList.size() > 0) {
            bundle.putParcelableArrayList("third_account_list", thirdAccountList);
        }
        bundle.putString("third_account_label", title);

        PageRouter.startActivityForResultWithExtras(this, BindThirdAccountActivity.class, 1, bundle);
    }
}
