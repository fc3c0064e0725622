/*
 * Presenter contract for toggling a like on one item at a list position.
 */
package com.melsarix.social.project.loveradio.presenter2;

import com.melsarix.social.service.ServiceLifecycle;

public interface ZanPresenter extends ServiceLifecycle {
    void praise(int position, String id);
}
