package com.melsarix.social.trade.refund.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.trade.common.BaseOrderFormPresenter;

import java.util.Arrays;

/**
 * Sends a new refund request (POST) or the edit of an existing one (PUT) for one order; on success
 * the page closes with RESULT_OK.
 */
public class RefundPresenterImpl extends BaseOrderFormPresenter implements RefundPresenter {

    private RefundView view;
    private String orderNo;
    private boolean modify;

    public RefundPresenterImpl(Context context, RefundView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || TextUtils.isEmpty(data.getQueryParameter("order"))) {
            view.onComplete();
            return;
        }
        orderNo = data.getQueryParameter("order");
        modify = "1".equals(data.getQueryParameter("modify")) || "true".equals(data.getQueryParameter("modify"));
        view.setReasonOptions(Arrays.asList(getContext().getResources().getStringArray(R.array.refund_reasons)));
        view.setRefundAmount(data.getQueryParameter("amount"));
    }

    @Override
    public boolean isModify() {
        return modify;
    }

    @Override
    public void requestRefund(RefundRequestBean bean) {
        send(ApiClient.getDefault().getMainService().requestOrderRefund(orderNo, bean), "提交退款申请失败");
    }

    @Override
    public void updateRefund(RefundRequestBean bean) {
        send(ApiClient.getDefault().getMainService().updateOrderRefund(orderNo, bean), "提交退款申请失败");
    }

    @Override
    protected void onSent() {
        view.setResult(Activity.RESULT_OK, null);
        view.onComplete();
    }
}
