/*
 * Declares loadBankCards, which takes a card type and a more flag.
 */
package com.melsarix.social.project.love.api;

import com.melsarix.social.service.ServiceLifecycle;

public interface ProjectBankModel extends ServiceLifecycle {
    void loadBankCards(String type,boolean more);
}
