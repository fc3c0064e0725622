/*
 * Presenter contract with one load call for the sold-management list, extending DestroyListener.
 */
package com.melsarix.social.project.sold.presenter;

import com.melsarix.social.service.DestroyListener;

public interface SoldManageView extends DestroyListener {

    void loadSoldManage();
}
