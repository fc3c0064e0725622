package com.melsarix.social.project.sold.presenter;

import com.melsarix.social.service.DestroyListener;

/**
 * Loads the sold-user page's menu cards.
 */
public interface SoldUserPresenter extends DestroyListener {

    void loadData();
}
