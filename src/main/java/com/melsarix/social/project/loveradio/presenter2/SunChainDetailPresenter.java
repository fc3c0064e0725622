/*
 * Declares the contract for loading one chain's detail by id, and for storing a separate chain id,
 * with destroy handling from DestroyListener.
 */
package com.melsarix.social.project.loveradio.presenter2;

import com.melsarix.social.service.DestroyListener;

public interface SunChainDetailPresenter extends DestroyListener {
    void loadDetail(String chainId, String from);

    void setChainId(String chainId);
}
