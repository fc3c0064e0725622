package com.melsarix.social.service.account.upgrade;

import com.melsarix.social.service.DestroyListener;

/**
 * upgrade service
 */
public interface UpgradeContract extends DestroyListener {

    /**
     * check update
     */
    void checkUpdate();

    /**
     * start download
     */
    void startDownload();
}
