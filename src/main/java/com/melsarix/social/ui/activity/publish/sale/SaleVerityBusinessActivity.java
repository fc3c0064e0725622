/*
 * Collects and checks a company verification form: the legal representative's name, ID number and
 * phone, plus two single-image uploads (an ID image and a business license). In onCreate,
 * ButterKnife binds the views, the two upload views are gathered into an array, and a
 * BusinessVerityPresenterImpl is built from the launching Intent. Tapping the commit menu item
 * runs collectCompanyBean and passes its result to the presenter; that result is null when any
 * check fails. The presenter calls back through setCommitEnabled, setResultOk and
 * onSubmitFinished. Picker results are forwarded to both upload views.
 */
package com.melsarix.social.ui.activity.publish.sale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.publish.verification.CompanyBean;
import com.melsarix.social.interaction.event.CloseEvent;
import com.melsarix.social.interaction.publish.sale.verify.business.BusinessVerityPresenter;
import com.melsarix.social.interaction.publish.sale.verify.business.BusinessVerityPresenterImpl;
import com.melsarix.social.interaction.publish.sale.verify.business.BusinessVerityView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.PhoneNumberValidator;

import java.util.ArrayList;

/**
 * 企业信息验证界面
 */
public class SaleVerityBusinessActivity extends BaseActivity implements BusinessVerityView{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_legal_name)
    EditText etLegalName;
    @Bind(R.id.et_ID_No)
    EditText etIDNo;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.v_upload_image_id)
    UploadImageView uploadImageViewId;
    @Bind(R.id.v_upload_image_license)
    UploadImageView uploadImageViewLicense;
    @Bind(R.id.iv_sample_id_card)
    ImageView ivSampleIdCard;

    /**
     * Set only once onCreateOptionsMenu has run, and setCommitEnabled dereferences it, so the menu
     * must exist before the presenter toggles it.
     */
    private MenuItem commitMenuItem;

    /**
     * Index 0 is the ID image view and index 1 the license view; setupUploadImageViews and
     * collectCompanyBean both depend on this order.
     */
    private UploadImageView[] uploadImageViews; //组装两个uploadimageview方便操作
    private BusinessVerityPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_sale_verify_business);
        // Binding must come before initUploadImageViews, which copies the bound fields into the
        // array; before binding, those fields are null.
        ButterKnife.bind(this);
        initUploadImageViews();
        setupUploadImageViews();
        setupToolbar();
        // The presenter is created last, once the views are bound and configured, and is
        // initialised from the Intent that started this screen.
        initPresenter();
    }

    /**
     * Opens PhotoActivity with a one-element list under "SampleRes" that holds the sample ID card
     * drawable id.
     */
    @OnClick (R.id.iv_sample_id_card)
    void sampleIdCard() {
        Bundle bundle = new Bundle();
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.mipmap.ic_sample_id_card);
        bundle.putIntegerArrayList("SampleRes", list);
        UriRouter.startActivity(this, PhotoActivity.class, bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_commit, menu);
        // Keeps the commit item so the presenter can enable or disable it later.
        commitMenuItem = menu.findItem(R.id.commit);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // VdsAgent is notified on entry and is given the handled flag before either branch
        // returns.
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.commit) {
            // Validation happens here; a failed check shows a message and the presenter receives
            // null.
            presenter.commit(collectCompanyBean());
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        // Other items, such as the home-up button enabled in setupToolbar, fall through to the
        // base handling.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public void onSubmitFinished() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setResultOk(){
        setResult(RESULT_OK);
    }

    @Override
    public void setCommitEnabled(boolean enabled) {
        commitMenuItem.setEnabled(enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is passed unchanged to both upload views, the ID view first and then the
        // license view.
        for (UploadImageView uploadImageView : uploadImageViews) {
            uploadImageView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** 初始化上传图片控件数组 */
    private void initUploadImageViews() {
        uploadImageViews = new UploadImageView[2];
        uploadImageViews[0] = uploadImageViewId;
        uploadImageViews[1] = uploadImageViewLicense;
    }

    /** 配置上传图片控件 */
    private void setupUploadImageViews() {
        // Each view accepts a single image, which is why collectCompanyBean reads only element 0.
        uploadImageViews[0].setActivity(this);
        uploadImageViews[0].setMaxCount(1);
        uploadImageViews[0].setDefaultAddImage(R.mipmap.ic_publish_upload_id);
        uploadImageViews[1].setActivity(this);
        uploadImageViews[1].setMaxCount(1);
        uploadImageViews[1].setDefaultAddImage(R.mipmap.ic_publish_upload_business);
    }

    private void setupToolbar() {
        toolbar.setTitle("项目验证");
        //此处设置Toolbar为Actionbar并设置返回按钮与标题
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initPresenter(){
        presenter = new BusinessVerityPresenterImpl(this, this);
        presenter.init(getIntent());
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base teardown runs.
        presenter.destroy();
        super.onDestroy();
    }


    /**
     * Closes this screen whenever a CloseEvent is delivered to it.
     */
    public void onEvent(CloseEvent event){
        finish();
    }

    /**
     * Returns a filled bean only when every check passes. Checks run in the order name, ID, phone,
     * images; the first failure shows its message and returns null, so the user sees one message
     * at a time.
     */
    @Nullable
    private CompanyBean collectCompanyBean() {
        CompanyBean companyBean = null;
        //姓名
        String name = etLegalName.getText().toString();
        // Trimming changes the length only when there is leading or trailing whitespace. For
        // example, ' Li' has length 3 but trimmed length 2, so it is rejected. An all-space name
        // such as '   ' also gets this message rather than the empty-name one.
        if (name.trim().length() != name.length()) {
            showMessage("姓名不能包含空格");
            return null;
        }

        if (name.trim().isEmpty()) {
            showMessage("姓名不能为空");
            return null;
        }

        //身份证号
        String cardNo = etIDNo.getText().toString();
        if (!IdCardUtil2.isValidIdCard(cardNo)) {
            showMessage("身份证号码校验未通过");
            return null;
        }

        //手机
        String phone = etPhone.getText().toString();
        // The blank check comes before the format check, so an empty field gets its own message
        // instead of the format error.
        if (phone.trim().isEmpty()) {
            showMessage("联系号码不能为空");
            return null;
        }
        if (!PhoneNumberValidator.isValidPhone(phone)) {
            showMessage("联系号码格式不正确");
            return null;
        }

        //上传图片
        if (uploadImageViews[0].getAdapterList().size() == 0 || uploadImageViews[1].getAdapterList().size() == 0) {
            // Reached when either view has no image yet; both the ID image and the license image
            // are required.
            showMessage("请先上传图片后再提交");
            return null;
        }

        // An image may be chosen but still uploading; the bean is built only when both views
        // report their upload complete.
        if (uploadImageViews[0].isFull() && uploadImageViews[1].isFull()) {
            companyBean = new CompanyBean();
            companyBean.name = name;
            companyBean.cardNo = cardNo;
            companyBean.phone = phone;
            // Element 0 is the only image because the max count is 1; its url becomes the preview
            // cover.
            companyBean.idImgPreview = new CommonCoverBean(uploadImageViews[0].getAdapterList().get(0).imageUrl);
            companyBean.companyImgPreview = new CommonCoverBean(uploadImageViews[1].getAdapterList().get(0).imageUrl);
        } else {
            showMessage("正在上传图片中，请稍等...");
            return null;
        }

        return companyBean;
    }
}
