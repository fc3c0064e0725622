/*
 * Presenter contract for loading the love-point ranking page by page.
 */
package com.melsarix.social.project.loveradio.presenter2;

import com.melsarix.social.service.ServiceLifecycle;

public interface LovePointPresenter extends ServiceLifecycle {

    void loadLovePoints(String refreshType, String source_id, int type_id, int flag_source_type);
}
