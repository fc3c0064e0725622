/*
 * Shows the details of one insurance order as a list of cards and hands all data work to a
 * presenter. onCreate reads the order number from the launching intent, binds views, sets up the
 * list and asks the presenter to load; the presenter answers through showCards or showErrorPage.
 * Back navigation, button clicks, download callbacks and saved state also pass through that
 * presenter, which is created in onCreate and released in onDestroy. The orderNo field is shared
 * by the first load, the network-error reload and state save and restore.
 */
package com.melsarix.social.ui.activity.insurance.details.alza;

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

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.activity.insurance.details.MyInsuranceDetailsActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class MyInsuranceALZADetailsActivity extends MyInsuranceDetailsActivity implements MyInsuranceALZAContract.InsuranceView {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_failure)
    LinearLayout llFailure;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.btn_insurance)
    Button btnInsurance;
    @Bind(R.id.btn_custom_service)
    Button btnCustomService;
    @Bind(R.id.vs)
    ViewSwitcher vs;

    private MyInsuranceALZAContract.InsurancePresenter presenter;
    private CardAdapter adapter;
    private String orderNo;

    /**
     * Order matters here: views must be bound before the RecyclerView is configured, and the
     * presenter must exist before requestDetails uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_insurance_policy_details);
        ButterKnife.bind(this);
        readOrderNo();
        setToolbarText(getResources().getString(R.string.insurance_mine));
        initRecyclerView();
        createPresenter();
        requestDetails();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerDownloadReceiver();

    }

    @Override
    protected void onStop() {
        // receiver comes from the parent class and is unregistered only when non-null, pairing
        // with the registration made in onStart.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Home and back both ask the presenter first, and either one shows a confirm dialog
            // instead of leaving when it says so.
            if (presenter.shouldConfirmExit()) {
                showExitConfirmDialog();
            } else {
                finishView();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        if (presenter.shouldConfirmExit()) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * orderNo stays null when the extra is missing, so the empty check below covers both a missing
     * and an empty extra by calling finishView. Only the missing case also shows the error
     * message.
     */
    private void readOrderNo() {
        Intent intent = getIntent();
        if (intent.hasExtra("order_no")) {
            orderNo = intent.getStringExtra("order_no");
        } else {
            showMessage(getString(R.string.insurance_details_error));
        }
        if (TextUtils.isEmpty(orderNo)) {
            finishView();
        }
    }

    private void createPresenter() {
        presenter = new MyInsuranceALZAPresenter(this, this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new CardAdapter(this);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                // Item 0 has its uri parsed into a Uri before routing, while other items pass the
                // raw string. Items with a null or empty uri do nothing.
                if (position == 0 && !TextUtils.isEmpty(adapter.getItem(position).uri)) {
                    Uri uri = Uri.parse(adapter.getItem(position).uri);
                    UriRouter.openUri(MyInsuranceALZADetailsActivity.this, uri);
                } else if (!TextUtils.isEmpty(adapter.getItem(position).uri)) {
                    UriRouter.openUri(MyInsuranceALZADetailsActivity.this, adapter.getItem(position).uri);
                }
            }
        });
    }


    private void requestDetails() {
        presenter.loadDetails(orderNo);
    }

    /**
     * The generated binder routes both buttons here, and the view id picks the action.
     */
    @OnClick({R.id.btn_insurance, R.id.btn_custom_service})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_insurance:
                presenter.onInsuranceClick();
                break;
            case R.id.btn_custom_service:
                showKefuDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCards(String state, List<BaseCard> cards) {
        // The list is replaced rather than appended to, so a reload does not duplicate cards.
        adapter.clear();
        adapter.addAll(cards);
        updateViewState(state);
    }

    @Override
    public void showErrorPage() {
        showNetworkError();
    }

    private void updateViewState(String state) {
        // State "1" shows the first child of the ViewSwitcher, and any other value shows the
        // second.
        if (state.equals("1")) {
            vs.setDisplayedChild(0);
        } else {
            vs.setDisplayedChild(1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes orderNo into the bundle, and restoreState later reads it back,
        // replacing whatever readOrderNo got from the intent.
        presenter.saveState(outState, orderNo);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        orderNo = presenter.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void netErrorReload() {
        presenter.loadDetails(orderNo);
    }

    /**
     * These parent hooks forward to the presenter, which owns the order data used for download,
     * sharing, the detail url and user contact fields.
     */
    @Override
    protected void startDownload() {
        presenter.onInsuranceAction();
    }

    protected String getShareText() {
        return presenter.getShareText();
    }

    protected String getDetailUrl() {
        return presenter.getDetailUrl();
    }

    @Override
    protected void onDownloadStatusChanged(int position) {
        presenter.onPageSelected(position);
    }

    @Override
    protected void onPdfDownloaded(Uri uri) {
        presenter.handleUri(uri);
    }

    @Override
    protected String getPhoneNumber() {
        return presenter.getPhoneNumber();
    }

    @Override
    protected String getUserName() {
        return presenter.getUserName();
    }
}
