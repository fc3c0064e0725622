package com.melsarix.social.trade.refund.buyer.appeal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.trade.common.BaseOrderFormPresenter;

/**
 * Sends the buyer's appeal against a rejected refund; on success the page shows the
 * "handed to customer service" dialog.
 */
public class AppealPresenterImpl extends BaseOrderFormPresenter implements AppealPresenter {

    private AppealView view;
    private String orderNo;

    public AppealPresenterImpl(Context context, AppealView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data != null) {
            orderNo = data.getQueryParameter("order");
        }
        if (TextUtils.isEmpty(orderNo) && intent != null) {
            orderNo = intent.getStringExtra("order");
        }
        if (TextUtils.isEmpty(orderNo)) {
            view.onComplete();
        }
    }

    @Override
    public void submitAppeal(AppealBean bean) {
        send(ApiClient.getDefault().getMainService().submitRefundAppeal(orderNo, bean), "提交申诉失败");
    }

    @Override
    protected void onSent() {
        view.showSubmittedDialog();
    }
}
