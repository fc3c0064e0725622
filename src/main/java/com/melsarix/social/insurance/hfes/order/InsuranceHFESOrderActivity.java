/*
 * Shows a single Hongfu e-sheng policy order. onCreate binds the views, reads order_no from the
 * intent, sets up the card list and the presenter, then asks the presenter to load the order,
 * which comes back through showOrder. Button clicks, exit confirmation, saved state, retry and the
 * inherited PDF download hooks all delegate to the presenter, so the activity mainly forwards
 * calls and renders results. A download receiver is registered in onStart and unregistered in
 * onStop.
 */
package com.melsarix.social.insurance.hfes.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.activity.insurance.details.MyInsuranceDetailsActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class InsuranceHFESOrderActivity extends MyInsuranceDetailsActivity implements InsuranceHFESOrderContract.InsuranceHFESOrderView {

    private String orderNo;
    private CardAdapter adapter;
    private InsuranceHFESOrderContract.InsuranceHFESOrderPresenter presenter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.btn_insurance)
    Button btnInsurance;
    @Bind(R.id.btn_custom_service)
    Button btnCustomService;
    @Bind(R.id.ll_failure)
    LinearLayout llFailure;
    @Bind(R.id.vs)
    ViewSwitcher vs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order is required: views must be bound before the list is set up, and orderNo must
        // be read and the presenter created before loadOrder uses them.
        setContentView(R.layout.activity_my_insurance_policy_details);
        ButterKnife.bind(this);
        readOrderNoFromIntent();
        setToolbarText(getResources().getString(R.string.insurance_mine));
        setupRecyclerView();
        createPresenter();
        loadOrder();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerDownloadReceiver();
    }

    @Override
    protected void onStop() {
        // Guarded because receiver can be null at this point.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == android.R.id.home) {
            // Home behaves like back, with the presenter deciding whether to ask before leaving.
            // Either way the click is reported as handled.
            if (presenter.shouldConfirmExit()) {
                showExitConfirmDialog();
                VdsAgent.handleClickResult(new Boolean(true));
                handled = true;
            } else {
                finishView();
                VdsAgent.handleClickResult(new Boolean(true));
                handled = true;
            }
        } else {
            handled = super.onOptionsItemSelected(item);
            VdsAgent.handleClickResult(new Boolean(handled));
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        if (presenter.shouldConfirmExit()) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void readOrderNoFromIntent() {
        Intent intent = getIntent();
        // A missing extra shows an error toast. A missing or empty order number then closes the
        // screen through finishView.
        if (intent.hasExtra("order_no")) {
            orderNo = intent.getStringExtra("order_no");
        } else {
            showToast(getString(R.string.insurance_details_error));
        }

        if (TextUtils.isEmpty(orderNo)) {
            finishView();
        }
    }

    private void createPresenter() {
        presenter = new InsuranceHFESOrderPresenterImpl(this, this);
    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        adapter = new CardAdapter(this);
        rvContent.setLayoutManager(llm);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                // The first card's uri is parsed into a Uri before routing, while other cards pass
                // the raw string. Cards without a uri do nothing.
                if (position == 0 && !TextUtils.isEmpty(adapter.getItem(position).uri)) {
                    UriRouter.openUri(InsuranceHFESOrderActivity.this, Uri.parse(adapter.getItem(position).uri));
                } else if (!TextUtils.isEmpty(adapter.getItem(position).uri)) {
                    UriRouter.openUri(InsuranceHFESOrderActivity.this, adapter.getItem(position).uri);
                }
            }
        });
    }

    private void loadOrder() {
        presenter.loadOrder(orderNo);
    }

    @Override
    @OnClick({R.id.btn_insurance, R.id.btn_custom_service})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_insurance:
                presenter.onInsuranceButtonClick();
                break;
            case R.id.btn_custom_service:
                showKefuDialog();
                break;
        }
    }

    @Override
    public void showOrder(String insuranceNo, List<BaseCard> cards) {
        // Replaces the card list, then switches the status view using the first argument.
        adapter.clear();
        adapter.addAll(cards);
        showStatusView(insuranceNo);
    }

    @Override
    public void showDownloadDisabled() {
        showDownloadManagerDisabledDialog(this);
    }

    /**
     * 状态为"1"时显示第一个视图，否则显示第二个
     */
    private void showStatusView(String paymentStatus) {
        // For example, "1" shows child 0 of the ViewSwitcher, while "0" or any other value shows
        // child 1.
        if (paymentStatus.equals("1")) {
            vs.setDisplayedChild(0);
        } else {
            vs.setDisplayedChild(1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes orderNo into the bundle before the base class saves view state;
        // onRestoreInstanceState reads it back through the presenter.
        presenter.saveState(outState, orderNo);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        orderNo = presenter.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRetry() {
        // Retries with the order number read at creation or restored from saved state.
        presenter.loadOrder(orderNo);
    }

    /**
     * The download hooks inherited from the parent class are answered by the presenter, which
     * supplies the url and file name and reacts to status changes and the finished PDF uri.
     */
    @Override
    protected void startDownload() {
        presenter.startDownload();
    }

    protected String getDownloadUrl() {
        return presenter.getDownloadUrl();
    }

    protected String getFileName() {
        return presenter.getFileName();
    }

    @Override
    protected void onDownloadStatusChanged(int status) {
        presenter.onDownloadStatus(status);
    }

    @Override
    protected void onPdfDownloaded(Uri uri) {
        presenter.onPdfDownloaded(uri);
    }

    @Override
    protected String getPhoneNumber() {
        // The phone number and user name the parent class asks for both come from the presenter.
        return presenter.getPhoneNumber();
    }

    @Override
    protected String getUserName() {
        return presenter.getUserName();
    }

}
