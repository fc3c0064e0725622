/*
 * Receives the mixed balance list and a signal after each request ends.
 */
package com.melsarix.social.service.balance;

import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface BalanceView extends BaseView {
    void showBalance(List balance);

    void onRequestFinished();
}
