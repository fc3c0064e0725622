/*
 * Contract for a list load by uuid, action and type, plus a detail load, destroyable together with
 * its owner.
 */
package com.melsarix.social.project.loveradio.presenter2;

import com.melsarix.social.service.DestroyListener;

public interface SunChainListLoader extends DestroyListener {
    void loadList(String uuid, String action, String type);

    void loadDetail(String uuid, String s);
}
