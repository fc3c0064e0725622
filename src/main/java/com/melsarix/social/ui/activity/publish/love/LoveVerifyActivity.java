/*
 * Base screen for a love-relief (爱心救助) verify step. It collects creator, aided-person and
 * organization details, a bank card, a hospital and four photo groups, then hands them all to a
 * LoveVerifyPresenter when the next-step menu item is tapped. onCreate fixes the setup order, and
 * subclasses fill three hooks: the per-slot photo limit, the presenter, and view tweaks. The
 * shared state is four PhotoAdapters indexed 0 creator, 1 aided, 2 relation and 3 hospital.
 * Presenter callbacks route photos into them by PhotoBean.position, and activity results go back
 * with currentPhotoIndex to name their slot.
 */
package com.melsarix.social.ui.activity.publish.love;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;
import com.melsarix.social.R;
import com.melsarix.social.bean.PhotoBean;
import com.melsarix.social.bean.account.hospital.HospitalBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.interaction.publish.love.LoveVerifyPresenter;
import com.melsarix.social.interaction.publish.love.LoveVerifyView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.publish.hospital.HospitalSelectActivity;
import com.melsarix.social.ui.adapter.photo.PhotoAdapter;
import com.melsarix.social.ui.adapter.publish.BankCardAdapter;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public abstract class LoveVerifyActivity extends BaseActivity implements LoveVerifyView {

    @Bind(R.id.iv_toolbar_step)
    protected ImageView ivToolbarStep;
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    @Bind(R.id.et_creator_name)
    protected EditText etCreatorName;
    @Bind(R.id.et_creator_id)
    protected EditText etCreatorId;
    @Bind(R.id.ll_creator_phone)
    protected LinearLayout llCreatorPhone;
    @Bind(R.id.v_creator_phone)
    View vCreatorPhone;
    @Bind(R.id.et_creator_phone)
    protected EditText etCreatorPhone;
    @Bind(R.id.rv_creator_photo)
    protected RecyclerView rvCreatorPhoto;

    @Bind(R.id.rv_band_card)
    protected RecyclerView rvBandCard;
    @Bind(R.id.ll_add_bank)
    protected LinearLayout llAddBank;

    @Bind(R.id.aided_name)
    protected EditText aidedName;
    @Bind(R.id.aided_id_card)
    protected EditText aidedIdCard;

    @Bind(R.id.rv_aided_photo)
    protected RecyclerView rvAidedPhoto;

    @Bind(R.id.ll_aided)
    protected LinearLayout llAided;

    @Bind(R.id.et_organization_name)
    protected EditText etOrganizationName;
    @Bind(R.id.et_organization_photo)
    protected EditText etOrganizationPhoto;

    @Bind(R.id.ll_organized)
    protected LinearLayout llOrganized;

    @Bind(R.id.rv_relation_photo)
    protected RecyclerView rvRelationPhoto;

    @Bind(R.id.ll_aided_relation)
    protected LinearLayout llAidedRelation;

    @Bind(R.id.tv_relation_name_header)
    protected TextView tvRelationNameHeader;

    @Bind(R.id.tv_relation_name_footer)
    protected TextView tvRelationNameFooter;

    @Bind(R.id.tv_hospital_name)
    protected TextView tvHospitalName;

    @Bind(R.id.rv_hospital_photo)
    protected RecyclerView rvHospitalPhoto;

    /**
     * 保存各个RecyclerViews 方便代码复用
     */
    private RecyclerView[] photoRecyclerViews;

    /**
     * One adapter per photo slot, at the same index as photoRecyclerViews. It is protected so
     * subclasses can adjust a slot, as the inherit screen does with slot 2, and the whole array is
     * passed to presenter.submit.
     */
    protected PhotoAdapter[] photoAdapters;

    private BankCardAdapter bankCardAdapter;

    @Bind(R.id.tv_aided_sample)
    protected TextView tvAidedSample;
    @Bind(R.id.tv_relation_sample)
    protected TextView tvRelationSample;
    @Bind(R.id.tv_hospital_sample)
    protected TextView tvHospitalSample;

    @Bind(R.id.iv_sample_id_card1)
    ImageView ivSampleIdCard1;
    @Bind(R.id.iv_sample_id_card2)
    ImageView ivSampleIdCard2;

    /**
     * Slot that a pending camera or album result belongs to; onActivityResult reads it. It
     * starts at 0 and changes only through setCurrentPhotoIndex.
     */
    private int currentPhotoIndex;

    void setCurrentPhotoIndex(int index) {
        currentPhotoIndex = index;
    }

    /**
     * Card id sent with submit; it stays null until showBankCards preselects the first card of a
     * list.
     */
    String bankCardId;

    LoveVerifyPresenter presenter;

    /**
     * Set by showHospital and passed to submit unchanged; null if no hospital has been shown.
     */
    private HospitalBean hospitalBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_love_verify);
        // Views must be bound before any init step below touches them.
        ButterKnife.bind(this);
        initToolbar();
        initPhotoRecyclerViews();
        // Runs after the photo adapters exist, since a subclass may configure photoAdapters here.
        setupSubclassViews();
        initBankCardList();
        // createPresenter must call setPresenter before startPresenter runs, otherwise
        // onPresenterMissing is called instead.
        createPresenter();
        startPresenter();
        // Comes after initBankCardList because it sets a listener on bankCardAdapter, which would
        // still be null earlier.
        bindClickListeners();
    }

    /**
     * Feeds the launching intent to the presenter, then calls prepare and start, in that order.
     */
    private void startPresenter() {
        if (presenter != null) {
            presenter.handleIntent(getIntent());
            presenter.prepare();
            presenter.start();
        } else {
            onPresenterMissing();
        }
    }

    protected void setPresenter(LoveVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_next_step, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.next_step) {
            submitVerify();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Blocks submit while any slot still has uploads running and shows a
     * message instead. Otherwise every text field is read as a
     * string, so empty fields go out as empty strings, together with bankCardId, hospitalBean and
     * all four adapters.
     */
    protected void submitVerify() {
        for (PhotoAdapter adapter : photoAdapters) {
            if (!adapter.isUploadFinished()) {
                showMessage("图片正在上传");
                return;
            }
        }
        presenter.submit(
                etCreatorName.getText().toString(),
                etCreatorId.getText().toString(),
                etCreatorPhone.getText().toString(),
                bankCardId,

                aidedName.getText().toString(),
                aidedIdCard.getText().toString(),

                etOrganizationName.getText().toString(),
                etOrganizationPhoto.getText().toString(),
                hospitalBean,
                photoAdapters
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 2, 1 and 100 must match the codes used when starting activities through
        // startForResult. Code 2 needs RESULT_OK and data, while code 1 needs only non-null data,
        // with no result-code check.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK &&
                    data != null) {
                presenter.onCameraResult(
                        data,
                        photoAdapters[currentPhotoIndex].getPhotos(),
                        currentPhotoIndex
                );
            }
        } else if (requestCode == 1
                && data != null)
            presenter.onAlbumResult(data, currentPhotoIndex);
        else if (requestCode == 100
                && data != null) {
            //选择城市
            RegionBean regionBean = data.getParcelableExtra("region");
            // A returned region opens HospitalSelectActivity with the region's cityId under
            // "city_id"; a missing region does nothing.
            if (regionBean != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("city_id", regionBean.cityId);
                UriRouter.startActivity(this, HospitalSelectActivity.class, bundle);
            }
        }
    }

    protected void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ivToolbarStep.setImageResource(R.mipmap.ic_publish_step_two);
    }


    /**
     * Slot order is fixed: index i is the adapter index, the PhotoBean.position value and the
     * currentPhotoIndex value for the same section.
     */
    protected void initPhotoRecyclerViews() {
        photoAdapters = new PhotoAdapter[4];
        photoRecyclerViews = new RecyclerView[4];

        photoRecyclerViews[0] = rvCreatorPhoto;
        photoRecyclerViews[1] = rvAidedPhoto;
        photoRecyclerViews[2] = rvRelationPhoto;
        photoRecyclerViews[3] = rvHospitalPhoto;

        initPhotoAdapters();
    }

    /**
     * Each slot gets a 3-column grid and a PhotoAdapter capped at getPhotoLimit(i); with the
     * subclasses' limits, slot 3 allows 9 photos. Listeners are bound only after every adapter
     * exists.
     */
    private void initPhotoAdapters() {
        for (int i = 0; i < photoRecyclerViews.length; i++) {
            photoRecyclerViews[i].setLayoutManager(new GridLayoutManager(this, 3));
            photoAdapters[i] = new PhotoAdapter(this);
            photoAdapters[i].setMaxCount(getPhotoLimit(i));
            photoRecyclerViews[i].setAdapter(photoAdapters[i]);
        }
        bindPhotoListeners();
    }

    private void bindPhotoListeners() {
        for (int i = 0; i < photoRecyclerViews.length; i++) {
            // Each listener carries its slot index i, so its actions can be tied back to that
            // slot.
            photoAdapters[i].setListener(new PhotoActionListener(this, i));
        }
    }

    /**
     * Returns the max photo count for slots 0 to 3; it is called once per slot during onCreate.
     */
    protected abstract int getPhotoLimit(int position);

    protected abstract void createPresenter();

    protected abstract void setupSubclassViews();

    /**
     * Vertical card list with a divider between rows; cards arrive later through showBankCards and
     * onEvent.
     */
    protected void initBankCardList() {
        bankCardAdapter = new BankCardAdapter(this);
        rvBandCard.setLayoutManager(new LinearLayoutManager(this));

        rvBandCard.addItemDecoration(
                new DividerDecoration.Builder(this)
                        .colorResId(R.color.common_divider)
                        .sizeResId(R.dimen.common_divider_width)
                        .showLastDivider()
                        .build()
        );

        rvBandCard.setAdapter(bankCardAdapter);
    }

    protected void bindClickListeners() {
        bankCardAdapter.setListener(new BankCardActionListener(this));
        llAddBank.setOnClickListener(new AddBankClickListener(this));
        tvHospitalName.setOnClickListener(new HospitalNameClickListener(this));
        tvAidedSample.setOnClickListener(new AidedSampleClickListener(this));
        tvHospitalSample.setOnClickListener(new HospitalSampleClickListener(this));
        ivSampleIdCard1.setOnClickListener(new IdCardSample1ClickListener(this));
        ivSampleIdCard2.setOnClickListener(new IdCardSample2ClickListener(this));
    }

    /**
     * Only when the first element is non-null does it replace the adapter's cards and preselect
     * that card's cardId; a null first element leaves both unchanged.
     */
    @Override
    public void showBankCards(List<BankCardBean> bankCardBeen) {
        if(!bankCardBeen.isEmpty() && bankCardBeen.get(0)!=null) {
            bankCardAdapter.setBankCards(bankCardBeen);
            bankCardId = bankCardBeen.get(0).cardId;
        }
    }

    /**
     * Keeps the bean for submit as well as showing its name.
     */
    @Override
    public void showHospital(HospitalBean hospitalBean) {
        tvHospitalName.setText(hospitalBean.name);
        this.hospitalBean = hospitalBean;
    }

    /**
     * photoBean.position picks the slot, so it must be 0 to 3.
     */
    @Override
    public void updatePhoto(PhotoBean photoBean) {
        photoAdapters[photoBean.position].updatePhoto(photoBean);
    }

    @Override
    public void addPhoto(PhotoBean photoBean) {
        photoAdapters[photoBean.position].addPhoto(photoBean);
    }

    @Override
    public void startForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * Appends a single card to the list without changing bankCardId.
     */
    public void onEvent(BankCardBean card) {
        bankCardAdapter.addBankCard(card);
    }

    /**
     * The presenter is destroyed before the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
