/*
 * Confirms a completed application and offers four share buttons, each sending its share code to a
 * presenter created from the launching intent. The complete menu item opens the detail page and
 * closes this one. The home button instead opens main tab 3 and closes this one.
 */
package com.melsarix.social.ui.activity.insurance;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.interaction.activity.insurance.success.InsuranceSuccessPresenter;
import com.melsarix.social.interaction.activity.insurance.success.InsuranceSuccessPresenterImpl;
import com.melsarix.social.interaction.activity.insurance.success.InsuranceSuccessView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;

public class InsuranceSuccessActivity extends BaseActivity implements InsuranceSuccessView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Share codes match InsuranceH5Activity's sheet: wechat 2, wechat moment 1, QQ zone 4, Weibo
     * 0.
     */
    @OnClick(R.id.iv_share_wechat)
    void onClickShareWechat() {
        presenter.share(2);
    }

    @OnClick(R.id.iv_share_wechat_moment)
    void onClickShareWechatMoment() {
        presenter.share(1);
    }

    @OnClick(R.id.iv_share_qq_zone)
    void onClickShareQq() {
        presenter.share(4);
    }

    @OnClick(R.id.iv_share_weibo)
    void onClickShareWeibo() {
        presenter.share(0);
    }
    /**
     * Set in initPresenter during onCreate; the click handlers above and onDestroy assume it is
     * non-null.
     */
    private InsuranceSuccessPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_success);
        ButterKnife.bind(this);
        initToolbar();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new InsuranceSuccessPresenterImpl(this, this);
        presenter.init(getIntent());
    }

    private void initToolbar() {
        // The title is set after the toolbar is passed to a, the reverse of the order in
        // InsuranceInsertActivity.
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.setting_label_apply_success));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both handled items return true, so the superclass never sees them.
        if (id == R.id.complete) {
            UriRouter.startActivity(this, InsuranceDetailActivity.class);
            closePage();
            return true;
        } else if (id == android.R.id.home) {
            UriRouter.openMainTab(this, 3);
            closePage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
