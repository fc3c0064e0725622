/*
 * Declares loading bank cards for a source, with a flag choosing appended or replacing display.
 */
package com.melsarix.social.project.love.model;

import com.melsarix.social.service.DestroyListener;

public interface BankCardPresenter extends DestroyListener {

    void loadBankCards(String source, boolean showMore);

}
