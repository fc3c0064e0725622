/*
 * Presenter contract for loading a list, either by refresh type alone or by next page and type.
 */
package com.melsarix.social.project.loveradio.presenter2;

import com.melsarix.social.service.ServiceLifecycle;

public interface ListPresenter extends ServiceLifecycle {
    void loadList(String refreshType, String id);

    void loadList(String nextPage, String id, String type);
}
