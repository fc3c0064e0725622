/*
 * Presenter contract for loading the contribution ranking of a source.
 */
package com.melsarix.social.project.loveradio.presenter2;

import com.melsarix.social.service.ServiceLifecycle;

public interface ContributePresenter extends ServiceLifecycle {
    void loadRank(String id, String refreshType);
}
