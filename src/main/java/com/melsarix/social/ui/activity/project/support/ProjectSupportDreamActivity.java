/*
 * Runs the support checkout screen. A list adapter collects the payment type, chosen option,
 * amount and support details, and a bottom pop-up list shows the line items with a coloured total.
 * ProjectSupportPresenterImpl loads the data and calls back through the ProjectSupportView methods
 * to fill the adapter and the pop-up. The adapter's listener, the pointer and the confirm button
 * send user actions back to the presenter. Payment and amount are kept across recreation through
 * the saved instance state.
 */
package com.melsarix.social.ui.activity.project.support;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.collection.GrowingIO;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.support.ProjectSupportBottomBean;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceBean;
import com.melsarix.social.bean.project.support.dream.ProjectSupportDreamBean;
import com.melsarix.social.bean.project.support.dream.ProjectSupportDreamOption;
import com.melsarix.social.interaction.project.support.dream.ProjectSupportPresenter;
import com.melsarix.social.interaction.project.support.dream.ProjectSupportPresenterImpl;
import com.melsarix.social.interaction.project.support.dream.ProjectSupportView;
import com.melsarix.social.ui.activity.account.address.AddressSelectActivity;
import com.melsarix.social.ui.adapter.project.support.ProjectSupportDreamAdapter;
import com.melsarix.social.ui.adapter.project.support.SupportBottomAdapter;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.ColorSpanUtils;

import java.util.List;

/**
 * 捐赠项目
 */
public class ProjectSupportDreamActivity extends ProjectSupportActivity
        implements ProjectSupportView {

    @Bind(R.id.rv_support_report)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.confirm)
    Button confirm;
    @Bind(R.id.iv_pointer)
    ImageView mIvPointer;

    private ProjectSupportPresenter mPresenter;
    private ProjectSupportDreamAdapter mDreamAdapter;
    private SupportBottomAdapter mBottomAdapter;
    /**
     * This is the overlay created in initBottomPop, and mBottomAdapter feeds its list.
     */
    private View mBottomPopView;

    @OnClick(R.id.iv_pointer)
    void pointer() {
        // Toggles the overlay by its current visibility.
        if (mBottomPopView.getVisibility() == View.GONE) {
            showBottomPop();
        } else {
            hideBottomPop();
        }
    }

    @OnClick(R.id.confirm)
    void onClickConfirm() {
        // All four values are read from the adapter at click time, so the presenter receives the
        // current entries.
        mPresenter.confirm(mDreamAdapter.getPayment(), mDreamAdapter.getSelectedOption(), mDreamAdapter.getSupportMoney(), mDreamAdapter.getSupportInfo());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_dream);

        ButterKnife.bind(this);
        // The adapters are created before initPresenter, so both exist when the presenter starts
        // loading.
        initDreamAdapter();
        initBottomPop();
        initPresenter();

        // Only payment and supportMoney are restored, and they are applied after initPresenter has
        // already called loadData.
        if (savedInstanceState != null) {
            mDreamAdapter.setPayment(savedInstanceState.getInt("payment"));
            mDreamAdapter.setSupportMoney(savedInstanceState.getString("supportMoney"));
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate.
        outState.putInt("payment", mDreamAdapter.getPayment());
        outState.putString("supportMoney", mDreamAdapter.getSupportMoney());
        super.onSaveInstanceState(outState);
    }

    private void initPresenter() {
        // The null check keeps init, intent handling and the first load from running twice.
        if (null == mPresenter) {
            mPresenter = new ProjectSupportPresenterImpl(this, this);
            mPresenter.init();
            mPresenter.handleIntent(getIntent());
            mPresenter.loadData();
        }
    }

    @Override
    public void refreshData() {
        mPresenter.loadData();
    }

    private void initDreamAdapter() {
        setToolbarTitle(R.string.activity_project_support);
        mDreamAdapter = new ProjectSupportDreamAdapter(this);
        // Adapter events are forwarded to the presenter, except help text, which is shown directly
        // in a dialog.
        mDreamAdapter.setListener(new ProjectSupportDreamAdapter.DreamAdapterListener() {

            @Override
            public void onAddressClick() {
                mPresenter.selectAddress();
            }

            @Override
            public void onProtocolClick(String protocol) {
                mPresenter.openProtocol(protocol);
            }

            @Override
            public void onInsuranceChanged(List<ProjectSupportInsuranceBean> list) {
                mPresenter.updateInsurance(list);
            }

            @Override
            public void onHelpClick(String help) {
                DialogUtil.showStringDialog(ProjectSupportDreamActivity.this, "产品说明", help, null);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mDreamAdapter);
    }

    @Override
    public void showInsurance(ProjectSupportDreamBean bean) {
        mDreamAdapter.setInsurance(bean.insurance);
    }

    @Override
    public void showBottomList(List<ProjectSupportBottomBean> list, float totalAount) {
        mBottomAdapter.setData(list);
        // The total is formatted into R.string.project_support_total and coloured by
        // ColorSpanUtils before it is shown.
        total.setText(ColorSpanUtils.createColorSpan(getString(R.string.project_support_total, totalAount), 0xFFFF004E, 4, 0));
    }

    @Override
    public void trackPage(String project_id) {
        GrowingIO growingIO = GrowingIO.getInstance();
        // pageGroup comes from the superclass, and the project id is recorded through GrowingIO's
        // setPS1.
        growingIO.setPageGroup(this, pageGroup);
        growingIO.setPS1(this, project_id);
    }


    @Override
    public void showDreamOption(ProjectSupportDreamOption optionDream) {
        mDreamAdapter.setDreamOption(optionDream);
    }

    @Override
    public void gotoNextPage() {
        UriRouter.openNextPage(this);
    }

    @Override
    public void navigateToAddress(int addressId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", addressId);
        UriRouter.startActivity(this, AddressSelectActivity.class, bundle);
    }

    @Override
    public void openPage(String url, String text, String corner_mark) {
        // corner_mark is not used. Only url and text are passed to the web page.
        UriRouter.openWebPage(this, url, text);
    }

    private void initBottomPop() {

        // The overlay is attached to the window's content frame so that it can cover the whole
        // activity. Without that frame, mBottomPopView and mBottomAdapter stay null.
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        if (null != content) {

            mBottomPopView = LayoutInflater.from(this).inflate(R.layout.item_bottom_pop_recyclerview, null);

            mBottomPopView.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideBottomPop();
                }
            });

            // A null listener still marks the list clickable, so taps on the list are consumed
            // instead of passing to views behind it, such as touch_outside.
            mBottomPopView.findViewById(R.id.list).setOnClickListener(null);
            content.addView(mBottomPopView);
            // bringChildToFront keeps the overlay drawn above the activity layout.
            content.bringChildToFront(mBottomPopView);

            mBottomAdapter = new SupportBottomAdapter(this);
            // From here on, recyclerView refers to the pop-up list and not the rv_support_report
            // view. The dream adapter was already attached to that bound view in initDreamAdapter.
            recyclerView = (RecyclerView) mBottomPopView.findViewById(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setHasFixedSize(false);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            recyclerView.setAdapter(mBottomAdapter);
        }
    }

    private void showBottomPop() {

        // The pointer animation comes from the presenter and starts before the visibility change.
        // hideBottomPop does the same.
        mIvPointer.startAnimation(mPresenter.getShowAnimation());
        mBottomPopView.setVisibility(View.VISIBLE);
    }

    private void hideBottomPop() {

        mIvPointer.startAnimation(mPresenter.getHideAnimation());
        mBottomPopView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the framework teardown runs.
        mPresenter.destroy();
        super.onDestroy();
    }

}
