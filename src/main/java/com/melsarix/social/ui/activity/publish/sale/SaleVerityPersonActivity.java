/*
 * Collects and checks a personal verification form: real name, ID number, phone and one uploaded
 * ID image. onCreate binds views with ButterKnife, configures the toolbar and the single-image
 * upload view, then builds a PersonVerityPresenterImpl from the launching Intent. The commit menu
 * item runs collectHouseholdBean and passes its result to the presenter; that result is null on
 * any failed check. The presenter drives the commit item state and the activity result through
 * setCommitEnabled and setResultOk. Picker results go straight to the upload view.
 */
package com.melsarix.social.ui.activity.publish.sale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.melsarix.social.bean.publish.verification.HouseholdBean;
import com.melsarix.social.interaction.event.CloseEvent;
import com.melsarix.social.interaction.publish.sale.verify.person.PersonVerityPresenter;
import com.melsarix.social.interaction.publish.sale.verify.person.PersonVerityPresenterImpl;
import com.melsarix.social.interaction.publish.sale.verify.person.PersonVerityView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.PhoneNumberValidator;

import java.util.ArrayList;

public class SaleVerityPersonActivity extends BaseActivity implements PersonVerityView{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_realName)
    EditText etRealName;
    @Bind(R.id.et_ID_No)
    EditText etIDNo;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.v_upload_image)
    UploadImageView uploadImageView;
    @Bind(R.id.iv_sample_id_card)
    ImageView ivSampleIdCard;

    /**
     * Assigned in onCreateOptionsMenu; setCommitEnabled dereferences it, so the menu must exist
     * before the presenter toggles it.
     */
    private MenuItem commitMenuItem;

    private PersonVerityPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_sale_verify_person);
        // Must come before setupToolbar and setupUploadImageView, which use the bound fields.
        ButterKnife.bind(this);
        setupToolbar();
        setupUploadImageView();
        initPresenter();
    }

    /**
     * Shows PhotoActivity with the sample ID card drawable passed as a one-item "SampleRes" list.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the image picker are handed directly to the single upload view.
        uploadImageView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_commit, menu);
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
            // Validation runs here; on failure a message is shown and the presenter receives null.
            presenter.commit(collectHouseholdBean());
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public void setCommitEnabled(boolean enabled) {
        commitMenuItem.setEnabled(enabled);
    }

    @Override
    public void setResultOk(){
        setResult(RESULT_OK);
    }

    private void setupToolbar() {
        toolbar.setTitle("项目验证");
        //此处设置Toolbar为Actionbar并设置返回按钮与标题
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void setupUploadImageView() {
        uploadImageView.setActivity(this);
        // Limited to one image, so collectHouseholdBean reads only element 0.
        uploadImageView.setMaxCount(1);
        uploadImageView.setDefaultAddImage(R.mipmap.ic_publish_upload_id);
    }

    protected void initPresenter() {
        presenter = new PersonVerityPresenterImpl(this, this);
        presenter.init(getIntent());
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base teardown runs.
        presenter.destroy();
        super.onDestroy();
    }


    /**
     * Finishes this screen when a CloseEvent is delivered to it.
     */
    public void onEvent(CloseEvent event){
        finish();
    }

    /**
     * Returns a filled bean only when all checks pass, in the order name, ID, phone, image. The
     * first failure shows its message and returns the still-null bean.
     */
    private HouseholdBean collectHouseholdBean(){
        HouseholdBean bean = null;
        //姓名
        String name = etRealName.getText().toString();
        // Trimming changes the length only when there is leading or trailing whitespace. For
        // example, ' Wang' is 5 long but 4 when trimmed, so it is rejected. An all-space '  ' also
        // lands here rather than on the empty-name message.
        if (name.trim().length() != name.length()) {
            showMessage("姓名不能包含空格");
            return bean;
        }
        if (name.trim().isEmpty()) {
            showMessage("姓名不能为空");
            return bean;
        }
        //身份证号
        String id = etIDNo.getText().toString();
        if (!IdCardUtil2.isValidIdCard(id)) {
            showMessage("身份证号码校验未通过");
            return bean;
        }
        //手机
        String phone = etPhone.getText().toString();
        // Blank is tested before format, so an empty field gets its own message.
        if (TextUtils.isEmpty(phone.trim())) {
            showMessage("联系号码不能为空");
            return bean;
        }
        if (!PhoneNumberValidator.isValidPhone(phone)) {
            showMessage("联系号码格式不正确");
            return bean;
        }
        //上传图片
        if (uploadImageView.getAdapterList().size() == 0) {
            // No image has been chosen yet.
            showMessage("请先上传图片后再提交");
            return bean;
        }
        // An image can be listed while its upload is still running; the bean is built only after
        // the upload completes.
        if (!uploadImageView.isFull()){
            showMessage("正在上传图片中，请稍等...");
            return bean;
        }

        bean = new HouseholdBean();
        bean.name = name;
        bean.cardNo = id;
        bean.phone = phone;
        // The uploaded image's url becomes the ID preview cover.
        bean.idImgPreview = new CommonCoverBean(uploadImageView.getAdapterList().get(0).imageUrl);
        return bean;
    }
}
