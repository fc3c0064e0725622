/*
 * Contract for a sun chain detail presenter: takes the chain id, then loads detail.
 */
package com.melsarix.social.project.loveradio.presenter2;

import com.melsarix.social.service.ServiceLifecycle;

public interface SunChainDetailContract extends ServiceLifecycle {
    void setSunChainId(String id);

    void loadDetail(String id, String uuid);
}
