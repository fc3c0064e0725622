/*
 * Collects an organization's verification data: its name, a contact phone, one license image, up
 * to eight proof images and a bank card. onCreate fills the two-slot upload array before
 * configuring it, builds the card list and creates the presenter last. The presenter reads the
 * intent, loads cards into onBankCardsLoaded, may toggle the commit item and reports success
 * through onVerifySaved. Tapping commit runs the checks in buildOrgVerifyBean and hands the result
 * to the presenter. cardId is shared state: the first loaded card sets it, and later picks in the
 * adapter overwrite it.
 */
package com.melsarix.social.ui.activity.publish.dream;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;
import com.melsarix.social.R;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.publish.dream.DreamOrgVerifyBean;
import com.melsarix.social.interaction.publish.dream.verify.org.VerityOrgPresenter;
import com.melsarix.social.interaction.publish.dream.verify.org.VerityOrgPresenterImpl;
import com.melsarix.social.interaction.publish.dream.verify.org.VerityOrgView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.account.bankcard.BankCardAddActivity;
import com.melsarix.social.ui.adapter.publish.BankCardAdapter;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.PhoneNumberValidator;

import java.util.ArrayList;
import java.util.List;

public class DreamVerityOrgActivity extends BaseActivity implements VerityOrgView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_toolbar_step)
    ImageView ivToolbarStep;
    @Bind(R.id.et_legal_name)
    EditText etLegalName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.v_upload_image_license)
    UploadImageView uploadImageLicense;
    @Bind(R.id.v_upload_image_other)
    UploadImageView uploadImageProve;
    @Bind(R.id.rv_band_card)
    protected RecyclerView rvBandCard;
    @Bind(R.id.ll_add_bank)
    protected LinearLayout llAddBank;

    private VerityOrgPresenter presenter;
    /**
     * Slot 0 holds the license view and slot 1 the proof view; validation and result handling
     * index the views by these positions.
     */
    private UploadImageView[] uploadImages;
    private BankCardAdapter bankCardAdapter;

    private MenuItem commitItem;
    /**
     * Stays null until cards load or the user picks one; while it is empty, buildOrgVerifyBean
     * refuses to build a bean.
     */
    private String cardId;
    private int requestCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dream_verify_org);
        ButterKnife.bind(this);

        // The array must be filled first, because initUploadImages reaches the views only through
        // it.
        initUploadImageArray();
        initUploadImages();
        initToolbar();
        initBankCardList();
        // The presenter is created last, so the adapter and views already exist when its callbacks
        // such as onBankCardsLoaded arrive.
        initPresenter();
    }

    protected void initBankCardList() {
        bankCardAdapter = new BankCardAdapter(this);

        rvBandCard.setLayoutManager(new LinearLayoutManager(this));
        rvBandCard.addItemDecoration(new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider()
                .build());
        rvBandCard.setAdapter(bankCardAdapter);

        bankCardAdapter.setOnCardSelectedListener(new BankCardAdapter.OnCardSelectedListener() {
            @Override
            public void onCardSelected(String cardId) {
                // A tap on a card overwrites whatever the first loaded card or an earlier pick
                // set.
                DreamVerityOrgActivity.this.cardId = cardId;
            }
        });

        llAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Request code 345 is the one onActivityResult checks for when reading back the
                // new card.
                UriRouter.startActivityForResult(DreamVerityOrgActivity.this, BankCardAddActivity.class, 345);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_commit, menu);
        // Kept so that setCommitEnabled can toggle it; it exists only after the menu has been
        // created.
        commitItem = menu.findItem(R.id.commit);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.commit) {
            // buildOrgVerifyBean returns null after showing a message when a check fails, and that
            // value is passed to commit as is.
            presenter.commit(buildOrgVerifyBean());
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public void setCommitEnabled(boolean isEnabled) {
        commitItem.setEnabled(isEnabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both upload views before the bank-card check, together with this
        // activity's own requestCode.
        uploadImages[0].onActivityResult(requestCode, resultCode, data, this.requestCode);
        uploadImages[1].onActivityResult(requestCode, resultCode, data, this.requestCode);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 345:
                    // The new card is read from the "addBankCard" parcelable extra, and the
                    // adapter gets it only when that extra is present.
                    BankCardBean bankCardBean = (BankCardBean) data.getExtras().getParcelable("addBankCard");
                    if (bankCardBean != null) {
                        bankCardAdapter.addBankCard(bankCardBean);
                    }
                    break;
            }
        }
    }

    private void initUploadImageArray() {
        uploadImages = new UploadImageView[2];
        uploadImages[0] = uploadImageLicense;
        uploadImages[1] = uploadImageProve;
    }

    private void initUploadImages() {
        uploadImages[0].setActivity(this);
        // The license slot takes a single image, which is why the bean later reads only its first
        // entry.
        uploadImages[0].setMaxCount(1);
        uploadImages[0].setDefaultAddImage(R.mipmap.ic_publish_upload_pic_no_num);

        uploadImages[1].setActivity(this);
        // Proof images are capped at eight per submission.
        uploadImages[1].setMaxCount(8);
        uploadImages[1].setDefaultAddImage(R.mipmap.ic_publish_upload_pic_no_num);
    }

    private void initToolbar() {
        toolbar.setTitle("项目验证");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        ivToolbarStep.setImageResource(R.mipmap.ic_publish_step_two);
    }

    private void initPresenter() {
        presenter = new VerityOrgPresenterImpl(this, this);
        presenter.handleIntent(getIntent());
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Nullable
    private DreamOrgVerifyBean buildOrgVerifyBean() {
        DreamOrgVerifyBean bean = null;
        String orgName = etLegalName.getText().toString();
        // A trimmed length that differs means there is leading or trailing whitespace. For
        // example, " Acme" has length 5 but trims to 4, so it is rejected. Spaces inside the name
        // pass this check.
        if (orgName.trim().length() != orgName.length()) {
            showMessage("组织名称不能包含空格");
            return null;
        }
        if (orgName.trim().isEmpty()) {
            showMessage("组织名称不能为空");
            return null;
        }
        String phone = etPhone.getText().toString();
        // A blank phone is reported before the format check, so the user sees the more specific
        // message first.
        if (phone.trim().isEmpty()) {
            showMessage("联系号码不能为空");
            return null;
        }
        if (!PhoneNumberValidator.isValidPhone(phone)) {
            showMessage("联系号码格式不正确");
            return null;
        }
        // Both slots need at least one image; the upload check below runs only after this one.
        if (uploadImages[0].getAdapterList().size() == 0
                || uploadImages[1].getAdapterList().size() == 0) {
            showMessage("请先上传图片后再提交");
            return null;
        }

        if (!uploadImages[0].isUploadFinished() || !uploadImages[1].isUploadFinished()) {
            showMessage("正在上传图片中，请稍等...");
            return null;
        }
        // An empty card shows a message and falls through with bean still null, so null is
        // returned.
        if (TextUtils.isEmpty(cardId)) {
            showMessage("请先添加或选择银行卡号");
        } else {
            bean = new DreamOrgVerifyBean();
            bean.cardId = cardId;
            bean.orgContact = phone;
            bean.orgName = orgName;
            // get(0) cannot fail here, because an empty license list has already returned null
            // above.
            bean.orgQualificationPreview = new CommonCoverBean(uploadImages[0].getAdapterList().get(0).url);// 只能有一张图
            bean.proveData = toCommonCoverBeans(uploadImages[1].getAdapterList());
        }
        return bean;
    }

    /**
     * Wraps each uploaded image in the same order; an empty list yields an empty list.
     */
    private List<CommonCoverBean> toCommonCoverBeans(List<UploadImageBean> adapterList) {
        List<CommonCoverBean> beans = new ArrayList<>();
        for (UploadImageBean image : adapterList) {
            beans.add(new CommonCoverBean(image));
        }
        return beans;
    }

    @Override
    public void onBankCardsLoaded(List<BankCardBean> bankCardBeanList) {
        // A null or empty list leaves the adapter and cardId unchanged. Otherwise the first card
        // is preselected: for cards [A, B], cardId becomes A's cardId.
        if (bankCardBeanList != null && !bankCardBeanList.isEmpty()) {
            bankCardAdapter.setBankCards(bankCardBeanList);
            cardId = bankCardBeanList.get(0).cardId;
        }
    }

    @Override
    public void onVerifySaved() {
        // Only the result is set here, so the activity stays open until something else finishes
        // it.
        setResult(RESULT_OK);
    }

}
