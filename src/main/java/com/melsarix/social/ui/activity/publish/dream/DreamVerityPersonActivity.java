/*
 * Collects a person's verification details (real name, ID number, phone, two single-image uploads
 * and a chosen bank card), checks them when the commit menu item is tapped, and hands the
 * assembled DreamPersonalVerifyBean to a DreamVerifyPresenter. onCreate binds the views and then
 * sets up the toolbar, the upload views, the bank card list and finally the presenter. The
 * presenter reads the launch intent and loads cards, which come back through onBankCardsLoaded.
 * selectedCardId is the shared state: it is preset to the first loaded card and replaced whenever
 * the adapter reports a selection. New cards come from BankCardAddActivity, started with request
 * code 345 and returned through onActivityResult.
 */
package com.melsarix.social.ui.activity.publish.dream;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;
import com.melsarix.social.R;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.publish.dream.DreamPersonalVerifyBean;
import com.melsarix.social.interaction.publish.project.dream.verify.DreamVerifyPresenter;
import com.melsarix.social.interaction.publish.project.dream.verify.DreamVerifyPresenterImpl;
import com.melsarix.social.interaction.publish.project.dream.verify.DreamVerifyView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.activity.account.bankcard.BankCardAddActivity;
import com.melsarix.social.ui.adapter.publish.BankCardAdapter;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.PhoneNumberValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * description:梦想验证 - 个人页
 */

public class DreamVerityPersonActivity extends BaseActivity implements DreamVerifyView {

    @Bind(R.id.et_realName)
    EditText etRealName;
    @Bind(R.id.et_ID_No)
    EditText etIDNo;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.v_upload_image)
    UploadImageView uploadImageViewId;
    @Bind(R.id.v_upload_image_other)
    UploadImageView uploadImageViewOterhs;
    @Bind(R.id.rv_band_card)
    protected RecyclerView rvBandCard;
    @Bind(R.id.ll_add_bank)
    protected LinearLayout llAddBank;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_toolbar_step)
    ImageView ivToolbarStep;
    @Bind(R.id.iv_sample_id_card)
    ImageView ivSampleIdCard;

    private BankCardAdapter bankCardAdapter;
    private MenuItem commitMenuItem;
    private DreamVerifyPresenter presenter;
    private String selectedCardId;

    /**
     * Opens PhotoActivity with a one-element list holding the sample ID-card drawable, passed
     * under the key "SampleRes".
     */
    @OnClick(R.id.iv_sample_id_card)
    void sampleIdCard() {
        Bundle bundle = new Bundle();
        ArrayList<Integer> sampleId = new ArrayList<>();
        sampleId.add(R.mipmap.ic_sample_id_card);
        bundle.putIntegerArrayList("SampleRes", sampleId);
        UriRouter.startActivity(this, PhotoActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both upload views are handed every result without any request-code filter, and this
        // happens before the bank-card branch below.
        uploadImageViewId.handleActivityResult(requestCode, resultCode, data);
        uploadImageViewOterhs.handleActivityResult(requestCode, resultCode, data);

        // 345 is the request code used when llAddBank starts BankCardAddActivity. A cancelled add
        // screen fails the RESULT_OK test and leaves the list untouched. An added card is not
        // selected here, so selectedCardId still changes only through the adapter listener or
        // onBankCardsLoaded.
        if (resultCode == RESULT_OK && requestCode == 345) {
            BankCardBean bankCard = data.getExtras().getParcelable("addBankCard");
            if (bankCard != null) {
                bankCardAdapter.addCard(bankCard);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dream_verify_person);
        // Views must be bound before the init methods, which all dereference bound fields. The
        // presenter is created last so the adapter already exists when loaded cards arrive.
        ButterKnife.bind(this);
        initToolbar();
        initUploadImages();
        initBankCardList();
        initPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_commit, menu);
        // setCommitEnabled dereferences this field, so it must not be called before the options
        // menu has been created.
        commitMenuItem = menu.findItem(R.id.commit);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 初始化银行卡列表
     */
    protected void initBankCardList() {
        bankCardAdapter = new BankCardAdapter(this);
        rvBandCard.setLayoutManager(new LinearLayoutManager(this));
        rvBandCard.addItemDecoration(new DividerDecoration.Builder(this).colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider().build());
        rvBandCard.setAdapter(bankCardAdapter);

        // The id reported here is the value buildVerifyBean requires before it builds a bean.
        bankCardAdapter.setOnCardSelectedListener(new BankCardAdapter.OnCardSelectedListener() {
            @Override
            public void onCardSelected(String cardId) {
                selectedCardId = cardId;
            }
        });

        llAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 跳转到银行卡添加页面
                UriRouter.startActivityForResult(DreamVerityPersonActivity.this, BankCardAddActivity.class, 345);

            }
        });
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The VdsAgent calls are instrumentation hooks around the handler. The click result is
        // reported on both the commit path and the fallback path.
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.commit) {
            // buildVerifyBean shows its own message and returns null at the first failed check.
            // submit is called with that result either way, and the item always counts as handled.
            presenter.submit(buildVerifyBean());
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

    private void initToolbar() {
        toolbar.setTitle("项目验证");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Shows the second-step indicator in the toolbar.
        ivToolbarStep.setImageResource(R.mipmap.ic_publish_step_two);
    }

    private void initUploadImages() {
        uploadImageViewId.setActivity(this);
        // Each view holds a single image. The ID view's image supplies creatorIdImgPreview, and
        // the other view's list becomes proveData.
        uploadImageViewId.setMaxCount(1);
        uploadImageViewId.setDefaultAddImage(R.mipmap.ic_publish_upload_id);

        uploadImageViewOterhs.setActivity(this);
        uploadImageViewOterhs.setMaxCount(1);
        uploadImageViewOterhs.setDefaultAddImage(R.mipmap.ic_publish_upload_id);
    }

    protected void initPresenter() {
        // The activity is passed as both constructor arguments. handleIntent runs before
        // loadBankCards.
        presenter = new DreamVerifyPresenterImpl(this, this);
        presenter.handleIntent(getIntent());
        presenter.loadBankCards();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity is torn down by super.onDestroy.
        presenter.release();
        super.onDestroy();
    }

    private DreamPersonalVerifyBean buildVerifyBean() {
        DreamPersonalVerifyBean verifyBean = null;
        // Checks run in a fixed order, and only the first failure shows a message. Leading or
        // trailing whitespace is caught by the length comparison: " Wang" has length 5 but trims
        // to 4, so it is rejected. An empty string passes that comparison (0 equals 0) and is
        // caught by the empty check next.
        String realName = etRealName.getText().toString();
        if (realName.trim().length() != realName.length()) {
            showMessage("姓名不能包含空格");
            return null;
        } else if (realName.trim().isEmpty()) {
            showMessage("姓名不能为空");
            return null;
        }

        String idNo = etIDNo.getText().toString();
        if (!IdCardUtil2.isValidIdCard(idNo)) {
            showMessage("身份证号码校验未通过");
            return null;
        }

        String telPhone = etPhone.getText().toString();
        // A whitespace-only number is reported as empty before PhoneUtil runs. The untrimmed text
        // is what gets validated and stored.
        if (TextUtils.isEmpty(telPhone.trim())) {
            showMessage("联系号码不能为空");
            return null;
        }
        if (!PhoneNumberValidator.isValidPhone(telPhone)) {
            showMessage("联系号码格式不正确");
            return null;
        }

        // Both views need at least one item before upload completion is checked. A picked image
        // that is still uploading therefore gets the wait message, not the upload prompt.
        if (uploadImageViewId.getAdapterList().size() == 0 || uploadImageViewOterhs.getAdapterList().size() == 0) {
            showMessage("请先上传图片后再提交");
            return null;
        }
        if (!uploadImageViewId.isUploadComplete() || !uploadImageViewOterhs.isUploadComplete()) {
            showMessage("正在上传图片中，请稍等...");
            return null;
        }

        if (TextUtils.isEmpty(selectedCardId)) {
            showMessage("请先添加或选择银行卡号");
            return null;
        }

        verifyBean = new DreamPersonalVerifyBean();
        verifyBean.creatorId = idNo;
        verifyBean.cardId = selectedCardId;
        // Only the first item of the ID view is used, through its previewUrl.
        verifyBean.creatorIdImgPreview = new CommonCoverBean(uploadImageViewId.getAdapterList().get(0).previewUrl);
        verifyBean.creatorName = realName;
        verifyBean.creatorPhone = telPhone;
        verifyBean.proveData = toCoverBeans(uploadImageViewOterhs.getAdapterList());

        return verifyBean;
    }

    /**
     * Wraps each upload item in a CommonCoverBean, keeping the list order. An empty input gives an
     * empty list.
     */
    private List<CommonCoverBean> toCoverBeans(List<UploadImageBean> list) {
        List<CommonCoverBean> result = new ArrayList<>();
        for (UploadImageBean bean : list) {
            result.add(new CommonCoverBean(bean));
        }
        return result;
    }

    @Override
    public void onBankCardsLoaded(List<BankCardBean> cards) {
        // A null or empty list leaves both the adapter and selectedCardId unchanged. Otherwise the
        // first card is preselected, so a user who never taps a card still passes the card check.
        if (cards != null && !cards.isEmpty()) {
            bankCardAdapter.setCards(cards);
            selectedCardId = cards.get(0).cardId;
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Only the result code is set; this method does not finish the activity.
        setResult(RESULT_OK);
    }
}
