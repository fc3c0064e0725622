/*
 * Contract for a transaction detail presenter that starts its work from an incoming Intent.
 */
package com.melsarix.social.interaction.transactions;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

/**
 * 交易详情
 */
public interface TransactionDetailPresenter extends Presenter {

    void handleIntent(Intent intent);

}
