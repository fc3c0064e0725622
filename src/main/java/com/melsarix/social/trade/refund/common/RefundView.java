package com.melsarix.social.trade.refund.common;

import android.content.Intent;

import java.util.List;

/**
 * Page side of the refund request form.
 */
public interface RefundView {

    void setReasonOptions(List<String> items);

    void setRefundAmount(String text);

    void setCommitEnabled(boolean b);

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void setResult(int resultCode, Intent data);

    void onComplete();
}
