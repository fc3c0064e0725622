/*
 * Collects a shop-funding application and passes it to a presenter for submission. Four text
 * fields hold name, phone, title and brand, and the region comes from a picker screen. The
 * presenter is built in onCreate after the views are bound. Region choices reach it through
 * updateRegion as soon as they return, while the text fields are copied into a reused post bean
 * only when the next-step menu item is tapped. The presenter answers through setNextStepEnabled,
 * onSubmitSuccess and onSubmitError, and success opens the wait-check screen and closes this one.
 */
package com.melsarix.social.ui.activity.publish.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.bean.publish.shop.PublishShopPostBean;
import com.melsarix.social.interaction.publish.shop.FundingShopPresenter;
import com.melsarix.social.interaction.publish.shop.FundingShopPresenterImpl;
import com.melsarix.social.interaction.publish.shop.FundingShopView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.Logger;

/**
 * 开店
 */

public class FundingShopActivity extends BaseActivity implements View.OnClickListener,FundingShopView {

    /**
     * Created on the first next-step tap and reused after that, with its text fields overwritten
     * each time; the region does not go into it here but to the presenter.
     */
    private PublishShopPostBean postBean;
    private FundingShopPresenter presenter;

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_tel)
    EditText etTel;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_brand)
    EditText etBrand;
    @Bind(R.id.et_region)
    EditText etRegion;

    /**
     * Assigned only in onCreateOptionsMenu, so it stays null until the options menu has been
     * inflated.
     */
    MenuItem nextStepItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_audit);

        // Binding must come before initToolbar, because initToolbar attaches a listener to
        // etRegion.
        ButterKnife.bind(this);
        initToolbar();

        // The activity is passed for both constructor arguments, so the presenter can reach it
        // through the FundingShopView callbacks.
        presenter = new FundingShopPresenterImpl(this,this);
    }

    private void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("发起众筹开店");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Tapping the region field opens the picker, and no region text is taken from the
        // keyboard; it is the only view given this listener, so onClick does not check the view
        // id.
        etRegion.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_next_step, menu);
        // Kept so that setNextStepEnabled can toggle this item later.
        nextStepItem = menu.findItem(R.id.next_step);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void setNextStepEnabled(boolean enabled) {
        nextStepItem.setEnabled(enabled);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        int item_id = item.getItemId();
        if (item_id == R.id.next_step) {
            // Must run before submit: postBean is null until the first fill, and the fill
            // refreshes it with the current field text.
            fillPostBean();

            presenter.submit(postBean);
        }
        // The base class still sees every item, including next_step, and its result is the value
        // reported and returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //choose region
        UriRouter.openRegionSelect(this, "selectCity", 107);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Say the picker returns a region bean and the address "X": both are present, so "X" is
        // shown, the presenter gets the province and city ids, and break leads on to super. If
        // there is no intent, no bean or an empty address, the method returns without calling
        // super. resultCode is never checked.
        switch (requestCode) {
            case 107:
                if (data != null) {
                    RegionBean regionBean = data.getParcelableExtra("region");
                    String regionText = data.getStringExtra("address");
                    if (regionBean != null && !TextUtils.isEmpty(regionText)) {
                        setRegionText(regionText);
                        //update region
                        presenter.updateRegion(regionBean.provinceId, regionBean.cityId);
                        break;
                    }
                }
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setRegionText(String regionText) {
        etRegion.setText(regionText);
    }

    @Override
    public void onSubmitSuccess(String uuid) {
        // Hides loading and turns next step back on before leaving. The returned uuid goes only
        // into the tracking event.
        hideLoading();
        setNextStepEnabled(true);
        ToastUtil.showShortInContext(this, "项目发起成功！");
        Logger.log("fundingShop success uuid : " + uuid);
        UriRouter.startActivity(this, FundingShopWaitCheckActivity.class);
        finish();
    }

    @Override
    public void onSubmitError(String error) {
        hideLoading();
        setNextStepEnabled(true);
        showMessage(error);
    }

    /**
     * Reads the four text fields as they stand, so empty fields become empty strings in the bean.
     */
    public void fillPostBean() {
        if (postBean == null) {
            postBean = new PublishShopPostBean();
        }
        postBean.name = etName.getText().toString();
        postBean.phone = etTel.getText().toString();
        postBean.title = etTitle.getText().toString();
        postBean.brand = etBrand.getText().toString();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.destroy();
        super.onDestroy();
    }
}
