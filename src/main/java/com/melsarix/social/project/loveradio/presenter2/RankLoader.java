/*
 * Contract for paged rank loading by uuid, where action tells a refresh from a load-more.
 */
package com.melsarix.social.project.loveradio.presenter2;

import com.melsarix.social.service.DestroyListener;

public interface RankLoader extends DestroyListener {
    void loadRank(String uuid, String action);
}
