/*
 * Hosts the sale-type support form, made up of a list whose adapter holds rewards, insurance,
 * coupons, count and address, a confirm button, a total label, and a bottom drawer that lists the
 * breakdown. User actions in the list adapter are forwarded to the presenter. The presenter then
 * calls back through the view methods such as updateRewards, updateSupportInfo, updateTotal and
 * updateBottomList to refresh the adapter and the labels. Each support-info change runs
 * submitSupport, which asks the presenter for a new bottom list and total from the adapter's
 * current reward price, insurance and coupon. Views must be bound and built before the presenter
 * is created, because its first loads call back into them.
 */
package com.melsarix.social.ui.activity.project.support;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.coupon.CouponBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.bean.project.support.ProjectSupportBottomBean;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceBean;
import com.melsarix.social.bean.project.support.other.SupportInfo;
import com.melsarix.social.interaction.project.support.sale.ProjectSupportSalePresenter;
import com.melsarix.social.interaction.project.support.sale.ProjectSupportSalePresenterImpl;
import com.melsarix.social.interaction.project.support.sale.ProjectSupportSaleView;
import com.melsarix.social.ui.activity.account.address.AddressSelectActivity;
import com.melsarix.social.ui.adapter.project.support.ProjectSupportSaleAdapter;
import com.melsarix.social.ui.adapter.project.support.SupportBottomAdapter;
import com.melsarix.social.util.ColorSpanUtils;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

public class ProjectSupportSaleActivity extends ProjectSupportActivity implements ProjectSupportSaleView {
    @Bind(R.id.rv_support_report)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.confirm)
    Button confirm;

    private ProjectSupportSalePresenter presenter;
    private ProjectSupportSaleAdapter saleAdapter;
    private SupportBottomAdapter bottomAdapter;
    /**
     * The drawer is inflated in initBottomPop and laid over the content view, and pointer() reads
     * its visibility (GONE or VISIBLE) to decide whether to open or close it.
     */
    private View popView;
    @Bind(R.id.iv_pointer)
    ImageView mIvPointer;

    @OnClick(R.id.iv_pointer)
    void pointer() {
        if (popView.getVisibility() == View.GONE) {
            showBottomPop();
        } else {
            hideBottomPop();
        }
    }

    @OnClick(R.id.confirm)
    void onClickConfirm() {
        // Without a checked coupon the presenter receives 0L as the coupon id, and otherwise it
        // receives the coupon's uniqueId; in both cases the count, selected reward and checked
        // insurance are read from the adapter.
        if (saleAdapter.getCheckedCoupon() == null) {
            presenter.confirmSupport(saleAdapter.getSupportCount(), saleAdapter.getSelectedReward(), 0L, saleAdapter.getCheckedInsurance());
        } else {
            presenter.confirmSupport(saleAdapter.getSupportCount(), saleAdapter.getSelectedReward(), saleAdapter.getCheckedCoupon().uniqueId, saleAdapter.getCheckedInsurance());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_common_support);
        // Binding must come before initViews, which uses recyclerView and the other bound fields.
        ButterKnife.bind(this);
        initViews();
        // The presenter is created last because its loads deliver results through the update
        // methods, which need saleAdapter and bottomAdapter to exist already.
        initPresenter();
    }

    private void initPresenter() {
        // The null guard turns a second call into a no-op, so the presenter is created, given the
        // launching intent and told to load data and insurance once per activity instance.
        if (presenter == null) {
            presenter = new ProjectSupportSalePresenterImpl(this, this);
            presenter.init();
            presenter.handleIntent(getIntent());
            presenter.loadData();
            presenter.loadInsurance();
        }
    }

    @Override
    public void refresh() {
        // Only the support data is reloaded here, and insurance is not requested again.
        presenter.loadData();
    }

    private void initViews() {
        initToolbar(R.string.activity_project_support);
        saleAdapter = new ProjectSupportSaleAdapter(this);
        saleAdapter.setCallback(new ProjectSupportSaleAdapter.Callback() {
            @Override
            public void onRewardClick(int id, ProjectRewardBean reward) {
                presenter.selectReward(reward);
            }

            @Override
            public void onAddressClick() {
                presenter.selectAddress();
            }

            @Override
            public void onCountIncrease() {
                presenter.increaseCount();
            }

            @Override
            public void onCountDecrease() {
                presenter.decreaseCount();
            }

            @Override
            public void onCouponClick(ArrayList<CouponBean> choseCouponList, ArrayList<CouponBean> couponList, SupportInfo info) {
                // The coupon screen receives the lists held in info, and the two list arguments of
                // the callback are not used.
                UriRouter.openCouponSelect(ProjectSupportSaleActivity.this, info.couponList, info.checkedCouponList);
            }

            @Override
            public void onSupportInfoChanged(SupportInfo info) {
                submitSupport(info);
            }

            @Override
            public void onProductDescriptionClick(String product) {
                DialogUtil.showStringDialog(ProjectSupportSaleActivity.this, "产品说明", product, null);
            }

            @Override
            public void onCoverClick(CommonCoverBean bean, int position) {
                UriRouter.openCoverPreview(ProjectSupportSaleActivity.this, bean, position);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(saleAdapter);
        initBottomPop();
    }

    @Override
    public void openAddressSelect(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        UriRouter.startActivity(ProjectSupportSaleActivity.this, AddressSelectActivity.class, bundle);
    }

    @Override
    public void openShareDialog(String title, String content, String url) {
        UriRouter.openShareDialog(this, title, content, url, null);
    }

    @Override
    public void updateRewards(List<ProjectRewardBean> list) {
        // Clearing first makes each call replace the reward list instead of appending to it.
        saleAdapter.clearRewards();
        saleAdapter.addRewards(list);
    }

    @Override
    public void updateInsurance(List<ProjectSupportInsuranceBean> insuranceList) {
        saleAdapter.setInsurances(insuranceList);
    }

    @Override
    public void updateSupportInfo(SupportInfo supportInfo) {
        saleAdapter.setSupportInfo(supportInfo);
        // The project id from the latest info is handed back to the presenter so that later
        // requests use it.
        presenter.updateProjectId(supportInfo.projectId);
        confirm.setEnabled(supportInfo.confirmEnabled);
        // An empty or null confirmText falls back to the generic next label.
        if (TextUtils.isEmpty(supportInfo.confirmText)) {
            confirm.setText(R.string.action_next);
        } else {
            confirm.setText(supportInfo.confirmText);
        }
        // The method ends by recomputing the drawer list and the total so that they match the new
        // info.
        submitSupport(supportInfo);
    }

    public void submitSupport(SupportInfo info) {
        // Both requests read the adapter's current checked insurance, and the total also uses the
        // reward price and checked coupon, so every adapter change routed here keeps the drawer
        // and the total label consistent.
        presenter.refreshBottomList(info, saleAdapter.getCheckedInsurance());
        presenter.calculateTotal(saleAdapter.getRewardPrice(), saleAdapter.getCheckedInsurance(), saleAdapter.getCheckedCoupon());
    }

    @Override
    public void updateTotal(double totalValue) {
        // The total is formatted through a string resource with totalValue and then wrapped in a
        // colored span by ColorSpanUtils.
        total.setText(ColorSpanUtils.createColorSpan(getString(R.string.project_support_total, totalValue), 0xFFFF004E, 4, 0));
    }

    @Override
    public void updateBottomList(List<ProjectSupportBottomBean> list) {
        // 底部抽屉数据
        bottomAdapter.setItems(list);
    }

    @Override
    public void trackPage(String s) {
        GrowingIO instance = GrowingIO.getInstance();
        // pageGroup is inherited from the superclass.
        instance.setPageGroup(this, pageGroup);
        instance.setPS1(this, s);
    }

    @Override
    public void updateCoupons(List<CouponBean> couponBeans) {
        saleAdapter.setCoupons(couponBeans);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 123 that carry data are handled. The "checked_coupon"
        // extra becomes the adapter's checked coupon and is null when the extra is absent, in
        // which case onClickConfirm then sends 0L.
        if (requestCode == 123 && data != null){
            CouponBean bean = data.getParcelableExtra("checked_coupon");
            saleAdapter.setCheckedCoupon(bean);
        }
    }

    private void initBottomPop() {
        // The drawer is attached to the window's content frame rather than the activity layout,
        // and bringChildToFront keeps it drawn above everything already there.
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        if (root != null) {
            popView = LayoutInflater.from(this).inflate(R.layout.item_bottom_pop_recyclerview, null);
            // Tapping the area around the list closes the drawer.
            popView.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    hideBottomPop();
                }
            });

            // Setting even a null listener marks the list clickable, so taps on the list are
            // consumed there and do not reach the outside area that closes the drawer.
            popView.findViewById(R.id.list).setOnClickListener(null);
            root.addView(popView);
            root.bringChildToFront(popView);

            bottomAdapter = new SupportBottomAdapter(this);
            // From here on the recyclerView field refers to the drawer's list, while the main
            // support list keeps the saleAdapter it was given earlier.
            recyclerView = (RecyclerView) popView.findViewById(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setHasFixedSize(false);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setAdapter(bottomAdapter);
        }
    }

    private void showBottomPop() {
        // The animation starts before the drawer appears on show, and on hide the drawer is
        // removed first; both animations come from the presenter.
        mIvPointer.startAnimation(presenter.getShowAnimation());
        popView.setVisibility(View.VISIBLE);
    }

    private void hideBottomPop() {
        popView.setVisibility(View.GONE);
        mIvPointer.startAnimation(presenter.getHideAnimation());
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass tears down the activity.
        presenter.destroy();
        super.onDestroy();
    }
}
