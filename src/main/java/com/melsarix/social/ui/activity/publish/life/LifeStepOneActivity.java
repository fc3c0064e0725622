/*
 * Collects the first step of a sale-style fundraising form: target amount, expected annualized
 * yield, a raise period picked on a seek bar, two toggles, brand, region and address, title,
 * description and uploaded images. The next-step menu item runs collectSaleData, which checks
 * fields in a fixed order. It either shows a message and returns null, or builds a
 * PublishSaleDataBean for the presenter. Back presses, state saving and teardown go to the
 * presenter, while region picking and image uploads come back through onActivityResult. Events can
 * clear the first-open flag or close the screen.
 */
package com.melsarix.social.ui.activity.publish.life;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;
import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;
import com.melsarix.social.R;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.publish.sale.PublishSaleDataBean;
import com.melsarix.social.interaction.event.CloseEvent;
import com.melsarix.social.interaction.publish.PublishStateChangeEvent;
import com.melsarix.social.interaction.publish.life.step.LifeStepOnePresenter;
import com.melsarix.social.interaction.publish.life.step.LifeStepOnePresenterImpl;
import com.melsarix.social.interaction.publish.life.step.LifeStepOneView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.UriRouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LifeStepOneActivity extends BaseActivity implements LifeStepOneView {
    @Bind(R.id.iv_toolbar_step)
    ImageView ivToolbarStep;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.goal_amount)
    EditText goalAmount;
    @Bind(R.id.annualized_yield)
    EditText annualizedYield;
    @Bind(R.id.tv_current_time)
    TextView tvCurrentTime;
    @Bind(R.id.tv_current_day)
    TextView tvCurrentDay;
    @Bind(R.id.markSeekBar)
    MarkSeekBar markSeekBar;
    @Bind(R.id.supporter_address_switch)
    SwitchView supporterAddressSwitch;
    @Bind(R.id.privacy_project_switch)
    SwitchView privacyProjectSwitch;
    @Bind(R.id.et_brand)
    EditText etBrand;
    @Bind(R.id.ll_location)
    LinearLayout llLocation;
    @Bind(R.id.tv_location_region)
    TextView tvLocationRegion;
    @Bind(R.id.et_location_detail)
    TextView etLocationDetail;
    @Bind(R.id.sale_product_title)
    EditText saleProductTitle;
    @Bind(R.id.product_detail_content)
    EditText productDetailContent;
    @Bind(R.id.v_upload_image)
    UploadImageView uploadImageView;

    /**
     * Assigned in onCreate and used by the menu, back, state and event handlers. Unlike the result
     * screen, start() is not called on it here.
     */
    private LifeStepOnePresenter presenter;

    /**
     * Shared by the initial end-date label and the seek-bar listener. It is assigned before the
     * listener is registered, so the listener always finds it set.
     */
    private SimpleDateFormat dateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_life_step1);
        ButterKnife.bind(this);
        setupToolbar();
        setupListeners();
        setupSeekBar();
        initPresenter();
    }

    /**
     * 创建选项菜单
     *
     * @param menu menu
     * @return boolean
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_next_step, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 选项菜单点击事件
     *
     * @param item MenuItem
     * @return boolean
     */
    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tracking agent is notified before handling and gets the final result afterwards.
        // That is why every branch sets result instead of returning early.
        VdsAgent.onOptionsItemSelected(this, item);
        boolean result;
        switch (item.getItemId()) {
            case R.id.next_step:
                // collectSaleData returns null after showing its message when a check fails, and
                // the presenter receives that null.
                presenter.nextStep(collectSaleData());
                result = true;
                break;

            case android.R.id.home:
                presenter.back();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        VdsAgent.handleClickResult(new Boolean(result));
        return result;
    }

    /**
     * 重写返回事件
     */
    @Override
    public void onBackPressed() {
        // super is not called, so a back press does not finish the activity by itself. Leaving the
        // screen depends on presenter.back.
        presenter.back();
    }

    /**
     * ActivityResult
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The upload view then gets every result, whatever its request code, before the region
        // check below.
        super.onActivityResult(requestCode, resultCode, data);
        //识别result
        uploadImageView.onActivityResult(requestCode,resultCode,data);

        if (resultCode==RESULT_OK && data!=null){
            // 106 is the request code the location row passes to startForResult. An empty or
            // missing "address" extra leaves the current region text unchanged.
            if (requestCode== 106  && data!=null){
                String address=data.getStringExtra("address");
                if (!TextUtils.isEmpty(address)){
                    tvLocationRegion.setText(address);
                }
            }
        }
    }

    private void setupToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        ivToolbarStep.setImageResource(R.mipmap.ic_publish_step_one);
    }

    private void setupListeners() {
        // The supporter-address switch starts checked, and this becomes needAddress in the bean
        // unless the user turns it off.
        supporterAddressSwitch.setOpened(true);
        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UriRouter.openRegionSelect(LifeStepOneActivity.this,"selectArea",106);
            }
        });

        // Gives the upload view this activity. Results meant for it arrive through
        // onActivityResult, which forwards them.
        uploadImageView.setActivity(this);
    }

    private void setupSeekBar() {
        // Progress runs from 0 to 30 and is mapped to days in the listener. The start value 7 maps
        // to 9 days there, and the labels below are set with the same mapping.
        markSeekBar.setMax(30);
        markSeekBar.setProgress(7);

        Calendar calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        // The initial end time is the current time plus the days the start progress maps to,
        // formatted with the shared pattern.
        int initialDay = (int) (3 + markSeekBar.getProgress() * ((30 - 3) * 1.0 / 30) + 0.4);
        tvCurrentDay.setText(String.valueOf(initialDay));
        calendar.add(Calendar.DATE, initialDay);
        String result = dateFormat.format(calendar.getTime());
        tvCurrentTime.setText(result);

        markSeekBar.setOnSeekBarChangeListener(new MarkSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(MarkSeekBar seekBar, int progress, boolean fromUser) {
                //这里需要自定义 3~30
                double minDay = 3;
                // Maps progress linearly onto 3 to 30 days. Each step adds 0.9 day, and adding 0.4
                // before truncation rounds up fractions of 0.6 or more. For example, progress 7
                // gives 3 + 6.3 + 0.4 = 9.7, shown as 9; progress 30 gives 30.4, shown as 30;
                // progress 0 gives 3.
                double m = (30 - 3) * 1.0 / 30;
                double dayRange = progress * m;

                int currentDay = (int) (minDay + dayRange + 0.4);

                // Only a negative progress would give fewer than 3 days, and then both labels stay
                // unchanged.
                if (currentDay < 3) return;

                tvCurrentDay.setText(String.valueOf(currentDay));
                // A fresh Calendar is used, so the end date counts from the moment of the change,
                // not from when the screen opened.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, currentDay);

                String result = dateFormat.format(calendar.getTime());
                tvCurrentTime.setText(result);
            }

            @Override
            public void onStartTrackingTouch(MarkSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(MarkSeekBar seekBar) {
                // Turns the bar and its marks back on once a drag ends.
                markSeekBar.setEnabled(true);
                markSeekBar.setIsMarkbarEnabled(true);
            }
        });
    }

    private void initPresenter() {
        presenter = new LifeStepOnePresenterImpl(this, this);
    }

    /**
     * Checks run in order, and the first failure shows its message and returns null. For example,
     * an empty brand together with an empty title reports only the brand. On success every value
     * is copied into a new bean.
     */
    public PublishSaleDataBean collectSaleData() {

        String moneyRaised = goalAmount.getText().toString();
        // Only emptiness is checked. The raw text, whitespace included, is read again into
        // total_amount below.
        if (TextUtils.isEmpty(moneyRaised)) {
            showMessage("筹款金额不能为空");
            return null;
        }

        double annlizedYield=0d;
        try{
            // Any parse failure, including empty or non-numeric text, shows the empty-yield
            // message.
            annlizedYield = Double.valueOf(annualizedYield.getText().toString());
        }catch (Exception e){
            showMessage("预期年化收益不能为空");
            return null;
        }



        int moneyDays = 0;
        // A day label that does not parse leaves raiseDays at 0 without failing validation.
        try{
            moneyDays = Integer.valueOf(tvCurrentDay.getText().toString());
        }catch (Exception e){
        }

        String productName = etBrand.getText().toString();
        if (productName.trim().isEmpty()) {
            showMessage("品牌名称不能为空");
            return null;
        }

        String region = tvLocationRegion.getText().toString();
        if (region.trim().isEmpty()) {
            showMessage("请选择所在区域");
            return null;
        }

        String address = etLocationDetail.getText().toString();
        if (address.trim().isEmpty()) {
            showMessage("详细地址不能为空");
            return null;
        }

        String title = saleProductTitle.getText().toString();
        // Length is counted on the trimmed text, but the untrimmed title is what gets stored. For
        // example, "  ab  " fails with a length of 2.
        if (title.trim().isEmpty()) {
            showMessage("标题不能为空");
            return null;
        } else if (title.trim().length() < 3) {
            showMessage("标题过于简单");
            return null;
        }

        String detail = productDetailContent.getText().toString();
        if (detail.trim().isEmpty()) {
            showMessage("内容不能为空");
            return null;
        } else if (detail.trim().length() < 10) {
            showMessage("内容至少包括10个字符");
            return null;
        }

        // Needs at least one image in the list and all uploads finished. A list with pending
        // uploads passes this check and stops at the next one.
        if (uploadImageView.getAdapterListSize() == 0) {
            showMessage("请上传至少一张图片");
            return null;
        }

        if (!uploadImageView.isUploadComplete()) {
            showMessage("正在上传图片请稍等...");
            return null;
        }

        //通过全部检验的开始构造Bean
        PublishSaleDataBean publishSaleDataBean = new PublishSaleDataBean();
        publishSaleDataBean.total_amount = goalAmount.getText().toString();
        publishSaleDataBean.annualizedYield = annlizedYield;
        publishSaleDataBean.raiseDays = moneyDays;
        publishSaleDataBean.needAddress = supporterAddressSwitch.isOpened();
        publishSaleDataBean.privacy = privacyProjectSwitch.isOpened();
        publishSaleDataBean.brand = productName;
        // Region and detail address are joined with one space into a single location string.
        publishSaleDataBean.location = region + " " + address;
        publishSaleDataBean.title = title;
        publishSaleDataBean.description = detail;

        // The earlier image check already makes this list non-empty. Each uploaded item's url
        // becomes one cover, in list order.
        if (uploadImageView.getAdapterList().size()!=0){
            List<CommonCoverBean> covers =new ArrayList<>();
            for (UploadImageBean bean:uploadImageView.getAdapterList()){
                CommonCoverBean cover = new CommonCoverBean(bean.url);
                covers.add(cover);
            }

            publishSaleDataBean.cover.addAll(covers);
        }

        return publishSaleDataBean;
    }

    /**
     * 数据保存跟恢复
     *
     * @param outState outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state after the superclass has saved the view hierarchy.
        presenter.saveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getBoolean returns false when the key is absent, so a bundle without
        // "isFirstOpen" marks the form as not first-opened.
        presenter.setFirstOpen(savedInstanceState.getBoolean("isFirstOpen"));
    }

    //事件
    public void onEvent(PublishStateChangeEvent event) {
        // The event's contents are ignored. Any state change only clears the first-open flag.
        presenter.setFirstOpen(false);
    }

    //关闭事件
    public void onEventMainThread(CloseEvent event) {
        // A CloseEvent ends this screen with no presenter call. Presenter cleanup still happens in
        // onDestroy.
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }


}
