package com.melsarix.social.service.bankcard;

import com.melsarix.social.service.DestroyListener;

/**
 * Both loads are asynchronous. Call onDestroy to drop any pending results.
 */
public interface BankCardFilterView extends DestroyListener {

    void loadCardsByType(String type);


    void loadAllCards();
}
