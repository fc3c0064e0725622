/*
 * Base detail screen that binds a confirm button, a card list, a total label and a
 * customer-service row. onCreate sets the layout, binds views, builds the list and only then calls
 * initPresenter, so subclasses find the views and adapter2 ready. The title, the button text and
 * the confirm action are left to subclasses: the text through their TAG, the action through
 * doConfirm.
 */
package com.melsarix.social.insurance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.qsc.SpanTextView;
import com.melsarix.social.ui.view.swap.EmptyWrapperAdapter;
import com.melsarix.social.util.CustomerServiceLauncher;

public abstract class BaseInsuranceDetailActivity extends BasePopBottomActivity {

    @BindView(R.id.confirm)
    public Button mConfirm;
    @BindView(R.id.leukemia_detail_recycler_view)
    public RecyclerView mLeukemiaDetailRecyclerView;
    @BindView(R.id.total)
    public SpanTextView mTotal;
    @BindView(R.id.rl_user_service)
    public RelativeLayout rlUserService;

    /**
     * The RecyclerView shows this adapter through an EmptyWrapperAdapter, so items go into
     * adapter2 rather than into the adapter set on the list.
     */
    protected CardAdapter adapter2;

    /**
     * Only the two listed TAG values get the support and payment labels. Every other subclass gets
     * the product and insure labels.
     */
    private void initTexts() {
        setToolbarText(
                (TAG.equals("LeukemiaSupportDetailActivity") || TAG.equals(
                        "AnLianSupportDetailActivity")) ? "支持详情" : "产品详情");
        mConfirm.setText(TAG.equals("LeukemiaSupportDetailActivity") || TAG.equals(
                "AnLianSupportDetailActivity") ? "立即支付" : "立即投保");
    }

    /**
     * The confirm click is forwarded straight to the subclass's doConfirm.
     */
    @OnClick(R.id.confirm) void confirm() {
        doConfirm();
    }

    protected void initView() {
        initTexts();

        adapter2 = new CardAdapter(this);
        mLeukemiaDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLeukemiaDetailRecyclerView.setHasFixedSize(true);
        mLeukemiaDetailRecyclerView.setAdapter(new EmptyWrapperAdapter(adapter2));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leukemia_detail);
        ButterKnife.bind(this);
        initView();

        initPresenter();
    }

    protected abstract void initPresenter();

    protected abstract void doConfirm();

    /**
     * This screen has no pop items to handle, so it keeps BasePopBottomActivity's callback as a
     * no-op.
     */
    @Override protected void onPopItemClick(String postFlag) {

    }

    @Override protected void onPopHide() {

    }

    /**
     * The customer-service row opens customer service with this activity as the context.
     */
    @OnClick(R.id.rl_user_service) public void onClick() {
        CustomerServiceLauncher.openCustomerService(this);
    }
}
