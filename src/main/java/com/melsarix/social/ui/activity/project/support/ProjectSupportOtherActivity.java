/*
 * Support page for non-equity projects: the user picks rewards in a list and confirms, and the
 * presenter turns that into navigation to login, address selection or payment. The views and the
 * adapter are built before the presenter is created and started with the launching intent, and
 * onResume asks it to refresh. The presenter pushes rewards and support info back through
 * showRewards and showSupportInfo. showSupportInfo also sets the confirm button and the total
 * line.
 */
package com.melsarix.social.ui.activity.project.support;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.bean.project.support.other.ProjectSupportOtherBean;
import com.melsarix.social.interaction.project.support.other.SupportOtherPresenter;
import com.melsarix.social.interaction.project.support.other.SupportOtherPresenterImpl;
import com.melsarix.social.interaction.project.support.other.SupportOtherView;
import com.melsarix.social.ui.activity.account.address.AddressSelectActivity;
import com.melsarix.social.ui.adapter.project.support.SupportOtherAdapter;
import com.melsarix.social.util.UriRouter;
import com.melsarix.passport.Passport;
import com.melsarix.social.util.ColorSpanUtils;

import java.util.List;

public class ProjectSupportOtherActivity extends ProjectSupportActivity implements SupportOtherView {
    @Bind(R.id.rv_support_report)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.confirm)
    Button confirm;
    SupportOtherAdapter adapter;
    SupportOtherPresenter presenter;

    @OnClick(R.id.confirm)
    void onClickConfirm() {
        // Whatever the adapter currently reports as selected is sent; the presenter decides what
        // happens next.
        presenter.confirm(adapter.getSelected());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_support_other);
        ButterKnife.bind(this);
        // initViews runs before initPresenter, so the adapter already exists when start and
        // handleIntent run.
        initViews();
        initPresenter();
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new SupportOtherPresenterImpl(this, this);
            presenter.start();
            presenter.handleIntent(getIntent());
        }
    }

    private void initViews() {
        initToolbar();
        adapter = new SupportOtherAdapter(this);
        adapter.setListener(new SupportOtherItemListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initToolbar() {
        // The toolbar comes from the bound field, so ButterKnife.bind must have run first.
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.activity_project_support);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs after onCreate, so a refresh follows start; it is skipped once the
        // activity is finishing.
        if (!isFinishing()) {
            presenter.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void goToAddressSelect(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        UriRouter.startActivity(this, AddressSelectActivity.class, bundle);
    }

    @Override
    public void goToPay(String aciId, String payMode, String money, String projectUuid, String tag) {
        // All five values are forwarded unchanged and in the same order.
        UriRouter.startPay(this, aciId, payMode, money, projectUuid, tag);
    }

    @Override
    public void goToLogin() {
        Passport.instance.toLogin(this, null);
    }

    @Override
    public void showRewards(List<ProjectRewardBean> rewardBeanList) {
        adapter.setRewards(rewardBeanList);
    }

    @Override
    public void showSupportInfo(ProjectSupportOtherBean data) {
        adapter.setSupportInfo(data);
        // data must not be null; the button's enabled state follows confirmEnabled on every
        // update.
        confirm.setEnabled(data.confirmEnabled);
        // TextUtils.isEmpty covers both null and "", so either one falls back to the action_next
        // string; a non-empty confirmText is shown as given.
        if (TextUtils.isEmpty(data.confirmText)) {
            confirm.setText(R.string.action_next);
        } else {
            confirm.setText(data.confirmText);
        }
        //合计
        String totalMoney = getString(R.string.project_support_total, data.totalAmount);
        // totalAmount fills the format argument of project_support_total, and the resulting string
        // is passed through TextSpanUtil.highlight before display.
        total.setText(ColorSpanUtils.createColorSpan(totalMoney, 0xffff004e, 4, 0));
    }
}
