package com.melsarix.social.trade.refund.common;

import android.content.Intent;

import com.melsarix.social.trade.common.OrderFormView;

import java.util.List;

/**
 * Page side of the refund request form.
 */
public interface RefundView extends OrderFormView {

    void setReasonOptions(List<String> items);

    void setRefundAmount(String text);

    void setResult(int resultCode, Intent data);

    void onComplete();
}
